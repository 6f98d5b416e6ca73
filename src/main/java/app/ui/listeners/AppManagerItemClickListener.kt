/*
 * Opens a drop-down menu under a tapped app row in AppManagerActivity. The tap position is stored
 * in pendingCount, the menu layout is inflated into a PopupWindow kept on the activity, and the
 * stop entry is bound to AppManagerClickListener with that app's name.
 */
package app.ui.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import adapters.AppManagerAdapter
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.ui.AppManagerActivity

internal class AppManagerItemClickListener(private val activity: AppManagerActivity) : AppManagerAdapter.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        // Negative positions are ignored, so neither pendingCount nor the popup changes.
        if (position >= 0) {
            activity.pendingCount = position

            // If appList is null, the click ends here, but pendingCount is already set.
            val app = this.activity.appList?.get(position) ?: return
            val appName = app.name
            val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The layout is inflated with no parent, so its root layout params are not applied;
            // the popup's size comes from WRAP_CONTENT below.
            val menuLayout = layoutInflater.inflate(R.layout.menu_app_manager, null)
            val textStop = menuLayout.findViewById<View>(R.id.txt_stop_app) as TextView

            // The popup replaces any earlier one on activity.popupWindow, and the later null-safe
            // calls act on that new instance.
            activity.popupWindow = PopupWindow(menuLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            activity.popupWindow?.isOutsideTouchable = true
            activity.popupWindow?.setOnDismissListener(PopupDismissListener())

            textStop.setOnClickListener(AppManagerClickListener(activity, appName))

            activity.popupWindow?.showAsDropDown(view)
        }
    }
}
