/*
 * Declares a folder-scan screen's views: two icons, a header LinearLayout, two containers, a file
 * list and a title. A subclass passes them in once through the constructor. The accessors return
 * the same objects under the names the screens use; for example getIvBack() gives iconFirst and
 * getTvCleanNow() gives titleView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FolderScanBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout containerFirst;

  @NonNull
  public final RelativeLayout containerSecond;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView titleView;

  // The screens read these views under the names below.
  public ImageView getIvBack() { return iconFirst; }
  public TextView getTvCleanNow() { return titleView; }
  /**
   * getRlContainerScan() returns containerSecond and getRlContainerList() returns containerFirst,
   * so swapping these fields changes which container a screen receives.
   */
  public RelativeLayout getRlContainerScan() { return containerSecond; }
  public RelativeLayout getRlContainerList() { return containerFirst; }
  public LinearLayout getLlContainerAds() { return headerLayout; }

  public FolderScanBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconFirst, android.widget.ImageView iconSecond,
      android.widget.ImageView iconThird, android.widget.LinearLayout headerLayout,
      android.widget.RelativeLayout containerFirst, android.widget.RelativeLayout containerSecond,
      android.widget.RelativeLayout containerThird,
      androidx.recyclerview.widget.RecyclerView listView, android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.headerLayout = headerLayout;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    // The constructor's listView argument is kept as fileList; each field here is final and
    // assigned only in this constructor.
    this.fileList = listView;
    this.titleView = titleView;
  }
}
