// Stand-in for appcompat's ActionBar, with navigation's findNavController and Kotlin's qualified class name.
package support;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.github.elderex.compass.R;

import kotlin.reflect.KClass;

import navigation.NavController;

public abstract class ActionBar {

    public abstract void setTitle(CharSequence title);

    public abstract void setNavigationIcon(Drawable icon, CharSequence description);

    public void destroy() {
    }

    // The controller of the activity's navigation host, made on the first call.
    public static NavController findNavController(Activity activity) {
        View host = activity.findViewById(R.id.nav_host_fragment);
        NavController controller = (NavController) host.getTag(R.id.nav_host_fragment);
        // A missing controller is made here, unlike androidx, which throws IllegalStateException.
        if (controller == null) {
            controller = new NavController((ViewGroup) host, R.xml.mobile_navigation);
            host.setTag(R.id.nav_host_fragment, controller);
        }
        return controller;
    }

    public static String qualifiedNameOf(KClass modelClass) {
        return modelClass.getQualifiedName();
    }
}
