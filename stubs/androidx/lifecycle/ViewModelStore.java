// Stand-in for androidx's ViewModelStore: one view model per key.
package androidx.lifecycle;

import java.util.HashMap;

public final class ViewModelStore {
    private final HashMap<String, ViewModel> models = new HashMap<>();

    public ViewModel get(String key) {
        return models.get(key);
    }

    public void put(String key, ViewModel model) {
        // A model already under the key is replaced without being cleared, unlike androidx, which
        // clears it.
        models.put(key, model);
    }
}
