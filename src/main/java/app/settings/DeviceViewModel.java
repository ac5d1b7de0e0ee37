/*
 * Publishes the connected flag, status text and battery voltage as LiveData. The first two are
 * seeded from BleConnection.connected. Registering an ActionFunction of kind 0 as the static
 * BleConnection.listener replaces any earlier listener, so only the newest instance gets updates.
 * Voltage stays unset until a voltage event arrives.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ble.BleConnection;

public final class DeviceViewModel extends ViewModel {
    public final MutableLiveData connected;
    public final MutableLiveData status;
    public final MutableLiveData voltage;

    public DeviceViewModel() {
      MutableLiveData statusData = new MutableLiveData();
      statusData.setValue(BleConnection.connected ? "connected" : "disconnected");
      BleConnection.listener = new ActionFunction(0, this);
      MutableLiveData voltageData = new MutableLiveData();
      MutableLiveData connectedData = new MutableLiveData();
      connectedData.setValue(BleConnection.connected);
      connected = connectedData;
      status = statusData;
      voltage = voltageData;
    }
  }
