// Stand-in for androidx's MutableLiveData: a value whose observers hear each change while their view lives.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import fragment.Fragment;

public class B_2 {
    private final LinkedHashMap<C_2, Fragment> observers = new LinkedHashMap<>();
    private boolean hasValue;
    private Object value;

    // Sets the value on the main thread and tells the observers whose view is alive.
    public void f(Object newValue) {
        value = newValue;
        hasValue = true;
        for (Map.Entry<C_2, Fragment> entry : new ArrayList<>(observers.entrySet())) {
            if (entry.getValue().viewDestroyed) {
                observers.remove(entry.getKey());
            } else {
                entry.getKey().b(newValue);
            }
        }
    }

    // Sets the value from any thread, through the main looper.
    public void e(Object newValue) {
        new Handler(Looper.getMainLooper()).post(() -> f(newValue));
    }

    public void observe(Fragment owner, C_2 observer) {
        if (owner.viewDestroyed) {
            return;
        }
        observers.put(observer, owner);
        if (hasValue) {
            observer.b(value);
        }
    }
}
