/*
 * Changes the account's phone number. The current number arrives in the intent, and the new one is
 * sent through MainViewModel.replacePhone. Only a successful reply updates the saved "phone" value
 * and closes the screen.
 */
package com.obranix.jikejiayou.ui.user;

import android.widget.EditText;
import android.widget.TextView;

import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.ui.BaseActivity;
import com.obranix.jikejiayou.utils.SharedPreferencesUtils;
import com.obranix.jikejiayou.utils.ToastUtils;
import com.obranix.jikejiayou.view.MainViewModel;

/** Shows the phone of extra "phone", saves a new one on the server and closes. */
public class ReplacePhoneActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_replace_phone);
    }

    @Override
    public void initView() {
        initToolbar("更换手机号");
    }

    @Override
    public void initData() {
        TextView tvPhone = findViewById(R.id.tvPhone);
        // The number shown is whatever the caller passed; it is not read from storage.
        tvPhone.setText(getIntent().getStringExtra("phone"));
        EditText etPhone = findViewById(R.id.etPhone);
        findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            // The same trimmed text is sent and, on success, saved, so the stored value matches
            // what the server received.
            String phone = etPhone.getText().toString().trim();
            new MainViewModel().replacePhone(phone).observe(this, resource -> {
                switch (resource.status) {
                    case SUCCESS:
                        SharedPreferencesUtils.saveString(ct, "phone", phone);
                        finish();
                        break;
                    case ERROR:
                        // On error the saved phone stays as it was and the screen stays open for
                        // another try.
                        ToastUtils.errMake(ct, resource.errorCode);
                        break;
                }
            });
        });
    }
}
