/*
 * Base type for the main layout's binding, exposing banner, tabLayout, tvGradeName and viewpager
 * as public final fields set once in the constructor. It declares no variables; _localFieldCount
 * tells ViewDataBinding how many observable fields a subclass watches, and ActivityMainBindingImpl
 * passes 0.
 */
package wp.sp.problemcatcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final ViewPager viewpager;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner banner, TabLayout tabLayout, TextView tvGradeName, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tabLayout = tabLayout;
    this.tvGradeName = tvGradeName;
    this.viewpager = viewpager;
  }
}
