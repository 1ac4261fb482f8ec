// Working replacement for the qqtheme pickers' common part: a row of wheels in a dialog with 取消/确定.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

abstract class WheelDialog {
    final Activity activity;
    private final LinearLayout row;

    WheelDialog(Activity activity) {
        this.activity = activity;
        row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
    }

    NumberPicker wheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    static void fill(NumberPicker wheel, String[] values, int selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(values.length - 1, 0));
        wheel.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
    }

    abstract void onPicked();

    public void show() {
        new AlertDialog.Builder(activity).setView(row).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPicked();
                    }
                }).show();
    }
}
