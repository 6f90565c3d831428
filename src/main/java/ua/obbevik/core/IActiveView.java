package ua.obbevik.core;

/**
 * Declared in Java, so that Kotlin callers may ask a view both view.isActive() and view.isActive.
 */
public interface IActiveView {
    boolean isActive();
}
