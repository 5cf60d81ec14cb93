package me.everything.android.ui.overscroll;

/**
 * Stand-in for the overscroll decor library (not served by any registry): the states that a
 * decorator reports to its update listener.
 */
public interface IOverScrollState {
    int STATE_IDLE = 0;
    /** Dragged past the start (top) of the view. */
    int STATE_DRAG_START_SIDE = 1;
    /** Dragged past the end (bottom) of the view. */
    int STATE_DRAG_END_SIDE = 2;
    /** Released, going back to rest. */
    int STATE_BOUNCE_BACK = 3;
}
