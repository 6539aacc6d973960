package app.refresh.listener;

/**
 * Common parent type of the refresh layout's components.
 */
public interface BaseComponent {
}
