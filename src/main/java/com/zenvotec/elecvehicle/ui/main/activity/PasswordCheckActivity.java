/*
 * Shows a keypad screen that checks a four-digit control password. Each key press adds or removes
 * a digit, and four dot views show how many digits are in. When the fourth digit arrives, the
 * entry is compared with the stored password: a match returns RESULT_OK with isFlag set to 1 and
 * closes the screen, and a mismatch clears the entry and shows a toast. An idle handler added in
 * onCreate sets up the status bar once the main message queue goes idle.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

    public class PasswordCheckActivity extends BaseMVPActivity {

    /**
     * The shown code only toggles the visibility of these four dot views; it never writes digits
     * into them.
     */
    private TextView digit1View;
    private TextView digit2View;
    private TextView digit3View;
    private TextView digit4View;
    private View statusBarView;

    /**
     * Grows by one character per key press; updateDots keeps it at four or fewer by finishing or
     * clearing at length four.
     */
    private String enteredPassword = ""; // 用于存储输入的密码

    /**
     * The user's own four-digit control password. Compared only when exactly four digits have been
     * entered, so a value of any other length, such as none set, can never match.
     */
    private String expectedPassword = PrefUtils.getString("controller_veh_pwd"); // 设置一个预期密码

    // 处理输入的每一位数字
    private void updateDots() {
        // Dot n is visible exactly when at least n digits are entered; for "735" the first three
        // show and the fourth stays hidden.
        if (enteredPassword.length() == 0) {
            digit1View.setVisibility(View.INVISIBLE);
            digit2View.setVisibility(View.INVISIBLE);
            digit3View.setVisibility(View.INVISIBLE);
            digit4View.setVisibility(View.INVISIBLE);
        } else if (enteredPassword.length() == 1) {
            digit1View.setVisibility(View.VISIBLE);
            digit2View.setVisibility(View.INVISIBLE);
            digit3View.setVisibility(View.INVISIBLE);
            digit4View.setVisibility(View.INVISIBLE);
        } else if (enteredPassword.length() == 2) {
            digit1View.setVisibility(View.VISIBLE);
            digit2View.setVisibility(View.VISIBLE);
            digit3View.setVisibility(View.INVISIBLE);
            digit4View.setVisibility(View.INVISIBLE);
        } else if (enteredPassword.length() == 3) {
            digit1View.setVisibility(View.VISIBLE);
            digit2View.setVisibility(View.VISIBLE);
            digit3View.setVisibility(View.VISIBLE);
            digit4View.setVisibility(View.INVISIBLE);
        } else if (enteredPassword.length() == 4) {
            digit1View.setVisibility(View.VISIBLE);
            digit2View.setVisibility(View.VISIBLE);
            digit3View.setVisibility(View.VISIBLE);
            digit4View.setVisibility(View.VISIBLE);
        }
        // The check runs only at exactly four digits; pressing 9 after "735" gives "7359" and
        // triggers it, while shorter entries only update the dots.
        if (enteredPassword.length() == 4) {
            if (enteredPassword.equals(expectedPassword)) {
                // 在验证通过后返回标志
                Intent resultIntent = new Intent();
                // A RESULT_OK carrying isFlag 1 is the only success signal this screen sends.
                resultIntent.putExtra("isFlag", 1);
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                // Clearing here means a wrong fourth digit wipes the whole entry, and the user
                // starts over.
                enteredPassword = ""; // 重置输入的密码
                digit1View.setVisibility(View.INVISIBLE);
                digit2View.setVisibility(View.INVISIBLE);
                digit3View.setVisibility(View.INVISIBLE);
                digit4View.setVisibility(View.INVISIBLE);
                toast("输入错误请重输");
            }
        }
    }

    // 绑定视图
    private void bindViews() {
        digit1View = findViewById(R.id.password_1);
        digit2View = findViewById(R.id.password_2);
        digit3View = findViewById(R.id.password_3);
        digit4View = findViewById(R.id.password_4);
    } /**
     * 初始化状态栏
     */
    final void initStatusBar() {
        // Looked up only while not yet found, so a failed lookup is retried on the next call.
        if (statusBarView == null) {
            // getIdentifier returns 0 when the platform has no view id of that name; the lookup
            // then finds nothing and statusBarView stays null.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
    }

    // 按钮处理，增加点击事件的处理方法
    public void BtnOnClick(View view) {
        int id = view.getId();

        if (id == R.id.btn_1) {
            enteredPassword += "1"; // 将1添加到输入的密码
            updateDots();
        } else if (id == R.id.btn_2) {
            enteredPassword += "2"; // 将2添加到输入的密码
            updateDots();
        } else if (id == R.id.btn_3) {
            enteredPassword += "3"; // 将3添加到输入的密码
            updateDots();
        } else if (id == R.id.btn_4) {
            enteredPassword += "4"; // 将4添加到输入的密码
            updateDots();
        } else if (id == R.id.btn_5) {
            enteredPassword += "5"; // 将5添加到输入的密码
            updateDots();
        } else if (id == R.id.btn_6) {
            enteredPassword += "6"; // 将6添加到输入的密码
            updateDots();
        } else if (id == R.id.btn_7) {
            enteredPassword += "7"; // 将7添加到输入的密码
            updateDots();
        } else if (id == R.id.btn_8) {
            enteredPassword += "8"; // 将8添加到输入的密码
            updateDots();
        } else if (id == R.id.btn_9) {
            enteredPassword += "9"; // 将9添加到输入的密码
            updateDots();
        } else if (id == R.id.btn_0) {
            enteredPassword += "0"; // 将0添加到输入的密码
            updateDots();
        } else if (id == R.id.btn_del) {// 删除最后一位输入
            // Delete on an empty entry does nothing, not even a redraw.
            if (enteredPassword.length() > 0) {
                enteredPassword = enteredPassword.substring(0, enteredPassword.length() - 1); // 删除最后一个字符
                updateDots(); // 更新显示
            }
        } else if (id == R.id.btn_reset) { // 重置所有输入
            enteredPassword = ""; // 清空密码
            updateDots(); // 更新显示
        } else if (id == R.id.btn_back) { // 退出当前Activity
            // Finishing without setResult leaves the result at RESULT_CANCELED, so the caller sees
            // no success flag.
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bindViews runs, since the dot views are looked up in
        // it.
        setContentView(R.layout.activity_password_check);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Defers status bar setup until the main message queue is idle, when the window's views
        // exist.
        Looper.myQueue().addIdleHandler(new StatusBarIdleHandler(this));
        // 视图绑定
        bindViews();
    }

    protected boolean shouldInitStatusBar() {
        return true;
    }

    /**
     * This screen has no presenter; all of its logic lives in the activity.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }
}
