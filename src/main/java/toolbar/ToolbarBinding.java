/*
 * Wraps the app bar's Toolbar so a binding such as MainBinding can hold it as one field.
 */
package toolbar;

import androidx.appcompat.widget.Toolbar;

/**
 * Holds the toolbar of the app bar.
 */
public final class ToolbarBinding {
    public final Toolbar toolbar;

    public ToolbarBinding(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
