package cn.bingoogolapple.refreshlayout;

import android.content.Context;

/**
 * Stand-in for the BGARefreshLayout library's refresh view holder, which no registry here serves:
 * it says whether the layout may load more.
 */
public abstract class BGARefreshViewHolder {

    protected Context mContext;
    protected boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }
}
