// Stand-in for a kotlinx.coroutines symbol: a marker compared by identity.
package tokens;

public final class Token {
    public final int kind;

    public Token(int kind) {
        this.kind = kind;
    }
}
