package com.brilanix.huayu.huayulive.activity.playvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.alumbaa.AlumbActivity;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.brilanix.huayu.huayulive.mediaservier.MediaService;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import com.solvovia.ystartlibrary.rx.RxBus;

import org.junit.Rule;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServerRule;

/** 播放：播放页、后台播放、通知、悬浮窗 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackJobsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /** 如登录成功后 App 所做：存下服务端返回的 UserBean，置 ISLOGIN */
    public static UserBean login(String phone) {
        UserBean bean = FmApi.Factory.createService().login("phone", phone, "123456").blockingFirst().getData();
        DaoManager.getInstance().saveUserBean(bean);
        GeneralPreferencesUtils.setSharedPreference(FmAppcation.getApplication(), Config.ISLOGIN, true);
        return bean;
    }

    /** 专辑页（调用方给 Config.UID 专辑 id）里点一条节目，返回它启动的播放页 Intent */
    static Intent tapProgramme(int albumId, int position) throws Exception {
        Bundle extras = new Bundle();
        extras.putInt(Config.UID, albumId);
        Intent intent = new Intent(FmAppcation.getApplication(), AlumbActivity.class).putExtras(extras);
        final AlumbActivity album = Robolectric.buildActivity(AlumbActivity.class, intent).setup().get();
        StubServerRule.waitUntil(() -> list(album) != null && list(album).getAdapter() != null
                && ((BaseQuickAdapter) list(album).getAdapter()).getData().size() > position);
        clickRow(list(album), position);
        return shadowOf(album).getNextStartedActivity();
    }

    /** 点列表的第 position 行（数据行，不算头部） */
    public static void clickRow(RecyclerView list, int position) throws Exception {
        RecyclerView.Adapter adapter = list.getAdapter();
        int row = position + ((BaseQuickAdapter) adapter).getHeaderLayoutCount();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        holder.itemView.performClick();
    }

    private static RecyclerView list(AlumbActivity album) {
        return album.findViewById(R.id.recyclerview);
    }

    /** MainActivity 启动的后台播放服务；录音地址交给 Robolectric 的播放器，时长 3 秒 */
    static MediaService startService() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/audio/silence.wav"),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        return Robolectric.buildService(MediaService.class).create().get();
    }

    static long playing() {
        YinPinBean bean = FmAppcation.getInstance().getYinPinBean();
        return FmAppcation.getInstance().getPlayStatus() == 0 && bean != null ? bean.getId() : -1;
    }

    @Test
    public void albumProgrammePlaysInTheServiceAndMovesOnAtTheEnd() throws Exception {
        login("13800000000");
        startService();
        Intent intent = tapProgramme(1, 1);
        final PlayVoiceActivity act = Robolectric.buildActivity(PlayVoiceActivity.class, intent).setup().get();
        final TextView title = act.findViewById(R.id.text_title);
        StubServerRule.waitUntil(() -> "第二夜 灯".contentEquals(title.getText()) && playing() == 2);
        // 放完 3 秒后自动下一条
        StubServerRule.waitUntil(() -> playing() == 3);
        // 最后一条放完：服务端答“没有下一首”，停下
        StubServerRule.waitUntil(() -> FmAppcation.getInstance().getPlayStatus() == 2);
        // 上一首（通知栏/悬浮窗的 503）在放完之后仍可用
        RxBus.get().post(Config.FLAG, 503);
        StubServerRule.waitUntil(() -> playing() == 2);
    }

    @Test
    public void collectionsOpenThePlayer() throws Exception {
        UserBean me = login("13800000000");
        FmApi.Factory.createService().addCollection(200, "3", "" + me.getId()).blockingFirst();
        org.robolectric.android.controller.ActivityController<com.brilanix.huayu.huayulive.activity.mycollection.MyCollectionAct> cc = Robolectric.buildActivity(com.brilanix.huayu.huayulive.activity.mycollection.MyCollectionAct.class).setup();
        final com.brilanix.huayu.huayulive.activity.mycollection.MyCollectionAct coll = cc.get();
        StubServerRule.waitUntil(() -> StubServerRule.visibleTexts(coll, false).toString().contains("第三夜"));
        clickRow((RecyclerView) coll.findViewById(R.id.recyclerview), 0);
        Intent intent = shadowOf(coll).getNextStartedActivity();
        final PlayVoiceActivity act = Robolectric.buildActivity(PlayVoiceActivity.class, intent).setup().get();
        final TextView title = act.findViewById(R.id.text_title);
        StubServerRule.waitUntil(() -> "第三夜 桥".contentEquals(title.getText()));
        cc.pause().saveInstanceState(new Bundle()).stop();
        cc.restart().resume();
        StubServerRule.waitUntil(() -> true);
    }
}
