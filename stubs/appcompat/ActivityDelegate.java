// Stand-in for appcompat's AppCompatDelegate: the activity's action bar, menu inflater, title and window callback.
package appcompat;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

import support.ActionBar;

public final class ActivityDelegate {

    public static final class WindowCallback {
        public final Activity activity;
        // Rebuilds the action bar's menu; set once a toolbar action bar is installed.
        public Runnable actionBarCallback;

        WindowCallback(Activity activity) {
            this.activity = activity;
        }
    }

    public final Object host;
    public ActionBar actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final WindowCallback windowCallback;

    public ActivityDelegate(Activity host) {
        this.host = host;
        this.windowCallback = new WindowCallback(host);
    }

    public void initWindowDecorActionBar() {
        Activity activity = (Activity) host;
        if (actionBar == null && activity.getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            actionBar = new WindowDecorActionBar(activity);
        }
    }

    public MenuInflater getMenuInflater() {
        if (menuInflater == null) {
            menuInflater = new MenuInflater((Activity) host);
        }
        return menuInflater;
    }

    public void invalidateOptionsMenu() {
        if (windowCallback.actionBarCallback != null) {
            // Without a toolbar callback nothing is rebuilt, unlike appcompat, which then
            // invalidates the window's panel menu.
            windowCallback.actionBarCallback.run();
        }
    }
}
