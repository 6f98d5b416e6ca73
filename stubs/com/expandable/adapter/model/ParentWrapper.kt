// Stand-in for the expandable RecyclerView library's ParentWrapper (built on android.support, so it
// cannot run with AndroidX): a parent row in the adapter's flat list, with its expanded state.
package com.expandable.adapter.model

class ParentWrapper(val parent: ParentListItem) {
    var expanded = false

    val isInitiallyExpanded: Boolean get() = parent.isInitiallyExpanded

    val childList: List<*> get() = parent.childItemList ?: emptyList<Any>()
}
