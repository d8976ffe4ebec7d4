/*
 * Gives typed access to a list screen made of a BGARefreshLayout, a RecyclerView and an included
 * layout_empty binding. The subclass supplies the mapped views through the constructor. The
 * include is registered as a child binding so that it is rebound along with this one.
 */
package wp.sp.problemcatcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public abstract class FragmentSubjectsListBinding extends ViewDataBinding {
  @NonNull
  public final BGARefreshLayout bgaRefreshLayout;

  @NonNull
  public final LayoutEmptyBinding includeEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentSubjectsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGARefreshLayout bgaRefreshLayout, LayoutEmptyBinding includeEmpty, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgaRefreshLayout = bgaRefreshLayout;
    this.includeEmpty = includeEmpty;
    // Marks includeEmpty as a child of this binding.
    setContainedBinding(this.includeEmpty);
    this.recyclerView = recyclerView;
  }
}
