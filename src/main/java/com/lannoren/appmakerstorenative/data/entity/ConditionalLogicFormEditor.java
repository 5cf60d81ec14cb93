package com.lannoren.appmakerstorenative.data.entity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A form rule of a gadget: show or hide the field fieldId when all or any of its rules hold.
 * toValues stores the rules as form_editor_conditional_logic rows, one row per rule, with the
 * gadget's id as parent_id.
 */
public class ConditionalLogicFormEditor {

    private static final Uri URI = AppProvider.contentUri("form_editor_conditional_logic");

    @SerializedName("field_id")
    public String fieldId;

    @SerializedName("action_type")
    public String actionType;

    @SerializedName("logic_type")
    public String logicType;

    public List<Rule> rules;

    public static class Rule {
        public Long field;
        public String operator;
        public Long input;
    }

    /**
     * Replaces every stored rule with those of the content's gadgets.
     */
    public static void toValues(Context context, AppContent appContent) {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(URI, null, null);
        for (DataStore.Gadget gadget : appContent.getGadgets()) {
            insert(resolver, gadget);
        }
    }

    /**
     * Replaces the stored rules of this gadget.
     */
    public static void toValues(Context context, DataStore.Gadget gadget) {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(URI, "parent_id = ?", new String[]{String.valueOf(gadget.id)});
        insert(resolver, gadget);
    }

    private static void insert(ContentResolver resolver, DataStore.Gadget gadget) {
        if (gadget.conditionalLogic == null) {
            return;
        }
        List<ContentValues> rows = new ArrayList<>();
        for (ConditionalLogicFormEditor logic : gadget.conditionalLogic) {
            for (Rule rule : logic.rules) {
                ContentValues values = new ContentValues();
                values.put("parent_id", String.valueOf(gadget.id));
                values.put("field_id", logic.fieldId);
                values.put("action_type", logic.actionType);
                values.put("logic_type", logic.logicType);
                values.put("rules_field", rule.field);
                values.put("rules_operator", rule.operator);
                values.put("rules_input", rule.input);
                rows.add(values);
            }
        }
        resolver.bulkInsert(URI, rows.toArray(new ContentValues[0]));
    }
}
