/*
 * Binds the splash layout, which has one id-mapped view. mapBindings returns a two-slot array,
 * with the root in slot 0 and iv_logo_splash in slot 1, and the logo goes to SplashBaseBinding.
 * The dirty flag only marks a pending rebind: invalidateAll sets it and executeBindings clears it.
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

public class SplashBinding extends SplashBaseBinding {



    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.iv_logo_splash, 1);
    }

    public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked; the root in slot 0
        // stays in this class.
        super(bindingComponent, view, 0,  (ImageView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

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


    /**
     * There is nothing to apply, so a rebind pass only marks the binding clean.
     */
    @Override
    public void executeBindings() {
        
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

}
