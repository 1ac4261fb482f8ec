package com.dorletro.sxw.activity.mine.ordermanagement;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.base.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;

/** The orders tests' way through the app: the account tab's order rows, list rows, dialogs. */
final class Orders {
    /**
     * Static helpers only; never instantiated.
     */
    private Orders() {
    }

    /** Logs user 1 in and clicks this order row of the account tab; returns the screen it opens. */
    static <T extends Activity> T fromMine(int rowId) {
        Shop.logIn("13800000001");
        MainActivity main = Shop.open(MainActivity.class);
        Shop.click(main, R.id.ll_mine);
        Shop.click(main, rowId);
        return Shop.next(main);
    }

    static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.rv);
    }

    /** Order rows of an order list (its XRecyclerView adds a refresh header and a load-more footer). */
    static int rows(Activity a) {
        // Without the 2 subtracted, every count would be two too high: an empty list still reports
        // 2 items.
        return list(a).getAdapter().getItemCount() - 2;
    }

    /** The view at that adapter position, once laid out (the tests' screen is tall enough for every row). */
    static View at(RecyclerView rv, int position) {
        Shop.idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // Fails with the position in the message rather than a NullPointerException when the row
        // isn't laid out.
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static View row(Activity a, int i) {
        // Adapter position 0 is the refresh header, so order row i sits at position i + 1.
        return at(list(a), i + 1);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Scrolls an order list to its end, which asks for the next page. */
    static void loadMore(Activity a) {
        RecyclerView rv = list(a);
        // The footer is laid out first so it is on screen when the idle scroll state is reported.
        at(rv, rv.getAdapter().getItemCount() - 1);
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    static String status(Activity a, int i) {
        return text(row(a, i), R.id.tv_order_status);
    }

    /** Clicks the row's button, then "确定" in the confirmation that follows. */
    static void clickAndConfirm(View button) {
        Shop.click(button);
        // Assumes the click just opened this dialog; an older dialog or a non-AlertDialog would be
        // clicked or fail the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Shop.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Opens the detail screen of the row's first goods. */
    static <T extends Activity> T detail(Activity list, int i) {
        // The goods list nested in the row; position 0 is its first goods.
        Shop.click(at((RecyclerView) row(list, i).findViewById(R.id.rv_goods), 0));
        return Shop.next(list);
    }

    /** Whether the screen shows this text anywhere (a Snackbar's too). */
    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        // Matches the whole text exactly; a partial match doesn't count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        // Walks the whole view tree depth first and stops at the first match.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
