package me.everything.android.ui.overscroll.adapters;

import android.view.View;

/**
 * Stand-in for the overscroll decor library: tells a decorator whether its view is scrolled to
 * either end.
 */
public interface IOverScrollDecoratorAdapter {
    View getView();

    boolean isInAbsoluteStart();

    boolean isInAbsoluteEnd();
}
