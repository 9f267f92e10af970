/*
 * Holds one fault message: fault code content, a notice text and two times, all as strings.
 */
package com.ixvafen.cowl.bean;

/**
 * notice/getFaultList 列表的一项：故障消息
 */
public class GetFaultListBean {

    /**
     * Fault code content and the data time have only getters, so they can be read but not set
     * through this class.
     */
    private String obstacleCodeContent;
    private String noticeMessage;
    /**
     * Kept apart from createTime; this class neither compares nor orders the two.
     */
    private String dataTime;
    private String createTime;

    public String getObstacleCodeContent() {
        return obstacleCodeContent;
    }

    public String getNoticeMessage() {
        return noticeMessage;
    }

    public void setNoticeMessage(String noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    public String getDataTime() {
        return dataTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
