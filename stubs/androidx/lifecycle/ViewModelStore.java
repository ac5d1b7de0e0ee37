// Stand-in for androidx's ViewModelStore: one view model per key.
package androidx.lifecycle;

import java.util.HashMap;

public final class ViewModelStore {
    private final HashMap<String, T_2> models = new HashMap<>();

    public T_2 get(String key) {
        return models.get(key);
    }

    public void put(String key, T_2 model) {
        models.put(key, model);
    }
}
