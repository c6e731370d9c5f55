/*
 * Has no instances; getInstance returns a new LPreviewUtilsBase built from the given activity on
 * every call.
 */
package com.google.samples.apps.iosched.util;

import android.app.Activity;

public class LPreviewUtils {

    private LPreviewUtils() {
    }

    public static LPreviewUtilsBase getInstance(Activity activity) {
        return new LPreviewUtilsBase(activity);
    }

}
