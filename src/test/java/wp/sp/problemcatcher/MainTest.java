/*
 * Robolectric tests of the main screen: its banner, subject tabs, grade picker, pull-to-refresh
 * and paging, and the empty view. open() starts MainActivity through openMain and stores it in the
 * activity field, so each test calls it before any other helper. The helpers reach the list of a
 * tab's page by its position and read the row views by id. Lists fill from asynchronous replies,
 * so the tests poll with waitUntil before they count rows or read them.
 */
package wp.sp.problemcatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import wp.sp.problemcatcher.databinding.ActivityMainBinding;
import wp.sp.problemcatcher.project.MainActivity;

public class MainTest extends AppTestCase {

    private MainActivity activity;

    /**
     * The other helpers read the activity field this sets. findBinding searches up from the pager
     * to the root its layout was bound to, which yields the activity's ActivityMainBinding.
     */
    private ActivityMainBinding open() throws InterruptedException {
        activity = openMain(null);
        return androidx.databinding.DataBindingUtil.findBinding(activity.findViewById(R.id.viewpager));
    }

    private View page(int position) {
        // The tag has the form a FragmentPagerAdapter gives the fragment for that pager id and
        // position, so it is found only once the pager has created that page.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /**
     * Counts adapter items, not child views, so rows scrolled off screen still count.
     */
    private int rows(int position) {
        return list(activity, position).getAdapter().getItemCount();
    }

    private String text(int position, int row, int id) {
        return ((TextView) row(activity, position, row).findViewById(id)).getText().toString();
    }

    private String title(int position, int row) {
        return text(position, row, R.id.tv_title);
    }

    /**
     * Clicks every picker item whose text equals grade, and clicks nothing if no item matches.
     * Each child of the picker layout is cast to TextView, so the layout must hold only text
     * items.
     */
    private void chooseGrade(ActivityMainBinding binding, String grade) {
        binding.tvGradeName.performClick();
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.layout_pickers);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(grade)) {
                items.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void mainShowsBannerTabsAndTheFirstPageOfEachList() throws Exception {
        ActivityMainBinding binding = open();
        // The banner's first child is the ViewPager that the widget adds in its constructor.
        ViewPager banner = (ViewPager) binding.banner.getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());
        assertEquals(R.drawable.banner_one, shadowOf(((ImageView) banner.getChildAt(0)).getDrawable()).getCreatedFromResId());
        int shown = banner.getCurrentItem();
        // Advancing the paused main looper by three seconds runs the autoplay step that was posted
        // three seconds ahead. The modulo covers a wrap: with shown at 3, the expected page is 0.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals((shown + 1) % 4, banner.getCurrentItem());
        assertEquals(4, binding.tabLayout.getTabCount());
        assertEquals("英语", binding.tabLayout.getTabAt(3).getText());
        assertEquals("《背影》中父亲爬月台的细节描写有什么作用？语文", title(0, 0));
        assertEquals("免费", text(0, 0, R.id.tv_sign));
        assertEquals("收费", text(0, 1, R.id.tv_sign));
        // Page 1's list loads asynchronously, so the test polls until its four rows arrive instead
        // of reading them at once.
        waitUntil(() -> rows(1) == 4);
        assertTrue(title(1, 3).endsWith("语文"));
    }

    @Test
    public void titlesLongerThanFortyCharactersAreCut() throws Exception {
        open();
        // Row 4 has 41 characters, row 8 exactly 40.
        assertEquals("古诗《望岳》中“会当凌绝顶，一览众山小”表达了诗人怎样的情怀与抱负？请结合全诗分...语文", title(0, 3));
        // The 40-character title is kept whole before its label, so only lengths above 40 are cut,
        // and a cut keeps 40 characters and then adds an ellipsis.
        assertEquals("已知三角形两边长分别为三和五，求第三边的取值范围，并写出完整的推理过程与判断理由数学", title(0, 7));
    }

    @Test
    public void selectingATabListsItsSubject() throws Exception {
        ActivityMainBinding binding = open();
        // Selecting tab 2 makes the pager create page 2, whose list then loads asynchronously.
        binding.tabLayout.getTabAt(2).select();
        waitUntil(() -> rows(2) == 4);
        for (int row = 0; row < 4; row++) {
            assertTrue(title(2, row).endsWith("数学"));
        }
    }

    @Test
    public void gradePickerReloadsTheListsForTheChosenGrade() throws Exception {
        ActivityMainBinding binding = open();
        chooseGrade(binding, "高中");
        assertEquals("高中", binding.tvGradeName.getText().toString());
        // Five rows is fewer than the eight or more that page 0 showed for the default grade, so
        // the list was replaced and not appended to.
        waitUntil(() -> rows(0) == 5);
        assertEquals("议论文中举例论证与道理论证有何区别？语文", title(0, 0));
        // A question with no subject shows its title without a label.
        assertEquals("高中学习计划怎样制定？", title(0, 4));
    }

    @Test
    public void pullDownReplacesTheListAndScrollingToTheEndAppendsTheNextPage() throws Exception {
        open();
        BGARefreshLayout refreshLayout = page(0).findViewById(R.id.bga_refresh_layout);
        long now = SystemClock.uptimeMillis();
        // A drag from y 10 to y 300, 290 pixels down, over three events that share one down time,
        // is what the refresh layout reads as a pull.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        // The child at index 1 shows while the refresh runs and is hidden once the reply has been
        // handled.
        View refreshing = refreshLayout.getChildAt(1);
        assertEquals(View.VISIBLE, refreshing.getVisibility());
        waitUntil(() -> refreshing.getVisibility() == View.GONE);
        assertEquals(10, rows(0));

        // Scrolling far past the end reaches the last row and loads the next page. Growing from 10
        // to 11 rows means that page held one row and was appended.
        list(activity, 0).scrollBy(0, 100000);
        waitUntil(() -> rows(0) == 11);
        // The child at index 2 is hidden again once the appended page has arrived.
        assertEquals(View.GONE, refreshLayout.getChildAt(2).getVisibility());
        assertEquals("英语阅读理解主旨大意题的解题技巧英语", title(0, 10));
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyView() throws Exception {
        ActivityMainBinding binding = open();
        View empty = page(0).findViewById(R.id.include_empty);
        // The default grade's page 0 has rows, so its empty view starts hidden.
        assertEquals(View.GONE, empty.getVisibility());
        chooseGrade(binding, "高中");
        binding.tabLayout.getTabAt(3).select();
        // A zero count alone would also hold before page 3 loads, so the empty view's visibility
        // is what proves an empty first page was received.
        waitUntil(() -> rows(3) == 0 && page(3).findViewById(R.id.include_empty).getVisibility() == View.VISIBLE);
    }
}
