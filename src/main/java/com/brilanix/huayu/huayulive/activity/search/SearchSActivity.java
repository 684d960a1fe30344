/*
 * Search entry screen that lists saved search history and the server's hot search terms in two
 * three-column grids. It starts SearchActivity with a chosen or typed query and then closes
 * itself. onCreate binds the views, styles the bar, builds both adapters and attaches click
 * listeners, and only then asks the presenter for hot terms, so the adapters exist before
 * searchsucrss fills them. History is read from and saved through DaoManager, and each entry
 * carries a span size that sets how many of the three columns its cell takes. The hot terms also
 * become the search box hint, joined with a vertical bar.
 */
package com.brilanix.huayu.huayulive.activity.search;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.HisSearchBean;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.Utils;

import java.util.ArrayList;
import java.util.List;

//搜索历史界面搜索热点展示
public class SearchSActivity extends BaseActivity<SearchPresenter> implements SearchContart.Searchview,
        TextView.OnEditorActionListener {

    RelativeLayout returnButtom;
    EditText searchEidttext;
    RelativeLayout qingkong;
    RelativeLayout searchRes;
    LinearLayout toolbarRe;
    ImageView qingkongButtom;
    RecyclerView lishiRecyclerview;
    RecyclerView hotRecyclerview;
    LinearLayout lishiLin;
    /**
     * Backing list for the hot grid. The adapter starts empty and searchsucrss replaces its data.
     */
    List<HotstringBean> hotstringBeans;
    /**
     * History rows from DaoManager. The span lookup reads each row's span size from this list by
     * position.
     */
    List<HisSearchBean> hissearchlist;
    SearchSAdapter searchSAdapter;
    HotStringAdapter hotStringAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_s);
        ButterKnife.bind(this);
        settool();
        initview();
        setlister();
        // getdata runs last, after both adapters exist, because searchsucrss writes into
        // hotStringAdapter.
        getdata();


    }

    @Override
    public void getdata() {
        mPresenter.getHotString();
    }

    @Override
    protected SearchPresenter bindPresenter() {
        return new SearchPresenter(this);
    }

    private void initview() {
//        搜索历史记录
        hissearchlist =new ArrayList<>();
        hotstringBeans=new ArrayList<>();
        // Replaces the empty list above with the stored history. When there is no history, the
        // whole history section is hidden.
        hissearchlist = DaoManager.getInstance().getHisSearhBean();
        if(hissearchlist.size()==0){
            lishiLin.setVisibility(View.GONE);
        }else{
            // Logs the first entry only in this branch, so get(0) never runs on an empty list.
            KLog.i("list.size" + hissearchlist.size());
            KLog.i("span" + hissearchlist.get(0).getSerarchname());
        }
        searchSAdapter = new SearchSAdapter(R.layout.item_searchtext, hissearchlist);
        hotStringAdapter=new HotStringAdapter(R.layout.item_searchtext,hotstringBeans);
        // Both grids have three columns, so a span of 1, 2 or 3 takes a third, two thirds or the
        // whole row.
        GridLayoutManager gridLayouthislishi = new GridLayoutManager(this, 3);
        GridLayoutManager hotmanger=new GridLayoutManager(this,3);
        lishiRecyclerview.setLayoutManager(gridLayouthislishi);
        hotRecyclerview.setLayoutManager(hotmanger);

        // Each history cell takes its saved span, so longer searches get wider cells. For example,
        // a saved span of 2 fills two of the three columns.
        searchSAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return hissearchlist.get(position).getSpansize();
            }
        });
        lishiRecyclerview.setAdapter(searchSAdapter);
        hotRecyclerview.setAdapter(hotStringAdapter);

    }

    private void setlister() {
        // Tapping a history entry runs that search again in SearchActivity and closes this screen.
        // No hint is passed.
        searchSAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
//                再次搜索
                Bundle bundle=new Bundle();
                HisSearchBean searchBean= (HisSearchBean) adapter.getItem(position);
                bundle.putString(Config.DATA,searchBean.getSerarchname());
                Utils.startIntent(mActivity,SearchActivity.class,bundle);
                finish();
            }
        });
        hotStringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                HotstringBean hotstring = (HotstringBean) adapter.getItem(position);
                bundle.putString(Config.DATA, hotstring.getStr());
                // Passes the current hint, which after a successful load is the joined hot terms,
                // so the results screen shows the same hint.
                bundle.putString(Config.HINTDATA, searchEidttext.getHint().toString());
                Utils.startIntent(mActivity, SearchActivity.class, bundle);
                finish();
            }
        });
    }


    /**
     * 初始化toolbar
     *
     * */
    private void settool() {
        // Hides the base toolbar and sizes the custom search bar the same way SearchActivity does:
        // the status bar height as top margin, a 20dp right margin and a 32dp box height.
        mToolBar.setVisibility(View.GONE);


        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) toolbarRe.getLayoutParams();
        linearParams.setMargins(0, getstautasheiget(), DensityUtil.dip2px(mActivity, 20), 0);
        toolbarRe.setLayoutParams(linearParams);
        RelativeLayout.LayoutParams relipar = (RelativeLayout.LayoutParams) searchRes.getLayoutParams();
        relipar.height = DensityUtil.dip2px(mActivity, 32);
        searchRes.setLayoutParams(relipar);
        //软键盘设置搜索结果
        searchEidttext.setOnEditorActionListener(this);
        //关闭软键盘的回车
        searchEidttext.setHorizontallyScrolling(false);

    }

    /**
     * 返回状态栏高度
     *
     * @return
     */
    private int getstautasheiget() {
        int re = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns -1 when the platform dimension is missing, and settool uses that value as the
        // top margin unchanged.
        return re > 0 ? getResources().getDimensionPixelSize(re) : -1;
    }


    /**
     * Receives clicks from the back and clear-text controls. The clear-history icon goes to the
     * no-argument overload instead.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.qingkong:
//                清空
                if (!TextUtils.isEmpty(searchEidttext.getText().toString().trim())) {
                    searchEidttext.setText("");
                }
                break;
            case R.id.return_buttom:
                //返回上一页面
                finish();
                break;

        }
    }


    //    软件盘回车查询
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // On the keyboard search action, a blank query only shows a toast. Otherwise the trimmed
        // text is saved to history with its span, SearchActivity starts with it, and this screen
        // closes. True consumes the action, and other actions return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
//            点击完成等事件处理
            if (TextUtils.isEmpty(searchEidttext.getText().toString().trim())) {
                ToastUtil.showToast("搜索不能为空");
            } else {
                ToastUtil.showToast("完成");
                HisSearchBean hisSearchBean = new HisSearchBean();
                String str = searchEidttext.getText().toString().trim();
                // The span grows with the trimmed length: 1–2 chars gives 1, 3–4 gives 2, 5 and
                // longer gives 3, the full row. For example, "abcde" (5 chars) gives 3.
                int span = 0;
                if (str.length() <= 2) {
                    span = 1;
                } else if (str.length() <= 4) {
                    span = 2;
                } else {
                    span = 3;
                }
                KLog.i("spansize==" + span);
                hisSearchBean.setSerarchname(str);
                hisSearchBean.setSpansize(span);
                // The entry is stored before this screen finishes, so it appears in history the
                // next time the screen opens.
                DaoManager.getInstance().savaHisSearchBean(hisSearchBean);
                Bundle bundle = new Bundle();
                bundle.putString(Config.DATA, str);
                Utils.startIntent(mActivity, SearchActivity.class, bundle);
                finish();
            }

            return true;
        }
        return false;
    }

    /**
     * Clears the stored history, empties the grid and hides its section. The view binding calls
     * this for the clear-history icon.
     */
    public void onViewClicked() {
//        清空搜素历史
        DaoManager.getInstance().qingkong();
        // Passing null leaves the adapter with an empty list instead of the old rows.
        searchSAdapter.setNewData(null);
        lishiLin.setVisibility(View.GONE);

    }


    @Override
    public void searchsucrss(List<HotstringBean> list) {
        // The grid is updated before the null check, so a null list still goes to the adapter and
        // only the hint step is skipped.
        hotStringAdapter.setNewData(list);
        if(list==null){
            return;
        }
        // Joins all hot terms with a vertical bar into one hint, with no separator before the
        // first term. For terms a, b and c the hint becomes a|b|c.
        String str="";
        for(int i=0;i<list.size();i++){
            if(TextUtils.isEmpty(str)){
                str=str+list.get(i).getStr();
            }else{
                str=str+"|"+list.get(i).getStr();
            }
        }
        searchEidttext.setHint(str);
    }

    @Override
    public void onFailure(int code) {
        // Only defers to the base class, so a failure changes neither the grid nor the hint.
        super.onFailure(code);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }
}
