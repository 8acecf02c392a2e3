package com.mellavel.screencast.model;

/**
 * Feedback form sent to the app server as JSON.
 */
public class FeedbackRo {
    public String appId;
    public String channel;
    public String content;
    public int mjVersion;
    public String phone;
    public String deviceNumber;
}
