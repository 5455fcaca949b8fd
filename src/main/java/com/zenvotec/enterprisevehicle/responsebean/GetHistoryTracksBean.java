/*
 * Reply bean for a page of history track points, with a flag saying whether more points exist and
 * the GPS time of the last point.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

public class GetHistoryTracksBean extends BaseAckBean {

    /**
     * 是否还有更多的轨迹点
     */
    private boolean hasMore;
    /**
     * 最后一个点的位置的 GPS 时间
     */
    private String lastTime;

    /**
     * 点信息的数组
     */
    private ArrayList<Point> points;

    public ArrayList<Point> getItemList() {

        // Creates and keeps an empty list on the first call, so callers never get null, and
        // anything they add to it stays in this bean.
        if (points == null) {
            points = new ArrayList<>();
        }
        return points;
    }

    public String getLastTime() {
        // A null or the literal text "null" is replaced by "" and stored, so later reads and
        // toString also show "".
        if (lastTime == null || lastTime.equals("null")) {
            lastTime = "";
        }
        return lastTime;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setItemList(ArrayList<Point> listItem) {
        this.points = listItem;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public String toString() {
        // Leaves out the points list and the inherited reply fields.
        return "GetHistoryTracksBean{" +
                "hasMore=" + hasMore +
                ", lastTime='" + lastTime + '\'' +
                '}';
    }
}
