/*
 * Base constructor for a file row binding; it takes the row's six widgets alongside the component,
 * root and local field count that it passes up to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FileItemBaseBinding extends ViewDataBinding {
  public FileItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSelectFile, android.widget.ImageView ivThumbFile,
      android.widget.RelativeLayout rlItem, android.widget.TextView tvNameFile,
      android.widget.TextView tvPathFile, android.widget.TextView tvSizeFile) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
