/*
 * Fills PersonalInfoActivity's view fields by id from a source view and gives each of its six
 * clickable rows its own listener instance. Every row follows the same pattern: find the row once,
 * cast it into the activity field, keep it in a matching ClickView field, then set the listener.
 * unbind nulls every bound field, then uses the kept views to remove the six listeners, and it
 * refuses to run twice.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Kept here because unbind nulls the activity's row fields before it clears the listeners, so it
   * needs its own references to the rows.
   */
  private View headClickView;
  private View nickNameClickView;
  private View realNameClickView;
  private View sexClickView;
  private View birthdayClickView;
  private View simClickView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Without an explicit source, lookups search the activity window's decor view, which needs the
    // content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Every findRequired call throws if the id is absent or the view has another type; the quoted
    // text names the field, and for rows the method, in that message.
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // Example of the row pattern: ll_head is looked up once, cast into llHead, kept as
    // headClickView and given a PersonalInfoHeadClickListener built with this binding and the
    // target.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onLlHeadClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    headClickView = view;
    view.setOnClickListener(new PersonalInfoHeadClickListener(this, target));
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "field 'llNickName' and method 'onLlNameClicked'");
    target.llNickName = Utils.castView(view, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    nickNameClickView = view;
    view.setOnClickListener(new PersonalInfoNameClickListener(this, target));
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_real_name, "field 'llRealName' and method 'onLlRealNameClicked'");
    target.llRealName = Utils.castView(view, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    realNameClickView = view;
    view.setOnClickListener(new PersonalInfoRealNameClickListener(this, target));
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onLlSexClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    sexClickView = view;
    view.setOnClickListener(new PersonalInfoSexClickListener(this, target));
    target.tvBir = Utils.findRequiredViewAsType(source, R.id.tv_bir, "field 'tvBir'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bir, "field 'llBir' and method 'onLlBirClicked'");
    target.llBir = Utils.castView(view, R.id.ll_bir, "field 'llBir'", LinearLayout.class);
    birthdayClickView = view;
    view.setOnClickListener(new PersonalInfoBirthdayClickListener(this, target));
    // Listeners go only on the ll_ rows, never on the text or image views inside them.
    target.tvSim = Utils.findRequiredViewAsType(source, R.id.tv_sim, "field 'tvSim'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sim, "field 'llSim' and method 'onLlSimClicked'");
    target.llSim = Utils.castView(view, R.id.ll_sim, "field 'llSim'", LinearLayout.class);
    simClickView = view;
    view.setOnClickListener(new PersonalInfoSimClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A repeated unbind throws IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.ivHead = null;
    target.llHead = null;
    target.tvNickName = null;
    target.llNickName = null;
    target.tvRealName = null;
    target.llRealName = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvBir = null;
    target.llBir = null;
    target.tvSim = null;
    target.llSim = null;

    // Removing listeners after the fields are nulled works only because the kept click views still
    // point at the rows.
    headClickView.setOnClickListener(null);
    headClickView = null;
    nickNameClickView.setOnClickListener(null);
    nickNameClickView = null;
    realNameClickView.setOnClickListener(null);
    realNameClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    simClickView.setOnClickListener(null);
    simClickView = null;
  }
}
