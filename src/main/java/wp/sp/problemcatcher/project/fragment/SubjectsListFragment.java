/*
 * Shows a paged, pull-to-refresh list of news items filtered by project and grade, and sends a tap
 * on an item either to a detail screen or through a token or mobile check first. initView reads
 * appToken and infoId from the host intent and "position" from the arguments, seeds the view
 * model's filters, requests page 1 and observes its items. Each delivery either replaces or
 * extends the shared newsList, depending on pageNo, and hands it to the adapter. The refresh
 * callbacks and onScreenRefresh set pageNo before calling onDataList, because the observer reads
 * pageNo to tell a reload from an appended page. NewsListAdapter binds each row and draws the
 * subject tag through addTagToTextView.
 */
package wp.sp.problemcatcher.project.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import wp.sp.problemcatcher.R;
import wp.sp.problemcatcher.base.BaseFragment;
import wp.sp.problemcatcher.base.CommonRecyclerAdapter;
import wp.sp.problemcatcher.databinding.FragmentSubjectsListBinding;
import wp.sp.problemcatcher.entity.NewsListResult;
import wp.sp.problemcatcher.project.ConfirmMobileActivity;
import wp.sp.problemcatcher.project.SubjectsInfoActivity;
import wp.sp.problemcatcher.project.viewmodel.SubjectsListViewModel;
import wp.sp.problemcatcher.util.GlideUtil;
import wp.sp.problemcatcher.util.ParamterUtils;
import wp.sp.problemcatcher.util.ScreenUtil;
import wp.sp.problemcatcher.util.SpUtils;

public class SubjectsListFragment extends BaseFragment<FragmentSubjectsListBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate
{
    /**
     * Created in initView and set to null in onDestroyView; onRefresh and onScreenRefresh return
     * early while it is null.
     */
    private SubjectsListViewModel subjectsListViewModel;
    /**
     * Project filter given to the view model; null means no project filter.
     */
    private String project = null;
    /**
     * Page last requested; the observer clears newsList only when this is 1.
     */
    private int pageNo = 1;
    /**
     * Grade filter starting at "1001"; onScreenRefresh replaces it even before initView has run.
     */
    private String gradeId = "1001";
    /**
     * Taken from the host activity's intent, either may be null; together they choose how a tap on
     * a paid item is handled.
     */
    private String appToken;
    private  String infoId;

    /**
     * The one list handed to the adapter on every delivery: page 1 empties it first, later pages
     * append to it.
     */
    private List<NewsListResult.DataBean.ListBean> newsList;
    private boolean isFirst = true;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_subjects_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initRefresh();
    }

    private void initRefresh()
    {
        // Pull-down reaches onRefresh and pull-up reaches loadMore through this delegate.
        getDataBinding().bgaRefreshLayout.setDelegate(this);
        getDataBinding().bgaRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        getDataBinding().bgaRefreshLayout.setIsShowLoadingMoreView(true);
    }

    private void initView()
    {
        // Reads the activity's intent, not the fragment arguments, so every fragment in the same
        // activity gets the same token and id.
        Intent intent = getActivity().getIntent();
        appToken = intent.getStringExtra("appToken");
        infoId = intent.getStringExtra("infoId");
        if(null !=infoId)
        {
            if(!TextUtils.isEmpty(infoId))
            {

            }
        }
        newsList = new ArrayList<>();
        // Position 1, the default 0 and any unmatched value all leave project null, so the list is
        // unfiltered.
        int index = getArguments().getInt("position", 0);
        switch (index)
        {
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
        //列表
        subjectsListViewModel = new SubjectsListViewModel(getActivity());
        // Filters are set before onDataList so the first request already uses them.
        subjectsListViewModel.project.setValue(project);
        subjectsListViewModel.grade.setValue(gradeId);
        subjectsListViewModel.onDataList(pageNo);
        getDataBinding().setLifecycleOwner(this);

        // The adapter starts empty; it only gets rows when the observer passes newsList to it.
        NewsListAdapter adapter = new NewsListAdapter(getActivity());
        getDataBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getDataBinding().recyclerView.setAdapter(adapter);
        // Bound to the view lifecycle, so deliveries stop after onDestroyView.
        subjectsListViewModel.getItems().observe(getViewLifecycleOwner(), list ->
        {
            // Runs for every delivery, including a null list, before the list is touched.
            ParamterUtils.getInstance().endLoadList(getDataBinding().bgaRefreshLayout);
            // Example: page 1 with 10 items clears newsList and shows 10; loadMore sets pageNo to
            // 2, and 10 more items give 20 rows.
            if (pageNo == 1)
            {
                newsList.clear();
            }
            // A null list adds nothing, so on page 1 the list stays empty after the clear.
            if (list != null)
            {
                newsList.addAll(list);
            }
            adapter.setList(newsList);
            // Only page 1 decides whether the empty view is shown, so an empty later page leaves
            // it as it was.
            if(pageNo == 1)
            {
                if (list == null)
                {
                    getDataBinding().includeEmpty.relEmpty.setVisibility(View.VISIBLE);
                }
                else
                {
                    if(list.size() <= 0)
                    {
                        getDataBinding().includeEmpty.relEmpty.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        getDataBinding().includeEmpty.relEmpty.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Starts over at page 1 with the new filter. Before initView or after onDestroyView the view
     * model is null and this only keeps the grade, for initView to load. Only the grade is kept in
     * gradeId; the project field keeps its value.
     */
    public void onScreenRefresh(String project, String grade)
    {
        this.gradeId = grade;
        if (subjectsListViewModel == null)
        {
            return;
        }
        // Reset before the request so the observer replaces the list instead of appending.
        pageNo = 1;
        subjectsListViewModel.grade.setValue(grade);
        subjectsListViewModel.project.setValue(project);
        subjectsListViewModel.onDataList(pageNo);
    }

  @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout)
    {
        // Pull-down restarts at page 1 with whatever filters the view model holds.
        onRefresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout)
    {
        // True is returned for every pull-up; no last-page check is made here, so pageNo keeps
        // rising.
        loadMore();
        return true;
    }
    public void onRefresh()
    {
        // After onDestroyView the view model is null, and this makes the call a no-op.
        if (subjectsListViewModel == null)
        {
            return;
        }
        pageNo = 1;
        subjectsListViewModel.onDataList(pageNo);
    }

    public void loadMore()
    {
        // Raised before the request so the observer treats the result as an appended page; nothing
        // here lowers it again.
        pageNo ++;
        subjectsListViewModel.onDataList(pageNo);
    }

    /**
     * Draws the subject label as a bitmap and shows it as an ImageSpan after the title. 2001, 2002
     * and 2003 set the label, its colours and the span range; any other project, null included,
     * leaves the title without a label.
     */
    private void addTagToTextView(TextView title, String text, String project)
    {
        // Null or empty text becomes "", so the tag then starts at index 0 of the title.
        if (TextUtils.isEmpty(text))
        {
            text = "";
        }
        // For a project that matches no case, str stays equal to text and the span range below is
        // empty.
        String str = text;
        LinearLayout layout = new LinearLayout(getActivity());
        TextView tv = new TextView(getActivity());
        // String.valueOf turns a null project into "null", which matches no case, where switching
        // on null itself would throw.
        switch (String.valueOf(project))
        {
            case "2001":
                str = text + "语文";
                tv.setText("语文");
                tv.setBackgroundResource(R.drawable.yellow_shape);
                tv.setTextColor(getResources().getColor(R.color.text_C9A771));
                break;
            case "2002":
                str = text + "数学";
                tv.setText("数学");
                tv.setBackgroundResource(R.drawable.red_shape);
                tv.setTextColor(getResources().getColor(R.color.text_F23232));
                break;
            case "2003":
                str = text + "英语";
                tv.setText("英语");
                tv.setBackgroundResource(R.drawable.blue_shape);
                tv.setTextColor(getResources().getColor(R.color.text_4587B2));
                break;
        }
        // The same size, padding and height apply to every project, including the untagged case.
        tv.setTextSize(8);
        tv.setIncludeFontPadding(false);
        // Vertical padding is 7 raw pixels, while the horizontal padding is converted from dp.
        tv.setPadding(ScreenUtil.dip2px(getActivity(), 16), 7, ScreenUtil.dip2px(getActivity(), 16), 7);
        tv.setHeight(ScreenUtil.dip2px(getActivity(), 30));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ScreenUtil.dip2px(getActivity(), 6);
        layoutParams.bottomMargin = ScreenUtil.dip2px(getActivity(), 3);
        layout.addView(tv, layoutParams);

        // The drawing cache lets the off-screen layout be captured as a bitmap once it has been
        // measured and laid out.
        layout.setDrawingCacheEnabled(true);
        // UNSPECIFIED lets the tag TextView take its natural wrapped size.
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // The width adds 9dp to the tag's width, which leaves room for its 6dp left margin; the
        // height is the tag's height alone.
        layout.layout(0, 0, tv.getMeasuredWidth() + ScreenUtil.dip2px(getActivity(), 9), tv.getMeasuredHeight());
        // The cache is read into a bitmap before destroyDrawingCache below.
        Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
        layout.destroyDrawingCache();

        ImageSpan span = new ImageSpan(getActivity(), bitmap);
        SpannableStringBuilder spanStr = new SpannableStringBuilder(str);
        // Example: an 8-char title plus a 2-char tag gives str of length 10, so the span covers 8
        // to 10 and those two characters are drawn as the bitmap.
        spanStr.setSpan(span, text.length(), str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        title.setText(spanStr);
    }

    /**
     * Inner class, so binding can reach addTagToTextView, appToken, infoId and
     * subjectsListViewModel.
     */
    public class NewsListAdapter extends CommonRecyclerAdapter<NewsListResult.DataBean.ListBean>
    {
        public NewsListAdapter(Context mContext)
        {
            super(mContext);
        }

        @Override
        public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new MyViewHolder(mInflater.inflate(R.layout.item_news_list, parent, false));
        }

        @Override
        public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {

            if (holder instanceof MyViewHolder)
            {
                // mList is the list set by the observer through setList.
                NewsListResult.DataBean.ListBean entity = mList.get(position);
                // A path with "http" anywhere in it is loaded as it stands; any other path is
                // prefixed with the fixed server base. A null path loads nothing.
                if (entity.getMediaImage() != null)
                {
                    if (entity.getMediaImage().contains("http"))
                    {
                        GlideUtil.loadImageResever(mContext, entity.getMediaImage(),
                                ((MyViewHolder) holder).image, R.drawable.default_squar, R.drawable.default_squar);
                    }
                    else
                    {
                        GlideUtil.loadImageResever(mContext, "https://www.app-server.example" + entity.getMediaImage(),
                                ((MyViewHolder) holder).image, R.drawable.default_squar, R.drawable.default_squar);
                    }
                }
                // Titles longer than 40 chars are cut to 40 plus "...". A 45-char title shows 43
                // chars.
                if (entity.getTitle().length() > 40)
                {
                    addTagToTextView(((MyViewHolder) holder).title, entity.getTitle().substring(0, 40) + "...", entity.getProject());
                }
                else
                {
                    addTagToTextView(((MyViewHolder) holder).title, entity.getTitle(), entity.getProject());
                }

                // Only a freeFlag of 1 counts as free; any other value gets the paid label and red
                // colour.
                if (entity.getFreeFlag() == 1)
                {
                    ((MyViewHolder) holder).sign.setText("免费");
                    ((MyViewHolder) holder).sign.setTextColor(mContext.getResources().getColor(R.color.text_202020));
                }
                else
                {
                    ((MyViewHolder) holder).sign.setText("收费");
                    ((MyViewHolder) holder).sign.setTextColor(mContext.getResources().getColor(R.color.color_info_red));
                }


                // Free items open the detail screen directly. Paid items go by the intent values:
                // with appToken, onDataEntity with the token and true; with no token but an
                // infoId, the detail screen; with neither, the stored mobile, or
                // ConfirmMobileActivity when none is stored.
                holder.itemView.setOnClickListener(v ->
                {
                    if (entity.getFreeFlag() == 1)
                    {
                        SubjectsInfoActivity.start(mContext, entity.getId(), 0);
                    }
                    else
                    {
                        if(appToken==null)
                        {
                            if(null==infoId)
                            {
                                String mobile = SpUtils.INSTANCE.getMobile();
                                if(TextUtils.isEmpty(mobile))
                                {
                                    ConfirmMobileActivity.start(mContext,entity.getId());
                                }
                                else
                                {
                                    // The mobile is read from SpUtils a second time here; the flag
                                    // false tells onDataEntity that it is not a token.
                                    subjectsListViewModel.onDataEntity(SpUtils.INSTANCE.getMobile(),entity.getId(),false);
                                }
                            }
                            else
                            {
                                SubjectsInfoActivity.start(mContext,entity.getId(),0);
                            }
                        }
                        else
                        {
                            subjectsListViewModel.onDataEntity(appToken,entity.getId(),true);
                        }
                    }
                });
            }
        }

        class MyViewHolder extends RecyclerView.ViewHolder
        {
            /**
             * Looked up once when the row is inflated and reused on every bind.
             */
            private ImageView image;
            TextView title;
            TextView sign;

            public MyViewHolder(View holderView)
            {
                super(holderView);
                image = holderView.findViewById(R.id.image);
                title = holderView.findViewById(R.id.tv_title);
                sign = holderView.findViewById(R.id.tv_sign);
            }
        }
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After this, onRefresh and onScreenRefresh do nothing until initView runs again.
        subjectsListViewModel = null;
    }
}
