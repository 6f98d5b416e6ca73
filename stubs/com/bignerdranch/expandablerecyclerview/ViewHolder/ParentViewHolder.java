// Stand-in for the expandable RecyclerView library's ParentViewHolder (built on android.support, so it
// cannot run with AndroidX): the view holder of a parent row; a click on it toggles the row, telling
// its listener to expand or collapse the children.
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /** Asks the adapter to expand or collapse the row at an adapter position. */
    public interface ParentListItemExpandCollapseListener {
        void onParentListItemExpanded(int position);

        void onParentListItemCollapsed(int position);
    }

    private ParentListItemExpandCollapseListener listener;
    private boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Sets the state with no animation, as on a bind. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Called after a click changed the state; expanded is the new state. */
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View view) {
        boolean expand = !expanded;
        setExpanded(expand);
        onExpansionToggled(expand);
        if (listener != null) {
            if (expand) {
                listener.onParentListItemExpanded(getAdapterPosition());
            } else {
                listener.onParentListItemCollapsed(getAdapterPosition());
            }
        }
    }
}
