// Stand-in for appcompat's context-available listener: makes the delegate and hands it its saved state.
package appcompat;

import android.os.Bundle;

public final class ActivityHook {
    private final BaseActivity activity;

    public ActivityHook(BaseActivity activity) {
        this.activity = activity;
    }

    public void onContextAvailable() {
        ActivityDelegate delegate = activity.getDelegate();
        Bundle state = activity.savedStateController.registry.consumeRestoredStateForKey("androidx:appcompat");
        if (state != null) {
            // Only the title is restored, unlike appcompat, which calls the delegate's onCreate
            // with this state.
            delegate.title = state.getCharSequence("title");
        }
    }
}
