/*
 * Base constructor for a folder row binding; it takes the header, icons, size and title texts and
 * a nested RecyclerView, passing only the component, root and local field count up to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FolderItemBaseBinding extends ViewDataBinding {
  public FolderItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivArrow, android.widget.ImageView ivIcon,
      android.widget.ImageView ivSelect, android.widget.RelativeLayout rlHeader,
      androidx.recyclerview.widget.RecyclerView rvFile, android.widget.TextView tvSize,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
