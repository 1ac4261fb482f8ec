// Working replacement for the qqtheme AddressPicker: province, city and county wheels; 确定 reports the three entries.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker extends WheelDialog {
    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private final NumberPicker provinceWheel;
    private final NumberPicker cityWheel;
    private final NumberPicker countyWheel;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
        provinceWheel = wheel();
        cityWheel = wheel();
        countyWheel = wheel();
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getAreaName();
        }
        fill(provinceWheel, names, 0);
        cities();
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                cities();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                counties();
            }
        });
    }

    public void setSelectedItem(String province, String city, String county) {
        provinceWheel.setValue(find(provinceWheel, province));
        cities();
        cityWheel.setValue(find(cityWheel, city));
        counties();
        countyWheel.setValue(find(countyWheel, county));
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    private List<City> cityList() {
        return provinces.isEmpty() ? new ArrayList<City>() : provinces.get(provinceWheel.getValue()).cities;
    }

    private List<County> countyList() {
        List<City> cities = cityList();
        return cities.isEmpty() ? new ArrayList<County>() : cities.get(cityWheel.getValue()).counties;
    }

    private void cities() {
        List<City> cities = cityList();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getAreaName();
        }
        fill(cityWheel, names, 0);
        counties();
    }

    private void counties() {
        List<County> counties = countyList();
        String[] names = new String[counties.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).getAreaName();
        }
        fill(countyWheel, names, 0);
    }

    private static int find(NumberPicker wheel, String name) {
        String[] names = wheel.getDisplayedValues();
        for (int i = 0; i < names.length; i++) {
            if (names[i].startsWith(name)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    void onPicked() {
        if (listener == null || provinces.isEmpty()) {
            return;
        }
        List<City> cities = cityList();
        List<County> counties = countyList();
        listener.onAddressPicked(provinces.get(provinceWheel.getValue()),
                cities.isEmpty() ? null : cities.get(cityWheel.getValue()),
                counties.isEmpty() ? null : counties.get(countyWheel.getValue()));
    }
}
