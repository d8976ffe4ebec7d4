/*
 * Declares the view fields and view-model slot for the activity_forget_pwd layout, plus the static
 * factories that create the binding. setViewModel is left abstract; a concrete subclass holds the
 * binding logic. The layout includes a title bar, whose own binding is kept in titlebar and
 * registered as a contained binding. Every factory ends in ViewDataBinding's inflateInternal or
 * bind with the activity_forget_pwd id.
 */
package wp.sp.problemcatcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import wp.sp.problemcatcher.R;
import wp.sp.problemcatcher.project.login.viewmodel.ForgetPwdViewModel;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etGraphicCode;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etYzm;

  @NonNull
  public final ImageView ivGraphicCode;

  @NonNull
  public final RelativeLayout layoutGraphicCode;

  @NonNull
  public final RelativeLayout layoutNum;

  @NonNull
  public final RelativeLayout layoutYzm;

  /**
   * The binding of the included title bar layout, not a plain View, so its own fields are reached
   * through it.
   */
  @NonNull
  public final ActivityToobarBinding titlebar;

  @NonNull
  public final TextView tvNumMsg;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvYzmMsg;

  /**
   * Protected so the subclass setter can store the model and mark the binding dirty; getViewModel
   * reads it back.
   */
  @Bindable
  protected ForgetPwdViewModel mViewModel;

  /**
   * Views arrive in this fixed parameter order, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etGraphicCode, EditText etNum, EditText etYzm,
      ImageView ivGraphicCode, RelativeLayout layoutGraphicCode, RelativeLayout layoutNum,
      RelativeLayout layoutYzm, ActivityToobarBinding titlebar, TextView tvNumMsg, TextView tvSend,
      TextView tvYzmMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etGraphicCode = etGraphicCode;
    this.etNum = etNum;
    this.etYzm = etYzm;
    this.ivGraphicCode = ivGraphicCode;
    this.layoutGraphicCode = layoutGraphicCode;
    this.layoutNum = layoutNum;
    this.layoutYzm = layoutYzm;
    this.titlebar = titlebar;
    // Links the included binding to this one, so the title bar is rebound as part of this
    // binding's passes rather than on its own.
    setContainedBinding(this.titlebar);
    this.tvNumMsg = tvNumMsg;
    this.tvSend = tvSend;
    this.tvYzmMsg = tvYzmMsg;
  }

  /**
   * The implementation must also request a rebind so the new model's values reach the views.
   */
  public abstract void setViewModel(@Nullable ForgetPwdViewModel viewModel);

  @Nullable
  public ForgetPwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply the default component and defer to the deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is returned unattached, and the caller adds it to a view tree.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of activity_forget_pwd, since the result is cast to this binding
    // type.
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
