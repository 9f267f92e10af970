// Stand-in for the RongCloud IM message body (io.rong.imlib.model.MessageContent).
package io.rong.imlib.model;

public abstract class MessageContent {
    public int describeContents() {
        return 0;
    }
}
