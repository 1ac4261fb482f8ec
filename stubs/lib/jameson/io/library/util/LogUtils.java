// Working replacement for the LogUtils helper: writes to android.util.Log.
package jameson.io.library.util;

import android.util.Log;

public class LogUtils {
    public static void e(String msg) {
        Log.e("LogUtils", msg);
    }
}
