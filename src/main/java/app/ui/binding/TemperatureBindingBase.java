/*
 * Abstract binding base that holds seven views of the temperature layout in final fields, each set
 * once by the constructor. TemperatureBinding supplies the views in constructor-parameter order.
 * The getters give each field the name the screens use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TemperatureBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final ImageView primaryIcon;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final TextView quaternaryText;
    @NonNull
    public final ImageView tertiaryIcon;

    // The screens read these views under the names below.
    public TextView getTvTemperature() { return primaryText; }
    /**
     * getTvTemperature and getTvStatus return the views that TemperatureBinding takes from
     * batterytemp and showmain.
     */
    public ImageView getIvThermometer() { return primaryIcon; }
    public ImageView getIvWarning() { return secondaryIcon; }
    public TextView getTvStatus() { return tertiaryText; }
    public TextView getTvCpuStatus() { return quaternaryText; }
    public ImageView getIvCooler() { return tertiaryIcon; }
    /**
     * getCoolbutton returns secondaryText, which holds the coolbutton view. The getters are not in
     * field order, so check this pairing before renaming anything.
     */
    public TextView getCoolbutton() { return secondaryText; }

    /**
     * Parameter order matters: TemperatureBinding passes slots 7, 6, 2, 3, 4, 5, 1 in this order.
     * Swapping two parameters of the same type still compiles but swaps the views.
     */
    public TemperatureBindingBase(Object bindingComponent, View root, int localFieldCount, TextView primaryText,
                                  TextView secondaryText, ImageView primaryIcon, ImageView secondaryIcon,
                                  TextView tertiaryText, TextView quaternaryText, ImageView tertiaryIcon) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.tertiaryIcon = tertiaryIcon;
    }
}
