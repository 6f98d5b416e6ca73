// Stand-in for the expandable RecyclerView library's ParentWrapper (built on android.support, so it
// cannot run with AndroidX): a parent row in the adapter's flat list, with its expanded state.
package com.bignerdranch.expandablerecyclerview.Model

class ParentWrapper(val parentListItem: ParentListItem) {
    var isExpanded = false

    val isInitiallyExpanded: Boolean get() = parentListItem.isInitiallyExpanded

    val childItemList: List<*> get() = parentListItem.childItemList ?: emptyList<Any>()
}
