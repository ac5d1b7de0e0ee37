// Stand-in for androidx's Observer: told each new value of the live data it observes.
package androidx.lifecycle;

public interface C_2 {
    void b(Object value);
}
