/*
 * Pairs a presenter interface with a view interface for each of the two withdrawal paths. Each
 * presenter takes the user's input and id, and each view gets one success callback once its
 * request succeeds.
 */
package com.brilanix.huayu.huayulive.fragments.withdrawfragment;

import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

public interface WithDrawContact {
    interface WithDrawAliPresenter extends ImpBasePresenter {
        void WithDrawAli(String name, long id, double money, String pass, String number);
    }



    interface Aliview extends IBaseView {
        void AliSucess();
    }



    interface WithDrawCardPresenter extends ImpBasePresenter {
        void WithDrawCard(String name, long id, double money, String pass, String number, String cardname);
    }


    interface Cardview extends IBaseView {
        void CardSucess();
    }



}
