/*
 * Signs the user in. A button tap checks both fields and sends them through MainViewModel.login.
 * On success it stores the returned token under Constants.USER_TOKEN and the phone under "phone",
 * then finishes. From then on SharedPreferencesUtils.isLogin reports true.
 */
package com.obranix.jikejiayou.ui.login;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.net.Constants;
import com.obranix.jikejiayou.ui.BaseActivity;
import com.obranix.jikejiayou.utils.SharedPreferencesUtils;
import com.obranix.jikejiayou.utils.ToastUtils;
import com.obranix.jikejiayou.view.MainViewModel;

/** Login by phone and password: saves the token and the phone, then closes. */
public class LoginActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        initToolbar("登录");
    }

    @Override
    public void initData() {
        EditText etPhone = findViewById(R.id.etPhone);
        EditText etPassword = findViewById(R.id.etPassword);
        findViewById(R.id.btnLogin).setOnClickListener(v -> {
            // Only the phone is trimmed; the password is sent exactly as typed, spaces included.
            String phone = etPhone.getText().toString().trim();
            String password = etPassword.getText().toString();
            // If either field is empty, a toast shows and no request is made.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                Toast.makeText(ct, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
                return;
            }
            // Each tap starts a new request with its own observer. LOADING is ignored, so nothing
            // changes on screen while the request runs.
            new MainViewModel().login(phone, password).observe(this, resource -> {
                switch (resource.status) {
                    case SUCCESS:
                        // Once saved, the token goes out in the token header of every later
                        // MainViewModel request.
                        SharedPreferencesUtils.saveString(ct, Constants.USER_TOKEN, resource.data.token);
                        SharedPreferencesUtils.saveString(ct, "phone", phone);
                        finish();
                        break;
                    case ERROR:
                        ToastUtils.errMake(ct, resource.errorCode);
                        break;
                }
            });
        });
    }
}
