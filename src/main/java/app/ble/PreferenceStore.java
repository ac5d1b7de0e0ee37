/*
 * Writes string preferences and notifies the ValueListener registered for that key in listeners.
 * saveString persists through apply, which is asynchronous, and only when preferences has been
 * set, but it calls the listener either way.
 */
package app.ble;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;

import functions.ValueListener;
import kotlin.jvm.internal.Intrinsics;

public abstract class PreferenceStore {
    public static SharedPreferences preferences;
    public static final LinkedHashMap listeners = new LinkedHashMap();

    public static void saveString(String key, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences prefs = preferences;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }

        // Raw map: a value under this key that is not a ValueListener makes the cast throw
        // ClassCastException.
        ValueListener listener = (ValueListener) listeners.get(key);
        if (listener != null) {
            listener.onChanged(value);
        }
    }
}
