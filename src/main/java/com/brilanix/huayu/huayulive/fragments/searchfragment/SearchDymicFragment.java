/*
 * Shows dynamic posts matching a search text in a paged, pull-to-refresh list, driving
 * DynamicPresenter and receiving its results through the DynamicContarct.DynamicView callbacks.
 * The search text first comes from the fragment arguments and later from EventBus message 1008.
 * Each list request passes it along with the inherited start counter, the limit and the logged-in
 * user's id, or 0 when logged out. getDynamicSuc replaces the list when start is 1 and appends
 * otherwise, then advances start, so a refresh or a new search resets start before requesting.
 * Tapping a row or its children opens an article, likes or unlikes, opens comments, confirms
 * deletion or starts playback, and the paid-playback path can lead to purchase and recharge
 * dialogs.
 */
package com.brilanix.huayu.huayulive.fragments.searchfragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.pinglin.PingLunAct;
import com.brilanix.huayu.huayulive.activity.playvoice.YinPinBean;
import com.brilanix.huayu.huayulive.activity.wallet.recharge.RechargeAct;
import com.brilanix.huayu.huayulive.activity.wenzhang.WenzhangActivity;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicAdapter;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicContarct;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicPresenter;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * start, limit, userId, mPresenter and mActivity are not declared here and come from
 * AjinBaseFragment, so paging and login state are shared with the base class.
 */
public class SearchDymicFragment extends AjinBaseFragment<DynamicPresenter> implements DynamicContarct.DynamicView {
    /**
     * Bundle keys for the int flag and the search text, written by newInstance and read back in
     * onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Both are set from the arguments in onCreate; without arguments flag stays 0 and searchText
     * stays null until a 1008 message sets it.
     */
    private int flag;
    private String searchText;

    Unbinder unbinder;
    DynamicAdapter dynamicAdapter;
    @BindView(R.id.xieshuoshuo)
    RelativeLayout xieshuoshuo;
    @BindView(R.id.shuoshuolin)
    LinearLayout shuoshuolin;
    @BindView(R.id.mycyclerview)
    RecyclerView mycyclerview;
    @BindView(R.id.mswiperefreshlayout)
    SwipeRefreshLayout mswiperefreshlayout;

    /**
     * Starts empty and is handed to the adapter once; later pages reach the adapter through
     * setNewData and addData, not through this field.
     */
    List<DynamicBean> dynamicBeanList;


    /**
     * Packs the values into a Bundle so they survive when the framework recreates the fragment
     * through its no-argument constructor.
     */
    public static SearchDymicFragment newInstance(int param1, String param2) {
        SearchDymicFragment fragment = new SearchDymicFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            flag = getArguments().getInt(ARG_PARAM1);
            searchText = getArguments().getString(ARG_PARAM2);
        }
        // Registering here and unregistering in onDestroy ties the subscription to the fragment's
        // whole lifetime rather than to its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The login state is read again on each resume because the user may have logged in or out
        // on another screen, such as the LoginActivity that the click handlers open.
        if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
            userId = DaoManager.getInstance().getUserBean().getId();
        } else {
            userId = 0;
        }
    }

    @Override
    protected DynamicPresenter bindPresenter() {
        return new DynamicPresenter(this);
    }

    @Override
    public void initView() {
        // initview must run first because it creates dynamicAdapter, which initrefresh and
        // setliseter attach listeners to; in any other order they would call methods on a null
        // adapter.
        initview();
        initrefresh();
        setliseter();
        query();
    }

    @Subscribe
    public void onMessage(MessageEvent messageEvent) {
        KLog.i("worinam", messageEvent.message);
        // Only message 1008 is handled, and its str carries the new search text. Resetting start
        // to 1 makes the next getDynamicSuc replace the old search's results instead of appending
        // to them, and scrolling to the top keeps the new first page in view.
        if (messageEvent.message == 1008) {
            searchText = messageEvent.str;
            start = 1;
            // The user id is read fresh from the login state instead of from the userId field, so
            // a login made since the last resume is still applied.
            long userid = 0;
            if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
                userid = DaoManager.getInstance().getUserBean().getId();
            }
            mPresenter.getDynamic(mActivity, searchText, start, limit, userid);
            mycyclerview.scrollToPosition(0);
        }
    }

    private void initrefresh() {
        // Load more passes the current start, which getDynamicSuc has already advanced. For
        // example, after the first page start is 2, so page 2 is requested, and a success then
        // moves start to 3.
        dynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                long userid = 0;
                if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
                    userid = DaoManager.getInstance().getUserBean().getId();
                }
                mPresenter.getDynamic(mActivity, searchText, start, limit, userid);
            }
        }, mycyclerview);
        mswiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at 1 so that the result replaces the list rather than
                // being appended to it.
                start = 1;
                long userid = 0;
                if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
                    userid = DaoManager.getInstance().getUserBean().getId();
                }
                mPresenter.getDynamic(mActivity, searchText, start, limit, userid);
            }
        });
    }

    private void initview() {
        if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
            userId = DaoManager.getInstance().getUserBean().getId();
        } else {
            userId = 0;
        }
        dynamicBeanList = new ArrayList<>();
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(1);
        // The divider thickness is 1dp converted to pixels for the screen's density.
        diverItemDecoration.setSize(DensityUtil.dip2px(mActivity, 1));
        diverItemDecoration.setColor(ContextCompat.getColor(mActivity, R.color.default_layout_color));
        // The inflated error layout, with its text replaced, becomes the adapter's empty view, so
        // an empty or cleared result shows a message instead of a blank list.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_error, null);
        TextView tv = (TextView) view.findViewById(R.id.loading_fail_view);
        tv.setText(mActivity.getResources().getString(R.string.no_));
        dynamicAdapter = new DynamicAdapter(dynamicBeanList);
        dynamicAdapter.setEmptyView(view);
        mycyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mycyclerview.addItemDecoration(diverItemDecoration);
        // Nested scrolling is turned off so that the list does not pass its scrolling on to an
        // enclosing scrolling parent.
        mycyclerview.setNestedScrollingEnabled(false);
        mycyclerview.setAdapter(dynamicAdapter);
    }

    private void setliseter() {
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicBean dynamicBean = (DynamicBean) adapter.getItem(position);
                // A row opens WenzhangActivity only when its status is 1, passing the post id
                // under Config.UID; taps on rows with any other status do nothing.
                if (dynamicBean.getStatus() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putLong(Config.UID, dynamicBean.getId());
                    Utils.startIntent(mActivity, WenzhangActivity.class, bundle);
                }
            }
        });

        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicBean dynamicBean = (DynamicBean) adapter.getItem(position);
                long recordId = dynamicBean.getId();
                // Dispatches on the id of the tapped child view; ids that match no case are
                // ignored.
                switch (view.getId()) {
                    case R.id.isdianzanbt:
                        if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
                            // Liking requires a login. A pointStatus of 0 sends a like request and
                            // any other value sends an unlike request, and the position is passed
                            // along so that dianzanSuc or quxiaoSuc can update that row.
                            if (dynamicBean.getPointStatus() == 0) {
                                mPresenter.dianzai(recordId, userId, position);
                            } else {
                                mPresenter.quxiaodianzan(recordId, userId, position);
                            }

                        } else {
                            ToastUtil.showToast("请先登陆");
                            Utils.startIntent(mActivity, LoginActivity.class);
                        }
                        break;

                    case R.id.punglun_bt:
                        Bundle bundle = new Bundle();
                        // The comment screen receives the post id and the current comment count
                        // under Config.DATA and Config.POSTION.
                        bundle.putLong(Config.DATA, dynamicBean.getId());
                        bundle.putInt(Config.POSTION, dynamicBean.getCommentCount());
                        Utils.startIntent(mActivity, PingLunAct.class, bundle);

                        break;
                    case R.id.delete_img:
                        // Deletion goes through a confirmation dialog before any request is sent.
                        ShowDeletedialog(dynamicBean, position);
                        break;
                    case R.id.icon:
                        KLog.a("id" + dynamicBean.getId() + "useid:" + userId);
                        if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
                            // For a logged-in user, a row without media info asks the presenter to
                            // play its record and album, while a row that already has media info
                            // posts MessageEvent 500 instead; a logged-out user is sent to
                            // LoginActivity.
                            if (dynamicBean.getMediaInfo() == null) {
                                mPresenter.paly(mActivity, dynamicBean.getRecordId(), 0, userId, dynamicBean.getAlbumId(), position);
                            } else {
                                EventBus.getDefault().post(new MessageEvent(500));
                            }
                        } else {
                            Utils.startIntent(mActivity, LoginActivity.class);
                        }

                        break;
                }
            }
        });
    }

    @Override
    public void getdata() {
        // Uses the cached userId field rather than re-reading the login state as the listeners do.
        mPresenter.getDynamic(mActivity, searchText, start, limit, userId);
    }

    @Override
    public void getDynamicSuc(List<DynamicBean> data) {
        // A start of 1 means a fresh search or refresh, so the page replaces the list, and any
        // later page is appended. Incrementing afterwards makes the next load-more request fetch
        // the following page.
        if (start == 1) {
            dynamicAdapter.setNewData(data);
        } else {
            dynamicAdapter.addData(data);
        }

        start++;

        // A success ends every loading indicator: the base query state, the refresh spinner and
        // the adapter's load-more footer.
        queryComplete();
        mswiperefreshlayout.setRefreshing(false);
        dynamicAdapter.loadMoreComplete();
    }

    @Override
    public void dianzanSuc(int position) {
        // Updates the row in place after a like succeeds, marking it liked and raising its count
        // by one (4 becomes 5) without reloading the page.
        DynamicBean dynamicBean = dynamicAdapter.getItem(position);
        dynamicBean.setPointStatus(1);
        dynamicBean.setRedPoint(dynamicBean.getRedPoint() + 1);
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void quxiaoSuc(int position) {
        // Reverses dianzanSuc: clears the liked mark and lowers the count by one, for example from
        // 5 to 4.
        DynamicBean dynamicBean = dynamicAdapter.getItem(position);
        dynamicBean.setPointStatus(0);
        dynamicBean.setRedPoint(dynamicBean.getRedPoint() - 1);
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getsuc(YinPinBean model, int position) {
        // Stores the returned play URL on the row, then posts MessageEvent 501 carrying the whole
        // model to the bus subscribers.
        String url = model.getPlayUrl();
        DynamicBean dynamicBean = dynamicAdapter.getItem(position);
        dynamicBean.setMediaurl(url);
        EventBus.getDefault().post(new MessageEvent(501, model));
    }

    @Override
    public void getfair(int flag, long recodingId, long alubmId, int position) {
        // Only flag 1001 (not bought) opens the purchase dialog. Other flags are ignored here.
        if (flag == 1001) {
            // The recording id, album id and row position are carried into the dialog so that a
            // purchase can repeat the same play request.
            buydialog(recodingId, alubmId, position);
        }
    }

    @Override
    public void buyalumbsuc(long recodingId, long alubmId, int position) {
        // After the album is bought, the original play request is sent again with the same
        // recording, album and position.
        mPresenter.paly(mActivity, recodingId, 0, userId, alubmId, position);
    }

    @Override
    public void buyfiar(int position) {
        // A failed purchase shows the recharge dialog; the position is not used.
        buynomoey();
    }

    @Override
    public void delArticleSuc(int position) {
        // Removes the row at the position that was captured when the delete dialog was opened.
        dynamicAdapter.remove(position);
    }

    @Override
    public void tiaozhaun() {
        // Stops all three loading indicators without touching the list data.
        queryComplete();
        mswiperefreshlayout.setRefreshing(false);
        dynamicAdapter.loadMoreComplete();
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        queryComplete();
        // When a first-page request fails, the list is cleared; on later pages the rows already
        // shown stay, and the load-more footer switches to its failed state.
        if (start == 1) {
            dynamicAdapter.setNewData(null);
        }
        mswiperefreshlayout.setRefreshing(false);
        dynamicAdapter.loadMoreFail();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        queryComplete();

        // start is still 1 only when no page has arrived since the last reset, because
        // getDynamicSuc advances it, and only then is the list cleared. loadMoreEnd then marks
        // that no further pages follow.
        if (start == 1) {
            dynamicAdapter.setNewData(null);
        }
        mswiperefreshlayout.setRefreshing(false);
        dynamicAdapter.loadMoreEnd();
    }

    private void buydialog(long recodingId, long alubmId, int position) {
        // The album-purchase confirmation cannot be dismissed by touching outside it or with the
        // back key, and its cancel button only closes it.
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setRadius(5)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = (-1);
                    }
                })
                .setText(getString(R.string.alumb_buy))
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding = new int[]{100, 0, 100, 0};
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .setNegative(getString(R.string.cancel), null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .setPositive(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login is checked again on confirm, because the dialog can be reached by
                        // a user who is logged out. The buy request carries the recording and
                        // position so that buyalumbsuc can resume playback.
                        if (GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {

                            mPresenter.buyalubm(userId, alubmId, recodingId, position);

                        } else {
                            Utils.startIntent(mActivity, LoginActivity.class);
                        }
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .show(getChildFragmentManager());
    }

    private void buynomoey() {
        // Uses the same dialog style as buydialog; confirming opens RechargeAct and cancelling
        // just closes the dialog.
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setRadius(5)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = (-1);
                    }
                })
                .setText(getString(R.string.no_emoufmoney))
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding = new int[]{100, 0, 100, 0};
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .setNegative(getString(R.string.cancel), null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .setPositive(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Utils.startIntent(mActivity, RechargeAct.class);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .show(getChildFragmentManager());
    }

    private void ShowDeletedialog(DynamicBean dynamicBean, int position) {
        // Shown on the activity's fragment manager. Confirming sends the delete request with the
        // row's position, and delArticleSuc removes the row at that position.
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setRadius(5)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = (-1);
                    }
                })
                .setText(getString(R.string.finish_delete))
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding = new int[]{100, 0, 100, 0};
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .setNegative(getString(R.string.cancel), null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .setPositive(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.delArticle(dynamicBean.getId(), position, userId);

                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = getResources().getColor(R.color.black);
                    }
                })
                .show(mActivity.getSupportFragmentManager());
    }

    @Override
    public int LayoutRes() {
        // Reuses the dynamic-feed layout, which must contain all four views that the @BindView
        // fields require.
        return R.layout.fragment_dynamic;
    }


}
