/*
 * Declares the view and presenter contracts for the live screen. The presenter takes room, user
 * and live ids for manager, blacklist, close, rank and heartbeat requests, and reports back
 * through the view callbacks, which carry a type code, a nickname and a list position.
 */
package com.brilanix.huayu.huayulive.activity.living2.presenter;

import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

public interface LivingContarct {
    public interface LivingView extends IBaseView {
        void finishSuc();

        void getSuc(int type);

        void addsuc(int type,String nick,int pos);

        void  addhei(int type,String nick,int pos);
    }

    public interface LivingPresenter extends ImpBasePresenter {

        void addfang(long roomId,long useId,long liveId,String nick);
        void removefang(long roomId,long useId,String nick,int pos);

        void finishLive(long closeAt);


        void getrank(long closeAt);

        void finishi(long closeAt);

        void  addBlacklist(long liveroomId,long userId,String usernick);
        void  updBlacklist(long liveroomId,long userId,String usernick,int postion);
        void  xintiao(long liveroomId);



    }
}
