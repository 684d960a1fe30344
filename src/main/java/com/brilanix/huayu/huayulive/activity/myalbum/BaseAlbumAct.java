/*
 * Shared screen that lists a user's albums with pull-to-refresh, paged loading, in-place updates
 * and deletion. initView wires the list, asks the subclass for the user id and extra setup, then
 * loads the first page through MyAlbumPresenter; the presenter answers through the MyAlbumview
 * callbacks, which replace, append or end the list. Paging relies on the inherited start counter:
 * refresh resets it to 1, load-more asks for start + 1, and only a successful append moves it
 * forward. Subclasses decide whether edit and delete buttons show and whose albums are loaded.
 */
package com.brilanix.huayu.huayulive.activity.myalbum;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.editcover.EditCoverAct;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.brilanix.huayu.huayulive.utils.AjinHintDialog;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.List;

/**
 * 功能描述: 专辑公共类
 */
public abstract class BaseAlbumAct extends AjinBaseAct<MyAlbumPresenter> implements MyAlbumContact.MyAlbumview,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AjinHintDialog.HintClicked2 {
    /**
     * Key for the RxManager event that carries a created or edited album back to this list.
     */
    public static final String AddAlum = "AddAlum";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    public MyAlbumAdapter adapter;
    public long userid;
    private AjinHintDialog hintDialog;

    @Override
    protected MyAlbumPresenter bindPresenter() {
        return new MyAlbumPresenter(this);
    }

    @Override
    public void initView() {
        hintDialog = new AjinHintDialog(this);
        hintDialog.setHintClicked2(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built here, so the subclass's isShowBianji value is fixed for the
        // screen's lifetime.
        recyclerView.setAdapter(adapter = new MyAlbumAdapter(isShowBianji(), this));
        DiverItemDecoration itemDecoration = new DiverItemDecoration(1);
        itemDecoration.setSize(DensityUtil.dip2px(this, 1));
        itemDecoration.setColor(ContextCompat.getColor(this, R.color.default_layout_color));
        recyclerView.addItemDecoration(itemDecoration);
        adapter.setOnItemChildClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View empty = inflater.inflate(R.layout.layout_error, null);
        TextView textView = empty.findViewById(R.id.loading_fail_view);
        textView.setText("暂无专辑记录");
        adapter.setEmptyView(empty);
        // Keeps header and footer shown alongside the empty view, so a header added by a subclass
        // still appears on an empty list.
        adapter.setHeaderFooterEmpty(true, true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemLongClickListener(this);
        // The id is read once here and reused by every later load and by the delete check.
        userid = userid();
        initAdapterView();
        mPresenter.getAlbum(start, userid);

        // When an album with the same id is already listed, its fields are overwritten in place
        // and the scan stops; otherwise the album is inserted at the top. For example, editing
        // album 42 updates its existing row, while a new album 57 appears first.
        getRxManager().add(AddAlum, (LiteraryworksData data) -> {
            List<LiteraryworksData> lists = adapter.getData();
            for (int i = 0; i < lists.size(); i++) {
                LiteraryworksData literaryworksData = lists.get(i);
                if (literaryworksData.getId()==data.getId()) {
                    literaryworksData.setAlbumName(data.getAlbumName());
                    literaryworksData.setBumMoney(data.getBumMoney());
                    literaryworksData.setBumSet(data.getBumSet());
                    literaryworksData.setChargeStatus(data.getChargeStatus());
                    literaryworksData.setClassifyName(data.getClassifyName());
                    literaryworksData.setCreateTime(data.getCreateTime());
                    literaryworksData.setDetail(data.getDetail());
                    literaryworksData.setId(data.getId());
                    literaryworksData.setType(data.getType());
                    literaryworksData.setUrl(data.getUrl());
                    literaryworksData.setUsername(data.getUsername());
                    literaryworksData.setUserId(data.getUserId());
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
            lists.add(0,data);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * 是否展示编辑
     *
     * @return
     */
    public abstract boolean isShowBianji();

    public abstract void initAdapterView();

    public abstract long userid();

    @Override
    public int LayoutRes() {
        return R.layout.layout_pull_recyclerview;
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so the presenter treats the reply as a refresh and replaces the list.
        start = 1;
        mPresenter.getAlbum(start, userid);
    }

    @Override
    public void onLoadMoreRequested() {
        // start itself is not advanced here; moresuccess does that only when the page arrives, so
        // a failed page is requested again. With start at 3, this asks for page 4.
        mPresenter.getAlbum(start + 1, userid);
    }

    @Override
    public void refreshsuccess(List<LiteraryworksData> data) {
        adapter.setNewData(data);
        moreover();
    }

    @Override
    public void moresuccess(List<LiteraryworksData> data) {
        start++;
        adapter.addData(data);
        moreover();
    }

    /**
     * Stops both the pull-to-refresh spinner and the load-more footer once a page is shown.
     */
    private void moreover() {
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
    }

    @Override
    public void notmore() {
        swipeRefreshLayout.setRefreshing(false);
        // Marks paging as finished so the footer stops requesting further pages.
        adapter.loadMoreEnd();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LiteraryworksData data = (LiteraryworksData) adapter.getItem(position);
        if (view.getId() == R.id.bianji) {
            Intent intent = new Intent(this, EditCoverAct.class);
            intent.putExtra("AlbumeID", data.getId());
            intent.putExtra("AlbumeUrl", data.getUrl());
            intent.putExtra("PsotionStr", position);
            startActivity(intent);
        }
        // Deletion is offered only when the login flag is set, a user bean is stored, and the
        // listed user is that logged-in user; the dialog carries the album id back to
        // onHintClicked.
        if (view.getId() == R.id.tv_delete) {//删除专辑
            UserBean userBean = DaoManager.getInstance().getUserBean();
            if (GeneralPreferencesUtils.getSharedPreference(this, Config.ISLOGIN, false)) {
                if (userBean != null) {
                    if (userid == userBean.getId()) {
                        LiteraryworksData literaryworksData = (LiteraryworksData) adapter.getItem(position);
                        hintDialog.show(literaryworksData.getId(), "确认删除专辑");
                    }
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves the long press unconsumed, so it has no action.
        return false;
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        swipeRefreshLayout.setRefreshing(false);
        // Marks the load-more footer as failed; start is unchanged, so the same page is asked for
        // next time.
        adapter.loadMoreFail();
    }

    @Override
    public void addRecordingsuccess() {
    }

    @Override
    public void onHintClicked(long id, long value) {
        // Forwards the dialog's id and value to the presenter, which calls delAlbum below on
        // success.
        mPresenter.delAlbum(id, value);
    }

    @Override
    public void delAlbum(long id, long userid) {
        // Removes only the first row with the matching id; the userid argument plays no part in
        // matching.
        List<LiteraryworksData> lists = adapter.getData();
        for (int i = 0; i < lists.size(); i++) {
            LiteraryworksData data = lists.get(i);
            if (data.getId() == id) {
                adapter.remove(i);
                return;
            }
        }
    }
}
