// Stand-in for the RongCloud push notification (io.rong.push.notification.PushNotificationMessage).
package io.rong.push.notification;

public class PushNotificationMessage {
    private String pushContent;
    private String targetId;
    private String pushData;

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getPushData() {
        return pushData;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }
}
