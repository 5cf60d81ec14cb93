/*
 * Lists the ratings of one information item in a RecyclerView under a header with the average
 * rating, the rating count and a button to rate. onCreateView reads the ids, finds the item in
 * Realm, copies its ratings into a detached list, computes the average through
 * InformationMainFragment and fills the header. The button opens InfoCreateRatingFragment through
 * the activity's listener with the same ids, so a new rating is shown here only once the view is
 * built again.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.InfoRatingsAdapter;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener;
import com.lannoren.appmakerstorenative.view.RatingView;

import java.util.List;

public class InfoRatingsListFragment extends BaseAppFragment {

    private long mGadgetId;
    private long mParentId;

    public static InfoRatingsListFragment newInstance(long gadgetId, long parentId){
        Bundle bundle = new Bundle();
        bundle.putLong("gadget_id", gadgetId);
        bundle.putLong("param_id", parentId);
        InfoRatingsListFragment fragment = new InfoRatingsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Everything is built here, so the list is a snapshot of Realm taken each time the view is
        // created.
        View view = inflater.inflate(R.layout.fragment_gadget_information_ratings_list,
                container, false);
        // Must run before the ids are used below.
        extractArgs();
        RecyclerView rvRatings = (RecyclerView) view.findViewById(R.id.rvRatings);
        rvRatings.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRatings.addItemDecoration(new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL));
        String imagePath = InformationMainFragment.getImageUrl(getRealm(), mGadgetId);
        InfoRatingsAdapter adapter = new InfoRatingsAdapter(getActivity(), imagePath);
        View header = inflater.inflate(R.layout.fragment_gadget_information_ratings_header,
                rvRatings, false);
        LinearLayout llRating = (LinearLayout)header.findViewById(R.id.llRating);
        adapter.setHeaderView(header);

        // The item whose id equals the parent id; the next line reads its ratings directly, so it
        // must exist.
        RealmInformationItem item = getRealm().where(RealmInformationItem.class)
                .equalTo("id",mParentId)
                .findFirst();
        // copyFromRealm gives plain objects the adapter can keep after the Realm changes.
        List<InfoRating> data = getRealm().copyFromRealm(item.getRatings());
        int avgRating = InformationMainFragment.getAverageRating(data);

        int imgSize = getResources().getDimensionPixelSize(R.dimen.info_gadget_rating_img_size);
        // The header shows the average as a row of rating images of the configured size.
        RatingView ratingView = new RatingView(getActivity(), imgSize, avgRating);
        ratingView.loadImage(imagePath);
        llRating.addView(ratingView);

        TextView tvRatingCount = new TextView(getActivity());
        // Three ratings show " (3)" beside the average images.
        tvRatingCount.setText(" (" + data.size() + ")");
        tvRatingCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        llRating.addView(tvRatingCount);

        adapter.setData(data);
        rvRatings.setAdapter(adapter);

        header.findViewById(R.id.btnRateIt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCreateRatingFragment();
            }
        });

        return view;
    }

    private void extractArgs() {
        mGadgetId = getArguments().getLong("gadget_id");
        mParentId = getArguments().getLong("param_id");
    }

    private void openCreateRatingFragment() {
        Activity activity = getActivity();
        if (activity instanceof OnGadgetChildFragmentInteractionListener) {
            final InfoCreateRatingFragment fragment =
                    InfoCreateRatingFragment.newInstance(mGadgetId, mParentId);
            OnGadgetChildFragmentInteractionListener callback =
                    (OnGadgetChildFragmentInteractionListener) activity;
            // Only the fragment's class and arguments go to the activity, with addToBackStack set
            // to true.
            callback.onGadgetChildSelected(fragment.getClass(), fragment.getArguments(), true);
        }
    }


}
