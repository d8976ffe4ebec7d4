/*
 * Screen that hosts a data-bound ConfirmMobileViewMidel for the newsId passed in through start.
 * onCreate runs the base setup first, then builds the view model, attaches it to the binding and
 * makes the activity the binding's lifecycle owner.
 */
package wp.sp.problemcatcher.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import wp.sp.problemcatcher.R;
import wp.sp.problemcatcher.base.BaseActivity;
import wp.sp.problemcatcher.databinding.ActivityConfirmMobileBinding;
import wp.sp.problemcatcher.project.viewmodel.ConfirmMobileViewMidel;

public class ConfirmMobileActivity extends BaseActivity<ActivityConfirmMobileBinding> {

    private ConfirmMobileViewMidel confirmMobileViewMidel;

    /**
     * The extra key "newsId" must match the key read in initView.
     */
    public static void start(Context context, int newsId) {
        Intent intent = new Intent(context, ConfirmMobileActivity.class);
        intent.putExtra("newsId", newsId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        // If the extra is missing this yields 0, which is passed to the view model unchanged.
        int newsId = getIntent().getIntExtra("newsId", 0);
        confirmMobileViewMidel = new ConfirmMobileViewMidel(this,newsId);
        getMDataBinding().setViewModel(confirmMobileViewMidel);
        getMDataBinding().setLifecycleOwner(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        confirmMobileViewMidel = null;
    }
}
