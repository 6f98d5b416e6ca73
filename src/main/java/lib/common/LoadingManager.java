package lib.common;

import android.app.Activity;
import android.app.ProgressDialog;

import com.melbeto.phonecleaner.R;

/**
 * One loading dialog at a time, shown over an activity while its list loads. Called on the main thread.
 */
public final class LoadingManager {

    private static LoadingManager instance;

    private ProgressDialog dialog;
    private Activity owner;

    public static synchronized LoadingManager getInstance() {
        if (instance == null) {
            instance = new LoadingManager();
        }
        return instance;
    }

    /** A null message shows the default loading text. */
    public void show(Activity activity, String message) {
        hide();
        if (activity.isFinishing()) {
            return;
        }
        owner = activity;
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.setMessage(message != null ? message : activity.getString(R.string.text_loading_app));
        dialog.show();
    }

    public void hide() {
        if (dialog != null) {
            if (dialog.isShowing() && !owner.isDestroyed()) {
                dialog.dismiss();
            }
            dialog = null;
            owner = null;
        }
    }
}
