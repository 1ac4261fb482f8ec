/*
 * Gathers static helpers used across screens. They read a SharedPreferences file, tint the status
 * bar, show a Snackbar, load a circle-cropped image with Picasso, and format yuan, U币 and 积分
 * amounts for display. They also convert yuan to integer fen for WeChat Pay, split comma lists,
 * mask card numbers and draw a QR code into an ImageView. The helpers share no state; each works
 * only on its arguments.
 */
package com.dorletro.sxw.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorletro.sxw.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nispok.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class Utils {

    public static Map<String, ?> read(String tabname, Context context) {
        // Returns every entry of the private preferences file named tabname.
        return context.getSharedPreferences(tabname, Context.MODE_PRIVATE).getAll();
    }

    /** Dark status-bar icons and text when dark is true (API 23+). */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        if (Build.VERSION.SDK_INT < 23) return;
        View decor = activity.getWindow().getDecorView();
        // Only the light-status-bar bit is changed; all other system UI flags are kept.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** color is "mainColor", "white" or "black". */
    public static void setStatubarColor(Activity activity, String color) {
        if (Build.VERSION.SDK_INT < 21) return;
        // Any other value, null included, falls back to mainColor.
        int res = "white".equals(color) ? R.color.white : "black".equals(color) ? R.color.black : R.color.mainColor;
        // Without this flag the window does not paint the status bar background, so
        // setStatusBarColor would not show.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(res));
    }

    public static void showTips(Context context, Activity activity, String tips) {
        Snackbar.with(context).text(tips).show(activity);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // An empty or null url leaves the ImageView as it is.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.with(context).load(url).transform(new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                int size = Math.min(source.getWidth(), source.getHeight());
                // Centre-crops to a square: a 200x100 source gives size 100, taken from x 50, y 0.
                Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
                Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                // The shader paints the square's pixels inside a circle of radius size/2. Outside
                // the circle the ARGB_8888 bitmap stays transparent.
                new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
                // createBitmap can return the source itself when the square is the whole image, so
                // it is recycled only when it is a separate bitmap. Picasso expects the source to
                // be recycled once a new bitmap is returned.
                if (square != source) square.recycle();
                source.recycle();
                return out;
            }

            @Override
            public String key() {
                // Picasso uses this key in its cache key, so all calls share one "circle" variant
                // per url.
                return "circle";
            }
        }).into(imageView);
    }

    /** "￥12.00", "5.00积分" or "￥12.00+5.00积分". */
    public static String getPrice(double money, double jifen) {
        String m = "￥" + String.format("%.2f", money);
        // Points of 0 show money only, even "￥0.00". Money of 0 with points shows points only, and
        // 12 with 5 shows "￥12.00+5.00积分".
        if (jifen == 0) return m;
        String j = String.format("%.2f", jifen) + "积分";
        return money == 0 ? j : m + "+" + j;
    }

    /** Rounds to fen (2 decimals, half up). */
    public static double getPrice(double money) {
        // BigDecimal.valueOf works from the double's shortest decimal text, so 2.675 rounds to
        // 2.68 rather than following the binary value down.
        return BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** Signed change: "+￥12.00 +5.00积分"; negative parts keep their minus. */
    public static String getPrices(double money, int ub, double jifen) {
        return signed(money, ub, jifen, false);
    }

    /** Spent amounts, each shown with a minus: "-￥12.00 -5.00积分". */
    public static String getNegativeUserTransactionPrice(double money, int ub, double jifen) {
        return signed(money, ub, jifen, true);
    }

    private static String signed(double money, int ub, double jifen, boolean minus) {
        StringBuilder sb = new StringBuilder();
        // ub is widened to double so all three amounts go through one loop, in the order money,
        // U币, points.
        double[] values = {money, ub, jifen};
        String[] units = {"￥", "U币", "积分"};
        for (int i = 0; i < 3; i++) {
            // Zero amounts are left out, so all three zero gives "".
            if (values[i] == 0) continue;
            if (sb.length() > 0) sb.append(" ");
            // Worked example with money 12, ub 0, jifen -5 and minus false: the result is "+￥12.00
            // -5.00积分". With minus true, every part gets "-" whatever its sign.
            sb.append(minus || values[i] < 0 ? "-" : "+");
            String amount = String.format("%.2f", Math.abs(values[i]));
            // The yuan sign goes before the amount; U币 and 积分 go after it, and U币 also shows two
            // decimals, so 3 becomes "3.00U币".
            sb.append(i == 0 ? units[i] + amount : amount + units[i]);
        }
        return sb.toString();
    }

    public static String getMoney(double money) {
        // Two decimals then 元: 12.5 gives "12.50元".
        return String.format("%.2f", money) + "元";
    }

    /** 9.0 gives "9", 8.5 gives "8.5" (as in "9折"). */
    public static String getDiscount(double discount) {
        return new DecimalFormat("0.##").format(discount);
    }

    /** WeChat Pay amount in fen as an integer string: 12.34 gives "1234". */
    public static String getWXPrice(double money) {
        // Shifting the decimal point avoids binary error: 0.29 gives "29", whereas 0.29*100 as a
        // double is 28.999…. A third decimal rounds half up, so 12.345 gives "1235".
        return String.valueOf(BigDecimal.valueOf(money).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).longValue());
    }

    /** Splits a comma list ("a,b,c", also "，") into trimmed, non-empty items. */
    public static ArrayList<String> getSpileData(String data) {
        ArrayList<String> list = new ArrayList<>();
        if (data == null) return list;
        // Splits on the ASCII comma or the full-width one, so "a,,b" yields [a, b] and " a ，b "
        // yields [a, b].
        for (String s : data.split("[,，]")) {
            if (s.trim().length() > 0) list.add(s.trim());
        }
        return list;
    }

    /** Masks a card number to its last four digits: "**** **** **** 1234". */
    public static String bankNumber(String number) {
        // Null and numbers of four characters or fewer come back unchanged.
        if (number == null || number.length() <= 4) return number;
        // The mask is always three groups of four asterisks, whatever the real length:
        // "6222021234" gives "**** **** **** 1234".
        return "**** **** **** " + number.substring(number.length() - 4);
    }

    public static void createQRCode(String content, int width, int height, ImageView imageView) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            // The matrix's own size is used for the bitmap, not the width and height that were
            // asked for.
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are stored row by row, so (x, y) sits at index y*w + x.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            imageView.setImageBitmap(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            // On an encoding error the ImageView keeps its old image.
            e.printStackTrace();
        }
    }
}
