/*
 * Handles two buttons, chosen by kind. Kind 0 disconnects and forgets the current device. Any
 * other kind keeps the connection on the address stored under "address", connecting to it when no
 * device is held. Once BleConnection.gatt exists, it requests a read of the battery
 * characteristic. The steps share the static fields of BleConnection, so their order matters:
 * dropping a mismatched device first lets the connect step run in the same click.
 */
package app.settings;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import app.ble.BleConnection;
import app.ble.PreferenceStore;

import java.util.Locale;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class GattClickListener implements View.OnClickListener {
    public final int kind;

    public GattClickListener(int kind) {
      this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
      SharedPreferences sharedPreferences;
      SharedPreferences sharedPreferences2;
      BluetoothGattCharacteristic voltageCharacteristic;
      BluetoothGatt gatt;
      switch (this.kind) {
        case 0:
          // Disconnect and forget the current device.
          BluetoothGatt bluetoothGatt = BleConnection.pendingGatt;
          if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
          }
          BleConnection.device = null;
          BleConnection.pendingGatt = null;
          BleConnection.connected = false;
          return;
        default:
          // Drop a connection to a device other than the stored one.
          BluetoothDevice bluetoothDevice = BleConnection.device;
          if (bluetoothDevice != null) {
            String deviceAddress = bluetoothDevice.getAddress();
            sharedPreferences = PreferenceStore.preferences;
            String storedAddress = null;
            // A missing preference store is treated the same as no stored address.
            String string = sharedPreferences != null ? sharedPreferences.getString("address", null) : null;
            if (string != null) {
              // Only the stored address is uppercased before the comparison, so a stored "aa:bb"
              // matches a device address "AA:BB". The device address is compared as getAddress
              // returns it.
              storedAddress = string.toUpperCase(Locale.ROOT);
              Intrinsics.checkNotNullExpressionValue(storedAddress, "toUpperCase(...)");
            }
            // With no stored address, storedAddress stays null and never equals the device address,
            // so the connection is dropped. The device and gatt are forgotten too, so the stored
            // address, if any, is connected below and no read goes to the dropped connection.
            if (!Intrinsics.areEqual(deviceAddress, storedAddress)) {
              BluetoothGatt bluetoothGatt2 = BleConnection.pendingGatt;
              if (bluetoothGatt2 != null) {
                bluetoothGatt2.disconnect();
              }
              BleConnection.device = null;
              BleConnection.gatt = null;
            }
          }
          // This is reached with no device either from the start or after the drop above. With no
          // stored address the click ends here and no read is attempted.
          if (BleConnection.device == null) {
            sharedPreferences2 = PreferenceStore.preferences;
            String string2 = sharedPreferences2 != null ? sharedPreferences2.getString("address", null) : null;
            Log.w("BT", "connecting to address " + string2);
            if (string2 != null) {
              String upperCase2 = string2.toUpperCase(Locale.ROOT);
              Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
              // Execution goes on to the read step after connect. If BleConnection.gatt is still
              // null at that point, the click ends without a read and a later click must try
              // again.
              BleConnection.connect(upperCase2);
            }
            if (string2 == null) {
              return;
            }
          }
          Log.w("BT", "gatt ".concat(String.valueOf(BleConnection.gatt)));
          gatt = BleConnection.gatt;
          if (gatt != null) {
            // Look up the battery characteristic once, then request a read.
            if (BleConnection.voltageCharacteristic == null) {
              BluetoothGattService service = gatt.getService(UUID.fromString("bae5e4dd-f2b4-4461-a84c-b7851fb8efd3"));
              BleConnection.voltageCharacteristic = service != null
                ? service.getCharacteristic(UUID.fromString("bab40271-33ea-48dc-a145-638361f54d2c"))
                : null;
            }
            Log.w("BT", "batteryCharacteristic ".concat(String.valueOf(BleConnection.voltageCharacteristic)));
            voltageCharacteristic = BleConnection.voltageCharacteristic;
            // BleConnection.gatt is read again just before use. readCharacteristic only queues the
            // request, and the value arrives later through the Bluetooth GATT callback. Its
            // boolean result is not checked.
            if (voltageCharacteristic == null || (gatt = BleConnection.gatt) == null) {
              return;
            }
            gatt.readCharacteristic(voltageCharacteristic);
            return;
          }
          return;
      }
    }
  }
