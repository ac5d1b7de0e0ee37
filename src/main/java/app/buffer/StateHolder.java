package app.buffer;

/**
 * A holder of one current value; StateRef is the one kind.
 */
public interface StateHolder {
}
