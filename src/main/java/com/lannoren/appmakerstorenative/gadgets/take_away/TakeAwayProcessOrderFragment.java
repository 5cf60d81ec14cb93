/*
 * Shows an order passed in as JSON, one text line for each order item with the price of that line,
 * and then a total that adds tax when the order's prices exclude it. newInstance must be used to
 * create the fragment, because onCreateView reads the order back from its arguments. The currency
 * comes from the base fragment's lookup of the gadget.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.OrderItem;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.view.tabs.ActionBarUtils;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * The order on its way to being placed: its lines and its total, for the gadget of the arguments
 * it was given.
 */
public class TakeAwayProcessOrderFragment extends TakeAwayBaseFragment {

    private static final String ARG_ORDER = "order";

    public static TakeAwayProcessOrderFragment newInstance(Bundle arguments, TakeAwayOrder order) {
        // The caller's arguments are copied, so the gadget id still reaches getGadgetId and the
        // currency lookup.
        Bundle orderArguments = new Bundle(arguments);
        orderArguments.putString(ARG_ORDER, new Gson().toJson(order));
        TakeAwayProcessOrderFragment fragment = new TakeAwayProcessOrderFragment();
        fragment.setArguments(orderArguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gadget_take_away_process_order, container, false);
        TakeAwayOrder order = new Gson().fromJson(getArguments().getString(ARG_ORDER), TakeAwayOrder.class);
        LinearLayout lines = (LinearLayout) view.findViewById(R.id.container);
        float total = 0;
        for (OrderItem item : order.items) {
            // Pieces are the quantity times the pack size, with a pack size below 1 or a missing
            // product counted as 1; for example, quantity 2 with a pack of 6 gives 12 pieces.
            int pieces = item.quantity * Math.max(1, item.product != null ? item.product.getQuantityInPack() : 1);
            float price = item.price * pieces;
            if (item.subProducts != null) {
                for (OrderItem sub : item.subProducts) {
                    // Sub-product prices are added once per line, not multiplied by the item's
                    // quantity.
                    price += sub.price * sub.quantity;
                }
            }
            total += price;
            TextView line = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, lines, false);
            // The line shows the ordered quantity, not the piece count used in the price.
            line.setText(String.format(Locale.US, "%d × %s: %.2f %s", item.quantity,
                    item.product != null ? item.product.getName() : "", price, currency));
            lines.addView(line);
        }
        if (!order.taxIsIncluded) {
            // For example, a total of 20.00 at 10 percent becomes 22.00; when tax is included the
            // total is left as it is.
            total += total * order.taxPercent / 100;
        }
        ((TextView) view.findViewById(R.id.take_away_total)).setText(
                getString(R.string.take_away_total, String.format(Locale.US, "%.2f", total)) + " " + currency);
        ActionBarUtils.setTitle(getActivity(), getString(R.string.take_away_order));
        return view;
    }
}
