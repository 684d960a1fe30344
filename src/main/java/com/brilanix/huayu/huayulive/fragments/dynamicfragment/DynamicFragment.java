/*
 * Shows a paged feed of posts in a RecyclerView with pull-to-refresh and load-more. Taps on rows
 * and their buttons become presenter requests for likes, playback, comments, deletion and album
 * purchase. The int start is the page number: refresh or a 1039 event resets it to 1, every
 * getDynamic request sends it, and each successful page increments it, so page 1 replaces the
 * adapter data and later pages append. Presenter callbacks edit the affected DynamicBean in place
 * and redraw the adapter. EventBus registration happens in initView and is undone in onDestroy;
 * events 500 and 501 are posted toward playback.
 */
package com.brilanix.huayu.huayulive.fragments.dynamicfragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.myalbum.UserCenterAct;
import com.brilanix.huayu.huayulive.activity.pinglin.PingLunAct;
import com.brilanix.huayu.huayulive.activity.playvoice.YinPinBean;
import com.brilanix.huayu.huayulive.activity.ssacitivty.ShuoShuoActiviity;
import com.brilanix.huayu.huayulive.activity.wallet.recharge.RechargeAct;
import com.brilanix.huayu.huayulive.activity.wenzhang.WenzhangActivity;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.brilanix.huayu.huayulive.utils.DialogUtil;
import com.brilanix.huayu.huayulive.utils.RecyclerviewUtils;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicFragment extends AjinBaseFragment<DynamicPresenter> implements DynamicContarct.DynamicView,
        DialogUtil.BuyWhithNoBuyLister
        , DialogUtil.BuyWhithNoMoneyLister {
    RecyclerView mycyclerview;
    SwipeRefreshLayout mswiperefreshlayout;
    RelativeLayout xieshuoshuo;
    LinearLayout shuoshuolin;
    List<DynamicBean> dynamicBeanList;
    DynamicAdapter dynamicAdapter;


    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }

    @Override
    public int LayoutRes() {
       return R.layout.fragment_dynamic;
    }

    @Override
    public void initView() {
        mycyclerview.setFocusableInTouchMode(false);
        mycyclerview.requestFocus();

        // initview must run first because it creates dynamicAdapter, and initrefresh and
        // setliseter both attach listeners to that adapter.
        initview();
        initrefresh();
        setliseter();
        // Registered once the adapter and presenter exist, since onMessage uses both; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);


    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Subscribe
    public void  onMessage(MessageEvent event){
        // Code 1039 reloads from page 1, while 1062 and 1063 only redraw the existing rows; every
        // other code is ignored.
        int code=event.message;
        switch (code){
            case 1039:    //更新数据
                start=1;
                mPresenter.getDynamic(mActivity, null,start, limit, userId);
                break;
            case 1062:
            case 1063:
                KLog.i("更新 ");
                dynamicAdapter.notifyDataSetChanged();
                break;
        }

    }
    private void initrefresh() {
        dynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the current start, which getDynamicSuc has already advanced past the
                // last page it received.
                mPresenter.getDynamic(mActivity, null,start,limit,userId);
            }
        },mycyclerview);
        mswiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes getDynamicSuc replace the list instead of appending to it.
                start=1;
                mswiperefreshlayout.setRefreshing(true);
                mPresenter.getDynamic(mActivity, null,start, limit, userId);

            }
        });

    }

    private void initview() {
        shuoshuolin.setVisibility(View.VISIBLE);
        dynamicBeanList = new ArrayList<>();
        dynamicAdapter = new DynamicAdapter(null);
        RecyclerviewUtils.initviewVERTICAL(mActivity, dynamicAdapter,mycyclerview, 1, "没有动态");

    }

    private void setliseter() {
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only article rows (status 1) react to a whole-row tap. They open the article
                // screen with the post id and the first article URL; the try lets the screen open
                // without a URL if that list is missing or empty.
                DynamicBean item= (DynamicBean) adapter.getItem(position);
             switch (item.getStatus()){
                 case 1:
                     Bundle bundle=new Bundle();
                     bundle.putLong(Config.UID,item.getId());
                     try {
                         bundle.putString(Config.URL,item.getArticleUrl().get(0));
                     }catch (Exception e){}
                     Utils.startIntent(mActivity,WenzhangActivity.class,bundle);
                     break;
             }
            }
        });
        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               DynamicBean bean= (DynamicBean) adapter.getItem(position);
                final long id=bean.getId();
                // Dispatches by the id of the tapped child view inside the row at position.
                switch (view.getId()){
                    case R.id.isdianzanbt:
//                        点赞或取消点赞
                        if(isLogin()){
                            // pointStatus 0 means not yet liked by this user; dianzanSuc sets it
                            // to 1 and quxiaoSuc back to 0, so each tap toggles.
                            if(bean.getPointStatus()==0){
                                mPresenter.dianzai(id, userId, position);
                            }else {
                                mPresenter.quxiaodianzan(id,userId,position);
                            }
                        }else {
                            ToastUtil.ToastCommel(mActivity,"请先登陆");
                            Utils.startIntent(mActivity,LoginActivity.class);
                        }

                        break;
                    case R.id.icon:
                        KLog.a("id"+bean.getId()+"useid:"+userId);
                        DynamicBean bean1=dynamicAdapter.getItem(position);
                        //如果当前有正在播放的音频
                        if (FmAppcation.getInstance().getYinPinBean() != null) {//有对象
                            if (FmAppcation.getInstance().getYinPinBean().getId() == bean1.getRecordId()) {//是当前播放语音
//                                判断播放状态
                                if (FmAppcation.getInstance().getPlayStatus() == 4 || FmAppcation.getInstance().getPlayStatus() == 3) {
                                    ToastUtil.ToastCommel(mActivity, "请先退出直播间");
                                } else {
                                    EventBus.getDefault().post(new MessageEvent(500));//已经播放了通知他播放

                                }
                            } else {//如果不是当前播放的，发送数据播放这条信息
                                mPresenter.paly(mActivity, bean.getRecordId(),0, userId, bean.getAlbumId(), position);//请求播放地址
                            }
                        } else {//如果没有对象
                            mPresenter.paly(mActivity, bean.getRecordId(), 0,userId, bean.getAlbumId(), position);//请求播放地址

                        }
                        break;
                    case R.id.head_icon:
                        UserCenterAct.startUserCenterAct(mActivity,bean.getUserId());
                        break;
                    case R.id.punglun_bt:  //评论
                        Bundle bundle=new Bundle();
                        bundle.putLong(Config.DATA,bean.getId());
                        // The comment count travels under the Config.POSTION key.
                        bundle.putInt(Config.POSTION,bean.getCommentCount());
                        Utils.startIntent(mActivity,PingLunAct.class,bundle);
                        break;
                    case R.id.delete_img:
                        // Deletion only starts from the dialog's confirm callback, which hands
                        // back the id and position for delArticle and later delArticleSuc.
                        DialogUtil.ShowDeletedialog(mActivity, bean, position, new DialogUtil.DeletedLister() {
                            @Override
                            public void DeletedLister(long id, int position) {
                                mPresenter.delArticle(id,position,userId);
                            }
                        });
                        break;
                }
            }
        });

    }




    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        query();

    }

    @Override
    public void getdata() {
        mPresenter.getDynamic(mActivity, null,start, limit, userId);
    }

    @Override
    public void OnBuyWhithBuyLister(int position, long id) {

    }

    @Override
    protected DynamicPresenter bindPresenter() {
        return new DynamicPresenter(this);
    }

    /**
     * Bound to the xieshuoshuo click by the view binding; a logged-out user goes to login instead
     * of the post editor.
     */
    public void onViewClicked() {
        if(isLogin()){
            Utils.startIntent(mActivity, ShuoShuoActiviity.class);
        }else {
            Utils.startIntent(mActivity,LoginActivity.class);
        }

    }

    @Override
    public void getDynamicSuc(List<DynamicBean> data) {
         queryComplete();

         if(start==1){
             dynamicAdapter.setNewData(data);
         }else {
             dynamicAdapter.addData(data);
         }
        start+=1;
        mswiperefreshlayout.setRefreshing(false);
        dynamicAdapter.loadMoreComplete();

    }

    @Override
    public void dianzanSuc(int postion) {
        DynamicBean data=dynamicAdapter.getItem(postion);
        data.setPointStatus(1);
        data.setRedPoint(data.getRedPoint()+1);
       String username=DaoManager.getInstance().getUserBean().getUsername();
         DianzanBean bean=new DianzanBean();
        bean.setUsername(username);
        data.getPoints().add(0,bean);
        dynamicAdapter.notifyDataSetChanged();

    }

    @Override
    public void quxiaoSuc(int postion) {
        DynamicBean data=dynamicAdapter.getItem(postion);
        data.setPointStatus(0);
         data.setRedPoint(data.getRedPoint()-1);
        String username=DaoManager.getInstance().getUserBean().getUsername();
        for(int i=0;i<data.getPoints().size();i++){
         String dianzausername=   data.getPoints().get(i).getUsername();
         if(TextUtils.equals(username,dianzausername)){
             data.getPoints().remove(i);
         }
        }

        dynamicAdapter.notifyDataSetChanged();

    }

    @Override
    public void getsuc(YinPinBean bean, int postion) {
        String mediurl=bean.getPlayUrl();
        dynamicAdapter.getItem(postion).setMediaurl(mediurl);
        KLog.i("mediurl:"+mediurl);
        EventBus.getDefault().post(new MessageEvent(501,bean,true));
    }

    @Override
    public void getfair(int code, long id, long albumid, int position) {
        // Only code 1001 (not bought, as the player reads it too) opens the buy dialog. Other
        // failure codes show nothing here.
        if(code==1001){
            DialogUtil.buydialogWithDy(mActivity,id,albumid,position,this);
        }
    }

    @Override
    public void buyalumbsuc(long recordid, long albumid, int position) {
        mPresenter.paly(mActivity,recordid,0,userId,albumid,position);

    }

    @Override
    public void buyfiar(int code) {
        DialogUtil.buynomoey(mActivity,this);
    }

    @Override
    public void delArticleSuc(int position) {
        dynamicAdapter.remove(position);
    }

    @Override
    public void tiaozhaun() {
        queryComplete();
        mswiperefreshlayout.setRefreshing(false);
        dynamicAdapter.loadMoreComplete();

    }

    @Override
    public void onComplete() {
        super.onComplete();
        queryComplete();
        mswiperefreshlayout.setRefreshing(false);
        dynamicAdapter.loadMoreEnd();
    }

    @Override
    public void onFailure(int code) {
        queryComplete();
        mswiperefreshlayout.setRefreshing(false);
        dynamicAdapter.loadMoreFail();
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void OnBuyWhithNoMoneyLister() {
        Utils.startIntent(mActivity, RechargeAct.class);
    }

    @Override
    public void OnBuyWhithBuyLister(long albumid,long recordid, int position) {
        if(isLogin()){
            mPresenter.buyalubm(userId,albumid,recordid, position);

        }else {
            Utils.startIntent(mActivity,LoginActivity.class);
        }
    }
}
