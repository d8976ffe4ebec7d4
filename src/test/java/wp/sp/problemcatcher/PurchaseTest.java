/*
 * Robolectric tests of what a click on a question row starts. Free rows open the info page. Paid
 * rows order through an app token, through a stored mobile, or by asking for a mobile, and a
 * purchase page hands control back to the list through a custom URL. Each test opens MainActivity,
 * clicks a row on page 0 and takes the Intent that waitForStart or nextStarted reports. Where
 * needed, it then builds the started activity with Robolectric from that Intent. SpUtils.INSTANCE
 * keeps the token, the mobile and the user id between these steps, so tests set those values
 * before the click and check them after.
 */
package wp.sp.problemcatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import wp.sp.problemcatcher.databinding.ActivityConfirmMobileBinding;
import wp.sp.problemcatcher.project.ConfirmMobileActivity;
import wp.sp.problemcatcher.project.MainActivity;
import wp.sp.problemcatcher.project.SubjectsInfoActivity;
import wp.sp.problemcatcher.project.login.LoginActivity;
import wp.sp.problemcatcher.util.SpUtils;

public class PurchaseTest extends AppTestCase {

    /** Row 0 holds question 1, which is free; row 1 holds question 2, which is paid. */
    private static final int FREE_ROW = 0;
    private static final int PAID_ROW = 1;

    /**
     * mainIntent may be null. The returned Intent is the one recorded for the activity class
     * opens, and the caller can feed it to Robolectric to build that screen.
     */
    private static Intent clickRow(Intent mainIntent, int row, Class<?> opens) throws InterruptedException {
        row(openMain(mainIntent), 0, row).performClick();
        return waitForStart(opens);
    }

    private static SubjectsInfoActivity openInfo(Intent intent) {
        // setup() drives the activity through create, start and resume, so its WebView has been
        // given the page URL before the test reads it.
        return Robolectric.buildActivity(SubjectsInfoActivity.class, intent).setup().get();
    }

    private static WebView webView(SubjectsInfoActivity activity) {
        return activity.findViewById(R.id.web_view);
    }

    @Test
    public void freeRowOpensTheInfoPageWhoseBackKeyWalksHistoryThenCloses() throws Exception {
        Intent intent = clickRow(null, FREE_ROW, SubjectsInfoActivity.class);
        SubjectsInfoActivity info = openInfo(intent);
        assertEquals("难题捕手", ((TextView) info.findViewById(R.id.title)).getText().toString());
        // Question 1 is the free row, so its id is the one the info URL carries.
        assertTrue(shadowOf(webView(info)).getLastLoadedUrl().endsWith("/ntbs/news/info?id=1"));
        // The page, then a link followed from it.
        shadowOf(webView(info)).pushEntryToHistory(shadowOf(webView(info)).getLastLoadedUrl());
        // With two entries, the first back key steps back and keeps the activity open. After that
        // one entry is left, so the second back key finishes the activity.
        shadowOf(webView(info)).pushEntryToHistory("https://www.app.example/ntbs/news/info?id=2");
        info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(info.isFinishing());
        info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(info.isFinishing());
    }

    @Test
    public void paidRowWithAnAppTokenOrdersAndOpensThePurchasePage() throws Exception {
        Intent intent = clickRow(new Intent().putExtra("appToken", "partner-app-token"), PAID_ROW, SubjectsInfoActivity.class);
        // The appToken extra of the launching Intent is stored as the token before the order is
        // placed.
        assertEquals("partner-app-token", SpUtils.INSTANCE.getToken());
        assertEquals(1, intent.getIntExtra("status", 0));
        // Paid question 2 loads the purchase URL, not the info URL that the free row uses.
        assertTrue(shadowOf(webView(openInfo(intent))).getLastLoadedUrl().endsWith("/ntbs/toBuy?infoId=2"));
    }

    @Test
    public void paidRowWithAStoredMobileRelatesTheOrderOrToastsTheRefusal() throws Exception {
        // Eleven digits starting with 13 fit the pattern that AppServer's orderRel.htm accepts: 1,
        // then a digit from 3 to 9, then nine more digits.
        SpUtils.INSTANCE.setMobile("13800138000");
        Intent intent = clickRow(null, PAID_ROW, SubjectsInfoActivity.class);
        assertEquals(2, intent.getIntExtra("newsId", 0));
        assertEquals(1, intent.getIntExtra("status", 0));

        // Seven digits fail that pattern, so the server answers code 0 with the format message and
        // the app shows it as a toast. The reply comes asynchronously, hence waitUntil.
        SpUtils.INSTANCE.setMobile("1380013");
        row(openMain(null), 0, PAID_ROW).performClick();
        waitUntil(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paidRowWithoutAMobileAsksForItAndConfirmOpensThePurchasePage() throws Exception {
        Intent intent = clickRow(null, PAID_ROW, ConfirmMobileActivity.class);
        ConfirmMobileActivity confirm = Robolectric.buildActivity(ConfirmMobileActivity.class, intent).setup().get();
        ActivityConfirmMobileBinding binding = DataBindingUtil.findBinding(confirm.findViewById(R.id.ly_userName));
        EditText mobile = binding.etUserName;
        TextView confirmButton = binding.ivLogin;
        // An empty field gets the first toast and a six-digit one gets the format toast, each read
        // right after its click.
        confirmButton.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        mobile.setText("138001");
        confirmButton.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        mobile.setText("13900139000");
        confirmButton.performClick();
        // The accepted mobile is stored, and then the purchase page starts for question 2 with
        // status 1, the same pair a stored mobile leads to.
        assertEquals("13900139000", SpUtils.INSTANCE.getMobile());
        intent = waitForStart(SubjectsInfoActivity.class);
        assertEquals(2, intent.getIntExtra("newsId", 0));
        assertEquals(1, intent.getIntExtra("status", 0));
    }

    @Test
    public void purchaseHandOffClosesListAndPageAndReopensTheListWithTheInfoId() throws Exception {
        MainActivity main = openMain(null);
        // newsId 2 with status 1 is the pair that the ordering paths start the purchase page with.
        SubjectsInfoActivity purchase = openInfo(new Intent().putExtra("newsId", 2).putExtra("status", 1));
        // Returning true for the new_info scheme means the app takes over this navigation instead
        // of the WebView loading it.
        assertTrue(shadowOf(webView(purchase)).getWebViewClient().shouldOverrideUrlLoading(webView(purchase), "new_info://myapp?infoId=2"));
        assertTrue(main.isFinishing());
        assertTrue(purchase.isFinishing());
        Intent handOff = nextStarted();
        assertEquals(Intent.ACTION_VIEW, handOff.getAction());
        // infoId arrives as a string extra, read with getStringExtra, not as an int.
        assertEquals("2", handOff.getStringExtra("infoId"));
        // Resolving the hand-off through the package manager shows that MainActivity accepts this
        // ACTION_VIEW Intent. The same Intent then reopens the list, and because getIntExtra
        // defaults to 1 there, a status of 0 must have been set explicitly.
        assertEquals(MainActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(handOff, 0).activityInfo.name);

        // The reopened list opens paid rows on their info page at once.
        assertEquals(0, clickRow(handOff, PAID_ROW, SubjectsInfoActivity.class).getIntExtra("status", 1));
    }

    @Test
    public void aTokenTheServerNoLongerAcceptsReturnsToLogin() throws Exception {
        // A user id is stored first so that its clearing to an empty string can be seen at the
        // end.
        SpUtils.INSTANCE.setUserId("10001");
        // The expected toast is the message AppServer's toOrder.htm sends when the token header is
        // not in its token set.
        row(openMain(new Intent().putExtra("appToken", "expired-token")), 0, PAID_ROW).performClick();
        waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        Intent login = nextStarted(LoginActivity.class);
        assertNotNull(login);
        // The assertion requires exactly NEW_TASK and CLEAR_TASK with no other flag, so login
        // starts in a fresh task with the old activities cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("", SpUtils.INSTANCE.getUserId());
    }
}
