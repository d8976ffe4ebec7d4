/*
 * Binds the activity_forget_pwd layout to a ForgetPwdViewModel in both directions. Five LiveData
 * values are pushed into three EditTexts and into tvSend's text and enabled state, while
 * TextWatchers write typed text back into mobile, graphics and verification_code. Changes arrive
 * through onFieldChange, which sets one bit per LiveData in mDirtyFlags. executeBindings then
 * reads and resets the flags under the lock and updates only the views whose own bit, or the
 * viewModel or first-pass bit, is set. Clicks on tvSend and btnSubmit come back through
 * _internalCallbackOnClick as source ids 1 and 2, and the included titlebar binding is
 * invalidated, checked and executed alongside this one.
 */
package wp.sp.problemcatcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import wp.sp.problemcatcher.project.login.viewmodel.ForgetPwdViewModel;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 13 slots: the root at 0, tagged views at 1 to 5, the included titlebar at 6, and the views
    // with ids at 7 to 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The activity_toobar include sits inside the root at slot 6 and is bound by its own
    // ActivityToobarBinding.
    sIncludes.setIncludes(0,
        new String[] {"activity_toobar"},
        new int[] {6},
        new int[] {R.layout.activity_toobar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_num, 7);
    sViewsWithIds.put(R.id.tv_num_msg, 8);
    sViewsWithIds.put(R.id.layout_graphic_code, 9);
    sViewsWithIds.put(R.id.iv_graphic_code, 10);
    sViewsWithIds.put(R.id.layout_yzm, 11);
    sViewsWithIds.put(R.id.tv_yzm_msg, 12);
  }
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Built once in the constructor and attached in the first pass; each forwards its click to
   * _internalCallbackOnClick with its own source id.
   */
  @Nullable
  private final View.OnClickListener mCallback7;
  @Nullable
  private final View.OnClickListener mCallback8;
  // Inverse Binding Event Handlers
  private InverseBindingListener etNumandroidTextAttrChanged = new InverseBindingListener() {
    // Runs on each text change in etNum once the first pass has attached its TextWatcher, copying
    // the text into viewModel.mobile.
    @Override
    public void onChange() {
      // Inverse of viewModel.mobile.getValue()
      //         is viewModel.mobile.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etNum);
      // localize variables for thread safety
      ForgetPwdViewModel viewModel = mViewModel;

      // With no view model, or a null mobile LiveData, the typed text is dropped rather than
      // stored.
      if ((viewModel) != (null) && (viewModel.mobile) != (null)) {

        // Setting the value can trigger onChangeViewModelMobile and a rebind that writes the same
        // text back; TextViewBindingAdapter.setText leaves unchanged text alone, which ends the
        // round trip.
        viewModel.mobile.setValue(((String) (callbackArg_0)));
      }
    }
  };
  /**
   * Same pattern, from etGraphicCode into viewModel.graphics.
   */
  private InverseBindingListener etGraphicCodeandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.graphics.getValue()
      //         is viewModel.graphics.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etGraphicCode);
      // localize variables for thread safety
      ForgetPwdViewModel viewModel = mViewModel;

      if ((viewModel) != (null) && (viewModel.graphics) != (null)) {

        viewModel.graphics.setValue(((String) (callbackArg_0)));
      }
    }
  };
  /**
   * Same pattern, from etYzm into viewModel.verification_code.
   */
  private InverseBindingListener etYzmandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.verification_code.getValue()
      //         is viewModel.verification_code.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etYzm);
      // localize variables for thread safety
      ForgetPwdViewModel viewModel = mViewModel;

      if ((viewModel) != (null) && (viewModel.verification_code) != (null)) {

        viewModel.verification_code.setValue(((String) (callbackArg_0)));
      }
    }
  };

  public ActivityForgetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills the 13-slot array that the private
    // constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of LiveData local fields, ids 0 to 4 in onFieldChange.
    super(bindingComponent, root, 5
        , (Button) bindings[5]
        , (EditText) bindings[2]
        , (EditText) bindings[1]
        , (EditText) bindings[3]
        , (ImageView) bindings[10]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[11]
        , (ActivityToobarBinding) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[12]
        );
    // Tags used only to locate slots 1 to 5 are cleared once the views are found; setRootTag then
    // records this binding on the root.
    this.btnSubmit.setTag(null);
    this.etGraphicCode.setTag(null);
    this.etNum.setTag(null);
    this.etYzm.setTag(null);
    this.tvSend.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new OnClickListener(this, 1);
    mCallback8 = new OnClickListener(this, 2);
    // Field initializers have already set mDirtyFlags to all ones; invalidateAll replaces that
    // with just the first-pass bit 0x40. Since every mask in executeBindings includes 0x40, the
    // first pass writes all views and attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    // The included titlebar binding gets its own full pass too.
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
    // Only BR.viewModel (2) is accepted; any other id returns false, and a value of another type
    // fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((ForgetPwdViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ForgetPwdViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x20 is part of all five read masks, so a new view model re-reads and re-registers
      // every LiveData but leaves the 0x40 listener block alone.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // LiveData changes reach onFieldChange only after a lifecycle owner is set, so the titlebar
    // include gets the same owner.
    titlebar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the id given to updateLiveDataRegistration: 0 mobile, 1 graphics, 2
    // verification_code, 3 verification_text, 4 isEnable.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMobile((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelGraphics((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelVerificationCode((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangeViewModelVerificationText((MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeViewModelIsEnable((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMobile(MutableLiveData<String> ViewModelMobile, int fieldId) {
    // LiveData reports every change as BR._all; returning true after setting the bit tells the
    // base class to schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelGraphics(MutableLiveData<String> ViewModelGraphics, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVerificationCode(MutableLiveData<String> ViewModelVerificationCode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVerificationText(MutableLiveData<String> ViewModelVerificationText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsEnable(MutableLiveData<Boolean> ViewModelIsEnable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and zeroed under the lock, so a change that lands while views are being
    // updated sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    ForgetPwdViewModel viewModel = mViewModel;
    String viewModelMobileGetValue = null;
    MutableLiveData<String> viewModelMobile = null;
    String viewModelGraphicsGetValue = null;
    MutableLiveData<String> viewModelGraphics = null;
    String viewModelVerificationCodeGetValue = null;
    MutableLiveData<String> viewModelVerificationCode = null;
    String viewModelVerificationTextGetValue = null;
    MutableLiveData<String> viewModelVerificationText = null;
    Boolean viewModelIsEnableGetValue = null;
    MutableLiveData<Boolean> viewModelIsEnable = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnableGetValue = false;

    // 0x61 is mobile (0x1), viewModel (0x20) and first pass (0x40); the later blocks swap 0x1 for
    // 0x2, 0x4, 0x8 or 0x10.
    if ((dirtyFlags & 0x61L) != 0) {

        if (viewModel != null) {
            // read viewModel.mobile
            viewModelMobile = viewModel.mobile;
        }
        // Points local field 0 at the current LiveData, observing the new one and dropping any
        // previous one; null just drops it.
        updateLiveDataRegistration(0, viewModelMobile);

        if (viewModelMobile != null) {
            // read viewModel.mobile.getValue()
            viewModelMobileGetValue = viewModelMobile.getValue();
        }
    }
    if ((dirtyFlags & 0x62L) != 0) {

        if (viewModel != null) {
            // read viewModel.graphics
            viewModelGraphics = viewModel.graphics;
        }
        updateLiveDataRegistration(1, viewModelGraphics);

        if (viewModelGraphics != null) {
            // read viewModel.graphics.getValue()
            viewModelGraphicsGetValue = viewModelGraphics.getValue();
        }
    }
    if ((dirtyFlags & 0x64L) != 0) {

        if (viewModel != null) {
            // read viewModel.verification_code
            viewModelVerificationCode = viewModel.verification_code;
        }
        updateLiveDataRegistration(2, viewModelVerificationCode);

        if (viewModelVerificationCode != null) {
            // read viewModel.verification_code.getValue()
            viewModelVerificationCodeGetValue = viewModelVerificationCode.getValue();
        }
    }
    if ((dirtyFlags & 0x68L) != 0) {

        if (viewModel != null) {
            // read viewModel.verification_text
            viewModelVerificationText = viewModel.verification_text;
        }
        updateLiveDataRegistration(3, viewModelVerificationText);

        if (viewModelVerificationText != null) {
            // read viewModel.verification_text.getValue()
            viewModelVerificationTextGetValue = viewModelVerificationText.getValue();
        }
    }
    if ((dirtyFlags & 0x70L) != 0) {

        if (viewModel != null) {
            // read viewModel.isEnable
            viewModelIsEnable = viewModel.isEnable;
        }
        updateLiveDataRegistration(4, viewModelIsEnable);

        if (viewModelIsEnable != null) {
            // read viewModel.isEnable.getValue()
            viewModelIsEnableGetValue = viewModelIsEnable.getValue();
        }
    }
    // safeUnbox turns a null Boolean, from a missing view model, LiveData or value, into false, so
    // tvSend is disabled in that case.
    if ((dirtyFlags & 0x70L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnable.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnableGetValue = ViewDataBinding.safeUnbox(viewModelIsEnableGetValue);
    }
    // Only on the first pass: the click handlers and the three TextWatchers are attached once, not
    // on every view model change.
    if ((dirtyFlags & 0x40L) != 0) {

        this.btnSubmit.setOnClickListener(mCallback8);
        TextViewBindingAdapter.setTextWatcher(this.etGraphicCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etGraphicCodeandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.etNum, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNumandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.etYzm, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etYzmandroidTextAttrChanged);
        this.tvSend.setOnClickListener(mCallback7);
    }
    // Example: a new mobile value sets 0x1, and 0x61 & 0x1 is nonzero, so only etNum's text is
    // rewritten while the other four view updates are skipped.
    if ((dirtyFlags & 0x61L) != 0) {

        TextViewBindingAdapter.setText(this.etNum, viewModelMobileGetValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        TextViewBindingAdapter.setText(this.etGraphicCode, viewModelGraphicsGetValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        TextViewBindingAdapter.setText(this.etYzm, viewModelVerificationCodeGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        TextViewBindingAdapter.setText(this.tvSend, viewModelVerificationTextGetValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        this.tvSend.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnableGetValue);
    }
    // The include's own bindings run after this layout's views are set.
    executeBindingsOn(titlebar);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    ForgetPwdViewModel viewModel = mViewModel;
    // A click before a view model is set does nothing.
    if ((viewModel) == (null)) {
      return;
    }
    // Example: tapping btnSubmit fires mCallback8 with id 2, which calls excuteNext.
    switch(sourceId) {
        case 1: {
            viewModel.excuteVCode();
            break;
        }
        case 2: {
            viewModel.excuteNext();
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.mobile
      flag 1 (0x2L): viewModel.graphics
      flag 2 (0x4L): viewModel.verification_code
      flag 3 (0x8L): viewModel.verification_text
      flag 4 (0x10L): viewModel.isEnable
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
    flag mapping end*/
}
