/*
 * Static helpers shared across the app: storage and document access checks, path resolution for
 * file and tree document URIs, preference reads and writes, toasts, image loading, color blending
 * and small conversions. The fields appContext, toastContext and preferences are shared state.
 * initPreferences fills appContext and preferences, and the preference accessors re-run it from
 * appContext while preferences is still null; the toast helpers read toastContext as it stands.
 * The storage helpers build on one another. findChild walks a path through documentFromUri and
 * canWriteDocument, which reaches canWriteFile and hasFileAccess for file URIs. getStoragePath
 * uses getStorageVolumeId, getStorageVolume, resolveFilePath and trimSlashes to turn a document
 * into a path relative to its volume.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import com.andrognito.patternlockview.PatternLockView;
import com.anggrayudi.storage.file.DocumentFileCompat;
import com.melbeto.phonecleaner.R;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import ui.listener.DialogClickListener;
import ui.listener.TouchState;
import ui.touch.TouchHandler;

import java.io.File;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class AppUtilsKt {

	/* 	Application context */
	public static Context appContext;
	/* Toast context */
	public static Context toastContext;
	/* Preferences */
	public static SharedPreferences preferences;

	/**
	 * @param file document file to be checked
	 * @return true if the given file document uses the "file://" scheme
	 */
	public static final boolean isFileDocument(DocumentFile file) {
		Uri uri = file.getUri();
		return isFileScheme(uri);
	}

	/**
	 * @param file document file to be checked
	 * @return true if the uri path of the given file document is a tree path
	 */
	public static final boolean isTreeDocument(DocumentFile file) {
		Uri uri = file.getUri();
		String path = uri.getPath();
		// Only the path is tested, not the authority, so any URI whose path begins with /tree/
		// counts; a null path gives false.
		return path != null && StringsKt.startsWith(path, "/tree/", false);
	}

	/**
	 * @param file document file to be checked
	 * @param context context of current activity
	 * @return true if the given file document is writable
	 */
	public static final boolean canWriteDocument(DocumentFile file, Context context) {
		boolean writable;
		// File-scheme documents are checked through the raw File so that the permission and
		// app-directory rules in canWriteFile apply; other documents rely on
		// DocumentFile.canWrite.
		if (isFileDocument(file)) {
			File rawFile = new File(file.getUri().getPath());
			writable = canWriteFile(rawFile, context);
		} else {
			writable = file.canWrite();
		}
		return writable;
	}

	/**
	 *
	 * @param file      file
	 * @param context   context of current activity
	 * @param write     check write access
	 * @return true if write is disabled or the file is writable
	 */
	@RestrictTo(RestrictTo.Scope.LIBRARY)
	public static final boolean isWriteAllowed(File file, Context context, boolean write) {
		// Equivalent to !write || canWriteFile(...), so with write false the file is never
		// inspected.
		return write && canWriteFile(file, context) || !write;
	}

	/**
	 * Exact, case-sensitive comparison with the scheme; a URI without a scheme yields null here
	 * and so false.
	 */
	public static final boolean isFileScheme(Uri uri) {
		return "file".equals(uri.getScheme());
	}

	/**
	 * @param file just a file
	 * @param context context of current activity
	 * @return true if the given file is writable
	 */
	public static final boolean canWriteFile(File file, Context context) {
		// A regular file needs only File.canWrite; a directory, or a path that is not an existing
		// file, must also pass hasFileAccess.
		return file.canWrite() && (file.isFile() || hasFileAccess(file, context));
	}

	public static void openUrl(Context context, String url1) {
		String url = !(url1.startsWith("http://") || url1.startsWith("https://"))
				? "http://" + url1
				: url1;

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Any failure to start the viewer, including no activity handling the intent, is printed
		// and otherwise ignored.
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void openPlayStore(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		try {
			// Tries the store's market scheme first; only ActivityNotFoundException triggers the
			// web fallback through openUrl, which swallows its own errors.
			intent.setData(Uri.parse("market://details?id=" + packageName));
			context.startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
		}
	}

	/**
	 * Converts the selected dots to a string of dot indexes
	 * @param lockView  pattern lock view
	 * @param list      selected dots
	 * @return          dot indexes joined as a string
	 */
	public static String patternToString(PatternLockView lockView, List<PatternLockView.Dot> list) {
		// A null list gives an empty string, and an empty list gives one too through the loop.
		if (list == null) {
			return "";
		}
		int size = list.size();
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < size; i++) {
			PatternLockView.Dot cell = list.get(i);
			// Each cell becomes row * dotCount + column. With 3 dots, row 1 and column 2 give 5.
			// Indexes are concatenated without a separator.
			stringBuilder.append(cell.getRow() * lockView.getDotCount() + cell.getColumn());
		}
		return stringBuilder.toString();
	}

	/**
	 * Toast helpers
	 */
	public static void showToastResource(int id) {
		// toastContext must be non-null before either toast helper runs, since nothing in these
		// methods assigns it; the resource id is resolved through the same context.
		String msg = toastContext.getString(id);
		Toast.makeText(toastContext, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(String text) {
		Toast.makeText(toastContext, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * [Initialize, getString, setString] helpers
	 *
	 * [String]
	 */
	public static void initPreferences(Context context) {
		// appContext is replaced on every call while preferences is created only once, so a later
		// call with another context keeps the first SharedPreferences instance.
		appContext = context;
		if (preferences == null) {
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
		}
	}

	public static String getPreferenceString(String key, String defValue) {
		// Lazy initialisation from appContext, so appContext must already be set; the same guard
		// opens each accessor below.
		if (preferences == null) {
			initPreferences(appContext);
		}
		return preferences.getString(key, defValue);
	}

	public static void setPreferenceString(String key, String value) {
		if (preferences == null) {
			initPreferences(appContext);
		}
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		// commit writes synchronously on the calling thread, and its success result is dropped.
		editor.commit();
	}

	/**
	 *
	 * [boolean]
	 */
	public static boolean getPreferenceBoolean(String key, boolean defValue) {
		if (preferences == null) {
			initPreferences(appContext);
		}
		return preferences.getBoolean(key, defValue);
	}

	public static void setPreferenceBoolean(String key, boolean value) {
		if (preferences == null) {
			initPreferences(appContext);
		}
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 *
	 * [int]
	 */
	public static int getPreferenceInt(String key, int defValue) {
		if (preferences == null) {
			initPreferences(appContext);
		}
		return preferences.getInt(key, defValue);
	}

	/**
	 * Attaches a touch handler with a fresh touch state to the view
	 * @param view          item view
	 * @param listener      called when a touch ends on the view
	 */
	public static void attachTouchHandler(View view, DialogClickListener listener) {
		// A new state object per call keeps touch tracking separate for each view, with both flags
		// starting false.
		TouchState touchState = new TouchState() {
			public boolean active = false;
			public boolean handled = false;
		};
		view.setOnTouchListener(new TouchHandler(touchState, listener));
	}

	public static float getDimensionPx(@NonNull Context context, @DimenRes int res) {
		// The dimension comes back already scaled to pixels as an unrounded float.
		return context.getResources().getDimension(res);
	}

	public static float dpToPx(float dp, Context context) {
		// densityDpi divided by the 160 baseline gives the scale: at 480 dpi, 10 dp becomes 3 × 10
		// = 30 px. A null context yields 0 rather than throwing.
		if (context != null)
			return context.getResources().getDisplayMetrics().densityDpi / ((float)DisplayMetrics.DENSITY_DEFAULT) * dp;
		return 0;
	}

	public static DisplayMetrics getSystemDisplayMetrics() {
		// The metrics come from the system resources rather than from any app context.
		return Resources.getSystem().getDisplayMetrics();
	}

	public static void loadImageRes(Context context, ImageView target, int resId) {
		// The same null background serves as both placeholder and error image.
		loadImage(context, target, resId, R.drawable.mylibsutil_bg_null, R.drawable.mylibsutil_bg_null);
	}

	/* Loads an image into the view with a fade-in transition */
	public static void loadImage(Context context, ImageView target, Object model, int placeholder, int error) {
		// DiskCacheStrategy.ALL caches both the source data and the decoded result; fitCenter
		// scales the image to fit inside the view without cropping.
		RequestOptions baseOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
		// The placeholder shows while loading and the error image on failure; fallback reuses the
		// error image when the model itself is null.
		RequestOptions options = baseOptions.fitCenter().placeholder(placeholder).error(error).fallback(error);
		RequestBuilder<Drawable> request = Glide.with(context).load(model).apply(options);
		request = request.transition(GenericTransitionOptions.with(R.anim.anim_fade_in));
		// A null target throws NullPointerException here, before the request starts.
		Objects.requireNonNull(target, "Argument must not be null");
		// Options derived from the view's scale type are applied by into(ImageView).
		request.into(target);
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		// A BitmapDrawable that holds a bitmap returns that bitmap itself, so the caller shares it
		// with the drawable.
		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			if (bitmapDrawable.getBitmap() != null) {
				return bitmapDrawable.getBitmap();
			}
		}
		Bitmap bitmap;
		// Drawables without an intrinsic size, which report zero or a negative value, are drawn
		// into a 1×1 bitmap instead.
		if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
					Bitmap.Config.ARGB_8888);
		} else {
			bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(bitmap);
		// setBounds changes the caller's drawable bounds to the bitmap size, and they stay that
		// way after the call.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * @return true if a Wi-Fi or mobile network is connected
	 */
	public static boolean isNetworkAvailable(Context context) {
		try {
			// Scans every network entry and reports true if one of type WIFI or MOBILE is
			// connected; other types are not counted. Any exception, including a null service,
			// returns false.
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo[] = cm.getAllNetworkInfo();
			boolean wifiConnected = false, mobileConnected = false;
			for (NetworkInfo currentNetInfo : netInfo) {
				if (currentNetInfo.getTypeName().equalsIgnoreCase("WIFI") &&
						currentNetInfo.isConnected())
					wifiConnected = true;
				if (currentNetInfo.getTypeName().equalsIgnoreCase("MOBILE") &&
						currentNetInfo.isConnected())
					mobileConnected = true;
			}
			return wifiConnected || mobileConnected;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Blend given two colors factor of 0-1.0
	 * @param ratio     blend color percentage
	 * @param color1    first color
	 * @param color2    second color
	 * @return          color result of blend
	 */
	public static int blendColors(float ratio, int color1, int color2) {
		// Equal colors return at once, whatever the ratio. Otherwise ratio 0 gives color1 and 1
		// gives color2, with the ratio used as given.
		if (color1 == color2) {
			return color1;
		}
		// Convert color channels to linear space
		float a1 = ((color1 >> 24) & 0xff) / 255.0f;
		float r1 = toLinear(((color1 >> 16) & 0xff) / 255.0f);
		float g1 = toLinear(((color1 >> 8) & 0xff) / 255.0f);
		float b1 = toLinear((color1 & 0xff) / 255.0f);
		float r2 = toLinear(((color2 >> 16) & 0xff) / 255.0f);
		float g2 = toLinear(((color2 >> 8) & 0xff) / 255.0f);
		float b2 = toLinear((color2 & 0xff) / 255.0f);
		// Blend colors
		float a = (((color2 >> 24) & 0xff) / 255.0f - a1) * ratio + a1;
		float red = (r2 - r1) * ratio + r1;
		float green = (g2 - g1) * ratio + g1;
		float blue = (b2 - b1) * ratio + b1;
		// Convert back to sRGB
		float redOut = toSrgb(red) * 255.0f;
		float greenOut = toSrgb(green) * 255.0f;
		float blueOut = toSrgb(blue) * 255.0f;
		return Math.round(a * 255.0f) << 24 | Math.round(redOut) << 16 | Math.round(greenOut) << 8 | Math.round(blueOut);
	}

	public static int getColorCompat(Context context, int id) {
		// From API 23 the theme-aware overload resolves theme-dependent colors; earlier releases
		// use the plain lookup.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return context.getResources().getColor(id, context.getTheme());
		}
		return context.getResources().getColor(id);
	}

	public static float toLinear(float in) {
		// sRGB decoding: inputs up to 0.04045 use the linear segment and larger ones the 2.4 power
		// curve. Inputs are expected in 0..1.
		return in <= 0.04045f ? in / 12.92f : (float) Math.pow((in + 0.055f) / 1.055f, 2.4f);
	}

	public static float toSrgb(float in) {
		// Inverse of toLinear: the linear segment ends at 0.0031308, and above it the 1/2.4 power
		// curve applies.
		return in <= 0.0031308f ? in * 12.92f : (float) (1.055f * Math.pow(in, 1.f / 2.4f) - 0.055f);
	}

	public static int randomInt(int min, int max) {
		// Both bounds are inclusive. For min 1 and max 6, Math.random() * 6 lies in [0, 6) and
		// truncates to 0..5, and adding 1 gives 1..6.
		return (int) (Math.random() * ((max - min) + 1)) + min;
	}

	public static boolean isBlankString(String str) {
		// Null and empty strings count as blank; otherwise the first non-whitespace character ends
		// the scan with false.
		if (str == null || str.length() == 0) {
			return true;
		}
		int len = str.length();
		for (int i = 0; i < len; i++) {
			if (!Character.isWhitespace(str.codePointAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Finds the document at the given relative path below a directory document.
	 *
	 * @param file              directory document
	 * @param context           current context
	 * @param path              relative path
	 * @param requireWritable   only return a writable document
	 * @param defaultsMask      bit 4 set means requireWritable falls back to false
	 * @return the document, the directory itself for an empty path, or null
	 */
	public static DocumentFile findChild(DocumentFile file, Context context, String path, boolean requireWritable, int defaultsMask) {
		// The value 4 in defaultsMask overrides the caller's requireWritable with false; other
		// bits are ignored.
		if ((defaultsMask & 4) != 0) {
			requireWritable = false;
		}
		// An empty path returns the starting document unchanged, skipping the directory and
		// writability checks.
		if (path.length() == 0) {
			return file;
		}
		if (!file.isDirectory()) {
			return null;
		}
		DocumentFile current = file;
		// Tree documents are resolved segment by segment through the content resolver; file
		// documents take the direct File route in the else branch.
		if (!isFileDocument(file)) {
			ContentResolver resolver = context.getContentResolver();
			// Walk the path one segment at a time
			Iterator iterator = DocumentFileCompat.INSTANCE.getDirectorySequence$storage_release(path).iterator();
			while (iterator.hasNext()) {
				String name = (String) iterator.next();
				DocumentFile child = null;
				try {
					Uri parentUri = current.getUri();
					String documentId = DocumentsContract.getDocumentId(current.getUri());
					// This query lists only the children's document ids; each name is then fetched
					// by a separate query per child.
					Cursor cursor = resolver.query(DocumentsContract.buildChildDocumentsUriUsingTree(parentUri,
							documentId), new String[]{"document_id"}, null, null, null);
					if (cursor != null) {
						DocumentFile found = null;
						Throwable failure = null;
						try {
							String[] projection = {"_display_name"};
							while (cursor.moveToNext()) {
								Uri documentUri;
								Cursor nameCursor;
								try {
									documentUri = DocumentsContract.buildDocumentUriUsingTree(current.getUri(),
											cursor.getString(0));
									nameCursor = resolver.query(documentUri, projection, null, null, null);
								} catch (Exception ignored) {
									continue;
								}
								if (nameCursor == null) {
									continue;
								}
								boolean matched = false;
								DocumentFile candidate = null;
								try {
									Throwable nameFailure = null;
									try {
										matched = nameCursor.moveToFirst()
												&& Objects.equals(name, nameCursor.getString(0));
										if (matched) {
											candidate = documentFromUri(context, documentUri);
										}
									} catch (Throwable thrown) {
										nameFailure = thrown;
										throw thrown;
									} finally {
										// closeFinally closes the name cursor; if closing fails
										// while an exception is already in flight, the close
										// failure is added to it as suppressed.
										CloseableKt.closeFinally(nameCursor, nameFailure);
									}
								} catch (Exception ignored) {
									continue;
								}
								if (matched) {
									found = candidate;
									break;
								}
							}
						} catch (Throwable thrown) {
							failure = thrown;
							throw thrown;
						} finally {
							// The child listing cursor is closed the same way, whether the scan
							// ends on a match, runs out of children or throws.
							CloseableKt.closeFinally(cursor, failure);
						}
						// A null cursor leaves child null, so the segment counts as missing.
						child = found;
					}
				} catch (Exception ignored) {
					// Lookup failed, the segment counts as missing
				}
				current = child;
				// The walk stops at the first missing segment: for path a/b/c, a missing b returns
				// null without querying c.
				if (current == null || !current.exists()) {
					return null;
				}
			}
		} else {
			String parentPath = file.getUri().getPath();
			Objects.requireNonNull(parentPath);
			// The whole relative path is joined to the directory's path in one step, and a target
			// that does not exist gives null.
			current = DocumentFile.fromFile(new File(parentPath, path));
			if (!current.exists()) {
				current = null;
			}
		}
		// Keeps the result unless a writable document was required and canWriteDocument rejects
		// it.
		if (current != null && !(requireWritable && canWriteDocument(current, context) || !requireWritable)) {
			current = null;
		}
		return current;
	}

	public static final DocumentFile documentFromUri(Context context, Uri fileUri) {
		DocumentFile file = null;
		try {
			// getTreeDocumentId throws for a URI without a tree part, and the catch turns that
			// into a null result.
			String treeDocumentId = DocumentsContract.getTreeDocumentId(fileUri);
			// A tree URI that also names a document keeps that document's id; a bare tree URI
			// falls back to the tree's root id.
			String documentId = DocumentsContract.isDocumentUri(context, fileUri) ? DocumentsContract.getDocumentId(fileUri)
					: treeDocumentId;
			file = DocumentFile.fromTreeUri(context, DocumentsContract.buildDocumentUriUsingTree(fileUri, documentId));
		} catch (Exception ignored) {
			// Not a tree uri, no document
		}
		return file;
	}

	public static final String getStoragePath(DocumentFile file, Context context) {
		DocumentFile current = file;
		// A null URI path is treated as empty, so the prefix tests below fail instead of throwing.
		String path = file.getUri().getPath();
		String storagePath = "";
		if (path == null) {
			path = "";
		}
		// Example: an external storage document with path /document/primary:Download/a.txt has
		// volume id primary, and the result is Download/a.txt.
		String volumeId = getStorageVolumeId(file, context);

		// File documents are made relative to external storage, the app data directory or their
		// /storage volume by resolveFilePath.
		if (isFileDocument(file)) {
			storagePath = resolveFilePath(new File(path), context);
		} else if ("com.android.externalstorage.documents".equals(file.getUri().getAuthority())
				&& StringsKt.startsWith(path, "/document/" + volumeId + ":", false)) {
			storagePath = trimSlashes(StringsKt.substringAfter(path, "/document/" + volumeId + ":", ""));
		} else if ("com.android.providers.downloads.documents".equals(file.getUri().getAuthority())) {
			int sdkInt = Build.VERSION.SDK_INT;
			// Below API 29, a downloads document with a numeric id maps to
			// Environment.DIRECTORY_DOWNLOADS plus its display name, or to "" when no name is
			// found.
			if (sdkInt < Build.VERSION_CODES.Q && Pattern.compile("/document/\\d+").matcher(path).matches()) {
				Uri uri = file.getUri();
				Context applicationContext = context.getApplicationContext();
				String uriPath;
				File fileFromMedia;
				if (isFileScheme(uri) && (uriPath = uri.getPath()) != null) {
					fileFromMedia = new File(uriPath);
				} else {
					fileFromMedia = null;
				}
				String fileName = fileFromMedia == null ? null : fileFromMedia.getName();
				if (fileName == null) {
					String displayName = null;
					Cursor cursor = applicationContext.getContentResolver()
							.query(uri, new String[]{"_display_name"}, null, null, null);
					if (cursor != null) {
						Throwable failure = null;
						try {
							if (cursor.moveToFirst()) {
								int columnIndex = cursor.getColumnIndex("_display_name");
								if (columnIndex != -1) {
									displayName = cursor.getString(columnIndex);
								}
							}
						} catch (Throwable thrown) {
							failure = thrown;
							throw thrown;
						} finally {
							CloseableKt.closeFinally(cursor, failure);
						}
					}
					fileName = displayName;
				}
				if (fileName == null) {
					return "";
				}
				return Environment.DIRECTORY_DOWNLOADS + "/" + fileName;
			}
			// From API 29, downloads documents with an msf or msd id are not mapped by path. A
			// tree document is rebuilt from display names up its parent chain, and any other such
			// document gets the empty storagePath.
			if (sdkInt >= Build.VERSION_CODES.Q && Pattern.compile("(.*?)/ms[f,d]:\\d+(.*?)").matcher(path).matches()) {
				if (isTreeDocument(file)) {
					// Collect the names up to the root and join them in reverse order
					String name = file.getName();
					// Names start at the document itself and grow toward the root, so reversing
					// them gives root/…/name; a null name becomes an empty segment.
					ArrayList names = new ArrayList<>(Arrays.asList(name == null ? "" : name));
					while (true) {
						DocumentFile parent = current.getParentFile();
						if (parent == null) {
							return TextUtils.join("/", CollectionsKt.reversed(names));
						}
						current = parent;
						String parentName = current.getName();
						if (parentName == null) {
							parentName = "";
						}
						names.add(parentName);
					}
				}
				return storagePath;
			}
			// Any other downloads path has the external storage root stripped; a path that does
			// not contain that root yields an empty string through substringAfter's default.
			storagePath = trimSlashes(StringsKt.substringAfter(path, Environment.getExternalStorageDirectory().getAbsolutePath(), ""));
		}
		// Authorities other than the ones handled above give an empty string.
		return storagePath;
	}

	public static final String getStorageVolumeId(DocumentFile file, Context context) {
		String volume = "";
		Uri uri = file.getUri();
		String path = uri.getPath();
		if (path == null) {
			path = "";
		}
		if (isFileScheme(uri)) {
			volume = getStorageVolume(new File(path), context);
		} else if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
			// Takes the text before the first colon, then the part after its last slash:
			// /document/primary:Pictures gives primary and /tree/vol1:Music gives vol1. A path
			// with no colon gives an empty id.
			volume = StringsKt.substringAfterLast(StringsKt.substringBefore(path, ':', ""), '/', StringsKt.substringBefore(path, ':', ""));
		} else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
			// Every downloads document is reported on the primary volume.
			volume = "primary";
		}
		// Other authorities give an empty id.
		return volume;
	}

	/**
	 * @param file file on a storage volume
	 * @param c    context
	 * @return "primary" for external storage, "data" for the app data directory,
	 * otherwise a volume derived from the path below /storage/
	 */
	public static final String getStorageVolume(File file, Context c) {
		String volume;
		// The prefix checks run in order, so a path under the external root is primary even if a
		// later rule would also match.
		String path = file.getPath();
		String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
		if (StringsKt.startsWith(path, externalRoot, false)) {
			volume = "primary";
		} else if (StringsKt.startsWith(file.getPath(), getDataDirectory(c).getPath(), false)) {
			volume = "data";
		} else {
			// For /storage/vol1/DCIM the part after /storage/ is vol1/DCIM, so the volume is vol1.
			// A path without /storage/ yields an empty string.
			String basePath = StringsKt.substringAfter(file.getPath(), "/storage/", "");
			volume = StringsKt.substringBefore(basePath, '/', basePath);
		}
		return volume;
	}

	public static final String trimSlashes(String text) {
		char[] chars = {'/'};
		int startIndex = 0;
		// Two-phase scan: startIndex first moves past leading slashes, then endIndex moves back
		// over trailing ones. For //a/b/ the start stops at 2 and the end at 4, giving a/b. An
		// empty or all-slash string gives an empty string because the start passes the end.
		int endIndex = text.length() - 1;
		boolean startFound = false;

		while (startIndex <= endIndex) {
			int index = !startFound ? startIndex : endIndex;
			boolean match = ArraysKt.contains(chars, text.charAt(index));
			if (!startFound) {
				if (!match) {
					startFound = true;
				} else {
					++startIndex;
				}
			} else {
				if (!match) {
					break;
				}
				--endIndex;
			}
		}
		return text.subSequence(startIndex, endIndex + 1).toString();
	}

	public static final String resolveFilePath(File file, Context context) {
		String path;
		String parent = Environment.getExternalStorageDirectory().getAbsolutePath();
		// Tries the external root, then the app data directory, then /storage/<volume>; the first
		// matching prefix is removed, along with surrounding slashes.
		if (StringsKt.startsWith(file.getPath(), parent, false)) {
			path = trimSlashes(StringsKt.substringAfter(file.getPath(), parent, ""));
		} else {
			String dataDir = getDataDirectory(context).getPath();
			if (StringsKt.startsWith(file.getPath(), dataDir, false)) {
				path = trimSlashes(StringsKt.substringAfter(file.getPath(), dataDir, ""));
			} else {
				String volumeId;
				volumeId = getStorageVolume(file, context);
				// A path containing no /storage/ gets an empty volume and no match for the prefix,
				// so the result is an empty string.
				path = trimSlashes(StringsKt.substringAfter(file.getPath(), "/storage/" + volumeId, ""));
			}
		}
		return path;
	}

	public static final File getDataDirectory(Context context) {
		// Context.getDataDir exists from API 24; older releases take the parent of getFilesDir
		// instead.
		return Build.VERSION.SDK_INT > Build.VERSION_CODES.M
				? context.getDataDir() : context.getFilesDir().getParentFile();
	}

	public static final boolean hasFileAccess(File file, Context context) {
		int sdkInt = Build.VERSION.SDK_INT;
		boolean hasAccess = true;
		// On API 30 and above, all-files access for this path returns true at once; otherwise the
		// rules below decide. API 29 itself skips the permission rule and goes straight to the app
		// directory check.
		if (sdkInt <= Build.VERSION_CODES.Q || !Environment.isExternalStorageManager(file)) {
			if (sdkInt < Build.VERSION_CODES.Q) {
				String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
				// Below API 29 a path on primary external storage is accessible once both storage
				// permissions are granted.
				if (StringsKt.startsWith(file.getPath(), absolutePath, false)
						&& ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
						&& ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
					return true;
				}
			}

			// Directories owned by the app
			LinkedHashSet<File> appDirectories = new LinkedHashSet<>();
			appDirectories.add(getDataDirectory(context));
			for (File obbDir : ContextCompat.getObbDirs(context)) {
				if (obbDir != null) {
					appDirectories.add(obbDir);
				}
			}
			for (File filesDir : ContextCompat.getExternalFilesDirs(context, null)) {
				File parentDir = filesDir == null ? null : filesDir.getParentFile();
				if (parentDir != null) {
					appDirectories.add(parentDir);
				}
			}

			boolean inAppDirectory = false;
			// Membership is a plain string-prefix match on the path, and the first owning
			// directory found ends the search.
			for (File directory : appDirectories) {
				if (StringsKt.startsWith(file.getPath(), directory.getPath(), false)) {
					inAppDirectory = true;
					break;
				}
			}
			if (!inAppDirectory) {
				hasAccess = false;
			}
		}
		return hasAccess;
	}
}
