// Stand-in for androidx core's insets implementation: whether the platform insets are consumed.
package compat;

public final class InsetsState {
    private final android.view.WindowInsets insets;

    public InsetsState(android.view.WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
