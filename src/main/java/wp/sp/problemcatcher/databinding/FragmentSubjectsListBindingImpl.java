/*
 * Maps the subjects list layout into a four-slot array and hands the parts to the abstract parent.
 * The root FrameLayout is slot 0 and the layout_empty include is slot 1, while the refresh layout
 * and the RecyclerView are found by id into slots 2 and 3. There are no variables or observed
 * fields, so the single dirty bit only drives forwarding: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on includeEmpty.
 */
package wp.sp.problemcatcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import wp.sp.problemcatcher.R;

public class FragmentSubjectsListBindingImpl extends FragmentSubjectsListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"layout_empty"},
        new int[] {1},
        new int[] {R.layout.layout_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bga_refresh_layout, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentSubjectsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 4 matches the IncludedLayouts count and the highest index, 3, read in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentSubjectsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BGARefreshLayout) bindings[2]
        , (LayoutEmptyBinding) bindings[1]
        , (RecyclerView) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Invalidating the include too keeps hasPendingBindings true until both passes have run.
        mDirtyFlags = 0x1L;
    }
    includeEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending for this binding even when its own mask is
    // zero.
    if (includeEmpty.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id is answered true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the include shares this binding's lifecycle owner.
    includeEmpty.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the include's pending bindings after clearing this binding's own bit.
    executeBindingsOn(includeEmpty);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
