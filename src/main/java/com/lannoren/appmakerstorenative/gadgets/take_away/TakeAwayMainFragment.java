/*
 * Shows the take-away items of one category (or of the gadget's top level) as a paged, searchable
 * list or two-column grid, and lets the user open items, swipe to a neighbouring category and
 * change cart counts. onCreate prepares the view-mode controller and scroll listener;
 * onActivityCreated then runs checkForCategoryWithOneItem, which may step down through
 * single-category levels via updateItem before initUI builds the adapter and layout and fetches
 * data. fetchProducts hands each page to processGadgetItemsResponse, which replaces or extends
 * mTakeAwayGadgetItems and pushes it to the adapter. mIsLoading is shared by paging, search and
 * the swipe gesture. Cart changes are applied locally first and undone if the server rejects them.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayAddRemoveCartFastRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayGadgetItemsRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayNextCategoryRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.managers.CartController;
import com.lannoren.appmakerstorenative.utils.EndlessRecyclerViewScrollListener;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import io.realm.RealmResults;

import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollState;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

/**
 * The adapter calls back onItemClicked and onAddRemoveItemClicked, and the hosting
 * TakeAwayActivity calls onTAUpdate when its tabs change.
 */
public class TakeAwayMainFragment extends TakeAwayShoppingBaseFragment
        implements TakeAwayFragmentAdapter.OnInnerButtonClickListener, TakeAwayFragmentAdapter.OnItemClickListener,
        TakeAwayActivity.TakeAwayUpdatesListener {


    /**
     * Magnitude the overscroll offset must exceed during a drag to arm the swipe to a neighbouring
     * category.
     */
    public static final int SWIPE_THRESHOLD = 50;
    public static final String ARG_OPENED_FROM_SEARCH = "arg_opened_from_search";

    private RecyclerView rvProducts;
    private RelativeLayout rlProgress;

    private TakeAwayFragmentAdapter mAdapter;
    private EndlessRecyclerViewScrollListener mScrollListener;
    private ViewModeController mViewModeController;
    /**
     * Null means nothing is loaded yet, so initUI fetches the first page; otherwise initUI reuses
     * it, and later pages are appended to it.
     */
    private List<RealmTakeAwayItem> mTakeAwayGadgetItems;
    /**
     * Sent with every page request; null until the first search and an empty string once the
     * search text is cleared.
     */
    private String mSearchQuery;
    /**
     * Time of the last accepted add/remove tap, used to drop taps that come within 300 ms of it.
     */
    private long mLastRequestTime;

    /**
     * True only while a fetchProducts request is outstanding; while set, searches are ignored and
     * the swipe cannot be armed.
     */
    private boolean mIsLoading;
    /**
     * Armed during a drag past the threshold and consumed on the following bounce-back, so each
     * drag opens at most one neighbour.
     */
    private boolean mActivateSwipe;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here so the menu icon and the layout manager read the same mode.
        mViewModeController = new ViewModeController(getGadgetId());
        // Must exist before setRecyclerViewLayoutManager runs, since that method dereferences
        // mScrollListener without a null check.
        initScrollListener();
    }

    @Override
    protected void onCartUpdated() {
        // The adapter is null until initUI has run, e.g. while the single-category check is still
        // waiting on the network.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Null when the fragment shows the gadget's top level; requests then ask for root items, and
     * openNeighbor does nothing.
     */
    private Long getCategoryId() {
        return mTakeAwayGadgetItem == null ? null : mTakeAwayGadgetItem.getId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gadget_take_away_main, container, false);
        rvProducts = (RecyclerView) rootView.findViewById(R.id.rvProducts);
        rlProgress = (RelativeLayout) rootView.findViewById(R.id.rlProgress);
        return rootView;
    }

    private void adjustSwipeRefreshLayout() {
        // A new decorator is built each time the layout manager is replaced (from initUI and
        // switchViewMode), so the bounce effect follows the current layout.
        VerticalOverScrollBounceEffectDecorator decor = new VerticalOverScrollBounceEffectDecorator(new RecyclerViewOverScrollDecorAdapter(rvProducts));
        decor.setOverScrollUpdateListener(new IOverScrollUpdateListener() {
            @Override
            public void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {

                // Example: a drag reaching offset -60 arms the swipe if no page is loading; when
                // the list bounces back, the negative offset gives isNext true and the next
                // category opens, while a positive or zero offset opens the previous one.
                if (Math.abs(offset) > SWIPE_THRESHOLD
                        && (state == IOverScrollState.STATE_DRAG_START_SIDE || state == IOverScrollState.STATE_DRAG_END_SIDE)) {
                    if (!mIsLoading) {
                        mActivateSwipe = true;

                    }
                } else if (state == IOverScrollState.STATE_BOUNCE_BACK) {
                    if (mActivateSwipe) {
                        mActivateSwipe = false;
                        boolean isNext = (offset < 0);
                        openNeighbor(isNext);
                    }
                }
            }
        });

    }

    /**
     * Asks the server for the category before or after the current one; on success the screen is
     * rebuilt for it, and on failure the current category simply stays.
     */
    private void openNeighbor(boolean isNext) {
        if (getCategoryId() != null) {
            getSpiceManager().execute(
                    new TakeAwayNextCategoryRequest(getActivity(), getGadgetId(), getCategoryId(), isNext),
                    new RequestListener<RealmTakeAwayItem>() {
                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                        }

                        @Override
                        public void onRequestSuccess(RealmTakeAwayItem item) {
                            if (mTakeAwayGadgetItem != null) {
                                // The neighbour keeps the same root item as the category it
                                // replaces.
                                item.setRootItem(mTakeAwayGadgetItem.getRootItem());
                            }
                            mTakeAwayGadgetItem = item;
                            // Cleared so initUI fetches the first page of the new category instead
                            // of showing the old list.
                            mTakeAwayGadgetItems = null;
                            // A new listener starts its paging state afresh; initUI's
                            // setRecyclerViewLayoutManager attaches it to the list.
                            initScrollListener();
                            initUI();
                        }
                    });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views from onCreateView exist by now, so any direct call to initUI can reach
        // rvProducts.
        checkForCategoryWithOneItem();
    }

    /**
     * Skips levels that hold a single category. At the top level it looks in Realm for this
     * gadget's stored items, and if exactly one exists and it is a category it asks the server for
     * the root contents; inside a category whose item count is 1 it asks for that category's
     * contents. Every other case shows the current level directly.
     */
    private void checkForCategoryWithOneItem() {
        if (mTakeAwayGadgetItem == null) {
            RealmResults<RealmGadgetItem> results = getRealm().where(RealmGadgetItem.class)
                    .equalTo("gadgetId", getGadgetId())
                    .findAll();
            if (results.size() == 1 && "category".equals(results.first().getType())) {
                updateItem(null);
            } else {
                initUI();
            }
        } else {
            if (mTakeAwayGadgetItem.getItemsCount() == 1) {
                updateItem(mTakeAwayGadgetItem.getId());
            } else {
                initUI();
            }
        }
    }


    /**
     * Fetches the first page of the children of id (null meaning the gadget root) with no search
     * text. Example: category A holds only category B, which holds 5 products; the check sees A's
     * count of 1, this request returns [B], B becomes current, and the repeated check sees 5 and
     * calls initUI for B.
     */
    private void updateItem(final Long id) {
        setLoadingEnabled(true);
        getSpiceManager().execute(
                new TakeAwayGadgetItemsRequest(getActivity(), getGadgetId(), id,
                        EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX, null, null),
                new RequestListener<RealmTakeAwayItem.TakeAwayGadgetItemWrapper>() {
                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        setLoadingEnabled(false);
                        initUI();
                    }

                    @Override
                    public void onRequestSuccess(RealmTakeAwayItem.TakeAwayGadgetItemWrapper wrapper) {
                        setLoadingEnabled(false);
                        //Do not replace item if there isn't only one category in request results
                        if (wrapper.items != null &&
                                wrapper.totalPagesCount == 1 &&
                                wrapper.items.size() == 1 &&
                                "category".equals(wrapper.items.get(0).getType())) {
                            // The replaced item becomes the root of the descended-to category; at
                            // the top level that root is null.
                            wrapper.items.get(0).setRootItem(mTakeAwayGadgetItem);
                            mTakeAwayGadgetItem = wrapper.items.get(0);
                            checkForCategoryWithOneItem();
                        } else {
                            initUI();
                        }
                    }
                });
    }

    /**
     * Order matters: the adapter must exist before setRecyclerViewLayoutManager so it receives the
     * view mode, and the decorator is attached after the layout manager is set.
     */
    private void initUI() {
        setTabsVisible(true);
        adjustSubgadgetsPanel();
        initRecyclerView();
        setRecyclerViewLayoutManager();
        adjustSwipeRefreshLayout();
        if (mTakeAwayGadgetItems == null) {
            fetchProducts(EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX);
        } else {
            setData();
        }

        setActionBarTitle();
    }

    /**
     * A new adapter is created on each rebuild, with the current category as its header;
     * onTAUpdate then loads the activity's tab data into it.
     */
    private void initRecyclerView() {
        mAdapter = new TakeAwayFragmentAdapter(getRealm(), getActivity(), currency, getGadgetId());
        rvProducts.setAdapter(mAdapter);
        rvProducts.setItemAnimator(new DefaultItemAnimator());
        rvProducts.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnInnerButtonClicked(this);
        mAdapter.setShowCategoryPhoto(showCategoryPhoto);
        mAdapter.setHeaderViewItem(mTakeAwayGadgetItem);
        onTAUpdate();
    }


    /**
     * A request for the starting page replaces the list, and any other page is appended. Both
     * callbacks clear the progress view and mIsLoading, but the result is applied only while the
     * fragment is still attached.
     */
    private void fetchProducts(final int page) {
        final boolean replaceResults = (page == EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX);
        showProgress(true);
        mIsLoading = true;
        getSpiceManager().execute(
                new TakeAwayGadgetItemsRequest(getActivity(), getGadgetId(), getCategoryId(), page, mSearchQuery, null),
                new RequestListener<RealmTakeAwayItem.TakeAwayGadgetItemWrapper>() {
                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        mIsLoading = false;
                        showProgress(false);
                    }

                    @Override
                    public void onRequestSuccess(RealmTakeAwayItem.TakeAwayGadgetItemWrapper takeAwayGadgetItemWrapper) {
                        mIsLoading = false;
                        showProgress(false);
                        if (isAdded()) {
                            processGadgetItemsResponse(takeAwayGadgetItemWrapper, replaceResults);
                        }
                    }
                });
    }

    /**
     * A null wrapper is ignored. The page count goes to the scroll listener for its paging.
     * Example: page one replaces the list with its items, and page two's items are then added to
     * that same list before the adapter is refreshed.
     */
    private void processGadgetItemsResponse(RealmTakeAwayItem.TakeAwayGadgetItemWrapper gadgetWrapper, boolean replaceResults) {
        if (gadgetWrapper != null) {
            if (mScrollListener != null) {
                mScrollListener.setTotalPagesCount(gadgetWrapper.totalPagesCount);
            }
            if (mTakeAwayGadgetItems == null || replaceResults) {
                mTakeAwayGadgetItems = gadgetWrapper.items;
            } else {
                mTakeAwayGadgetItems.addAll(gadgetWrapper.items);
            }
            setData();
        }
    }

    /**
     * Guarded by isAdded because request callbacks can arrive after the fragment has left its
     * activity.
     */
    private void showProgress(boolean show) {
        if (isAdded()) {
            if (show) {
                rlProgress.setVisibility(View.VISIBLE);
            } else {
                rlProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Relies on mAdapter having been created by initRecyclerView.
     */
    private void setData() {
        mAdapter.setAllTabData(mTakeAwayGadgetItems);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.take_away_menu, menu);

        // The menu's SearchView feeds the shared query listener below.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        searchView.setOnQueryTextListener(onQueryTextListener);

        MenuItem viewModeMenuItem = menu.findItem(R.id.take_away_view_mode);
        // The icon is set from the mode in effect when the menu is built.
        mViewModeController.setActionBarIcon(viewModeMenuItem);
    }

    @Override
    protected void processCategoryChooserResult(RealmTakeAwayItem item) {
        // Opens the chosen category as a child; onItemClicked uses the same call with true instead
        // of false.
        loadChildFragment(item, false);
    }

    /**
     * A query arriving while a page is loading, or before the adapter exists, is dropped and not
     * replayed.
     */
    private void searchQuery(String s) {
        if (isAdded() && !mIsLoading && mAdapter != null) {
            mSearchQuery = s;
            initListAndFetchFirstPage();
        }
    }

    /**
     * A fresh listener attached to the current layout manager makes paging start over for the new
     * query.
     */
    private void initListAndFetchFirstPage() {
        mTakeAwayGadgetItems = null;
        initScrollListener();
        mScrollListener.setLayoutManager(rvProducts.getLayoutManager());
        rvProducts.setOnScrollListener(mScrollListener);
        fetchProducts(EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX);
    }

    private void initScrollListener() {
        mScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                fetchProducts(page);
            }
        };
    }


    /**
     * Submitting searches for the text, and a change triggers a search only when the text becomes
     * empty, restoring the unfiltered list. Returning false leaves the SearchView's default
     * handling in place.
     */
    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            searchQuery(query);
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            if (newText.isEmpty()) {
                searchQuery(newText);
            }
            return false;
        }
    };


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.take_away_view_mode:
                switchViewMode(item);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so the first visible position is captured in
     * both modes. Example: in list mode with item 7 at the top, switching to grid scrolls the grid
     * to item 7.
     */
    private void switchViewMode(MenuItem item) {
        RecyclerView.LayoutManager layoutManager = rvProducts.getLayoutManager();
        int firstVisiblePosition = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }


        mViewModeController.toggle();

        setRecyclerViewLayoutManager();
        adjustSwipeRefreshLayout();

        mViewModeController.setActionBarIcon(item);
        rvProducts.getLayoutManager().scrollToPosition(firstVisiblePosition);

    }

    private void setRecyclerViewLayoutManager() {
        // Before initUI has made the adapter, the mode is kept for initUI to apply.
        if (mAdapter != null) {
            mAdapter.setCurrentMode(mViewModeController.getCurrentMode());
        }
        switch (mViewModeController.getCurrentMode()) {
            // The list mode has a single column, the grid mode two; any other mode keeps the
            // current layout manager.
            case ViewModeController.MODE_LIST:
                rvProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
                break;
            case ViewModeController.MODE_GRID:
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int viewType = mAdapter.getItemViewType(position);
                        // the header spans the full grid width
                        return viewType == TakeAwayFragmentAdapter.TYPE_HEADER ? 2 : 1;
                    }
                });

                rvProducts.setLayoutManager(layoutManager);
                break;
            default:
        }
        // Each mode installs a new layout manager, so the scroll listener is pointed at it and
        // reattached to the list.
        mScrollListener.setLayoutManager(rvProducts.getLayoutManager());
        rvProducts.setOnScrollListener(mScrollListener);
    }

    @Override
    public void onTAUpdate() {
        if (mAdapter != null && getActivity() instanceof TakeAwayActivity) {
            TakeAwayActivity takeAwayActivity = (TakeAwayActivity) getActivity();
            mAdapter.setTakeAwayTabsGadgetItems(takeAwayActivity.getTATabsItems());
            if (mAdapter.getCurrentTab() != takeAwayActivity.getSelectedTab()) {
                rvProducts.scrollToPosition(0);
            }
            mAdapter.showTab(takeAwayActivity.getSelectedTab());
        }
    }

    @Override
    public Uri getContentUri() {
        return null;
    }

    @Override
    public void onItemClicked(RealmTakeAwayItem item) {
        item.setRootItem(mTakeAwayGadgetItem);
        loadChildFragment(item, true);
    }

    @Override
    public Class<? extends Fragment> getChildFragment(Cursor cursor) {
        return null;
    }

    @Override
    public void onAddRemoveItemClicked(final long productId, final boolean isAdded) {
        long currentTime = System.currentTimeMillis();
        if (Math.abs(mLastRequestTime - currentTime) < 300) {
            return;
        }
        mLastRequestTime = currentTime;
        CartController.getInstance().addProductCount(getRealm(), getGadgetId(), productId, isAdded ? 1 : -1);
        mAdapter.notifyDataSetChanged();
        getSpiceManager().execute(
                new TakeAwayAddRemoveCartFastRequest(getActivity(), getGadgetId(), productId, isAdded),
                new RequestListener<TakeAwayAddToCartResponse>() {
                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        // A failed request always undoes the local change, whether it was an add
                        // or a remove.
                        restoreProductCount();
                    }

                    @Override
                    public void onRequestSuccess(final TakeAwayAddToCartResponse takeAwayAddToCartResponse) {
                        if (isAdded() && takeAwayAddToCartResponse != null) {
                            // Example: an add answered with itemsAdded 0 is reverted by -1 and a
                            // not-available toast is shown; a remove answered with itemsRemoved 0
                            // is reverted by +1 with no toast.
                            boolean needToRestore = (isAdded ? takeAwayAddToCartResponse.itemsAdded == 0 : takeAwayAddToCartResponse.itemsRemoved == 0);
                            if (needToRestore) {
                                restoreProductCount();
                            }
                            if (takeAwayAddToCartResponse.itemsAdded == 0 && isAdded) {
                                Toaster.showShort(getActivity(), R.string.take_away_product_not_available_msg);
                            }
                        }
                    }

                    // Applies the opposite delta to the one used for the tap, and only while an
                    // adapter exists to show the change.
                    private void restoreProductCount() {
                        if (mAdapter != null) {
                            CartController.getInstance().addProductCount(getRealm(), getGadgetId(), productId, isAdded ? -1 : 1);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
