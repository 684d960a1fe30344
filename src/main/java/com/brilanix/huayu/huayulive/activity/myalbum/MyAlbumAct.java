/*
 * Album list for the logged-in user that also saves a recording into a chosen album. It is opened
 * either with a local file path or with a type value; tapping an album row then opens
 * AddRecordingDialog, whose title goes to MyAlbumPresenter.addRecording together with the
 * remembered album id, file and type. On success it shows a toast, opens MyRecordingAct for that
 * album and closes. A header row opens EditCoverAct to make a new album, and the local file is
 * deleted when the screen is destroyed.
 */
package com.brilanix.huayu.huayulive.activity.myalbum;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.editcover.EditCoverAct;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.brilanix.huayu.huayulive.activity.myly.MyRecordingAct;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.utils.AddRecordingDialog;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.Utils;

import java.io.File;

public class MyAlbumAct extends BaseAlbumAct implements AddRecordingDialog.HintClicked {
    private String file;
    private int type;
    private static final String FileUrl = "FileUrl";
    private static final String File_TYPE = "File_TYPE";
    private LiteraryworksData literaryworksData;
    private AddRecordingDialog addRecordingDialog;
    private long albumId;

    public static void newIntent(Context context, String fileUrl) {
        Intent intent = new Intent(context, MyAlbumAct.class);
        intent.putExtra(FileUrl, fileUrl);
        context.startActivity(intent);
    }

    public static void newIntent(Context context, int type) {
        Intent intent = new Intent(context, MyAlbumAct.class);
        intent.putExtra(File_TYPE, type);
        context.startActivity(intent);
    }

    private View recylerviewhead;

    @Override
    public boolean isShowBianji() {
        return true;
    }

    @Override
    public void initAdapterView() {
        addRecordingDialog = new AddRecordingDialog(this);
        addRecordingDialog.setOnhintclickedlistener(this);
        file = getIntent().getStringExtra(FileUrl);
        // type is -1 when the screen was opened with a file path instead.
        type = getIntent().getIntExtra(File_TYPE, -1);
        recylerviewhead = LayoutInflater.from(this).inflate(R.layout.item_myablume_head, null);
        adapter.addHeaderView(recylerviewhead);
        adapter.setOnItemChildClickListener(this);
        // No album extras are passed, unlike the edit button handled in the base class.
        recylerviewhead.setOnClickListener(v -> Utils.startIntent(this, EditCoverAct.class));
        //新建专辑
    }

    @Override
    public String setTitleStr() {
        return "保存录音";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The file at the passed path is deleted whenever the screen goes away, whether or not the
        // recording was added.
        if (file != null) {
            File file1 = new File(file);
            if (file1.exists())
                file1.delete();
        }
    }

    @Override
    public long userid() {
        // Loads the logged-in user's own albums, which also lets the base class's delete check
        // pass.
        return DaoManager.getInstance().getUserBean().getId();
    }

    @Override
    public void addRecordingsuccess() {
        ToastUtil.showToast("已加入该专辑，等待管理员审核");
        if (literaryworksData != null)
            MyRecordingAct.newIntent(this, literaryworksData.getId(), literaryworksData.getUrl(), true);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The tapped album is remembered for any child click, after the base class has handled
        // edit and delete; only a tap on the row itself opens the dialog, and only when a file
        // path was given or type is 1.
        literaryworksData = (LiteraryworksData) adapter.getItem(position);
        albumId = literaryworksData.getId();
        if (view.getId() == R.id.item) {
            if (file != null) {
                addRecordingDialog.show();
            } else {
                if (type == 1) {
                    addRecordingDialog.show();
                }
            }
        }
    }

    @Override
    public void onHintClicked(String title) {
        KLog.a("alubid:" + albumId + "title:" + title + "file:" + file + "type:" + type);
        mPresenter.addRecording(albumId, title, file, this, type);
    }
}
