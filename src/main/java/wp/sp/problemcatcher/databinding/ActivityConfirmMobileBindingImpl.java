/*
 * Implements the confirm-mobile binding: it keeps the view model's userName LiveData and the
 * EditText in two-way sync and routes clicks on ivLogin to the view model's onConfirm. State is a
 * dirty-flag bitmask: setters and LiveData change callbacks set bits and request a rebind, and
 * executeBindings later reads and clears the mask and refreshes only what the bits cover. Typing
 * in the field flows back through an inverse listener into userName, whose change sets a bit and
 * schedules the next rebind.
 */
package wp.sp.problemcatcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import wp.sp.problemcatcher.R;
import wp.sp.problemcatcher.generated.callback.OnClickListener;
import wp.sp.problemcatcher.project.viewmodel.ConfirmMobileViewMidel;

public class ActivityConfirmMobileBindingImpl extends ActivityConfirmMobileBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have ids but no binding expressions get slots 3 to 5; slots 0 to 2 are the views
    // the layout tags for binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_login, 3);
    sViewsWithIds.put(R.id.ly_userName, 4);
    sViewsWithIds.put(R.id.iv_userName, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback3;
  // Inverse Binding Event Handlers
  private InverseBindingListener etUserNameandroidTextAttrChanged = new InverseBindingListener() {
    // Runs on each text change in etUserName; if the view model or its userName is null, the typed
    // text is dropped.
    @Override
    public void onChange() {
      // Inverse of viewModel.userName.getValue()
      //         is viewModel.userName.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etUserName);
      // localize variables for thread safety
      ConfirmMobileViewMidel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.userName != null
      boolean viewModelUserNameJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelUserNameJavaLangObjectNull = (viewModel.userName) != (null);
        if (viewModelUserNameJavaLangObjectNull) {

          viewModel.userName.setValue(((String) (callbackArg_0)));
        }
      }
    }
  };

  public ActivityConfirmMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the number of binding slots, matching indexes 0 to 5 cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityConfirmMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the count of observed local fields: the userName LiveData, tracked as field 0.
    super(bindingComponent, root, 1
        , (EditText) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[3]
        );
    this.etUserName.setTag(null);
    this.ivLogin.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 1);
    // Sets flag 0x4, the only flag that wires listeners, so they attach once at construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Any other variable id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((ConfirmMobileViewMidel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ConfirmMobileViewMidel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 0x2 marks a new model; for example a mask of 0x2 passes the 0x7 test in
      // executeBindings, so the text is rebound, but fails the 0x4 test, so listeners are not
      // attached again.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUserName((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUserName(MutableLiveData<String> ViewModelUserName, int fieldId) {
    // Only a whole-object change counts, and LiveData reports with BR._all, so any new userName
    // value sets flag 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock, so flags set while binding runs stay set
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    ConfirmMobileViewMidel viewModel = mViewModel;
    // viewModel.userName.getValue()
    String viewModelUserNameGetValue = null;
    // viewModel.userName
    MutableLiveData<String> viewModelUserName = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // read viewModel.userName
            viewModelUserName = viewModel.userName;
        }
        // This is called even when userName is null, so the observer on a previous model's
        // LiveData is dropped.
        updateLiveDataRegistration(0, viewModelUserName);

        if (viewModelUserName != null) {
            // read viewModel.userName.getValue()
            viewModelUserNameGetValue = viewModelUserName.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Typing sets userName, which leads back here; the adapter skips the write when the text
        // already matches, which avoids an endless loop between the field and the LiveData.
        TextViewBindingAdapter.setText(this.etUserName, viewModelUserNameGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.etUserName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUserNameandroidTextAttrChanged);
        this.ivLogin.setOnClickListener(mCallback3);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    ConfirmMobileViewMidel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // With no view model the click does nothing.
    if (viewModelJavaLangObjectNull) {

      viewModel.onConfirm();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.userName
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
