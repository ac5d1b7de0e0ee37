/*
 * Holds the process-wide Bluetooth LE state in static fields and starts a GATT connection to a
 * device given by address. connect records the device and keeps the new client in pendingGatt; the
 * shared GattCallback later fills gatt, connected and batteryVoltage and notifies the single
 * listener.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import app.settings.ActionFunction;

public abstract class BleConnection {
    public static final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public static final GattCallback callback = new GattCallback();
    public static BluetoothDevice device;
    public static BluetoothGatt gatt;
    /**
     * Set by connect before any connection exists; the callback stores the live client in gatt
     * only once STATE_CONNECTED arrives.
     */
    public static BluetoothGatt pendingGatt;
    public static BluetoothGattCharacteristic voltageCharacteristic;
    public static BluetoothGattCharacteristic writeCharacteristic;
    public static int batteryVoltage;
    public static boolean connected = false;
    public static ActionFunction listener;

    public static void connect(String deviceAddress) {
        Log.w("BT", "connect");
        if (adapter != null) {
            try {
                // getRemoteDevice throws IllegalArgumentException for a malformed address, which
                // the catch below turns into a log line, leaving device and pendingGatt unchanged.
                BluetoothDevice remote = adapter.getRemoteDevice(deviceAddress);
                device = remote;
                // autoConnect is false, so the platform makes a single direct attempt, and every
                // event goes to the shared callback.
                pendingGatt = remote != null ? remote.connectGatt(null, false, callback) : null;
            } catch (IllegalArgumentException e) {
                Log.w("BT", "Device not found with provided address.");
            }
        } else {
            Log.w("BT", "BluetoothAdapter not initialized");
        }
    }
}
