/*
 * Shows a list of app models as data-bound rows. Each row's icon comes from the package manager of
 * the context captured in onCreateViewHolder. setItems replaces the whole backing list and redraws
 * every row. Each bind attaches a LockTouchListener built from the row's model, this adapter and
 * the holder, so touch handling can reach both the row and the adapter.
 */
package adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ads.ui.BindingViewHolder
import app.ui.binding.AppItemBinding
import app.ads.setViewSizeDefaults
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.models.AppModel
import app.util.attachTouchHandler

class AppLockAdapter(val onClickLock: (AppModel, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder; while it is null, onBindViewHolder skips the icon
     * lookup.
     */
    var context: Context? = null
    val listApp = ArrayList<AppModel>()

    override fun getItemCount(): Int {
        // listApp is a non-null val, so this returns its size, or 0 when it is empty.
        return if (!listApp.isNullOrEmpty()) listApp.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AppLockViewHolder
        val appModel = listApp[position]

        (viewHolder.binding as AppItemBinding).iconView.setViewSizeDefaults(64)
        // A new listener is built on every bind, so a recycled row always carries the model for
        // its current position.
        viewHolder.itemView.attachTouchHandler(LockTouchListener(appModel, this, viewHolder))
        (viewHolder.binding as AppItemBinding).model = appModel

        // getApplicationIcon throws for a package that is not installed; the error is printed and
        // the row keeps its model, with the layout's default icon in place of a recycled one.
        try {
            context?.let {
                val ic = it.packageManager.getApplicationIcon(appModel.getPackageName())
                (viewHolder.binding as AppItemBinding).appIcon.setImageDrawable(ic)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            (viewHolder.binding as AppItemBinding).appIcon.setImageResource(R.drawable.icon_app)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_app_lock,
            parent, false, null
        )
        return AppLockViewHolder(inflater)
    }

    inner class AppLockViewHolder(var binding: ViewDataBinding) : BindingViewHolder<AppModel>(binding) {

    }

    /**
     * Copies the elements into listApp rather than keeping the caller's list, so later changes to
     * that list do not reach the adapter until setItems is called again.
     */
    fun setItems(list: List<AppModel>) {
        Log.e("AppAdapter", "setItems: " + list.size)
        this.listApp.clear()
        this.listApp.addAll(list)
        notifyDataSetChanged()
    }


}
