/*
 * Shared helpers for application forms. They fill province, city and area from an address picker,
 * let each ImageView slot take one gallery image, read a picked image back as Base64 text, check
 * required fields and post the form. Image picks pass through two shared collections: imageViews
 * turns a view into a request code for startActivityForResult, and images maps each view to the
 * Uri chosen for it. Only views whose pick came back through onActivityResult count as picked, for
 * both image and picked.
 */
package com.dorletro.sxw.activity.mine.applyforentering;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.alibaba.fastjson.JSON;
import com.dorletro.sxw.base.BaseActivity;
import com.dorletro.sxw.net.TokenRequest;
import com.dorletro.sxw.utils.AssetsUtils;
import com.dorletro.sxw.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请入驻各表单共用：选择所在地区、从相册选择图片、检查必填项、提交申请
 */
public class ApplyFormActivity extends BaseActivity {
    /**
     * These are set only when an address is picked and stay null until then.
     */
    String province, city, area;
    /**
     * A view's position in this list is its request code, so a view keeps the same code every time
     * it is picked. For example, the second distinct view picked gets code 1.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    /**
     * Holds only views whose pick returned data; picking the same view again replaces its old Uri.
     */
    private final Map<ImageView, Uri> images = new HashMap<>();

    /**
     * 选择省市区，显示在 view 上
     */
    void pickAddress(final TextView view) {
        ArrayList<Province> data = new ArrayList<Province>();
        // On each call, the region tree is read from the city.json asset and parsed by fastjson
        // into Province objects.
        data.addAll(JSON.parseArray(AssetsUtils.readText(this, "city.json"), Province.class));
        AddressPicker picker = new AddressPicker(this, data);
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province p, City c, County county) {
                province = p.getAreaName();
                city = c.getAreaName();
                area = county.getAreaName();
                view.setText(province + city + area);
            }
        });
        picker.show();
    }

    /**
     * 从相册选择一张图片，显示在 view 上
     */
    void pickImage(ImageView view) {
        // Each view is added only once, which keeps its index, and so its request code, stable.
        if (!imageViews.contains(view)) {
            imageViews.add(view);
        }
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), imageViews.indexOf(view));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty picks leave the slot unchanged, and a request code at or past
        // imageViews.size() is not treated as an image slot.
        if (resultCode == RESULT_OK && data != null && data.getData() != null && requestCode < imageViews.size()) {
            ImageView view = imageViews.get(requestCode);
            images.put(view, data.getData());
            view.setImageURI(data.getData());
        }
    }

    /**
     * True once a pick for this view has come back with a Uri.
     */
    boolean picked(ImageView view) {
        return images.containsKey(view);
    }

    /**
     * 图片内容（Base64），未选或读不出时为空串
     */
    String image(ImageView view) {
        // An unpicked slot returns the empty string without touching the content resolver.
        if (!picked(view)) {
            return "";
        }
        // try-with-resources closes the stream even when a read throws.
        try (InputStream in = getContentResolver().openInputStream(images.get(view))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read reports the end of the stream with -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP produces the Base64 text as one line with no line breaks.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    static String text(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * 必填项未填时提示并返回 true
     */
    boolean missing(boolean empty, String tips) {
        // Shows the toast only when empty is true and returns the same flag, so a form can write
        // if (missing(...)) return;.
        if (empty) {
            ToastUtil.showToast(this, tips);
        }
        return empty;
    }

    /**
     * 提交申请：提示服务器的回复，成功后关闭本页
     */
    void submit(String url, Map<String, String> params) {
        // The server's reply arrives as a JSONObject in onReply.
        TokenRequest.post(this, url, params, new TokenRequest.Reply() {
            @Override
            public void onReply(JSONObject jo) throws JSONException {
                // The tips text is toasted for every reply, success or not; optString gives an
                // empty string when tips is absent.
                ToastUtil.showToast(ApplyFormActivity.this, jo.optString("tips"));
                // Only status 1 closes the form. getInt throws JSONException when status is
                // missing or not a number, and onReply passes that exception on.
                if (jo.getInt("status") == 1) {
                    finish();
                }
            }
        });
    }
}
