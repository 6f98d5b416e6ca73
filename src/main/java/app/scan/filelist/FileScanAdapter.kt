/*
 * Concrete adapter for scanned files. Header rows use HeaderViewHolder, which sets or animates its
 * arrow as a group opens or closes. Child rows use FileViewHolder, which looks up its views once,
 * and the base class's onBindViewHolder fills them.
 */
package app.scan.filelist

import android.content.Context
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import app.search.model.SavedFile
import com.melbeto.phonecleaner.R
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder

class FileScanAdapter : ExpandableRecyclerAdapter<FileScanAdapter.HeaderViewHolder, FileScanAdapter.FileViewHolder>() {

    interface OnFileItemClickListener {
        fun onFileItemClick(file: SavedFile, position: Int)
    }

    @JvmField var clickListener: OnFileItemClickListener? = null

    /**
     * An inner class, so each instance is tied to one FileScanAdapter; the base class creates it
     * through that instance.
     */
    inner class FileViewHolder(val context: Context, itemView: View) :
        ChildViewHolder(itemView) {
        val pathView = itemView.findViewById<TextView>(R.id.tv_path_file)
        val nameView = itemView.findViewById<TextView>(R.id.tv_name_file)
        val sizeView = itemView.findViewById<TextView>(R.id.tv_size_file)
        @JvmField val selectView = itemView.findViewById<ImageView>(R.id.iv_select_file)
        val thumbView = itemView.findViewById<ImageView>(R.id.iv_thumb_file)
    }

    class HeaderViewHolder(val context: Context, itemView: View) : ParentViewHolder(itemView) {
        lateinit var animation: RotateAnimation
        val iconView = itemView.findViewById<ImageView>(R.id.iv_icon)
        val arrowView = itemView.findViewById<ImageView>(R.id.iv_arrow)

        /**
         * Each toggle builds a new 200 ms half-turn about the arrow's center that ends at 0
         * degrees. It starts from 180 when expanding and -180 when collapsing, so the two turn in
         * opposite directions, and fillAfter holds the final frame.
         */
        override fun onExpansionToggled(expanded: Boolean) {
            if (expanded) {
                animation =
                    RotateAnimation(180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
            } else {
                animation =
                    RotateAnimation(-180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
            }
            animation.duration = 200
            animation.fillAfter = true
            arrowView.startAnimation(animation)

        }

        /**
         * Called on bind to set the arrow instantly, after the base class records the state: 180
         * degrees when expanded and 0 when collapsed.
         */
        override fun setExpanded(expanded: Boolean) {
            super.setExpanded(expanded)
            if (expanded) {
                arrowView.rotation = 180f
            } else {
                arrowView.rotation = 0f
            }
        }

    }
}
