package com.dallaza.chuntian.utils.binding;

import android.app.Activity;

import java.lang.reflect.Field;

/**
 * Sets each @Bind field of an activity to the view of its id, after setContentView.
 */
public class ViewBinder {

    public static void bind(Activity activity) {
        for (Field field : activity.getClass().getDeclaredFields()) {
            Bind bind = field.getAnnotation(Bind.class);
            if (bind == null) {
                continue;
            }
            field.setAccessible(true);
            try {
                field.set(activity, activity.findViewById(bind.value()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
