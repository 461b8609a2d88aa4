/*
 * Covers the mine tab and the account screens it leads to. One test checks the logged-out entries,
 * and most others call login() first so their requests carry a token the server accepts. Child
 * screens are built from the intent the previous screen started, so they get the extras the app
 * really sent. Changes are confirmed both on screen and by asking the server again through a new
 * MainViewModel.
 */
package com.obranix.jikejiayou;

import android.app.*;
import android.content.Intent;

import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import com.obranix.jikejiayou.net.Constants;
import com.obranix.jikejiayou.ui.MainActivity;
import com.obranix.jikejiayou.ui.dialog.DeleteAccountDialog;
import com.obranix.jikejiayou.ui.home.WebNewsActivity;
import com.obranix.jikejiayou.ui.login.LoginActivity;
import com.obranix.jikejiayou.ui.shopping.AddressMangerActivity;
import com.obranix.jikejiayou.ui.user.*;
import com.obranix.jikejiayou.utils.SharedPreferencesUtils;
import com.obranix.jikejiayou.view.MainViewModel;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTestBase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private UserInfoActivity startUserInfo() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The nickname field is filled by the user info request, so nonempty text shows that its
        // answer has arrived.
        waitFor(() -> !text(activity, R.id.nick_name).isEmpty());
        return activity;
    }

    @Test
    public void loggedOutEntriesAskForLoginAndServiceDials() {
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.container);
        assertEquals("登录/注册", text(root, R.id.mine_phone));
        for (int id : new int[]{R.id.mine_order, R.id.mine_address}) {
            // Reset so that getLatestDialog returns the dialog from this click, not one left from
            // the previous entry.
            ShadowDialog.reset();
            click(root, id);
            assertNull(nextStarted());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        click(root, R.id.mine_set);
        assertStarted(UserInfoActivity.class);
        click(root, R.id.mine_service_linear);
        // The service row starts an intent whose data is a tel: URI.
        assertEquals("tel:000-00000000", nextStarted().getData().toString());
    }

    @Test
    public void loginFromThePromptThenPhoneOrdersAndAddresses() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = main.get().findViewById(R.id.container);
        click(root, R.id.mine_phone);
        answer(android.R.id.button1);
        // The login screen is built from the intent the prompt started, so it gets the same extras
        // the app passed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        click(login, R.id.btnLogin);
        waitForToast("请输入手机号和密码");
        type(login, R.id.etPhone, "13800000001");
        // A known phone with a wrong password gets code 1001 from the server. The screen then
        // shows a toast and stays open.
        type(login, R.id.etPassword, "000000");
        click(login, R.id.btnLogin);
        waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        type(login, R.id.etPassword, "123456");
        click(login, R.id.btnLogin);
        waitFor(login::isFinishing);
        // A successful login stores the phone under the key "phone" as well as finishing the
        // screen.
        assertEquals("13800000001", SharedPreferencesUtils.getString(app, "phone"));

        // Pausing and resuming MainActivity must make the mine page show the phone of the stored
        // login.
        main.pause().resume();
        waitFor(() -> text(main.get(), R.id.mine_phone).equals("13800000001"));
        click(root, R.id.mine_order);
        Intent intent = nextStarted();
        assertEquals(OrderInfoShoppingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("商品订单", intent.getStringExtra("title"));
        click(root, R.id.mine_address);
        assertStarted(AddressMangerActivity.class);
    }

    @Test
    public void nicknameEditRefusesEmptyAndIsSavedOnTheServer() {
        login();
        UserInfoActivity activity = startUserInfo();
        assertEquals("加油小明", text(activity, R.id.nick_name));
        click(activity, R.id.info_nick);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty name must show a toast and leave the dialog open.
        answer(android.R.id.button1);
        waitForToast("请输入昵称");
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etName)).setText("新昵称");
        answer(android.R.id.button1);
        waitForToast("修改成功");
        assertEquals("新昵称", text(activity, R.id.nick_name));
        // A freshly built UserInfoActivity loads the nickname from the server again, which shows
        // the change was stored there and not only in the view.
        assertEquals("新昵称", text(startUserInfo(), R.id.nick_name));
    }

    @Test
    public void galleryImageIsCroppedAndUploaded() throws Exception {
        login();
        UserInfoActivity activity = startUserInfo();
        ShadowActivity shadow = shadowOf(activity);
        click(activity, R.id.info_head_icon);
        // The positive button leads to a picker intent, whose result the test then returns by
        // hand.
        answer(android.R.id.button1);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/1");
        // A RESULT_OK carrying a content URI must make the screen start a crop intent on that same
        // URI.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(picked, crop.getData());
        // The crop result carries no data, so the test writes a one-byte head.jpg to external
        // storage, where the screen is expected to find the cropped image.
        Files.write(new File(Environment.getExternalStorageDirectory(), "head.jpg").toPath(), new byte[]{1});
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitForToast("上传成功");
        // After the upload, the server's user info must point the head at an address under its
        // files path.
        assertTrue(await(new MainViewModel().getUserInfo()).data.head.startsWith("http://localhost:8089/files/"));
    }

    @Test
    public void accountSafetyShowsChangedPhoneAndOpensPasswordChange() {
        login();
        startUserInfo().findViewById(R.id.info_safe).performClick();
        // Built from the started intent, so the safety screen gets whatever extras the info screen
        // passed.
        ActivityController<UserSafeActivity> safe = Robolectric.buildActivity(UserSafeActivity.class, nextStarted()).setup();
        waitFor(() -> text(safe.get(), R.id.safe_phone).equals("13800000001"));
        click(safe.get(), R.id.safe_re);
        ReplacePhoneActivity replace = Robolectric.buildActivity(ReplacePhoneActivity.class, nextStarted()).setup().get();
        assertEquals("13800000001", text(replace, R.id.tvPhone));
        type(replace, R.id.etPhone, "13900000009");
        // The server accepts a new phone only if it is nonempty and no seeded user already has it;
        // otherwise it answers 1002.
        click(replace, R.id.btnConfirm);
        waitFor(replace::isFinishing);
        // Pause and resume must make the safety screen reload and show the changed phone.
        safe.pause().resume();
        waitFor(() -> text(safe.get(), R.id.safe_phone).equals("13900000009"));
        click(safe.get(), R.id.safe_re_mi);
        assertStarted(ReplacePwdActivity.class);
    }

    @Test
    public void bothLogoutsClearTheTokenAndOpenLogin() {
        // Logs in again for each screen, because the previous round's logout emptied the token.
        for (Class<? extends Activity> screen : new Class[]{UserInfoActivity.class, UserSafeActivity.class}) {
            login();
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            click(activity, R.id.user_exit);
            answer(android.R.id.button1);
            assertEquals("", SharedPreferencesUtils.getString(app, Constants.USER_TOKEN));
            assertStarted(LoginActivity.class);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void accountIsDeletedOnlyAfterTheDialogsConfirm() {
        login();
        UserInfoActivity activity = startUserInfo();
        click(activity, R.id.delete_account);
        // The dialog fragment is looked up with its class name as the tag.
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DeleteAccountDialog.class.getName())).getView();
        // Tapping the linked text opens a web screen and must delete nothing, which the successful
        // login just after it confirms.
        click(dialog, R.id.registerText);
        assertStarted(WebNewsActivity.class);
        // A new MainViewModel logs in here without saving the token, so the screen's stored login
        // is left as it was.
        assertEquals(0, await(new MainViewModel().login("13800000001", "123456")).errorCode);
        click(dialog, R.id.btnConfirm);
        waitFor(activity::isFinishing);
        assertStarted(LoginActivity.class);
        assertEquals("", SharedPreferencesUtils.getString(app, Constants.USER_TOKEN));
        // After deletion, the same phone and password get 1001, the server's code for an unknown
        // phone or a wrong password.
        assertEquals(1001, await(new MainViewModel().login("13800000001", "123456")).errorCode);
    }
}
