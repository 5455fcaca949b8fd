/*
 * Holds one page of pushed notices and whether more remain.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.List;

/**
 * 分页推送消息应答
 */
public class GetPageNoticeBean extends BaseAckBean {

    private boolean hasMore;

    private List<NoticeBean> notices;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<NoticeBean> getNotices() {
        return notices;
    }
}
