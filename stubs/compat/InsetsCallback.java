// Stand-in for androidx core's OnApplyWindowInsetsListener: takes and returns wrapped insets.
package compat;

import android.view.View;

public interface InsetsCallback {
    WindowInsets onApplyWindowInsets(View v, WindowInsets insets);
}
