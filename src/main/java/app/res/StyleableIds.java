/*
 * Holds two constant int arrays of resource ids, SPAN_ATTRS and VIEW_ATTRS.
 */
package app.res;

public abstract class StyleableIds {
    public static final int[] SPAN_ATTRS = {2130903742, 2130904198};

    public static final int[] VIEW_ATTRS = {16842931, 2130903758, 2130903759, 2130903760, 2130903809, 2130903819, 2130903820};
}
