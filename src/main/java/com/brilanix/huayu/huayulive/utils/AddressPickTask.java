/*
 * Loads the province tree from assets/city.json with Gson on AsyncTask's worker thread, then on
 * the main thread either reports failure through Callback or shows an AddressPicker preset with
 * the given names and hide flags. The setters must run before execute, because onPostExecute reads
 * the hide flags and the callback only at that point.
 */
package com.brilanix.huayu.huayulive.utils;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.picker.AddressPicker;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * 选择省市区：后台读 assets/city.json，读完弹出地址选择器。
 * execute(省, 市, 区) 传入默认选中的地区名称（可以只写前几个字，如“北京”）。
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private Activity activity;
    private Callback callback;
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";
    private boolean hideProvince = false;
    private boolean hideCounty = false;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // A missing argument leaves its empty-string default, so execute with a single argument
        // presets only the province.
        if (params.length > 0) selectedProvince = params[0];
        if (params.length > 1) selectedCity = params[1];
        if (params.length > 2) selectedCounty = params[2];
        try (InputStream is = activity.getAssets().open("city.json");
             Scanner scanner = new Scanner(is, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token; an empty file makes next() throw, and the catch turns that into
            // null.
            String json = scanner.useDelimiter("\\A").next();
            return new Gson().fromJson(json, new TypeToken<ArrayList<Province>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or parse error becomes a null result instead of an exception on the worker
            // thread.
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // callback is used here without a null check, so it must be set before execute or this
        // line throws on an empty or failed load.
        if (result == null || result.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, result);
        picker.setHideProvince(hideProvince);
        picker.setHideCounty(hideCounty);
        picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
        picker.setOnAddressPickListener(callback);
        picker.show();
    }

    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();
    }
}
