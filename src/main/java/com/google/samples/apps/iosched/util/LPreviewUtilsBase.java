/*
 * Keeps the activity handed to the package-private constructor in a protected field for subclasses
 * to use.
 */
package com.google.samples.apps.iosched.util;

import android.app.Activity;

/**
 * Created by LPreviewUtils.getInstance for the given activity.
 */
public class LPreviewUtilsBase {
    protected Activity mActivity;

    LPreviewUtilsBase(Activity activity) {
        mActivity = activity;
    }
}
