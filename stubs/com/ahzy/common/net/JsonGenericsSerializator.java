// Part of the replacement for com.ahzy.common: turns a JSON body into the requested type (Gson).
package com.ahzy.common.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonGenericsSerializator {
    private final Gson gson = new Gson();

    public <T> T transform(String response, Type type) {
        return gson.fromJson(response, type);
    }
}
