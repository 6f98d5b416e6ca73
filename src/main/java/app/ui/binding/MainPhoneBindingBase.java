/*
 * Abstract binding base that holds four views of the main-phone layout in final fields, each set
 * once by the constructor. MainPhoneBinding supplies the views by slot, and the getters expose
 * them under the names the screens use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MainPhoneBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView mainIcon;
    @NonNull
    public final ImageView animatedIcon;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final LinearLayout container;

    // The screens read these views under the names below.
    public ImageView getIvIcon() { return appIcon; }
    /**
     * getIvIcon returns appIcon, which comes from img_icon_app (slot 3), not from the main icon.
     */
    public ImageView getIcMainPhone() { return mainIcon; }
    public ImageView getIcAnimMainPhone() { return animatedIcon; }
    public LinearLayout getLlContainerAds() { return container; }

    /**
     * Parameter order is mainIcon, animatedIcon, appIcon, container, and MainPhoneBinding passes
     * slots 1, 2, 3, 4 in that order.
     */
    public MainPhoneBindingBase(Object component, View root, int localFieldCount, ImageView mainIcon, ImageView animatedIcon, ImageView appIcon, LinearLayout container) {
        super(component, root, localFieldCount);
        this.mainIcon = mainIcon;
        this.animatedIcon = animatedIcon;
        this.appIcon = appIcon;
        this.container = container;
    }
}
