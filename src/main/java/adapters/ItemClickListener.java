/*
 * Forwards a click on an app row to the adapter's item click listener, with the holder's menu icon
 * as the view and the row position captured at construction.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    public final AppManagerAdapter owner;

    public final AppManagerAdapter.AppViewHolder holder;

    public final int position;

    public ItemClickListener(AppManagerAdapter owner, AppManagerAdapter.AppViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AppManagerAdapter owner = this.owner;
        AppManagerAdapter.AppViewHolder holder = this.holder;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The position was fixed when the listener was made, so a row that has since moved still
        // reports its old index.
        owner.getOnItemClickListener().onItemClick(holder.menuIcon, position);
    }
}
