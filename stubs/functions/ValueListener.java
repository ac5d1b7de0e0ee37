// Stand-in for a Kotlin function type: told the new value of a preference.
package functions;

public interface ValueListener {
    void onChanged(Object value);
}
