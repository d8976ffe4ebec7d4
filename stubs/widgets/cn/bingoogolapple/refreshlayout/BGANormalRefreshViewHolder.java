package cn.bingoogolapple.refreshlayout;

import android.content.Context;

/**
 * Stand-in for the BGARefreshLayout library's plain refresh view holder, which no registry here
 * serves.
 */
public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }
}
