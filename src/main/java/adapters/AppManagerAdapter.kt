/*
 * Shows app info rows with a name, a formatted install time and an icon, and reports taps on a
 * row's menu icon to the listener with that row's position. listData is public and mutable, and
 * the adapter has no setter. A caller that changes it must notify the adapter itself. The context
 * captured when rows are created is used to load the icons.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import applock.viewmodel.AppInfo
import com.melbeto.phonecleaner.R
import app.util.AppUtilsKt.loadImage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class AppManagerAdapter(val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    var context: Context? = null
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must hold at least as many entries
     * as the adapter has reported.
     */
    var listData = ArrayList<AppInfo>()

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AppViewHolder
        val appInfo = listData[position]
        viewHolder.nameText.text = appInfo.name
        val millisecond = appInfo.installTime
        // 10-digit values are seconds, anything else is milliseconds
        val date = SimpleDateFormat("MM/dd/yyyy HH:mm")
            .apply {
                // Shown in the device's time zone; HH is the 24-hour clock hour.
                timeZone = TimeZone.getDefault()
            }
            .format(Date()
                .apply {
                    // For example, 1600000000 has 10 digits and becomes 1600000000000 ms, while
                    // 1600000000000 has 13 digits and is used unchanged.
                    if (millisecond.toString().length == 10 ) time = millisecond * 1000
                    else time = millisecond
                })
        viewHolder.dateText.text = date
        loadImage(context, viewHolder.icon, appInfo.icon, R.drawable.mylibsutil_bg_null, R.drawable.mylibsutil_bg_null)


        viewHolder.menuIcon.setOnClickListener {
            // Passes the position this row had when it was bound, and the menu icon view as the
            // anchor.
            onItemClickListener.onItemClick(viewHolder.menuIcon, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.item_app_manager, parent, false)
        return AppViewHolder(inflater)
    }

    inner class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.icon_app)
        val nameText: TextView = itemView.findViewById(R.id.txt_name_app)
        val dateText: TextView = itemView.findViewById(R.id.txt_date_app)
        /**
         * Exposed as a plain field so Java callers can read it without a getter.
         */
        @JvmField val menuIcon: ImageView = itemView.findViewById(R.id.ic_menu)

    }


}
