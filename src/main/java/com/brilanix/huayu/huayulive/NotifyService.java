package com.brilanix.huayu.huayulive;

import android.service.notification.NotificationListenerService;

/**
 * 通知监听服务: 录音页用它判断 / 重新开启通知使用权 (RecordingAct.isEnabled, toggleNotificationListenerService),
 * 本身不处理任何通知
 */
public class NotifyService extends NotificationListenerService {
}
