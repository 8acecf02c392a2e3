// Part of the replacement for com.ahzy.common: the answer to a request, parsed into T, or the
// error, reported on the main thread.
package com.ahzy.common.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

public abstract class GenericsCallback<T> {
    final JsonGenericsSerializator serializator;

    public GenericsCallback(JsonGenericsSerializator serializator) {
        this.serializator = serializator;
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** T as the subclass gave it. */
    Type responseType() {
        Class<?> cls = getClass();
        while (cls.getSuperclass() != GenericsCallback.class) {
            cls = cls.getSuperclass();
        }
        return ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
