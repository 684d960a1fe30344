/*
 * Shows the same three-column, page-by-page anchor grid as ToBeHostFragment, with the same request
 * and the same paging rules. It reuses that fragment's layout and binds btn_tobehost only as a
 * field. It then changes the button's text and gives it a gray background, and no click handler is
 * attached to it. Views are bound by ToExamineIngFragment_ViewBinding before initView runs.
 */
package com.brilanix.huayu.huayulive.fragments.myworkfragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.model.SaileThreeBean;
import com.brilanix.huayu.huayulive.multiadapter.anchorAdapter;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.solvovia.ystartlibrary.net.rx.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ToExamineIngFragment extends AjinBaseFragment {
    RecyclerView rvMainBoard;
    TextView tvAnchor;
    /**
     * Assigned by ToExamineIngFragment_ViewBinding, which attaches no click listener to it.
     */
    Button btn_tobehost;
    private anchorAdapter anchorAdapter;
    /**
     * Page counter starting at 1, with 0 meaning the last page was reached. Math.max keeps the
     * request at 1 or higher.
     */
    private int page = 1;

    private void getData() {
        // Sends the same request as ToBeHostFragment, 2, 12, with the current page.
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
                    // Example: page 2 comes back empty, so page resets to 1 and is fetched again.
                    // A first page with 7 items is shown, and page becomes 0.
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
                // Every response replaces the adapter, so the grid shows only the page that was
                // just fetched.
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

    public static ToExamineIngFragment newInstance() {
        ToExamineIngFragment fragment = new ToExamineIngFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int LayoutRes() {
        // Reuses the fragment_tobehost layout, which supplies the rv_main_board, tv_anchor and
        // btn_tobehost ids that the binding requires.
        return R.layout.fragment_tobehost;
    }

    @Override
    public void initView() {
        GridLayoutManager manager=new GridLayoutManager(getContext(),3,LinearLayoutManager.VERTICAL,false);
        // The button changes only in its text and background; nothing here or in the binding
        // handles a click on it.
        btn_tobehost.setText("审核中...");
        btn_tobehost.setBackgroundResource(R.drawable.buttom_backg_gray);
        rvMainBoard.setLayoutManager(manager);
        getData();
        tvAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the next page and fetches it. After a last page, page goes from 0 to 1.
                page++;
                getData();
            }
        });

    }
}
