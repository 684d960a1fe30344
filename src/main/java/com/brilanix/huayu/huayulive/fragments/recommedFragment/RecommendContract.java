/*
 * MVP contract for the recommend screen. The presenter side loads banners by type, live rooms by
 * start and size, and albums by page. The view side takes each list through its own success
 * callback and has completion hooks for the live and album sections.
 */
package com.brilanix.huayu.huayulive.fragments.recommedFragment;

import com.brilanix.huayu.huayulive.fragments.elaborate.ElaborateListBean;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.brilanix.huayu.huayulive.model.BannerData;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface RecommendContract {

    interface Recommendview extends IBaseView {

        void getbannerSuc(List<BannerData> bannerData);

        void getlivingSuc(List<LiveRoomBean> livingdata);

        void getlivingComplete();

        void getsut(List<ElaborateListBean.AlbumVoBean> livingdata);

        void getrecomendComplete();
    }

    interface RecommendPresenter extends ImpBasePresenter {
        void getbanner(int type);

        void getliving(int start, int size);

        void findBestAlbumForRecommend(long page);
    }
}
