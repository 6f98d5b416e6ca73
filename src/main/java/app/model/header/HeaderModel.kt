/*
 * Groups saved files under a name and total size for an expandable list, with the files as
 * children and starting collapsed.
 */
package app.model.header

import app.search.model.SavedFile
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem
import java.io.Serializable

data class HeaderModel(
    val name: String,
    val listFile: List<SavedFile>,
    val size: Long,
    var isExpanded: Boolean = false
) : Serializable, ParentListItem {

    override fun getChildItemList() = listFile
    override fun isInitiallyExpanded() = false
}
