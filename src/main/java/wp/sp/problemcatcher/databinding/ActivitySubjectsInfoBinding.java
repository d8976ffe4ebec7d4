/*
 * Declares typed access to a screen made of an included toolbar binding and a WebView. The
 * subclass passes in the mapped views through the protected constructor.
 */
package wp.sp.problemcatcher.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySubjectsInfoBinding extends ViewDataBinding {
  @NonNull
  public final ActivityToobarBinding titlebar;

  @NonNull
  public final WebView webView;

  protected ActivitySubjectsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityToobarBinding titlebar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebar = titlebar;
    // Registering the toolbar as a contained binding makes it a child of this binding.
    setContainedBinding(this.titlebar);
    this.webView = webView;
  }
}
