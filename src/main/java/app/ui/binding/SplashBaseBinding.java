/*
 * Holds the splash screen's logo image in a final field that a subclass sets once, after
 * ViewDataBinding receives the binding component, root and field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {

	@NonNull
	public final ImageView logoImage;

	public SplashBaseBinding(Object bindingComponent, View view, int localFieldCount, ImageView logoImage) {
		super(bindingComponent, view, localFieldCount);

		this.logoImage = logoImage;
	}


}
