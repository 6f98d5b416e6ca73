package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the temperature layout binding. It holds seven views, and the subclass chooses which
 * slot fills each one.
 */
public abstract class TemperatureBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvTemperature;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final ImageView ivThermometer;
    @NonNull
    public final ImageView ivWarning;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvCpuStatus;
    @NonNull
    public final ImageView ivCooler;

    /**
     * localFieldCount goes straight to ViewDataBinding. The subclass passes 0.
     */
    public TemperatureBindingBase(Object bindingComponent, View root, int localFieldCount, TextView primaryText,
                                  TextView secondaryText, ImageView primaryIcon, ImageView secondaryIcon,
                                  TextView tertiaryText, TextView quaternaryText, ImageView tertiaryIcon) {
        super(bindingComponent, root, localFieldCount);
        this.tvTemperature = primaryText;
        this.secondaryText = secondaryText;
        this.ivThermometer = primaryIcon;
        this.ivWarning = secondaryIcon;
        this.tvStatus = tertiaryText;
        this.tvCpuStatus = quaternaryText;
        this.ivCooler = tertiaryIcon;
    }
}
