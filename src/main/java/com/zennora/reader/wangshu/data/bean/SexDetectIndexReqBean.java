/*
 * Holds a device model string and an ArrayList of package names, implements Serializable, and
 * exposes both through snake_case getters and setters.
 */
package com.zennora.reader.wangshu.data.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SexDetectIndexReqBean implements Serializable {

    private String mobile_model;
    private ArrayList<String> pkg_list;

    public String getMobile_model() {
        return mobile_model;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<String> getPkg_list() {
        return pkg_list;
    }

    public void setMobile_model(String mobile_model) {
        this.mobile_model = mobile_model;
    }

    public void setPkg_list(ArrayList<String> pkg_list) {
        this.pkg_list = pkg_list;
    }
}
