/*
 * Version-check response bean with name, version, download URL and remark strings on top of the
 * BaseBean fields, and it implements Serializable.
 */
package com.zenvotec.elecvehicle.model;

import com.yx.framework.common.BaseBean;

import java.io.Serializable;

/**
 * Description: 版本更新接口Bean类
 */
public class VersionBean extends BaseBean implements Serializable {

    //版本名称
    private String name = "";
    //版本号
    private String version = "";
    //版本地址
    private String downloadUrl = "";
    //版本升级说明
    private String remark = "";

    /**
     * The fields start as "", so a getter returns "" rather than null unless a setter or the
     * parser stores null.
     */
    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getName() {
        return name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setName(String name) {
        this.name = name;
    }
}
