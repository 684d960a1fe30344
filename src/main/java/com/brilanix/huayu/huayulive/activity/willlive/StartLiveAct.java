/*
 * Screen for starting a live broadcast at once, built on WillLiveAct. It asks for the live
 * permissions when its title is requested. On the start button it validates the title and hands
 * the form values to the presenter's StartLive.
 */
package com.brilanix.huayu.huayulive.activity.willlive;

import android.view.View;

import butterknife.OnClick;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.permission.MPermission;
import com.brilanix.huayu.huayulive.activity.willlive.base.WillLiveAct;
import com.brilanix.huayu.huayulive.greendao.DaoManager;

public class StartLiveAct extends WillLiveAct {


    @Override
    public String setTitleStr() {

        // The permission request is a side effect of supplying the title, so it runs each time the
        // base class asks for it.
        requestLivePermission();
                return  "立即直播";
    }


    protected void requestLivePermission(){
        MPermission.with(this).addRequestCode(100).permissions(LIVE_PERMISSIONS).request();
    }


    @OnClick({R.id.start_live, R.id.chosecover})
    public void ViewClicked(View view) {


        if (view.getId() == R.id.start_live) {

            final String titlestr = titleEdt.getText().toString().trim();
            final String conversationstr = conversationEdt.getText().toString().trim();
            if (judgeInputIsOk(titlestr, null)) {


                // Only the title is validated, since the time text is passed as null. The switch
                // maps to 0 when checked and to 1 when not.
                mPresenter.StartLive(this, titlestr, conversationstr, DaoManager.getInstance().getUserBean().getId(), getClassChoised(), aSwitch.isChecked() ? 0 : 1);

            }



        } else {

            // Any other bound click, such as the cover picker, goes to the base class handler.
            super.OtherClick(view);
        }

    }

}
