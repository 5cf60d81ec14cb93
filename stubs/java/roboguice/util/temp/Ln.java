package roboguice.util.temp;

import android.util.Log;

/**
 * Stand-in for RoboSpice's copy of RoboGuice's Ln logger (not served by any registry).
 */
public final class Ln {

    private static final String TAG = "Ln";

    private Ln() {
    }

    public static int e(Throwable t, String message, Object... args) {
        return Log.e(TAG, args.length == 0 ? message : String.format(message, args), t);
    }
}
