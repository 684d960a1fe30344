/*
 * Shows one album's recordings in a pull-to-refresh, load-more list and passes user actions to
 * MyRecordingPresenter, whose callbacks update the adapter. Paging runs on the inherited start
 * counter: refresh sets it to 1, load-more increments it, and a failed load-more can roll it back.
 * Without the ISEDT extra, tapping a row returns that recording to the caller and finishes. With
 * it, taps open playback, and the row buttons rename, delete or switch the shelf state through
 * dialogs. The clicked row's position and id are kept in fields so later callbacks know which
 * recording they act on.
 */
package com.brilanix.huayu.huayulive.activity.myly;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.playvoice.PlayVoiceActivity;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.alumbfragment.AlumbrecodingBean;
import com.brilanix.huayu.huayulive.listener.MyPhoneStateListener;
import com.brilanix.huayu.huayulive.utils.AddRecordingDialog;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.brilanix.huayu.huayulive.utils.AjinHintDialog;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.List;

/**
 * 我的录音
 */
public class MyRecordingAct extends AjinBaseAct<MyRecordingPresenter> implements MyRecordingContact.MyRecordingview, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, AddRecordingDialog.HintClicked, AjinHintDialog.HintClicked2 {
    RecyclerView recyclerView;
    SwipeRefreshLayout swiperefresh;
    private long ablumid;
    private static final String LUTINABLUMID = "LUTINABLUMID";
    private static final String AlbumeUrl = "AlbumeUrl";
    private MyRecordingAdapter adapter;

    /**
     * Starts the list for a result with request code 1; in pick mode the caller receives the
     * tapped recording under Config.DATA with RESULT_OK.
     */
    public static void newIntent(Activity mactivity, long ablumid, String url, boolean isedt) {
        Intent intent = new Intent(mactivity, MyRecordingAct.class);
        intent.putExtra(LUTINABLUMID, ablumid);
        intent.putExtra(AlbumeUrl, url);
        intent.putExtra(ISEDT, isedt);
        mactivity.startActivityForResult(intent, 1);
    }

    @Override
    protected MyRecordingPresenter bindPresenter() {
        return new MyRecordingPresenter(this);
    }

    @Override
    public void initView() {

        hintDialog = new AjinHintDialog(this);
        hintDialog.setHintClicked2(this);
        addRecordingDialog = new AddRecordingDialog(this);
        addRecordingDialog.setOnhintclickedlistener(this);

        ablumid = getIntent().getLongExtra(LUTINABLUMID, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the album cover url and the mode flag; with a null url every row shows
        // the default logo instead of the cover.
        adapter = new MyRecordingAdapter(this, getIntent().getStringExtra(AlbumeUrl), getIntent().getBooleanExtra(ISEDT, false));
        recyclerView.setAdapter(adapter);
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(1);
        diverItemDecoration.setSize(DensityUtil.dip2px(this, 1));
        diverItemDecoration.setColor(ContextCompat.getColor(this, R.color.default_layout_color));
        recyclerView.addItemDecoration(diverItemDecoration);
        swiperefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemChildClickListener(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_error, null);
        ((TextView) view.findViewById(R.id.loading_fail_view)).setText("暂无录音");
        adapter.setEmptyView(view);
        // Loads with whatever start holds at this point; the result replaces the list through
        // refrshsuccess only when start is 1.
        mPresenter.myrecording(start, ablumid);

        // Registers a call-state listener; onDestroy unregisters it with LISTEN_NONE and clears
        // the field, so that cleanup runs once.
        TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        phoneStateListener = new MyPhoneStateListener();
        manager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    private MyPhoneStateListener phoneStateListener;

    @Override
    protected void onDestroy() {
        if (phoneStateListener != null) {
            TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            manager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the presenter deliver the result to refrshsuccess, which replaces
        // the whole list instead of appending.
        start = 1;
        mPresenter.myrecording(start, ablumid);
    }

    public static final String ISEDT = "ISEDT";

    @Override
    public String setTitleStr() {
        return "专辑录音";
    }

    @Override
    public int LayoutRes() {
        return R.layout.layout_pull_recyclerview;
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before requesting, so the presenter sees a page above 1 and appends through
        // moresuccess; for example start 2 becomes 3 and page 3 is fetched.
        ++start;
        mPresenter.myrecording(start, ablumid);
    }

    @Override
    public void refrshsuccess(List<AlumbrecodingBean> data) {
        adapter.setNewData(data);
        rquestiondataover();
    }

    @Override
    public void moresuccess(List<AlumbrecodingBean> data) {
        adapter.addData(data);
        rquestiondataover();
    }

    /**
     * Stops the refresh spinner and lets the adapter accept the next load-more.
     */
    private void rquestiondataover() {
        swiperefresh.setRefreshing(false);
        adapter.loadMoreComplete();
    }

    @Override
    public void notmore() {
        swiperefresh.setRefreshing(false);
        adapter.loadMoreEnd();
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        swiperefresh.setRefreshing(false);
        // Only a failed load-more beyond the first page rolls the counter back, so the next
        // load-more asks for the same page again: start 3 fails, drops to 2, and the next ++start
        // requests 3 once more.
        if (adapter.isLoading() && start > 1) {
            --start;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void updRecordingsuccess(AlumbrecodingBean data) {
        // postion was saved by the last row click; the size check prevents an out-of-range access
        // if the list shrank since then, and only the title is copied from the server's response.
        if (postion < adapter.getData().size()) {
            adapter.getItem(postion).setTitle(data.getTitle());
            adapter.notifyItemChanged(postion);
        }
    }

    @Override
    public void delRecording(long id) {
        List<AlumbrecodingBean> date = adapter.getData();
        // Removes the first row whose id matches; an id that is not in the list changes nothing.
        for (int i = 0; i < date.size(); i++) {
            if (date.get(i).getId() == id) {
                adapter.remove(i);
                return;
            }
        }
    }

    @Override
    public void freezeRecording(long id, int type) {
        List<AlumbrecodingBean> date = adapter.getData();
        for (int i = 0; i < date.size(); i++) {
            AlumbrecodingBean recodingBean = date.get(i);
            if (recodingBean.getId() == id) {
                // The new displayStatus makes convert swap the shelf buttons: type 1 shows the
                // down button and type 0 the up button, provided the row has audit status 1.
                recodingBean.setDisplayStatus(type);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * postion and recordid hold the last clicked row; updRecordingsuccess and
     * onHintClicked(String) read them after the request or dialog returns.
     */
    private int postion;
    private AddRecordingDialog addRecordingDialog;
    private int recordid;
    private AjinHintDialog hintDialog;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AlumbrecodingBean item = (AlumbrecodingBean) adapter.getItem(position);
        recordid = item.getId();
        postion = position;
        switch (view.getId()) {
            case R.id.item:
                // In pick mode the recording goes back to the caller and the screen closes; in
                // edit mode playback opens with the id, album id and the url that convert set on
                // the item when an album url was given.
                if (!getIntent().getBooleanExtra(ISEDT, false)) {
                    AlumbrecodingBean item1 = (AlumbrecodingBean) adapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra(Config.DATA, item1);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    PlayVoiceActivity.start(mActivity, ((AlumbrecodingBean) adapter.getItem(position)).getId(), ((AlumbrecodingBean) adapter.getItem(position)).getAlbumId()
                            , ((AlumbrecodingBean) adapter.getItem(position)).getUrl());
                }
                break;
            // up requests display status 1 and down requests 0; the row changes only after the
            // server confirms, in freezeRecording.
            case R.id.up:
                mPresenter.freezeRecording(item.getId(), 1);
                break;
            case R.id.down:
                mPresenter.freezeRecording(item.getId(), 0);
                break;
            case R.id.edt_tv:
                addRecordingDialog.show();
                addRecordingDialog.setTitle(item.getTitle());
                break;
            case R.id.delet:
                // The delete dialog receives the recording id; onHintClicked(long, long) deletes
                // whatever id arrives as its first argument.
                hintDialog.show(item.getId(), "删除录音");
                break;
        }
    }

    @Override
    public void onHintClicked(String name) {
        // Renames the recording held in recordid to the text entered in the rename dialog.
        mPresenter.updRecording(recordid, name);
    }

    @Override
    public void onHintClicked(long adapter, long candelt) {
        mPresenter.delRecording(adapter);
    }
}
