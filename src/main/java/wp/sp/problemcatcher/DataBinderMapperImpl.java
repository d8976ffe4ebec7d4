/*
 * Turns a layout resource id plus its inflated root view into the binding object for one of nine
 * data-bound layouts. getDataBinder first reduces the resource id to a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one tag string each
 * layout accepts before constructing that layout's binding. getLayoutId runs the other way, from a
 * tag string to a resource id, and convertBrIdToString turns a variable id back into its name.
 * Both reverse tables sit in nested holder classes, and collectDependencies names the base
 * adapters mapper as the one other mapper this one depends on.
 */
package wp.sp.problemcatcher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wp.sp.problemcatcher.databinding.ActivityConfirmMobileBindingImpl;
import wp.sp.problemcatcher.databinding.ActivityForgetPwdBindingImpl;
import wp.sp.problemcatcher.databinding.ActivityMainBindingImpl;
import wp.sp.problemcatcher.databinding.ActivitySubjectsInfoBindingImpl;
import wp.sp.problemcatcher.databinding.ActivityToobarBindingImpl;
import wp.sp.problemcatcher.databinding.ActivityUpdatePwdBindingImpl;
import wp.sp.problemcatcher.databinding.ErpActivityLoginBindingImpl;
import wp.sp.problemcatcher.databinding.FragmentSubjectsListBindingImpl;
import wp.sp.problemcatcher.databinding.LayoutEmptyBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYCONFIRMMOBILE = 1;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSUBJECTSINFO = 4;

  private static final int LAYOUT_ACTIVITYTOOBAR = 5;

  private static final int LAYOUT_ACTIVITYUPDATEPWD = 6;

  private static final int LAYOUT_ERPACTIVITYLOGIN = 7;

  private static final int LAYOUT_FRAGMENTSUBJECTSLIST = 8;

  private static final int LAYOUT_LAYOUTEMPTY = 9;

  /**
   * Maps resource ids to local numbers; capacity 9 fits the nine entries added in the static
   * block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Resource ids are arbitrary ints, so the switch in getDataBinder depends on this table to
    // reduce them to 1 through 9.
    INTERNAL_LAYOUT_ID_LOOKUP.put(wp.sp.problemcatcher.R.layout.activity_confirm_mobile, LAYOUT_ACTIVITYCONFIRMMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wp.sp.problemcatcher.R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wp.sp.problemcatcher.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wp.sp.problemcatcher.R.layout.activity_subjects_info, LAYOUT_ACTIVITYSUBJECTSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wp.sp.problemcatcher.R.layout.activity_toobar, LAYOUT_ACTIVITYTOOBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wp.sp.problemcatcher.R.layout.activity_update_pwd, LAYOUT_ACTIVITYUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wp.sp.problemcatcher.R.layout.erp_activity_login, LAYOUT_ERPACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wp.sp.problemcatcher.R.layout.fragment_subjects_list, LAYOUT_FRAGMENTSUBJECTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wp.sp.problemcatcher.R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_main yields 3 and reaches the LAYOUT_ACTIVITYMAIN case; an id
    // never put in the table yields 0 and drops to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout file the root came from; without one the view cannot be matched,
      // so this throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 9 has a case, and each case accepts exactly one tag string; a
      // view carrying any other tag gets an IllegalArgumentException that quotes the tag it
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONFIRMMOBILE: {
          if ("layout/activity_confirm_mobile_0".equals(tag)) {
            return new ActivityConfirmMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBJECTSINFO: {
          if ("layout/activity_subjects_info_0".equals(tag)) {
            return new ActivitySubjectsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subjects_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOBAR: {
          if ("layout/activity_toobar_0".equals(tag)) {
            return new ActivityToobarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_toobar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPWD: {
          if ("layout/activity_update_pwd_0".equals(tag)) {
            return new ActivityUpdatePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ERPACTIVITYLOGIN: {
          if ("layout/erp_activity_login_0".equals(tag)) {
            return new ErpActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for erp_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBJECTSLIST: {
          if ("layout/fragment_subjects_list_0".equals(tag)) {
            return new FragmentSubjectsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subjects_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTY: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new LayoutEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
      }
    }
    // Only ids absent from the lookup table get here, since every stored number has a case that
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a merge root, so none binds several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the value callers receive for no known layout.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/erp_activity_login_0" gives R.layout.erp_activity_login; an unknown tag
    // gives null from the map, which is turned into 0 here rather than unboxed into a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 2 are stored, so any other id, including 1, returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the one dependency it holds, the base adapters library mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so the name table is built on first access to sKeys, not when the outer mapper class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Maps tag strings to resource ids for the same nine tags getDataBinder accepts; getLayoutId
   * reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_confirm_mobile_0", wp.sp.problemcatcher.R.layout.activity_confirm_mobile);
      sKeys.put("layout/activity_forget_pwd_0", wp.sp.problemcatcher.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_main_0", wp.sp.problemcatcher.R.layout.activity_main);
      sKeys.put("layout/activity_subjects_info_0", wp.sp.problemcatcher.R.layout.activity_subjects_info);
      sKeys.put("layout/activity_toobar_0", wp.sp.problemcatcher.R.layout.activity_toobar);
      sKeys.put("layout/activity_update_pwd_0", wp.sp.problemcatcher.R.layout.activity_update_pwd);
      sKeys.put("layout/erp_activity_login_0", wp.sp.problemcatcher.R.layout.erp_activity_login);
      sKeys.put("layout/fragment_subjects_list_0", wp.sp.problemcatcher.R.layout.fragment_subjects_list);
      sKeys.put("layout/layout_empty_0", wp.sp.problemcatcher.R.layout.layout_empty);
    }
  }
}
