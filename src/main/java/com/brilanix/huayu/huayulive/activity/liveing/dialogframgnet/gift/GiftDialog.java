/*
 * Bottom sheet where a user picks a gift from a four-column grid and sends it, with the account
 * balance shown in a header above the gifts. getInstance stores the gift list in the arguments,
 * and onCreate reads it back, creates the presenter and registers on EventBus. onCreateView builds
 * the grid and header, wires the clicks and, when the user is logged in, asks the presenter for
 * the balance, which returns through getyueSuccful. That balance, yue, is then lowered by 1041
 * events. The send button posts a GiftEvent for the chosen gift, and a 1010 event closes the
 * dialog.
 */
package com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.eventMessage.GiftEvent;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GiftDialog extends BaseCircleDialog implements View.OnClickListener,GiftContact.GiftView{

    Unbinder unbinder;
    @BindView(R.id.mrecyclerview)
    RecyclerView mrecyclerview;
    /**
     * Not bound by ButterKnife; both header views are looked up in initview, so they stay null
     * until onCreateView runs.
     */
    TextView left_money;
    TextView give_bt;

    private static final String ARG_PARAM1 = "param1";

    List<GiftBean> giftBeanList;
    GiftAdapter giftAdapter;
    GiftPresenter giftPresenter;
    /**
     * Balance as last reported by the presenter, then reduced locally by each 1041 event without
     * fetching it again.
     */
    double yue;

    public GiftDialog() {
    }


    /**
     * The list must really be an ArrayList, since it is cast to one for the Bundle; any other List
     * type throws ClassCastException.
     */
    public static GiftDialog getInstance(List<GiftBean> giftBeens) {
        GiftDialog fragment = new GiftDialog();
        fragment.setDimEnabled(false);
        fragment.setCanceledBack(true);
        fragment.setCanceledOnTouchOutside(true);
        fragment.setGravity(Gravity.BOTTOM);
        fragment.setWidth(1.0f);
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM1, (ArrayList<? extends Parcelable>) giftBeens);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            giftBeanList = getArguments().getParcelableArrayList(ARG_PARAM1);
        }
        // The presenter keeps this dialog as its view, so balance results come back to
        // getyueSuccful.
        giftPresenter = new GiftPresenter(this);
        EventBus.getDefault().register(this);
        // Posted after registering, so this dialog receives 1011 as well, but the default branch
        // of onMessage ignores it.
        EventBus.getDefault().post(new MessageEvent(1011));
    }

    @Subscribe
    public void onMessage(MessageEvent messageEvent) {
        switch (messageEvent.message) {
            // close the dialog
            case 1010:
                dismiss();
                break;
            // deduct the charged amount from the balance
            case 1041:
                // The event string must parse as a number; a non-numeric or null str throws before
                // yue changes. For example, yue 100 and str "30" leave 70.
                double charge_much = Double.parseDouble(messageEvent.str);
                yue -= charge_much;
                Double y = new Double(yue);
                NumberFormat nf = NumberFormat.getInstance();
                // Without grouping, a balance of 12345.5 prints as 12345.5 rather than 12,345.5.
                nf.setGroupingUsed(false);
                KLog.a("yue:" + nf.format(y));
                // left_money is assigned only in initview, so this branch relies on the view
                // having been created.
                left_money.setText(nf.format(y));
                break;
            default:
                break;
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        // The layout is built in the onCreateView override instead; this returns null.
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewDialog = inflater.inflate(R.layout.item_gift, container, false);
        // Binding has to come first, because initview uses mrecyclerview.
        unbinder = ButterKnife.bind(this, viewDialog);
        initview();
        // Must follow initview, which creates the give_bt and giftAdapter that the listeners
        // attach to.
        setlister();
        // The balance is fetched only when the ISLOGIN preference is true; otherwise left_money is
        // never updated and yue stays 0.
        if (GeneralPreferencesUtils.getSharedPreference(getActivity(), Config.ISLOGIN, false)) {
            giftPresenter.getyuE(DaoManager.getInstance().getUserBean().getId());
        }
        return viewDialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void initview() {
        giftAdapter = new GiftAdapter(R.layout.item_gift_, giftBeanList);
        // Four columns, matching the quarter-width cells that GiftAdapter sizes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);

        mrecyclerview.setLayoutManager(gridLayoutManager);
        mrecyclerview.setNestedScrollingEnabled(false);
        View header_view = View.inflate(getActivity(), R.layout.item_gift_headview, null);
        left_money = header_view.findViewById(R.id.head_left_money);
        give_bt = header_view.findViewById(R.id.zengsong);
        // The header takes adapter position 0 and shifts every gift by one, which GiftAdapter's
        // highlight check accounts for.
        giftAdapter.addHeaderView(header_view);
        mrecyclerview.setAdapter(giftAdapter);
    }

    private void setlister() {
        give_bt.setOnClickListener(this);
        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KLog.i("wornima","postion" + position);
                // Stores the clicked index and redraws every cell, so the old highlight clears and
                // the new one shows.
                giftAdapter.setMpostion(position);
                giftAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the mrecyclerview binding; left_money and give_bt keep their references.
        unbinder.unbind();
        // Unregistered before posting, so 1010 reaches the room but not this dialog's own
        // onMessage, whose dismiss would commit after the state is saved.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new MessageEvent(1010));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zengsong:
                // Reads whatever item sits at the stored data index; with no selection that index
                // is -1 and nothing is sent.
                GiftBean giftBeen=giftAdapter.getItem(giftAdapter.getMpostion());
                if (giftBeen == null) break;
                // send the selected gift
                EventBus.getDefault().post(new GiftEvent(1009, giftBeen));
                break;
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailure(int code) {

    }

    @Override
    public void getyueSuccful(AcoumtBean data) {
        // Becomes the base that later 1041 events subtract from, and it is formatted the same way
        // as in that branch.
        yue = data.getMoney();
        Double y = new Double(yue);
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        KLog.a("yue:" + nf.format(y));
        left_money.setText(nf.format(y));
    }

    @Override
    public void showLoading(String tip) {

    }

    @Override
    public void showLoading(String tip, boolean isShow) {

    }

    @Override
    public void closeLoading() {

    }
}
