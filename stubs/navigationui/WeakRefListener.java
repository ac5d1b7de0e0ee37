// Stand-in for navigation-ui's navigation view listener: checks the current destination's item while the view lives.
package navigationui;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

import navigation.NavController;

public final class WeakRefListener implements NavController.Listener {
    private final WeakReference<NavigationView> navViewRef;
    private final NavController controller;

    public WeakRefListener(WeakReference<NavigationView> navViewRef, NavController controller) {
        this.navViewRef = navViewRef;
        this.controller = controller;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavController.Destination destination) {
        NavigationView view = navViewRef.get();
        if (view == null) {
            this.controller.removeListener(this);
            return;
        }
        // Only the item with this exact id is checked, while navigation-ui also matches the
        // destination's parent graphs.
        view.setCheckedItem(destination.id);
    }
}
