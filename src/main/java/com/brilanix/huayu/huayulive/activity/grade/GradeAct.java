/*
 * Shows a user's level screen. It reads a user id from the launching Intent and asks
 * GradePresenter to fetch that user's experience record. When the presenter calls Gradesucess, it
 * fills in the avatar, name, experience number and progress bar. openact starts the screen and
 * puts the id under the GradeActUid key.
 */
package com.brilanix.huayu.huayulive.activity.grade;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.brilanix.huayu.huayulive.utils.view.GradeProgressView;
import com.solvovia.ystartlibrary.utils.ImageUtil;

/***
 * 等级
 */
public class GradeAct extends AjinBaseAct<GradePresenter> implements GradeContart.GradeView {
    /**
     * Intent extra key used by both openact and initView; the id only reaches the request if both
     * use the same key.
     */
    private static final String GradeActUid = "GradeActUid";
    @BindView(R.id.progress)
    GradeProgressView progressView;
    @BindView(R.id.head_icon)
    ImageView head_icon;
    @BindView(R.id.nike_name)
    TextView nike_name;
    @BindView(R.id.grade)
    TextView grade;

    public static void openact(Context context, int uid) {
        Intent intent = new Intent(context, GradeAct.class);
        intent.putExtra(GradeActUid, uid);
        context.startActivity(intent);
    }

    @Override
    protected GradePresenter bindPresenter() {
        return new GradePresenter(this);
    }

    @Override
    public void initView() {
        // With no id extra, the logged-in user's id from DaoManager is used. The int is appended
        // to "" because findByUserExp takes a String.
        mPresenter.findByUserExp(getIntent().getIntExtra(GradeActUid, DaoManager.getInstance().getUserBean().getId()) + "");
    }

    @Override
    public String setTitleStr() {
        return "主播等级";
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_grade;
    }

    @Override
    public void Gradesucess(GradeBean gradeBean) {
        ImageUtil.displayPic(this, gradeBean.getUrl(), head_icon);
        grade.setText(gradeBean.getExperience() + "");
        nike_name.setText(gradeBean.getUserName());
        // Fraction of the way from the band's minimum to its maximum experience. For example,
        // experience 150, min 100 and max 200 give 50 / 100 = 0.5. The cast to double keeps the
        // division from truncating to 0.
        progressView.setProgress((double) (gradeBean.getExperience() - gradeBean.getMinExp()) / (gradeBean.getMaxExp() - gradeBean.getMinExp()));
        progressView.setLeftstr(gradeBean.getMinExp() + "");
        progressView.setRightstr(gradeBean.getMaxExp() + "");
        progressView.setGrade1(gradeBean.getProveLevel());
        progressView.setGrade2(gradeBean.getGrade());
        // restart runs last, after the progress, labels and both levels are set.
        progressView.restart();
    }

    @OnClick({R.id.btn_get_grade})

    public void ViewClicked() {

    }
}
