package com.lannoren.appmakerstorenative.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end, one page at a time, and no more
 * after the last page. The first page is STARTING_PAGE_INDEX and is loaded by the owner.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    public static final int STARTING_PAGE_INDEX = 1;

    /**
     * How close to the end, in items, the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 5;

    private RecyclerView.LayoutManager mLayoutManager;
    private int mCurrentPage = STARTING_PAGE_INDEX;
    private int mTotalPagesCount = STARTING_PAGE_INDEX;
    private int mPreviousTotalItemCount;
    private boolean mLoading;

    public abstract void onLoadMore(int page, int totalItemsCount);

    public void setTotalPagesCount(int totalPagesCount) {
        mTotalPagesCount = totalPagesCount;
    }

    /**
     * A LinearLayoutManager, or a GridLayoutManager, which is one.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        // the asked page has arrived once the list grows
        if (mLoading && totalItemCount > mPreviousTotalItemCount) {
            mLoading = false;
        }
        mPreviousTotalItemCount = totalItemCount;
        int lastVisible = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        if (!mLoading && mCurrentPage < mTotalPagesCount && lastVisible + VISIBLE_THRESHOLD >= totalItemCount) {
            mLoading = true;
            mCurrentPage++;
            onLoadMore(mCurrentPage, totalItemCount);
        }
    }
}
