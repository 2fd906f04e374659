/*
 * Loads a nested province, city and district list from a raw JSON resource and lets the user
 * choose one of each in a dialog with three side-by-side spinners. initData must run first to fill
 * provinces. show builds the spinners, chains their selections so each level follows the one above
 * it, and on OK passes the three selected beans to the listener set by setListener.
 */
package com.dralero.stewardworkers.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dralero.stewardworkers.R;
import com.dralero.stewardworkers.bean.CityJsonBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker over res/raw/city.json: three linked spinners in a dialog.
 */
public class MyCityPicker {
    /**
     * Used both to open the resource and as the context for the spinners and the dialog.
     */
    private Activity activity;
    /**
     * Stays empty until initData succeeds; until then show has no provinces to offer.
     */
    private List<CityJsonBean> provinces = new ArrayList<>();
    private OnCityPickerClickListener listener;

    public void initData(Activity activity) {
        this.activity = activity;
        // The resource is decoded as UTF-8 and parsed by Gson into the list type given by the
        // TypeToken; an IOException is only printed.
        try (Reader reader = new InputStreamReader(activity.getResources().openRawResource(R.raw.city), StandardCharsets.UTF_8)) {
            provinces = new Gson().fromJson(reader, new TypeToken<List<CityJsonBean>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setListener(OnCityPickerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Every level is always shown; the district is what the caller needs.
     */
    public void show(int level) {
        Spinner spProvince = new Spinner(activity);
        Spinner spCity = new Spinner(activity);
        Spinner spArea = new Spinner(activity);
        LinearLayout layout = new LinearLayout(activity);
        for (Spinner spinner : new Spinner[]{spProvince, spCity, spArea}) {
            // A width of 0 with weight 1 gives each of the three spinners an equal third of the
            // row.
            layout.addView(spinner, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        List<String> names = new ArrayList<>();
        for (CityJsonBean province : provinces) {
            names.add(province.getPickerViewText());
        }
        spProvince.setAdapter(adapter(names));
        // A new province refills the cities, a new city refills the districts.
        AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                List<String> items = new ArrayList<>();
                // Both branches start from the province spinner's current selection, so a city
                // position is looked up within the selected province's cities.
                List<CityJsonBean.CityBean> cities = provinces.get(spProvince.getSelectedItemPosition()).getCity();
                if (parent == spProvince) {
                    for (CityJsonBean.CityBean city : cities) {
                        items.add(city.getPickerViewText());
                    }
                    // Only the city list is replaced here; the districts change when the city
                    // spinner reports a selection.
                    spCity.setAdapter(adapter(items));
                } else {
                    // Here position is the city spinner's index, so for example city 1 of province
                    // 0 lists the districts of provinces[0].city[1].
                    for (CityJsonBean.CityBean.AreaBean area : cities.get(position).getArea()) {
                        items.add(area.getPickerViewText());
                    }
                    spArea.setAdapter(adapter(items));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        // The district spinner has no listener; its choice is read only when OK is pressed.
        spProvince.setOnItemSelectedListener(selectedListener);
        spCity.setOnItemSelectedListener(selectedListener);
        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // OK turns the three positions into beans; for example, positions 2, 0 and 3
                    // give province 2, its city 0 and that city's district 3.
                    CityJsonBean province = provinces.get(spProvince.getSelectedItemPosition());
                    CityJsonBean.CityBean city = province.getCity().get(spCity.getSelectedItemPosition());
                    listener.onSelect(province, city, city.getArea().get(spArea.getSelectedItemPosition()));
                })
                .show();
    }

    /**
     * Builds each spinner's adapter from the platform's one-line item, with the dropdown layout
     * for the open list.
     */
    private ArrayAdapter<String> adapter(List<String> names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Receives the chosen province, city and district beans, in that order.
     */
    public interface OnCityPickerClickListener {
        void onSelect(CityJsonBean cityJsonBean, CityJsonBean.CityBean cityBean, CityJsonBean.CityBean.AreaBean areaBean);
    }
}
