/*
 * Defines the common shape of an app row binding: three final view references set once by the
 * constructor, plus an AppModel field that a concrete subclass assigns in setModel and getModel
 * reads back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.phonecleaner.models.AppModel;

public abstract class AppItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @Bindable
  public AppModel mModel;

  public AppItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView appIcon, android.widget.ImageView iconView,
      android.widget.TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  @Nullable
  public AppModel getModel() {
    return mModel;
  }

  /**
   * An implementation stores the model and marks the binding dirty so the views are refreshed on
   * the next pass.
   */
  public abstract void setModel(@Nullable AppModel model);
}
