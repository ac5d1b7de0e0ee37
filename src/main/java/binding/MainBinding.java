/*
 * Stores the references it is given and does no lookups or null checks. root and drawerLayout are
 * separate parameters of the same type, and nothing here ties them to one view.
 */
package binding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import toolbar.ToolbarBinding;

/**
 * Holds the views of activity_main that MainActivity reads after inflating it.
 */
public final class MainBinding {
    public final DrawerLayout root;
    public final ToolbarBinding appBar;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    public MainBinding(DrawerLayout root, ToolbarBinding appBar, DrawerLayout drawerLayout, NavigationView navView) {
        this.root = root;
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }
}
