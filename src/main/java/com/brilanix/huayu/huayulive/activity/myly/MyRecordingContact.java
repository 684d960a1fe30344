/*
 * Defines the requests the presenter offers and the callbacks the view receives: myrecording
 * answers with refrshsuccess or moresuccess, plus notmore on an empty page, while updRecording,
 * delRecording and freezeRecording answer with updRecordingsuccess, delRecording and
 * freezeRecording.
 */
package com.brilanix.huayu.huayulive.activity.myly;

import com.brilanix.huayu.huayulive.fragments.alumbfragment.AlumbrecodingBean;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface MyRecordingContact {
    interface MyRecordingPresenter extends ImpBasePresenter,IBaseView{
  void  myrecording(int start,long id);

    void updRecording(int recordId, String name);

    void delRecording(long id);

    void freezeRecording(long id, int i);
}

    interface MyRecordingview extends IBaseView{
        void refrshsuccess(List<AlumbrecodingBean> data);

        void moresuccess(List<AlumbrecodingBean> data);

        void notmore();

        void updRecordingsuccess(AlumbrecodingBean data);

        void delRecording(long id);

        void freezeRecording(long id, int type);
    }
}
