/*
 * Lists the comments for one item in a paged RecyclerView, and lets a logged-in user add or delete
 * comments. The presenter fetches pages through getpiunglun using the inherited start and limit.
 * getsuc replaces or appends rows and advances start, and onComplete ends load-more. A new comment
 * goes from PinglunDialog to onPlBackListener and then presenter.pinglun, and pinglunSuc inserts
 * it at the top locally. A deletion goes through DeletePl's dialog to deletePl and then deletSuc.
 * The toolbar title tracks count, which changes with each add or delete.
 */
package com.brilanix.huayu.huayulive.activity.pinglin;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.playvoice.PinglunAdapter;
import com.brilanix.huayu.huayulive.activity.playvoice.PinglunPrenster;
import com.brilanix.huayu.huayulive.activity.playvoice.PinlunContarct;
import com.brilanix.huayu.huayulive.activity.playvoice.YinPinBean;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.dialog.PinglunDialog;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.PinglunBean;
import com.brilanix.huayu.huayulive.utils.delete_pl.DeletePLister;
import com.brilanix.huayu.huayulive.utils.delete_pl.DeletePl;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PingLunAct extends BaseActivity<PinglunPrenster> implements PinlunContarct.Pinlunview, PinglunDialog.PLBackListener, BaseQuickAdapter.OnItemChildClickListener, DeletePLister {

    @BindView(R.id.mycyclerview)
    RecyclerView mycyclerview;
    PinglunAdapter pinglunAdapter;
    List<PinglunBean> pinglunBeanList;
    long recodingId;
    /**
     * Content type sent with every list, post and delete request.
     */
    String typecontex  = "dynamic";
    Menu mMenu;
    private PinglunDialog pinglunDialog;
    /**
     * Starts from the launching extra, not from the server's totalcount, and is only changed
     * locally.
     */
    int count;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_lun);
        ButterKnife.bind(this);
        pinglunDialog = new PinglunDialog(this);
        initview();
        initadapter();

        query();
    }



    private void initview() {
      // getExtras() is dereferenced directly, so the intent must carry extras; a missing key
      // yields 0.
      recodingId = getIntent().getExtras().getLong(Config.DATA);
      count = getIntent().getExtras().getInt(Config.POSTION);
      setmToolbarTitle("全部评论("+count+")");
      setEnabledNavigation(true);
      pinglunBeanList = new ArrayList<>();
    }

    private void initadapter() {
        // 1dp divider between rows, using default_layout_color.
        RecyclerView.ItemDecoration itemDecoration= new DiverItemDecoration(1);
        ((DiverItemDecoration) itemDecoration).setSize(DensityUtil.dip2px(mActivity, 1));
        ((DiverItemDecoration) itemDecoration).setColor(ContextCompat.getColor(mActivity, R.color.default_layout_color));
        // Shown by the adapter in place of rows while it has no data.
        View view=LayoutInflater.from(mActivity).inflate(R.layout.layout_error,null);
        TextView textView = view.findViewById(R.id.loading_fail_view);
        textView.setText("还没有评价");
        pinglunAdapter = new PinglunAdapter(R.layout.item_pinglunlist);
        pinglunAdapter.setEmptyView(view);
        mycyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mycyclerview.addItemDecoration(itemDecoration);
        mycyclerview.setNestedScrollingEnabled(false);
        mycyclerview.setAdapter(pinglunAdapter);
        setlister();
        pinglunAdapter.setOnItemChildClickListener(this);
    }

    private void setlister() {
        // Each load-more request asks for the page at the current start.
        pinglunAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getpiunglun(typecontex,recodingId,start,limit);
            }
        },mycyclerview);
    }

    @Override
    public void getdata() {
     mPresenter.getpiunglun(typecontex,recodingId,start,limit);
    }

    @Override
    protected PinglunPrenster bindPresenter() {
        return new PinglunPrenster(this);
    }

    /**
     * Builds the new row from DaoManager's current user and the client clock instead of
     * refetching. It raises the title count and posts MessageEvent 1037 on the default EventBus.
     */
    @Override
    public void pinglunSuc(String plnneirong) {
       ToastUtil.showToast("评论成功");
       PinglunBean plbean = new PinglunBean();
       plbean.setContent(plnneirong);
       plbean.setUserId(DaoManager.getInstance().getUserBean().getId());
       plbean.setCreateTime(System.currentTimeMillis());
       plbean.setUrl(DaoManager.getInstance().getUserBean().getUrl());
       plbean.setUsername(DaoManager.getInstance().getUserBean().getUsername());
        // Before any page loads, this is the empty list from initview; afterwards it is the list
        // returned by the adapter's getData.
        pinglunBeanList.add(0,plbean);
        pinglunAdapter.setNewData(pinglunBeanList);
        count++;
        setmToolbarTitle("全部评论("+count+")");
        EventBus.getDefault().post(new MessageEvent(1037));
    }

    /**
     * When start is 1 this is the first page and it replaces the shown list. Later pages are
     * appended. pinglunBeanList then holds the adapter's full list of shown comments.
     */
    @Override
    public void getsuc(List<PinglunBean> items, int totalcount) {
        queryComplete();
        pinglunAdapter.loadMoreComplete();
        if (start==1){
            pinglunAdapter.setNewData(items);
        }else {
            pinglunAdapter.addData(items);
        }
        pinglunBeanList = pinglunAdapter.getData();
        // start only advances on success, so after a failure the next load-more asks for the same
        // page again. For example, start 1 loads page 1 and becomes 2, and the next load appends
        // page 2.
        start++;
    }




    @Override
    public void onFailure(int result) {
        super.onFailure(result);
        // loadMoreComplete resets the load-more footer so another scroll can retry.
        queryError();
        pinglunAdapter.loadMoreComplete();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        queryComplete();
        // loadMoreEnd marks the list as finished, so no further load-more requests fire.
        pinglunAdapter.loadMoreEnd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pinglun, menu);
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Forces the comment item visible every time the menu is prepared.
        menu.findItem(R.id.pinlun).setVisible(true);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is not checked, so any selected menu item takes this path: the dialog opens
        // if logged in, otherwise the login screen.
        if (GeneralPreferencesUtils.getSharedPreference(mActivity,Config.ISLOGIN,false)) {
            pinglunDialog.show(this);
        }else {
            Utils.startIntent(mActivity, LoginActivity.class);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPlBackListener(String pl) {
        // Login is checked again when the text comes back. If logged out, the text is dropped and
        // LoginActivity opens.
        if (!GeneralPreferencesUtils.getSharedPreference(this,Config.ISLOGIN,false)){
            Utils.startIntent(mActivity, LoginActivity.class);
        }else {
            long userId = DaoManager.getInstance().getUserBean().getId();
            mPresenter.pinglun(typecontex,recodingId,userId,pl);
        }

    }

    /**
     * This method and the empty ones below belong to the Pinlunview contract; this screen does
     * nothing on them.
     */
    @Override
    public void buyalumbsuc(int postion, long id) {

    }

    @Override
    public void deletSuc(int postion) {
        // count is clamped at zero: deleting when count is 0 gives -1, which is reset to 0.
        pinglunAdapter.remove(postion);
        pinglunAdapter.notifyDataSetChanged();
        count--;
        if (count<0){
            count = 0;
        }
        setmToolbarTitle("全部评论("+count+")");
    }


    @Override
    public void yuebuzu() {

    }

    @Override
    public void getplayurl(YinPinBean yinPinBean, int randompostion) {

    }

    @Override
    public void getplayfair(String errmsg) {

    }

    @Override
    public void getplayfair(int result, int randompostion, String errmsg) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      switch (view.getId()){
          case R.id.img_detlet :
              // The confirmation dialog calls back deletePl with this position and the row's
              // PinglunBean.
              DeletePl.deleteDialog(mActivity,position, (PinglunBean) adapter.getItem(position),this);
              break;
      }
    }

    @Override
    public void deletePl(int postion, PinglunBean bean) {
        // The server id identifies the comment; the position is carried through so deletSuc
        // removes the matching row.
        mPresenter.deletePl(mActivity,bean.getId(),postion);
    }
}
