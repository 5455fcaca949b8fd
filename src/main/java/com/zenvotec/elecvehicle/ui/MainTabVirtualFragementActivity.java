/*
 * Hosts a two-tab variant of the main screen, home and location, using the same bottom-tab and
 * pager pattern but without the update check or the login-dependent tab. initFragments fills the
 * title and fragment lists in tab order, and VirtualPagerAdapter reads that list. Icons are chosen
 * by fixed index in both initBottomTabs and updateTabs rather than from icon lists, so a new tab
 * needs a branch in each. onCreate binds views and builds the fragments before the pager, then
 * requests permissions. A back press asks through a dialog whether to leave.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.ButterKnife;

import app.util.PermissionUtil;
import app.util.StatusBarUtil;

import com.pgyersdk.update.javabean.AppBean;
import com.zenvotec.elecvehicle.CrmApplication;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.location.activity.LocationNewFragment;
import com.zenvotec.elecvehicle.ui.main.activity.MainFragment;
import com.yx.framework.views.ConfirmDialog;
import com.yx.framework.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainTabVirtualFragementActivity extends FragmentActivity {

    private FragmentStatePagerAdapter pagerAdapter;
    private NoScrollViewPager mViewPager;
    private LinearLayout mLLBottom;

    /**
     * Titles and fragments are parallel by tab index; mFragments is package-visible so
     * VirtualPagerAdapter can read it.
     */
    private ArrayList<String> mTabTitles = new ArrayList<String>();
    List<Fragment> mFragments = new ArrayList<Fragment>();

    private ArrayList<MainTabVirtualFragementActivity.VirtualTabItemHolder> mTabHolders;

    /**
     * 当前选中的页面
     */
    int mLastSel = -1;

    /**
     * 退出时间
     */
    private long mExitTime = 0;

    private AppBean appBean;

    /**
     * Order matters: results 2 and 3 are the storage permissions checked in
     * onRequestPermissionsResult.
     */
    protected String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    };

    /**
     * Builds one weighted tab per fragment once, then resets each tab to its normal color and
     * unselected icon on every call. The build branch runs only while mTabHolders or mLLBottom is
     * null.
     */
    private void initBottomTabs() {
        if (mTabHolders == null || mLLBottom==null) {
            mTabHolders = new ArrayList<>();
            mLLBottom = (LinearLayout) findViewById(R.id.llyt_bottom);
            mLLBottom.removeAllViews();
            for (int i = 0; i < mFragments.size(); i++) {
                MainTabVirtualFragementActivity.VirtualTabItemHolder mTabHolder = new MainTabVirtualFragementActivity.VirtualTabItemHolder();
                mTabHolder.position = i;
                mTabHolder.itemView = getLayoutInflater().inflate(R.layout.main_tab_bottom_item, mLLBottom, false);
                mTabHolder.itemView.setOnClickListener(mTabHolder);
                mTabHolder.titleView = (TextView) mTabHolder.itemView.findViewById(R.id.tv_tab);
                mTabHolder.iconView = (ImageView) mTabHolder.itemView.findViewById(R.id.image_tab);
                mTabHolders.add(mTabHolder);
                // Zero width with weight 1 splits the bar equally, so each of the two tabs takes
                // half.
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                mParams.weight = 1;
                mLLBottom.addView(mTabHolder.itemView, mParams);
            }

        }
        for (int i = 0; i < mTabHolders.size(); i++) {
            MainTabVirtualFragementActivity.VirtualTabItemHolder tabItemHolder = mTabHolders.get(i);
            tabItemHolder.selected = false;

            // Icons are fixed per index: 0 is home, 1 is location, and any other index keeps the
            // value 0.
            int iconRes = 0;
            if(i==0){
                iconRes = R.drawable.icon_home_unsel;
            } else if(i==1){
                iconRes = R.drawable.icon_home_loc;
            }
            // Stops at the first tab that has no title, leaving that tab and any after it as
            // inflated.
            if (mTabTitles.size() <= i) {
                break;
            }
            tabItemHolder.titleView.setText(mTabTitles.get(i));
            tabItemHolder.titleView.setTextColor(getResources().getColor(R.color.tab_text_color_normal));
            tabItemHolder.iconView.setImageResource(iconRes);
            tabItemHolder.normalColor = R.color.tab_text_color_normal;
            tabItemHolder.selectedColor = R.color.tab_text_color_sel;
        }

    }

    /**
     * Fixes tab 0 as MainFragment and tab 1 as LocationNewFragment; selectTab casts by these
     * indices.
     */
    private void initFragments() {
        mTabTitles.add("首页");
        mFragments.add(new MainFragment());

        mTabTitles.add("定位");
        mFragments.add(new LocationNewFragment());

    }

    private void initViewPager() {
        mViewPager = (NoScrollViewPager) findViewById(R.id.id_viewpager);

            mViewPager.setScrollable(false);
            pagerAdapter = new VirtualPagerAdapter(this,getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            // The limit is the count minus one, which is 1 for two tabs, so the page beside the
            // current one stays alive.
            mViewPager.setOffscreenPageLimit(mFragments.size()-1);
            mViewPager.setOnPageChangeListener(new MainTabPageChangeListener(this));
        initBottomTabs();
        mLastSel = 0;
        updateTabs(0, false);
    }

    /**
     * The status bar gets virtural_bg on every tab; only the navigation bar changes, using the
     * home color on tab 0 and the other color elsewhere.
     */
    private void updateStatusBarColor() {
        if(mLastSel==0)
        {
            // 设置background drawable
            StatusBarUtil.setStatusBarColor(this, R.color.virtural_bg);
            // lollipop以上导航按钮颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.home_statusbar_background_color));
            }
        } else
        {
            // 设置background drawable
            StatusBarUtil.setStatusBarColor(this, R.color.virtural_bg);
            // lollipop以上导航按钮颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.other_statusbar_background_color));
            }
        }
    }

    private void initStatusBar() {
        // 设置background drawable
        StatusBarUtil.setStatusBarColor(this, R.color.virtural_bg);
        // lollipop以上导航按钮颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.home_statusbar_background_color));
        }
    }

    /**
     * Passes true for isStateUpdating, so updateTabs returns at once and the tabs keep their
     * current look.
     */
    public void showTab(int idx){
        updateTabs(idx, true);
    }

    /**
     * Switches to tabId and, when arriving from a different tab, calls onResume on the target
     * fragment so it refreshes. It needs at least two fragments and ignores ids at or past the
     * count. Bar styling is left to updateTabs, which the click handler runs first.
     */
    public void selectTab(int tabId) {
        if (mFragments == null || this.mFragments.size()<=1)return;
        if (tabId < mFragments.size()) {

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

            // mLastSel has to be set before updateStatusBarColor, which reads it.
            mLastSel = tabId;
            mViewPager.setCurrentItem(tabId);

            // 更改顶部状态栏颜色
            updateStatusBarColor();

        }

    }

    /**
     * ButterKnife.bind follows setContentView so the layout's views exist. Fragments are created
     * before the pager because the adapter and the tab count read them.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_virtual);
        ButterKnife.bind(this);

        // 创建Fragment并添加到集合中
            initFragments();
        // 初始化ViewPager并添加适配器
            initViewPager();
        //检查并申请所需权限
        PermissionUtil.checkAndRequest(this, permissions, 1);
        //适配顶部状态栏颜色
        initStatusBar();
    }

    /**
     * Empties and drops the shared lists and resets mLastSel to -1; selectTab then returns early
     * because it tests mFragments for null.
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
     * Every back press opens the exit dialog and is consumed here. Other keys get default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
                new ConfirmDialog(MainTabVirtualFragementActivity.this, new MainTabLogoutCallback(MainTabVirtualFragementActivity.this), new MainTabCancelCallback(MainTabVirtualFragementActivity.this), "是否退出虚拟体验").show();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(reqCode, permissions, grantResults);
        // Code 1 is the request made in onCreate; under code 2, initialization runs only when
        // every result is granted.
        switch (reqCode) {
            case 1:
                // The length check guards against an empty result array; indices 2 and 3 are the
                // two storage permissions.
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
     * Runs after onCreate has built the tabs, so initBottomTabs only restyles them before
     * updateTabs highlights the saved tab. A missing key reads as 0.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mLastSel = savedInstanceState.getInt("mLastSel");
        initBottomTabs();
        updateTabs(mLastSel, false);
    }

    /**
     * Reapplies the system bar colors that onStop replaced.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateStatusBarColor();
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
        StatusBarUtil.setStatusBarColor(this, R.color.virtural_bg);
    }

    /**
     * Restyles every tab for tabId and sets the bar background from the selected tab: the home
     * background when tab 0 is selected and the other background when tab 1 is. With a tabId
     * outside 0 to 1, all titles revert to normal and the background stays as it was. A true
     * isStateUpdating returns at once.
     */
    protected void updateTabs(int tabId, boolean isStateUpdating) {
        if (isStateUpdating) {
            return;
        }

        if (mTabHolders != null) {
            for (int i = 0; i < mTabHolders.size(); i++) {
                MainTabVirtualFragementActivity.VirtualTabItemHolder mTabHolder = mTabHolders.get(i);

                if (i == tabId) {
                    mTabHolder.titleView.setTextColor(getResources().getColor(mTabHolder.selectedColor));
                } else {
                    mTabHolder.titleView.setTextColor(getResources().getColor(mTabHolder.normalColor));
                }

                int iconRes = 0;
                if(i==0){
                    if(i==tabId){
                        iconRes = R.drawable.icon_home_sel;
                        mLLBottom.setBackgroundResource(R.drawable.toolbar_home_bg);
                    } else {
                        iconRes = R.drawable.icon_home_unsel;
                    }
                } else if(i==1) {
                    if(i==tabId){
                        iconRes = R.drawable.icon_home_loc_sel;
                        mLLBottom.setBackgroundResource(R.drawable.toolbar_other_bg);
                    } else {
                        iconRes = R.drawable.icon_home_loc;
                    }
                }
                mTabHolder.iconView.setImageResource(iconRes);
            }


        }
    }


    /**
     * Ties one bottom tab to its position; a click restyles the bar and then switches to that
     * tab's page.
     */
    private class VirtualTabItemHolder implements View.OnClickListener, View.OnLongClickListener {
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
