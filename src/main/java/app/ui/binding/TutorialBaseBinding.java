/*
 * Holds the tutorial screen's next and skip buttons, its root layout and a ViewPager2, as final
 * fields set once by a subclass. Unlike the other base bindings here, this class stores the root
 * layout, so its subclass uses this field instead of keeping a root of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class TutorialBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final TextView skipButton;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ViewPager2 tutorialPager;

    // The screens read these views under the names below.
    public ImageView getBtnNext() { return nextButton; }

    public TutorialBaseBinding(Object bindingComponent, View view, int localFieldCount, ImageView nextButton,
                                  TextView skipButton, RelativeLayout buttonContainer, RelativeLayout rootLayout,
                                  ViewPager2 tutorialPager) {
        super(bindingComponent, view, localFieldCount);

        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.rootLayout = rootLayout;
        this.tutorialPager = tutorialPager;
    }


}
