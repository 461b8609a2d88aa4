/*
 * Profile tab fragment: it inflates its layout, binds views by id, and wires entries for settings,
 * orders, addresses and a service phone line. Login state comes from
 * SharedPreferencesUtils.isLogin(). When the user is signed out, the order and address entries and
 * the phone label open a login dialog, while settings always opens UserInfoActivity. onResume
 * refreshes the label each time it runs, showing the fetched mobile number when logged in and a
 * login/register prompt otherwise.
 */
package com.obranix.jikejiayou.ui.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.net.response.UserInfoResponse;
import com.obranix.jikejiayou.ui.BaseFragment;
import com.obranix.jikejiayou.ui.shopping.AddressMangerActivity;
import com.obranix.jikejiayou.utils.DialogLoginUtils;
import com.obranix.jikejiayou.utils.SharedPreferencesUtils;
import com.obranix.jikejiayou.utils.ToastUtils;
import com.obranix.jikejiayou.view.MainViewModel;

public class VerifyUserFragment extends BaseFragment {
    View viewStatusBar;
    TextView minePhone;
    ImageView mineSet;
    ImageView mineOrder;
    ImageView mineAddress;
    LinearLayout mineServiceLinear;
    private MainViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout params from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_verify_user, null);
        viewModel = new MainViewModel();

        this.viewStatusBar = view.findViewById(R.id.view_status_bar);
        this.minePhone = view.findViewById(R.id.mine_phone);
        this.mineSet = view.findViewById(R.id.mine_set);
        this.mineOrder = view.findViewById(R.id.mine_order);
        this.mineAddress = view.findViewById(R.id.mine_address);
        this.mineServiceLinear = view.findViewById(R.id.mine_service_linear);
        // initView uses the fields bound just above, so the binding must come first.
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so signing in or out elsewhere shows up when the tab is shown
        // again.
        if (SharedPreferencesUtils.isLogin()) {
            getUserInfo();
        } else {
            minePhone.setText("登录/注册");
        }
    }

    private void initView() {

        // The status-bar spacer gets the real status bar height only from API 24; the cast
        // requires its parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LinearLayout.LayoutParams layoutParamsstatus = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
            layoutParamsstatus.height = BarUtils.getStatusBarHeight();
            viewStatusBar.setLayoutParams(layoutParamsstatus);
        }

        // When already logged in, tapping the label does nothing.
        minePhone.setOnClickListener(view -> {
            if (!SharedPreferencesUtils.isLogin()) {
                DialogLoginUtils dialogLoginUtils = new DialogLoginUtils();
                dialogLoginUtils.dialogLogin(getContext());

            }
        });

        mineSet.setOnClickListener(view -> {
            ActivityUtils.startActivity(UserInfoActivity.class);
        });
        mineOrder.setOnClickListener(view -> {
            if (!SharedPreferencesUtils.isLogin()) {
                DialogLoginUtils dialogLoginUtils = new DialogLoginUtils();
                dialogLoginUtils.dialogLogin(getContext());
            } else {
                // Opens the orders screen with type 0 and the title "商品订单".
                startActivity(new Intent(getActivity(), OrderInfoShoppingActivity.class).putExtra("type", 0).putExtra("title", "商品订单"));
            }

        });

        mineAddress.setOnClickListener(view -> {
            if (!SharedPreferencesUtils.isLogin()) {
                DialogLoginUtils dialogLoginUtils = new DialogLoginUtils();
                dialogLoginUtils.dialogLogin(getContext());
            } else {
                Intent intent = new Intent(getActivity(), AddressMangerActivity.class);
                // The "check" extra is passed as true to the address screen.
                intent.putExtra("check",true);
                startActivity(intent);
            }
        });

        mineServiceLinear.setOnClickListener(view -> {
            // Opens the dialer with this fixed number through PhoneUtils.dial.
            PhoneUtils.dial("000-00000000");
        });


    }

    private void getUserInfo(){
        viewModel.getUserInfo().observe(this,response -> {
            // Skips null emissions from the LiveData before reading the status.
            if (response == null) {
                return;
            }
            switch (response.status) {

                case SUCCESS:
                    UserInfoResponse data = response.data;
                    if (data == null) {
                        return;
                    }
                    // String.format with "%s" writes a null mobile as the text "null".
                    minePhone.setText(String.format("%s", data.mobile));
                    break;

                case ERROR:
                    ToastUtils.errMake(mActivity, response.errorCode);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Empty, but still called from onCreateView after initView.
     */
    private  void initData(){}
}
