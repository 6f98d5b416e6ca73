// Stand-in for the expandable RecyclerView library's ParentListItem (built on android.support, so it
// cannot run with AndroidX): a row that owns child rows.
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

public interface ParentListItem {
    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
