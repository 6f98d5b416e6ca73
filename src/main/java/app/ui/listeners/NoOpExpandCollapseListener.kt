package app.ui.listeners

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter.ExpandCollapseListener

/**
 * Ignores the list's expand and collapse events.
 */
internal class NoOpExpandCollapseListener : ExpandCollapseListener {
    override fun onListItemExpanded(position: Int) {}

    override fun onListItemCollapsed(position: Int) {}
}
