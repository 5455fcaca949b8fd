/*
 * Holds one styled line of text together with its list position, a start and end time, and
 * selectable and selected flags. toggleHighlight flips the text between green and black by setting
 * a foreground color span over the whole text. It records the state in toggled, where 0 means off
 * and 1 means on. The span is set on the same SpannableString the item holds, so the object
 * returned by getText carries the color change.
 */
package app.map;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class HighlightItem {
    public static final int NO_VALUE = -1;
    public static final int FLAG_OFF = 0;
    /**
     * Starts at FLAG_OFF, so the first toggle turns the text green.
     */
    public int toggled = 0;
    private SpannableString text;
    private boolean selected;
    private boolean selectable;
    private int position;
    private long startTime;
    private long endTime;
    public HighlightItem(SpannableString text, int position, long startTime, long endTime, boolean selectable, boolean selected) {
        this.text = text;
        this.position = position;
        this.startTime = startTime;
        this.endTime = endTime;
        this.selectable = selectable;
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void toggleHighlight() {
        if (this.toggled == FLAG_OFF) {
            // Each toggle attaches a new span object over the full length; earlier spans are not
            // removed.
            this.text.setSpan(new ForegroundColorSpan(Color.GREEN), 0, text.length(), 0);
            this.toggled = 1;
        } else {
            this.text.setSpan(new ForegroundColorSpan(Color.BLACK), 0, text.length(), 0);
            this.toggled = FLAG_OFF;
        }
    }

    public SpannableString getText() {
        return text;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Takes an int even though the field is a long, so the value is widened when stored.
     */
    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setText(SpannableString text) {
        this.text = text;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
