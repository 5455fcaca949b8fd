/*
 * Sends profile edits for the user stored under the "userid" preference, 0 when unset. Each
 * request is paired with a callback that holds the new value; on rc 0 that callback saves the
 * value in preferences and closes the view. stop calls stopSetPersonInfo, and onDestroy drops the
 * view reference that the callbacks read.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.ui.mine.view.PersonInfoView2;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

import app.util.PrefUtils;

/**
 * 个人信息修改
 */
public class PersonInfoPresenter extends BasePresenter {
	PersonInfoView2 view;

	public PersonInfoPresenter(PersonInfoView2 view) {
		this.view = view;
	}

	@Override
	public void stop() {
		YXProtocolAPI.stopSetPersonInfo();
	}

	@Override
	public void onDestroy() {
		view = null;
		System.gc();
	}

	/**
	 * 修改昵称
	 * @param nickName
	 */
	public void changeNickName(String nickName) {
		YXProtocolAPI.setNickName(PrefUtils.getLong("userid", 0L), nickName,
				new SetNickNameCallback(this, nickName));
	}

	/**
	 * 修改姓名
	 * @param name
	 */
	public void changeName(String name) {
		YXProtocolAPI.setName(PrefUtils.getLong("userid", 0L), name,
				new SetNameCallback(this, name));
	}

	/**
	 * 修改性别
	 * @param sex
	 */
	public void changeSex(int sex) {
		YXProtocolAPI.setSex(PrefUtils.getLong("userid", 0L), sex,
				new SetSexCallback(this, sex));
	}

	/**
	 * 修改生日
	 * @param birthday
	 */
	public void changeBirthday(String birthday) {
		YXProtocolAPI.setBirthday(PrefUtils.getLong("userid", 0L), birthday,
				new SetBirthdayCallback(this, birthday));
	}

}
