// Stand-in for appcompat's ToolbarActionBar: an action bar over a Toolbar, its menu filled by the activity's onCreateOptionsMenu.
package appcompat;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.widget.Toolbar;

import support.ActionBar;

public final class ToolbarActionBar extends ActionBar {
    public final Toolbar toolbar;
    public final Runnable menuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, ActivityDelegate.WindowCallback windowCallback) {
        this.toolbar = toolbar;
        toolbar.setTitle(title);
        this.menuCallback = () -> {
            Menu menu = toolbar.getMenu();
            menu.clear();
            // Only onCreateOptionsMenu runs, unlike appcompat, which also calls
            // onPrepareOptionsMenu.
            windowCallback.activity.onCreateOptionsMenu(menu);
        };
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public void setNavigationIcon(Drawable icon, CharSequence description) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(description);
    }
}
