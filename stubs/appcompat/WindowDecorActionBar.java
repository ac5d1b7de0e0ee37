// Stand-in for appcompat's WindowDecorActionBar: an action bar over the window's own bar.
package appcompat;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import support.ActionBar;

/**
 * Forwards to the platform ActionBar, unlike appcompat's, which drives a DecorToolbar.
 */
public final class WindowDecorActionBar extends ActionBar {
    private final android.app.ActionBar bar;

    public WindowDecorActionBar(Activity activity) {
        this.bar = activity.getActionBar();
    }

    @Override
    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    @Override
    public void setNavigationIcon(Drawable icon, CharSequence description) {
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setHomeAsUpIndicator(icon);
        bar.setHomeActionContentDescription(description);
    }
}
