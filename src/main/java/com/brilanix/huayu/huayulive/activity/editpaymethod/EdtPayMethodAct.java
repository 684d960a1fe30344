/*
 * Shows the three charging options as a single-choice list with a footer holding an agreement
 * checkbox and a link to the agreement page. Picking a row moves the checkmark, and the option
 * adapter reveals that row's input fields when it has any. Confirming from the menu requires the
 * checkbox to be ticked. It then reads the count and price from the chosen option's inputs, posts
 * the bean on the EditPayMethodWay event and closes the screen.
 */
package com.brilanix.huayu.huayulive.activity.editpaymethod;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.web.WebAct;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.ArrayList;
import java.util.List;

/*
    选择支付方式
 */
public class EdtPayMethodAct extends AjinBaseAct implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private EdtPayMethodAdapter adapter;
    Menu mMenu;
    private CheckBox checkBox;

    @Override
    public void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EdtPayMethodAdapter(this);
        recyclerView.setAdapter(adapter);
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(LinearLayoutManager.VERTICAL);
        // Rows are spaced 5dp apart with a transparent divider, so the gap shows only as spacing.
        diverItemDecoration.setSize(DensityUtil.dip2px(this, 5));
        diverItemDecoration.setColor(ContextCompat.getColor(this, R.color.transparent));
        recyclerView.addItemDecoration(diverItemDecoration);
        View foot = LayoutInflater.from(this).inflate(R.layout.item_edtpaymethod_foot, null);
        adapter.setFooterView(foot);
        checkBox = (CheckBox) foot.findViewById(R.id.chock_box);
        // The agreement starts ticked, so confirming works unless the user unticks it.
        checkBox.setChecked(true);
        foot.findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WebAct.startAct(EdtPayMethodAct.this, "http://web.app.example/admin/assets/agreement/share.html", "平台用户分享协议");


            }
        });


        adapter.setOnItemClickListener(this);
        List<EdtPayMethodBean> pays = new ArrayList<>();
        // The free option starts selected and has no input fields; the other two show inputs when
        // selected, and the last uses a different input layout.
        pays.add(setData("全部免费", true, false, R.layout.item_edtpaymethod_childenpart));
        pays.add(setData("分集收费", false, true, R.layout.item_edtpaymethod_childenpart));
        pays.add(setData("全部收费", false, true, R.layout.item_edtpaymethod_childenall));
        adapter.setNewData(pays);


    }


    /**
     * Each option gets its own child adapter instance, so each keeps its own input fields and
     * values.
     */
    public EdtPayMethodBean setData(String title, boolean isChanle, boolean isChildenBean, int layoturce) {

        EdtPayMethodBean bean = new EdtPayMethodBean();
        bean.isChecked = isChanle;
        bean.title = title;
        bean.ischilden = isChildenBean;
        EdtPayMethodChildenAdapter childenAdapter = new EdtPayMethodChildenAdapter(layoturce);
        bean.adapter = childenAdapter;
        return bean;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sure, menu);
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every menu selection, whatever its id, runs returnData before default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        returnData();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String setTitleStr() {
        return "收费设置";
    }

    /**
     * Single-choice rule: with row 0 checked, tapping row 2 unchecks 0 and checks 2, and only
     * those two rows are redrawn; tapping the already checked row changes nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<EdtPayMethodBean> lists = adapter.getData();
        for (int i = 0; i < lists.size(); i++) {
            EdtPayMethodBean bean = lists.get(i);
            if (position == i && !bean.isChecked) {
                bean.isChecked = true;
                adapter.notifyItemChanged(i);
            } else if (position != i && bean.isChecked) {
                bean.isChecked = false;
                adapter.notifyItemChanged(i);
            }
        }

    }

    /**
     * Without the agreement ticked it only shows a toast; otherwise it posts the first checked
     * option and finishes.
     */
    public void returnData() {
        if (!checkBox.isChecked()) {
            ToastUtil.showToast("请同意平台用户分享协议");
            return;
        }
        List<EdtPayMethodBean> lists = adapter.getData();
        for (int i = 0; i < lists.size(); i++) {
            EdtPayMethodBean bean = lists.get(i);
            if (bean.isChecked) {
                // Values come from the option's input fields and default to 0 when a field is
                // empty or was never shown.
                bean.collection = bean.adapter.getEachEdtVolue();
                bean.money = bean.adapter.getEdtMonenyVolue();
                // Subscribers must listen on this same event name to receive the bean.
                getRxManager().post("EditPayMethodWay", bean);
                // finish runs only when a checked option is found, and break stops after the first
                // one.
                finish();
                break;
            }
        }


    }

    @Override
    public int LayoutRes() {
        return R.layout.layout_recyclerview;
    }
}
