/*
 * Pairs the album screen's callbacks with the presenter's requests: the presenter loads pages,
 * adds recordings and deletes albums, and answers through refreshsuccess, moresuccess, notmore,
 * addRecordingsuccess and delAlbum on the view.
 */
package com.brilanix.huayu.huayulive.activity.myalbum;

import android.content.Context;

import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface MyAlbumContact {
    interface MyAlbumview extends IBaseView {
        void refreshsuccess(List<LiteraryworksData> data);

        void moresuccess(List<LiteraryworksData> data);

        void notmore();

        void addRecordingsuccess();

        /**
         * Called after the server confirms a deletion, so the view can drop that row.
         */
        void delAlbum(long id, long userid);
    }

    interface MyAblumPresenter extends ImpBasePresenter {
        void getAlbum(int start, long userid);

        void addRecording(long albumId, String title, String file, Context context, int type);

        void delAlbum(long id, long userid);
    }
}
