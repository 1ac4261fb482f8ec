package com.dorletro.sxw.activity.mine;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.base.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ShopServer;
import server.Store;

import static org.robolectric.Shadows.shadowOf;

/** Steps the agent, city and sales centre tests share: entering a centre, lists, date pickers, the pay pad. */
public final class Centres {
    private Centres() {
    }

    /** Logs in, opens the account tab and clicks the centre's row (shown once the user's roles are in). */
    public static <T extends Activity> T enter(String phone, int row) {
        Shop.logIn(phone);
        MainActivity main = Shop.open(MainActivity.class);
        Shop.click(main, R.id.ll_mine);
        Shop.waitFor(() -> main.findViewById(row).getVisibility() == View.VISIBLE);
        Shop.click(main, row);
        return Shop.next(main);
    }

    /** Waits for the screen to start another, then opens it. */
    public static <T extends Activity> T nextWhenStarted(Activity from) {
        Shop.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Shop.next(from);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows of the list (the app's adapter binds each; fixed header and footer views left out). */
    public static List<View> rows(RecyclerView rv) {
        RecyclerView.Adapter ad = rv.getAdapter();
        List<View> l = new ArrayList<>();
        for (int i = 0; i < ad.getItemCount(); i++) {
            int type = ad.getItemViewType(i);
            if (type < 100000) {
                RecyclerView.ViewHolder h = ad.createViewHolder(rv, type);
                ad.bindViewHolder(h, i);
                l.add(h.itemView);
            }
        }
        return l;
    }

    /** The texts of that view in each row. */
    public static List<String> rows(RecyclerView rv, int id) {
        List<String> l = new ArrayList<>();
        for (View r : rows(rv)) {
            l.add(((TextView) r.findViewById(id)).getText().toString());
        }
        return l;
    }

    /** The row that shows this text. */
    public static View row(RecyclerView rv, String text) {
        for (View r : rows(rv)) {
            if (find(r, text) != null) {
                return r;
            }
        }
        return null;
    }

    /** Scrolls the list to its end and lets the load-more delay pass. */
    public static void more(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 60000);
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    /** Pulls the list down past its refresh header and lets the refresh delay pass. */
    public static void pull(RecyclerView rv) {
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
            rv.onTouchEvent(MotionEvent.obtain(0, 0, step[0], 500, step[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    /** Adds n transactions of 1.00 at this time (epoch s) to a centre (type 2 agent, 3 sales). */
    public static void addTransactions(ShopServer server, int type, long time, int n) {
        for (int i = 0; i < n; i++) {
            server.store.add("centreTransactions", "id", Store.obj("type", type, "objectId", 1, "changeDesc", "其他",
                    "money", 1.0, "createTime", time, "tranactionType", 99));
        }
    }

    /** Picks the date (month from 1) in the picker that the field opens. */
    public static void date(View field, int y, int m, int d) {
        Shop.click(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(y, m - 1, d);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shop.idle();
    }

    /** The view in the tree that shows this text. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Types the amount on a withdraw screen, taps the button and enters the digits on the trade-password pad. */
    public static void withdraw(Activity w, String fee, String pwd) {
        Shop.type(w, R.id.et_fee, fee);
        Shop.click(w, R.id.btn);
        for (char c : pwd.toCharArray()) {
            Shop.click(find(popup().getContentView(), String.valueOf(c)));
        }
    }
}
