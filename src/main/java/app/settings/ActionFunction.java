/*
 * Acts as one of several one-argument callbacks, chosen by kind, with target holding the object
 * that kind works on. Kind 0 takes a connection state code and updates the LiveData of a
 * DeviceViewModel. Kind 1 turns an element into text. Kind 2 checks its entry is not null and
 * wraps it with the target. Any other kind passes the integer to the target's b.
 */
package app.settings;

import android.bluetooth.BluetoothProfile;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.ble.BleConnection;

import h0.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ActionFunction(int kind, Object obj) {
      this.kind = kind;
      this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
      StringBuilder sb;
      int state;
      StringBuilder sb2;
      MutableLiveData connected;
      Boolean bool;
      switch (this.kind) {
        case 0:
          // 0 = disconnected, 2 = connected, 4096 = battery voltage was read
          state = (Integer) obj;
          Log.d("STATE", String.valueOf(state));
          // BluetoothProfile.STATE_CONNECTED is 2, so this branch and the disconnected one fall
          // through to the shared post of the connected flag below.
          if (state == BluetoothProfile.STATE_CONNECTED) {
            ((DeviceViewModel) this.target).status.postValue("connected");
            connected = ((DeviceViewModel) this.target).connected;
            bool = Boolean.TRUE;
          } else if (state == 4096) {
            MutableLiveData voltage = ((DeviceViewModel) this.target).voltage;
            sb2 = new StringBuilder();
            sb2.append(BleConnection.batteryVoltage / 1000.0d);
            sb2.append(" V");
            voltage.postValue(sb2.toString());
            return Unit.INSTANCE;
          } else if (state != BluetoothProfile.STATE_DISCONNECTED) {
            return Unit.INSTANCE;
          } else {
            ((DeviceViewModel) this.target).status.postValue("disconnected");
            connected = ((DeviceViewModel) this.target).connected;
            bool = Boolean.FALSE;
          }
          // postValue rather than setValue, so this callback may run off the main thread.
          connected.postValue(bool);
          return Unit.INSTANCE;
        case 1:
          // An element that is the target itself is printed as a fixed marker instead of through
          // its own toString.
          if (obj == ((d1.a_2) this.target)) {
            return "(this Collection)";
          }
          sb = new StringBuilder();
          sb.append(obj);
          return sb.toString();
        case 2:
          f0.i_2 entry = (f0.i_2) obj;
          Intrinsics.checkNotNullParameter(entry, "entry");
          return new h0.f_2((i_2) this.target, entry);
        default:
          return ((v1.c_2) this.target).b((Integer) obj);
      }
    }
  }
