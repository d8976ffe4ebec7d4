package wp.sp.problemcatcher.util;

import android.net.Uri;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class ParamterUtils {

    private static final ParamterUtils instance = new ParamterUtils();

    public static ParamterUtils getInstance() {
        return instance;
    }

    /**
     * The value of the query parameter name in url, or null when it has none.
     */
    public String getValueByName(String url, String name) {
        return Uri.parse(url).getQueryParameter(name);
    }

    /**
     * Ends both a refresh and a load-more, whichever is running.
     */
    public void endLoadList(BGARefreshLayout refreshLayout) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }
}
