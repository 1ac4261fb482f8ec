// Working replacement for the qqtheme OptionPicker: one wheel of strings; 确定 reports the index and item.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

public class OptionPicker extends WheelDialog {
    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final String[] items;
    private final NumberPicker wheel;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
        wheel = wheel();
        fill(wheel, items, 0);
    }

    /** Rows shown around the selection; the wheel here always shows one either side. */
    public void setOffset(int offset) {
    }

    public void setSelectedIndex(int index) {
        fill(wheel, items, index);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    void onPicked() {
        if (listener != null && items.length > 0) {
            listener.onOptionPicked(wheel.getValue(), items[wheel.getValue()]);
        }
    }
}
