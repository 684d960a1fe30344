/*
 * Part of the stand-in for the addapp pickers (cn.addapp.pickers), which no registry serves: the
 * province / city / county wheels that the app's AddressPickTask opens over a list of provinces
 * (the province or county wheel can be hidden); OK hands the choice to the OnAddressPickListener,
 * with a null county when the county wheel is hidden or the city has none. Own code.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

public class AddressPicker extends WheelPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private String selectedProvince, selectedCity, selectedCounty;
    private OnAddressPickListener listener;
    private NumberPicker provinceWheel, cityWheel, countyWheel;

    public AddressPicker(Activity activity, List<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /** Names to start on; a name matches an area whose name starts with it ("北京" → "北京市"). */
    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        provinceWheel = addWheel(row);
        cityWheel = addWheel(row);
        countyWheel = addWheel(row);
        provinceWheel.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        countyWheel.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
        fill(provinceWheel, names(provinces), selectedProvince);
        fillCities(selectedCity, selectedCounty);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCounties(null);
            }
        });
    }

    private void fillCities(String city, String county) {
        fill(cityWheel, names(currentProvince().getCities()), city);
        fillCounties(county);
    }

    private void fillCounties(String county) {
        City city = currentCity();
        fill(countyWheel, names(city == null ? null : city.getCounties()), county);
    }

    private Province currentProvince() {
        return provinces.get(provinceWheel.getValue());
    }

    private City currentCity() {
        List<City> cities = currentProvince().getCities();
        return cities == null || cities.isEmpty() ? null : cities.get(cityWheel.getValue());
    }

    @Override
    protected void onSubmit() {
        if (listener == null) {
            return;
        }
        City city = currentCity();
        County county = null;
        if (!hideCounty && city != null && city.getCounties() != null && !city.getCounties().isEmpty()) {
            county = city.getCounties().get(countyWheel.getValue());
        }
        listener.onAddressPicked(currentProvince(), city, county);
    }

    private static String[] names(List<?> areas) {
        if (areas == null || areas.isEmpty()) {
            return new String[]{""};
        }
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            Object area = areas.get(i);
            names[i] = area instanceof Province ? ((Province) area).getAreaName()
                    : area instanceof City ? ((City) area).getAreaName() : ((County) area).getAreaName();
        }
        return names;
    }

    private static void fill(NumberPicker wheel, String[] names, String selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        int index = 0;
        for (int i = 0; selected != null && i < names.length; i++) {
            if (names[i] != null && names[i].startsWith(selected)) {
                index = i;
                break;
            }
        }
        wheel.setValue(index);
    }
}
