/*
 * Lets the logged-in user edit their nickname, sex, address, signature and avatar. initView fills
 * the fields from the locally stored UserBean, builds the sex dialog, sets up an AMap location
 * client and asks for fine-location permission. The client starts only once permission is granted,
 * and each successful fix replaces the province, city and district list that seeds the address
 * picker. ViewClick handles taps from the bound layouts: it opens the address picker, the image
 * chooser or the sex dialog, or submits the form. Submitting and picking an image hand off to
 * UserInfoPresenter, which calls changeSuc after a successful text update to close the screen.
 */
package com.brilanix.huayu.huayulive.activity.userinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.permission.MPermission;
import com.brilanix.huayu.huayulive.activity.liveing.permission.annotation.OnMPermissionDenied;
import com.brilanix.huayu.huayulive.activity.liveing.permission.annotation.OnMPermissionGranted;
import com.brilanix.huayu.huayulive.dialog.DialogSex;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.brilanix.huayu.huayulive.utils.AddressPickTask;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.brilanix.huayu.huayulive.utils.ChoseImgUtils;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides being the presenter's view, the activity receives location fixes, the sex chosen in
 * DialogSex, and results from the address picker, all through the interfaces listed here.
 */
public class UserInfoAct extends AjinBaseAct<UserInfoPresenter> implements AMapLocationListener, UserInfoContact.UserInfoView, DialogSex.SexBack, AddressPickTask.Callback {
    private final String TAG = "UserInfoAct";
    /**
     * These view fields are package-private so UserInfoAct_ViewBinding can assign them before
     * initView reads them.
     */
    EditText name_edt;
    TextView sex_tv;
    TextView adress_tv;
    EditText sing_edt;
    ImageView head_icon;

    private AddressPickTask task;
    private DialogSex dialogSex;
    /**
     * Holds province, city and district from the last successful fix, in that order. It stays
     * empty until a fix arrives, and ViewClick then falls back to a fixed default address.
     */
    List<String> strings;

    @Override
    public int LayoutRes() {
        return R.layout.activity_user_info;
    }

    @Override
    public String setTitleStr() {
        return "编辑资料";
    }

    @Override
    public void initView() {
        // A stored user must exist at this point, since its toString is called without a null
        // check.
        UserBean userBean = DaoManager.getInstance().getUserBean();
        Log.i(TAG, userBean.toString());
        name_edt.setText(userBean.getUsername());
        // A sex of 1 shows 男 and any other value shows 女; on submit, 男 maps back to 1 and anything
        // else to 2.
        sex_tv.setText(userBean.getSex() == 1 ? "男" : "女");
        adress_tv.setText(userBean.getAddress() != null ? userBean.getAddress() : "");
        sing_edt.setText(userBean.getIntro() != null ? userBean.getIntro() : "");
        KLog.e(userBean.toString());
        ImageUtil.displayPic(this, userBean.getUrl(), head_icon);

        // Both must exist before any click, because ViewClick uses the dialog and the list without
        // null checks.
        dialogSex = new DialogSex(this, this);
        strings = new ArrayList<>();

        // The client is built before the permission request so it already exists when the grant
        // handler calls startLocation.
        initLocation();
        requestBasicPermission();
    }

    private void requestBasicPermission() {
        MPermission.with(this)
                .addRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermission, which calls whichever annotated method matches request
        // code 110 and the outcome.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Links the permission request to the granted and denied handlers below through their
     * annotations.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        // Location updates begin only here, so no fix arrives while the permission is missing or
        // denied.
        startLocation();
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        ToastUtil.showToast("授权失败");
    }

    @Override
    public void onSexBack(String sex) {
        sex_tv.setText(sex);
    }

    @Override
    public void onAddressInitFailed() {
        ToastUtil.showToast("数据初始化失败");
    }

    @Override
    public void onAddressPicked(Province province, City city, County county) {
        // Without a county, province and city are joined with no separator; otherwise the parts
        // are joined with dashes, for example A-B-C.
        if (county == null) {
            adress_tv.setText(province.getAreaName() + city.getAreaName());
        } else {
            adress_tv.setText(province.getAreaName() + "-" + city.getAreaName() + "-" + county.getAreaName());
        }
    }

    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.useraddresslayout:
                //定位错误   先初始化一个地址在这里
                KLog.i("size:" + strings.size());
                task = new AddressPickTask(this);
                task.setHideProvince(false);
                task.setHideCounty(false);
                task.setCallback(this);
                // The last fix is used only if all three parts are present; otherwise the picker
                // opens on a fixed default province, city and district.
                if (strings.size() >= 3) {
                    task.execute(strings.get(0), strings.get(1), strings.get(2));
                } else {
                    task.execute("北京", "北京", "东城");
                }
                break;
            case R.id.userheadlayout:
                // The chosen image comes back through onActivityResult.
                ChoseImgUtils.OpenImgSql(this, 100);
                break;
            case R.id.usersexlayout:
                // Passes the current text so the dialog can show what is already selected.
                dialogSex.show(sex_tv.getText().toString().trim());
                break;
            case R.id.tv_sure:
                String show_name = name_edt.getText().toString().trim();
                int show_sex = sex_tv.getText().toString().trim().equals("男") ? 1 : 2;
                String sign = sing_edt.getText().toString().trim();
                String address = adress_tv.getText().toString().trim();
                // Only the nickname is validated; an empty signature or address is sent as an
                // empty string.
                if (JudgeInputIsOk(show_name)) {
                    mPresenter.updMember(DaoManager.getInstance().getUserBean().getId(),
                            show_name, show_sex, sign, address);
                }
                break;
        }
    }

    private boolean JudgeInputIsOk(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showToast("请输入昵称");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item's compressed path is used, and nothing happens if that path
        // is null.
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                String path = media.getCompressPath();
                if (path != null) {
                    // Shows the local image at once, before the presenter has compressed and
                    // uploaded it.
                    ImageUtil.displayDisk(this, path, head_icon);
                    mPresenter.updUserImg(DaoManager.getInstance().getUserBean().getId(), path);
                }
            }
        }
    }

    @Override
    protected UserInfoPresenter bindPresenter() {
        // The activity serves as both the view and the Context, and the RxManager lets the
        // presenter post refresh events.
        return new UserInfoPresenter(this, UserInfoAct.this, getRxManager());
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        KLog.a("省信息:" + amapLocation.getProvince() + "城市信息：" + amapLocation.getCity() + " 城区：" + amapLocation.getDistrict());
        // A fix with a non-zero error code is ignored, so the previous address parts are kept.
        if (amapLocation.getErrorCode() != 0) {
            return;
        }
        // Updates are continuous, roughly every 10 seconds, so clearing first keeps exactly the
        // three parts of the latest fix.
        strings.clear();
        strings.add(amapLocation.getProvince());
        strings.add(amapLocation.getCity());
        strings.add(amapLocation.getDistrict());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the picture selector's cache, then stops and releases the location client so it
        // delivers no more callbacks to this destroyed activity.
        PictureFileUtils.deleteCacheDirFile(this);
        stopLocation();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void changeSuc() {
        // Runs after updMember succeeds and closes the editing screen.
        finish();
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption;

    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(mActivity);
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(this);
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        if (locationClient != null)
            locationClient.stopLocation();
    }


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Asks for high-accuracy, GPS-first, continuous fixes every 10000 ms with address details,
        // which are what supply the province, city and district read in onLocationChanged.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(true);//设置gps优先
        mOption.setHttpTimeOut(10000);//设置网络请求超时时间
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置连续定位
        mOption.setInterval(10000);//设置连续定位间隔
        mOption.setOnceLocationLatest(true);
        // setLocationProtocol is static, so it sets the protocol at class level rather than on
        // mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(false); //设置不使用缓存定位
        return mOption;
    }

    private void startLocation() {
        // Assumes initLocation has already created locationClient.
        locationClient.startLocation();
        KLog.a("startLocation===================");
    }

}
