/*
 * Contract for the album create-and-edit screen. The presenter loads categories and creates,
 * updates or fetches an album. The view is told when categories arrive, when a save succeeds and
 * when an existing album has been loaded.
 */
package com.brilanix.huayu.huayulive.activity.editcover;

import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.brilanix.huayu.huayulive.multiadapter.MultiFatherBean;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

public interface EditContact {
    public interface EditCoverPresenter extends ImpBasePresenter {
        void getclass();

        /**
         * The argument order differs from updAlbum: here the category id comes before the user id,
         * while updAlbum takes the album id second and the category id after the detail.
         */
        void addAlbum(String albumName, long classId, long useId, String detail, int payType, int payNum, int setPublic, double paynumMoney, String FilePath, String classname, boolean isassets);

        void updAlbum(String albumName, long albumId, String detail, long classId, int payType, int payNum, int setPublic, double paynumMoney, String FilePath, String classname, String imgurl, boolean isassets);

        void findAlbumById(long albumId);
    }

    public interface EditCoverview extends IBaseView {
        void classsuress(MultiFatherBean multiFatherBean);

        void addAlbumsuccess(LiteraryworksData litearybean);

        void findAlbumByIdsuccess(LiteraryworksData litearybean);
    }
}
