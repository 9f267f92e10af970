// Stand-in for the RongCloud push notification (io.rong.push.notification.PushNotificationMessage).
package io.rong.push.notification;

public class PushNotificationMessage {
    /**
     * Unlike RongCloud's, these fields are never set.
     */
    private String pushContent;
    private String targetId;
    private String pushData;

    public String getPushContent() {
        return pushContent;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushData() {
        return pushData;
    }
}
