/*
 * Level list screen. onCreate builds the views and asks ScorePresenter for the level table, and
 * the presenter answers through showLevelInfos or showLevelError. The other ScoreView methods do
 * nothing here. Each row is drawn by an inline ArrayAdapter that reuses rows and compares each
 * level with the "level" preference.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.mine.presenter.ScorePresenter;
import com.zenvotec.elecvehicle.ui.mine.view.ScoreView;
import com.zenvotec.enterprisevehicle.responsebean.LevelInfo;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.List;

/**
 * 徽章等级: every level with its badge, title and lowest score; the user's own level stands out.
 */
public class BadgeLevelActivity extends BaseMVPActivity implements ScoreView {
    /**
     * Indexed by level number. A level outside 0..5 falls back to the level-0 badge.
     */
    private static final int[] BADGES = {R.drawable.icon_badge_level0, R.drawable.icon_badge_level1,
            R.drawable.icon_badge_level2, R.drawable.icon_badge_level3, R.drawable.icon_badge_level4,
            R.drawable.icon_badge_level5};
    private ListView mListView;
    private TextView mTvEmpty;
    private ScorePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_level);
        findViewById(R.id.button_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_content_text)).setText("徽章等级");
        mListView = findViewById(R.id.list_level);
        mTvEmpty = findViewById(R.id.tv_empty);
        presenter = new ScorePresenter(this);
        presenter.loadLevelInfos();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void showLevelInfos(List<LevelInfo> levels) {
        // Read once per list, so the highlight stays as it was when the list arrived.
        final int myLevel = PrefUtils.getInt("level", 0);
        // Resource id 0 is passed because getView inflates its own row layout. The base adapter's
        // layout is never used.
        mListView.setAdapter(new ArrayAdapter<LevelInfo>(this, 0, levels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused when one is given. Every field is set below, so no
                // stale value survives.
                View v = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_badge_level, parent, false);
                LevelInfo info = getItem(position);
                // Example: level 7 or level -1 draws BADGES[0], and level 3 draws BADGES[3].
                int level = info.getLevel() >= 0 && info.getLevel() < BADGES.length ? info.getLevel() : 0;
                ((ImageView) v.findViewById(R.id.iv_badge)).setImageResource(BADGES[level]);
                TextView name = v.findViewById(R.id.tv_level_name);
                name.setText(info.getLevelName());
                // Compares the raw level rather than the clamped one, so a level outside 0..5 can
                // still be highlighted.
                name.setTextColor(getResources().getColor(info.getLevel() == myLevel ? R.color.text_color_blue : R.color.text_color));
                ((TextView) v.findViewById(R.id.tv_min_score)).setText(info.getMinScore() + "分以上");
                return v;
            }
        });
        // An empty list still gets the adapter, and the empty text is then shown.
        mTvEmpty.setVisibility(levels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLevelError() {
        // The list keeps any earlier adapter, and only the empty text is shown.
        mTvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEstimateDate(String estimateDate) {
    }

    @Override
    public void showNoDriveScore() {
    }
}
