/*
 * Base screen for setting up a live broadcast: the user picks a cover image, a category from a
 * three-column grid and, when the time row is shown, a start time, and judgeInputIsOk checks these
 * inputs. initView wires the image dialog, the category list and the date-time picker, and asks
 * the presenter for categories, which come back through classsuress. Cover images from the gallery
 * or from the dialog are shown at once and handed to the presenter's UpImg for upload. Presenter
 * callbacks either open LiveActivity and close this screen, or swap the bottom buttons after a
 * booking succeeds.
 */
package com.brilanix.huayu.huayulive.activity.willlive.base;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DateTimePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.dialog.ChoseImgDialog;
import com.brilanix.huayu.huayulive.activity.living2.LiveActivity;
import com.brilanix.huayu.huayulive.multiadapter.MultiAdapter;
import com.brilanix.huayu.huayulive.multiadapter.MultiBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public abstract class WillLiveAct extends AjinBaseAct<WillLivePresenter>
        implements BaseQuickAdapter.OnItemClickListener, WillLiveContact.willLiveBroadview, DateTimePicker.OnYearMonthDayTimePickListener, ChoseImgDialog.ChoseDilogBack {
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    public MultiAdapter adapter;
    /**
     * Local path of the chosen cover, set by both image sources; judgeInputIsOk accepts a cover
     * when this or httppath is non-null.
     */
    public String filepath;
    @BindView(R.id.cover_img)
    public ImageView cover_img;
    @BindView(R.id.title_edt)
    public EditText titleEdt;
    @BindView(R.id.conversation_edt)
    public EditText conversationEdt;
    @BindView(R.id.switch_)
    public Switch aSwitch;
    @BindView(R.id.livetime)
    public LinearLayout livetime;
    @BindView(R.id.livetime_tv)
    public TextView livetime_tv;
    @BindView(R.id.start_live)
    public TextView start_live;
    @BindView(R.id.bottom_layout)
    public LinearLayout bottom_layout;
    private ChoseImgDialog dialog;
    private DateTimePicker picker;

    @Override
    protected WillLivePresenter bindPresenter() {
        return new WillLivePresenter(this);
    }

    @Override
    public void initView() {
        dialog = new ChoseImgDialog(this);
        dialog.setChoseDilogBack(this);
        livetime.setVisibility(View.GONE);
        // Categories are laid out in three columns, with nested scrolling turned off below.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MultiAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Categories of type 1 are fetched asynchronously; the list arrives in classsuress, which
        // replaces the adapter data and pre-checks the first entry.
        mPresenter.getClass(1);
        adapter.setOnItemClickListener(this);
        initTime();
    }

    //初始化时间选择器
    private void initTime() {
        Calendar c = Calendar.getInstance();
        //当前⌚️时
        int cuh = c.get(Calendar.HOUR_OF_DAY);
        //当前⌚️分
        int cumi = c.get(Calendar.MINUTE);
        int nian = c.get(Calendar.YEAR);
        int yue = c.get(Calendar.MONTH) + 1;
        int ri = c.get(Calendar.DATE);
        picker = new DateTimePicker(this, 3);
        picker.setActionButtonTop(true);
        // The selectable range starts today; MONTH is zero-based, hence the +1 above.
        picker.setDateRangeStart(nian, yue, ri);
        int duijiu, duijiuyue;
        // The end bound is one year and one month ahead, except in December, where the month
        // cannot pass 12 and the end stays one year ahead: a current month of 5 gives month 6 of
        // next year, and a month of 12 gives month 12 of next year. The day of month is kept as
        // today's.
        if (yue < 12) {
            duijiuyue = yue + 1;
            duijiu = nian + 1;
        } else {
            duijiuyue = yue;
            duijiu = nian + 1;
        }
        picker.setDateRangeEnd(duijiu, duijiuyue, ri);
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        picker.setCanLinkage(false);
        picker.setTitleText("请选择");
        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);
        LineConfig config = new LineConfig();
        config.setColor(Color.BLUE);//线颜色
        config.setAlpha(120);//线透明度
        config.setVisible(true);
        picker.setLineConfig(config);
        picker.setLabel(null, null, null, null, null);
        picker.setOnDateTimePickListener(this);
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_will_live;
    }

    /**
     * Routes clicks by view id: the cover chooser opens the image dialog and the time row opens
     * the picker; any other id does nothing.
     */
    public void OtherClick(View v) {
        switch (v.getId()) {
            case R.id.chosecover:
                dialog.show();
                break;
            case R.id.livetime:
                picker.show();
                break;
        }
    }

    @Override
    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
        // Built in the yyyy-MM-dd HH:mm shape that timesdf parses, so the shown text and time_long
        // describe the same moment; if parsing fails, the text still updates but time_long keeps
        // its previous value.
        String dat = year + "-" + month + "-" + day + " " + hour + ":" + minute;
        livetime_tv.setText(dat);
        try {
            time_long = timesdf.parse(dat).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public String httppath;
    protected final int LIVE_PERMISSION_REQUEST_CODE = 100;
    protected static final String[] LIVE_PERMISSIONS = {
            //写入权限
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE,
            //相机权限
            CAMERA,
            RECORD_AUDIO,
            READ_PHONE_STATE
    };

    /**
     * Checks run in order and stop at the first failure with a toast: cover, non-empty title,
     * time, then category. A null time skips both time checks, while an empty string asks the user
     * to pick one. A non-empty time is judged by time_long rather than by parsing the string, so
     * it relies on onDateTimePicked having set that field.
     */
    public boolean judgeInputIsOk(String title, String time) {
        if (httppath == null && filepath == null) {
            ToastUtil.showToast("请选择封面");
            return false;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast("请输入标题");
            return false;
        }
        if (time != null && TextUtils.isEmpty(time)) {
            ToastUtil.showToast("请选择直播时间");
            return false;
        }
        if (time != null && !TextUtils.isEmpty(time) && time_long < System.currentTimeMillis()) {
            ToastUtil.showToast("预约直播时间不能小于当前时间");
            return false;
        }
        if (getClassChoised() == -100) {
            ToastUtil.showToast("请选择分类");
            return false;
        }
        return true;
    }

    /**
     * Returns the id of the first checked category, or -100 when none is checked or the list is
     * empty; onItemClick leaves only the clicked item checked.
     */
    public int getClassChoised() {
        List<MultiBean> multiBeans = adapter.getData();
        for (int i = 0; i < multiBeans.size(); i++) {
            if (multiBeans.get(i).isChecked)
                return multiBeans.get(i).getId();
        }
        return -100;
    }

    public long time_long;
    SimpleDateFormat timesdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result carrying data is treated as a picture
        // selection; only the first item's compressed path is used, and nothing happens if that
        // path is null.
        if (resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() <= 0)
                return;
            String compressPath = selectList.get(0).getCompressPath();
            if (compressPath != null) {
                filepath = compressPath;
                ImageUtil.displayDisk(this, filepath, cover_img);
                // false makes the presenter compress this file through LunBanUtils before
                // uploading it.
                mPresenter.UpImg(this, filepath, false);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single choice: the clicked item becomes checked and every other checked item is cleared,
        // refreshing only the rows whose state changed; clicking an already checked item changes
        // nothing.
        List<MultiBean> datas = adapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            if (i == position && !datas.get(i).isChecked) {
                datas.get(i).isChecked = true;
                adapter.notifyItemChanged(i);
            } else if (i != position && datas.get(i).isChecked) {
                datas.get(i).isChecked = false;
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void classsuress(List<MultiBean> data) {
        // Pre-checking the first category means getClassChoised returns its id unless the user
        // picks another.
        if (data.size() > 0)
            data.get(0).isChecked = true;
        adapter.setNewData(data);
    }

    @Override
    public void startlivesucrss() {
        // The trimmed topic text is passed to LiveActivity, and this screen is then finished so it
        // leaves the back stack.
        String content = conversationEdt.getText().toString().trim();
        if (TextUtils.isEmpty(content) || TextUtils.equals("", content))
            content = "";
        LiveActivity.start(mActivity, false, true, content);
        finish();
    }

    @Override
    public void waitlivesuress() {
        ToastUtil.showToastCenter("预约成功");
        // After a booking, the bottom layout is shown and the start button hidden.
        bottom_layout.setVisibility(View.VISIBLE);
        start_live.setVisibility(View.GONE);
    }

    @Override
    public void onChoseDialogBackListener(String img_path) {
        // The dialog's path is shown relative to the app's assets folder; true makes the presenter
        // write it out to a file and upload it without compression.
        filepath = img_path;
        if (filepath != null) {
            ImageUtil.displayDefault(this, "file:///android_asset/" + filepath, cover_img);
            mPresenter.UpImg(this, filepath, true);
        }
    }
}
