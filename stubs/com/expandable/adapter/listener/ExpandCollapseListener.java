// Stand-in for the expandable RecyclerView library's ExpandCollapseListener (built on android.support,
// so it cannot run with AndroidX): told the parent index of each row the adapter expands or collapses.
package com.expandable.adapter.listener;

public interface ExpandCollapseListener {
    void onListItemExpanded(int position);

    void onListItemCollapsed(int position);
}
