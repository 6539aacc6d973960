/*
 * Five constants: idle, the two actions in progress, and each action just finished.
 */
package app.refresh.constant;

/**
 * State of a refresh layout, as RefreshKernel.getState reports it.
 */
public enum RefreshState {
    None, Refreshing, Loading, RefreshFinish, LoadFinish
}
