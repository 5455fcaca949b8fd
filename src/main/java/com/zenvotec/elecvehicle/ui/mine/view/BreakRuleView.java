/*
 * The view for rule-break lists. Paged results are added, a month's results replace the list, and
 * the view is told whether more pages exist and when to end a refresh.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;
import com.yx.framework.common.BaseView;

import java.util.ArrayList;

public interface BreakRuleView extends BaseView {
    /** One page of rule breaks, added to the list. */
    void showBreakRules(ArrayList<BreakRuleForm> rules);

    /** A whole month of rule breaks, in place of the list. */
    void replaceBreakRules(ArrayList<BreakRuleForm> rules);

    /**
     * Decides whether another page may be requested when the list is scrolled further.
     */
    void setHasMore(boolean hasMore);

    void finishRefreshDelayed();
}
