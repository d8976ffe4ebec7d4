/*
 * Home screen with a banner of four fixed images, a tab bar holding one SubjectsListFragment per
 * subject, and a grade picker. initView builds the fragments and the pager. Selecting a tab maps
 * its index to a project code and asks that tab's fragment to refresh with the project and the
 * current gradeId. showDialog lets the user pick a grade, stores it and refreshes every fragment.
 * The screen opts in to events and closes itself when the notifi code arrives.
 */
package wp.sp.problemcatcher.project;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wp.sp.problemcatcher.R;
import wp.sp.problemcatcher.adapter.TabPagerAdapter;
import wp.sp.problemcatcher.base.BaseActivity;
import wp.sp.problemcatcher.base.Config;
import wp.sp.problemcatcher.databinding.ActivityMainBinding;
import wp.sp.problemcatcher.entity.EventBean;
import wp.sp.problemcatcher.entity.Pickers;
import wp.sp.problemcatcher.project.fragment.SubjectsListFragment;
import wp.sp.problemcatcher.util.CommonDialog;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    private List<Fragment> fragList;
    private List<String> titles;
    /**
     * Reused by each dialog and cleared before it is refilled, so options do not pile up across
     * opens.
     */
    private List<Pickers> dialogBeans;
    /**
     * Grade code sent with every refresh. It starts as "1001" and changes only when a grade is
     * picked.
     */
    private String gradeId = "1001";
    /**
     * Project code of the selected tab; null stands for the first, all-subjects tab.
     */
    private String project = null;

    /**
     * One SubjectsListFragment is created per title. The order must match the project switch in
     * onTabSelected.
     */
    String[] tabTitles = {"全部",
            "语文",
            "数学",
            "英语"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setListener();
        initBanner();

    }

    private void initBanner() {
        List<Integer> mBannerDataModels = new ArrayList<>();
        mBannerDataModels.add(R.drawable.banner_one);
        mBannerDataModels.add(R.drawable.banner_two);
        mBannerDataModels.add(R.drawable.banner_three);
        mBannerDataModels.add(R.drawable.banner_four);

        // One image keeps the banner still, and several make it auto-play and scroll. With four
        // drawables the else branch is the one that runs here.
        if (mBannerDataModels.size() > 0) {
            getMDataBinding().banner.setData(mBannerDataModels, new ArrayList<>());
            if (mBannerDataModels.size() == 1) {
                getMDataBinding().banner.setAutoPlayAble(false);
                getMDataBinding().banner.setAllowUserScrollable(false);
            } else {
                getMDataBinding().banner.setAutoPlayAble(true);
                getMDataBinding().banner.setAllowUserScrollable(true);
            }
        }

    }

    private void setListener() {
        // Each page shows its drawable id model, scaled down if needed so the whole image fits
        // without cropping.
        getMDataBinding().banner.setAdapter((BGABanner.Adapter<ImageView, Integer>) (banner, itemView, model, position) -> {
            itemView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            itemView.setImageResource(model);
        });


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    private void initView() {
        fragList = new ArrayList<>();
        titles = new ArrayList<>();
        dialogBeans = new ArrayList<>();
        Collections.addAll(titles, tabTitles);
        for (int i = 0; i < titles.size(); i++) {
            Bundle bundle = new Bundle();
            // Positions are 1-based: tab 0 gets 1 and tab 3 gets 4.
            bundle.putInt("position", (i + 1));
            SubjectsListFragment fragment = new SubjectsListFragment();
            fragment.setArguments(bundle);
            fragList.add(fragment);
        }
        TabPagerAdapter mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this, fragList, titles);
        getMDataBinding().viewpager.setAdapter(mPagerAdapter);
        getMDataBinding().tabLayout.setupWithViewPager(getMDataBinding().viewpager);

        // The listener is added after this call, so selecting tab 0 here fires no onTabSelected,
        // and no refresh starts from this line.
        getMDataBinding().tabLayout.getTabAt(0).select();
        //TabLayout的选中状况监听事件
        getMDataBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //选中状态
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


                // The cast holds because initView fills fragList only with SubjectsListFragment
                // instances.
                SubjectsListFragment subjectsListFragment = (SubjectsListFragment) fragList.get(tab.getPosition());
                // Index 0 (first tab) maps to null, and indexes 1 to 3 map to "2001" to "2003".
                // Any other index keeps the previous project.
                switch (tab.getPosition() + 1) {
                    case 1:
                        project = null;
                        break;
                    case 2:
                        project = "2001";
                        break;
                    case 3:
                        project = "2002";
                        break;
                    case 4:
                        project = "2003";
                        break;
                }

                // Example: the third tab (position 2) gives project "2002" and gradeId "1001",
                // unless the picker has changed the grade.
                subjectsListFragment.onScreenRefresh(project, gradeId);


            }

            //不选中状况
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            //重新选中,当前选择的tab
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void eventHandle(EventBean<Object> event) {
        super.eventHandle(event);
        // SubjectsInfoActivity posts notifi just before it opens the new_info deep link, so this
        // screen closes as well.
        if (event.getEventCode() == Config.EventCode.notifi) {
            finish();
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }


    /**
     * Opens a grade picker with two fixed options, 初中 "1001" and 高中 "1002"; the View argument is
     * not used.
     */
    public void showDialog(View view) {

        dialogBeans.clear();
        dialogBeans.add(new Pickers("初中", "1001"));
        dialogBeans.add(new Pickers("高中", "1002"));
        CommonDialog.PickerViewDialog pickerViewDialog = new CommonDialog.PickerViewDialog(this, dialogBeans);
        pickerViewDialog.setOnDialogClickListener(item -> {
            getMDataBinding().tvGradeName.setText(item.getShowConetnt());
            // Stored so later tab switches use the new grade. Every fragment then refreshes at
            // once with its own tab's project, as in onTabSelected.
            gradeId = item.getShowConetntId();
            for (int i = 0; i < fragList.size(); i++) {
                SubjectsListFragment subjectsListFragment = (SubjectsListFragment) fragList.get(i);
                // Index i maps to the same project as the tab switch, for example 0 to null, 1 to
                // "2001" and 3 to "2003". The project field itself is left unchanged.
                subjectsListFragment.onScreenRefresh(i == 0 ? null : String.valueOf(2000 + i), item.getShowConetntId());
            }
        });
        pickerViewDialog.show();

    }

}
