// Stand-in for androidx core's WindowInsetsCompat: wraps the platform insets; equal when they are.
package compat;

import java.util.Objects;

public final class WindowInsets {
    public final android.view.WindowInsets insets;
    public final InsetsState state;

    public WindowInsets(android.view.WindowInsets insets) {
        this.insets = insets;
        // Unlike WindowInsetsCompat, no implementation is chosen by API level here.
        this.state = new InsetsState(insets);
    }

    public int getTop() {
        return insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsets && Objects.equals(insets, ((WindowInsets) other).insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(insets);
    }
}
