// Part of the replacement for com.ahzy.common: what the base screens share (opening a screen,
// making a view binding through its own static inflate).
package com.ahzy.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class Screens {
    private Screens() {
    }

    static void toClass(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /** Inflates the binding class given as the type argument of {@code base} in owner's class. */
    @SuppressWarnings("unchecked")
    static <VB> VB inflate(Object owner, Class<?> base, LayoutInflater inflater, ViewGroup parent) {
        Class<?> cls = owner.getClass();
        while (cls.getSuperclass() != base) {
            cls = cls.getSuperclass();
        }
        Type arg = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (VB) ((Class<?>) arg)
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + arg, e);
        }
    }
}
