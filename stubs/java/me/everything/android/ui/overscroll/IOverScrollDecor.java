package me.everything.android.ui.overscroll;

import android.view.View;

/**
 * Stand-in for the overscroll decor library: a view that can be dragged past its ends.
 */
public interface IOverScrollDecor {
    View getView();
}
