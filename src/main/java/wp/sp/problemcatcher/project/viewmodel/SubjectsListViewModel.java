/*
 * Loads pages of the question list for the chosen grade and subject, and starts the paid-item flow
 * that leads to the purchase page. Both requests run on the io scheduler and deliver their results
 * on the main thread. Their subscriptions are added to the base class's composite disposable. In
 * the list request, both a reply and an error reach notifyItem, so the list side gets an answer
 * either way.
 */
package wp.sp.problemcatcher.project.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wp.sp.problemcatcher.api.ServiceApi;
import wp.sp.problemcatcher.base.BaseRecycleViewModel;
import wp.sp.problemcatcher.base.Config;
import wp.sp.problemcatcher.entity.NewsListResult;
import wp.sp.problemcatcher.entity.SmsResult;
import wp.sp.problemcatcher.project.SubjectsInfoActivity;
import wp.sp.problemcatcher.util.LogUtils;
import wp.sp.problemcatcher.util.SpUtils;

public class SubjectsListViewModel extends BaseRecycleViewModel<NewsListResult.DataBean.ListBean> {

    /**
     * Page size sent with every list request.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The subject code, null for every subject, and the grade code the list is loaded for.
     */
    public MutableLiveData<String> project = new MutableLiveData<>();
    public MutableLiveData<String> grade = new MutableLiveData<>();

    private Activity context;

    public SubjectsListViewModel(Activity context) {
        this.context = context;
    }

    /**
     * Grade and project are read when the call is made, so set them before loading; page is passed
     * through unchanged.
     */
    public void onDataList(int page) {     //列表
        addToCompositeDisposable(ServiceApi.INSTANCE.NewsListApi().news_list(page, PAGE_SIZE, grade.getValue(), project.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result ->
                {
                    // Success means a code equal to Config.RequestCode; any other code gives the
                    // list null and shows the server's msg as a toast.
                    if (result.getCode().equals(Config.RequestCode)) {
                        notifyItem(result.getData().getList());
                    } else {
                        notifyItem(null);
                        getActivityUtils().showToast(result.getMsg());
                    }
                }, e -> {
                    // The observer still runs, so the refresh layout stops.
                    notifyItem(null);
                    showErrorCallback(e);
                }));
    }

    /**
     * A paid item: with a token it is ordered at once, with a mobile the order is related to it
     * first; either way success opens the purchase page.
     */
    public void onDataEntity(String tokenOrMobile, int id, boolean isToken) {
        Observable<SmsResult> request;
        // isToken picks the request: true stores the token and then orders by the item id; false
        // sends the mobile to order_rel with null as its second argument, so id is used only for
        // the page opened on success.
        if (isToken) {
            SpUtils.INSTANCE.setToken(tokenOrMobile);
            request = ServiceApi.INSTANCE.ToOrderApi().to_order(String.valueOf(id));
        } else {
            request = ServiceApi.INSTANCE.OrderRelApi().order_rel(tokenOrMobile, null);
        }
        // The loading indicator is shown before subscribing, and both the reply and the error path
        // hide it before doing anything else.
        showLoading();
        addToCompositeDisposable(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result ->
                {
                    hideLoading();
                    LogUtils.e("success:  " + result);
                    if (result.getCode().equals(Config.RequestCode)) {
                        SubjectsInfoActivity.start(context, id, 1);
                    } else {
                        // A refused order shows the server's msg and opens nothing.
                        getActivityUtils().showToast(result.getMsg());
                    }
                }, e -> {
                    hideLoading();
                    showErrorCallback(e);
                }));
    }

    @Override
    public Activity getAppContext() {
        return context;
    }
}
