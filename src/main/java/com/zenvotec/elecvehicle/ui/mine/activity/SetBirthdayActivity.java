/*
 * Lets the user pick a birthday and send it to the server. onCreate loads the current value from
 * the PERSON_INFO_BIR extra into the birthday field and the label. Tapping the date row builds a
 * picker seeded from that field. The callback a(c_2, long) overwrites both the field and the label
 * with the chosen day. Submit hands the field to PersonInfoPresenter.changeBirthday, and the
 * presenter answers through the PersonInfoView2 methods, where close() finishes the screen.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jzxiang.pickerview.c_2;
import com.jzxiang.pickerview.d.b_2;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.mine.presenter.PersonInfoPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.PersonInfoView2;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import app.util.TimeUtils;

/**
 * 设置生日: the date row opens a date picker (up to today), submit saves the date shown, as
 * "yyyy-MM-dd", through PersonInfoPresenter.
 */
public class SetBirthdayActivity extends BaseMVPActivity implements PersonInfoView2, b_2 {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.tv_bir)
    TextView mTvBir;

    private PersonInfoPresenter presenter;
    /**
     * Holds the date the label shows, and it is the value that submit sends. The empty string
     * means no date has been chosen yet.
     */
    private String birthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_birthday);
        ButterKnife.bind(this);
        presenter = new PersonInfoPresenter(this);
        mTitle.setText("设置生日");
        mButtonLeft.setOnClickListener(new SetBirthdayBackListener(this));
        birthday = getIntent().getStringExtra("PERSON_INFO_BIR");
        // A missing extra would leave birthday null, and both branches of onViewClicked call
        // isEmpty on it, so null is turned into the empty string here.
        if (birthday == null) {
            birthday = "";
        }
        mTvBir.setText(birthday);
    }

    @OnClick({R.id.ll_bir, R.id.btn_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_bir) {
            // An unset birthday opens the picker at today.
            long selected = birthday.isEmpty() ? System.currentTimeMillis() : TimeUtils.dateToMillis(birthday);
            // The picker is built anew on every tap, so each opening starts from the birthday held
            // at that moment, including a date already picked earlier in the same visit.
            new c_2.a_2()
                    .a(this)
                    .a("取消")
                    .f("确定")
                    .g("请选择生日")
                    .h("年")
                    .e("月")
                    .b("日")
                    .a(false)
                    .a(selected)
                    .a(getResources().getColor(R.color.second_color))
                    .a(com.jzxiang.pickerview.c.a_2.YEAR_MONTH_DAY)
                    .c(getResources().getColor(R.color.timetimepicker_default_text_color))
                    .d(getResources().getColor(R.color.second_color))
                    .e(12)
                    .c(TimeUtils.dateToMillis("1900-01-01"))
                    .b(System.currentTimeMillis())
                    .a()
                    .a(getSupportFragmentManager(), "all");
        } else if (view.getId() == R.id.btn_submit) {
            // Nothing is sent until a date exists, either from the extra or from the picker.
            if (birthday.isEmpty()) {
                toast("请选择生日");
                return;
            }
            presenter.changeBirthday(birthday);
        }
    }

    @Override
    public void a(c_2 timePickerDialog, long millseconds) {
        // Field and label are updated together because submit reads the field: changing only the
        // label would send the old date.
        birthday = TimeUtils.formatDate(millseconds);
        mTvBir.setText(birthday);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Returns the presenter created in onCreate; before onCreate assigns it, this would be
        // null.
        return presenter;
    }
}
