// Stand-in for the expandable RecyclerView library (com.bignerdranch.android:expandablerecyclerview,
// built on android.support, so it cannot run with AndroidX): only its adapter's ExpandCollapseListener is
// used here, as the app keeps its own adapter (app.scan.filelist.ExpandableRecyclerAdapter).
package com.bignerdranch.expandablerecyclerview.Adapter;

public abstract class ExpandableRecyclerAdapter {
    /** Told the parent index of each row the adapter expands or collapses. */
    public interface ExpandCollapseListener {
        void onListItemExpanded(int position);

        void onListItemCollapsed(int position);
    }
}
