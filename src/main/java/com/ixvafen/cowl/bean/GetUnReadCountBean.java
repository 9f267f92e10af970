/*
 * Holds two unread counters, one for notices and one for fault notices, as ints that read 0 until
 * set and are stored unchanged.
 */
package com.ixvafen.cowl.bean;

public class GetUnReadCountBean {

    private int noticeCount;
    private int noticeFaultCount;

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public int getNoticeFaultCount() {
        return noticeFaultCount;
    }

    public void setNoticeFaultCount(int noticeFaultCount) {
        this.noticeFaultCount = noticeFaultCount;
    }
}
