/*
 * Mutable holder for a named link: a display name, its URL or path, and an integer type.
 */
package com.mellavel.screencast.model;

public class CommonMDBean {
    private String tvName;
    private String tvPath;
    /**
     * The constructor does not set this, so it stays 0 until setType is called.
     */
    private int type;

    public CommonMDBean(String tvName, String tvPath) {
        this.tvName = tvName;
        this.tvPath = tvPath;
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getTvPath() {
        return tvPath;
    }

    public void setTvPath(String tvPath) {
        this.tvPath = tvPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
