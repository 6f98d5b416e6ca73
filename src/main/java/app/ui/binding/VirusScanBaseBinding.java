package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the back icon, two bindings of included layouts, and two containers.
 */
public abstract class VirusScanBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ResultBaseBinding layoutComplete;
    @NonNull
    public final HomeMenuBinding layoutVirus;
    @NonNull
    public final RelativeLayout innerLayout;
    @NonNull
    public final RelativeLayout outerLayout;

    /**
     * menuLayout and toolbarLayout are accepted but not stored.
     */
    public VirusScanBaseBinding(Object bindingComponent, View view, int localFieldCount, ImageView backButton,
                                   ResultBaseBinding layoutComplete, HomeMenuBinding layoutVirus,
                                   RelativeLayout menuLayout, RelativeLayout innerLayout,
                                   RelativeLayout outerLayout, RelativeLayout toolbarLayout) {
        super(bindingComponent, view, localFieldCount);

        this.ivBack = backButton;
        this.layoutComplete = layoutComplete;
        this.layoutVirus = layoutVirus;
        this.innerLayout = innerLayout;
        this.outerLayout = outerLayout;
    }

}
