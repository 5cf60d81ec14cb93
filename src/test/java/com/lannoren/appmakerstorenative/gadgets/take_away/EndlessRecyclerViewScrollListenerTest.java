/*
 * Checks that the endless scroll listener asks for the next page when the laid-out list nears its
 * end, asks nothing more while that page hasn't arrived, and stops after the total page count. A
 * RecyclerView with 50-pixel rows sits in a 100×500 box. Raising the adapter's items field and
 * laying the list out again plays the part of a page arriving. Each page number passed to
 * onLoadMore is recorded in asked.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.utils.EndlessRecyclerViewScrollListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndlessRecyclerViewScrollListenerTest {

    /**
     * Row count the adapter reports. It isn't final because the anonymous adapter reads it on
     * every getItemCount, and the test raises it by 20 to make an asked page appear loaded.
     */
    private int items = 20;

    @Test
    public void pagesAreAskedOneAtATimeUntilTheLast() {
        final RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(RuntimeEnvironment.getApplication());
        list.setLayoutManager(layoutManager);
        final List<Integer> asked = new ArrayList<>();
        EndlessRecyclerViewScrollListener listener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                asked.add(page);
            }
        };
        listener.setLayoutManager(layoutManager);
        // Three pages in all. The 20 rows already present are page 1, so only pages 2 and 3 may be
        // asked.
        listener.setTotalPagesCount(3);
        list.addOnScrollListener(listener);
        // The list is measured and laid out by hand, so that it has rows in place for scrollBy to
        // move.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 500);

        // 20 rows of 50 px make 1000 px of content in a 500 px box. After 200 px, rows 4 to 13 are
        // shown, which is not near enough to the end.
        list.scrollBy(0, 200);
        assertEquals(List.of(), asked);
        // The scroll range is only 500 px, so this reaches the last row and asks page 2. The extra
        // 10 px can no longer move the list and must not ask again.
        list.scrollBy(0, 1000);
        list.scrollBy(0, 10);
        // the asked page hasn't arrived: nothing more is asked
        assertEquals(List.of(2), asked);

        // 40 rows and a new layout play the arrival of page 2. Scrolling to the new end then asks
        // page 3.
        items = 40;
        list.getAdapter().notifyDataSetChanged();
        list.layout(0, 0, 100, 500);
        list.scrollBy(0, 2000);
        list.scrollBy(0, 10);
        // With page 3 in, all three pages are loaded, so reaching the end of 60 rows asks nothing
        // further.
        items = 60;
        list.getAdapter().notifyDataSetChanged();
        list.layout(0, 0, 100, 500);
        list.scrollBy(0, 2000);
        list.scrollBy(0, 10);
        assertEquals(List.of(2, 3), asked);
    }
}
