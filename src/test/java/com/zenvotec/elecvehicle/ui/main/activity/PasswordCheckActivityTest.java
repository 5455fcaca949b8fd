/*
 * Checks the keypad screen that compares four tapped digits with the control password kept in
 * preferences under controller_veh_pwd, showing one dot per digit entered.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import static com.zenvotec.elecvehicle.ui.login.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordCheckActivityTest {

    private PasswordCheckActivity screen;

    /**
     * The password 2580 is stored before the screen is built, so every test starts from the same
     * known code.
     */
    @Before
    public void setUp() {
        PrefUtils.putString("controller_veh_pwd", "2580");
        screen = Robolectric.buildActivity(PasswordCheckActivity.class).setup().get();
    }

    private void enter(int... keys) {
        for (int key : keys) {
            tap(screen, key);
        }
    }

    /**
     * Counts how many of the four dot views are visible, which is how the tests read the number of
     * digits entered.
     */
    private int dotsShown() {
        int shown = 0;
        for (int id : new int[]{R.id.password_1, R.id.password_2, R.id.password_3, R.id.password_4}) {
            shown += screen.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    /**
     * The right four digits finish the screen with RESULT_OK and isFlag 1.
     */
    @Test
    public void theUsersControlPasswordReturnsOk() {
        enter(R.id.btn_2, R.id.btn_5, R.id.btn_8, R.id.btn_0);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("isFlag", 0));
    }

    /**
     * Trace: 1,2,3 shows three dots, delete leaves two and reset none. Then 8,8,8, delete, 8,8
     * leaves 8,8,8,8, a full wrong code, which clears the dots and raises the retry toast without
     * finishing. Back then closes the screen with RESULT_CANCELED.
     */
    @Test
    public void aWrongCodeStartsOverAndDeleteAndResetEditTheInput() {
        enter(R.id.btn_1, R.id.btn_2, R.id.btn_3);
        assertEquals(3, dotsShown());
        enter(R.id.btn_del);
        assertEquals(2, dotsShown());
        enter(R.id.btn_reset);
        assertEquals(0, dotsShown());
        enter(R.id.btn_8, R.id.btn_8, R.id.btn_8, R.id.btn_del, R.id.btn_8, R.id.btn_8);
        assertEquals(0, dotsShown());
        assertEquals("输入错误请重输", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        enter(R.id.btn_back);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
