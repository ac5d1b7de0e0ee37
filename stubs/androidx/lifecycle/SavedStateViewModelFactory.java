// Stand-in for androidx's SavedStateViewModelFactory: makes a view model with its no-argument constructor.
package androidx.lifecycle;

import android.app.Application;
import android.os.Bundle;

import fragment.Fragment;

public final class SavedStateViewModelFactory {

    /**
     * Ignores its arguments, which androidx uses for SavedStateHandle constructors.
     */
    public SavedStateViewModelFactory(Application application, Fragment owner, Bundle defaultArgs) {
    }

    public ViewModel create(Class modelClass) {
        try {
            return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
