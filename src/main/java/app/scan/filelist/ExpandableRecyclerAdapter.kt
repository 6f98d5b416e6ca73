/*
 * Flattens expandable groups into one RecyclerView list: visibleItems holds ParentWrapper headers,
 * each followed by its children while it is expanded, and every adapter callback reads positions
 * straight from that list. A header click comes back through onParentListItemExpanded or
 * onParentListItemCollapsed, which splice that header's children into or out of visibleItems right
 * after it and send the matching range notification. getItemViewType returns 0 for a ParentWrapper
 * and childViewType for anything else; onCreateViewHolder inflates the matching row and
 * onBindViewHolder fills it. Child creation and binding both cast this adapter to FileScanAdapter.
 */
package app.scan.filelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.header.HeaderModel
import app.search.model.SavedFile
import app.util.AppUtilsKt.loadImage
import app.util.AppUtilsKt.loadImageRes
import com.melbeto.phonecleaner.R
import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter.ExpandCollapseListener
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder.ParentListItemExpandCollapseListener
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder

abstract class ExpandableRecyclerAdapter<PVH : ParentViewHolder, CVH : ChildViewHolder>() : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ParentListItemExpandCollapseListener {
    // Parent ViewType is 0
    val childViewType = 1
    /**
     * Optional: expand and collapse both check isInitialized before calling it, so leaving it
     * unset only skips the callback.
     */
    lateinit var expandCollapseListener: ExpandCollapseListener
    // List of all ParentObjects which are to be displayed as parent in the RecyclerView
    var parentItems: MutableList<ParentListItem> = ArrayList()
    // List of all objects which are to be displayed in the RecyclerView
    var visibleItems: MutableList<Any> = ArrayList()
    /**
     * The attach and detach callbacks add and remove entries, so it holds the RecyclerViews
     * currently using this adapter.
     */
    private var recyclerViews: MutableList<RecyclerView> = ArrayList()

    /**
     * Receives the header's adapter position and does nothing if that position is out of range, is
     * not a ParentWrapper, or is already expanded, so a repeated call inserts no duplicate
     * children.
     */
    override fun onParentListItemExpanded(positionStart: Int) {
        val anyObject: Any? = getItemAt(positionStart)
        if (anyObject is ParentWrapper) {
            if (!anyObject.isExpanded) {
                anyObject.isExpanded = true
                var childCount = 0
                val children: List<*> = anyObject.childItemList
                if (!children.isEmpty()) {
                    for (obj in anyObject.childItemList) {
                        // Children go in one after another directly below the header: with the
                        // header at 3 and two children, they land at 4 and 5, which is the range
                        // notified below.
                        visibleItems.add(positionStart + childCount + 1, obj!!)
                        childCount++
                    }
                    // The notification comes after the list change so that RecyclerView sees
                    // counts that agree with getItemCount.
                    notifyItemRangeInserted(positionStart + 1, anyObject.childItemList.size)
                }
                if (::expandCollapseListener.isInitialized) {
                    // The listener gets the header's index among parents only, found by
                    // subtracting the children visible above it: a header at 5 with 3 children
                    // above it reports 2.
                    expandCollapseListener.onListItemExpanded(positionStart - countChildItemsBefore(
                        positionStart))
                }
            }
        }
    }

    /**
     * Mirrors expansion: it acts only on an expanded ParentWrapper and relies on that wrapper's
     * children still sitting in the slots directly after it.
     */
    override fun onParentListItemCollapsed(positionStart: Int) {
        val anyObject: Any? = getItemAt(positionStart)
        if (anyObject is ParentWrapper) {
            if (anyObject.isExpanded) {
                anyObject.isExpanded = false
                val children: List<*> = anyObject.childItemList
                if (!children.isEmpty()) {
                    // Removing from the highest index down keeps the lower indices valid; removing
                    // upward would shift later children into slots the loop has already passed.
                    for (i in anyObject.childItemList.indices.reversed()) {
                        visibleItems.removeAt(positionStart + i + 1)
                    }
                    notifyItemRangeRemoved(positionStart + 1, anyObject.childItemList.size)
                }
                if (::expandCollapseListener.isInitialized) {
                    expandCollapseListener.onListItemCollapsed(positionStart - countChildItemsBefore(
                        positionStart))
                }
            }
        }
    }

    /**
     * viewType comes from getItemViewType: 0 builds a header holder from item_header_scan,
     * childViewType builds a file holder from item_file_scan, and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        return if (viewType == 0) {
            val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())
            itemView = inflater.inflate(R.layout.item_header_scan, parent, false)
            val headerViewHolder = FileScanAdapter.HeaderViewHolder(parent.getContext(), itemView)
            // Header clicks expand or collapse through this adapter
            headerViewHolder.setParentListItemExpandCollapseListener(this)
            headerViewHolder
        } else if (viewType == childViewType) {
            // FileViewHolder is an inner class and needs a FileScanAdapter instance; for any other
            // subclass this cast throws ClassCastException.
            val fileScanAdapter = this as FileScanAdapter
            val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())
            itemView = inflater.inflate(R.layout.item_file_scan, parent, false)
            fileScanAdapter.FileViewHolder(parent.getContext(), itemView)
        } else {
            throw IllegalStateException("Incorrect ViewType found")
        }
    }

    /**
     * A header row gets its click handling, arrow state, title, size and category icon; a file row
     * gets its path, name, size, type thumbnail, selection icon and click listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val anyObject: Any? = getItemAt(position)
        if (anyObject == null) {
            throw IllegalStateException("Incorrect ViewHolder found")
        }
        if (anyObject is ParentWrapper) {
            val parentViewHolder = holder as ParentViewHolder
            // The holder itself handles the row click, and onCreateViewHolder set its
            // expand-collapse listener to this adapter.
            parentViewHolder.itemView.setOnClickListener(parentViewHolder)
            // Syncs a recycled holder with the stored state of this header, so the arrow is set
            // directly and does not animate.
            parentViewHolder.setExpanded(anyObject.isExpanded)
            val headerViewHolder = parentViewHolder as FileScanAdapter.HeaderViewHolder
            val headerModel = anyObject.parentListItem as HeaderModel
            headerViewHolder.itemView.findViewById<TextView>(R.id.tv_title).text  = headerModel.name
            headerViewHolder.itemView.findViewById<TextView>(R.id.tv_size).text  = headerModel.size.toString() + " Mb"
            // The icon is chosen by comparing the header name with the localized category strings;
            // a name that matches none leaves whatever icon the recycled view showed last.
            if (headerViewHolder.context.getString(R.string.text_file_video).equals(headerModel.name)){
                loadImageRes(headerViewHolder.context,  headerViewHolder.iconView, R.drawable.ic_video)
            }else if (headerViewHolder.context.getString(R.string.text_file_sound).equals(headerModel.name)){
                loadImageRes(headerViewHolder.context,  headerViewHolder.iconView, R.drawable.ic_sound)
            }
            else if (headerViewHolder.context.getString(R.string.text_file_apk).equals(headerModel.name)){
                loadImageRes(headerViewHolder.context,  headerViewHolder.iconView, R.drawable.ic_apk)
            }
            else if (headerViewHolder.context.getString(R.string.text_file_image).equals(headerModel.name)){
                loadImageRes(headerViewHolder.context,  headerViewHolder.iconView, R.drawable.ic_image)
            }
            else if (headerViewHolder.context.getString(R.string.text_file_other).equals(headerModel.name)){
                loadImageRes(headerViewHolder.context,  headerViewHolder.iconView, R.drawable.ic_other)
            }

        } else {
            val childViewHolder: FileScanAdapter.FileViewHolder = holder as FileScanAdapter.FileViewHolder
            val savedFile = anyObject as SavedFile
            childViewHolder.pathView.text = savedFile.path
            // The name is the text after the last slash, so /sdcard/a/b.mp3 gives b.mp3; a path
            // with no slash gives the whole string because lastIndexOf returns -1.
            val nameFile = savedFile.path.toString().substring(savedFile.path.toString().lastIndexOf("/") + 1)
            childViewHolder.nameView.text = nameFile
            // Divides by 1024 twice to turn a byte count into megabytes, so 5,242,880 bytes shows
            // as five.
            childViewHolder.sizeView.text = (savedFile.size / 1024 / 1024).toString() + " MB"
            // The extension checks run in order and the first match wins; endsWith is
            // case-sensitive here, so a name ending in .MP3 falls through to the generic icon.
            if(nameFile.endsWith(".mp3") || nameFile.endsWith(".flac") || nameFile.endsWith(".aac")
                || nameFile.endsWith("ogg") || nameFile.endsWith(".3gp")
                || nameFile.endsWith(".wav")){
                loadImageRes(childViewHolder.context, childViewHolder.thumbView, R.drawable.ic_file_sound)
            }else if(nameFile.endsWith(".mp4") || nameFile.endsWith(".mov") || nameFile.endsWith(".png")
                || nameFile.endsWith(".jpg")|| nameFile.endsWith(".jpeg")){
                // Video and image files load a thumbnail from the file path itself, with the same
                // placeholder drawable passed for both remaining arguments.
                loadImage(childViewHolder.context, childViewHolder.thumbView, savedFile.path, R.drawable.mylibsutil_bg_null, R.drawable.mylibsutil_bg_null)
            }else if(nameFile.endsWith(".apk")){
                loadImageRes(childViewHolder.context, childViewHolder.thumbView, R.drawable.ic_file_apk)
            }else if(nameFile.endsWith(".zip") || nameFile.endsWith(".rar")){
                loadImageRes(childViewHolder.context, childViewHolder.thumbView, R.drawable.ic_file_zip)
            }else if(nameFile.endsWith(".doc") || nameFile.endsWith(".pdf")
                || nameFile.endsWith(".docx")|| nameFile.endsWith(".xlsx")
                || nameFile.endsWith(".ppt")){
                loadImageRes(childViewHolder.context, childViewHolder.thumbView, R.drawable.ic_file_document)
            }else{
                loadImageRes(childViewHolder.context, childViewHolder.thumbView, R.drawable.ic_other)
            }
            // Both branches set the icon, so a recycled holder always drops the previous file's
            // selection state.
            if (savedFile.selected) {
                childViewHolder.selectView.setImageResource(R.drawable.ic_selected)
            } else {
                childViewHolder.selectView.setImageResource(R.drawable.ic_select)
            }
            // Each bind creates a new listener tied to this file and holder, so a recycled row
            // never acts on the file it showed before.
            childViewHolder.itemView.setOnClickListener(SelectionClickListener(savedFile, childViewHolder, this as FileScanAdapter))

        }
    }

    /**
     * A null from getItemAt can only mean an out-of-range position, since visibleItems holds
     * non-null values, and it throws rather than returning a type.
     */
    override fun getItemViewType(position: Int): Int {
        val anyObject: Any? = getItemAt(position)
        return if (anyObject == null) {
            throw IllegalStateException("Null object added")
        } else if (anyObject is ParentWrapper) {
            0
        } else {
            childViewType
        }
    }

    /**
     * Counts only visible rows, so the children of collapsed headers are left out.
     */
    override fun getItemCount(): Int {
        return visibleItems.size
    }

    /**
     * Returns the visible item at the given position
     *
     * @return the item, or null when the position is out of range
     */
    private fun getItemAt(position: Int): Any? {
        // Bad positions return null and each caller decides what to do with it: binding and typing
        // throw, while expand and collapse ignore it.
        if (position < 0 || position >= visibleItems.size) return null
        return visibleItems[position]
    }

    /**
     * Counts the child items placed before the given position
     *
     * @param positionStart The position to count up to
     * @return The count of only the child objects from the first visible item till the position of
     * the item which is to be inserted or removed
     */
    private fun countChildItemsBefore(positionStart: Int): Int {
        var childItems = 0
        var i = 0
        // Walks positions 0 to positionStart - 1 and counts the items that are not wrappers; for a
        // positionStart of 0 or less the loop never runs and returns 0, and that guard also stops
        // a negative value from looping forever.
        while (i != positionStart && positionStart > 0) {
            if (getItemAt(i) !is ParentWrapper) childItems++
            i++
        }
        return childItems
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViews.add(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerViews.remove(recyclerView)
    }

}
