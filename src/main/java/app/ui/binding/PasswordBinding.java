/*
 * Holds final references to a PatternLockView and two text views of the layout that AppListBinding
 * embeds as a nested binding. The getters re-expose the pattern view and the first text view under
 * other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.andrognito.patternlockview.PatternLockView;

public abstract class PasswordBinding extends ViewDataBinding {
  @NonNull
  public final PatternLockView patterLockView;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordAgain;

  // The screens read these views under the names below.
  public PatternLockView getPatternLockView() { return patterLockView; }
  public TextView getMPasswordText() { return tvPassword; }

  public PasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PatternLockView patterLockView, TextView tvPassword, TextView tvPasswordAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.patterLockView = patterLockView;
    this.tvPassword = tvPassword;
    this.tvPasswordAgain = tvPasswordAgain;
  }
}
