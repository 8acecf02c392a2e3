package com.mellavel.screencast.model;

import org.litepal.crud.LitePalSupport;

/**
 * One medium on the phone, and once cast, a history record. type is "Video", "Audio" or "Photo";
 * path is the file's path, url the picture's address (photos only); date is when it was cast.
 */
public class VideoBean extends LitePalSupport {
    private int mediaId;
    private String title;
    private String artist;
    private String displayName;
    private String path;
    private String album;
    private String date;
    private String type;
    private long size;
    private Long duration;
    private String url;

    private VideoBean() {
    }

    public VideoBean(int mediaId, String title, String artist, String displayName, String path, String album,
                     String date, String type, long size, Long duration, String url) {
        this.mediaId = mediaId;
        this.title = title;
        this.artist = artist;
        this.displayName = displayName;
        this.path = path;
        this.album = album;
        this.date = date;
        this.type = type;
        this.size = size;
        this.duration = duration;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPath() {
        return path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }
}
