/*
 * Exposes the title TextView of the toolbar layout. The subclass passes it in after mapping the
 * inflated view, and including layouts hold this binding as a child.
 */
package wp.sp.problemcatcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityToobarBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  protected ActivityToobarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }
}
