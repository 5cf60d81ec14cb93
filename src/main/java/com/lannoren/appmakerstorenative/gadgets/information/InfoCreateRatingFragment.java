/*
 * Form for posting a rating and comment on one information item. onViewCreated reads the gadget
 * and item ids from the arguments, looks up the logged-in user, wires the send button and the
 * rating chooser, and starts at DEFAULT_RATING. Tapping the rating opens a dialog whose rows come
 * from RatingAdapter; the choice is clamped and shown. Send builds an InfoRating and runs
 * InfoRatingCreateRequest through the spice manager; on success a confirmed rating is appended to
 * the item's ratings in Realm before the screen closes.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.InfoRatingCreateRequest;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.view.RatingView;

import io.realm.Realm;

public class InfoCreateRatingFragment extends BaseAppFragment{

    /**
     * Starting rating, passed through setCurrentRating so it stays within 1..MAX_RATE.
     */
    public static final int DEFAULT_RATING = 5;

    private EditText etName;
    private EditText etComment;
    private RatingView ratingView;
    /**
     * Kept within 1..MAX_RATE by setCurrentRating and sent as the rate of the new rating.
     */
    private int mCurrentRating;
    /**
     * Size and image are read once in onViewCreated and reused for every dialog row in
     * RatingAdapter.
     */
    private int mRatingSize;
    private String mImagePath;
    /**
     * Stays 0 when no authorized user row is found; then the name field is shown.
     */
    private long userId;
    private long mParentId;
    private long mGadgetId;

    public static InfoCreateRatingFragment newInstance(long gadgetId, long itemId){
        Bundle bundle = new Bundle();
        bundle.putLong("gadget_id", gadgetId);
        bundle.putLong("param_id", itemId);
        InfoCreateRatingFragment fragment = new InfoCreateRatingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gadget_information_rate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etName = (EditText)view.findViewById(R.id.etName);
        etComment = (EditText)view.findViewById(R.id.etComment);
        // Keys written by newInstance and by BaseGadgetListFragment.loadChildFragment.
        mParentId = getArguments().getLong("param_id");
        mGadgetId = getArguments().getLong("gadget_id");

        initUserData();

        // A user without an id must type a name; otherwise the field keeps the visibility the
        // layout gives it.
        if (userId == 0) {
            etName.setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createRating();
            }
        });

        view.findViewById(R.id.flRating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRatingChooser();
            }
        });

        // Set before ratingView is bound so the view below shows the clamped value.
        setCurrentRating(DEFAULT_RATING);
        mRatingSize = getResources().getDimensionPixelSize(R.dimen.info_gadget_rating_img_size);
        mImagePath = InformationMainFragment.getImageUrl(getRealm(), mGadgetId);

        ratingView = (RatingView)view.findViewById(R.id.ratingView);
        ratingView.setRating(mCurrentRating);
        ratingView.setHeight(mRatingSize);
        ratingView.loadImage(mImagePath);
    }

    private void openRatingChooser() {
        RatingAdapter adapter = new RatingAdapter();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        // -1 leaves no row checked; which is 0-based, so tapping the third row gives rating 3.
        builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setCurrentRating(which + 1);
                ratingView.setRating(mCurrentRating);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Fetches user data from DB and stores userid
     */
    private void initUserData() {
        // Only an authorized user is looked up; the _id of the first login_user row becomes
        // userId.
        if(DataStore.LoginUser.isAuthorized()) {
            Cursor c = getActivity().getContentResolver().query(
                    AppProvider.contentUri("login_user"),
                    new String[]{"_id"},
                    null,
                    null,
                    null);
            if (c.moveToFirst()) {
                userId = c.getLong(c.getColumnIndex("_id"));
            }
            c.close();
        }
    }

    private void setCurrentRating(int rating){
        mCurrentRating = rating;
        // Clamp example: 0 becomes 1 and 7 becomes MAX_RATE, 5.
        if (mCurrentRating < 1) mCurrentRating = 1;
        else if (mCurrentRating > RatingAdapter.MAX_RATE) mCurrentRating = RatingAdapter.MAX_RATE;
    }

    private void createRating(){

        final InfoRating rating = new InfoRating();
        rating.setItemId(mParentId);
        rating.setName(etName.getText().toString());
        rating.setComment(etComment.getText().toString());
        rating.setRate(mCurrentRating);
        // The user id is only attached for a known user; otherwise the typed name identifies the
        // rating.
        if(userId > 0) rating.setUserId(userId);

        // The loading state stays on until one of the three callbacks below turns it off.
        setLoadingEnabled(true);

        getSpiceManager().execute(new InfoRatingCreateRequest(getActivity(), mGadgetId, rating),
                new AppSpiceManager.ErrorRequestListener<InfoRating>() {
            @Override
            public void onRequestFailure(int errorCode, ErrorResponse errorResponse) {
                setLoadingEnabled(false);
            }

            @Override
            public void onRequestSuccess(InfoRating resultRating) {
                setLoadingEnabled(false);
                    // Unconfirmed ratings are not written to Realm, but the form closes either
                    // way.
                    if(resultRating.isConfirmed()) {
                        addRatingToRealm(resultRating);
                    }
                getActivity().onBackPressed();
            }

            @Override
            public void onNoNetwork() {
                setLoadingEnabled(false);
            }
        });
    }

    private void addRatingToRealm(final InfoRating rating) {
        // Appends to the same ratings list that InfoRatingsListFragment copies when it builds its
        // view.
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmInformationItem item = realm
                        .where(RealmInformationItem.class).equalTo("id",mParentId).findFirst();

                // If the item is not in Realm, the rating is not stored locally.
                if (item != null) {
                    item.getRatings().add(rating);
                }
            }
        });
    }

    /**
     * One dialog row per rating value: row position p shows p + 1 images.
     */
    private class RatingAdapter extends BaseAdapter {

        static final int MAX_RATE = 5;

        @Override
        public int getCount() {
            return MAX_RATE;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Only the position matters, because the dialog's click handler uses which rather than
            // getItem.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is inflated anew, ignoring convertView, which costs little for five rows.
            convertView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.fragment_gadget_information_rate_spinner_item,
                            parent, false);
            RatingView view = (RatingView)convertView.findViewById(R.id.ratingView);
            view.setRating(position + 1);
            view.setHeight(mRatingSize);
            view.loadImage(mImagePath);
            return convertView;
        }
    }
}
