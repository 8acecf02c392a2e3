// Part of the replacement for com.ahzy.common: the maker's app server addresses. The setting
// app.server (a Java system property) points them at another server; runs and tests point it at
// the stand-in on this machine (see README).
package com.ahzy.common.net;

public class Url {
    public static final String server = System.getProperty("app.server", "http://203.0.113.10:8090");
    public static final String feedbackUrl = server + "/feedback/add";
}
