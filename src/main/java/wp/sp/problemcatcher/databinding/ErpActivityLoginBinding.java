/*
 * Holds the views of the login screen together with the bound LoginViewModel: user name and
 * password EditTexts, the login button and two TextViews. The subclass assigns the views once
 * through the constructor and implements setViewModel. getViewModel returns whatever was last
 * stored in mViewModel, possibly null.
 */
package wp.sp.problemcatcher.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import wp.sp.problemcatcher.project.login.viewmodel.LoginViewModel;

public abstract class ErpActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView ivEyes;

  @NonNull
  public final TextView tvForgetPwd;

  @Bindable
  protected LoginViewModel mViewModel;

  protected ErpActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText etPassword, EditText etUserName, TextView ivEyes,
      TextView tvForgetPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.ivEyes = ivEyes;
    this.tvForgetPwd = tvForgetPwd;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
