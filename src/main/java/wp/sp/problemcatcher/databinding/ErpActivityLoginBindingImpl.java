/*
 * Binds the login layout to a LoginViewModel in both directions. Each rebind pass copies the
 * userName and password LiveData values into the two EditTexts, and text watchers write typed text
 * back through setValue. Clicks on ivEyes, btnLogin and tvForgetPwd reach _internalCallbackOnClick
 * with ids 1, 2 and 3. State is one dirty mask: 0x1 marks userName, 0x2 password, 0x4 a new view
 * model and 0x8 a full invalidation. onFieldChange, setViewModel and invalidateAll set the bits,
 * and executeBindings consumes them.
 */
package wp.sp.problemcatcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import wp.sp.problemcatcher.BR;
import wp.sp.problemcatcher.generated.callback.OnClickListener;
import wp.sp.problemcatcher.project.login.viewmodel.LoginViewModel;

public class ErpActivityLoginBindingImpl extends ErpActivityLoginBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both tables are null because nothing is included. Every view, the root among them, is
    // located by its tag into a six-slot array.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  // Inverse Binding Event Handlers
  private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
    // Fires on every text change of etPassword. When no view model or no password LiveData is set,
    // the text is not stored anywhere.
    @Override
    public void onChange() {
      // Inverse of viewModel.password.getValue()
      //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
      // localize variables for thread safety
      LoginViewModel viewModel = mViewModel;

      if ((viewModel) != (null) && (viewModel.password) != (null)) {

        // Setting the LiveData makes it notify this binding, which sets bit 0x2 and schedules a
        // pass that hands the same text back to setText.
        viewModel.password.setValue(((String) (callbackArg_0)));
      }
    }
  };
  private InverseBindingListener etUserNameandroidTextAttrChanged = new InverseBindingListener() {
    // Counterpart for etUserName and viewModel.userName; a change there sets bit 0x1.
    @Override
    public void onChange() {
      // Inverse of viewModel.userName.getValue()
      //         is viewModel.userName.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etUserName);
      // localize variables for thread safety
      LoginViewModel viewModel = mViewModel;

      if ((viewModel) != (null) && (viewModel.userName) != (null)) {

        viewModel.userName.setValue(((String) (callbackArg_0)));
      }
    }
  };

  public ErpActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot indices: 0 is the root, 1 etUserName, 2 etPassword, 3 ivEyes, 4 btnLogin and 5
    // tvForgetPwd.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ErpActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields: slot 0 is userName and slot 1 is password. These are the same numbers
    // used in updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (Button) bindings[4]
        , (EditText) bindings[2]
        , (EditText) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        );
    this.btnLogin.setTag(null);
    this.etPassword.setTag(null);
    this.etUserName.setTag(null);
    this.ivEyes.setTag(null);
    this.tvForgetPwd.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // The ids passed here are the sourceId values that _internalCallbackOnClick switches on.
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 belongs to both 0xd and 0xe, so one full invalidation rereads both fields and
        // also reattaches every listener.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.viewModel is refused with false.
    if (BR.viewModel == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 0x4 makes the next pass re-read both LiveData fields from the new view model and move
      // the observers to them.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The casts hold because slots 0 and 1 are only ever registered with the view model's
        // MutableLiveData<String> fields.
        return onChangeViewModelUserName((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUserName(MutableLiveData<String> ViewModelUserName, int fieldId) {
    // Only the whole-value change id BR._all marks bit 0x1 and returns true, which asks the
    // runtime to rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the mask in one locked step keeps changes made from another thread for
      // the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    LoginViewModel viewModel = mViewModel;
    String viewModelUserNameGetValue = null;
    MutableLiveData<String> viewModelUserName = null;
    String viewModelPasswordGetValue = null;
    MutableLiveData<String> viewModelPassword = null;

    // Example: a userName update leaves only 0x1 set, so this block runs, the 0xe block does not,
    // and only etUserName is rewritten.
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
            // read viewModel.userName
            viewModelUserName = viewModel.userName;
        }
        // This is called even when the field is null, so a removed view model stops being
        // observed.
        updateLiveDataRegistration(0, viewModelUserName);

        if (viewModelUserName != null) {
            // read viewModel.userName.getValue()
            viewModelUserNameGetValue = viewModelUserName.getValue();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
            // read viewModel.password
            viewModelPassword = viewModel.password;
        }
        updateLiveDataRegistration(1, viewModelPassword);

        if (viewModelPassword != null) {
            // read viewModel.password.getValue()
            viewModelPasswordGetValue = viewModelPassword.getValue();
        }
    }
    // Listener attachment depends on 0x8 alone because the handlers read mViewModel when they fire
    // rather than capturing it here.
    if ((dirtyFlags & 0x8L) != 0) {

        this.btnLogin.setOnClickListener(mCallback2);
        TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.etUserName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUserNameandroidTextAttrChanged);
        this.ivEyes.setOnClickListener(mCallback1);
        this.tvForgetPwd.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // When the view model or its value is null, null is handed to setText.
        TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.etUserName, viewModelUserNameGetValue);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    LoginViewModel viewModel = mViewModel;
    // A click before setViewModel does nothing.
    if ((viewModel) == (null)) {
      return;
    }
    switch(sourceId) {
        case 1: {
            viewModel.onAccordingPwd();
            break;
        }
        case 2: {
            // The login and forgot-password handlers receive the clicked view, while the case 1
            // handler takes no argument.
            viewModel.jumpToLogin(callbackArg_0);
            break;
        }
        case 3: {
            viewModel.onForgetPwd(callbackArg_0);
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.userName
      flag 1 (0x2L): viewModel.password
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
