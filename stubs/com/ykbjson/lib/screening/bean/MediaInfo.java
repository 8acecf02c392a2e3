// Part of the small working replacement for the DLNA control library com.ykbjson.lib.screening
// (not served by any registry), which finds renderers and casts to them over UPnP.
package com.ykbjson.lib.screening.bean;

/** What to cast: a local path or URL, its id, name and type (1 image, 2 video, 3 audio). */
public class MediaInfo {
    private String mediaId;
    private String mediaName;
    private String uri;
    private int mediaType;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
