// Stand-in for appcompat's saved-state provider: the delegate's state, kept under "androidx:appcompat".
package appcompat;

import android.os.Bundle;

public final class SavedStateHook {
    private final BaseActivity activity;

    public SavedStateHook(BaseActivity activity) {
        this.activity = activity;
    }

    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putCharSequence("title", activity.getDelegate().title);
        return state;
    }
}
