package wp.sp.problemcatcher.project;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import wp.sp.problemcatcher.R;
import wp.sp.problemcatcher.base.BaseActivity;
import wp.sp.problemcatcher.base.Config;
import wp.sp.problemcatcher.databinding.ActivitySubjectsInfoBinding;
import wp.sp.problemcatcher.entity.EventBean;
import wp.sp.problemcatcher.util.EventBusUtil;
import wp.sp.problemcatcher.util.LogUtils;
import wp.sp.problemcatcher.util.ParamterUtils;

public class SubjectsInfoActivity extends BaseActivity<ActivitySubjectsInfoBinding> {


    /**
     * A status of 0 (also the default when missing) opens the news info page. Any other value
     * opens the purchase page with the same newsId as infoId.
     */
    public static void start(Context context, int newsId, int status) {
        Intent intent = new Intent(context, SubjectsInfoActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subjects_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        // The loader is hidden only when progress reaches 100 in onProgressChanged, so it stays up
        // if the page never finishes loading.
        showLoading();
        int newsId = getIntent().getIntExtra("newsId", 0);
        int status = getIntent().getIntExtra("status", 0);
        getMDataBinding().titlebar.title.setText("难题捕手");
        getMDataBinding().webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("url:   " + url);
                // The match is a substring test, so any URL that contains this text is
                // intercepted, not only URLs that start with the scheme.
                if (url.contains("new_info://myapp")) {
                    try {
                        // Posted first so that MainActivity, which finishes on notifi, closes too.
                        // If a later step throws, the event has already been sent.
                        EventBusUtil.postEvent(new EventBean<>(Config.EventCode.notifi));
                        String infoId = ParamterUtils.getInstance().getValueByName(url, "infoId");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.putExtra("infoId", infoId);
                        intent.setData(Uri.parse("new_info://myapp/"));
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Returning true stops the WebView from loading the custom link itself, even
                    // when the handoff failed.
                    return true;
                } else {

                    return false;
                }
            }
        });
        getMDataBinding().webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // This callback runs repeatedly as loading advances; only full progress hides the
                // loader, and it may do so more than once.
                if (newProgress >= 100) {
                    hideLoading();
                }

            }
        });
        WebSettings webSettings = getMDataBinding().webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Cached resources are used whenever they exist, even if they have expired, so updated
        // server content may not appear.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);

        getMDataBinding().webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Example: newsId 7 with status 0 loads news/info?id=7, and with status 1 it loads
        // toBuy?infoId=7.
        if (status == 0) {
            getMDataBinding().webView.loadUrl("https://www.app.example/ntbs/news/info?id=" + newsId);
        } else {
            getMDataBinding().webView.loadUrl("https://www.app.example/ntbs/toBuy?infoId=" + newsId);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it steps back through the history first, then finishes the
        // screen once there is no history left. Other keys return false without calling the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getMDataBinding().webView.canGoBack()) {
                getMDataBinding().webView.goBack();
                return true;
            } else {
                finish();
                return true;
            }


        }
        return false;
    }


}
