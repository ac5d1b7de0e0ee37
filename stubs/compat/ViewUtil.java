// Stand-in for androidx core's ViewCompat: its map of per-view tags.
package compat;

import java.util.WeakHashMap;

public final class ViewUtil {
    public static final WeakHashMap tags = new WeakHashMap();
}
