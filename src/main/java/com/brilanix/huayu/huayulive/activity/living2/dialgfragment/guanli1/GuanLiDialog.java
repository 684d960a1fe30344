/*
 * Shows a centered, non-dimming dialog that inflates R.layout.item_guanli and fills its
 * RecyclerView with six fixed text rows through GuanliAdapter. getInstance sets the window options
 * before the dialog is shown. onCreateView inflates the layout and binds the views with
 * ButterKnife, then onViewCreated calls initivew to attach a layout manager, a spacing decoration
 * and the adapter, and setlister wires the row clicks. The Unbinder stored in onCreateView is
 * released in onDestroyView, so the bound fields are only usable between those two callbacks.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.guanli1;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GuanLiDialog   extends BaseCircleDialog {
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.mycyclerview)
    RecyclerView mycyclerview;
    /**
     * Created in initivew; setlister reads it, so it must be assigned before the listener is set.
     */
    GuanliAdapter guanliAdapter;
    @BindView(R.id.lin)
    LinearLayout lin;
    /**
     * Stored in onCreateView and consumed in onDestroyView; a second unbind throws, because the
     * binding clears its target on the first call.
     */
    Unbinder unbinder;
    @Nullable
    @Override
    public View createView(@NonNull Context context, @NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return null;
    }
    public GuanLiDialog(){

    }

    /**
     * Returns a dialog that a back press or an outside touch can dismiss, centered, 100dp wide, on
     * a black background; the application context converts the width because the new instance has
     * no Activity yet.
     */
    public static GuanLiDialog getInstance() {
        GuanLiDialog bic=new GuanLiDialog();
        bic.setDimEnabled(false);
        bic.setCanceledBack(true);
        bic.setCanceledOnTouchOutside(true);
        bic.setGravity(Gravity.CENTER);
        bic.setWidth(DensityUtil.dip2px(FmAppcation.getApplication(),100));
        bic.setBackgroundColor(FmAppcation.getApplication().getResources().getColor(R.color.black));

        return bic;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false, so the dialog framework attaches the view; the layout must
        // contain mycyclerview and lin, or the bind call below throws.
        View view = inflater.inflate(R.layout.item_guanli, container, false);
        unbinder=ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Runs after binding in onCreateView, so mycyclerview is non-null here.
        initivew();
    }

    private void initivew() {
        guanliAdapter=new GuanliAdapter(getlist());
        DiverItemDecoration dividerItemDecoration=new DiverItemDecoration(DividerItemDecoration.VERTICAL);
        // The 10dp decoration is painted transparent, so rows are separated by empty space rather
        // than a visible line.
        dividerItemDecoration.setSize(DensityUtil.dip2px(getActivity(),10));
        dividerItemDecoration.setColor(ContextCompat.getColor(getActivity(),R.color.transparent));
        mycyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mycyclerview.addItemDecoration(dividerItemDecoration);
        // Turns off nested scrolling so the list does not hand scroll gestures to an enclosing
        // scrolling parent.
        mycyclerview.setNestedScrollingEnabled(false);
        mycyclerview.setAdapter(guanliAdapter);
        // Must come after guanliAdapter is created, since setlister registers on it.
        setlister();

    }

    private void setlister() {
        guanliAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index the list built by getlist, so 0 is its first label and 5 its
                // sixth; reordering that list changes which branch a row reaches.
                switch (position){
                    case 0:
                        ToastUtil.showToast("个人主页没有");
                        break;
                    case 1:

                        break;

                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:

                        break;
                    case 5:
                        ToastUtil.showToast("加入黑名单");
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * Six labels in a fixed order; the position switch in setlister depends on this order.
     */
    private List<String> getlist() {
        List<String> list=new ArrayList<>();
        list.add("个人主页");
        list.add("提升房管");
        list.add("禁言5分钟");
        list.add("禁言10分钟");
        list.add("禁言本场");
        list.add("加入黑名单");
        return list;
    }


}
