/*
 * Robolectric tests that build MainActivity, sometimes with a VIEW intent or changed package info,
 * and check the toolbar and drawer, navigation between fragments, the options menu, the permission
 * request cycle, and how a link's fragment becomes the stored address. Each test builds its own
 * activity through start and then inspects views, shadows and public fields of the navigation
 * classes directly.
 */
package com.github.elderex.compass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.elderex.compass.ui.settings.SettingsFragment;
import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

import navigation.NavController;
import navigationui.WeakRefListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import support.ActionBar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order here must match the order the activity requests them, since assertArrayEquals
     * compares position by position. The last entry is the one the denial test leaves ungranted.
     */
    private static final String[] PERMISSIONS = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.BLUETOOTH",
            "android.permission.BLUETOOTH_CONNECT"};

    /**
     * visible() attaches and lays out the window, and the position check against the toolbar
     * relies on that.
     */
    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
    }

    /**
     * Mode 0 is MODE_PRIVATE. getPreferences uses a file named after the activity's local class
     * name, which is why other tests write the "MainActivity" preferences directly.
     */
    private static String address(MainActivity activity) {
        return activity.getPreferences(0).getString("address", null);
    }

    @Test
    public void startsOnTheSettingsScreenUnderTheToolbar() {
        MainActivity activity = start(null);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ViewGroup host = activity.findViewById(R.id.nav_host_fragment);
        TextView status = activity.findViewById(R.id.textDevice);
        // The status text's parent is the fragment's root, so a grandparent equal to the host
        // shows the settings screen was placed inside nav_host_fragment, below the toolbar.
        assertSame(host, status.getParent().getParent());
        assertEquals("disconnected", status.getText().toString());
        assertTrue(host.getTop() >= toolbar.getBottom());
    }

    @Test
    public void toolbarShowsTheDestinationLabelAndTheDrawerIcon() {
        Toolbar toolbar = start(null).findViewById(R.id.toolbar);
        assertEquals("Settings", toolbar.getTitle().toString());
        assertEquals("Open navigation drawer", toolbar.getNavigationContentDescription().toString());
        assertTrue(toolbar.getNavigationIcon() != null);
    }

    @Test
    public void dragFromTheLeftEdgeOpensTheDrawer() {
        MainActivity activity = start(null);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navView = activity.findViewById(R.id.nav_view);
        assertFalse(drawer.isDrawerOpen(navView));
        long now = SystemClock.uptimeMillis();
        // Both events go through dispatchTouchEvent so the drawer can intercept them. The down at
        // x 2 lies within the 20 dp edge, and the move to x 150 covers 148 px, far past the touch
        // slop.
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 300, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 150, 300, 0));
        assertTrue(drawer.isDrawerOpen(navView));
        assertEquals("Settings", ((TextView) navView.getChildAt(0)).getText().toString());
    }

    @Test
    public void tappingADrawerRowNavigatesClosesTheDrawerAndChecksTheItem() {
        MainActivity activity = start(null);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navView = activity.findViewById(R.id.nav_view);
        NavController controller = ActionBar.findNavController(activity);
        SettingsFragment old = (SettingsFragment) controller.fragment;
        drawer.openDrawer(navView);
        // The first drawer row leads to settings again, so the controller swaps in a new fragment
        // even though the destination is the same; the old one's binding is dropped with its view.
        navView.getChildAt(0).performClick();
        assertNotSame(old, controller.fragment);
        assertNull(old.binding);
        assertFalse(drawer.isDrawerOpen(navView));
        assertTrue(navView.getMenu().findItem(R.id.navigation_settings).isChecked());
    }

    @Test
    public void navViewListenerRemovesItselfOnceTheViewIsGone() {
        NavController controller = ActionBar.findNavController(start(null));
        // The weak reference is empty from the start, as if the navigation view had been
        // collected. The test expects addListener to end with the listener unregistered.
        WeakRefListener listener = new WeakRefListener(new WeakReference<>(null), controller);
        controller.addListener(listener);
        assertFalse(controller.listeners.contains(listener));
    }

    @Test
    public void optionsMenuIsRebuiltFromTheMainMenuThroughTheDelegate() {
        MainActivity activity = start(null);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The stale item must vanish when the delegate rebuilds the menu, and a size of 0 also
        // means the rebuild adds no items.
        toolbar.getMenu().add("stale");
        activity.getDelegate().invalidateOptionsMenu();
        assertEquals(0, toolbar.getMenu().size());
    }

    @Test
    public void themeWithAWindowActionBarIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        ActivityInfo info = packageManager.getActivityInfo(new ComponentName(app, MainActivity.class), 0);
        // Changing the theme in the package manager before start gives the activity a window
        // action bar, so setting the toolbar as the action bar has to fail.
        info.theme = android.R.style.Theme_Material_Light;
        shadowOf(packageManager).addOrUpdateActivity(info);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> start(null));
        assertTrue(e.getMessage().contains("already has an action bar"));
    }

    @Test
    public void asksForTheMissingPermissionsOnStart() {
        ShadowActivity.PermissionsRequest request = shadowOf(start(null)).getLastRequestedPermission();
        // With none granted at start, all four are requested under request code 2069.
        assertEquals(2069, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
    }

    @Test
    public void asksForNothingWhenAllAreGranted() {
        // These are granted on the application before start, so the activity finds every
        // permission held and asks for none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        assertNull(shadowOf(start(null)).getLastRequestedPermission());
    }

    @Test
    public void deniedPermissionsAreToastedAndAskedAgain() {
        MainActivity activity = start(null);
        // Granting the first three before the result arrives leaves BLUETOOTH_CONNECT as the only
        // one missing, so the repeated request lists just that one. A result of -1 is
        // PERMISSION_DENIED and 0 is PERMISSION_GRANTED.
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS[0], PERMISSIONS[1], PERMISSIONS[2]);
        activity.onRequestPermissionsResult(2069, PERMISSIONS, new int[]{0, 0, 0, -1});
        assertEquals("Permissions denied: [android.permission.BLUETOOTH_CONNECT]", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{PERMISSIONS[3]}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void grantedResultsAndOtherRequestCodesAreIgnored() {
        MainActivity activity = start(null);
        // Neither an all-granted result nor a result under a request code other than 2069 may show
        // a toast.
        activity.onRequestPermissionsResult(2069, PERMISSIONS, new int[]{0, 0, 0, 0});
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{-1, -1, -1, -1});
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void viewIntentStoresTheFragmentAsTheAddressShownOnSettings() {
        // The address travels as the URI fragment after #. The resolveActivity check shows the
        // manifest routes such a link to MainActivity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://assist.riichimahjong.org/#AA:BB:CC:DD:EE:FF"));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        MainActivity activity = start(intent);
        assertEquals("AA:BB:CC:DD:EE:FF", address(activity));
        // The settings field already shows the address, so it is stored before the settings screen
        // reads it.
        assertEquals("AA:BB:CC:DD:EE:FF", ((TextView) activity.findViewById(R.id.editTextPlainMAC)).getText().toString());
    }

    @Test
    public void viewIntentWithoutAFragmentLeavesTheAddressAlone() {
        // Written with commit, which is synchronous, into the same file getPreferences reads, and
        // before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0)
                .edit().putString("address", "11:22:33:44:55:66").commit();
        MainActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://assist.riichimahjong.org/")));
        assertEquals("11:22:33:44:55:66", address(activity));
    }
}
