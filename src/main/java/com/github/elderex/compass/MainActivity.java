/*
 * Builds the main screen. On creation it requests any missing location and Bluetooth permissions,
 * points PreferenceStore at this activity's private preferences, and saves a device address taken
 * from a VIEW intent's URI fragment. It then inflates a drawer layout, checks that the app bar,
 * toolbar and navigation view exist, and installs the toolbar as the support action bar. It also
 * wires the NavController to the drawer and navigation view through an AppBarConfig whose
 * top-level destinations are settings and device. A permission result with this activity's request
 * code that holds any denial shows a toast and starts a new request.
 */
package com.github.elderex.compass;

import binding.MainBinding;

import support.ActionBar;

import fragment.NavigationListener;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import navigation.NavController;

import appcompat.ActivityDelegate;
import appcompat.ToolbarActionBar;
import appcompat.WindowDecorActionBar;
import appcompat.SavedStateHook;
import appcompat.ActivityHook;
import appcompat.BaseActivity;

import appbar.AppBarConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;

import navigationui.DrawerToggleListener;
import navigationui.WeakRefListener;
import navigationui.ViewUtils;

import toolbar.ToolbarBinding;

import app.keys.ValueKey;

import app.ble.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import notification.PermissionChecker;

public final class MainActivity extends BaseActivity {

    /**
     * Assigned once the views are bound in onCreate and handed to the DrawerToggleListener; it is
     * null before that.
     */
    public AppBarConfig appBarConfig;
    public MainBinding binding;
    /**
     * Tags this activity's permission requests, so onRequestPermissionsResult acts only on results
     * carrying 2069.
     */
    public final int permissionRequestCode;

    public MainActivity() {
        ((AppBarConfig) savedStateController.registry).registerSavedStateProvider(
                "androidx:appcompat",
                new SavedStateHook(this)
        );
        addContextAvailableListener(new ActivityHook(this));
        permissionRequestCode = 2069;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called on every creation, but the system request is made only when at least one
        // permission is still missing.
        requestMissingPermissions();
        // Must be set before the settings screen reads the address or url keys, which it does
        // through PreferenceStore.preferences.
        PreferenceStore.preferences = getPreferences(MODE_PRIVATE);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        String action = intent.getAction();
        Uri data = intent.getData();
        // A VIEW intent carries the device address in its URI fragment.
        if (Intrinsics.areEqual(action, Intent.ACTION_VIEW) && data != null) {
            String fragment = data.getFragment();
            if (fragment != null) {
                Log.d("SCAN", "action " + action + " data " + fragment);
                // Whatever follows '#' in the URI overwrites any stored address.
                PreferenceStore.saveString("address", fragment);
            }
        }

        View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // i holds the id of the view required next, so the error at the end names the lookup that
        // failed: app_bar_main, or nav_view once the toolbar was found.
        int i = R.id.app_bar_main;
        View appBarView = ViewUtils.findChildViewById(inflate, R.id.app_bar_main);
        if (appBarView != null) {
            Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(appBarView, R.id.toolbar);
            // A missing toolbar is reported here with its own id rather than through i.
            if (toolbar == null) {
                String resourceName = appBarView.getResources().getResourceName(R.id.toolbar);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) appBarView;
            ToolbarBinding appBarBinding = new ToolbarBinding(toolbar);

            // The inflated root is itself the drawer, so it is passed to MainBinding both as the
            // root and as the drawer layout.
            DrawerLayout drawerLayout = (DrawerLayout) inflate;
            NavigationView navigationView = (NavigationView) ViewUtils.findChildViewById(inflate, R.id.nav_view);
            if (navigationView != null) {
                this.binding = new MainBinding(drawerLayout, appBarBinding, drawerLayout, navigationView);
                setContentView(drawerLayout);
                Toolbar actionBarToolbar = binding.appBar.toolbar;
                // Installs the toolbar as the support action bar.
                ActivityDelegate activityDelegate = (ActivityDelegate) getDelegate();
                // When the host is not an Activity this whole step is skipped and the delegate
                // keeps its current action bar.
                if (activityDelegate.host instanceof Activity) {
                    activityDelegate.initWindowDecorActionBar();
                    ActionBar actionBar = activityDelegate.actionBar;
                    // A window-decor action bar cannot be swapped for a toolbar, so the theme must
                    // turn it off.
                    if (actionBar instanceof WindowDecorActionBar) {
                        throw new IllegalStateException(
                                "This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                    }
                    // The cached menu inflater and the old action bar are dropped so that later
                    // menu inflation goes through the new toolbar bar.
                    activityDelegate.menuInflater = null;
                    if (actionBar != null) {
                        actionBar.destroy();
                    }
                    activityDelegate.actionBar = null;
                    Object obj = activityDelegate.host;
                    CharSequence title = obj instanceof Activity ? ((Activity) obj).getTitle() : activityDelegate.title;
                    ToolbarActionBar toolbarActionBar = new ToolbarActionBar(actionBarToolbar, title, activityDelegate.windowCallback);
                    activityDelegate.actionBar = toolbarActionBar;
                    // Routes window menu callbacks to the toolbar bar before invalidateOptionsMenu
                    // rebuilds the menu through onCreateOptionsMenu.
                    activityDelegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                    actionBarToolbar.setBackInvokedCallbackEnabled(true);
                    activityDelegate.invalidateOptionsMenu();
                }
                DrawerLayout drawerLayout2 = binding.drawerLayout;
                NavigationView navigationView2 = binding.navView;
                NavController navController = ActionBar.findNavController(this);
                // The two ids are copied into a LinkedHashSet sized by mapCapacity(2), then into a
                // HashSet, so AppBarConfig gets a plain set in which duplicates would collapse.
                Integer[] topLevelDestinationIds = {R.id.navigation_settings, R.id.navigation_device};
                int capacity = MapsKt.mapCapacity(2);
                Collection set = new LinkedHashSet(capacity);
                for (int i2 = 0; i2 < 2; i2++) {
                    set.add(topLevelDestinationIds[i2]);
                }

                HashSet<Integer> topLevelDestinationIds2 = new HashSet();
                topLevelDestinationIds2.addAll(set);
                ValueKey navigateUpFallback = new ValueKey();
                appBarConfig = new AppBarConfig(topLevelDestinationIds2, drawerLayout2, navigateUpFallback);

                // Added only after appBarConfig is assigned, because the listener is built with
                // that config.
                navController.addListener(new DrawerToggleListener(this, appBarConfig));

                navigationView2.setNavigationItemSelectedListener(
                        new NavigationListener(
                                navController,
                                navigationView2
                        )
                );
                // The listener reaches the navigation view only through this WeakReference, so the
                // controller's listener list does not by itself keep the view reachable.
                WeakReference navViewWeakRef = new WeakReference(navigationView2);
                navController.addListener(
                        new WeakRefListener(navViewWeakRef, navController)
                );
                return;
            }
            i = R.id.nav_view;
        }
        // Reached only when app_bar_main or nav_view is missing; i holds that id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Returning true lets the inflated main menu be shown.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are handled by super only.
        if (requestCode == permissionRequestCode) {
            ArrayList permissionsDenied = new ArrayList();
            // The two arrays are read in parallel: for {FINE_LOCATION, BLUETOOTH} with {GRANTED,
            // DENIED}, only BLUETOOTH is listed as denied.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionsDenied.add(permissions[i]);
                }
            }
            if (!permissionsDenied.isEmpty()) {
                Toast.makeText(this, "Permissions denied: " + permissionsDenied, Toast.LENGTH_LONG).show();
                // Each denial leads straight to a new request for whatever is still missing.
                requestMissingPermissions();
            }
        }
    }

    public final void requestMissingPermissions() {
        // BLUETOOTH_CONNECT is added only on API 31 and later, where it exists.
        ArrayList permissions = CollectionsKt.arrayListOf(new String[]{
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.BLUETOOTH"});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }
        ArrayList missingPermissions = new ArrayList();

        for (Object element : permissions) {
            String permission = (String) element;
            if (permission == null) {
                throw new NullPointerException("permission must be non-null");
            }
            // Checked against this process's pid and uid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                int checkSelfPermission = checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
                continue;
            }
            // Before API 33 the notification permission is granted when notifications are enabled.
            PermissionChecker permissionChecker = new PermissionChecker(this);
            boolean areNotificationsEnabled = permissionChecker.notificationManager.areNotificationsEnabled();
            if (!areNotificationsEnabled) {
                missingPermissions.add(permission);
            }

        }

        if (!missingPermissions.isEmpty()) {
            Object[] array = missingPermissions.toArray(new String[0]);
            HashSet leftOutIndices;
            String[] permissions2 = (String[]) array;

            leftOutIndices = new HashSet();

            for (int i3 = 0; i3 < permissions2.length; i3++) {
                // A single null or empty name fails the whole request with
                // IllegalArgumentException.
                if (TextUtils.isEmpty(permissions2[i3])) {
                    StringBuilder sb = new StringBuilder(
                            "Permission request for permissions ");
                    sb.append(Arrays.toString(permissions2));
                    throw new IllegalArgumentException(
                            sb.append(" must not contain null or empty values")
                                    .toString());
                }

                // Below API 33, POST_NOTIFICATIONS is left out because it cannot be requested
                // there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(permissions2[i3], "android.permission.POST_NOTIFICATIONS")) {
                    leftOutIndices.add(Integer.valueOf(i3));
                }
            }

            int leftOutCount = leftOutIndices.size();
            // For example, three names with one left out give a two-slot array, which the loop
            // below fills in the original order.
            String[] requestPermissions = leftOutCount > 0 ? new String[permissions2.length - leftOutCount] : permissions2;

            if (leftOutCount > 0) {
                // If every name was left out there is nothing to request.
                if (leftOutCount == permissions2.length) {
                    return;
                }

                int requestIndex = 0;
                for (int index = 0; index < permissions2.length; index++) {
                    if (!leftOutIndices.contains(Integer.valueOf(index))) {
                        requestPermissions[requestIndex] = permissions2[index];
                        requestIndex++;
                    }
                }
            }
            requestPermissions(permissions2, permissionRequestCode);
        }
    }
}
