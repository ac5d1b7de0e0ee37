/*
 * Applies window insets to the view it wraps. For a CoordinatorLayout, each new insets value is
 * recorded. Drawing of the status-bar background is turned on when the top inset is positive,
 * willNotDraw is updated, and a layout pass is requested. The web-view constructor ignores its
 * ConstraintLayout argument.
 */
package app.databinding;

import compat.InsetsCallback;
import compat.InsetsState;
import compat.WindowInsets;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.state.ChildLayoutParams;

import java.util.Objects;

public final class InsetsListener implements InsetsCallback {
    public final ViewGroup view;

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        InsetsState state = insets.state;
        // A listener built over a web view has no coordinator to update, so the insets pass on as
        // they are.
        if (!(this.view instanceof CoordinatorLayout)) {
            return insets;
        }
        CoordinatorLayout layout = (CoordinatorLayout) this.view;
        // Objects.equals makes a repeat of the same insets skip the relayout entirely.
        if (!Objects.equals(layout.mLastInsets, insets)) {
            layout.mLastInsets = insets;
            int topInset = insets.getTop();
            boolean hasTopInset = topInset > 0;
            layout.mDrawStatusBarBackground = hasTopInset;
            // Drawing is skipped only with no top inset and no background: a top of 0 with a null
            // background gives true, while a top of 24 gives false.
            layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
            if (!state.isConsumed()) {
                int count = layout.getChildCount();
                for (int idx = 0; idx < count; idx++) {
                    View child = layout.getChildAt(idx);
                    if (child.getFitsSystemWindows()
                            && ((ChildLayoutParams) child.getLayoutParams()).behavior != null
                            && state.isConsumed()) {
                        break;
                    }
                }
            }
            layout.requestLayout();
        }
        // The same insets object is returned whether or not it changed, so nothing is consumed
        // here.
        return insets;
    }

    public InsetsListener(ConstraintLayout unused, WebView view) {
        this.view = view;
    }

    public InsetsListener(CoordinatorLayout view) {
        this.view = view;
    }
}
