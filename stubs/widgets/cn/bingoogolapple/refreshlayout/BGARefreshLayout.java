/*
 * Wraps its first child: a downward drag past the touch slop while that child is at its top asks
 * the delegate to refresh, and scrolling a RecyclerView child down to its end asks it to load
 * more. Each case shows a fixed white text bar until endRefreshing or endLoadingMore hides it.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the BGARefreshLayout library, which no registry here serves. It wraps one list: a
 * pull down while the list is at its top starts refreshing, and scrolling the list to its end
 * starts loading more, each through the delegate; a line of text shows until it is ended.
 */
public class BGARefreshLayout extends FrameLayout {

    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mRefreshViewHolder;
    private boolean mIsShowLoadingMoreView;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private TextView mRefreshingView;
    private TextView mLoadingMoreView;
    private View mContentView;
    private final int mTouchSlop;
    private float mDownY;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = getChildAt(0);
        mRefreshingView = addStatusView("正在刷新...", Gravity.TOP);
        mLoadingMoreView = addStatusView("正在加载...", Gravity.BOTTOM);
        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    private TextView addStatusView(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        view.setPadding(0, mTouchSlop, 0, mTouchSlop);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * In this stub the holder only supplies its loading-more flag, unlike the library, which
     * builds its header and footer views from the holder.
     */
    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        mRefreshViewHolder = refreshViewHolder;
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        mIsShowLoadingMoreView = isShowLoadingMoreView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        // A pull down takes the touches from the list only while the list is at its top.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - mDownY > mTouchSlop
                && !mContentView.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getY() - mDownY > mTouchSlop) {
            beginRefreshing();
        }
        return true;
    }

    private void beginRefreshing() {
        if (mRefreshing || mDelegate == null) {
            return;
        }
        mRefreshing = true;
        mRefreshingView.setVisibility(VISIBLE);
        mDelegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    private void beginLoadingMore() {
        if (mLoadingMore || mRefreshing || mDelegate == null || mRefreshViewHolder == null || !mRefreshViewHolder.mIsLoadingMoreEnabled) {
            return;
        }
        mLoadingMore = mDelegate.onBGARefreshLayoutBeginLoadingMore(this);
        if (mLoadingMore && mIsShowLoadingMoreView) {
            mLoadingMoreView.setVisibility(VISIBLE);
        }
    }

    public void endRefreshing() {
        mRefreshing = false;
        mRefreshingView.setVisibility(GONE);
    }

    public void endLoadingMore() {
        mLoadingMore = false;
        mLoadingMoreView.setVisibility(GONE);
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /**
         * Returns true when loading more has begun.
         */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
