/*
 * Shows the end-of-stream summary screen. start packs a room id, a play count and a date string
 * into the intent extras, and onCreate fills two text views from those extras. It then asks
 * LivePresenter for the earnings total for the stored user and that room. The presenter reports
 * back through getSuc, which writes the total into shourucount, while onFailure puts a failure
 * message there instead. Clicks on the back icon or the dismiss button both arrive at
 * onViewClicked.
 */
package com.brilanix.huayu.huayulive.activity.living2.finishiActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.myalbum.MyAlbumAct;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.utils.Utils;

public class LiveFinishAcitivity extends BaseActivity<LivePresenter> implements LiveContact.LiveFinishView{

    TextView shourucount;
    TextView shuren;
    TextView shichang;
    Button dismiss;

    /**
     * playCount is stored as a string so initivew can set it straight onto a TextView, and these
     * extras keys must match the ones onCreate and initivew read.
     */
    public static void start(Activity context, long roomId, int playCount,String date) {

        Bundle extras = new Bundle();
        extras.putString(Config.PALYCOUINT, playCount+"");
        extras.putLong(Config.DATA,roomId);
        extras.putString(Config.POSTION, date);
        Utils.startIntent(context,LiveFinishAcitivity.class , extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_finish_acitivity);
        // Binding must run before initivew and before any presenter callback, since the text view
        // fields stay null until it does.
        ButterKnife.bind(this);
        mToolBar.setVisibility(View.GONE);
        initivew();
        // The room id passed to start is used as the liveId, while the user id comes from the
        // locally stored user bean.
        mPresenter.getgifttotal(DaoManager.getInstance().getUserBean().getId(),getIntent().getExtras().getLong(Config.DATA));
    }

    private void initivew() {
        shuren.setText(getIntent().getExtras().getString(Config.PALYCOUINT));
        shichang.setText(getIntent().getExtras().getString(Config.POSTION));
    }

    @Override
    protected LivePresenter bindPresenter() {
        return new LivePresenter(this);
    }

    @Override
    public void getdata() {

    }

    /**
     * Dismiss opens MyAlbumAct with argument 1 before closing this screen, while back only closes
     * it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.dismiss:
                MyAlbumAct.newIntent(this, 1);
                finish();
                break;
        }
    }

    @Override
    public void getSuc(GiftTotal giftTotal) {
        // The double is turned into text by string concatenation, so a total of 12.5 shows as
        // "12.5" and a total of 12 shows as "12.0".
        shourucount.setText(giftTotal.getTotalEarnings()+"");

    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        shourucount.setText("获取失败");
    }
}
