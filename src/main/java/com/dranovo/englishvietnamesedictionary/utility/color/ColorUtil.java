/*
 * Applies color resources as tints: one helper tints a view's background with a color state list,
 * and the other puts a color filter on an image view, choosing between replacing and blending its
 * colors.
 */
package com.dranovo.englishvietnamesedictionary.utility.color;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

public class ColorUtil {
    private static final String TAG = "DUDU_" + ColorUtil.class.getSimpleName();

    public static void setBackgroundTint(View v, int color) {
        v.setBackgroundTintList(ContextCompat.getColorStateList(v.getContext(), color));
    }

    public static void setImageViewTint(ImageView iv, int color, boolean is_src_in) {
        if (iv != null) {
            try {
                if (is_src_in) {
                    // SRC_IN replaces the image's colors with the given one while keeping its
                    // transparency; the MULTIPLY branch blends the color with the existing pixels
                    // instead.
                    iv.setColorFilter(ContextCompat.getColor(iv.getContext(), color), PorterDuff.Mode.SRC_IN);
                } else {
                    iv.setColorFilter(ContextCompat.getColor(iv.getContext(), color), PorterDuff.Mode.MULTIPLY);
                }
            } catch (Exception e) {
                // Errors such as an unknown color resource id are logged and leave the image
                // unchanged.
                Log.d(TAG, "setImageViewTint: " + e.getMessage());
            }
        }
    }
}
