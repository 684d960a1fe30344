package com.brilanix.huayu.huayulive.activity.myalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.fragments.alumbfragment.AlumbrecodingBean;
import com.brilanix.huayu.huayulive.activity.myly.MyRecordingAct;
import com.brilanix.huayu.huayulive.activity.playvoice.PlaybackJobsTest;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServerRule;

/** 专辑与录音：保存录音到专辑（上传）、我的专辑、专辑里的录音管理 */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /** 点列表第 position 行里 id 为 viewId 的子 view */
    static void clickChild(RecyclerView list, int position, int viewId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        int row = position + ((BaseQuickAdapter) adapter).getHeaderLayoutCount();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        holder.itemView.findViewById(viewId).performClick();
    }

    static RecyclerView listOf(android.app.Activity act, int size) throws Exception {
        final RecyclerView list = act.findViewById(R.id.recyclerview);
        StubServerRule.waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == size);
        return list;
    }

    static List<AlumbrecodingBean> recordings(long albumId, long userId) {
        return FmApi.Factory.createService().findRecordingNotStatus(albumId, 2, 1, 100, userId).blockingFirst().getData();
    }

    @Test
    public void savedTakeIsUploadedIntoTheChosenAlbumWhoseRecordingsOpen() throws Exception {
        PlaybackJobsTest.login("13900000001");
        File take = new File(FmAppcation.getApplication().getExternalCacheDir(), "take.mp3");
        try (FileOutputStream out = new FileOutputStream(take)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // RecordingAct 的保存：MyAlbumAct.newIntent(ctx, 录音文件)
        Intent intent = new Intent(FmAppcation.getApplication(), MyAlbumAct.class).putExtra("FileUrl", take.getPath());
        final MyAlbumAct act = Robolectric.buildActivity(MyAlbumAct.class, intent).setup().get();
        clickChild(listOf(act, 1), 0, R.id.item);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.title)).setText("第四夜 风");
        dialog.findViewById(R.id.btn_sure).performClick();
        StubServerRule.waitUntil(() -> act.isFinishing());
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MyRecordingAct.class.getName(), next.getComponent().getClassName());
        List<AlumbrecodingBean> recs = recordings(1, 1);
        AlumbrecodingBean added = recs.get(recs.size() - 1);
        assertEquals("第四夜 风", added.getTitle());
        // 播放地址是上传到存储替身的那个文件
        String playUrl = FmApi.Factory.createService().recordPlay(added.getId(), 0, 1).blockingFirst().getData().getPlayUrl();
        assertTrue(playUrl, playUrl.endsWith("/take.mp3"));
    }
}
