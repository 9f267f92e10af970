/*
 * Receives Rong push notification callbacks. On arrival it logs the push content, target id and
 * push data. Both the arrival and click callbacks return false without doing anything else.
 */
package com.ixvafen.cowl.ui.activity.AssistanceCenter;

import android.content.Context;
import android.util.Log;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class BroadcastReceiver extends PushMessageReceiver{
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        Log.e("Rong", "接受到消息----->onNotificationMessageArrived" +
                pushNotificationMessage.getPushContent()+pushNotificationMessage.getTargetId()+
                "--"+pushNotificationMessage.getPushData());
        return false;

    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
