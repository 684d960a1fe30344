/*
 * Robolectric tests that drive the album and recording screens against a stub server. Each test
 * logs in, builds activities with setup(), clicks views, and then reads the server's data back
 * through FmApi to check the result. listOf waits until a RecyclerView's BaseQuickAdapter holds an
 * exact item count. clickChild binds a fresh view holder for a row, shifted past any headers, and
 * clicks one of its children. confirm presses the sure button on the latest dialog. recordings
 * queries an album's recordings directly, so the checks do not depend on what the screen happens
 * to show.
 */
package com.brilanix.huayu.huayulive.activity.myalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.activity.loginact.AccountJobsTest;
import com.brilanix.huayu.huayulive.activity.recording.RecordingAct;
import com.brilanix.huayu.huayulive.activity.editcover.EditCoverAct;
import com.brilanix.huayu.huayulive.activity.editpaymethod.EdtPayMethodAct;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServerRule;

/** 专辑与录音：保存录音到专辑（上传）、我的专辑、专辑里的录音管理 */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {

    /**
     * JUnit applies this rule around every test; the tests rely on its seeded data, such as one
     * album for the account logged in here and three recordings in album 1.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @After
    public void freshProcess() throws Exception {
        // Per-test cleanup is borrowed from another test class through a throwaway instance, so
        // both classes share one reset path.
        new AccountJobsTest().freshProcess();
    }

    /** 点列表第 position 行里 id 为 viewId 的子 view */
    public static void clickChild(RecyclerView list, int position, int viewId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Header views occupy the first adapter positions, so data position 0 with one header maps
        // to adapter row 1; without the offset the header would be bound and clicked instead.
        int row = position + ((BaseQuickAdapter) adapter).getHeaderLayoutCount();
        // A detached holder is created and bound rather than looked up on screen, so the click
        // works even for rows that are not laid out. Binding sets that row's data and listeners
        // before the click.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        // If the bound layout has no view with viewId, findViewById returns null and the click
        // throws.
        holder.itemView.findViewById(viewId).performClick();
    }

    static RecyclerView listOf(android.app.Activity act, int size) throws Exception {
        final RecyclerView list = act.findViewById(R.id.recyclerview);
        // Both conditions are required: the adapter may be attached before data arrives, and a
        // list that settles at any other size never satisfies the wait.
        StubServerRule.waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == size);
        return list;
    }

    static List<AlumbrecodingBean> recordings(long albumId, long userId) {
        // blockingFirst takes the Observable's first emission synchronously, giving the server's
        // current list for the album and user regardless of screen state.
        return FmApi.Factory.createService().findRecordingNotStatus(albumId, 2, 1, 100, userId).blockingFirst().getData();
    }

    @Test
    public void savedTakeIsUploadedIntoTheChosenAlbumWhoseRecordingsOpen() throws Exception {
        PlaybackJobsTest.login("13900000001");
        // A four-byte file in the external cache gives the upload real content under a known name,
        // which the final assertion matches.
        File take = new File(FmAppcation.getApplication().getExternalCacheDir(), "take.mp3");
        try (FileOutputStream out = new FileOutputStream(take)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // RecordingAct 的保存：MyAlbumAct.newIntent(ctx, 录音文件)
        Intent intent = new Intent(FmAppcation.getApplication(), MyAlbumAct.class).putExtra("FileUrl", take.getPath());
        // setup() runs the activity through create, start and resume, so its first album load
        // starts here.
        final MyAlbumAct act = Robolectric.buildActivity(MyAlbumAct.class, intent).setup().get();
        // The single seeded album is chosen; that opens the title dialog that confirm fills in.
        clickChild(listOf(act, 1), 0, R.id.item);
        confirm("第四夜 风");
        // The album screen finishes only after the upload completes, so waiting on isFinishing
        // orders the checks after the server write.
        StubServerRule.waitUntil(() -> act.isFinishing());
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MyRecordingAct.class.getName(), next.getComponent().getClassName());
        List<AlumbrecodingBean> recs = recordings(1, 1);
        // The new recording is expected at the end of the album's list.
        AlumbrecodingBean added = recs.get(recs.size() - 1);
        assertEquals("第四夜 风", added.getTitle());
        // 播放地址是上传到存储替身的那个文件
        String playUrl = FmApi.Factory.createService().recordPlay(added.getId(), 0, 1).blockingFirst().getData().getPlayUrl();
        // Passing the URL as the message shows the actual value if the suffix check fails.
        assertTrue(playUrl, playUrl.endsWith("/take.mp3"));
    }

    /** 确认最近弹出的对话框（可先填标题） */
    static void confirm(String title) throws Exception {
        // ButterKnife 的防连点开关是静态的，靠主线程上的一个 post 复位；对话框关掉后那次复位可能不再执行
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null stands in for the instance; without resetting it, a second
        // confirm in the same test could be ignored.
        enabled.set(null, true);
        // The dialog must already be shown; with none, getLatestDialog gives null and the lookups
        // throw.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null title leaves the field untouched, which suits delete confirmations that have no
        // text input.
        if (title != null) {
            ((EditText) dialog.findViewById(R.id.title)).setText(title);
        }
        dialog.findViewById(R.id.btn_sure).performClick();
    }

    @Test
    public void myAlbumsOpenTheirRecordingsToUnlistRenameAndDeleteThenTheAlbumIsDeleted() throws Exception {
        PlaybackJobsTest.login("13900000001");
        // “我的”页的我的录音：MySendAlbumAct 带 ISEDT=true
        Intent intent = new Intent(FmAppcation.getApplication(), MySendAlbumAct.class).putExtra(MySendAlbumAct.ISEDT, true);
        // ISEDT=true opens the album list in its editable form, which shows the delete and edit
        // controls used later.
        final MySendAlbumAct albums = Robolectric.buildActivity(MySendAlbumAct.class, intent).setup().get();
        RecyclerView albumList = listOf(albums, 1);
        clickChild(albumList, 0, R.id.item);
        Intent next = shadowOf(albums).getNextStartedActivity();
        // The recordings screen is built from the intent the album row just started, so it
        // receives that album's extras.
        final MyRecordingAct act = Robolectric.buildActivity(MyRecordingAct.class, next).setup().get();
        RecyclerView list = listOf(act, 3);
        // Row 0's down button should change that recording's display status on the server to 0,
        // which is polled here.
        clickChild(list, 0, R.id.down);
        StubServerRule.waitUntil(() -> recordings(1, 1).get(0).getDisplayStatus() == 0);
        // Row 1's edit button opens a title dialog; the server title is polled until it matches.
        clickChild(list, 1, R.id.edt_tv);
        confirm("第二夜 新灯");
        StubServerRule.waitUntil(() -> "第二夜 新灯".equals(recordings(1, 1).get(1).getTitle()));
        // Row 2 is deleted after confirmation, taking the album's recording count from 3 to 2.
        clickChild(list, 2, R.id.delet);
        confirm(null);
        StubServerRule.waitUntil(() -> recordings(1, 1).size() == 2);
        // 删除专辑
        clickChild(albumList, 0, R.id.tv_delete);
        confirm(null);
        StubServerRule.waitUntil(() -> FmApi.Factory.createService().findAlbumByUserId(1, 10, 1).blockingFirst().getData().isEmpty());
    }

    /** 开播页的录音（HostFragement 无附加参数启动 RecordingAct）：不到 3 秒的一段被丢弃，来电暂停、再点继续，停止后可保存 */
    @Test
    public void recordingDropsShortTakesPausesOnACallAndSavesIntoMyAlbums() throws Exception {
        PlaybackJobsTest.login("13900000001");
        // Granting RECORD_AUDIO up front lets the first start click begin recording instead of
        // asking for permission.
        shadowOf(FmAppcation.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordingAct act = Robolectric.buildActivity(RecordingAct.class).setup().get();
        View button = act.findViewById(R.id.start_recording);
        TextView time = act.findViewById(R.id.time_tv);
        // The main looper shadow lets idleFor move the virtual clock, so timer updates posted to
        // the main thread run without real waiting.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        button.performClick();
        looper.idleFor(Duration.ofMillis(2500));
        // 2500 ms shows as 00:00:02 because the display counts whole seconds.
        assertEquals("00:00:02", time.getText().toString());
        // Stopping before three seconds throws away the take: a toast is shown, the timer resets,
        // and the save bar stays hidden.
        button.performClick();
        assertEquals("录制必须>3s", ShadowToast.getTextOfLatestToast());
        assertEquals("00:00:00", time.getText().toString());
        assertEquals(View.GONE, act.findViewById(R.id.bottom_layout_over).getVisibility());
        // 第二段：2 秒后来电，录音暂停、计时停住；点一下继续
        button.performClick();
        looper.idleFor(Duration.ofMillis(2500));
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE));
        // A ringing call state should pause recording; the pause label appears and the timer stays
        // at two seconds through five more idle seconds.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "13700000000");
        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_pause).getVisibility());
        looper.idleFor(Duration.ofSeconds(5));
        assertEquals("00:00:02", time.getText().toString());
        // Clicking again resumes recording and hides the pause label.
        button.performClick();
        assertEquals(View.GONE, act.findViewById(R.id.tv_pause).getVisibility());
        looper.idleFor(Duration.ofMillis(2500));
        // 最短时长按真实时钟算
        Thread.sleep(3000);
        button.performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.bottom_layout_over).getVisibility());
        // 保存：录音机（此处是 Robolectric 的替身，不写文件）录下的文件交给我的专辑
        new FileOutputStream(act.audioFileName).close();
        AccountJobsTest.click(act.findViewById(R.id.btn_save));
        Intent next = shadowOf(act).getNextStartedActivity();
        // Other activities may have been started before the album screen, so queued intents are
        // skipped until MyAlbumAct is found. An intent with no component is treated as a
        // non-match.
        while (next != null && !MyAlbumAct.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            next = shadowOf(act).getNextStartedActivity();
        }
        // The recorded path travels to the album screen in the FileUrl extra; if no matching
        // intent was found, next is null here.
        assertEquals(act.audioFileName, next.getStringExtra("FileUrl"));
        assertTrue(act.isFinishing());
    }

    /** 新建专辑（我的专辑页头部，无附加参数）：内置封面、分类、收费方式；再从我的专辑的“编辑”改名 */
    @Test
    public void albumIsCreatedWithABundledCoverAndCategoryThenEdited() throws Exception {
        PlaybackJobsTest.login("13900000001");
        EditCoverAct act = Robolectric.buildActivity(EditCoverAct.class).setup().get();
        // Choosing a cover opens a dialog whose first bundled image is preselected, so confirming
        // uploads that image.
        AccountJobsTest.click(act.findViewById(R.id.chosecover));
        // 对话框里默认选中第一张内置图
        AccountJobsTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_img));
        RecyclerView groups = act.findViewById(R.id.recyclerview);
        // The category list is ready once it shows three groups.
        StubServerRule.waitUntil(() -> groups.getAdapter().getItemCount() == 3);
        RecyclerView.ViewHolder group = groups.getAdapter().createViewHolder(groups, groups.getAdapter().getItemViewType(0));
        groups.getAdapter().bindViewHolder(group, 0);
        // Group 0 holds its own nested list; clicking that list's first row picks a category.
        PlaybackJobsTest.clickRow((RecyclerView) group.itemView.findViewById(R.id.recyclerview), 0);
        ((EditText) act.findViewById(R.id.title_edt)).setText("第五夜");
        // 没选收费方式不能建
        AccountJobsTest.click(act.findViewById(R.id.ceate_cover));
        assertEquals("请选择收费方式", ShadowToast.getTextOfLatestToast());
        AccountJobsTest.click(act.findViewById(R.id.pay_way_layout));
        EdtPayMethodAct pay = AccountJobsTest.next(act, EdtPayMethodAct.class);
        // Confirming the pay screen from its menu without changing anything leaves the free
        // option, which the creation screen then shows as its label.
        shadowOf(pay).clickMenuItem(0);
        StubServerRule.waitUntil(() -> "全部免费".contentEquals(((TextView) act.findViewById(R.id.pay_way_tv)).getText()));
        AccountJobsTest.click(act.findViewById(R.id.ceate_cover));
        StubServerRule.waitUntil(() -> act.isFinishing());
        assertEquals("创建成功,录音尚未保存", ShadowToast.getTextOfLatestToast());
        List<LiteraryworksData> mine = FmApi.Factory.createService().findAlbumByUserId(1, 10, 1).blockingFirst().getData();
        // The newly created album is expected last in the user's album list.
        LiteraryworksData added = mine.get(mine.size() - 1);
        assertEquals("第五夜", added.getAlbumName());
        // 封面是上传的那张内置图
        assertTrue(added.getUrl(), added.getUrl().endsWith(".png") && !added.getUrl().contains("album_default"));
        // 我的专辑里点“编辑”
        Intent intent = new Intent(FmAppcation.getApplication(), MySendAlbumAct.class).putExtra(MySendAlbumAct.ISEDT, true);
        MySendAlbumAct albums = Robolectric.buildActivity(MySendAlbumAct.class, intent).setup().get();
        RecyclerView list = listOf(albums, 2);
        // The row is located by the album's id rather than assumed, since the list now holds two
        // albums.
        int row = ((BaseQuickAdapter) list.getAdapter()).getData().indexOf(((BaseQuickAdapter) list.getAdapter()).getData().stream()
                .filter(a -> ((LiteraryworksData) a).getId() == added.getId()).findFirst().get());
        clickChild(list, row, R.id.bianji);
        EditCoverAct edit = AccountJobsTest.next(albums, EditCoverAct.class);
        EditText title = edit.findViewById(R.id.title_edt);
        RecyclerView editGroups = edit.findViewById(R.id.recyclerview);
        // The group count from the creation screen is the expected count for the edit screen.
        int count = groups.getAdapter().getItemCount();
        StubServerRule.waitUntil(() -> "第五夜".contentEquals(title.getText()) && editGroups.getAdapter().getItemCount() == count);
        // 分类各组显示出来（原来的分类已勾上）
        for (int i = 0; i < count; i++) {
            // Binding every group renders its category checks, including the album's existing
            // category, before the edit is saved.
            editGroups.getAdapter().bindViewHolder(editGroups.getAdapter().createViewHolder(editGroups, 0), i);
        }
        title.setText("第五夜 雪");
        // 全部收费，每集 2.5
        AccountJobsTest.click(edit.findViewById(R.id.pay_way_layout));
        EdtPayMethodAct price = AccountJobsTest.next(edit, EdtPayMethodAct.class);
        AccountJobsTest.clickText(price.getWindow().getDecorView(), "全部收费");
        StubServerRule.waitUntil(() -> price.findViewById(R.id.moneny_edt) != null);
        // Choosing the paid option reveals the price field; the wait above makes sure it exists
        // before typing 2.5.
        AccountJobsTest.type(price, R.id.moneny_edt, "2.5");
        shadowOf(price).clickMenuItem(0);
        StubServerRule.waitUntil(() -> "每集收费2.5(元)".contentEquals(((TextView) edit.findViewById(R.id.pay_way_tv)).getText()));
        AccountJobsTest.click(edit.findViewById(R.id.ceate_cover));
        StubServerRule.waitUntil(() -> edit.isFinishing());
        assertEquals("专辑修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("第五夜 雪", FmApi.Factory.createService().findalbumAlbumById(added.getId()).blockingFirst().getData().getAlbumName());
        // 我的专辑的那一行随之更新
        assertEquals("第五夜 雪", ((LiteraryworksData) ((BaseQuickAdapter) list.getAdapter()).getItem(row)).getAlbumName());
        // 再打开我的录音：这张专辑带着价格列出来，标为付费
        LiteraryworksData priced = (LiteraryworksData) ((BaseQuickAdapter) listOf(Robolectric.buildActivity(MySendAlbumAct.class, intent).setup().get(), 2).getAdapter()).getItem(row);
        // A delta of 0 requires 2.5 exactly.
        assertEquals(2.5, priced.getBumMoney(), 0);
        assertFalse(priced.isFree());
        // 再编辑只改名：不进收费方式页，价格不变
        clickChild(list, row, R.id.bianji);
        EditCoverAct rename = AccountJobsTest.next(albums, EditCoverAct.class);
        EditText renamed = rename.findViewById(R.id.title_edt);
        RecyclerView renameGroups = rename.findViewById(R.id.recyclerview);
        StubServerRule.waitUntil(() -> "第五夜 雪".contentEquals(renamed.getText()) && renameGroups.getAdapter().getItemCount() == count);
        for (int i = 0; i < count; i++) {
            renameGroups.getAdapter().bindViewHolder(renameGroups.getAdapter().createViewHolder(renameGroups, 0), i);
        }
        renamed.setText("第五夜 霜");
        AccountJobsTest.click(rename.findViewById(R.id.ceate_cover));
        StubServerRule.waitUntil(() -> rename.isFinishing());
        LiteraryworksData kept = FmApi.Factory.createService().findalbumAlbumById(added.getId()).blockingFirst().getData();
        assertEquals("第五夜 霜", kept.getAlbumName());
        assertEquals(2.5, kept.getBumMoney(), 0);
    }
}
