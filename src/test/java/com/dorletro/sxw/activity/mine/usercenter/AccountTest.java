/*
 * Drives the app's account tab and the screens it opens under Robolectric, against the server Shop
 * hands out. The assertions read back that server's store. Each test opens MainActivity on the
 * account tab, or opens one screen directly, then types and clicks through Shop helpers and checks
 * both the views and the stored records. A screen started for a result is taken with child and
 * run, then back feeds its result to the parent using the Intent that child captured, so child
 * must run first. mine replaces main on every call, so fromMine always reads the next started
 * screen from the newest MainActivity.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.activity.homepage.GoodsDetailActivity;
import com.dorletro.sxw.activity.mine.settings.AgreementActivity;
import com.dorletro.sxw.activity.mine.settings.FindPassword;
import com.dorletro.sxw.base.MainActivity;
import com.dorletro.sxw.bean.response.myalladdress.MyAllAddressRespData;
import com.dorletro.sxw.fragment.CollecationFragment;
import com.dorletro.sxw.fragment.FShopeHomeCollection;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import server.ShopServer;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account tab, log in, register, password reset, addresses, favourites, points, transactions, wallet. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Rule from Shop that JUnit applies around every test method in this class.
     */
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    /**
     * Assigned before each test; tests read its store to check what the app wrote and count its
     * answered requests.
     */
    private ShopServer server;
    /**
     * Newest MainActivity opened by mine; fromMine and CompleteUserInfoActivity lookups read
     * started screens from it, so it is only set after mine has run.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Taken before each test, so every test starts from the seeded users, addresses, balances
        // and records that Shop's server holds; the ids and amounts asserted below depend on that
        // seed.
        server = Shop.server();
    }

    // ---- helpers

    private View mine() {
        // Opens a new MainActivity with the my_center extra on each call, so a tab read after
        // logging in or saving reflects the latest state rather than a stale view.
        main = Shop.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("my_center", "my_center"));
        // Lets pending work run before the fragment list is read, so the account fragment and its
        // view exist.
        Shop.settle();
        // Returns the view of the first MyCenterFragment found; it throws an AssertionError
        // instead of returning null when none is attached.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCenterFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no account tab");
    }

    /** Clicks a row of the account tab and opens the screen it starts. */
    private <T extends Activity> T fromMine(int row) {
        // Goes through mine each time, so the screen is taken from a freshly opened main; T is
        // inferred from the caller's variable, so a row that opens a different screen fails at the
        // caller's assignment.
        Shop.click(mine().findViewById(row));
        return Shop.next(main);
    }

    /** Opens what the screen started for a result, and hands the result back when it has finished. */
    private static <T extends Activity> T child(Activity parent, Intent[] started) {
        // Peeks rather than pops the request, so Shop.next can still take it; the Intent is kept
        // in started[0] because back must pass that same Intent for the parent to match the
        // result.
        started[0] = shadowOf(parent).peekNextStartedActivityForResult().intent;
        return Shop.next(parent);
    }

    private static void back(Activity parent, Intent started, Activity child) {
        // Hands the child's result code and result intent to the parent as if the child had
        // returned; call it only once the child has finished and set its result.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private String code(String phone) {
        // Takes the last code stored for the phone, which is the one from the latest request; it
        // throws an index error when no code was sent.
        List<JsonObject> codes = server.store.where("smsCodes", o -> Store.is(o, "phoneNum", phone));
        return codes.get(codes.size() - 1).get("code").getAsString();
    }

    /**
     * Measures and lays out the list at an exact 1080 by 6000 pixels so holders exist for the
     * first rows, then returns the row's view. A position that does not fit gives a null holder
     * and a NullPointerException. Callers also use it just for this layout step.
     */
    public static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        // Throws a ClassCastException if the id is not a TextView, and a NullPointerException if
        // it is not under v.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Collects the NumberPickers under v depth-first in child order, so the list follows the
     * layout; the points test takes the first as the year and the second as the month.
     */
    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Turns a picker wheel as a finger does (its listener hears of it). */
    private static void turn(NumberPicker wheel, int value) {
        // Calls NumberPicker's private setValueInternal with notify set to true, so the
        // value-change listener fires as after a touch; the public setValue passes false and the
        // dialog would never hear of the new value.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    /**
     * Takes the calendar month 1 to 12 and lowers it by one for DatePickerDialog's zero-based
     * months; for example June, 6, becomes 5. After the positive click it idles, so the date
     * listener has filled the field before the next step.
     */
    private static void pickDate(int id, Activity screen, int y, int m, int d) {
        Shop.click(screen, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(y, m - 1, d);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shop.idle();
    }

    /**
     * Logs the phone in through Shop without the login screen, then settles so screens opened
     * afterwards see that user.
     */
    private void logInAs(String phone) {
        Shop.logIn(phone);
        Shop.settle();
    }

    // ---- register

    @Test
    public void registerWithAnSmsCode() {
        LoginActivity login = fromMine(R.id.bt_goto_login);
        Shop.click(login, R.id.tv_register);
        // One-slot array, so child can hand the caller the Intent it peeked.
        Intent[] started = new Intent[1];
        RegisterActivity reg = child(login, started);
        Shop.click(reg, R.id.tv_agreement);
        // Checks only which activity the agreement link asks for; the agreement screen itself is
        // never run.
        assertEquals(AgreementActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());

        Shop.type(reg, R.id.et_username, "13800000009");
        Shop.click(reg, R.id.get_verify_code);
        Shop.waitForToast("验证码已发送");
        // The code comes from the server's store, so no SMS is needed.
        Shop.type(reg, R.id.et_verify_code, code("13800000009"));
        Shop.type(reg, R.id.et_password, "654321");
        Shop.type(reg, R.id.et_verify_password, "654321");
        // The introducer is a seeded user; the parentId check below expects that phone to belong
        // to user 1.
        Shop.type(reg, R.id.et_introduce_member, "13800000001");
        Shop.click(reg, R.id.cb_agree);
        Shop.click(reg, R.id.bt_next);
        Shop.waitFor(reg::isFinishing);
        Shop.waitForToast("注册成功");
        // The register screen finishes with result code 2 on success; once back delivers it, the
        // login screen is expected to show the new phone.
        assertEquals(2, shadowOf(reg).getResultCode());

        back(login, started[0], reg);
        assertEquals("13800000009", text(login.getWindow().getDecorView(), R.id.et_phone_num));
        JsonObject user = server.store.find("users", "phoneNum", "13800000009");
        // The server keeps the MD5 digest of the password, the same one Net.getMD5 computes.
        assertEquals(Net.getMD5("654321"), user.get("password").getAsString());
        assertEquals(1, user.get("parentId").getAsInt());
        Shop.type(login, R.id.et_password, "654321");
        Shop.click(login, R.id.bt_login);
        Shop.waitFor(login::isFinishing);
        // Logging in with the new password stores the new user's id.
        assertEquals(user.get("userId").getAsInt(), (int) Net.getUserId(login));
    }

    @Test
    public void registeringRefusesMissingOrWrongEntries() {
        RegisterActivity reg = Shop.open(RegisterActivity.class);
        // On an empty form, the first refusal is about the missing code.
        Shop.click(reg, R.id.bt_next);
        Shop.waitForToast("请输入验证码");
        Shop.type(reg, R.id.et_username, "13800000001");
        Shop.click(reg, R.id.get_verify_code);
        // A seeded phone cannot request a register code.
        Shop.waitForToast("该手机号已注册");

        Shop.type(reg, R.id.et_username, "13800000009");
        Shop.click(reg, R.id.get_verify_code);
        Shop.waitForToast("验证码已发送");
        Shop.type(reg, R.id.et_verify_code, code("13800000009"));
        Shop.type(reg, R.id.et_password, "654321");
        Shop.type(reg, R.id.et_verify_password, "654320");
        Shop.click(reg, R.id.bt_next);
        Shop.waitForToast("密码前后不一致");
        Shop.type(reg, R.id.et_verify_password, "654321");
        Shop.click(reg, R.id.bt_next);
        Shop.waitForToast("请先同意上下网《使用协议》，再进行注册");
        Shop.click(reg, R.id.cb_agree);
        // Types a code sure to differ from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        Shop.type(reg, R.id.et_verify_code, "000000".equals(code("13800000009")) ? "111111" : "000000");
        Shop.click(reg, R.id.bt_next);
        Shop.waitForToast("验证码错误");
        assertFalse(reg.isFinishing());
        // None of the refusals creates a user.
        assertNull(server.store.find("users", "phoneNum", "13800000009"));
    }

    // ---- log in, the tab fills

    @Test
    public void logInFillsTheAccountTab() {
        LoginActivity login = fromMine(R.id.bt_goto_login);
        Shop.type(login, R.id.et_phone_num, "13800000002");
        Shop.type(login, R.id.et_password, "123456");
        Shop.click(login, R.id.bt_login);
        Shop.waitFor(login::isFinishing);
        Shop.waitForToast("登录成功");
        Context app = RuntimeEnvironment.getApplication();
        // A login stores the user id, the salt, the password as typed in the config preferences,
        // and the phone; seeded user 2 has salt sxw002.
        assertEquals(2, (int) Net.getUserId(app));
        assertEquals("sxw002", app.getSharedPreferences(Net.USER_SALT_INFO, 0).getString("salt", null));
        assertEquals("123456", app.getSharedPreferences("config", 0).getString("password", null));
        assertEquals("13800000002", Net.getPhone(app));

        View tab = mine();
        // Waits because the name and the seller row only fill in after the tab's requests answer.
        Shop.waitFor(() -> "李商家".equals(text(tab, R.id.tv_nick_ame)));
        Shop.waitFor(() -> tab.findViewById(R.id.rl_seller_center).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.rl_supplier_center).getVisibility());
        // User 2 is a seller and not a supplier, with a balance shown to two decimals.
        assertEquals("余额：￥ 500.00", text(tab, R.id.tv_my_wallet_count));
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.bt_goto_login).getVisibility());
        Shop.click(tab.findViewById(R.id.tv_nick_ame));
        CompleteUserInfoActivity info = Shop.next(main);
        assertEquals("李商家", text(info.getWindow().getDecorView(), R.id.et_real_name));
        Shop.type(info, R.id.et_real_name, "李老板");
        Shop.click(info, R.id.bt_save);
        Shop.waitFor(info::isFinishing);
        // Reopens the tab, so the saved name is read from a fresh load.
        View again = mine();
        Shop.waitFor(() -> "李老板".equals(text(again, R.id.tv_nick_ame)));
    }

    @Test
    public void aWrongPasswordOrUnknownPhoneIsRefusedAndLoggedOutRowsAskToLogIn() {
        View tab = mine();
        // While logged out, a guarded row shows a toast and starts no screen.
        Shop.click(tab.findViewById(R.id.rl_my_wallet));
        Shop.waitForToast("您处于未登录状态，请先登录");
        assertNull(shadowOf(main).getNextStartedActivity());

        LoginActivity login = Shop.open(LoginActivity.class);
        Shop.type(login, R.id.et_phone_num, "13800000002");
        Shop.type(login, R.id.et_password, "654321");
        Shop.click(login, R.id.bt_login);
        Shop.waitForToast("密码错误");
        // Only the phone changes; the wrong password typed earlier stays in its field.
        Shop.type(login, R.id.et_phone_num, "13800000099");
        Shop.click(login, R.id.bt_login);
        Shop.waitForToast("该手机号未注册");
        assertFalse(login.isFinishing());
        // The stored user id stays 0 after both refusals.
        assertEquals(0, (int) Net.getUserId(login));
    }

    // ---- forgotten password

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() {
        LoginActivity login = Shop.open(LoginActivity.class);
        Shop.click(login, R.id.tv_forget_password);
        Intent[] started = new Intent[1];
        FindPassword find = child(login, started);
        // FindPassword shows this title when opened from the login screen.
        assertEquals("找回密码", text(find.getWindow().getDecorView(), R.id.tv_tile));
        Shop.type(find, R.id.et_phone_num, "13800000001");
        Shop.click(find, R.id.bt_very_code);
        Shop.waitForToast("验证码已发送");
        Shop.type(find, R.id.et_verify_code, code("13800000001"));
        Shop.type(find, R.id.et_password, "abc123");
        Shop.type(find, R.id.et_verify_password, "abc123");
        Shop.click(find, R.id.bt_complete);
        Shop.waitFor(find::isFinishing);
        Shop.waitForToast("密码修改成功");
        // The reset finishes with result code 1; once back delivers it, the login screen shows the
        // phone.
        assertEquals(1, shadowOf(find).getResultCode());
        back(login, started[0], find);
        assertEquals("13800000001", text(login.getWindow().getDecorView(), R.id.et_phone_num));

        // The old seeded password is now refused, and the new one logs user 1 in.
        Shop.type(login, R.id.et_password, "123456");
        Shop.click(login, R.id.bt_login);
        Shop.waitForToast("密码错误");
        Shop.type(login, R.id.et_password, "abc123");
        Shop.click(login, R.id.bt_login);
        Shop.waitFor(login::isFinishing);
        assertEquals(1, (int) Net.getUserId(login));
    }

    @Test
    public void theResetRefusesWeakOrUnequalPasswordsAWrongCodeAndAnUnknownPhone() {
        FindPassword find = Shop.open(FindPassword.class);
        // Refusals are checked in order: unknown phone, password rule, mismatch, then a wrong
        // code.
        Shop.type(find, R.id.et_phone_num, "13800000099");
        Shop.click(find, R.id.bt_very_code);
        Shop.waitForToast("该手机号未注册");
        Shop.type(find, R.id.et_phone_num, "13800000001");
        // A one-character code, so the password checks are reached first; abcdef has no digit and
        // fails the letter-and-digit rule.
        Shop.type(find, R.id.et_verify_code, "1");
        Shop.type(find, R.id.et_password, "abcdef");
        Shop.click(find, R.id.bt_complete);
        Shop.waitForToast("请输入6-32位字母数字组合");
        Shop.type(find, R.id.et_password, "abc123");
        Shop.type(find, R.id.et_verify_password, "abc124");
        Shop.click(find, R.id.bt_complete);
        Shop.waitForToast("两次输入密码不一致");
        Shop.type(find, R.id.et_verify_password, "abc123");
        Shop.click(find, R.id.bt_complete);
        Shop.waitForToast("验证码错误");
        // User 1's stored password is still the MD5 of 123456.
        assertEquals(Net.getMD5("123456"), server.store.find("users", "userId", 1).get("password").getAsString());
    }

    // ---- addresses

    @Test
    public void addressesSetDefaultDeleteAndEditWithThePicker() {
        logInAs("13800000001");
        MyAddressActivity list = fromMine(R.id.rl_my_deliver_address);
        RecyclerView rv = list.findViewById(R.id.rv);
        // User 1 has two seeded addresses, with id 1 first and marked default.
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("人民路1号", text(row(rv, 0), R.id.my_address_address));
        assertTrue(row(rv, 0).findViewById(R.id.my_address_default).isSelected());

        // Making id 2 the default flips isDefault in the store, and the reloaded list shows it
        // first.
        Shop.click(row(rv, 1).findViewById(R.id.my_address_default));
        Shop.waitFor(() -> server.store.find("addresses", "id", 2).get("isDefault").getAsInt() == 1);
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2 && "文三路2号".equals(text(row(rv, 0), R.id.my_address_address)));

        // Row 1 now holds id 1; the confirm dialog's positive button deletes it from the store and
        // the list.
        Shop.click(row(rv, 1).findViewById(R.id.my_address_delete));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertNull(server.store.find("addresses", "id", 1));

        // Edits the one row left, id 2.
        Shop.click(row(rv, 0).findViewById(R.id.my_address_edit));
        AlterAddressActivity edit = Shop.next(list);
        Shop.click(edit, R.id.add_address_pcaaddress);
        // Accepting the area dialog's first choices leads to three user/getArea answers, one for
        // each of province, city and area, whose codes 110000, 110100 and 110101 are asserted
        // below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shop.waitFor(() -> server.answered("user/getArea") == 3);
        Shop.settle();
        assertEquals("北京市北京市东城区", text(edit.getWindow().getDecorView(), R.id.tv_bank_area));
        Shop.type(edit, R.id.add_address_address, "东直门9号");
        Shop.click(edit, R.id.add_address_btn);
        Shop.waitFor(edit::isFinishing);
        Shop.waitForToast("地址修改成功");
        JsonObject a = server.store.find("addresses", "id", 2);
        assertEquals("东直门9号", a.get("address").getAsString());
        assertEquals("北京市北京市东城区", a.get("pcaAddress").getAsString());
        assertEquals(110000, a.get("province").getAsInt());
        assertEquals(110100, a.get("city").getAsInt());
        assertEquals(110101, a.get("area").getAsInt());
    }

    @Test
    public void addAnAddressFromTheList() {
        // User 7 starts with no addresses, so the new one is the only row.
        logInAs("13800000007");
        MyAddressActivity list = fromMine(R.id.rl_my_deliver_address);
        Shop.click(list, R.id.add_address);
        AddAddressActivity add = Shop.next(list);
        Shop.type(add, R.id.add_address_recusername_et, "王七");
        Shop.type(add, R.id.add_address_recphonenum_et, "13800000007");
        Shop.type(add, R.id.add_address_address, "人民路7号");
        Shop.click(add, R.id.add_address_pcaaddress);
        // Accepts the area dialog's first choices.
        Shop.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Shop.click(add, R.id.add_address_btn);
        Shop.waitFor(add::isFinishing);
        RecyclerView again = fromMine(R.id.rl_my_deliver_address).findViewById(R.id.rv);
        Shop.waitFor(() -> again.getAdapter().getItemCount() == 1);
        assertEquals("人民路7号", text(row(again, 0), R.id.my_address_address));
        // The user's first stored address is marked default.
        assertEquals(1, server.store.where("addresses", o -> o.get("userId").getAsInt() == 7).get(0).get("isDefault").getAsInt());
    }

    @Test
    public void anOrderPicksAnAddress() {
        logInAs("13800000001");
        // With the REQUEST_CODE extra set to 250, clicking a row finishes the list with RESULT_OK
        // and the chosen address as a parcelable.
        MyAddressActivity list = Shop.open(MyAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class).putExtra("REQUEST_CODE", 250));
        RecyclerView rv = list.findViewById(R.id.rv);
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        Shop.click(row(rv, 1));
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        MyAllAddressRespData picked = shadowOf(list).getResultIntent().getParcelableExtra("myAllAddressRespData");
        assertEquals(2, picked.getId());
        assertEquals("浙江省杭州市西湖区", picked.getPcaAddress());
    }

    // ---- favourites

    @Test
    public void favouritesListTheGoodsAndOpenThemAndHaveAMerchantsTab() {
        logInAs("13800000001");
        MyFavoritiesActivity fav = fromMine(R.id.rl_my_collections);
        // The goods fragment is the first one in the manager.
        CollecationFragment goods = (CollecationFragment) fav.getSupportFragmentManager().getFragments().get(0);
        RecyclerView sellers = goods.getView().findViewById(R.id.rv_supplier);
        // Favourites are grouped by seller: user 1 has one seller row holding two goods in a
        // nested list.
        Shop.waitFor(() -> sellers.getAdapter() != null && sellers.getAdapter().getItemCount() == 1);
        RecyclerView items = row(sellers, 0).findViewById(R.id.rv_goods);
        assertEquals(2, items.getAdapter().getItemCount());
        View first = row(items, 0);
        assertEquals(server.store.find("goods", "id", 1).get("goodsName").getAsString(), text(first, R.id.tv_goods_name));
        Shop.click(first.findViewById(R.id.liner_item));
        Intent detail = shadowOf(fav).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the goods id as the goodId int extra.
        assertEquals(1, detail.getIntExtra("goodId", 0));

        // The merchants tab shows FShopeHomeCollection and hides the goods fragment.
        Shop.click(fav, R.id.merchant_collect);
        Shop.idle();
        assertTrue(fav.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FShopeHomeCollection && f.isVisible()));
        assertTrue(goods.isHidden());
        // After two clicks on the goods tab, the goods fragment is expected to be visible again.
        Shop.click(fav, R.id.goods_collect);
        Shop.click(fav, R.id.goods_collect);
        assertTrue(goods.isVisible());
    }

    // ---- points

    @Test
    public void pointsByMonthWithTheirOrderDetails() {
        logInAs("13800000001");
        MyIntegralActivity points = fromMine(R.id.rl_my_integral);
        View v = points.getWindow().getDecorView();
        // User 1 has 500 points.
        Shop.waitFor(() -> "500".equals(text(v, R.id.integral_num)));
        Shop.click(points, R.id.integral_header_calendar);
        List<NumberPicker> w = new ArrayList<>();
        // The month dialog's wheels in layout order: year first, then month.
        wheels(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), w);
        // Picks June 2024; turn fires the wheels' listeners so the dialog keeps the choice.
        turn(w.get(0), 2024);
        turn(w.get(1), 6);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView rv = points.findViewById(R.id.integral_recycle);
        // June 2024 holds two records, giving 30 points earned and 5 spent.
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("获得积分：30", text(v, R.id.integral_header_income));
        assertEquals("支出积分：5", text(v, R.id.integral_header_expend));
        assertEquals("普洱茶饼", text(row(rv, 0), R.id.item_integral_name));
    }

    // ---- transactions

    @Test
    public void transactionsPageAndFilterByDateWithTheirTotals() {
        logInAs("13800000001");
        MyTransactionActivity tx = fromMine(R.id.rl_my_dongzhangs);
        RecyclerView rv = tx.findViewById(R.id.rv);
        View v = tx.getWindow().getDecorView();
        // The adapter holds two rows besides the records, so its count minus 2 is the record
        // count; the first page shows 10.
        Shop.waitFor(() -> rv.getAdapter().getItemCount() - 2 == 10);
        Shop.waitFor(() -> "￥110.50".equals(text(v, R.id.tv_totalConsum)));
        assertEquals("1000.00", text(v, R.id.tv_balanceMoney));
        // row lays the list out, and the idle scroll state then loads the next page, for 12
        // records in all.
        row(rv, 1);
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Shop.waitFor(() -> rv.getAdapter().getItemCount() - 2 == 12);

        // Limits the list to 4 to 5 June 2024, which holds two records.
        pickDate(R.id.et_startTime, tx, 2024, 6, 4);
        pickDate(R.id.et_endTime, tx, 2024, 6, 5);
        assertEquals("2024-06-05", text(v, R.id.et_endTime));
        Shop.click(tx, R.id.btn_start);
        Shop.waitFor(() -> rv.getAdapter().getItemCount() - 2 == 2);
        // Positions 1 and 2 are the two records, since position 0 is not one.
        assertEquals("每日赠送", text(row(rv, 1), R.id.tv_type));
        assertEquals("充值", text(row(rv, 2), R.id.tv_type));
    }

    // ---- wallet, recommendations, bank cards, QR code

    @Test
    public void walletRecommendationsBankCardsAndQrCode() {
        logInAs("13800000001");
        View tab = mine();
        // User 1 has recommended two people.
        Shop.waitFor(() -> "2人".equals(text(tab, R.id.tv_my_recommend)));
        View pay = tab.findViewById(R.id.ll_to_pay);
        // The pay count sits in the second child of the pay row's parent, which has no id to look
        // up.
        assertEquals("2", ((TextView) ((ViewGroup) pay.getParent()).getChildAt(1)).getText().toString());

        MyWalletActivity wallet = fromMine(R.id.rl_my_wallet);
        // The wallet shows the balance and the points, both to two decimals.
        assertEquals("￥1000.00", text(wallet.getWindow().getDecorView(), R.id.tv_money));
        assertEquals("500.00", text(wallet.getWindow().getDecorView(), R.id.tv_score));

        MyRecommendActivity rec = fromMine(R.id.rl_my_recommend);
        RecyclerView people = rec.findViewById(R.id.rv_my_recommend);
        assertEquals(2, people.getAdapter().getItemCount());
        assertEquals("13800000002", text(row(people, 0), R.id.tv_phone_num));

        MyBankCardActivity cards = fromMine(R.id.rl_my_bank_card);
        RecyclerView rv = cards.findViewById(R.id.rv);
        // User 1 has three cards; ascending order puts 中国银行 first and selects the ascend icon,
        // descending brings 建设银行 back.
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("建设银行", text(row(rv, 0), R.id.tv_bank_name));
        Shop.click(cards, R.id.iv_ascend);
        assertEquals("中国银行", text(row(rv, 0), R.id.tv_bank_name));
        assertTrue(cards.findViewById(R.id.iv_ascend).isSelected());
        Shop.click(cards, R.id.iv_descend);
        assertEquals("建设银行", text(row(rv, 0), R.id.tv_bank_name));

        MyQRCodeActivity qr = fromMine(R.id.rl_my_qr_codes);
        assertEquals("13800000001", text(qr.getWindow().getDecorView(), R.id.tv_phone_num));
        // The QR image is set once the screen opens.
        assertNotNull(((android.widget.ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable());
    }
}
