// Stand-in for a Kotlin function type: a key that gives a value.
package functions;

import base.Key;

public interface Provider extends Key {
    Object get();
}
