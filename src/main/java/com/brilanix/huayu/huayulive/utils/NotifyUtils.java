/*
 * Builds and shows foreground-service notifications for three cases. Audio playback uses
 * notification id 1, a custom layout and four control buttons. A live room being watched uses id 2
 * and the same layout with the live group visible. A plain live notice uses id 3. All three share
 * lazily created static state: the NotificationManager with its silent channel, one broadcast
 * receiver, one RemoteViews and one RxManager. Button taps send PLAY_NOTIFY broadcasts that the
 * receiver turns into RxManager posts on Config.FLAG or an EventBus event. unregisterReceiver
 * clears the state so the next Show rebuilds it.
 */
package com.brilanix.huayu.huayulive.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.AudienceActivity;
import com.brilanix.huayu.huayulive.activity.liveing.model.AudiceBean;
import com.brilanix.huayu.huayulive.activity.playvoice.PlayVoiceActivity;
import com.brilanix.huayu.huayulive.activity.playvoice.YinPinBean;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.rx.RxManager;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

//播放器通知栏相关
@SuppressLint("WrongConstant")
public class NotifyUtils {
    /**
     * 按钮点击广播相关对象
     */
    private static final int PLAY_STATUS_PALY = 0;
    /**
     * Broadcast action shared by every button intent and by the receiver's IntentFilter.
     */
    private static final String PLAY_NOTIFY = "com.brilanix.huayu.huayulive.utils.play_notify";


    /**
     * Intent extra key holding the code of the tapped button.
     */
    private static final String PLAY_NOTIFY_CODE = "com.brilanix.huayu.huayulive.utils.play_notify_code";

    /**
     * The button codes also serve as PendingIntent request codes. PendingIntents that differ only
     * in extras are treated as the same one, so with FLAG_UPDATE_CURRENT and a shared code, every
     * button would end up sending the last code set.
     */
    private static final int PLAY_NEXT = 1;
    private static final int PLAY_LAST = 2;
    public static final int PLAY_NOTIFY_CLOSE = 4;

    /**
     * Channel id and user-visible channel name, used only on Android 8 and later.
     */
    private static final String PUSH_CHANNEL_ID = "com.brilanix.huayu.huayulive.utils.PUSH_CHANNEL_ID";
    private static final String PUSH_CHANNEL_NAME = "com.brilanix.huayu.huayulive.utils.PUSH_CHANNEL_NAME";


    /**
     * Null means the channel has not been set up yet. It is reset in unregisterReceiver so that
     * the next Show sets it up again.
     */
    private static NotificationManager manager;

    /**
     * Non-null means a receiver is registered on the service passed to Show(Service, int).
     */
    private static PlayNotifyReceiver playNotifyReceiver;

    /**
     * Shared custom view. The audio path replaces it on every build, while the live path reuses
     * whatever view is already here.
     */
    private static RemoteViews literview;

    /**
     * Created by both Show methods but not by ShowXin. The receiver posts only when this is
     * non-null.
     */
    private static RxManager rxManager;

    /**
     * This class only clears the flag, in unregisterReceiver.
     */
    public static boolean isShowNotify;

    /**
     * Must get the same service that registered the receiver. stopForeground(true) also removes
     * the notification. The static state is cleared so the next Show re-creates the channel and
     * the receiver.
     */
    public static void unregisterReceiver(Service playService) {
        if(playService!=null&&playNotifyReceiver!=null){
            playService.unregisterReceiver(playNotifyReceiver);
        }

        playService.stopForeground(true);
        manager=null;
        playNotifyReceiver=null;
        isShowNotify=false;
    }
    /**
     * Removes the foreground notification but keeps the receiver and the static state.
     */
    public static void unregisterReceiver1(Service playService) {
        playService.stopForeground(true);
    }

    /**
     * Same as unregisterReceiver1: only removes the notification.
     */
    public static void unregisterReceiverXint(Service playService) {
        playService.stopForeground(true);
    }

    /**
     * Audio playback notification. playStatusPaly is a drawable resource id for the play button.
     * The title, artist, id and cover path are read from the app's current YinPinBean. The
     * receiver is registered here and only here, so the buttons work only after this call.
     */
    public static void Show(Service service, int playStatusPaly) {
        if(manager==null){
            manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from Android 8. On older versions the channel id
            // set on the builder is ignored.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Lights, vibration and sound are turned off, so each refresh of the notification
                // stays silent.
                NotificationChannel channel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0});
                channel.setSound(null,null);
                if (manager != null) {
                    manager.createNotificationChannel(channel);
                }
            }
        }
        if(playNotifyReceiver==null){
            playNotifyReceiver=new PlayNotifyReceiver();
            IntentFilter filter = new IntentFilter(PLAY_NOTIFY);
            service.registerReceiver(playNotifyReceiver,filter);
        }
        if(rxManager==null){
            rxManager=new RxManager();
        }

        YinPinBean yinPinBean= FmAppcation.getInstance().getYinPinBean();
        // Calling startForeground again with id 1 replaces the shown notification, which is how
        // play or pause state updates appear.
        service.startForeground(1,buildNotification(service,playStatusPaly, yinPinBean.getRecordingName(),yinPinBean.getUsername(),yinPinBean.getId(),yinPinBean.getAlbumUrl()));

    }

    /**
     * Live-room notification with id 2. No receiver is registered here, because the live view gets
     * no click intents.
     */
    public static void Show(Service service) {
        if(manager==null){
            manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0});
                channel.setSound(null,null);
                if (manager != null) {
                    manager.createNotificationChannel(channel);
                }
            }
        }

        if(rxManager==null){
            rxManager=new RxManager();
        }


        // getAudiceBean must be non-null here, since its id is read before setCommonView's own
        // null check.
        service.startForeground(2,buildNotification(service,FmAppcation.getInstance().getAudiceBean().getId()));
    }
    /**
     * Plain live notice with id 3: no custom view, no tap action and no RxManager.
     */
    public static void ShowXin(Service service) {
        if(manager==null){
            manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0});
                channel.setSound(null,null);
                if (manager != null) {
                    manager.createNotificationChannel(channel);
                }
            }
        }

        service.startForeground(3,buildNotificationXint(service));
    }




    /**
     * 播放器通知栏提示通知栏接受广播
     */
    private static class PlayNotifyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is used when the extra is missing, and that case does nothing.
            final int notifyCode = intent.getIntExtra(PLAY_NOTIFY_CODE, -1);
            switch (notifyCode){
                case -1:
                    break;
                case PLAY_STATUS_PALY:
                    // While the play status is 3 or 4, every button only shows a toast and posts
                    // nothing.
                    if (FmAppcation.getInstance().getPlayStatus() == 4 || FmAppcation.getInstance().getPlayStatus() == 3) {
                        ToastUtil.ToastCommel(FmAppcation.getApplication(),"正在直播");
                    }else if (FmAppcation.getInstance().getPlayStatus() == 2) {
                        if (FmAppcation.getInstance().getYinPinBean() != null) {
                            EventBus.getDefault().post(new MessageEvent(501, FmAppcation.getInstance().getYinPinBean()));
                        } else {
                            ToastUtil.ToastCommel(FmAppcation.getApplication(),"没有正在播放的音频");
                        }
                    }else{
                        if(rxManager!=null){
                            rxManager.post(Config.FLAG, 500);
                        }
                    }
                    break;
                case PLAY_NEXT:
                    if (FmAppcation.getInstance().getPlayStatus() == 4 || FmAppcation.getInstance().getPlayStatus() == 3) {
                        ToastUtil.ToastCommel(FmAppcation.getApplication(),"正在直播");

                    }else {
                        if(rxManager!=null){
                            // Next posts 502 on Config.FLAG.
                            rxManager.post(Config.FLAG, 502);
                        }
                    }
                    break;
                case PLAY_LAST:
                    if (FmAppcation.getInstance().getPlayStatus() == 4 || FmAppcation.getInstance().getPlayStatus() == 3) {
                        ToastUtil.ToastCommel(FmAppcation.getApplication(),"正在直播");

                    }else{
                        if(rxManager!=null){
                            // Previous posts 503 on Config.FLAG.
                            rxManager.post(Config.FLAG, 503);
                        }
                    }
                      break;
                case NotifyUtils.PLAY_NOTIFY_CLOSE:
                    Log.e("MYAJIN","--关闭--");

                    if (FmAppcation.getInstance().getPlayStatus() == 4 || FmAppcation.getInstance().getPlayStatus() == 3) {
                        ToastUtil.ToastCommel(FmAppcation.getApplication(),"正在直播");

                    }else{
                        if(rxManager!=null){
                            // Close posts 4 on Config.FLAG; the notification itself stays until
                            // the service removes it.
                            rxManager.post(Config.FLAG, 4);
                        }
                    }

                    break;
            }

        }
    }
    /**
     * Downloads and decodes an image over HTTP, blocking the calling thread. It returns null when
     * any exception occurs or the data cannot be decoded. The stream and connection are closed in
     * every case.
     */
    public static Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }





    /**
     * The builder's constructor channel id is replaced by setChannelId(PUSH_CHANNEL_ID) below.
     * Tapping the notification opens PlayVoiceActivity with id under DATA and the album id under
     * UID. CLEAR_TOP with SINGLE_TOP reuses an existing instance of that activity. Request code 0
     * with FLAG_UPDATE_CURRENT overwrites the extras of the previous PendingIntent.
     */
    public static Notification buildNotification(Context context,int policStatus,String title,String content,long id,String img){
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "com.brilanix.huayu.huayulive.utils.NotifyUtils");
        Intent intent=new Intent(context, PlayVoiceActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable(Config.DATA,id);
        // The album id comes from the app's current YinPinBean, not from the arguments, so that
        // bean must be non-null.
        bundle.putSerializable(Config.UID,FmAppcation.getInstance().getYinPinBean().getAlbumId());
        intent.putExtras(bundle);
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP );
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        // The normal and big views come from separate createContentView calls, so the cover is
        // downloaded twice per build. The second call leaves literview pointing at the big view.
        notificationBuilder.setContentIntent(pendingIntent)
                .setTicker(context.getResources().getString(R.string.app_name))
                .setSmallIcon(R.mipmap.logo)
                .setWhen(System.currentTimeMillis())
                .setCustomContentView(createContentView(context,policStatus,title,content,img))
                .setCustomBigContentView(createContentView(context,policStatus,title,content,img))
                .setChannelId(PUSH_CHANNEL_ID)
                .setVibrate(new long[]{0})
                .setSound(null)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        Notification mNotification =notificationBuilder.build();
        // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all.
        mNotification.flags |= Notification.FLAG_NO_CLEAR;
        mNotification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        return mNotification;
    }
    /**
     * Always builds a new view with the audio group pinyinlin visible and the live group zhiboolin
     * hidden, then fills it and wires the buttons.
     */
    private static RemoteViews createContentView(Context context,int policStatus,String title,String content,String img){
        literview=new RemoteViews(context.getPackageName(),R.layout.play_notify_view);
        literview.setViewVisibility(R.id.pinyinlin,View.VISIBLE);
        literview.setViewVisibility(R.id.zhiboolin,View.GONE);
        setCommonView(policStatus,literview,title,content,img);
        setCommonClickPending(context,literview);
        return literview;
    }
    private static void setCommonView(int policStatus,RemoteViews contentView,String title,String content,String img){
        if(contentView==null)return;
        // The cover URL is a fixed host followed by img. If the download fails, the app logo is
        // shown instead.
        Bitmap bitmap= returnBitMap("http://img.audio-host.example"+img);
        if(bitmap!=null){
            contentView.setImageViewBitmap(R.id.play_notify_cover,bitmap);
        }else{
            contentView.setImageViewResource(R.id.play_notify_cover, R.mipmap.logo);
        }
        contentView.setTextViewText(R.id.play_notify_name,title);
        contentView.setTextViewText(R.id.play_notify_arts,content);
        // policStatus is used as a drawable id, so callers choose the play or pause icon.
        contentView.setImageViewResource(R.id.play_notify_play, policStatus);
    }

    /**
     * Live-room build: tapping it opens AudienceActivity with the room id under UID.
     */
    public static Notification buildNotification(Context context,long id){
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "com.brilanix.huayu.huayulive.utils.NotifyUtils");
        Intent intent=new Intent(context, AudienceActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable(Config.UID,id);
        intent.putExtras(bundle);
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP );
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent)
                .setTicker(context.getResources().getString(R.string.app_name))
                .setSmallIcon(R.mipmap.logo)
                .setWhen(System.currentTimeMillis())
                .setCustomContentView(createContentView(context))
                .setCustomBigContentView(createContentView(context))
                .setChannelId(PUSH_CHANNEL_ID)
                .setVibrate(new long[]{0})
                .setSound(null)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        Notification mNotification =notificationBuilder.build();
        mNotification.flags |= Notification.FLAG_NO_CLEAR;
        mNotification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        return mNotification;
    }
    /**
     * Text-only notice with no content intent, so tapping it opens nothing.
     */
    public static Notification buildNotificationXint(Context context){
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "com.brilanix.huayu.huayulive.utils.NotifyUtils");

        notificationBuilder.setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText("正在直播")
                .setSmallIcon(R.mipmap.logo)
                .setWhen(System.currentTimeMillis())
                .setChannelId(PUSH_CHANNEL_ID)
                .setVibrate(new long[]{0})
                .setSound(null)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        Notification mNotification =notificationBuilder.build();
        mNotification.flags |= Notification.FLAG_NO_CLEAR;
        mNotification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        return mNotification;
    }
    /**
     * Reuses literview when it exists, so the view may be one built by the audio path. It keeps
     * that path's click intents and only has its group visibility swapped.
     */
    private static RemoteViews createContentView(Context context){
        KLog.i("createContentView");
        if(literview==null){
            literview=new RemoteViews(context.getPackageName(),R.layout.play_notify_view);
        }
        literview.setViewVisibility(R.id.pinyinlin,View.GONE);
        literview.setViewVisibility(R.id.zhiboolin,View.VISIBLE);
        setCommonView(literview);
        return literview;
    }
    private static void setCommonView(RemoteViews contentView){
        if(contentView==null)return;
        // With no AudiceBean the view is left as it was.
        if(FmAppcation.getInstance().getAudiceBean()==null)return;
        AudiceBean bean=FmAppcation.getInstance().getAudiceBean();
        // The cover is the user image path on the fixed host, with the logo as fallback.
        Bitmap bitmap= returnBitMap("http://img.audio-host.example"+FmAppcation.getInstance().getAudiceBean().getUserUrl());
        if(bitmap!=null){
            contentView.setImageViewBitmap(R.id.zhibo_cover,bitmap);
        }else{
            contentView.setImageViewResource(R.id.zhibo_cover, R.mipmap.logo);
        }
        contentView.setTextViewText(R.id.zhibo_name,bean.getUsername());
    }





    /**
     * Wires play, next, previous and close. Each button sends the PLAY_NOTIFY broadcast carrying
     * its own code, and that code is also its request code.
     */
    private static void setCommonClickPending(Context context ,RemoteViews contentView){
        Intent intent = new Intent(PLAY_NOTIFY);
        intent.putExtra(PLAY_NOTIFY_CODE, PLAY_STATUS_PALY);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, PLAY_STATUS_PALY, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.play_notify_play,pendingIntent);

        Intent nextintent = new Intent(PLAY_NOTIFY);
        nextintent.putExtra(PLAY_NOTIFY_CODE, PLAY_NEXT);
        PendingIntent nextpendingIntent = PendingIntent.getBroadcast(context, PLAY_NEXT, nextintent,PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.play_notify_next,nextpendingIntent);

        Intent lastintent = new Intent(PLAY_NOTIFY);
        lastintent.putExtra(PLAY_NOTIFY_CODE, PLAY_LAST);
        PendingIntent lastpendingIntent = PendingIntent.getBroadcast(context, PLAY_LAST, lastintent,PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.play_notify_last,lastpendingIntent);

        Intent closeintent = new Intent(PLAY_NOTIFY);
        closeintent.putExtra(PLAY_NOTIFY_CODE, PLAY_NOTIFY_CLOSE);
        PendingIntent closependingIntent = PendingIntent.getBroadcast(context, PLAY_NOTIFY_CLOSE, closeintent,PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.play_notify_close,closependingIntent);
    }
}
