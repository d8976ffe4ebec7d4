/*
 * Connects the change-password layout to an UpDatePwdViewModel in both directions. executeBindings
 * reads the newPwd and confirmPwd LiveData and writes their values into the two EditTexts, while
 * text watchers push typed text back with setValue. Three click callbacks route through
 * _internalCallbackOnClick to the view model. A four-bit dirty mask ties this together: LiveData
 * changes set bits 0x1 and 0x2 via onFieldChange, setViewModel sets 0x4, and invalidateAll sets
 * 0x8. Each rebind pass copies and clears the mask under the lock before acting on it.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import wp.sp.problemcatcher.BR;
import wp.sp.problemcatcher.R;
import wp.sp.problemcatcher.generated.callback.OnClickListener;
import wp.sp.problemcatcher.project.login.viewmodel.UpDatePwdViewModel;

public class ActivityUpdatePwdBindingImpl extends ActivityUpdatePwdBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: the root is slot 0, the five tagged views are slots 1 to 5 and the toolbar
    // include is slot 6. sViewsWithIds is null because every view is reached by its tag.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"activity_toobar"},
        new int[] {6},
        new int[] {R.layout.activity_toobar});
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback5;
  @Nullable
  private final View.OnClickListener mCallback6;
  // Inverse Binding Event Handlers
  private InverseBindingListener etConfirmPwdandroidTextAttrChanged = new InverseBindingListener() {
    // Runs on each text change of etConfirmPwd. The write is skipped when either the view model or
    // its confirmPwd is null, so text typed before setViewModel is not kept.
    @Override
    public void onChange() {
      // Inverse of viewModel.confirmPwd.getValue()
      //         is viewModel.confirmPwd.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etConfirmPwd);
      // localize variables for thread safety
      UpDatePwdViewModel viewModel = mViewModel;

      if ((viewModel) != (null) && (viewModel.confirmPwd) != (null)) {

        // setValue makes the LiveData notify this binding, which sets flag 0x2. The rebind this
        // causes passes the same text back to TextViewBindingAdapter.setText.
        viewModel.confirmPwd.setValue(((String) (callbackArg_0)));
      }
    }
  };
  private InverseBindingListener etNewPwdandroidTextAttrChanged = new InverseBindingListener() {
    // Counterpart for etNewPwd and viewModel.newPwd; a change there sets flag 0x1.
    @Override
    public void onChange() {
      // Inverse of viewModel.newPwd.getValue()
      //         is viewModel.newPwd.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etNewPwd);
      // localize variables for thread safety
      UpDatePwdViewModel viewModel = mViewModel;

      if ((viewModel) != (null) && (viewModel.newPwd) != (null)) {

        viewModel.newPwd.setValue(((String) (callbackArg_0)));
      }
    }
  };

  public ActivityUpdatePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityUpdatePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2: slot 0 observes newPwd and slot 1 observes confirmPwd. These match the
    // ids used by updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (Button) bindings[5]
        , (EditText) bindings[3]
        , (EditText) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (ActivityToobarBinding) bindings[6]
        );
    // Tags set by the layout are cleared once the views have been mapped.
    this.btnCommit.setTag(null);
    this.etConfirmPwd.setTag(null);
    this.etNewPwd.setTag(null);
    this.ivConfirmEyes.setTag(null);
    this.ivNewEyes.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new OnClickListener(this, 1);
    // Source ids 1 to 3 pick the case in _internalCallbackOnClick. executeBindings attaches id 1
    // to ivNewEyes, id 2 to ivConfirmEyes and id 3 to btnCommit.
    mCallback5 = new OnClickListener(this, 2);
    mCallback6 = new OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 alone is enough here. The masks 0xd and 0xe both contain it, so a full
        // invalidation rereads both LiveData fields and also reattaches the listeners.
        mDirtyFlags = 0x8L;
    }
    // The toolbar is invalidated too, so hasPendingBindings stays true until its pass has also
    // run.
    titlebar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titlebar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted. Any other id returns false, so the caller can tell the value
    // was not consumed.
    if (BR.viewModel == variableId) {
      setViewModel((UpDatePwdViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable UpDatePwdViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is part of both read masks, so a new view model makes the next pass re-read and
      // re-register both LiveData fields.
      mDirtyFlags |= 0x4L;
    }
    // Observers of this binding learn of the variable change, and requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titlebar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The casts hold because only MutableLiveData<String> fields of the view model are
        // registered in slots 0 and 1.
        return onChangeViewModelNewPwd((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelConfirmPwd((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNewPwd(MutableLiveData<String> ViewModelNewPwd, int fieldId) {
    // LiveData changes arrive with BR._all. Only then is bit 0x1 set and true returned, which
    // makes the runtime schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelConfirmPwd(MutableLiveData<String> ViewModelConfirmPwd, int fieldId) {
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
      // Copying and then zeroing the mask inside the lock means bits set by changes during this
      // pass stay for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    UpDatePwdViewModel viewModel = mViewModel;
    String viewModelNewPwdGetValue = null;
    MutableLiveData<String> viewModelNewPwd = null;
    String viewModelConfirmPwdGetValue = null;
    MutableLiveData<String> viewModelConfirmPwd = null;

    // 0xd is 0x1, 0x4 and 0x8 together, so newPwd is reread when it changed, when the view model
    // changed, or on full invalidation. For example, after setViewModel alone the mask is 0x4, so
    // this block and the 0xe block both run.
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
            // read viewModel.newPwd
            viewModelNewPwd = viewModel.newPwd;
        }
        // Registration runs even with a null field, so moving to a null view model drops the
        // observation of the old LiveData.
        updateLiveDataRegistration(0, viewModelNewPwd);

        if (viewModelNewPwd != null) {
            // read viewModel.newPwd.getValue()
            viewModelNewPwdGetValue = viewModelNewPwd.getValue();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
            // read viewModel.confirmPwd
            viewModelConfirmPwd = viewModel.confirmPwd;
        }
        updateLiveDataRegistration(1, viewModelConfirmPwd);

        if (viewModelConfirmPwd != null) {
            // read viewModel.confirmPwd.getValue()
            viewModelConfirmPwdGetValue = viewModelConfirmPwd.getValue();
        }
    }
    // Listeners and watchers are attached only on full invalidation. They read mViewModel when
    // they fire, so a new view model needs no reattaching.
    if ((dirtyFlags & 0x8L) != 0) {

        this.btnCommit.setOnClickListener(mCallback6);
        TextViewBindingAdapter.setTextWatcher(this.etConfirmPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etConfirmPwdandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.etNewPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNewPwdandroidTextAttrChanged);
        this.ivConfirmEyes.setOnClickListener(mCallback5);
        this.ivNewEyes.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // A null view model or a null LiveData value leaves viewModelConfirmPwdGetValue null, and
        // it is passed on as is.
        TextViewBindingAdapter.setText(this.etConfirmPwd, viewModelConfirmPwdGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.etNewPwd, viewModelNewPwdGetValue);
    }
    // The included toolbar's pending bindings run at the end of every pass.
    executeBindingsOn(titlebar);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    UpDatePwdViewModel viewModel = mViewModel;
    // Clicks that arrive before a view model is set are ignored.
    if ((viewModel) == (null)) {
      return;
    }
    switch(sourceId) {
        case 1: {
            viewModel.onAccordingPwd();
            break;
        }
        case 2: {
            viewModel.onAccordingConfirmPwd();
            break;
        }
        case 3: {
            // Only the commit handler receives the clicked view.
            viewModel.onPwdCommit(callbackArg_0);
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.newPwd
      flag 1 (0x2L): viewModel.confirmPwd
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
