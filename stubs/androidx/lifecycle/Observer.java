// Stand-in for androidx's Observer: told each new value of the live data it observes.
package androidx.lifecycle;

/**
 * Untyped, unlike androidx's generic Observer.
 */
public interface Observer {
    void onChanged(Object value);
}
