/*
 * Shows one system message in detail. onCreate binds the views, sets the toolbar and calls query.
 * getdata reads the message id that SystemActivity put in the extras and asks SystemPresenter for
 * it. The detail SystemSuc overload fills in the title, time and content, while onFailure shows
 * the error state.
 */
package com.brilanix.huayu.huayulive.activity.systeminfomition;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.config.Config;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.utils.CalendarUtils;

import java.util.List;

public class System2Activity extends BaseActivity<SystemPresenter> implements SystemContract.SystemView {

    TextView sys2Title;
    TextView sys2Time;
    TextView sys2Content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system2);
        ButterKnife.bind(this);
        settool();
        query();
    }

    @Override
    public void getdata() {
        // The id is stored as an int under Config.FLAG by the item click in SystemActivity.
        int id = getIntent().getExtras().getInt(Config.FLAG);
        mPresenter.getSystem2(this,id);
    }

    @Override
    protected SystemPresenter bindPresenter() {
        return new SystemPresenter(this);
    }

    private  void settool(){
        setEnabledNavigation(true);
        setmToolBarBackColor(R.color.default_layout_color);
        setmToolbarTitle("消息详情");
    }

    private  void setvalue(System2Bean System2Bean){
        sys2Title.setText(System2Bean.getTitle());
        sys2Time.setText(CalendarUtils.getGregorianCalendarFormat(System2Bean.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
        // Html.fromHtml parses the content markup and toString keeps only the text, so styling and
        // links are not displayed.
        Spanned fromHtml = Html.fromHtml(System2Bean.getContent());
        sys2Content.setText(""+fromHtml.toString());
    }

    /**
     * Left empty, because this screen only ever requests a single message.
     */
    @Override
    public void SystemSuc(List<SystemInfomationBean> SystemInfomationBeans) { }

    @Override
    public void SystemSuc(System2Bean System2Bean) {
        queryComplete();
        setvalue(System2Bean);
    }

    @Override
    public void onFailure(int id) {
        super.onFailure(id);
        queryError();
    }
}
