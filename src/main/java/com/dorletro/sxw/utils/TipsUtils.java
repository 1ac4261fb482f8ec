/*
 * Shows a short text message either as a Snackbar on the given activity or as a short-duration
 * Toast on the context.
 */
package com.dorletro.sxw.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.nispok.snackbar.Snackbar;

public class TipsUtils {

    public static void showTipsWithSnackBar(Context context, Activity activity, String tips){
        Snackbar.with(context).text(tips).show(activity);

    }
    public static void showTipsWithToast(Context context, String tips){
        Toast.makeText(context,tips,Toast.LENGTH_SHORT).show();
    }
}
