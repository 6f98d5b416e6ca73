/*
 * Runs one of three permission actions as a Kotlin no-argument callback, chosen by kind. The
 * target activity is held as Object and cast to AppLockActivity on each use. Kind 0 closes the
 * activity when usage access is missing or overlay permission is already held. Kind 1 opens the
 * system overlay-permission screen, and kind 2 opens usage-access settings. Kinds 1 and 2 show a
 * granted toast instead when the permission is already held.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.melbeto.phonecleaner.R;
import com.melbeto.phonecleaner.ui.AppLockActivity;

import app.util.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionAction extends Lambda<Unit> implements Function0<Unit> {
	// 0: finish when usage access is missing or overlay is granted; 1: request overlay permission; 2: request usage access
	public final int kind;
	/**
	 * Every branch casts this to AppLockActivity, so any other type fails with ClassCastException
	 * only when invoke runs.
	 */
	public final Object activity;

	@Override
	public final Unit invoke() {
		switch(this.kind) {
			case 0: {
				AppLockActivity appLock = (AppLockActivity)this.activity;
				if(!appLock.hasUsageStatsPermission() || ((AppLockActivity)this.activity).hasOverlayPermission()) {
					((AppLockActivity)this.activity).finish();
				}
				break;
			}
			case 1: {
				AppLockActivity appLock = (AppLockActivity)this.activity;
				if(!appLock.hasOverlayPermission()) {
					try {
						// The overlay-permission settings action exists only from API 23 (M), so
						// older devices leave the switch with no effect.
						if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
							break;
						}

						Activity current = (AppLockActivity)this.activity;
						// The package URI opens this app's own entry, and request code 1 tags the
						// result delivered back to the activity.
						Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + current.getPackageName()));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						((AppLockActivity)this.activity).startActivityForResult(intent, 1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					AppUtilsKt.showToast(((AppLockActivity)this.activity).getResources().getString(R.string.text_permission_granted));
				}
				break;
			}
			case 2: {
				AppLockActivity appLock = (AppLockActivity)this.activity;
				if(!appLock.hasUsageStatsPermission()) {
					try {
						Activity current = (AppLockActivity)this.activity;
						Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS", Uri.parse("package:" + current.getPackageName()));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						((AppLockActivity)this.activity).startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
						// If the per-app form fails to launch, this falls back to the general
						// usage-access screen; this second start is outside any try, so its
						// failure propagates.
						Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						((AppLockActivity)this.activity).startActivity(intent);
					}
				} else {
					AppUtilsKt.showToast(((AppLockActivity)this.activity).getResources().getString(R.string.text_permission_granted));
				}
				break;
			}
			default:
				// Throwing null raises a NullPointerException for any kind outside 0 to 2.
				throw null;
		}

		return Unit.INSTANCE;
	}

	public PermissionAction(int kind, Object activity) {
		// Arity 0 matches the no-argument invoke of Function0.
		super(0);
		this.kind = kind;
		this.activity = activity;
	}
}
