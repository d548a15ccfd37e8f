// Stand-in for media3's Util: the device SDK level.
package p1;

import android.os.Build;

public final class c0 {
    public static final int a_5 = Build.VERSION.SDK_INT;
}
