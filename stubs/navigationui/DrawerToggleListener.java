// Stand-in for navigation-ui's action bar listener: titles the action bar and sets its drawer or up icon on each destination.
package navigationui;

import appbar.AppBarConfig;
import appcompat.BaseActivity;

import com.github.elderex.compass.R;

import navigation.NavController;

import support.ActionBar;

public final class DrawerToggleListener implements NavController.Listener {
    private final BaseActivity activity;
    private final AppBarConfig configuration;

    public DrawerToggleListener(BaseActivity activity, AppBarConfig configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavController.Destination destination) {
        ActionBar actionBar = activity.getDelegate().actionBar;
        // The label is set as it is, unlike navigation-ui, which fills {argument} placeholders and
        // skips a null label.
        actionBar.setTitle(destination.label);
        boolean drawer = configuration.drawerLayout != null && configuration.topLevelDestinationIds.contains(destination.id);
        actionBar.setNavigationIcon(
                activity.getDrawable(drawer ? R.drawable.ic_menu : R.drawable.ic_up),
                activity.getString(drawer ? R.string.open_drawer : R.string.navigate_up));
    }
}
