// Stand-in for a Kotlin coroutine context key.
package base;

public interface Key {
}
