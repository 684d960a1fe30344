/*
 * Shows one album's recordings as a paged list. The album id arrives through fragment arguments,
 * and the presenter fetches pages using start, limit and the user id. Results return through
 * lunbList, onComplete and onFailure, which drive the adapter's load-more state. The fragment is
 * registered on EventBus only while its view exists. For logged-in users it also fetches the
 * user's own profile to set PlayVoiceActivity's type.
 */
package com.brilanix.huayu.huayulive.fragments.alumbfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.alumbaa.AlumbContart;
import com.brilanix.huayu.huayulive.activity.alumbaa.AlumbPresenter;
import com.brilanix.huayu.huayulive.activity.alumbaa.Alumbbean;
import com.brilanix.huayu.huayulive.activity.playvoice.PlayVoiceActivity;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.UserInfoBean;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.base.BaseFragment;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Use the {@link AlumbListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AlumbListFragment extends BaseFragment<AlumbPresenter>  implements AlumbContart.AlumbWorksView {
    /**
     * Bundle key under which newInstance stores the album id and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Stays 0 if the fragment was created without arguments, and is then sent as-is in every page
     * request.
     */
    private int albumid;
    @BindView(R.id.recyclerview)
    RecyclerView mrecyclerview;
    Unbinder unbinder;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param albumid Parameter 1.
     *
     * @return A new instance of fragment AlumbListFragment.
     */
    public static AlumbListFragment newInstance(int albumid  ) {
        // Storing the id in the arguments Bundle lets it survive the system recreating the
        // fragment, because onCreate rereads it.
        AlumbListFragment fragment = new AlumbListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, albumid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            albumid = getArguments().getInt(ARG_PARAM1);
        }
        // getInfo dereferences the stored user bean, so it runs only when the login flag is set.
        if(isLogin()){
            getInfo();
        }
    }

    private AlumbAdapter alumbAdapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.layout_recyclerview);
        unbinder = ButterKnife.bind(this, mRootView);
        initview();
        setlister();
        // Sets userId before the first query, so page requests carry 0 for a guest and the stored
        // user's id otherwise.
        if (!GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)){
            userId = 0;
        }else {
            userId = DaoManager.getInstance().getUserBean().getId();
        }
        query();
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without unregistering in between.
        EventBus.getDefault().register(this);

    }
@Subscribe
public void onMessage(MessageEvent event) {
    // Codes 1062 and 1063 only log; every other code is ignored.
    switch (event.message){
        case 1062:
        case 1063:
            KLog.i("更新 ");
            break;
    }}
    @Override
    protected void onFragmentFirstVisible() {
        // Runs query again on first visibility, in addition to the call made at the end of
        // onViewCreated.
        super.onFragmentFirstVisible();
           query();
    }

    private void initview() {
        // Draws a 1 dp divider, converted to pixels for the current screen, in the default layout
        // colour.
        DiverItemDecoration decoration = new DiverItemDecoration(1);
        decoration.setSize(DensityUtil.dip2px(getActivity(), 1));
        decoration.setColor(ContextCompat.getColor(getActivity(), R.color.default_layout_color));
        // The empty view is shown by the adapter whenever it holds no items, with a "no programs
        // yet" message.
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.layout_error, null);
        TextView view = empty.findViewById(R.id.loading_fail_view);
        view.setText("还没有节目");
        alumbAdapter = new AlumbAdapter(R.layout.item_recoding);
        alumbAdapter.setEmptyView(empty);
        mrecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mrecyclerview.addItemDecoration(decoration);
        // Turns off nested scrolling so the list does not take part in an enclosing parent's
        // nested scroll handling.
        mrecyclerview.setNestedScrollingEnabled(false);
        mrecyclerview.setAdapter(alumbAdapter);
    }

    private void setlister() {
        alumbAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page in start, which lunbList has already advanced. After page 1
                // arrives start is 2, so the next load-more asks for page 2.
                mPresenter.getAlumbList1(mActivity, albumid, start, limit,userId);
            }
        }, mrecyclerview);
        alumbAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the player with the tapped recording's id, album id and url.
                PlayVoiceActivity.start(mActivity, ((AlumbrecodingBean) adapter.getItem(position)).getId(),((AlumbrecodingBean) adapter.getItem(position)).getAlbumId(), ((AlumbrecodingBean) adapter.getItem(position)).getUrl());

            }
        });
    }

    @Override
    public void getdata() {
          // Sends the same page request as load-more, so both paths share start and limit.
          mPresenter.getAlumbList1(mActivity, albumid, start, limit,userId);
    }

    @Override
    protected AlumbPresenter bindPresenter() {
        return new AlumbPresenter(this);
    }



    @Override
    public void lunbList(List<AlumbrecodingBean> lunbbeans) {
        // start is a 1-based page index: page 1 replaces the list, which also clears stale rows on
        // reload, and later pages append.
        if(start==1){
            alumbAdapter.setNewData(lunbbeans);
        }else{
            alumbAdapter.addData(lunbbeans);
        }
        // Advances only on success, so a failed page is requested again on retry.
        start++;

        // loadMoreComplete lets the adapter fire load-more again when the user reaches the end.
        alumbAdapter.loadMoreComplete();
        queryComplete();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        queryComplete();
        // loadMoreEnd stops further load-more requests and shows the end-of-list footer.
        alumbAdapter.loadMoreEnd();
    }

    @Override
    public void onFailure(int stausCode) {
        super.onFailure(stausCode);
        // loadMoreFail shows the retry footer; start is unchanged, so the retry asks for the same
        // page.
        alumbAdapter.loadMoreFail();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mrecyclerview; unregistering stops events reaching a fragment without a
        // view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void AlumbSuc(Alumbbean alumbbeans) {

    }

    @Override
    public void AlumbSize(int size) {
    }

    /**
     * 判断是否登录
     */
    public boolean isLogin() {
        // Reads the stored login flag, which is false when it was never saved.
        return GeneralPreferencesUtils.getSharedPreference(getContext(), Config.ISLOGIN, false);
    }

    private void getInfo() {
        long userid = DaoManager.getInstance().getUserBean().getId();
        // Uses the logged-in id for both parameters, so the profile requested is the user's own.
        FmApi.Factory.createService().findMainForOtherPeroson1(userid, userid)
                .compose(RxTransformer.<UserInfoBean>errorHandleWithEquivocal()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        try {
                            // A nonzero end time selects type 1 and zero selects type 0. Any
                            // exception, such as a null bean, also falls back to 0. If the request
                            // itself errors, onSuccess is not called and the type is left as it
                            // was.
                            if (userInfoBean.getEndTime() != 0) {
                                PlayVoiceActivity.setType(1);
                            } else {
                                PlayVoiceActivity.setType(0);
                            }
                        } catch (Exception e) {
                            PlayVoiceActivity.setType(0);
                        }
                    }
                });

    }
}
