// Stand-in for androidx's FragmentManager: its logging switch.
package fragment;

import android.util.Log;

public final class FragmentManager {

    public static boolean isLoggingEnabled(int level) {
        // Only Log.isLoggable decides, unlike androidx, which also honours its static DEBUG
        // switch.
        return Log.isLoggable("FragmentManager", level);
    }
}
