// Stand-in for androidx's ViewModelProvider: the store's model for a key, made by the factory when missing.
package support;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import viewmodel.CreationExtras;

public final class ViewModelProvider {
    private final ViewModelStore store;
    private final SavedStateViewModelFactory factory;

    public ViewModelProvider(ViewModelStore store, SavedStateViewModelFactory factory, CreationExtras extras) {
        this.store = store;
        // The extras are ignored, unlike androidx, which hands them to the factory's create.
        this.factory = factory;
    }

    public ViewModel get(KClass modelClass, String key) {
        Class javaClass = JvmClassMappingKt.getJavaClass(modelClass);
        ViewModel model = store.get(key);
        if (!javaClass.isInstance(model)) {
            model = factory.create(javaClass);
            store.put(key, model);
        }
        return model;
    }
}
