package app.settings;

import androidx.lifecycle.B_2;
import androidx.lifecycle.T_2;

import app.ble.BleConnection;

public final class DeviceViewModel extends T_2 {
    public final B_2 connected;
    public final B_2 status;
    public final B_2 voltage;

    public DeviceViewModel() {
      B_2 statusData = new B_2();
      // Initial values are copied from BleConnection.connected when the model is built.
      statusData.f(BleConnection.connected ? "connected" : "disconnected");
      // Replaces any listener set earlier, so only the most recently built model receives state
      // changes.
      BleConnection.listener = new ActionFunction(0, this);
      B_2 voltageData = new B_2();
      B_2 connectedData = new B_2();
      connectedData.f(BleConnection.connected);
      connected = connectedData;
      status = statusData;
      voltage = voltageData;
    }
  }
