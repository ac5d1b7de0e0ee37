/*
 * Receives GATT events for the shared connection, mirrors them into BleConnection's static fields
 * and notifies BleConnection.listener after each change. A read of the voltage characteristic is
 * decoded into batteryVoltage. A connect stores the client, starts service discovery and sets
 * connected. A disconnect closes the client and clears the handles. Writes are only logged.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import app.settings.ActionFunction;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;

public final class GattCallback extends BluetoothGattCallback {
    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt,
                                     BluetoothGattCharacteristic characteristic,
                                     int status) {
        Intrinsics.checkNotNullParameter(gatt, "gatt");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        Log.w("BT", "char read " + status);
        // Only the characteristic stored in BleConnection.voltageCharacteristic is decoded; reads
        // of any other characteristic are logged and dropped.
        if (characteristic.equals(BleConnection.voltageCharacteristic)) {
            byte[] data = characteristic.getValue();
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // Reads the first four bytes as a little-endian int, so bytes 10 0E 00 00 (hex) give
            // 0x0E10 = 3600; a value shorter than four bytes throws BufferUnderflowException.
            int voltage = buffer.getInt();
            BleConnection.batteryVoltage = voltage;
            Log.w("BT", "update battery voltags " + voltage);
            ActionFunction listener = BleConnection.listener;
            if (listener != null) {
                // The listener gets the constant 4096 here rather than a connection state.
                listener.invoke(4096);
            }
        }
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt,
                                      BluetoothGattCharacteristic characteristic,
                                      int status) {
        Log.w("BT", "char write " + status);
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Connecting and disconnecting are ignored.
        switch (newState) {
            case BluetoothProfile.STATE_DISCONNECTED:
                // The client is closed and handles are cleared before the listener runs, so the
                // listener sees no gatt or device, but connected is still true during the call.
                gatt.close();
                BleConnection.gatt = null;
                BleConnection.writeCharacteristic = null;
                BleConnection.device = null;
                ActionFunction listener = BleConnection.listener;
                if (listener != null) {
                    listener.invoke(newState);
                }
                BleConnection.connected = false;
                return;
            // gatt is stored before the listener runs, but connected turns true only after the
            // listener returns.
            case BluetoothProfile.STATE_CONNECTED:
                BleConnection.gatt = gatt;
                if (gatt != null) {
                    // discoverServices only starts discovery; its result comes back later as a
                    // separate callback.
                    gatt.discoverServices();
                }
                ActionFunction l = BleConnection.listener;
                if (l != null) {
                    l.invoke(newState);
                }

                BleConnection.connected = true;
            // STATE_CONNECTED falls through to here, so both paths simply return.
            default:
                return;
        }
    }

}
