// Stand-in for androidx's SavedStateRegistry and navigation-ui's AppBarConfiguration, which the app joins in one type.
package appbar;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import appcompat.SavedStateHook;

public final class AppBarConfig {
    private static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    public final Set<Integer> topLevelDestinationIds;
    public final DrawerLayout drawerLayout;
    public final Object fallbackOnNavigateUpListener;
    private final LinkedHashMap<String, SavedStateHook> providers = new LinkedHashMap<>();
    private Bundle restoredState;

    public AppBarConfig() {
        this(new HashSet<>(), null, null);
    }

    public AppBarConfig(Set<Integer> topLevelDestinationIds, DrawerLayout drawerLayout, Object fallbackOnNavigateUpListener) {
        this.topLevelDestinationIds = topLevelDestinationIds;
        this.drawerLayout = drawerLayout;
        this.fallbackOnNavigateUpListener = fallbackOnNavigateUpListener;
    }

    public void registerSavedStateProvider(String key, SavedStateHook provider) {
        // A second provider for the same key replaces the first, unlike androidx, which throws.
        providers.put(key, provider);
    }

    public Bundle consumeRestoredStateForKey(String key) {
        // Before any restore this gives null, unlike androidx, which throws IllegalStateException.
        Bundle state = restoredState != null ? restoredState.getBundle(key) : null;
        if (state != null) {
            restoredState.remove(key);
        }
        return state;
    }

    public void performRestore(Bundle savedInstanceState) {
        restoredState = savedInstanceState != null ? savedInstanceState.getBundle(KEY) : null;
    }

    public void performSave(Bundle outState) {
        Bundle state = new Bundle();
        for (Map.Entry<String, SavedStateHook> entry : providers.entrySet()) {
            state.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        outState.putBundle(KEY, state);
    }
}
