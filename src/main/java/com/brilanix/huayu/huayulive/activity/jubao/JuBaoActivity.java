/*
 * Shows a fixed list of five report categories, lets the user mark one and optionally type text,
 * and sends the report through JubaoPresenter when a menu item is chosen. An id and a type code
 * arrive as intent extras written by startAct. JuBaoAdapter holds the marked row, and the
 * presenter calls JubaoSuc back on success. onCreate must bind views before intiview uses the
 * list, and the adapter built there must exist before onOptionsItemSelected reads it.
 */
package com.brilanix.huayu.huayulive.activity.jubao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class JuBaoActivity extends BaseActivity<JubaoPresenter> implements JubaoContact.Pinlunview {

    RecyclerView mycyclerview;
    EditText editext;
    Menu mMenu;
    JuBaoAdapter juBaoAdapter;
    private long id;
    private int type;

    /**
     * Callers pass the id and a type code; onCreate reads them back under the same Config keys.
     */
    public static void startAct(Context mContext, long id, int type) {
        Intent intent = new Intent(mContext, JuBaoActivity.class);
        intent.putExtra(Config.DATA, id);
        intent.putExtra(Config.type, type);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to id 0 and type 100.
        id = getIntent().getLongExtra(Config.DATA, 0);
        type = getIntent().getIntExtra(Config.type, 100);
        KLog.a("id:" + id + "type:" + type);
        setContentView(R.layout.activity_ju_bao);
        // Binding comes after setContentView, so the views exist, and before intiview, which needs
        // mycyclerview.
        ButterKnife.bind(this);
        setttool();
        intiview();
    }


    @Override
    protected JubaoPresenter bindPresenter() {
        return new JubaoPresenter(this);
    }

    private void setttool() {
        setEnabledNavigation(true);
        setmToolbarTitle("举报");
        setmToolBarBackColor(R.color.white);
    }

    public void intiview() {
        // The divider thickness is 1dp converted to pixels for this screen.
        DiverItemDecoration divider = new DiverItemDecoration(1);
        divider.setSize(DensityUtil.dip2px(mActivity, 1));
        divider.setColor(ContextCompat.getColor(mActivity, R.color.default_layout_color));
        juBaoAdapter = new JuBaoAdapter(R.layout.item_jubao, setdata());
        mycyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mycyclerview.addItemDecoration(divider);
        mycyclerview.setNestedScrollingEnabled(false);
        mycyclerview.setAdapter(juBaoAdapter);
        setlister();
    }

    void setlister() {
        // A tap only moves the mark, and the full refresh redraws every row so the previously
        // marked one hides its indicator. For example, tapping row 2 sets the position to 2, and
        // the category sent becomes 300.
        juBaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                juBaoAdapter.setMpostion(position);
                juBaoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Each category pairs a label with the code sent as the report's category; positions 0 to 4
     * map to 100, 200, 300, 400 and 500 in order.
     */
    List<JubaoBean> setdata() {
        List<JubaoBean> list = new ArrayList<>();
        list.add(new JubaoBean("广告诈骗", 100));
        list.add(new JubaoBean("有害信息", 200));
        list.add(new JubaoBean("淫秽色情", 300));
        list.add(new JubaoBean("违反信息", 400));
        list.add(new JubaoBean("其他", 500));
        return list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_jubao, menu);
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The send item is forced visible and relabeled each time the menu is prepared.
        menu.findItem(R.id.jubao).setVisible(true);
        menu.findItem(R.id.jubao).setTitle("发送");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The marked category is read first; with no tap yet the adapter's position is 0, so the
        // first category (100) is used.
        JubaoBean item1 = juBaoAdapter.getItem(juBaoAdapter.getMpostion());

        // userId is refreshed from the stored user only when the login flag is set; the toast
        // branch leaves it unchanged, and the request below runs on either branch.
        if (!GeneralPreferencesUtils.getSharedPreference(mActivity, Config.ISLOGIN, false)) {
            ToastUtil.showToast("请先登陆");
        }else {
            userId = DaoManager.getInstance().getUserBean().getId();
        }
        int jubao = item1.type;

        // any typed text turns the report into the "other" category
        int real;
        // The text is trimmed, so input of only spaces counts as empty and keeps the chosen
        // category. For example, category 200 with "  " sends 200, while "spam" sends 500.
        String context = editext.getText().toString().trim();
        if (TextUtils.isEmpty(context) || TextUtils.equals("", context)) {
            real = jubao;
        } else {
            real = 500;
        }

        KLog.a("userid:"+userId+"type:"+type+"context:"+context+"aid:"+id);

        // No check on the item's id is made, so whichever menu item arrives sends the user id, the
        // intent id and type, the resolved category and the text.
        mPresenter.Jubao(userId, id, type, real,context);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void JubaoSuc() {
        ToastUtil.showToast("举报成功");
    }

    @Override
    public void getdata() {

    }
}
