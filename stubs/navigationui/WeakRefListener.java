// Stand-in for navigation-ui's navigation view listener: checks the current destination's item while the view lives.
package navigationui;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

import navigation.OnBackDispatcher;

public final class WeakRefListener implements OnBackDispatcher.Listener {
    private final WeakReference<NavigationView> navViewRef;
    private final OnBackDispatcher controller;

    public WeakRefListener(WeakReference<NavigationView> navViewRef, OnBackDispatcher controller) {
        this.navViewRef = navViewRef;
        this.controller = controller;
    }

    @Override
    public void onDestinationChanged(OnBackDispatcher controller, OnBackDispatcher.Destination destination) {
        NavigationView view = navViewRef.get();
        if (view == null) {
            this.controller.removeListener(this);
            return;
        }
        view.setCheckedItem(destination.id);
    }
}
