// Stand-in for a Kotlin coroutine context element: has a key.
package internal;

import base.Key;

public interface KeyProvider {
    Key getKey();
}
