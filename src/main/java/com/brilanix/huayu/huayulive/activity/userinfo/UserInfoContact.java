/*
 * Defines the profile-editing contract: the presenter updates member details and the avatar, and
 * changeSuc tells the view that the update succeeded.
 */
package com.brilanix.huayu.huayulive.activity.userinfo;

import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

public interface UserInfoContact {
    interface UserInfoView extends IBaseView {
        void changeSuc();
    }

    interface UserInfoPresenter extends ImpBasePresenter {
        void updMember(long uid, String nickName, int gender, String user_info, String address);
        void updUserImg(long uid, String url);
    }
}
