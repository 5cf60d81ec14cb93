package me.everything.android.ui.overscroll;

import android.view.MotionEvent;
import android.view.View;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

/**
 * Stand-in for the overscroll decor library: lets a vertical view be dragged past either end.
 * While dragged past the start or the end, the view moves by a third of the drag, and the update
 * listener gets STATE_DRAG_START_SIDE or STATE_DRAG_END_SIDE with that offset. On release it gets
 * STATE_BOUNCE_BACK with the last offset, the view goes back to rest, and then STATE_IDLE with 0.
 */
public class VerticalOverScrollBounceEffectDecorator implements IOverScrollDecor, View.OnTouchListener {

    private static final float DRAG_RATIO = 3f;

    private final IOverScrollDecoratorAdapter mAdapter;
    private IOverScrollUpdateListener mUpdateListener;
    private boolean mTracking;
    private float mDragStartY;
    private float mOffset;
    private int mState = IOverScrollState.STATE_IDLE;

    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter) {
        mAdapter = adapter;
        adapter.getView().setOnTouchListener(this);
    }

    @Override
    public View getView() {
        return mAdapter.getView();
    }

    public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
        mUpdateListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                // a child took the down event: the drag starts at the first move seen here
                if (!mTracking) {
                    startTracking(event);
                    return false;
                }
                float offset = (event.getY() - mDragStartY) / DRAG_RATIO;
                if (offset > 0 && mAdapter.isInAbsoluteStart()) {
                    drag(IOverScrollState.STATE_DRAG_START_SIDE, offset);
                    return true;
                } else if (offset < 0 && mAdapter.isInAbsoluteEnd()) {
                    drag(IOverScrollState.STATE_DRAG_END_SIDE, offset);
                    return true;
                }
                if (mState != IOverScrollState.STATE_IDLE) {
                    drag(IOverScrollState.STATE_IDLE, 0);
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                if (mState == IOverScrollState.STATE_IDLE) {
                    return false;
                }
                report(IOverScrollState.STATE_BOUNCE_BACK, mOffset);
                drag(IOverScrollState.STATE_IDLE, 0);
                return true;
            default:
                return false;
        }
    }

    private void startTracking(MotionEvent event) {
        mDragStartY = event.getY();
        mTracking = true;
    }

    private void drag(int state, float offset) {
        getView().setTranslationY(offset);
        report(state, offset);
    }

    private void report(int state, float offset) {
        mState = state;
        mOffset = offset;
        if (mUpdateListener != null) {
            mUpdateListener.onOverScrollUpdate(this, state, offset);
        }
    }
}
