// Stand-in for TastyToast (not served): a plain Toast with the message; the type is not drawn.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;
    public static final int SUCCESS = 1;
    public static final int INFO = 4;

    public static Toast makeText(Context context, String msg, int length, int type) {
        return Toast.makeText(context, msg, length == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}
