// Stand-in for androidx's MutableLiveData: a value whose observers hear each change while their view lives.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import fragment.Fragment;

public class MutableLiveData {
    private final LinkedHashMap<Observer, Fragment> observers = new LinkedHashMap<>();
    private boolean hasValue;
    private Object value;

    // Sets the value on the main thread and tells the observers whose view is alive.
    public void setValue(Object newValue) {
        // There is no main-thread check here, whereas androidx throws; observers are told even
        // when their owner is not started.
        value = newValue;
        hasValue = true;
        for (Map.Entry<Observer, Fragment> entry : new ArrayList<>(observers.entrySet())) {
            if (entry.getValue().viewDestroyed) {
                observers.remove(entry.getKey());
            } else {
                entry.getKey().onChanged(newValue);
            }
        }
    }

    // Sets the value from any thread, through the main looper.
    public void postValue(Object newValue) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(newValue));
    }

    public void observe(Fragment owner, Observer observer) {
        if (owner.viewDestroyed) {
            return;
        }
        observers.put(observer, owner);
        if (hasValue) {
            observer.onChanged(value);
        }
    }
}
