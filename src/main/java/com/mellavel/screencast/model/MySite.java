package com.mellavel.screencast.model;

import org.litepal.crud.LitePalSupport;

/**
 * A site the user stored: its name and link. select and show only drive the manage mode of the
 * list and are not stored.
 */
public class MySite extends LitePalSupport {
    private String siteName;
    private String siteLocation;
    private transient boolean select;
    private transient boolean show;

    private MySite() {
    }

    public MySite(String siteName, String siteLocation) {
        this.siteName = siteName;
        this.siteLocation = siteLocation;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteLocation() {
        return siteLocation;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
