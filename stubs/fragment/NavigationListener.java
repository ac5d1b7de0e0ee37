// Stand-in for navigation-ui's item listener: navigates to the selected item's destination and closes the drawer.
package fragment;

import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import navigation.NavController;

public final class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    private final NavController controller;
    private final NavigationView navigationView;

    public NavigationListener(NavController controller, NavigationView navigationView) {
        this.controller = controller;
        this.navigationView = navigationView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        controller.navigate(item.getItemId());
        ((DrawerLayout) navigationView.getParent()).closeDrawer(navigationView);
        // Always true, unlike navigation-ui, which returns whether navigation succeeded and closes
        // the drawer only then.
        return true;
    }
}
