/*
 * Binds the virus screen, whose layout includes two other layouts. IncludedLayouts tells
 * mapBindings to build a binding for layout_virus in slot 3, inside the view in slot 1, and one
 * for layout_complete in slot 4, inside the view in slot 2. The constructor links both child
 * bindings to this one. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's own flag and then pass the call on to both children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melbeto.phonecleaner.R;

public class VirusActivityBinding extends VirusScanBaseBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(8);

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are the containers of the two includes and slots 3 and 4 hold their
        // bindings. viewIds then fills slots 5 to 7, so the array has 8 entries.
        includedLayouts.setIncludes(1, new String[]{"layout_virus"}, new int[]{3}, new int[]{R.layout.layout_virus});
        includedLayouts.setIncludes(2, new String[]{"layout_complete"}, new int[]{4}, new int[]{R.layout.layout_complete});
        viewIds.put(R.id.rl_toolbar, 5);
        viewIds.put(R.id.iv_back, 6);
        viewIds.put(R.id.layout_virus_view, 7);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1;

    public VirusActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includedLayouts, viewIds));
    }

    private VirusActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 2 gives one tracked field to each included binding; slot 3 is
        // cast to HomeMenuBinding and slot 4 to ResultBaseBinding.
        super(bindingComponent, view, 2, (ImageView) bindings[6], (ResultBaseBinding) bindings[4],
                (HomeMenuBinding) bindings[3], (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[2], (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[5]);


        
        if (completeLayoutBinding != null) {
            // Makes this the containing binding, so each child's rebind requests are routed
            // through this binding.
            completeLayoutBinding.mContainingBinding = this;
        }
        if (virusLayoutBinding != null) {
            virusLayoutBinding.mContainingBinding = this;
        }
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout.setTag(null);
        this.outerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 1 << 2 is 4; any nonzero value marks a pending rebind.
            dirtyFlags = 1 << 2;
        }
        virusLayoutBinding.invalidateAll();
        completeLayoutBinding.invalidateAll();
        requestRebind();
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (virusLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (completeLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {


        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs each included binding's pending work within this pass, the virus layout first and
        // then the complete layout.
        executeBindingsOn(virusLayoutBinding);
        executeBindingsOn(completeLayoutBinding);

    }

}
