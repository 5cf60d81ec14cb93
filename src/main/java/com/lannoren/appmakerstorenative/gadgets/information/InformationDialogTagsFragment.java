/*
 * newInstance puts the tags and the OR flag into the arguments, and onCreateDialog reads them
 * back. It then builds a multi-choice AlertDialog with a radio group for the condition. Both
 * listeners update the fields in place as the user changes them. Only the positive button calls
 * sendResult, so closing the dialog any other way sends nothing to the target fragment.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioGroup;

import com.lannoren.appmakerstorenative.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Tag filter of InformationMainFragment: the tag names with checks, and whether an item needs any
 * (OR) or all (AND) of the checked tags. The checks are set on the fragment's own tag holders.
 * On OK the target fragment gets REQUEST_CODE and RESULT_CODE with "all_list" (nothing checked),
 * "or_and" (true for OR) and "array_list_tags": in AND mode, the ids of the checked tag rows of
 * the items that carry every checked tag.
 */
public class InformationDialogTagsFragment extends DialogFragment {

    /**
     * The multi-choice listener changes these holders by dialog position, which is their index in
     * the SparseArray.
     */
    private SparseArray<InformationMainFragment.TagInfoHolder> mTags;
    /**
     * True for OR, and the radio group updates it before OK is pressed.
     */
    private boolean mOrCondition;

    /**
     * The caller must set a target fragment, because sendResult reports through
     * getTargetFragment().
     */
    static InformationDialogTagsFragment newInstance(SparseArray<InformationMainFragment.TagInfoHolder> tags,
                                                     boolean orCondition) {
        Bundle arguments = new Bundle();
        arguments.putSparseParcelableArray("tags", tags);
        arguments.putBoolean("or_and", orCondition);
        InformationDialogTagsFragment fragment = new InformationDialogTagsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mTags = getArguments().getSparseParcelableArray("tags");
        mOrCondition = getArguments().getBoolean("or_and");

        // Names and checks are laid out in SparseArray index order, so a dialog position maps
        // straight to valueAt.
        String[] names = new String[mTags.size()];
        boolean[] checked = new boolean[mTags.size()];
        for (int i = 0; i < mTags.size(); i++) {
            names[i] = mTags.valueAt(i).getName();
            checked[i] = mTags.valueAt(i).isChecked();
        }

        View conditionView = getActivity().getLayoutInflater().inflate(R.layout.fragment_gadget_information_tags_condition, null);
        RadioGroup condition = (RadioGroup) conditionView.findViewById(R.id.rgCondition);
        condition.check(mOrCondition ? R.id.rbOr : R.id.rbAnd);
        condition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mOrCondition = checkedId == R.id.rbOr;
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.information_tags_title)
                .setView(conditionView)
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        mTags.valueAt(which).setChecked(isChecked);
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendResult();
                    }
                })
                .create();
    }

    private void sendResult() {
        boolean allUnchecked = true;
        // This set starts as null and becomes the intersection of the item-id lists of the checked
        // tags. It stays null when nothing is checked, and the tag-id list is then left empty.
        Set<Integer> itemsWithAll = null;
        for (int i = 0; i < mTags.size(); i++) {
            InformationMainFragment.TagInfoHolder tag = mTags.valueAt(i);
            if (tag.isChecked()) {
                allUnchecked = false;
                if (itemsWithAll == null) {
                    // The first checked tag seeds the set, and each later checked tag narrows it
                    // with retainAll.
                    itemsWithAll = new HashSet<>(tag.getItemId());
                } else {
                    itemsWithAll.retainAll(tag.getItemId());
                }
            }
        }
        ArrayList<Integer> tagIds = new ArrayList<>();
        // For example, with tag A on items {1,2} and tag B on items {2,3}, both checked, the set
        // is {2}. The tag-row ids of A and B that pair with item 2 are then sent.
        for (int i = 0; i < mTags.size() && itemsWithAll != null; i++) {
            InformationMainFragment.TagInfoHolder tag = mTags.valueAt(i);
            // getTagId and getItemId are read as parallel lists, where entry j of one pairs with
            // entry j of the other.
            for (int j = 0; tag.isChecked() && j < tag.getTagId().size(); j++) {
                if (itemsWithAll.contains(tag.getItemId().get(j))) {
                    tagIds.add(tag.getTagId().get(j));
                }
            }
        }
        Intent data = new Intent()
                .putExtra("all_list", allUnchecked)
                .putExtra("or_and", mOrCondition)
                .putIntegerArrayListExtra("array_list_tags", tagIds);
        // The target's own request code is passed back together with
        // InformationMainFragment.RESULT_CODE.
        getTargetFragment().onActivityResult(getTargetRequestCode(), InformationMainFragment.RESULT_CODE, data);
    }
}
