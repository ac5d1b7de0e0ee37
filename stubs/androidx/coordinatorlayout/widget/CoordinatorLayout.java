// Stand-in for androidx's CoordinatorLayout: children stacked top to bottom, window insets handed to InsetsListener.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.databinding.InsetsListener;
import app.state.ChildLayoutParams;
import app.state.SavedState;

import compat.WindowInsets;

public class CoordinatorLayout extends LinearLayout {
    public WindowInsets mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        InsetsListener listener = new InsetsListener(this);
        setOnApplyWindowInsetsListener((view, insets) -> listener.onApplyWindowInsets(view, new WindowInsets(insets)).insets);
    }

    @Override
    public ChildLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ChildLayoutParams(getContext(), attrs);
    }

    @Override
    protected ChildLayoutParams generateDefaultLayoutParams() {
        return new ChildLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected ChildLayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new ChildLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof ChildLayoutParams;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Saves no behavior states, where androidx fills SavedState with each child behavior's
        // state.
        return new SavedState(super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Casts without checking and restores nothing of its own; androidx passes other states to
        // super.
        super.onRestoreInstanceState(((SavedState) state).getSuperState());
    }
}
