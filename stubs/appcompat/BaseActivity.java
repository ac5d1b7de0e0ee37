// Stand-in for androidx's AppCompatActivity: an Activity with a saved-state registry, context-available hooks and one delegate.
package appcompat;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuInflater;

import java.util.ArrayList;

import appbar.AppBarConfig;

public class BaseActivity extends Activity {

    public static final class SavedStateController {
        public final AppBarConfig registry = new AppBarConfig();
    }

    public final SavedStateController savedStateController = new SavedStateController();
    private final ArrayList<ActivityHook> contextAvailableListeners = new ArrayList<>();
    private ActivityDelegate delegate;

    public final void addContextAvailableListener(ActivityHook listener) {
        // A listener added after onCreate is never called, unlike androidx, which calls it at once
        // when the context is already available.
        contextAvailableListeners.add(listener);
    }

    public final ActivityDelegate getDelegate() {
        if (delegate == null) {
            delegate = new ActivityDelegate(this);
        }
        return delegate;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedStateController.registry.performRestore(savedInstanceState);
        for (ActivityHook listener : contextAvailableListeners) {
            listener.onContextAvailable();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedStateController.registry.performSave(outState);
    }
}
