/*
 * Picker callback for OnlineFeedbackActivity: it writes the picked label into mTvProblemType and
 * the matching code into problemType. Both are fields of the activity, so the activity reads the
 * choice later from its own state.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.yx.framework.views.OnItemPickListener;

class ProblemTypeSelectListener implements OnItemPickListener{

    /**
     * The activity whose fields are written directly on each pick.
     */
    final OnlineFeedbackActivity outerActivity;
    ProblemTypeSelectListener(OnlineFeedbackActivity activity){
        outerActivity=activity;
    }
    /**
     * Maps picker rows 0 to 4 to problemType 1 to 5 (position + 1) and shows the picked text. Any
     * other position leaves both the text and problemType unchanged.
     */
    @Override
    public void onItemPicked(int position, String string) {
        switch (position) {
            case 0:
                outerActivity.mTvProblemType.setText(string);
                outerActivity.problemType = 1;
                break;
            case 1:
                outerActivity.mTvProblemType.setText(string);
                outerActivity.problemType = 2;
                break;
            case 2:
                outerActivity.mTvProblemType.setText(string);
                outerActivity.problemType = 3;
                break;
            case 3:
                outerActivity.mTvProblemType.setText(string);
                outerActivity.problemType = 4;
                break;
            case 4:
                outerActivity.mTvProblemType.setText(string);
                outerActivity.problemType = 5;
                break;
            default:
        }
    }
}
