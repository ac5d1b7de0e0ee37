// Stand-in for viewbinding's ViewBindings: finds a view among a root's children, not the root itself.
package navigationui;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
