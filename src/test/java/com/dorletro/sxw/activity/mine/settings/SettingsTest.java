/*
 * Exercises the settings screen and the screens it opens against ShopServer: logging out, clearing
 * the cache, setting, changing and resetting the pay password, binding a clearing account, sending
 * feedback, the help centre and the plain information screens. settings() is the common entry
 * point. It logs in if needed, opens MainActivity on its account tab through mine(), clicks the
 * settings row and waits for the screen's bank-info request to be answered, because the
 * clearing-account rows shown depend on that answer. Refusal tests open a screen directly with
 * Shop.open and check that server.store is unchanged. Dialog text, stored SMS codes and stored pay
 * passwords are read back by small helpers.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.base.MainActivity;
import com.dorletro.sxw.fragment.MyCenterFragment;
import com.dorletro.sxw.net.Net;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import server.ShopServer;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    private ShopServer server;
    /**
     * Set by mine() and used by settings() to find the screen started from it, so mine() has to
     * run first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = Shop.server();
    }

    private View mine() {
        // Started with the my_center extra; the account tab's view is taken from whichever
        // attached fragment is a MyCenterFragment, and the test fails if there is none.
        main = Shop.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("my_center", "my_center"));
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCenterFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no account tab");
    }

    /** Logs in, opens the settings row of the account tab and waits for its bank-account check. */
    private SettingActivity settings(String phone) {
        // A user id of 0 means nobody is logged in, as the log-out test asserts; a second call in
        // the same test, as in the clearing-account test, reuses the existing session.
        if (Net.getUserId(RuntimeEnvironment.getApplication()) == 0) {
            Shop.logIn(phone);
        }
        // The answer count is taken before the click, so the wait below needs a new bank-info
        // request from this settings screen rather than an earlier one.
        int asked = server.answered("user/getUserBankInfo");
        Shop.click(mine().findViewById(R.id.rl_settings));
        SettingActivity s = Shop.next(main);
        Shop.waitFor(() -> server.answered("user/getUserBankInfo") > asked);
        Shop.settle();
        return s;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String message() {
        // The latest dialog's standard message view holds the confirmation text.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private String code(String phone) {
        // Takes the newest code stored for that phone, so a resent code wins; it throws if no code
        // was sent.
        List<JsonObject> codes = server.store.where("smsCodes", o -> Store.is(o, "phoneNum", phone));
        return codes.get(codes.size() - 1).get("code").getAsString();
    }

    private String payPasswd(int userId) {
        return server.store.find("users", "userId", userId).get("payPasswd").getAsString();
    }

    private static void later() {
        // Advances the main looper by 1.6 seconds, so screens that close a moment after a success
        // have finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    // ---- log out

    @Test
    public void logOutThenTheTabOffersTheLogin() {
        SettingActivity s = settings("13800000001");
        Shop.click(s, R.id.bt_logout);
        // Logging out closes settings and clears the stored user id and saved password; reopening
        // the account tab then shows the login button and an empty wallet count.
        Shop.waitFor(s::isFinishing);
        Shop.waitForToast("退出登录成功");
        assertEquals(0, (int) Net.getUserId(s));
        assertNull(s.getSharedPreferences("config", 0).getString("password", null));
        View tab = mine();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.bt_goto_login).getVisibility());
        assertEquals("", ((TextView) tab.findViewById(R.id.tv_my_wallet_count)).getText().toString());
    }

    // ---- cache

    @Test
    public void clearTheCacheAfterConfirmingShowingItsSize() throws Exception {
        SettingActivity s = settings("13800000001");
        // Writes 3 × 1024 × 1024 = 3,145,728 zero bytes into the cache directory, so the size in
        // the confirm dialog starts with 3.0.
        File junk = new File(s.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        Shop.click(s, R.id.rl_clean_cach);
        assertTrue(message(), message().startsWith("确定清除（3.0"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(junk.exists());

        Shop.click(s, R.id.rl_clean_cach);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shop.waitForToast("缓存清除成功");
        assertFalse(junk.exists());
        Shop.click(s, R.id.rl_clean_cach);
        assertFalse(message(), message().contains("MB"));
    }

    // ---- pay password

    @Test
    public void setChangeAndResetThePayPassword() {
        SettingActivity s = settings("13800000007");
        // User 7 has no pay password yet, so the manage screen hides the edit row and shows only
        // the set row.
        ManagePayPassActivity manage = Shop.follow(s, R.id.rl_manage_pay_pass);
        assertEquals(View.GONE, manage.findViewById(R.id.rl_edit_pay_pass).getVisibility());
        SettingPayPassActivity set = Shop.follow(manage, R.id.rl_set_pay_pass);
        Shop.type(set, R.id.et_pay_pass, "123456");
        Shop.type(set, R.id.et_confirm_pay_pass, "123456");
        Shop.click(set, R.id.bt_save);
        Shop.waitForToast("支付密码设置成功");
        // The server stores Net.getMD5 of the digits with a fixed suffix appended, so the expected
        // value is computed the same way.
        assertEquals(Net.getMD5("123456sxw007"), payPasswd(7));
        // The new pay password is also saved locally; the screen returns RESULT_OK and closes only
        // after a delay, hence later().
        Shop.waitFor(() -> !Net.getUserPaypassword(set).isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        later();
        assertTrue(set.isFinishing());

        // Reopened from settings, the manage screen now hides the set row and offers edit.
        manage = Shop.follow(s, R.id.rl_manage_pay_pass);
        assertEquals(View.GONE, manage.findViewById(R.id.rl_set_pay_pass).getVisibility());
        EditPayPassActivity edit = Shop.follow(manage, R.id.rl_edit_pay_pass);
        Shop.type(edit, R.id.et_phone_num, "13800000007");
        Shop.type(edit, R.id.et_old_pay_pass, "123456");
        Shop.type(edit, R.id.et_new_pay_pass, "654321");
        Shop.type(edit, R.id.et_confirm_new_pay_pass, "654321");
        Shop.click(edit, R.id.bt_save);
        Shop.waitForToast("支付密码修改成功");
        assertEquals(Net.getMD5("654321sxw007"), payPasswd(7));

        // The code typed is the one the server stored when the code was sent.
        FindPayPassActivity find = Shop.follow(manage, R.id.rl_find_pay_pass);
        Shop.type(find, R.id.et_phone_num, "13800000007");
        Shop.click(find, R.id.bt_very_code);
        Shop.waitForToast("验证码已发送");
        Shop.type(find, R.id.et_verify_code, code("13800000007"));
        Shop.type(find, R.id.et_password, "112233");
        Shop.type(find, R.id.et_verify_password, "112233");
        Shop.click(find, R.id.bt_complete);
        Shop.waitForToast("支付密码重置成功");
        assertEquals(Net.getMD5("112233sxw007"), payPasswd(7));
        later();
        assertTrue(find.isFinishing());
    }

    @Test
    public void payPasswordScreensRefuseShortUnequalWrongOldAndWrongCode() {
        Shop.logIn("13800000007");
        SettingPayPassActivity set = Shop.open(SettingPayPassActivity.class);
        // Five digits fail the length check and unequal entries fail the match check; user 7's
        // stored value stays empty.
        Shop.type(set, R.id.et_pay_pass, "12345");
        Shop.click(set, R.id.bt_save);
        Shop.waitForToast("请输入6位支付密码");
        Shop.type(set, R.id.et_pay_pass, "123456");
        Shop.type(set, R.id.et_confirm_pay_pass, "123457");
        Shop.click(set, R.id.bt_save);
        Shop.waitForToast("两次输入密码不一致");
        assertEquals("", payPasswd(7));

        // Switches to user 1 and keeps the stored value, to show that the refusals below change
        // nothing.
        Shop.logIn("13800000001");
        String before = payPasswd(1);
        EditPayPassActivity edit = Shop.open(EditPayPassActivity.class);
        Shop.type(edit, R.id.et_phone_num, "13800000001");
        // The mismatch toast comes first; once both new entries match, the wrong old password is
        // refused next.
        Shop.type(edit, R.id.et_old_pay_pass, "111111");
        Shop.type(edit, R.id.et_new_pay_pass, "654321");
        Shop.type(edit, R.id.et_confirm_new_pay_pass, "654320");
        Shop.click(edit, R.id.bt_save);
        Shop.waitForToast("两次输入支付密码不一致");
        Shop.type(edit, R.id.et_confirm_new_pay_pass, "654321");
        Shop.click(edit, R.id.bt_save);
        Shop.waitForToast("当前支付密码错误");

        FindPayPassActivity find = Shop.open(FindPayPassActivity.class);
        Shop.type(find, R.id.et_phone_num, "13800000001");
        // No code was requested for this phone, so the typed code is refused and user 1's value is
        // unchanged.
        Shop.type(find, R.id.et_verify_code, "1");
        Shop.type(find, R.id.et_password, "112233");
        Shop.type(find, R.id.et_verify_password, "112233");
        Shop.click(find, R.id.bt_complete);
        Shop.waitForToast("验证码错误");
        assertEquals(before, payPasswd(1));
    }

    // ---- clearing account

    @Test
    public void bindAClearingAccountThenSeeIt() {
        SettingActivity s = settings("13800000001");
        // Before binding, only the bind row is shown.
        assertEquals(View.GONE, s.findViewById(R.id.rl_check_clearing_account).getVisibility());
        SettingClearingAccountActivity bind = Shop.follow(s, R.id.rl_manage_clearing_account);
        // values[i] goes into fields[i], so the two arrays must keep the same length and order.
        String[] values = {"建设银行", "张三", "6227000000009999", "五华支行", "云南省昆明市五华区"};
        int[] fields = {R.id.et_bank_name, R.id.et_card_owner, R.id.et_bank_number, R.id.et_bank_branch, R.id.et_bank_area};
        for (int i = 0; i < fields.length; i++) {
            Shop.type(bind, fields[i], values[i]);
        }
        Shop.click(bind, R.id.bt_save);
        // Saving closes the bind screen and starts the check screen, which masks the card number
        // down to its last four digits: 6227000000009999 shows as **** **** **** 9999.
        Shop.waitFor(bind::isFinishing);
        Shop.waitForToast("结算账户绑定成功");
        CheckClearingAccountActivity check = Shop.next(bind);
        assertEquals("建设银行", text(check, R.id.tv_bank_name));
        assertEquals("张三", text(check, R.id.tv_card_owner));
        assertEquals("**** **** **** 9999", text(check, R.id.tv_bank_number));
        // The stored account takes the logged-in user's phone, which is not typed on the screen.
        assertEquals("13800000001", server.store.find("bankAccounts", "userId", 1).get("phoneNum").getAsString());

        // A fresh settings screen, after its bank-info request, swaps the rows: bind is hidden and
        // check is shown.
        s = settings("13800000001");
        assertEquals(View.GONE, s.findViewById(R.id.rl_manage_clearing_account).getVisibility());
        check = Shop.follow(s, R.id.rl_check_clearing_account);
        assertEquals("五华支行", text(check, R.id.tv_bank_branch));
    }

    @Test
    public void aClearingAccountNeedsEveryField() {
        Shop.logIn("13800000007");
        SettingClearingAccountActivity bind = Shop.open(SettingClearingAccountActivity.class);
        Shop.type(bind, R.id.et_bank_name, "建设银行");
        Shop.type(bind, R.id.et_card_owner, "周买家");
        Shop.type(bind, R.id.et_bank_number, "6227000000007777");
        // The branch field is left empty, so saving is refused and nothing is stored for user 7.
        Shop.type(bind, R.id.et_bank_area, "云南省昆明市五华区");
        Shop.click(bind, R.id.bt_save);
        Shop.waitForToast("请填写完整的结算账户信息");
        // Lets any pending work run before checking that the screen stayed open.
        Shop.settle();
        assertFalse(bind.isFinishing());
        assertNull(server.store.find("bankAccounts", "userId", 7));
    }

    // ---- feedback

    @Test
    public void sendFeedbackOfAChosenType() {
        FeedBackActivity fb = Shop.follow(settings("13800000001"), R.id.rl_feedback);
        // Two types are clicked; only the second is kept, and it is stored as fdType 2.
        Shop.click(fb, R.id.cb_function_suggestion);
        Shop.click(fb, R.id.cb_shopping_problem);
        Shop.type(fb, R.id.et_content, "配送太慢");
        Shop.click(fb, R.id.bt_submit);
        Shop.waitFor(fb::isFinishing);
        Shop.waitForToast("提交成功，感谢您的反馈");
        JsonObject sent = server.store.find("feedbacks", "userId", 1);
        assertEquals(2, sent.get("fdType").getAsInt());
        assertEquals("配送太慢", sent.get("content").getAsString());
    }

    @Test
    public void feedbackWithoutATypeOrTextIsRefused() {
        Shop.logIn("13800000001");
        FeedBackActivity fb = Shop.open(FeedBackActivity.class);
        Shop.type(fb, R.id.et_content, "配送太慢");
        Shop.click(fb, R.id.bt_submit);
        Shop.waitForToast("请选择问题类型");
        // Ticking "others" twice unticks it, so the type is still missing.
        Shop.click(fb, R.id.cb_others);
        Shop.click(fb, R.id.cb_others);
        Shop.click(fb, R.id.bt_submit);
        Shop.waitForToast("请选择问题类型");
        Shop.click(fb, R.id.cb_others);
        // Content of a single space counts as empty, so with a type now chosen the content check
        // fails.
        Shop.type(fb, R.id.et_content, " ");
        Shop.click(fb, R.id.bt_submit);
        Shop.waitForToast("请填写意见内容");
        Shop.settle();
        // None of the refused attempts reached the server.
        assertEquals(0, server.store.all("feedbacks").size());
    }

    // ---- help centre

    @Test
    public void theHelpCentreShowsCategoriesQuestionsAndAnswers() {
        HelpCenterActivity help = Shop.follow(settings("13800000001"), R.id.rl_help_center);
        // Category names load from the server; waiting for the sixth label shows they have loaded
        // before the first is checked.
        Shop.waitFor(() -> "积分与推荐".equals(text(help, R.id.tv_help_cat6)));
        assertEquals("新手指南", text(help, R.id.tv_help_cat1));
        RecyclerView rv = help.findViewById(R.id.rv_help_cat6);
        // The sixth category's questions fill their own list, which must hold two.
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        View q = com.dorletro.sxw.activity.mine.usercenter.AccountTest.row(rv, 0);
        assertEquals("1.积分有什么用？", ((TextView) q.findViewById(R.id.tv_question)).getText().toString());
        TextView answer = q.findViewById(R.id.tv_answer);
        // Clicking the question row toggles its answer between visible and gone.
        Shop.click(q.findViewById(R.id.rl_question));
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("积分可在购物时抵扣现金。", answer.getText().toString());
        Shop.click(q.findViewById(R.id.rl_question));
        assertEquals(View.GONE, answer.getVisibility());
        Shop.click(help, R.id.tv_back);
        assertTrue(help.isFinishing());
    }

    // ---- about, account and safety, message notices

    @Test
    public void aboutAccountAndSafetyAndMessageNotices() {
        SettingActivity s = settings("13800000001");
        // Each information screen is followed from the same settings screen in turn; the
        // account-and-safety screen shows the logged-in phone and opens the change-password
        // screen.
        AboutSXWActivity about = Shop.follow(s, R.id.rl_about_dorletro);
        assertEquals("版本 1.0", text(about, R.id.tv_version));
        MessageNoticeActivity notices = Shop.follow(s, R.id.rl_message_notice);
        assertEquals("消息通知", text(notices, R.id.tv_tile));
        AccountAndSafeActivity safe = Shop.follow(s, R.id.rl_account_and_safe);
        assertEquals("13800000001", text(safe, R.id.tv_phone_num));
        FindPassword change = Shop.follow(safe, R.id.rl_change_password);
        assertEquals("修改密码", text(change, R.id.tv_tile));
    }
}
