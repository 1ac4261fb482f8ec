/*
 * Fills in and submits the three application forms reached from the account tab (merchant, area
 * agent and city agent) against the local ShopServer. form() logs user 1 in and walks to the
 * chosen form. pick() plays the system picture picker by serving a test file behind a content URI,
 * and choose() accepts the first entry of a picker dialog. After each submit, the tests read user
 * 1's rows of that kind from the store's applies table and compare the fields, with pictures
 * compared as the Base64 of the same file.
 */
package com.dorletro.sxw.activity.mine.applyforentering;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.base.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.List;

import server.ShopServer;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 → 申请入驻 → the merchant, area agent and city agent applications. */
@RunWith(RobolectricTestRunner.class)
public class ApplyForEnteringTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    /**
     * The relative path is resolved against the working directory, so the tests expect to run from
     * the module root.
     */
    private static final File PICTURE = new File("src/main/res/mipmap/ic_launcher.png");

    private ShopServer server;

    @Before
    public void setUp() {
        server = Shop.server();
    }

    /** Logs in as user 1 (no role yet) and opens 我的 → 申请入驻 → the application in that row. */
    private static <T extends Activity> T form(int row) {
        // row is the id of the form's row on the 申请入驻 screen; follow() clicks it and opens the
        // started form.
        Shop.logIn("13800000001");
        MainActivity main = Shop.open(MainActivity.class);
        Shop.click(main, R.id.ll_mine);
        MysalesActivity apply = Shop.follow(main, R.id.rl_apply_enter);
        return Shop.follow(apply, row);
    }

    /** Clicks the picture slot and hands back the picture, as the system's picture picker does. */
    private static void pick(Activity form, int id) {
        Shop.click(form, id);
        ShadowActivity shadow = shadowOf(form);
        // The slot must start an ACTION_PICK for a result; getNextStartedActivityForResult also
        // keeps the intent that receiveResult below needs.
        Intent asked = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        // Each slot id gets its own URI, so two slots on one form get separate registrations; the
        // supplier opens a new stream for each read.
        Uri picture = Uri.parse("content://pictures.test/" + id);
        shadowOf(form.getContentResolver()).registerInputStreamSupplier(picture, () -> {
            try {
                return new FileInputStream(PICTURE);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        // Delivers RESULT_OK with the URI as data, as the picker would on return, into the form's
        // result handling.
        shadow.receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** Opens the picker behind the view and takes its first choice. */
    private static void choose(Activity form, int id) {
        Shop.click(form, id);
        // These pickers are platform AlertDialogs, and the positive button accepts the preset
        // first choice.
        Shop.click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private List<JsonObject> applies(String kind) {
        return server.store.where("applies", o -> Store.is(o, "userId", 1) && Store.is(o, "kind", kind));
    }

    private static String picture() throws Exception {
        // NO_WRAP leaves out line breaks, so the string matches the stored picture only if the
        // form sent the file's bytes unchanged and unwrapped.
        return Base64.encodeToString(Files.readAllBytes(PICTURE.toPath()), Base64.NO_WRAP);
    }

    /**
     * MycityActivity is passed here too, so it must be a MyagentActivity subtype; the licence
     * picture is left out, so each test decides it.
     */
    private static void fillAgent(MyagentActivity form) {
        Shop.type(form, R.id.et_agent, "西湖代理");
        choose(form, R.id.ll_pcaAddress);
        Shop.type(form, R.id.et_MemberNum, "326");
        Shop.type(form, R.id.et_id_Card, "330106199001011234");
        Shop.type(form, R.id.tv_linkName, "张三");
        Shop.type(form, R.id.et_linkTel, "13800000001");
        pick(form, R.id.iv_idenNumImg1);
        pick(form, R.id.iv_idenNumImg2);
    }

    @Test
    public void merchantApplicationReachesTheServer() throws Exception {
        MymerchantActivity form = form(R.id.tv_apply_merchant);
        Shop.type(form, R.id.et_merchant, "张记小馆");
        // Waits for the first shop/unionShop reply and settles, so it has landed before the
        // pickers are used.
        Shop.waitFor(() -> server.answered("shop/unionShop") > 0);
        Shop.settle();
        choose(form, R.id.tv_btn_objType);
        // The first type shows as 美食 on screen but is stored as objType 201.
        assertEquals("美食", ((android.widget.TextView) form.findViewById(R.id.tv_objType)).getText().toString());
        choose(form, R.id.tv_btn_pcaAddress);
        Shop.type(form, R.id.et_address, "东城区1号");
        Shop.type(form, R.id.et_linkName, "张三");
        Shop.type(form, R.id.et_linePhone, "13800000001");
        Shop.type(form, R.id.et_busLicense, "91330106MA2AAAAA0X");
        Shop.type(form, R.id.et_sellerProfit, "10");
        Shop.type(form, R.id.tv_sellTime1, "09:00");
        Shop.type(form, R.id.tv_sellTime2, "21:00");
        pick(form, R.id.iv_storefrontImg);
        pick(form, R.id.iv_busLicenseImg);
        Shop.click(form, R.id.bt_submit);
        Shop.waitFor(form::isFinishing);
        Shop.waitForToast("申请已提交，请等待审核");
        JsonObject a = applies("merchant").get(0);
        assertEquals("张记小馆", a.get("merchantName").getAsString());
        assertEquals("201", a.get("objType").getAsString());
        // Province, city and area come from the preset region choice.
        assertEquals("北京市北京市东城区", a.get("province").getAsString() + a.get("city").getAsString() + a.get("area").getAsString());
        assertEquals("09:00-21:00", a.get("sellTime").getAsString());
        assertEquals(picture(), a.get("storefrontImg").getAsString());
        // Slots with no picture picked are sent as empty strings.
        assertEquals("", a.get("envImg1").getAsString());
    }

    @Test
    public void areaAgentApplicationAsACompanyNeedsItsLicence() throws Exception {
        MyagentActivity form = form(R.id.tv_apply_agent);
        fillAgent(form);
        View licence = form.findViewById(R.id.ll_yingye);
        // The licence section stays hidden until the company option is chosen; submitting without
        // its picture is refused with a toast, and the second try succeeds with applyType 1.
        assertEquals(View.GONE, licence.getVisibility());
        Shop.click(form, R.id.rb_qy);
        assertEquals(View.VISIBLE, licence.getVisibility());
        Shop.click(form, R.id.bt_submit);
        Shop.waitForToast("请上传营业执照");
        pick(form, R.id.iv_busLicenseImg);
        Shop.click(form, R.id.bt_submit);
        Shop.waitFor(form::isFinishing);
        JsonObject a = applies("agent").get(0);
        assertEquals("西湖代理", a.get("agentName").getAsString());
        assertEquals("1", a.get("applyType").getAsString());
        assertEquals(picture(), a.get("busLicenseImg").getAsString());
    }

    @Test
    public void cityAgentApplicationAsAPerson() {
        // The person option is the default: the row gets applyType 2 and an empty licence picture,
        // and it is filed as city, not agent.
        MycityActivity form = form(R.id.tv_apply_city);
        assertEquals("申请城市代理", ((android.widget.TextView) form.findViewById(R.id.tv_tile)).getText().toString());
        fillAgent(form);
        Shop.click(form, R.id.bt_submit);
        Shop.waitFor(form::isFinishing);
        JsonObject a = applies("city").get(0);
        assertEquals("2", a.get("applyType").getAsString());
        assertEquals("", a.get("busLicenseImg").getAsString());
        assertTrue(applies("agent").isEmpty());
    }

    @Test
    public void anEmptyFieldIsNamedAndNothingIsSent() {
        MyagentActivity form = form(R.id.tv_apply_agent);
        fillAgent(form);
        // A single space counts as empty: a toast names the missing field, the form stays open and
        // agentApply is never answered.
        Shop.type(form, R.id.et_id_Card, " ");
        Shop.click(form, R.id.bt_submit);
        Shop.waitForToast("请输入身份证号");
        Shop.settle();
        assertFalse(form.isFinishing());
        assertEquals(0, server.answered("apply/agentApply"));
    }
}
