/*
 * Checks the personal-information editors and the profile screen that opens them. Each editor is
 * built with the extra PersonalInfoActivity would send and submits to the server. The test then
 * treats the editor finishing as the sign that the save succeeded. Saved values are read back both
 * from the server through MineSupport.personInfo and from the PrefUtils keys. The last test seeds
 * those keys directly and checks that each profile row shows its value and starts the matching
 * editor with that value as its extra.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Builds the screen with a single string extra; a null value still stores the key, which the
     * birthday test uses to mean "no birthday yet".
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void nicknameNameSexAndBirthdayAreSavedOnTheServerAndKept() throws Exception {
        // A new account starts with an empty profile, which the second test relies on when it
        // finds an empty nickname.
        MineSupport.newAccount("13590000001");

        SetNickNameActivity nick = open(SetNickNameActivity.class, "PERSON_INFO_NICK_NAME", "");
        nick.mEtNickName.setText("骑手小张");
        MineSupport.tap(nick.findViewById(R.id.btn_submit));
        // The editors finish only after the server has accepted the value, so waiting for
        // isFinishing also waits for the request.
        ServerSupport.idleUntil(nick::isFinishing);

        SetNameActivity name = open(SetNameActivity.class, "PERSON_INFO_NAME", "");
        name.mEtName.setText("张三");
        MineSupport.tap(name.findViewById(R.id.btn_submit));
        ServerSupport.idleUntil(name::isFinishing);

        // The sex editor is built with no extras, so it starts with no choice made.
        SetSexActivity sex = Robolectric.buildActivity(SetSexActivity.class).setup().get();
        // The woman row is expected to save sex as 1, which the profile screen later shows as the
        // woman label.
        MineSupport.tap(sex.findViewById(R.id.rl_woman));
        MineSupport.tap(sex.findViewById(R.id.btn_submit));
        ServerSupport.idleUntil(sex::isFinishing);

        SetBirthdayActivity birthday = open(SetBirthdayActivity.class, "PERSON_INFO_BIR", "");
        MineSupport.tap(birthday.findViewById(R.id.ll_bir));
        // The requested day does not exist in that non-leap February, and the expected text is the
        // last day of that month.
        MineSupport.pick(birthday, 1991, 2, 29);
        assertEquals("1991-02-28", birthday.mTvBir.getText().toString());
        MineSupport.tap(birthday.findViewById(R.id.btn_submit));
        ServerSupport.idleUntil(birthday::isFinishing);

        // Read back from the server to prove the saves went out, not just into the local
        // preferences checked below.
        GetPersonInfoAckBean info = MineSupport.personInfo();
        assertEquals("骑手小张", info.getNickName());
        assertEquals("张三", info.getName());
        assertEquals(1, info.getSex());
        assertEquals("1991-02-28", info.getBirthday());
        assertEquals("骑手小张", PrefUtils.getString("nickname"));
        assertEquals("张三", PrefUtils.getString("realname"));
        assertEquals(1, PrefUtils.getInt("sex", 0));
        assertEquals("1991-02-28", PrefUtils.getString("birthday"));
    }

    @Test
    public void anEmptyNameOrNoBirthdayIsNotSent() throws Exception {
        MineSupport.newAccount("13590000002");
        // The extra pre-fills the field, so the editor opens showing the current nickname.
        SetNickNameActivity nick = open(SetNickNameActivity.class, "PERSON_INFO_NICK_NAME", "旧昵称");
        assertEquals("旧昵称", nick.mEtNickName.getText().toString());
        // Only spaces: the editor is expected to trim them and refuse the value as empty.
        nick.mEtNickName.setText("  ");
        MineSupport.tap(nick.findViewById(R.id.btn_submit));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());

        // A null birthday extra leaves nothing chosen, so submitting must be refused.
        SetBirthdayActivity birthday = open(SetBirthdayActivity.class, "PERSON_INFO_BIR", null);
        MineSupport.tap(birthday.findViewById(R.id.btn_submit));
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        assertFalse(birthday.isFinishing());
        // The server still holds an empty nickname, so the refused submits sent nothing.
        assertEquals("", MineSupport.personInfo().getNickName());
    }

    @Test
    public void theProfileShowsTheStoredValuesAndEachRowOpensItsEditor() throws Exception {
        MineSupport.login("13912345678", "123456");
        // The profile reads these preference keys, not the server, so seeding them is enough to
        // fill the screen.
        PrefUtils.putString("nickname", "小王");
        PrefUtils.putString("realname", "王明");
        PrefUtils.putInt("sex", 1);
        PrefUtils.putString("birthday", "1988-03-12");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        assertEquals("小王", info.tvNickName.getText().toString());
        assertEquals("王明", info.tvRealName.getText().toString());
        assertEquals("女", info.tvSex.getText().toString());
        assertEquals("1988-03-12", info.tvBir.getText().toString());
        // The phone row shows the number used to log in.
        assertEquals("13912345678", info.tvSim.getText().toString());

        // Each row holds a tapped view id, the editor class expected to start, the extra key it
        // should carry and that extra's value; sex travels as an int, and the phone row has no
        // extra to check.
        Object[][] rows = {{R.id.ll_nick_name, SetNickNameActivity.class, "PERSON_INFO_NICK_NAME", "小王"},
                {R.id.ll_real_name, SetNameActivity.class, "PERSON_INFO_NAME", "王明"},
                {R.id.ll_bir, SetBirthdayActivity.class, "PERSON_INFO_BIR", "1988-03-12"},
                {R.id.ll_sex, SetSexActivity.class, "PERSON_INFO_SEX", 1},
                {R.id.ll_sim, BindPhoneActivity.class, null, null}};
        for (Object[] row : rows) {
            MineSupport.tap(info.findViewById((Integer) row[0]));
            // getNextStartedActivity takes the intent off the queue, so each tap is checked by
            // itself.
            Intent editor = shadowOf(info).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), editor.getComponent().getClassName());
            if (row[2] != null) {
                assertEquals(row[3], editor.getExtras().get((String) row[2]));
            }
        }
    }
}
