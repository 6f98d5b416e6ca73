/*
 * Binds the tutorial layout: mapBindings fills a five-slot array with the root and the four views
 * listed in viewIds. The private constructor passes all of them, root included, to
 * TutorialBaseBinding. A dirty flag, set by invalidateAll and cleared by executeBindings, marks a
 * pending rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.melbeto.phonecleaner.R;

public class TutorialBinding extends TutorialBaseBinding {


    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.vp_tutorial, 1);
        viewIds.put(R.id.ll_button, 2);
        viewIds.put(R.id.btn_skip, 3);
        viewIds.put(R.id.btn_next, 4);
    }

    public TutorialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIds));
    }

    private TutorialBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 4, 3 and 2 fill the next button, the skip button and the button row; slot 0 goes
        // in as rootLayout and slot 1 as the pager.
        super(bindingComponent, view, 0, (ImageView) bindings[4], (TextView) bindings[3],
                (RelativeLayout) bindings[2], (RelativeLayout) bindings[0], (ViewPager2) bindings[1]);

        // Uses the base class's rootLayout, already assigned by the super call, to clear the
        // root's layout tag.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Any nonzero value counts as pending, so 2 works the same as the 1 used by the other
            // bindings.
            dirtyFlags = 2;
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
