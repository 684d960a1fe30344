/*
 * Pairs the requests the voice-play screen can make with the callbacks its view implements.
 * PinlunPresenter issues the comment, playback, purchase and delete calls, and Pinlunview receives
 * each outcome through one or more callbacks per request.
 */
package com.brilanix.huayu.huayulive.activity.playvoice;

import android.app.Activity;

import com.brilanix.huayu.huayulive.model.PinglunBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface PinlunContarct {
    interface Pinlunview extends IBaseView {

        void pinglunSuc(String content);

        void getsuc(List<PinglunBean> beanList, int total);

        void getplayurl(YinPinBean data, int type);

        void getplayfair(String data);

        /**
         * Used when playback fails with code 1001; the single-string overload covers code 2.
         */
        void getplayfair(int code, int type, String string);

        void buyalumbsuc(int type, long ids);

        void yuebuzu();

        void deletSuc(int position);
    }

    interface PinlunPresenter extends ImpBasePresenter {

        void pinglun(String uuid, long userid, long recordid, String content);

        /**
         * The implementation names these parameters token, recordid, pagenum and yemian.
         */
        void getpiunglun(String uuid, long recordid, int size, int pagenum);

        void paly(RxAppCompatActivity activity, long id, int type, long albumid, final Activity context);

        void buyalubm(long userid, long alubmid, long id, int type);

        void deletePl(RxAppCompatActivity activity, long id, final int position);
    }
}
