/*
 * Hosts the main screen: four fragments in a pager that cannot be swiped, driven by a row of
 * bottom tabs, plus an in-app update check and the startup permission request. initFragments fills
 * four parallel lists (titles, fragments, normal icons, selected icons) indexed by tab position.
 * MainTabPagerAdapter, TabPageChangeListener and the tab holders all read that shared state
 * together with mLastSel. onCreate must run initFragments before initViewPager, because the
 * adapter, the offscreen limit and the tab count all come from mFragments.size(). A tab click
 * restyles the bar through updateTabs and then switches pages through selectTab, which also
 * recolors the system bars.
 */
package com.zenvotec.elecvehicle.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.AppInfoUtil;
import app.util.PermissionUtil;
import app.util.PrefUtils;
import app.util.StatusBarUtil;

import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.javabean.AppBean;
import com.zenvotec.elecvehicle.CrmApplication;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.find.activity.FindFragment;
import com.zenvotec.elecvehicle.ui.location.activity.LocationNewFragment;
import com.zenvotec.elecvehicle.ui.main.activity.MainFragment;
import com.zenvotec.elecvehicle.ui.mine.activity.MyFragement;
import com.yx.framework.views.ConfirmDialog;
import com.yx.framework.views.NoScrollViewPager;
import com.yx.framework.views.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理tab选项
 */
public class MainTabFragementActivity extends FragmentActivity {

    private FragmentPagerAdapter pagerAdapter;
    private NoScrollViewPager mViewPager;
    private LinearLayout mLLBottom;

    /**
     * Titles, fragments and both icon lists are parallel: entry i of each belongs to tab i, so
     * they must be filled in the same order. mFragments is package-visible because
     * MainTabPagerAdapter reads it.
     */
    private ArrayList<String> mTabTitles = new ArrayList<String>();
    List<Fragment> mFragments = new ArrayList<Fragment>();

    /**
     * One holder per bottom tab, in tab order. It is null until initBottomTabs builds the bar, and
     * it is null again after onDestroy.
     */
    private ArrayList<TabItemHolder> mTabHolders;

    /**
     * Tab图标列表
     */
    private List<Integer> mTabNormalIcons = new ArrayList<Integer>();
    /**
     * Read by updateTabs only for the highlighted tab; every other tab takes its icon from
     * mTabNormalIcons.
     */
    private List<Integer> mTabSelectedIcons = new ArrayList<Integer>();

    /**
     * 当前选中的页面
     */
    int mLastSel = -1;

    /**
     * 退出时间
     */
    private long mExitTime = 0;

    /**
     * Set by UpdateCheckListener before the update dialog opens; UpdateConfirmListener reads the
     * download URL from it.
     */
    AppBean appBean;
    private FindFragment mFindFragment;

    /**
     * Order matters: onRequestPermissionsResult checks results 2 and 3, which line up with the two
     * storage entries here.
     */
    protected String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    };

    /**
     * Registers the update check; when an update is found, UpdateCheckListener stores it in
     * appBean and calls showUpdateDialog.
     */
    private void checkForUpdate() {
        new PgyUpdateManager.Builder()
                .setForced(false)                //设置是否强制提示更新
                .setUserCanRetry(false)         //失败后是否提示重新下载
                .setDeleteHistroyApk(true)      // 检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(new UpdateCheckListener(this))
                .register();
    }

    /**
     * Builds the bar once, then on every call resets each tab to the normal title color and normal
     * icon; updateTabs applies the highlight afterwards. The build branch runs only while
     * mTabHolders or mLLBottom is null, so a later call, such as the one from
     * onRestoreInstanceState, only restyles the tabs.
     */
    private void initBottomTabs() {
        if (mTabHolders == null || mLLBottom==null) {
            mTabHolders = new ArrayList<>();
            mLLBottom = (LinearLayout) findViewById(R.id.llyt_bottom);
            mLLBottom.removeAllViews();
            for (int i = 0; i < mFragments.size(); i++) {
                TabItemHolder mTabHolder = new TabItemHolder();
                mTabHolder.position = i;
                // Inflated against the bar so it gets layout params, but not attached; addView
                // below attaches it with the weighted params.
                mTabHolder.itemView = getLayoutInflater().inflate(R.layout.main_tab_bottom_item, mLLBottom, false);
                mTabHolder.itemView.setOnClickListener(mTabHolder);
                mTabHolder.titleView = (TextView) mTabHolder.itemView.findViewById(R.id.tv_tab);
                mTabHolder.iconView = (ImageView) mTabHolder.itemView.findViewById(R.id.image_tab);
                mTabHolders.add(mTabHolder);
                // Zero width with weight 1 gives each tab an equal share of the bar, so with four
                // tabs each takes a quarter.
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                mParams.weight = 1;
                mLLBottom.addView(mTabHolder.itemView, mParams);
            }
            // The third tab (index 2) starts hidden; onResume reveals it only for a logged-in user
            // with a positive vid.
            mineTabVisible = false;
            mLLBottom.getChildAt(2).setVisibility(View.GONE);
        }

        for (int i = 0; i < mTabHolders.size(); i++) {
            TabItemHolder tabItemHolder = mTabHolders.get(i);
            // selected is only ever assigned false, so a click always passes false to updateTabs
            // and the restyle runs.
            tabItemHolder.selected = false;

            int iconRes = mTabNormalIcons.get(i);
            // Stops at the first tab that has no title; that tab and any after it keep their
            // inflated defaults.
            if (mTabTitles.size() <= i) {
                break;
            }
            tabItemHolder.titleView.setText(mTabTitles.get(i));
            tabItemHolder.titleView.setTextColor(getResources().getColor(R.color.tab_text_color_normal));
            tabItemHolder.iconView.setImageResource(iconRes);
            // Stored as color resource ids and resolved through getResources() in updateTabs.
            tabItemHolder.normalColor = R.color.tab_text_color_normal;
            tabItemHolder.selectedColor = R.color.tab_text_color_sel;
        }

    }

    /**
     * This order fixes the tab indices 0 to 3 that selectTab, resumeCurrentFragment and
     * updateStatusBarColor test against.
     */
    private void initFragments() {
        mTabTitles.add("首页");
        mFragments.add(new MainFragment());
        mTabNormalIcons.add(R.drawable.icon_home_unsel);
        mTabSelectedIcons.add(R.drawable.icon_home_sel);

        mTabTitles.add("定位");
        mFragments.add(new LocationNewFragment());
        mTabNormalIcons.add(R.drawable.icon_home_loc);
        mTabSelectedIcons.add(R.drawable.icon_home_loc_sel);

        mTabTitles.add("商城");
        mFragments.add(new FindFragment());
        mTabNormalIcons.add(R.drawable.icon_home_service);
        mTabSelectedIcons.add(R.drawable.icon_home_service_sel);

        mTabTitles.add("我的");
        mFragments.add(new MyFragement());
        mTabNormalIcons.add(R.drawable.icon_home_mine);
        mTabSelectedIcons.add(R.drawable.icon_home_mine_sel);

    }
    /**
     * Swiping is turned off, so pages change only through the tabs. The offscreen limit equals the
     * fragment count, so the pager keeps every page alive. The method ends with tab 0 recorded in
     * mLastSel and styled as selected.
     */
    private void initViewPager() {
        mViewPager = (NoScrollViewPager) findViewById(R.id.id_viewpager);

            mViewPager.setScrollable(false);
            pagerAdapter = new MainTabPagerAdapter(this,getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setOffscreenPageLimit(mFragments.size());
            mViewPager.setOnPageChangeListener(new TabPageChangeListener(this));
        initBottomTabs();
        mLastSel = 0;
        updateTabs(0, false);
    }

    /**
     * Tab 0 gets the home color on both the status bar and the navigation bar; any other value,
     * including -1, gets the other color. It runs after each tab switch and in onResume, because
     * onStop overwrites the status bar color.
     */
    private void updateStatusBarColor() {
        if(mLastSel==0)
        {
            // 设置background drawable
            StatusBarUtil.setStatusBarColor(this, R.color.home_statusbar_background_color);
            // lollipop以上导航按钮颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.home_statusbar_background_color));
            }
        } else
        {
            // 设置background drawable
            StatusBarUtil.setStatusBarColor(this, R.color.other_statusbar_background_color);
            // lollipop以上导航按钮颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.other_statusbar_background_color));
            }
        }
    }

    final void showUpdateDialog(String ver)
    {
        // Prompts only when the offered version name differs from the installed one; an equal name
        // shows nothing.
        if(!ver.equals(AppInfoUtil.getVersionName(this)))
        {
            // The message is the two string resources with the new version name between them.
            String msg = this.getResources().getString(R.string.updateactivity_ver) + ver +
                    this.getResources().getString(R.string.updateactivity_update);
            new ConfirmDialog(MainTabFragementActivity.this, new UpdateConfirmListener(MainTabFragementActivity.this), new UpdateCancelListener(MainTabFragementActivity.this), msg, false).show();
        }

    }

    private void initStatusBar() {
        // 设置background drawable
        StatusBarUtil.setStatusBarColor(this, R.color.home_statusbar_background_color);
        // lollipop以上导航按钮颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.home_statusbar_background_color));
        }
    }

    /**
     * Re-runs onResume on the current page's fragment, but only for tab 0 or tab 1. It returns
     * early when the list is gone after onDestroy or when mLastSel is past its end, and it does
     * nothing when mLastSel is -1.
     */
    public void resumeCurrentFragment() {

        if ((this.mFragments == null)||(this.mFragments.size()<=mLastSel)) {
            return;
        }
        if (mLastSel == 0) {
            MainFragment fragment = (MainFragment) this.mFragments.get(0);
            if (fragment != null) {
                fragment.onResume();
            }
        }

        if (mLastSel == 1) {
            LocationNewFragment fragment = (LocationNewFragment) this.mFragments.get(1);
            if (fragment != null) {
                fragment.onResume();
            }
        }
    }

    /**
     * Switches to tabId and, when arriving from a different tab, calls the target fragment's
     * onResume so its content refreshes. It needs at least two fragments and ignores ids at or
     * past the count. It does not restyle the bar itself: click handlers run updateTabs first, and
     * setCurrentItem fires TabPageChangeListener when the page changes. For example, going from
     * tab 3 to tab 0 runs MainFragment.onResume, sets mLastSel to 0 and gives both system bars the
     * home color.
     */
    public void selectTab(int tabId) {
        if (mFragments == null || this.mFragments.size()<=1)return;
        if (tabId < mFragments.size()) {
            // 当进入“首页”tab时，刷新界面中的内容
            if (mLastSel != 0 && tabId == 0) {
                MainFragment fragment = (MainFragment) this.mFragments.get(0);
                if (fragment != null) {
                    fragment.onResume();
                }
            }
            if (mLastSel != 1 && tabId == 1) {
                LocationNewFragment fragment = (LocationNewFragment) this.mFragments.get(1);
                if (fragment != null) {
                    fragment.onResume();
                }
            }

            // 当进入“商城”tab时，刷新界面中的内容
            if (mLastSel != 2 && tabId == 2) {
                // Tab 2's fragment is checked by type before the call, and either type gets
                // onResume.
                Fragment fragment = this.mFragments.get(2);
                if (fragment instanceof FindFragment) {
                    fragment.onResume();
                }
                if (fragment instanceof MyFragement) {
                    fragment.onResume();
                }

            }
            // 当进入“我的”tab时，刷新界面中的内容
            if (mLastSel != 3 && tabId == 3) {
                MyFragement fragment = (MyFragement) this.mFragments.get(3);
                if (fragment != null) {
                    fragment.onResume();
                }
            }

            // mLastSel has to be set before updateStatusBarColor, which reads it.
            mLastSel = tabId;
            mViewPager.setCurrentItem(tabId);

            // 更改顶部状态栏颜色
            updateStatusBarColor();

        }

    }

    /**
     * Setup order: fragments, then the pager and tabs built from them, then the permission request
     * with code 1, the system bar colors and the update check.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 创建Fragment并添加到集合中
            initFragments();
        // 初始化ViewPager并添加适配器
            initViewPager();
        //检查并申请所需权限
        PermissionUtil.checkAndRequest(this, permissions, 1);

        //适配顶部状态栏颜色
        initStatusBar();
        checkForUpdate();
    }

    /**
     * Empties and drops the shared lists and resets mLastSel to -1; selectTab and
     * resumeCurrentFragment then return early because they test mFragments for null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mTabTitles!=null) {
            mTabTitles.clear();
            mTabTitles = null;
        }
        if(mTabHolders!=null){
            mTabHolders.clear();
            mTabHolders = null;
        }
        pagerAdapter = null;
        if(mFragments!=null){
            mFragments.clear();
            mFragments = null;
        }
        mLastSel = -1;
    }

    /**
     * A second back press within 2000 ms of the toast exits. For example, presses at 0 and 1500 ms
     * exit, while presses at 0 and 2500 ms show the toast again. Because mExitTime starts at 0,
     * the first press always shows the toast. Only the back key-down returns true and is consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                new ToastUtil().showToast(this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                CrmApplication.getInstance().stopConditionService();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(reqCode, permissions, grantResults);
        // Code 1 comes from onCreate with the five-entry permissions array; code 2 comes from the
        // storage request in UpdateConfirmListener.
        switch (reqCode) {
            case 1:
                // The length check guards against an empty result array. Indices 2 and 3 are the
                // storage permissions from the array, so a refusal of location or camera does not
                // block initBaseConfig.
                if(grantResults.length>=4
                        && grantResults[2]==PackageManager.PERMISSION_GRANTED //存储写权限
                        && grantResults[3]==PackageManager.PERMISSION_GRANTED //存储读权限
                        )
                {
                    CrmApplication.getInstance().initBaseConfig();
                }
                break;
            case 2:
                if(PermissionUtil.isAllGranted(grantResults))
                {
                    CrmApplication.getInstance().initBaseConfig();
                }
                break;
        }
    }

    /**
     * Runs after onCreate has already built the tabs, so initBottomTabs only resets their styling
     * before updateTabs highlights the restored tab. A missing key reads as 0.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mLastSel = savedInstanceState.getInt("mLastSel");
        initBottomTabs();
        updateTabs(mLastSel, false);
    }

    /**
     * Records whether the third tab is shown, so onResume calls setVisibility only when the login
     * state changes it.
     */
    private boolean mineTabVisible= false;
    @Override
    protected void onResume() {
        super.onResume();
        updateStatusBarColor();
        // Logged in means the user_login flag is true and the stored vid is above 0; in any other
        // case the tab is hidden.
        if( PrefUtils.getBoolean("user_login")
                && (PrefUtils.getLong("vid", 0L)>0) ){
            if(!mineTabVisible){
                mineTabVisible = true;
                mLLBottom.getChildAt(2).setVisibility(View.VISIBLE);
            }


        } else {
            if(mineTabVisible){
                mineTabVisible = false;
                mLLBottom.getChildAt(2).setVisibility(View.GONE);
            }

        }



    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        super.onSaveInstanceState(savedInstanceState);
        // Read back in onRestoreInstanceState.
        savedInstanceState.putInt("mLastSel", mLastSel);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 退出前恢复状态栏颜色
        StatusBarUtil.setStatusBarColor(this, R.color.other_statusbar_background_color);
    }

    /**
     * Highlights tabId and returns every other tab to its normal color and icon, then uses the
     * home background for tab 0 and the other background for all other tabs. A true
     * isStateUpdating skips everything, and nothing happens until the holders exist. For example,
     * tabId 1 gives tab 1 the selected color and icon while tabs 0, 2 and 3 revert.
     */
    protected void updateTabs(int tabId, boolean isStateUpdating) {
        if (isStateUpdating) {
            return;
        }

        if (mTabHolders != null) {
            for (int i = 0; i < mTabHolders.size(); i++) {
                TabItemHolder mTabHolder = mTabHolders.get(i);

                int iconRes;
                if (i == tabId) {
                    mTabHolder.titleView.setTextColor(getResources().getColor(mTabHolder.selectedColor));
                    iconRes = mTabSelectedIcons.get(tabId);
                } else {
                    mTabHolder.titleView.setTextColor(getResources().getColor(mTabHolder.normalColor));
                    iconRes = mTabNormalIcons.get(i);
                }
                mTabHolder.iconView.setImageResource(iconRes);
            }

            // 控制标签的背景及底部衬片
            if (tabId == 0) { // 首页
                mLLBottom.setBackgroundResource(R.drawable.toolbar_home_bg);
            } else {
                mLLBottom.setBackgroundResource(R.drawable.toolbar_other_bg);
            }
        }
    }


    /**
     * Ties one bottom tab to its position; a click restyles the bar and then switches to that
     * tab's page.
     */
    private class TabItemHolder implements View.OnClickListener, View.OnLongClickListener {
        private int position;
        private View itemView;
        private TextView titleView;
        private ImageView iconView;
        private boolean selected;
        private int normalColor;
        private int selectedColor;

        @Override
        public void onClick(View v) {
            updateTabs(position, selected);
            selectTab(position);
        }

        @Override
        public boolean onLongClick(View v) {
            updateTabs(position, selected);
            selectTab(position);
            return true;
        }
    }

}
