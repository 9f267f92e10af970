// Stand-in for the RongCloud IM message (io.rong.imlib.model.Message).
package io.rong.imlib.model;

public class Message {
    private MessageContent content;
    /**
     * Unlike RongCloud's Message, this and senderUserId stay null.
     */
    private String objectName;
    private String senderUserId;

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getSenderUserId() {
        return senderUserId;
    }
}
