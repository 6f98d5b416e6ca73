/*
 * Abstract binding base for the pattern lock layout. A subclass passes in all the mapped views,
 * and the constructor keeps only one of them, as contentLayout, for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.andrognito.patternlockview.PatternLockView;

public abstract class PatternLockBaseBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Only mainLayout is kept, as contentLayout. All other arguments, including patternLockView,
     * are accepted but not stored.
     */
    public PatternLockBaseBinding(Object bindingComponent, View view, int localFieldCount, ImageView backButton,
                                 LinearLayout toolbarLayout, PatternLockView patternLockView,
                                 RelativeLayout mainLayout, RelativeLayout bottomLayout, TextView passwordText,
                                 TextView hintText) {
        // The three leading arguments go to ViewDataBinding unchanged; contentLayout is assigned
        // after that call.
        super(bindingComponent, view, localFieldCount);

        this.contentLayout = mainLayout;

    }



}
