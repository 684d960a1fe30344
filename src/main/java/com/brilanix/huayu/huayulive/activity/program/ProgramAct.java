/*
 * Screen that shows a vertical list of programs in a RecyclerView using ProgramAdapter, with a
 * one-pixel-scale divider in the default layout colour between rows. onCreate sets the content
 * view and binds views before initView runs, because initView configures recyclerView right away.
 * The list is filled with ten default-constructed ProgramBean objects. The item click callback,
 * getdata and the presenter hook contain no logic.
 */
package com.brilanix.huayu.huayulive.activity.program;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.model.ProgramBean;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ProgramAct extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    RecyclerView recyclerView;
    private ProgramAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview);
        // Binding has to follow setContentView, since the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setEnabledNavigation(true);
        setmToolbarTitle("节目");
        setmToolBarBackColor(R.color.default_layout_color);
        // The layout manager must be set before the RecyclerView can lay out any rows; without it
        // nothing is drawn.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProgramAdapter();
        recyclerView.setAdapter(adapter);
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(1);
        // dip2px converts 1dp to pixels for this device's density, so the divider has the same
        // physical thickness on every screen.
        diverItemDecoration.setSize(DensityUtil.dip2px(this, 1f));
        diverItemDecoration.setColor(ContextCompat.getColor(this, R.color.default_layout_color));
        recyclerView.addItemDecoration(diverItemDecoration);
        adapter.setOnItemClickListener(this);
        // The list holds ten new ProgramBean instances with no fields set, so the list shows ten
        // rows.
        List<ProgramBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new ProgramBean());
        }
        adapter.setNewData(list);

    }

    @Override
    public void getdata() {

    }

    @Override
    protected ImpBasePresenter bindPresenter() {
        return null;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
