/*
 * Album list screen for the logged-in user, built on BaseAlbumAct. The edit flag comes from the
 * Intent, and a tap on a row opens that album's recordings.
 */
package com.brilanix.huayu.huayulive.activity.myalbum;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.brilanix.huayu.huayulive.activity.myly.MyRecordingAct;
import com.brilanix.huayu.huayulive.greendao.DaoManager;

/**
 * 我的录音：我发布的专辑，可打开、编辑、删除。由“我的”页面带 ISEDT=true 打开。
 */
public class MySendAlbumAct extends BaseAlbumAct {
    public static final String ISEDT = "ISEDT";

    @Override
    public boolean isShowBianji() {
        // Without the extra the default is false, so editing stays hidden unless the caller asks
        // for it.
        return getIntent().getBooleanExtra(ISEDT, false);
    }

    @Override
    public void initAdapterView() {
    }

    @Override
    public long userid() {
        // The albums listed belong to the user stored locally through DaoManager.
        return DaoManager.getInstance().getUserBean().getId();
    }

    @Override
    public String setTitleStr() {
        return "我的录音";
    }

    /**
     * 编辑和删除由父类处理，点整行打开该专辑的录音列表。
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view.getId() == R.id.item) {
            LiteraryworksData data = (LiteraryworksData) adapter.getItem(position);
            // The same edit flag is passed on, so the recordings screen matches this one.
            MyRecordingAct.newIntent(this, data.getId(), data.getUrl(), isShowBianji());
        }
    }
}
