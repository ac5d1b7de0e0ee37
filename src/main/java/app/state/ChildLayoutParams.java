/*
 * LinearLayout params with a behavior slot, made either from XML attributes or by copying other
 * params, so CoordinatorLayout children can carry one.
 */
package app.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Layout params of a CoordinatorLayout child; behavior is null when the child has none.
 */
public final class ChildLayoutParams extends LinearLayout.LayoutParams {
    public Object behavior;

    public ChildLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
