package app.buffer;

/**
 * A holder of one current value.
 */
public interface StateHolder {
    Object getValue();

    void setValue(Object newValue);
}
