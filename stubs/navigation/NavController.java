// Stand-in for androidx navigation's NavController: reads a graph from res/xml and shows each destination's fragment in its host.
package navigation;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import fragment.Fragment;

public final class NavController {

    public interface Listener {
        void onDestinationChanged(NavController controller, Destination destination);
    }

    public static final class Destination {
        public final int id;
        public final String className;
        public final CharSequence label;

        Destination(int id, String className, CharSequence label) {
            this.id = id;
            this.className = className;
            this.label = label;
        }
    }

    public final ArrayList<Listener> listeners = new ArrayList<>();
    private final SparseArray<Destination> destinations = new SparseArray<>();
    private final ViewGroup host;
    public Destination current;
    public Fragment fragment;

    public NavController(ViewGroup host, int graph) {
        this.host = host;
        Resources resources = host.getResources();
        int startDestination = 0;
        try (XmlResourceParser parser = resources.getXml(graph)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("navigation")) {
                    startDestination = parser.getAttributeResourceValue(indexOf(parser, "startDestination"), 0);
                } else {
                    int id = parser.getAttributeResourceValue(indexOf(parser, "id"), 0);
                    // Only a label resource is read, and a literal or missing label makes the
                    // constructor throw, unlike androidx, which accepts plain string labels.
                    int label = parser.getAttributeResourceValue(indexOf(parser, "label"), 0);
                    destinations.put(id, new Destination(id, parser.getAttributeValue(indexOf(parser, "name")), resources.getText(label)));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the navigation graph", e);
        }
        navigate(startDestination);
    }

    private static int indexOf(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return i;
            }
        }
        return -1;
    }

    // Replaces the shown fragment with a new one of the destination and tells every listener.
    public void navigate(int id) {
        // An unknown id gives null here, so the next line throws NullPointerException, unlike
        // androidx, which throws IllegalArgumentException.
        Destination destination = destinations.get(id);
        Fragment next;
        try {
            next = (Fragment) Class.forName(destination.className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the fragment of " + destination.className, e);
        }
        next.host = host.getContext();
        if (fragment != null) {
            fragment.clearBinding();
        }
        // The old fragment is dropped with no back stack, unlike androidx, which keeps one for
        // navigating up.
        host.removeAllViews();
        host.addView(next.createView(LayoutInflater.from(host.getContext()), host));
        fragment = next;
        current = destination;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, destination);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
        if (current != null) {
            listener.onDestinationChanged(this, current);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
