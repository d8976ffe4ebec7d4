/*
 * Holds the views of the change-password screen together with the bound UpDatePwdViewModel: two
 * EditTexts, two TextViews, the commit button and an included toolbar binding. The subclass fills
 * the view fields once through the constructor and implements setViewModel. getViewModel returns
 * whatever was last stored in mViewModel, possibly null.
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

import wp.sp.problemcatcher.project.login.viewmodel.UpDatePwdViewModel;

public abstract class ActivityUpdatePwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final TextView ivConfirmEyes;

  @NonNull
  public final TextView ivNewEyes;

  @NonNull
  public final ActivityToobarBinding titlebar;

  @Bindable
  protected UpDatePwdViewModel mViewModel;

  protected ActivityUpdatePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, EditText etConfirmPwd, EditText etNewPwd, TextView ivConfirmEyes,
      TextView ivNewEyes, ActivityToobarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etConfirmPwd = etConfirmPwd;
    this.etNewPwd = etNewPwd;
    this.ivConfirmEyes = ivConfirmEyes;
    this.ivNewEyes = ivNewEyes;
    this.titlebar = titlebar;
    // The toolbar is registered as a child binding of this layout.
    setContainedBinding(this.titlebar);
  }

  public abstract void setViewModel(@Nullable UpDatePwdViewModel viewModel);

  @Nullable
  public UpDatePwdViewModel getViewModel() {
    return mViewModel;
  }
}
