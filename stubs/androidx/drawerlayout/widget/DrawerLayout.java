// Stand-in for androidx's DrawerLayout: a content child and a start drawer, hidden until opened or dragged in from the left edge.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private final float edgeSize;
    private final int touchSlop;
    private View drawer;
    private boolean edgeDrag;
    private float downX;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        edgeSize = 20 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only a child whose gravity is exactly START becomes the drawer, while androidx also
        // takes end, left and right.
        if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.START) {
            drawer = child;
            child.setVisibility(GONE);
        }
    }

    public void openDrawer(View drawerView) {
        // Shows the drawer at once, with no slide, scrim or drawer listeners, unlike androidx.
        drawerView.setVisibility(VISIBLE);
        drawerView.bringToFront();
    }

    public void closeDrawer(View drawerView) {
        drawerView.setVisibility(GONE);
    }

    public boolean isDrawerOpen(View drawerView) {
        return drawerView.getVisibility() == VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragFromEdge(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragFromEdge(event);
        return true;
    }

    // A drag that starts at the left edge and moves right past the touch slop opens the drawer.
    private boolean dragFromEdge(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            edgeDrag = drawer != null && event.getX() < edgeSize;
            downX = event.getX();
        } else if (edgeDrag && event.getX() - downX > touchSlop) {
            edgeDrag = false;
            openDrawer(drawer);
            return true;
        }
        return false;
    }
}
