/*
 * Binds the file scan layout: mapBindings fills a ten-slot array from the root and the nine views
 * listed in viewIds. The private constructor passes the nine views, in positional order, to the
 * FolderScanBaseBinding constructor. The dirty flag is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeto.phonecleaner.R;

public class FileScanBinding extends FolderScanBaseBinding {



    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Any nonzero value means a rebind is pending; -1 holds until the constructor's invalidateAll
     * sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.rl_toolbar, 1);
        viewIds.put(R.id.iv_back, 2);
        viewIds.put(R.id.rl_container_scan, 3);
        viewIds.put(R.id.iv_scan_file, 4);
        viewIds.put(R.id.iv_line, 5);
        viewIds.put(R.id.rl_container_list, 6);
        viewIds.put(R.id.rv_file, 7);
        viewIds.put(R.id.tv_clean_now, 8);
        viewIds.put(R.id.ll_container_ads, 9);
    }

    public FileScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, viewIds));
    }

    private FileScanBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 2 (iv_back) comes
        // first and slot 1 (rl_toolbar) comes seventh.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (ImageView) bindings[5],
                (ImageView) bindings[4], (LinearLayout) bindings[9],  (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[3], (RelativeLayout) bindings[1], (RecyclerView) bindings[7],
                (TextView) bindings[8]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);


        // Marks the new binding dirty and schedules its first pass; executeBindings then only
        // resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {


        synchronized (this) {
            dirtyFlags = 0;
        }

    }

}
