// Stand-in for AndroidPicker's AddressPicker: a dialog of three wheels choosing province, city and county.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressPicker {
    private final Activity activity;
    private final ArrayList<Province> provinces;
    private boolean hideCounty;
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";
    private OnAddressPickListener onAddressPickListener;

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    public AddressPicker(Activity activity, ArrayList<Province> data) {
        this.activity = activity;
        this.provinces = data;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
    }

    public void show() {
        final NumberPicker provinceWheel = new NumberPicker(activity);
        final NumberPicker cityWheel = new NumberPicker(activity);
        final NumberPicker countyWheel = new NumberPicker(activity);
        LinearLayout row = new LinearLayout(activity);
        for (NumberPicker wheel : new NumberPicker[]{provinceWheel, cityWheel, countyWheel}) {
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (hideCounty) {
            row.removeView(countyWheel);
        }
        fill(provinceWheel, provinces, selectedProvince);
        fill(cityWheel, cities(provinceWheel), selectedCity);
        fill(countyWheel, counties(provinceWheel, cityWheel), selectedCounty);
        // 上级变动时重填下级
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(cityWheel, cities(provinceWheel), null);
            fill(countyWheel, counties(provinceWheel, cityWheel), null);
        });
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) ->
                fill(countyWheel, counties(provinceWheel, cityWheel), null));
        // AndroidPicker's AddressPicker shows its own wheel views in a popup. This stub shows an
        // AlertDialog of three NumberPickers instead.
        new AlertDialog.Builder(activity)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onAddressPickListener != null) {
                        List<City> cities = cities(provinceWheel);
                        List<County> counties = counties(provinceWheel, cityWheel);
                        onAddressPickListener.onAddressPicked(provinces.get(provinceWheel.getValue()),
                                cities.isEmpty() ? null : cities.get(cityWheel.getValue()),
                                hideCounty || counties.isEmpty() ? null : counties.get(countyWheel.getValue()));
                    }
                })
                .show();
    }

    private List<City> cities(NumberPicker provinceWheel) {
        List<City> cities = provinces.get(provinceWheel.getValue()).getCities();
        return cities != null ? cities : Collections.<City>emptyList();
    }

    private List<County> counties(NumberPicker provinceWheel, NumberPicker cityWheel) {
        List<City> cities = cities(provinceWheel);
        List<County> counties = cities.isEmpty() ? null : cities.get(cityWheel.getValue()).getCounties();
        return counties != null ? counties : Collections.<County>emptyList();
    }

    // 填入名称，并选中名称以 selected 开头的一项
    private static void fill(NumberPicker wheel, List<? extends Area> areas, String selected) {
        String[] names = new String[Math.max(1, areas.size())];
        names[0] = "";
        int index = 0;
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getAreaName();
            if (selected != null && !selected.isEmpty() && names[i].startsWith(selected)) {
                index = i;
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(index);
        wheel.setWrapSelectorWheel(false);
    }
}
