/*
 * Exposes the single RelativeLayout of layout_empty, which the subclass passes in. Other bindings
 * hold it as an included child.
 */
package wp.sp.problemcatcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutEmptyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relEmpty;

  protected LayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relEmpty = relEmpty;
  }
}
