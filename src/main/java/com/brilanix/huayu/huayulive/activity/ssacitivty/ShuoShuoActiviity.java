/*
 * Collects text, optional pictures and an optional recording from the user, then hands them to the
 * presenter to publish. Pictures picked in the picker come back through onActivityResult into
 * selectList and the grid adapter. A picked recording sets recordId and relabels the recording
 * button. On publish, a non-zero recordId takes the recording call and does not send the pictures;
 * otherwise the picture call gets selectList, or null when it is empty. The presenter reports
 * completion through SshuoSuc, which posts the refresh event and closes the screen.
 */
package com.brilanix.huayu.huayulive.activity.ssacitivty;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.myrecding.MyRecordingActivity;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.config.EventBusConfig;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.adapter.ImageAdaper;
import com.brilanix.huayu.huayulive.model.LuYinUpedBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.brilanix.huayu.huayulive.utils.ChoseImgUtils;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 写说说：输入文字，可以配几张图片或者关联一条自己上传的录音，然后发布。
 * 发布成功后通知动态页刷新（EventBus 1039）。进入前已经登录。
 */
public class ShuoShuoActiviity extends AjinBaseAct<SshuoPresenter> implements SshuoContarct.Sshuoview {
    /**
     * Request codes that let onActivityResult tell the picture picker's result from the recording
     * list's result, so the two values must differ.
     */
    private static final int CHOSE_IMG = 100;
    private static final int CHOSE_LUYIN = 101;
    @BindView(R.id.content_edt)
    EditText contentEdt;//说说内容
    @BindView(R.id.img_recyclerview)
    RecyclerView imgRecyclerview;//已选图片
    @BindView(R.id.add_luyin_tv)
    TextView addLuyinTv;
    private long recordId;//关联的录音，0 为没有
    /**
     * Current picture selection; each picker result replaces it as a whole, and it is passed back
     * into the picker on the next open.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ImageAdaper imageAdaper;

    @Override
    protected SshuoPresenter bindPresenter() {
        return new SshuoPresenter(this, this);
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_shuo_shuo;
    }

    @Override
    public String setTitleStr() {
        return "发布动态";
    }

    @Override
    public void initView() {
        imgRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // 本地图片路径，不加图片域名
        imageAdaper = new ImageAdaper(new ArrayList<>(), true);
        imgRecyclerview.setAdapter(imageAdaper);
    }

    @OnClick({R.id.add_img_tv, R.id.add_luyin_tv, R.id.fabu_bt})
    public void ViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_img_tv:
                // 多选，已选的图片带进去可以取消
                ChoseImgUtils.OpenImgSql(this, CHOSE_IMG, selectList);
                break;
            case R.id.add_luyin_tv:
                startActivityForResult(new Intent(this, MyRecordingActivity.class), CHOSE_LUYIN);
                break;
            case R.id.fabu_bt:
                String content = contentEdt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入内容");
                    return;
                }
                // A linked recording takes priority: on this path the picture list is not sent at
                // all, even when pictures are selected.
                if (recordId != 0) {
                    showLoading("发布中");
                    mPresenter.Authentication(userId, content, recordId);
                    return;
                }
                // 没选图片时传 null，只发文字
                mPresenter.Authentication(selectList.isEmpty() ? null : selectList, userId, content);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOSE_IMG && resultCode == RESULT_OK && data != null) {
            // The list is replaced, not appended to, so the grid shows exactly the selection this
            // result holds.
            selectList = PictureSelector.obtainMultipleResult(data);
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : selectList) {
                // The grid shows each picture by its compressed file path rather than its original
                // path.
                paths.add(media.getCompressPath());
            }
            imageAdaper.setNewData(paths);
        } else if (requestCode == CHOSE_LUYIN && resultCode == RESULT_OK && data != null) {
            // Only one recording is kept, so a second pick overwrites both recordId and the label.
            LuYinUpedBean bean = (LuYinUpedBean) data.getSerializableExtra(Config.DATA);
            recordId = bean.getId();
            addLuyinTv.setText(bean.getTitle());
        }
    }

    @Override
    public void SshuoSuc() {
        // Listeners are notified through the default EventBus, then the screen closes; no result
        // is set for the caller.
        EventBus.getDefault().post(new MessageEvent(EventBusConfig.FABUSUC));
        finish();
    }
}
