/*
 * Starts rule-break lookups through YXProtocolAPI and hands their answers to BreakRuleView through
 * two callback classes that read the view field. loadRules can show a loading dialog first, and it
 * tells its callback whether the call was a pull-down refresh. loadRulesByMonth opens no dialog.
 * stop cancels both kinds of request, and onDestroy drops the view.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.commonvehicle.api.YXProtocolAPI;
import com.zenvotec.elecvehicle.ui.mine.view.BreakRuleView;
import com.yx.framework.common.BasePresenter;

/**
 * 违章查询presenter: a vehicle's rule breaks by page or by month, looked up by its vin.
 */
public class BreakRulePresenter extends BasePresenter {
    /**
     * Read directly by BreakRulesCallback and BreakRulesRefreshCallback.
     */
    BreakRuleView view;

    public BreakRulePresenter(BreakRuleView view) {
        this.view = view;
    }

    /**
     * 分页查询违章
     *
     * @param vin         车架号
     * @param start       起始时间，为空时不限
     * @param end         结束时间
     * @param showLoading 是否显示加载框
     * @param refresh     下拉刷新：结果插在列表前面，不改变是否有更多
     */
    public void loadRules(String vin, String start, String end, int pageNum, int pageSize, boolean showLoading, boolean refresh) {
        if (showLoading) {
            view.showLoadingDialog("正在加载");
        }
        // The refresh flag travels with the callback, so the answer can be handled differently
        // from ordinary paging.
        YXProtocolAPI.getPageBreakRules(vin, start, end, pageNum, pageSize, new BreakRulesCallback(this, refresh));
    }

    /**
     * 按月查询违章，month为yyyy-MM
     */
    public void loadRulesByMonth(String vin, String month) {
        // Unlike loadRules, no loading dialog is opened before this request.
        YXProtocolAPI.getMonthBreakRules(vin, month, new BreakRulesRefreshCallback(this));
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetPageBreakRules();
        YXProtocolAPI.stopGetMonthBreakRules();
    }

    @Override
    public void onDestroy() {
        // Answers that arrive after this find view null; stop is what cancels the two request
        // kinds.
        view = null;
    }
}
