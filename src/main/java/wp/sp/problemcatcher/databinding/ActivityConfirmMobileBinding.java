/*
 * Declares the view fields and view-model slot for the activity_confirm_mobile layout, plus the
 * static factories that create the binding. setViewModel is left abstract; a concrete subclass
 * holds the binding logic. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this same layout id, and the overloads differ only in parent,
 * attach flag and component.
 */
package wp.sp.problemcatcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import wp.sp.problemcatcher.R;
import wp.sp.problemcatcher.project.viewmodel.ConfirmMobileViewMidel;

public abstract class ActivityConfirmMobileBinding extends ViewDataBinding {
  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView ivLogin;

  @NonNull
  public final ImageView ivUserName;

  @NonNull
  public final LinearLayout lyUserName;

  @NonNull
  public final ImageView tvLogin;

  /**
   * Protected so the subclass setter can store the model and mark the binding dirty; getViewModel
   * reads it back.
   */
  @Bindable
  protected ConfirmMobileViewMidel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks, and it goes straight to
   * ViewDataBinding.
   */
  protected ActivityConfirmMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etUserName, TextView ivLogin, ImageView ivUserName, LinearLayout lyUserName,
      ImageView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUserName = etUserName;
    this.ivLogin = ivLogin;
    this.ivUserName = ivUserName;
    this.lyUserName = lyUserName;
    this.tvLogin = tvLogin;
  }

  /**
   * The implementation must also request a rebind so the new model's values reach the views.
   */
  public abstract void setViewModel(@Nullable ConfirmMobileViewMidel viewModel);

  @Nullable
  public ConfirmMobileViewMidel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConfirmMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply the process-wide default component and defer to the
    // deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmMobileBinding>inflateInternal(inflater, R.layout.activity_confirm_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated unattached, so no parent layout params are applied to
    // it.
    return ViewDataBinding.<ActivityConfirmMobileBinding>inflateInternal(inflater, R.layout.activity_confirm_mobile, null, false, component);
  }

  public static ActivityConfirmMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of activity_confirm_mobile, since the result is cast to this
    // binding type.
    return (ActivityConfirmMobileBinding)bind(component, view, R.layout.activity_confirm_mobile);
  }
}
