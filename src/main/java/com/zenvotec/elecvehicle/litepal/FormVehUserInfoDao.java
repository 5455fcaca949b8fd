/*
 * Keeps a local copy of the users linked to vehicles: saveUserInfo copies each server UserInfo
 * into a new FormVehUserInfo row, deleteAll clears them, and the finders query by vehicle id.
 * Lookups go through LitePal where clauses on the formvehuserinfo table.
 */
package com.zenvotec.elecvehicle.litepal;

import com.zenvotec.elecvehicle.config.DbHelper;
import com.zenvotec.enterprisevehicle.responsebean.UserInfo;

import app.util.BaseDao;

import java.util.ArrayList;

import org.litepal.LitePal;

/**
 * 用户车辆信息
 */
public class FormVehUserInfoDao extends BaseDao {

    public static final String TABLE_NAME = "formvehuserinfo";

    private static FormVehUserInfoDao instance;

    public static FormVehUserInfoDao getInstance() {
        if (instance == null) {
            instance = new FormVehUserInfoDao();
        }
        return instance;
    }

    /**
     * Drops the shared instance so the next getInstance call builds a new one; stored rows are
     * untouched.
     */
    public void release() {
        if (instance != null) {
            instance = null;
        }
    }

    public void deleteAll() {
        LitePal.deleteAll(FormVehUserInfo.class);
    }

    /**
     * Always inserts a new row without looking for an existing one, so saving the same user twice
     * leaves two rows unless deleteAll is called in between.
     */
    public void saveUserInfo(UserInfo userInfo) {
        FormVehUserInfo formVehUserInfo = new FormVehUserInfo();
        formVehUserInfo.setVid(userInfo.getVid());
        formVehUserInfo.setMobile(userInfo.getMobile());
        formVehUserInfo.setName(userInfo.getName());
        formVehUserInfo.setIsOwner(userInfo.getIsOwner());
        formVehUserInfo.setBindDate(userInfo.getBindDate());
        formVehUserInfo.setState(userInfo.getState());
        formVehUserInfo.setControlRight(userInfo.getControlRight());
        formVehUserInfo.setTraceRight(userInfo.getTraceRight());
        formVehUserInfo.setRealLocRight(userInfo.getRealLocRight());
        formVehUserInfo.setRealLocRight(userInfo.getRealLocRight());
        formVehUserInfo.setExpireDate(userInfo.getExpireDate());
        formVehUserInfo.save();
    }

    public interface FormVehUserInfoColumns extends DbHelper.DbColumns {
        String COLUMN_CONTROL_RIGHT = "controlRight";
        String COLUMN_TRACE_RIGHT = "traceRight";
        String COLUMN_REAL_LOC_RIGHT = "realLocRight";
        String COLUMN_EXPIRE_DATE = "expireDate";
        String COLUMN_VID = "vid";
        String COLUMN_MOBILE = "mobile";
        String COLUMN_NAME = "name";
        String COLUMN_IS_OWNER = "isOwner";
        String COLUMN_BIND_DATE = "bindDate";
        String COLUMN_STATE = "state";
    }

    /**
     * Returns every user of the vehicle whose isOwner is anything but 1, so the binding owner is
     * left out.
     */
    public ArrayList<FormVehUserInfo> findNonOwners(long vid) {
        return (ArrayList<FormVehUserInfo>) LitePal.where(
                "vid = ? and isOwner != ?", String.valueOf(vid),
                String.valueOf(1)).find(FormVehUserInfo.class);
    }

    /**
     * Searches only the non-owner list, so the owner's own mobile yields null, as does a vid with
     * no users.
     */
    public FormVehUserInfo findByMobile(long vid, String mobile) {
        ArrayList<FormVehUserInfo> list = findNonOwners(vid);
        for (FormVehUserInfo info : list) {
            if (info != null && info.getMobile().equals(mobile)) {
                return info;
            }
        }
        return null;
    }
}
