/*
 * Checks the mobile number typed into userName for presence and format, then stores it. It then
 * passes the number and the chosen item's id to a new SubjectsListViewModel, which relates the
 * order to that mobile and opens the item's purchase page on success.
 */
package wp.sp.problemcatcher.project.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import wp.sp.problemcatcher.base.BaseViewModel;
import wp.sp.problemcatcher.util.PhoneUtil;
import wp.sp.problemcatcher.util.SpUtils;

public class ConfirmMobileViewMidel extends BaseViewModel {

    public MutableLiveData<String> userName = new MutableLiveData<>();

    private Activity context;
    private int newsId;

    public ConfirmMobileViewMidel(Activity context, int newsId) {
        this.context = context;
        this.newsId = newsId;
    }

    public void onConfirm() {   //确认手机号
        String mobile = userName.getValue();
        if (TextUtils.isEmpty(mobile)) {
            getActivityUtils().showToast("请输入手机号");
            return;
        }
        if (!PhoneUtil.isMobileNO(mobile)) {
            getActivityUtils().showToast("手机号格式不正确");
            return;
        }
        // Stored before the request is made, so the number is kept even when the order request
        // fails.
        SpUtils.INSTANCE.setMobile(mobile);
        new SubjectsListViewModel(context).onDataEntity(mobile, newsId, false);
    }

    @Override
    public Activity getAppContext() {
        return context;
    }
}
