/*
 * Account-safety screen that shows the user's mobile number and links to changing the phone number
 * or password, plus sign-out. The number is fetched again in every onResume, so it is refreshed
 * each time the screen comes back into view. phone feeds the extra passed to ReplacePhoneActivity
 * and stays null until the first successful fetch.
 */
package com.obranix.jikejiayou.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;

import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.databinding.ActivityAccountSafeBinding;
import com.obranix.jikejiayou.net.Constants;
import com.obranix.jikejiayou.net.response.UserInfoResponse;
import com.obranix.jikejiayou.ui.BaseActivity;
import com.obranix.jikejiayou.ui.login.LoginActivity;
import com.obranix.jikejiayou.utils.AppManager;
import com.obranix.jikejiayou.utils.SharedPreferencesUtils;
import com.obranix.jikejiayou.utils.ToastUtils;
import com.obranix.jikejiayou.view.MainViewModel;

public class UserSafeActivity extends BaseActivity {

    private ActivityAccountSafeBinding safeBinding;
    /**
     * Set only by a successful getUserInfo; read when the change-phone entry is tapped.
     */
    private String phone;
    private MainViewModel viewModel;
    @Override
    public void setContentLayout() {
        safeBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_safe);
        viewModel = new MainViewModel();
    }

    @Override
    public void initView() {
        setSupportActionBar(safeBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initData() {
        safeBinding.safeRe.setOnClickListener(view -> {
            startActivity(new Intent(ct,ReplacePhoneActivity.class).putExtra("phone",phone));
        });

        safeBinding.safeReMi.setOnClickListener(view -> {
            startActivity(new Intent(ct,ReplacePwdActivity.class));
        });

        safeBinding.userExit.setOnClickListener(view -> {
            new AlertDialog.Builder(ct).setMessage("退出登录").setPositiveButton("确定", (dialogInterface, i) -> {
                // Unlike UserInfoActivity's sign-out, only the token is blanked here; the saved
                // "phone" value is kept.
                SharedPreferencesUtils.saveString(UserSafeActivity.this, Constants.USER_TOKEN,"");
                AppManager.getAppManager().finishAllActivity();
                startActivity(new Intent(ct, LoginActivity.class));
                finish();
            }).setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss()).show();

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a new getUserInfo call and a new observer.
        getUserInfo();
    }

    private void getUserInfo(){
        viewModel.getUserInfo().observe(this,response -> {
            switch (response.status) {
                // LOADING is ignored here, so no progress indicator appears, and a null payload
                // leaves the shown number unchanged.
                case SUCCESS:
                    UserInfoResponse data = response.data;
                    if (data == null) {
                        return;
                    }
                    phone = data.mobile;
                    safeBinding.safePhone.setText(data.mobile);
                    break;
                case ERROR:
                    ToastUtils.errMake(UserSafeActivity.this, response.errorCode);
                    break;
            }
        });
    }
}
