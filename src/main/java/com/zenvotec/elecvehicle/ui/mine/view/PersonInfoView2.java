/*
 * Edit screens are closed once the server has accepted the new value.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

/**
 * 个人信息修改 (nickname, name, sex, birthday screens): closed once the server took the value.
 */
public interface PersonInfoView2 extends BaseView {
    void close();
}
