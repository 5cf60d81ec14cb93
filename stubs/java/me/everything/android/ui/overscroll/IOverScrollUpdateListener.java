package me.everything.android.ui.overscroll;

/**
 * Stand-in for the overscroll decor library: told of each state and offset while the view is
 * dragged past an end (a positive offset past the start, a negative one past the end).
 */
public interface IOverScrollUpdateListener {
    void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
}
