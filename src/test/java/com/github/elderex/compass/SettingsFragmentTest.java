/*
 * Robolectric tests of the settings screen's Bluetooth flow: button_1 connects to the stored
 * address or, once connected, reads the battery voltage; button_2 disconnects; the chosen radio is
 * stored as url; and connection updates reach only a live view. BleConnection keeps its state in
 * static fields, so each test starts from cleared ones.
 */
package com.github.elderex.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import app.ble.BleConnection;

import com.github.elderex.compass.ui.settings.SettingsFragment;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import support.ActionBar;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private MainActivity activity;

    /**
     * Runs before each test, since these static fields would otherwise carry a device or client
     * over from the previous one.
     */
    @Before
    public void forgetTheDevice() {
        BleConnection.device = null;
        BleConnection.gatt = null;
        BleConnection.pendingGatt = null;
        BleConnection.voltageCharacteristic = null;
        BleConnection.connected = false;
    }

    /**
     * The preference is committed before the activity is built so the settings screen reads it
     * when it is created. A null key leaves the preferences empty.
     */
    private void start(String key, String value) {
        if (key != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit().putString(key, value).commit();
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted to the main looper, such as callbacks and value
        // updates, before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Presses button_1 and lets the device answer with the battery service.
    private void connect() {
        start("address", "aa:bb:cc:dd:ee:ff");
        click(R.id.button_1);
        // These UUIDs must match the service and characteristic the connection code looks up.
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("bae5e4dd-f2b4-4461-a84c-b7851fb8efd3"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic voltage = new BluetoothGattCharacteristic(
                UUID.fromString("bab40271-33ea-48dc-a145-638361f54d2c"),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        // This is the raw value read back from the characteristic, and the voltage test expects it
        // shown as "3.6 V".
        voltage.setValue(new byte[]{0x10, 0x0E, 0, 0});
        service.addCharacteristic(voltage);
        shadowOf(BleConnection.pendingGatt).addDiscoverableService(service);
        // Reports the connection for the upper-case address, and the idle after it lets discovery
        // and the connected state reach the screen.
        shadowOf(BleConnection.pendingGatt).notifyConnection("AA:BB:CC:DD:EE:FF");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheStoredAddress() {
        start("address", "aa:bb:cc:dd:ee:ff");
        assertEquals("aa:bb:cc:dd:ee:ff", text(R.id.editTextPlainMAC));
    }

    @Test
    public void firstButtonConnectsToTheStoredAddress() {
        connect();
        // The stored address was lower case, but the device carries it in upper case.
        assertEquals("AA:BB:CC:DD:EE:FF", BleConnection.device.getAddress());
        assertEquals("connected", text(R.id.textDevice));
        assertTrue(activity.findViewById(R.id.button_2).isEnabled());
    }

    @Test
    public void secondPressReadsTheBatteryVoltage() {
        connect();
        // A press while connected reads the voltage instead of connecting again.
        click(R.id.button_1);
        assertEquals("3.6 V", text(R.id.textView7));
    }

    @Test
    public void secondButtonDisconnectsAndClosesTheClient() {
        connect();
        // Taken before the click so the closed check can reach the client whatever the disconnect
        // does to BleConnection.gatt.
        BluetoothGatt gatt = BleConnection.gatt;
        click(R.id.button_2);
        assertEquals("disconnected", text(R.id.textDevice));
        assertFalse(activity.findViewById(R.id.button_2).isEnabled());
        assertTrue(shadowOf(gatt).isClosed());
    }

    @Test
    public void firstButtonMovesToANewlyStoredAddress() {
        start("address", "aa:bb:cc:dd:ee:ff");
        click(R.id.button_1);
        // Changing the stored address between presses makes the next press connect to the new
        // device.
        activity.getPreferences(0).edit().putString("address", "11:22:33:44:55:66").commit();
        click(R.id.button_1);
        assertEquals("11:22:33:44:55:66", BleConnection.device.getAddress());
    }

    @Test
    public void withoutAStoredAddressTheFirstButtonDoesNothing() {
        start(null, null);
        assertEquals("", text(R.id.editTextPlainMAC));
        click(R.id.button_1);
        // With no address, no client is created.
        assertNull(BleConnection.pendingGatt);
    }

    @Test
    public void aMalformedAddressIsLoggedAndNothingConnects() {
        start("address", "not-an-address");
        click(R.id.button_1);
        assertNull(BleConnection.pendingGatt);
        // A malformed address is logged under the BT tag instead of thrown, and the activity keeps
        // running.
        assertTrue(ShadowLog.getLogsForTag("BT").stream()
                .anyMatch(log -> log.msg.equals("Device not found with provided address.")));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void checkedRadioIsStoredAndCheckedInANewView() {
        start(null, null);
        click(R.id.second_radio);
        assertEquals("https://assist.riichimahjong.org",
                activity.getPreferences(0).getString("url", null));
        // Navigating to settings again builds a new view whose radios are checked from the stored
        // url.
        ActionBar.findNavController(activity).navigate(R.id.navigation_settings);
        assertTrue(((RadioButton) activity.findViewById(R.id.second_radio)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.first_radio)).isChecked());
    }

    @Test
    public void stateChangesDoNotReachAViewThatIsGone() {
        start(null, null);
        SettingsFragment fragment = (SettingsFragment) ActionBar.findNavController(activity).fragment;
        // Clearing the binding first means a state reported through the listener afterwards must
        // leave the status text as it was.
        fragment.clearBinding();
        BleConnection.listener.invoke(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("disconnected", text(R.id.textDevice));
    }
}
