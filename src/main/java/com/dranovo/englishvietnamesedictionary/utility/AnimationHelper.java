/*
 * Plays AndroidViewAnimations YoYo effects on a view; the short overload plays a single 1000 ms
 * Tada after the given delay.
 */
package com.dranovo.englishvietnamesedictionary.utility;

import android.content.Context;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class AnimationHelper {

    public static void animateView(Context context, View view, Techniques technique, int duration, int repeat, int delay) {
        YoYo.with(technique).duration(duration).repeat(repeat).delay(delay).playOn(view);
    }

    public static void animateView(Context context, View view, int delay) {
        animateView(context, view, Techniques.Tada, 1000, 0, delay);
    }
}
