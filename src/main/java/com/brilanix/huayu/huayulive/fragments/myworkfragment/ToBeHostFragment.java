/*
 * Shows a three-column grid of anchor items, fetched one page at a time with FmApi saidThree. Each
 * tap on tvAnchor moves page forward and fetches again. The main-thread response handler replaces
 * the whole adapter with the returned page and resets page when the list runs out. The
 * btn_tobehost button is bound in ToBeHostFragment_ViewBinding and calls ViewCliked, which opens
 * ToHostAct when the user is logged in and LoginActivity otherwise. The view fields must be bound
 * before initView uses them.
 */
package com.brilanix.huayu.huayulive.fragments.myworkfragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.activity.tohost.ToHostAct;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.model.SaileThreeBean;
import com.brilanix.huayu.huayulive.multiadapter.anchorAdapter;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.solvovia.ystartlibrary.net.rx.BaseResponse;
import com.solvovia.ystartlibrary.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ToBeHostFragment extends AjinBaseFragment {
    /**
     * Package-private so ToBeHostFragment_ViewBinding can assign it; unbind sets it back to null.
     */
    RecyclerView rvMainBoard;
    TextView tvAnchor;
    private anchorAdapter anchorAdapter;
    /**
     * Page counter starting at 1, where 0 marks that the last page has been reached. Math.max
     * sends 0 as 1, so the request never asks for page 0.
     */
    private int page = 1;

    private void getData() {
        // The first two request arguments are constants; the last one is the current page.
        FmApi.Factory.createService().saidThree(2, 12, Math.max(page, 1)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<List<SaileThreeBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<List<SaileThreeBean>> value) {
                // A null data list is swallowed here. An empty later page shows page 1 again, and
                // fewer than 10 items is the last page, so the next tap (page++) asks for page 1.
                try {
                    // Example: page 3 comes back empty, so page becomes 1, page 1 is requested
                    // again, and the empty page is never displayed. An empty page 1 skips this
                    // check, so it is displayed as an empty grid and page is set to 0.
                    if (value.getData().isEmpty() && page > 1) {
                        page = 1;
                        getData();
                        return;
                    }
                    if (value.getData().size() < 10) {
                        page = 0;
                    }
                } catch (NullPointerException e) {
                }
                // A new adapter replaces the old one on every response, so the grid holds only the
                // current page and nothing is appended. getData() is passed as it came, even when
                // it is null.
                anchorAdapter = new anchorAdapter(R.layout.item_anchor_list, value.getData(), getContext());
                rvMainBoard.setAdapter(anchorAdapter);
                anchorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static ToBeHostFragment newInstance() {
        ToBeHostFragment fragment = new ToBeHostFragment();
        // The arguments Bundle stays empty, because nothing in this class reads it.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int LayoutRes() {
        return R.layout.fragment_tobehost;
    }

    @Override
    public void initView() {
        // A vertical grid with three columns.
        GridLayoutManager manager=new GridLayoutManager(getContext(),3,LinearLayoutManager.VERTICAL,false);
        rvMainBoard.setLayoutManager(manager);

        getData();
        tvAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap moves to the next page. After a last page, where page is 0, the tap asks
                // for page 1 again.
                page++;
                getData();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Reached through the click listener that ToBeHostFragment_ViewBinding sets on btn_tobehost.
     * isLogin comes from AjinBaseFragment.
     */
    public void ViewCliked(View view){
        if (isLogin()){
            Utils.startIntent(mActivity,ToHostAct.class);
        }else {
            Utils.startIntent(mActivity, LoginActivity.class);
        }


    }
}
