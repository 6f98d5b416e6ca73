// Stand-in for the expandable RecyclerView library's ParentListItemExpandCollapseListener (built on
// android.support, so it cannot run with AndroidX): a parent view holder asks the adapter to expand or
// collapse the row at an adapter position.
package com.expandable.adapter.listener;

public interface ParentListItemExpandCollapseListener {
    void onParentListItemExpanded(int position);

    void onParentListItemCollapsed(int position);
}
