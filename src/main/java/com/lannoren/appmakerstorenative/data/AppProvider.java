/*
 * Exposes one SQLite database through the ContentProvider interface. A static UriMatcher turns
 * each path under AUTHORITY into an integer code, and query, insert, bulkInsert, update and delete
 * switch on that code to pick a table; for item paths ending in a number they also add an _id
 * filter. Options that the ContentProvider signatures have no slot for travel inside the URI:
 * group-by, limit and the two insert conflict modes as query parameters, and the no-notify flag as
 * the fragment. UriBuilder both writes these options and reads them back, and the static
 * contentUri helpers are thin wrappers over it. After each write the provider calls notifyUri
 * unless the fragment suppresses it, and each query cursor is registered on its request URI so
 * that it hears of those changes.
 */
package com.lannoren.appmakerstorenative.data;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * All instances share the static matcher and customTypes. Each instance holds the dbHelper and
 * resolver set in onCreate, which every data method depends on. applyBatch runs the inherited
 * per-operation dispatch inside one database transaction, and the public static helpers build URIs
 * in exactly the shape the data methods parse back.
 */
public class AppProvider extends ContentProvider {

	/**
	 * Chooses how bulkInsert writes each row. REPLACE uses SQLiteDatabase.replace, so a row that
	 * clashes with a unique key overwrites the old row. INSERT uses insert, which returns -1 for
	 * that row, leaves it out of the count and goes on to the next one. The constant names travel
	 * as text in the biMode parameter and are read back with valueOf, so renaming a constant
	 * changes the URI format.
	 */
	public enum BulkInsertConflictMode {
		INSERT, 
		REPLACE
	}

	/**
	 * Log tag, used when an icMode parameter fails to parse as an int.
	 */
	public static final String TAG = AppProvider.class.getSimpleName();

	/**
	 * Every route in matcher is registered under this authority and BASE_URI is built from it, so
	 * a URI with any other authority gets NO_MATCH and is rejected by every data method.
	 */
	public static final String AUTHORITY = "com.lannoren.appJUI100Years.provider.data";
	/**
	 * Root from which getUriBuilder and all the static contentUri helpers start.
	 */
	public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);

	/** 
	 *	Item MIME subtype suffix
	 */
	public static final String SUBTYPE_ITEM = ".item";

	/** 
	 *	Directory MIME subtype suffix
	 */
	public static final String SUBTYPE_DIR = ".dir";
	
	/**
	 * Group By
	 */
	@Deprecated
	public static final String QUERY_GROUP_BY = "groupBy";
	
	/**
	 * Limit
	 */
	@Deprecated
	public static final String QUERY_LIMIT = "limit";

	/**
	 * Content notifies for updates off.
	 */
	@Deprecated
	public static final String FRAGMENT_NO_NOTIFY = "no-notify";

	//	Internal constants used for matching URI
	protected static final int MATCH_TYPE_MASK = 0x0f; //mask for match types
	/**
	 * getType compares the low four bits of a match code with these three values. Every *_ITEM
	 * code below ends in hex digit 1, for example 4113 = 0x1011.
	 */
	protected static final int MATCH_TYPE_ITEM = 0x01; 		//item
	/**
	 * Every list code below ends in hex digit 2, including the four view routes, for example 4098
	 * = 0x1002 and 5458 = 0x1552.
	 */
	protected static final int MATCH_TYPE_DIR = 0x02; 		//dir
	/**
	 * A code whose low nibble is 3 makes getType look up its MIME type in customTypes by the full
	 * code. None of the codes declared below ends in hex digit 3.
	 */
	protected static final int MATCH_TYPE_CUSTOM = 0x03;

	/**
	 * Codes rise by 32 (0x20) per table, and each item code is 15 above its list code: 4098 pairs
	 * with 4113, and 4130 with 4145. This keeps the low nibble at 2 for lists and 1 for items. A
	 * new pair has to keep that pattern and stay distinct from the others, or getType and the
	 * switches will route it wrongly.
	 */
	protected static final int MATCH_CONTACTSANDSOCIALS_CONTENT_URI = 4098;
	protected static final int MATCH_CONTACTSANDSOCIALS_CONTENT_URI_ITEM = 4113;
	protected static final int MATCH_TAG_CONTENT_URI = 4130;
	protected static final int MATCH_TAG_CONTENT_URI_ITEM = 4145;
	protected static final int MATCH_ABOUTUSGADGETITEM_CONTENT_URI = 4162;
	protected static final int MATCH_ABOUTUSGADGETITEM_CONTENT_URI_ITEM = 4177;
	protected static final int MATCH_LOCATIONS_CONTENT_URI = 4194;
	protected static final int MATCH_LOCATIONS_CONTENT_URI_ITEM = 4209;
	protected static final int MATCH_QRCODEGADGETITEM_CONTENT_URI = 4226;
	protected static final int MATCH_QRCODEGADGETITEM_CONTENT_URI_ITEM = 4241;
	protected static final int MATCH_YOUTUBEGADGETITEM_CONTENT_URI = 4258;
	protected static final int MATCH_YOUTUBEGADGETITEM_CONTENT_URI_ITEM = 4273;
	protected static final int MATCH_YOUTUBECHANNEL_CONTENT_URI = 4290;
	protected static final int MATCH_YOUTUBECHANNEL_CONTENT_URI_ITEM = 4305;
	protected static final int MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI = 4322;
	protected static final int MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI_ITEM = 4337;
	protected static final int MATCH_NEWSGADGETITEM_CONTENT_URI = 4354;
	protected static final int MATCH_NEWSGADGETITEM_CONTENT_URI_ITEM = 4369;
	protected static final int MATCH_RADIOGADGETITEM_CONTENT_URI = 4386;
	protected static final int MATCH_RADIOGADGETITEM_CONTENT_URI_ITEM = 4401;
	protected static final int MATCH_GOTOWEBGADGETITEM_CONTENT_URI = 4418;
	protected static final int MATCH_GOTOWEBGADGETITEM_CONTENT_URI_ITEM = 4433;
	protected static final int MATCH_EMPLOYEESGADGETITEM_CONTENT_URI = 4450;
	protected static final int MATCH_EMPLOYEESGADGETITEM_CONTENT_URI_ITEM = 4465;
	protected static final int MATCH_GOODSGADGETITEM_CONTENT_URI = 4482;
	protected static final int MATCH_GOODSGADGETITEM_CONTENT_URI_ITEM = 4497;
	protected static final int MATCH_BLOGGADGETITEM_CONTENT_URI = 4514;
	protected static final int MATCH_BLOGGADGETITEM_CONTENT_URI_ITEM = 4529;
	protected static final int MATCH_TWITTERGADGETITEM_CONTENT_URI = 4546;
	protected static final int MATCH_TWITTERGADGETITEM_CONTENT_URI_ITEM = 4561;
	protected static final int MATCH_INFORMATIONGADGETITEM_CONTENT_URI = 4578;
	protected static final int MATCH_INFORMATIONGADGETITEM_CONTENT_URI_ITEM = 4593;
	protected static final int MATCH_PHOTOGADGETITEM_CONTENT_URI = 4610;
	protected static final int MATCH_PHOTOGADGETITEM_CONTENT_URI_ITEM = 4625;
	protected static final int MATCH_FLICKRGADGETITEM_CONTENT_URI = 4642;
	protected static final int MATCH_FLICKRGADGETITEM_CONTENT_URI_ITEM = 4657;
	protected static final int MATCH_FACEBOOKGADGETITEM_CONTENT_URI = 4674;
	protected static final int MATCH_FACEBOOKGADGETITEM_CONTENT_URI_ITEM = 4689;
	protected static final int MATCH_SUBGADGET_CONTENT_URI = 4706;
	protected static final int MATCH_SUBGADGET_CONTENT_URI_ITEM = 4721;
	protected static final int MATCH_GADGET_CONTENT_URI = 4738;
	protected static final int MATCH_GADGET_CONTENT_URI_ITEM = 4753;
	protected static final int MATCH_KEYVALUESAVEABLE_CONTENT_URI = 4770;
	protected static final int MATCH_KEYVALUESAVEABLE_CONTENT_URI_ITEM = 4785;
	protected static final int MATCH_FORMEDITORGADGETITEM_CONTENT_URI = 4802;
	protected static final int MATCH_FORMEDITORGADGETITEM_CONTENT_URI_ITEM = 4817;
	protected static final int MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI = 4834;
	protected static final int MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI_ITEM = 4849;
	protected static final int MATCH_EVENTSGADGETITEM_CONTENT_URI = 4866;
	protected static final int MATCH_EVENTSGADGETITEM_CONTENT_URI_ITEM = 4881;
	protected static final int MATCH_LINKSGADGETITEM_CONTENT_URI = 4898;
	protected static final int MATCH_LINKSGADGETITEM_CONTENT_URI_ITEM = 4913;
	protected static final int MATCH_PODCASTSGADGETITEM_CONTENT_URI = 4930;
	protected static final int MATCH_PODCASTSGADGETITEM_CONTENT_URI_ITEM = 4945;
	protected static final int MATCH_BOOKINGGADGETITEM_CONTENT_URI = 4962;
	protected static final int MATCH_BOOKINGGADGETITEM_CONTENT_URI_ITEM = 4977;
	protected static final int MATCH_COUNTRYRESPONSE_CONTENT_URI = 4994;
	protected static final int MATCH_COUNTRYRESPONSE_CONTENT_URI_ITEM = 5009;
	protected static final int MATCH_LOGINUSER_CONTENT_URI = 5026;
	protected static final int MATCH_LOGINUSER_CONTENT_URI_ITEM = 5041;
	protected static final int MATCH_FORECASTGADGETITEM_CONTENT_URI = 5058;
	protected static final int MATCH_FORECASTGADGETITEM_CONTENT_URI_ITEM = 5073;
	protected static final int MATCH_STAMPGADGETITEM_CONTENT_URI = 5090;
	protected static final int MATCH_STAMPGADGETITEM_CONTENT_URI_ITEM = 5105;
	protected static final int MATCH_POIGADGETITEM_CONTENT_URI = 5122;
	protected static final int MATCH_POIGADGETITEM_CONTENT_URI_ITEM = 5137;
	protected static final int MATCH_POISTOREDGEOFENCE_CONTENT_URI = 5154;
	protected static final int MATCH_POISTOREDGEOFENCE_CONTENT_URI_ITEM = 5169;
	protected static final int MATCH_APPCONTENT_CONTENT_URI = 5186;
	protected static final int MATCH_APPCONTENT_CONTENT_URI_ITEM = 5201;
	protected static final int MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI = 5218;
	protected static final int MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI_ITEM = 5233;
	protected static final int MATCH_FLICKRITEM_URI = 5250;
    protected static final int MATCH_FLICKRITEM_URI_ITEM = 5265;
    protected static final int MATCH_FORMEDITORITEMKEEP_CONTENT_URI = 5282;
    protected static final int MATCH_FORMEDITORITEMKEEP_CONTENT_URI_ITEM = 5297;
    protected static final int MATCH_NEWSITEM_CONTENT_URI = 5314;
    protected static final int MATCH_NEWSITEM_CONTENT_URI_ITEM = 5329;
    protected static final int MATCH_ISSUANCE_CONTENT_URI = 5346;
    protected static final int MATCH_ISSUANCE_CONTENT_URI_ITEM = 5361;
    protected static final int MATCH_TWITTERITEMRESPONSE_CONTENT_URI = 5378;
    protected static final int MATCH_TWITTERITEMRESPONSE_CONTENT_URI_ITEM = 5393;
    /**
     * The last four codes are list-only. They have no item variant and only query handles them, so
     * insert, bulkInsert, update and delete throw IllegalArgumentException for them.
     */
    protected static final int MATCH_LOCATIONSFROMGADGETID_CONTENT_URI = 5410;
    protected static final int MATCH_CONTACTSANDSOCIALSFROMGADGETID_CONTENT_URI = 5426;
    protected static final int MATCH_INFORMATIONWITHTAGS_CONTENT_URI = 5442;
    protected static final int MATCH_SUBGADGETSWITHGADGETS_CONTENT_URI = 5458;

	/**
	 * Shared by all instances and by notifyUri. UriMatcher.match returns NO_MATCH (-1) for an
	 * unregistered path, and every switch below sends that to its default branch.
	 */
	protected static final UriMatcher matcher;
	/**
	 * Read only by getType, for codes whose low nibble is MATCH_TYPE_CUSTOM. It is keyed by the
	 * full match code, not the masked value; a missing key returns null.
	 */
	protected static final SparseArray <String> customTypes = new SparseArray<String>(); //store custom types for matched codes

	static{
		// Item routes use "#", which matches only a run of digits, so the last path segment of an
		// item URI is always numeric.
		matcher = new UriMatcher(UriMatcher.NO_MATCH);
		// Each table is registered twice: the bare path gives its list code and path/# gives its
		// item code. In every route the path string is also the table or view name that the
		// switches below pass to SQLite.
		matcher.addURI(AUTHORITY, "contacts_and_socials", MATCH_CONTACTSANDSOCIALS_CONTENT_URI);
		matcher.addURI(AUTHORITY, "contacts_and_socials/#", MATCH_CONTACTSANDSOCIALS_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "tags", MATCH_TAG_CONTENT_URI);
		matcher.addURI(AUTHORITY, "tags/#", MATCH_TAG_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "about_us_item", MATCH_ABOUTUSGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "about_us_item/#", MATCH_ABOUTUSGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "about_us_locations", MATCH_LOCATIONS_CONTENT_URI);
		matcher.addURI(AUTHORITY, "about_us_locations/#", MATCH_LOCATIONS_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "qr_code_item", MATCH_QRCODEGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "qr_code_item/#", MATCH_QRCODEGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "gadget_item_you_tube", MATCH_YOUTUBEGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "gadget_item_you_tube/#", MATCH_YOUTUBEGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "youtube_channel", MATCH_YOUTUBECHANNEL_CONTENT_URI);
		matcher.addURI(AUTHORITY, "youtube_channel/#", MATCH_YOUTUBECHANNEL_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "youtube_channel_video", MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI);
		matcher.addURI(AUTHORITY, "youtube_channel_video/#", MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "news_gadget_item", MATCH_NEWSGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "news_gadget_item/#", MATCH_NEWSGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "radio_item", MATCH_RADIOGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "radio_item/#", MATCH_RADIOGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "gotoweb_item", MATCH_GOTOWEBGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "gotoweb_item/#", MATCH_GOTOWEBGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "employees_item", MATCH_EMPLOYEESGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "employees_item/#", MATCH_EMPLOYEESGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "goods_item", MATCH_GOODSGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "goods_item/#", MATCH_GOODSGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "blog_item", MATCH_BLOGGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "blog_item/#", MATCH_BLOGGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "twitter_item", MATCH_TWITTERGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "twitter_item/#", MATCH_TWITTERGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "information_item", MATCH_INFORMATIONGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "information_item/#", MATCH_INFORMATIONGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "photo_item", MATCH_PHOTOGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "photo_item/#", MATCH_PHOTOGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "flickr_item", MATCH_FLICKRGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "flickr_item/#", MATCH_FLICKRGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "facebook_item", MATCH_FACEBOOKGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "facebook_item/#", MATCH_FACEBOOKGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "sub_gadget", MATCH_SUBGADGET_CONTENT_URI);
		matcher.addURI(AUTHORITY, "sub_gadget/#", MATCH_SUBGADGET_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "gadget", MATCH_GADGET_CONTENT_URI);
		matcher.addURI(AUTHORITY, "gadget/#", MATCH_GADGET_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "key_value_saveable", MATCH_KEYVALUESAVEABLE_CONTENT_URI);
		matcher.addURI(AUTHORITY, "key_value_saveable/#", MATCH_KEYVALUESAVEABLE_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "form_editor_item", MATCH_FORMEDITORGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "form_editor_item/#", MATCH_FORMEDITORGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "form_editor_select_options", MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI);
		matcher.addURI(AUTHORITY, "form_editor_select_options/#", MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "events_gadget_item", MATCH_EVENTSGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "events_gadget_item/#", MATCH_EVENTSGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "links_item", MATCH_LINKSGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "links_item/#", MATCH_LINKSGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "podcasts_item", MATCH_PODCASTSGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "podcasts_item/#", MATCH_PODCASTSGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "booking_item", MATCH_BOOKINGGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "booking_item/#", MATCH_BOOKINGGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "countries_list", MATCH_COUNTRYRESPONSE_CONTENT_URI);
		matcher.addURI(AUTHORITY, "countries_list/#", MATCH_COUNTRYRESPONSE_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "login_user", MATCH_LOGINUSER_CONTENT_URI);
		matcher.addURI(AUTHORITY, "login_user/#", MATCH_LOGINUSER_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "forecast_item", MATCH_FORECASTGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "forecast_item/#", MATCH_FORECASTGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "stamp_item", MATCH_STAMPGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "stamp_item/#", MATCH_STAMPGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "poi_item", MATCH_POIGADGETITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "poi_item/#", MATCH_POIGADGETITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "poi_stored_geofece", MATCH_POISTOREDGEOFENCE_CONTENT_URI);
		matcher.addURI(AUTHORITY, "poi_stored_geofece/#", MATCH_POISTOREDGEOFENCE_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "app_content", MATCH_APPCONTENT_CONTENT_URI);
		matcher.addURI(AUTHORITY, "app_content/#", MATCH_APPCONTENT_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "form_editor_conditional_logic", MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI);
		matcher.addURI(AUTHORITY, "form_editor_conditional_logic/#", MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "flickr_data_items", MATCH_FLICKRITEM_URI);
		matcher.addURI(AUTHORITY, "flickr_data_items/#", MATCH_FLICKRITEM_URI_ITEM);
		matcher.addURI(AUTHORITY, "form_editor_keep_after_submit", MATCH_FORMEDITORITEMKEEP_CONTENT_URI);
		matcher.addURI(AUTHORITY, "form_editor_keep_after_submit/#", MATCH_FORMEDITORITEMKEEP_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "news_items", MATCH_NEWSITEM_CONTENT_URI);
		matcher.addURI(AUTHORITY, "news_items/#", MATCH_NEWSITEM_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "stamp_history_items", MATCH_ISSUANCE_CONTENT_URI);
		matcher.addURI(AUTHORITY, "stamp_history_items/#", MATCH_ISSUANCE_CONTENT_URI_ITEM);
		matcher.addURI(AUTHORITY, "twitter_users", MATCH_TWITTERITEMRESPONSE_CONTENT_URI);
		matcher.addURI(AUTHORITY, "twitter_users/#", MATCH_TWITTERITEMRESPONSE_CONTENT_URI_ITEM);
		// No '#' form is registered for these four paths. For example,
		// about_us_location_by_gadget_id/3 gets NO_MATCH, and query throws for it.
		matcher.addURI(AUTHORITY, "about_us_location_by_gadget_id", MATCH_LOCATIONSFROMGADGETID_CONTENT_URI);
		matcher.addURI(AUTHORITY, "about_us_contacts_and_socials_by_gadget_id", MATCH_CONTACTSANDSOCIALSFROMGADGETID_CONTENT_URI);
		matcher.addURI(AUTHORITY, "information_with_tags_view", MATCH_INFORMATIONWITHTAGS_CONTENT_URI);
		matcher.addURI(AUTHORITY, "subgadget_with_gadget", MATCH_SUBGADGETSWITHGADGETS_CONTENT_URI);
	}

	/**
	 * Set in onCreate. Each data method asks it for a database on every call instead of keeping a
	 * SQLiteDatabase in a field.
	 */
	protected SQLiteOpenHelper dbHelper;
	/**
	 * Used to send change notifications after writes. query instead passes
	 * getContext().getContentResolver() when it registers its cursor.
	 */
	protected ContentResolver contentResolver;
	/**
	 * Fallback for bulkInsert when the URI has no biMode parameter or an empty one. With REPLACE,
	 * a re-sent row whose unique key already exists overwrites the old row instead of being
	 * dropped.
	 */
	protected AppProvider.BulkInsertConflictMode defaultBulkInsertConflictMode = BulkInsertConflictMode.REPLACE;
	/**
	 * Fallback passed to insertWithOnConflict when the URI has no icMode value, or has one that
	 * fails to parse as an int.
	 */
	protected int defaultInsertConflictMode = SQLiteDatabase.CONFLICT_REPLACE;

	@Override
	public boolean onCreate() {
		// The platform calls onCreate before it routes any query or write to the provider, so the
		// helper and resolver stored here are in place for the data methods. Returning true
		// reports a successful start.
		final Context context = getContext();
		dbHelper = new DbHelper(context);
		this.contentResolver = context.getContentResolver();
		return true;
	}

	@Override
	public String getType(Uri uri) {
		final int match = matcher.match(uri);
		String result = null;
		// Only the low four bits decide the MIME type. For example, tags/7 matches 4145 = 0x1031,
		// and 0x1031 & 0x0f = 1 gives the item type. An unknown path matches -1, and -1 & 0x0f =
		// 15, which falls through to the exception.
		switch (match & MATCH_TYPE_MASK) {
			case MATCH_TYPE_ITEM:
				// All tables share this one item type and the one dir type below, so a caller can
				// tell a single row from a list but not which table it belongs to.
				result = "vnd.android.cursor.item/vnd." + AppProvider.AUTHORITY  + SUBTYPE_ITEM;
				break;
			case MATCH_TYPE_DIR:
				result = "vnd.android.cursor.dir/vnd." + AppProvider.AUTHORITY  + SUBTYPE_DIR;
				break;
			case MATCH_TYPE_CUSTOM:
				// Returns null when customTypes has no entry for this exact code.
				result = customTypes.get(match);
				break;
			default:
				throw new IllegalArgumentException("Unsupported uri " + uri);
		}
		return result;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder query = new SQLiteQueryBuilder();
		final int match = matcher.match(uri);
		// List cases only set the table. Item cases also narrow the query to the row whose _id is
		// the last path segment, bound as a parameter. For example, selection "name = ?" with args
		// ["x"] on tags/7 becomes "(name = ?) AND (_id = ?)" with args ["x", "7"].
		switch (match) {
			case MATCH_CONTACTSANDSOCIALS_CONTENT_URI:
				query.setTables("contacts_and_socials");
				break;
			case MATCH_CONTACTSANDSOCIALS_CONTENT_URI_ITEM:
				query.setTables("contacts_and_socials");
				// The caller's selection comes first and the _id clause second, which is the same
				// order appendSelectionArgs puts the values in. Changing one order without the
				// other would bind the id to the caller's placeholder.
				selection = concatenateWhere(selection, "_id = ?");
				// The last segment is the numeric id, because the route used '#'. With null or
				// empty caller args, the argument array is just {id}.
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_TAG_CONTENT_URI:
				query.setTables("tags");
				break;
			case MATCH_TAG_CONTENT_URI_ITEM:
				query.setTables("tags");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_ABOUTUSGADGETITEM_CONTENT_URI:
				query.setTables("about_us_item");
				break;
			case MATCH_ABOUTUSGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("about_us_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_LOCATIONS_CONTENT_URI:
				query.setTables("about_us_locations");
				break;
			case MATCH_LOCATIONS_CONTENT_URI_ITEM:
				query.setTables("about_us_locations");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_QRCODEGADGETITEM_CONTENT_URI:
				query.setTables("qr_code_item");
				break;
			case MATCH_QRCODEGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("qr_code_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_YOUTUBEGADGETITEM_CONTENT_URI:
				query.setTables("gadget_item_you_tube");
				break;
			case MATCH_YOUTUBEGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("gadget_item_you_tube");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_YOUTUBECHANNEL_CONTENT_URI:
				query.setTables("youtube_channel");
				break;
			case MATCH_YOUTUBECHANNEL_CONTENT_URI_ITEM:
				query.setTables("youtube_channel");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI:
				query.setTables("youtube_channel_video");
				break;
			case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI_ITEM:
				query.setTables("youtube_channel_video");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_NEWSGADGETITEM_CONTENT_URI:
				query.setTables("news_gadget_item");
				break;
			case MATCH_NEWSGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("news_gadget_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_RADIOGADGETITEM_CONTENT_URI:
				query.setTables("radio_item");
				break;
			case MATCH_RADIOGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("radio_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_GOTOWEBGADGETITEM_CONTENT_URI:
				query.setTables("gotoweb_item");
				break;
			case MATCH_GOTOWEBGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("gotoweb_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI:
				query.setTables("employees_item");
				break;
			case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("employees_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_GOODSGADGETITEM_CONTENT_URI:
				query.setTables("goods_item");
				break;
			case MATCH_GOODSGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("goods_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_BLOGGADGETITEM_CONTENT_URI:
				query.setTables("blog_item");
				break;
			case MATCH_BLOGGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("blog_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_TWITTERGADGETITEM_CONTENT_URI:
				query.setTables("twitter_item");
				break;
			case MATCH_TWITTERGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("twitter_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_INFORMATIONGADGETITEM_CONTENT_URI:
				query.setTables("information_item");
				break;
			case MATCH_INFORMATIONGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("information_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_PHOTOGADGETITEM_CONTENT_URI:
				query.setTables("photo_item");
				break;
			case MATCH_PHOTOGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("photo_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_FLICKRGADGETITEM_CONTENT_URI:
				query.setTables("flickr_item");
				break;
			case MATCH_FLICKRGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("flickr_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_FACEBOOKGADGETITEM_CONTENT_URI:
				query.setTables("facebook_item");
				break;
			case MATCH_FACEBOOKGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("facebook_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_SUBGADGET_CONTENT_URI:
				query.setTables("sub_gadget");
				break;
			case MATCH_SUBGADGET_CONTENT_URI_ITEM:
				query.setTables("sub_gadget");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_GADGET_CONTENT_URI:
				query.setTables("gadget");
				break;
			case MATCH_GADGET_CONTENT_URI_ITEM:
				query.setTables("gadget");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_KEYVALUESAVEABLE_CONTENT_URI:
				query.setTables("key_value_saveable");
				break;
			case MATCH_KEYVALUESAVEABLE_CONTENT_URI_ITEM:
				query.setTables("key_value_saveable");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_FORMEDITORGADGETITEM_CONTENT_URI:
				query.setTables("form_editor_item");
				break;
			case MATCH_FORMEDITORGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("form_editor_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI:
				query.setTables("form_editor_select_options");
				break;
			case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI_ITEM:
				query.setTables("form_editor_select_options");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_EVENTSGADGETITEM_CONTENT_URI:
				query.setTables("events_gadget_item");
				break;
			case MATCH_EVENTSGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("events_gadget_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_LINKSGADGETITEM_CONTENT_URI:
				query.setTables("links_item");
				break;
			case MATCH_LINKSGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("links_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_PODCASTSGADGETITEM_CONTENT_URI:
				query.setTables("podcasts_item");
				break;
			case MATCH_PODCASTSGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("podcasts_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_BOOKINGGADGETITEM_CONTENT_URI:
				query.setTables("booking_item");
				break;
			case MATCH_BOOKINGGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("booking_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_COUNTRYRESPONSE_CONTENT_URI:
				query.setTables("countries_list");
				break;
			case MATCH_COUNTRYRESPONSE_CONTENT_URI_ITEM:
				query.setTables("countries_list");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_LOGINUSER_CONTENT_URI:
				query.setTables("login_user");
				break;
			case MATCH_LOGINUSER_CONTENT_URI_ITEM:
				query.setTables("login_user");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_FORECASTGADGETITEM_CONTENT_URI:
				query.setTables("forecast_item");
				break;
			case MATCH_FORECASTGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("forecast_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_STAMPGADGETITEM_CONTENT_URI:
				query.setTables("stamp_item");
				break;
			case MATCH_STAMPGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("stamp_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_POIGADGETITEM_CONTENT_URI:
				query.setTables("poi_item");
				break;
			case MATCH_POIGADGETITEM_CONTENT_URI_ITEM:
				query.setTables("poi_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_POISTOREDGEOFENCE_CONTENT_URI:
				query.setTables("poi_stored_geofece");
				break;
			case MATCH_POISTOREDGEOFENCE_CONTENT_URI_ITEM:
				query.setTables("poi_stored_geofece");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_APPCONTENT_CONTENT_URI:
				query.setTables("app_content");
				break;
			case MATCH_APPCONTENT_CONTENT_URI_ITEM:
				query.setTables("app_content");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI:
				query.setTables("form_editor_conditional_logic");
				break;
			case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI_ITEM:
				query.setTables("form_editor_conditional_logic");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			case MATCH_FLICKRITEM_URI:
			    query.setTables("flickr_data_items");
			     break;
			case MATCH_FLICKRITEM_URI_ITEM:
			    query.setTables("flickr_data_items");
			    selection = concatenateWhere(selection, "_id = ?");
			    selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
			    break;
			case MATCH_FORMEDITORITEMKEEP_CONTENT_URI:
			    query.setTables("form_editor_keep_after_submit");
			     break;
			case MATCH_FORMEDITORITEMKEEP_CONTENT_URI_ITEM:
			    query.setTables("form_editor_keep_after_submit");
			    selection = concatenateWhere(selection, "_id = ?");
			    selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
			    break;
			case MATCH_NEWSITEM_CONTENT_URI:
			    query.setTables("news_items");
			     break;
			case MATCH_NEWSITEM_CONTENT_URI_ITEM:
			    query.setTables("news_items");
			    selection = concatenateWhere(selection, "_id = ?");
			    selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
			    break;
			case MATCH_ISSUANCE_CONTENT_URI:
			    query.setTables("stamp_history_items");
			     break;
			case MATCH_ISSUANCE_CONTENT_URI_ITEM:
			    query.setTables("stamp_history_items");
			    selection = concatenateWhere(selection, "_id = ?");
			    selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
			    break;
			case MATCH_TWITTERITEMRESPONSE_CONTENT_URI:
			    query.setTables("twitter_users");
			     break;
			case MATCH_TWITTERITEMRESPONSE_CONTENT_URI_ITEM:
			    query.setTables("twitter_users");
			    selection = concatenateWhere(selection, "_id = ?");
			    selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
			    break;
			// The view routes pass the caller's selection and args through unchanged and have no
			// item form.
			case MATCH_LOCATIONSFROMGADGETID_CONTENT_URI:
			    query.setTables("about_us_location_by_gadget_id");
			     break;
            case MATCH_CONTACTSANDSOCIALSFROMGADGETID_CONTENT_URI:
			    query.setTables("about_us_contacts_and_socials_by_gadget_id");
                break;
			case MATCH_INFORMATIONWITHTAGS_CONTENT_URI:
			    query.setTables("information_with_tags_view");
			     break;
			case MATCH_SUBGADGETSWITHGADGETS_CONTENT_URI:
			    query.setTables("subgadget_with_gadget");
			     break;
			default:
				throw new IllegalArgumentException("Unsupported uri " + uri);
		}
		// A readable database is enough here. Group-by and limit come from the URI's query
		// parameters and are null when absent, and having is always null.
		final SQLiteDatabase sql = dbHelper.getReadableDatabase();
		// The limit is passed as text. For example, ?limit=20 on the URI becomes LIMIT 20 in the
		// SQL, and ?groupBy=gadget_id becomes GROUP BY gadget_id.
		final Cursor c = query.query(sql, projection, selection, selectionArgs, UriBuilder.getGroupBy(uri), null, sortOrder, UriBuilder.getLimit(uri));
		// Registering the request URI makes the cursor's content observers fire when a later write
		// calls notifyUri for that URI. A write sent with the no-notify fragment never calls it.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
		// super.applyBatch calls insert, update or delete on this provider once per operation, in
		// list order, on this thread, between beginTransaction and endTransaction. If any
		// operation throws, setTransactionSuccessful is skipped and endTransaction rolls the work
		// back.
		final SQLiteDatabase sql = dbHelper.getWritableDatabase();
		ContentProviderResult [] res;
		sql.beginTransaction();
		try {
			// Each inner write still sends its own notification as it runs, which happens before
			// endTransaction below.
			res = super.applyBatch(operations);
			sql.setTransactionSuccessful();
		} finally {
			sql.endTransaction();
		}
		// Holds one ContentProviderResult per operation, in the same order as the input list.
		return res;
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] valuesArray) {
		final int match = matcher.match(uri);
		String table;
		// Only list routes that name a table are accepted. Item URIs and the four view URIs reach
		// the default branch and throw before any database work.
		switch (match) {
			case MATCH_CONTACTSANDSOCIALS_CONTENT_URI:
				table = "contacts_and_socials";
				break;
			case MATCH_TAG_CONTENT_URI:
				table = "tags";
				break;
			case MATCH_ABOUTUSGADGETITEM_CONTENT_URI:
				table = "about_us_item";
				break;
			case MATCH_LOCATIONS_CONTENT_URI:
				table = "about_us_locations";
				break;
			case MATCH_QRCODEGADGETITEM_CONTENT_URI:
				table = "qr_code_item";
				break;
			case MATCH_YOUTUBEGADGETITEM_CONTENT_URI:
				table = "gadget_item_you_tube";
				break;
			case MATCH_YOUTUBECHANNEL_CONTENT_URI:
				table = "youtube_channel";
				break;
			case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI:
				table = "youtube_channel_video";
				break;
			case MATCH_NEWSGADGETITEM_CONTENT_URI:
				table = "news_gadget_item";
				break;
			case MATCH_RADIOGADGETITEM_CONTENT_URI:
				table = "radio_item";
				break;
			case MATCH_GOTOWEBGADGETITEM_CONTENT_URI:
				table = "gotoweb_item";
				break;
			case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI:
				table = "employees_item";
				break;
			case MATCH_GOODSGADGETITEM_CONTENT_URI:
				table = "goods_item";
				break;
			case MATCH_BLOGGADGETITEM_CONTENT_URI:
				table = "blog_item";
				break;
			case MATCH_TWITTERGADGETITEM_CONTENT_URI:
				table = "twitter_item";
				break;
			case MATCH_INFORMATIONGADGETITEM_CONTENT_URI:
				table = "information_item";
				break;
			case MATCH_PHOTOGADGETITEM_CONTENT_URI:
				table = "photo_item";
				break;
			case MATCH_FLICKRGADGETITEM_CONTENT_URI:
				table = "flickr_item";
				break;
			case MATCH_FACEBOOKGADGETITEM_CONTENT_URI:
				table = "facebook_item";
				break;
			case MATCH_SUBGADGET_CONTENT_URI:
				table = "sub_gadget";
				break;
			case MATCH_GADGET_CONTENT_URI:
				table = "gadget";
				break;
			case MATCH_KEYVALUESAVEABLE_CONTENT_URI:
				table = "key_value_saveable";
				break;
			case MATCH_FORMEDITORGADGETITEM_CONTENT_URI:
				table = "form_editor_item";
				break;
			case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI:
				table = "form_editor_select_options";
				break;
			case MATCH_EVENTSGADGETITEM_CONTENT_URI:
				table = "events_gadget_item";
				break;
			case MATCH_LINKSGADGETITEM_CONTENT_URI:
				table = "links_item";
				break;
			case MATCH_PODCASTSGADGETITEM_CONTENT_URI:
				table = "podcasts_item";
				break;
			case MATCH_BOOKINGGADGETITEM_CONTENT_URI:
				table = "booking_item";
				break;
			case MATCH_COUNTRYRESPONSE_CONTENT_URI:
				table = "countries_list";
				break;
			case MATCH_LOGINUSER_CONTENT_URI:
				table = "login_user";
				break;
			case MATCH_FORECASTGADGETITEM_CONTENT_URI:
				table = "forecast_item";
				break;
			case MATCH_STAMPGADGETITEM_CONTENT_URI:
				table = "stamp_item";
				break;
			case MATCH_POIGADGETITEM_CONTENT_URI:
				table = "poi_item";
				break;
			case MATCH_POISTOREDGEOFENCE_CONTENT_URI:
				table = "poi_stored_geofece";
				break;
			case MATCH_APPCONTENT_CONTENT_URI:
				table = "app_content";
				break;
			case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI:
				table = "form_editor_conditional_logic";
				break;
			case MATCH_FLICKRITEM_URI:
			    table = "flickr_data_items";
			    break;
			case MATCH_FORMEDITORITEMKEEP_CONTENT_URI:
			    table = "form_editor_keep_after_submit";
			    break;
			case MATCH_NEWSITEM_CONTENT_URI:
			    table = "news_items";
			    break;
			case MATCH_ISSUANCE_CONTENT_URI:
			    table = "stamp_history_items";
			    break;
			case MATCH_TWITTERITEMRESPONSE_CONTENT_URI:
			    table = "twitter_users";
			    break;
			default:
				throw new IllegalArgumentException("Unsupported uri " + uri);
		}
		// An unknown biMode name makes valueOf throw IllegalArgumentException here, before the
		// transaction opens, so nothing is written.
		final AppProvider.BulkInsertConflictMode conflict = UriBuilder.getBulkInsertConflictMode(uri, defaultBulkInsertConflictMode);
		int count = 0;
		long id;
		SQLiteDatabase sql = dbHelper.getWritableDatabase();
		// One transaction around the whole loop means all rows commit together at the end. An
		// exception from any row skips setTransactionSuccessful, and endTransaction then rolls
		// back every row written so far. A null valuesArray throws NullPointerException in the for
		// loop. An empty array commits nothing and returns 0.
		sql.beginTransaction();
		try {
			for(final ContentValues values : valuesArray) {
				// SQLiteDatabase.insert and replace give -1 for a failed row without failing the
				// transaction; InsertHelper's own nested transaction would roll back the whole batch.
				if(conflict == BulkInsertConflictMode.REPLACE)
					id = sql.replace(table, null, values);
				else
					id = sql.insert(table, null, values);
				// -1 marks a row the database refused. For example, three rows where one clashes
				// on a unique key give a count of 2 under INSERT, while under REPLACE all three
				// count.
				if(id != -1)
					count++;
			}
			sql.setTransactionSuccessful();
		} finally {
			sql.endTransaction();
		}
		// Notification goes out once, after the commit, on the list URI. It is sent even when no
		// row was written.
		if(!UriBuilder.isIgnoreNotify(uri)){
			notifyUri(contentResolver, uri);
		}
		return count;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String table;
		final int match = matcher.match(uri);
		// Uses the same list-only table set as bulkInsert; item and view URIs throw.
		switch (match) {
			case MATCH_CONTACTSANDSOCIALS_CONTENT_URI:
				table = "contacts_and_socials";
				break;
			case MATCH_TAG_CONTENT_URI:
				table = "tags";
				break;
			case MATCH_ABOUTUSGADGETITEM_CONTENT_URI:
				table = "about_us_item";
				break;
			case MATCH_LOCATIONS_CONTENT_URI:
				table = "about_us_locations";
				break;
			case MATCH_QRCODEGADGETITEM_CONTENT_URI:
				table = "qr_code_item";
				break;
			case MATCH_YOUTUBEGADGETITEM_CONTENT_URI:
				table = "gadget_item_you_tube";
				break;
			case MATCH_YOUTUBECHANNEL_CONTENT_URI:
				table = "youtube_channel";
				break;
			case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI:
				table = "youtube_channel_video";
				break;
			case MATCH_NEWSGADGETITEM_CONTENT_URI:
				table = "news_gadget_item";
				break;
			case MATCH_RADIOGADGETITEM_CONTENT_URI:
				table = "radio_item";
				break;
			case MATCH_GOTOWEBGADGETITEM_CONTENT_URI:
				table = "gotoweb_item";
				break;
			case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI:
				table = "employees_item";
				break;
			case MATCH_GOODSGADGETITEM_CONTENT_URI:
				table = "goods_item";
				break;
			case MATCH_BLOGGADGETITEM_CONTENT_URI:
				table = "blog_item";
				break;
			case MATCH_TWITTERGADGETITEM_CONTENT_URI:
				table = "twitter_item";
				break;
			case MATCH_INFORMATIONGADGETITEM_CONTENT_URI:
				table = "information_item";
				break;
			case MATCH_PHOTOGADGETITEM_CONTENT_URI:
				table = "photo_item";
				break;
			case MATCH_FLICKRGADGETITEM_CONTENT_URI:
				table = "flickr_item";
				break;
			case MATCH_FACEBOOKGADGETITEM_CONTENT_URI:
				table = "facebook_item";
				break;
			case MATCH_SUBGADGET_CONTENT_URI:
				table = "sub_gadget";
				break;
			case MATCH_GADGET_CONTENT_URI:
				table = "gadget";
				break;
			case MATCH_KEYVALUESAVEABLE_CONTENT_URI:
				table = "key_value_saveable";
				break;
			case MATCH_FORMEDITORGADGETITEM_CONTENT_URI:
				table = "form_editor_item";
				break;
			case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI:
				table = "form_editor_select_options";
				break;
			case MATCH_EVENTSGADGETITEM_CONTENT_URI:
				table = "events_gadget_item";
				break;
			case MATCH_LINKSGADGETITEM_CONTENT_URI:
				table = "links_item";
				break;
			case MATCH_PODCASTSGADGETITEM_CONTENT_URI:
				table = "podcasts_item";
				break;
			case MATCH_BOOKINGGADGETITEM_CONTENT_URI:
				table = "booking_item";
				break;
			case MATCH_COUNTRYRESPONSE_CONTENT_URI:
				table = "countries_list";
				break;
			case MATCH_LOGINUSER_CONTENT_URI:
				table = "login_user";
				break;
			case MATCH_FORECASTGADGETITEM_CONTENT_URI:
				table = "forecast_item";
				break;
			case MATCH_STAMPGADGETITEM_CONTENT_URI:
				table = "stamp_item";
				break;
			case MATCH_POIGADGETITEM_CONTENT_URI:
				table = "poi_item";
				break;
			case MATCH_POISTOREDGEOFENCE_CONTENT_URI:
				table = "poi_stored_geofece";
				break;
			case MATCH_APPCONTENT_CONTENT_URI:
				table = "app_content";
				break;
			case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI:
				table = "form_editor_conditional_logic";
				break;
			case MATCH_FLICKRITEM_URI:
			    table = "flickr_data_items";
			    break;
			case MATCH_FORMEDITORITEMKEEP_CONTENT_URI:
			    table = "form_editor_keep_after_submit";
			    break;
			case MATCH_NEWSITEM_CONTENT_URI:
			    table = "news_items";
			    break;
			case MATCH_ISSUANCE_CONTENT_URI:
			    table = "stamp_history_items";
			    break;
			case MATCH_TWITTERITEMRESPONSE_CONTENT_URI:
			    table = "twitter_users";
			    break;
			default:
				throw new IllegalArgumentException("Unsupported uri " + uri);
		}
		long id;
		// The conflict mode comes from the icMode parameter as a raw SQLiteDatabase.CONFLICT_*
		// number. For example, contentUriInsert("tags", SQLiteDatabase.CONFLICT_IGNORE) carries
		// icMode=4. A missing or non-numeric value keeps defaultInsertConflictMode, which is
		// CONFLICT_REPLACE (5).
		final int conflictMode = UriBuilder.getInsertConflictMode(uri, defaultInsertConflictMode);
		// insertWithOnConflict returns the new row id. It returns -1 on failure or for a row
		// skipped under CONFLICT_IGNORE, and that -1 is passed through into the returned URI.
		id = dbHelper.getWritableDatabase().insertWithOnConflict(table, null, values, conflictMode);
		// Notifies whether or not a row was written.
		if(!UriBuilder.isIgnoreNotify(uri)){
			notifyUri(contentResolver, uri);
		}
		// Adds the id as a new path segment. For example, .../tags with id 12 gives .../tags/12,
		// which matches the tags item route for later reads.
		return Uri.withAppendedPath(uri, String.valueOf(id));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		String table;
		final int match = matcher.match(uri);
		// Item routes put the id directly into the SQL text through composeIdSelection instead of
		// binding it, so the caller's selectionArgs still line up with the caller's own
		// placeholders. The '#' route guarantees that the segment is digits.
		switch (match) {
			case MATCH_CONTACTSANDSOCIALS_CONTENT_URI:
				table = "contacts_and_socials";
				break;
			case MATCH_CONTACTSANDSOCIALS_CONTENT_URI_ITEM:
				table = "contacts_and_socials";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_TAG_CONTENT_URI:
				table = "tags";
				break;
			case MATCH_TAG_CONTENT_URI_ITEM:
				table = "tags";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_ABOUTUSGADGETITEM_CONTENT_URI:
				table = "about_us_item";
				break;
			case MATCH_ABOUTUSGADGETITEM_CONTENT_URI_ITEM:
				table = "about_us_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_LOCATIONS_CONTENT_URI:
				table = "about_us_locations";
				break;
			case MATCH_LOCATIONS_CONTENT_URI_ITEM:
				table = "about_us_locations";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_QRCODEGADGETITEM_CONTENT_URI:
				table = "qr_code_item";
				break;
			case MATCH_QRCODEGADGETITEM_CONTENT_URI_ITEM:
				table = "qr_code_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_YOUTUBEGADGETITEM_CONTENT_URI:
				table = "gadget_item_you_tube";
				break;
			case MATCH_YOUTUBEGADGETITEM_CONTENT_URI_ITEM:
				table = "gadget_item_you_tube";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_YOUTUBECHANNEL_CONTENT_URI:
				table = "youtube_channel";
				break;
			case MATCH_YOUTUBECHANNEL_CONTENT_URI_ITEM:
				table = "youtube_channel";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI:
				table = "youtube_channel_video";
				break;
			case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI_ITEM:
				table = "youtube_channel_video";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_NEWSGADGETITEM_CONTENT_URI:
				table = "news_gadget_item";
				break;
			case MATCH_NEWSGADGETITEM_CONTENT_URI_ITEM:
				table = "news_gadget_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_RADIOGADGETITEM_CONTENT_URI:
				table = "radio_item";
				break;
			case MATCH_RADIOGADGETITEM_CONTENT_URI_ITEM:
				table = "radio_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_GOTOWEBGADGETITEM_CONTENT_URI:
				table = "gotoweb_item";
				break;
			case MATCH_GOTOWEBGADGETITEM_CONTENT_URI_ITEM:
				table = "gotoweb_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI:
				table = "employees_item";
				break;
			case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI_ITEM:
				table = "employees_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_GOODSGADGETITEM_CONTENT_URI:
				table = "goods_item";
				break;
			case MATCH_GOODSGADGETITEM_CONTENT_URI_ITEM:
				table = "goods_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_BLOGGADGETITEM_CONTENT_URI:
				table = "blog_item";
				break;
			case MATCH_BLOGGADGETITEM_CONTENT_URI_ITEM:
				table = "blog_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_TWITTERGADGETITEM_CONTENT_URI:
				table = "twitter_item";
				break;
			case MATCH_TWITTERGADGETITEM_CONTENT_URI_ITEM:
				table = "twitter_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_INFORMATIONGADGETITEM_CONTENT_URI:
				table = "information_item";
				break;
			case MATCH_INFORMATIONGADGETITEM_CONTENT_URI_ITEM:
				table = "information_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_PHOTOGADGETITEM_CONTENT_URI:
				table = "photo_item";
				break;
			case MATCH_PHOTOGADGETITEM_CONTENT_URI_ITEM:
				table = "photo_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_FLICKRGADGETITEM_CONTENT_URI:
				table = "flickr_item";
				break;
			case MATCH_FLICKRGADGETITEM_CONTENT_URI_ITEM:
				table = "flickr_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_FACEBOOKGADGETITEM_CONTENT_URI:
				table = "facebook_item";
				break;
			case MATCH_FACEBOOKGADGETITEM_CONTENT_URI_ITEM:
				table = "facebook_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_SUBGADGET_CONTENT_URI:
				table = "sub_gadget";
				break;
			case MATCH_SUBGADGET_CONTENT_URI_ITEM:
				table = "sub_gadget";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_GADGET_CONTENT_URI:
				table = "gadget";
				break;
			case MATCH_GADGET_CONTENT_URI_ITEM:
				table = "gadget";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_KEYVALUESAVEABLE_CONTENT_URI:
				table = "key_value_saveable";
				break;
			case MATCH_KEYVALUESAVEABLE_CONTENT_URI_ITEM:
				table = "key_value_saveable";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_FORMEDITORGADGETITEM_CONTENT_URI:
				table = "form_editor_item";
				break;
			case MATCH_FORMEDITORGADGETITEM_CONTENT_URI_ITEM:
				table = "form_editor_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI:
				table = "form_editor_select_options";
				break;
			case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI_ITEM:
				table = "form_editor_select_options";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_EVENTSGADGETITEM_CONTENT_URI:
				table = "events_gadget_item";
				break;
			case MATCH_EVENTSGADGETITEM_CONTENT_URI_ITEM:
				table = "events_gadget_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_LINKSGADGETITEM_CONTENT_URI:
				table = "links_item";
				break;
			case MATCH_LINKSGADGETITEM_CONTENT_URI_ITEM:
				table = "links_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_PODCASTSGADGETITEM_CONTENT_URI:
				table = "podcasts_item";
				break;
			case MATCH_PODCASTSGADGETITEM_CONTENT_URI_ITEM:
				table = "podcasts_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_BOOKINGGADGETITEM_CONTENT_URI:
				table = "booking_item";
				break;
			case MATCH_BOOKINGGADGETITEM_CONTENT_URI_ITEM:
				table = "booking_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_COUNTRYRESPONSE_CONTENT_URI:
				table = "countries_list";
				break;
			case MATCH_COUNTRYRESPONSE_CONTENT_URI_ITEM:
				table = "countries_list";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_LOGINUSER_CONTENT_URI:
				table = "login_user";
				break;
			case MATCH_LOGINUSER_CONTENT_URI_ITEM:
				table = "login_user";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_FORECASTGADGETITEM_CONTENT_URI:
				table = "forecast_item";
				break;
			case MATCH_FORECASTGADGETITEM_CONTENT_URI_ITEM:
				table = "forecast_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_STAMPGADGETITEM_CONTENT_URI:
				table = "stamp_item";
				break;
			case MATCH_STAMPGADGETITEM_CONTENT_URI_ITEM:
				table = "stamp_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_POIGADGETITEM_CONTENT_URI:
				table = "poi_item";
				break;
			case MATCH_POIGADGETITEM_CONTENT_URI_ITEM:
				table = "poi_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_POISTOREDGEOFENCE_CONTENT_URI:
				table = "poi_stored_geofece";
				break;
			case MATCH_POISTOREDGEOFENCE_CONTENT_URI_ITEM:
				table = "poi_stored_geofece";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_APPCONTENT_CONTENT_URI:
				table = "app_content";
				break;
			case MATCH_APPCONTENT_CONTENT_URI_ITEM:
				table = "app_content";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI:
				table = "form_editor_conditional_logic";
				break;
			case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI_ITEM:
				table = "form_editor_conditional_logic";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_FLICKRITEM_URI:
			    table = "flickr_data_items";
			    break;
			case MATCH_FLICKRITEM_URI_ITEM:
			    table = "flickr_data_items";
			    selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
			    break;
			case MATCH_FORMEDITORITEMKEEP_CONTENT_URI:
			    table = "form_editor_keep_after_submit";
			    break;
			case MATCH_FORMEDITORITEMKEEP_CONTENT_URI_ITEM:
			    table = "form_editor_keep_after_submit";
			    selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
			    break;
			case MATCH_NEWSITEM_CONTENT_URI:
			    table = "news_items";
			    break;
			case MATCH_NEWSITEM_CONTENT_URI_ITEM:
			    table = "news_items";
			    selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
			    break;
			case MATCH_ISSUANCE_CONTENT_URI:
			    table = "stamp_history_items";
			    break;
			case MATCH_ISSUANCE_CONTENT_URI_ITEM:
			    table = "stamp_history_items";
			    selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
			    break;
			case MATCH_TWITTERITEMRESPONSE_CONTENT_URI:
			    table = "twitter_users";
			    break;
			case MATCH_TWITTERITEMRESPONSE_CONTENT_URI_ITEM:
			    table = "twitter_users";
			    selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
			    break;
			default:
				throw new IllegalArgumentException("Unsupported uri " + uri);
		}
		// Returns the number of rows changed. On a list URI with a null selection, every row of
		// the table is updated.
		final int count = dbHelper.getWritableDatabase().update(table, values, selection, selectionArgs);
		// Notifies even when count is 0.
		if(!UriBuilder.isIgnoreNotify(uri)){
			notifyUri(contentResolver, uri);
		}

		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		String table;
		final int match = matcher.match(uri);
		// Routing works as in update: list URIs apply the caller's selection, and item URIs put
		// _id=<id> in front of it. For example, delete on gadget/12 with "type = ?" runs "_id=12
		// AND (type = ?)" with the caller's args unchanged.
		switch (match) {
			case MATCH_CONTACTSANDSOCIALS_CONTENT_URI:
				table = "contacts_and_socials";
				break;
			case MATCH_CONTACTSANDSOCIALS_CONTENT_URI_ITEM:
				table = "contacts_and_socials";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_TAG_CONTENT_URI:
				table = "tags";
				break;
			case MATCH_TAG_CONTENT_URI_ITEM:
				table = "tags";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_ABOUTUSGADGETITEM_CONTENT_URI:
				table = "about_us_item";
				break;
			case MATCH_ABOUTUSGADGETITEM_CONTENT_URI_ITEM:
				table = "about_us_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_LOCATIONS_CONTENT_URI:
				table = "about_us_locations";
				break;
			case MATCH_LOCATIONS_CONTENT_URI_ITEM:
				table = "about_us_locations";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_QRCODEGADGETITEM_CONTENT_URI:
				table = "qr_code_item";
				break;
			case MATCH_QRCODEGADGETITEM_CONTENT_URI_ITEM:
				table = "qr_code_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_YOUTUBEGADGETITEM_CONTENT_URI:
				table = "gadget_item_you_tube";
				break;
			case MATCH_YOUTUBEGADGETITEM_CONTENT_URI_ITEM:
				table = "gadget_item_you_tube";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_YOUTUBECHANNEL_CONTENT_URI:
				table = "youtube_channel";
				break;
			case MATCH_YOUTUBECHANNEL_CONTENT_URI_ITEM:
				table = "youtube_channel";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI:
				table = "youtube_channel_video";
				break;
			case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI_ITEM:
				table = "youtube_channel_video";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_NEWSGADGETITEM_CONTENT_URI:
				table = "news_gadget_item";
				break;
			case MATCH_NEWSGADGETITEM_CONTENT_URI_ITEM:
				table = "news_gadget_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_RADIOGADGETITEM_CONTENT_URI:
				table = "radio_item";
				break;
			case MATCH_RADIOGADGETITEM_CONTENT_URI_ITEM:
				table = "radio_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_GOTOWEBGADGETITEM_CONTENT_URI:
				table = "gotoweb_item";
				break;
			case MATCH_GOTOWEBGADGETITEM_CONTENT_URI_ITEM:
				table = "gotoweb_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI:
				table = "employees_item";
				break;
			case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI_ITEM:
				table = "employees_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_GOODSGADGETITEM_CONTENT_URI:
				table = "goods_item";
				break;
			case MATCH_GOODSGADGETITEM_CONTENT_URI_ITEM:
				table = "goods_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_BLOGGADGETITEM_CONTENT_URI:
				table = "blog_item";
				break;
			case MATCH_BLOGGADGETITEM_CONTENT_URI_ITEM:
				table = "blog_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_TWITTERGADGETITEM_CONTENT_URI:
				table = "twitter_item";
				break;
			case MATCH_TWITTERGADGETITEM_CONTENT_URI_ITEM:
				table = "twitter_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_INFORMATIONGADGETITEM_CONTENT_URI:
				table = "information_item";
				break;
			case MATCH_INFORMATIONGADGETITEM_CONTENT_URI_ITEM:
				table = "information_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_PHOTOGADGETITEM_CONTENT_URI:
				table = "photo_item";
				break;
			case MATCH_PHOTOGADGETITEM_CONTENT_URI_ITEM:
				table = "photo_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_FLICKRGADGETITEM_CONTENT_URI:
				table = "flickr_item";
				break;
			case MATCH_FLICKRGADGETITEM_CONTENT_URI_ITEM:
				table = "flickr_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_FACEBOOKGADGETITEM_CONTENT_URI:
				table = "facebook_item";
				break;
			case MATCH_FACEBOOKGADGETITEM_CONTENT_URI_ITEM:
				table = "facebook_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_SUBGADGET_CONTENT_URI:
				table = "sub_gadget";
				break;
			case MATCH_SUBGADGET_CONTENT_URI_ITEM:
				table = "sub_gadget";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_GADGET_CONTENT_URI:
				table = "gadget";
				break;
			case MATCH_GADGET_CONTENT_URI_ITEM:
				table = "gadget";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_KEYVALUESAVEABLE_CONTENT_URI:
				table = "key_value_saveable";
				break;
			case MATCH_KEYVALUESAVEABLE_CONTENT_URI_ITEM:
				table = "key_value_saveable";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_FORMEDITORGADGETITEM_CONTENT_URI:
				table = "form_editor_item";
				break;
			case MATCH_FORMEDITORGADGETITEM_CONTENT_URI_ITEM:
				table = "form_editor_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI:
				table = "form_editor_select_options";
				break;
			case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI_ITEM:
				table = "form_editor_select_options";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_EVENTSGADGETITEM_CONTENT_URI:
				table = "events_gadget_item";
				break;
			case MATCH_EVENTSGADGETITEM_CONTENT_URI_ITEM:
				table = "events_gadget_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_LINKSGADGETITEM_CONTENT_URI:
				table = "links_item";
				break;
			case MATCH_LINKSGADGETITEM_CONTENT_URI_ITEM:
				table = "links_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_PODCASTSGADGETITEM_CONTENT_URI:
				table = "podcasts_item";
				break;
			case MATCH_PODCASTSGADGETITEM_CONTENT_URI_ITEM:
				table = "podcasts_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_BOOKINGGADGETITEM_CONTENT_URI:
				table = "booking_item";
				break;
			case MATCH_BOOKINGGADGETITEM_CONTENT_URI_ITEM:
				table = "booking_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_COUNTRYRESPONSE_CONTENT_URI:
				table = "countries_list";
				break;
			case MATCH_COUNTRYRESPONSE_CONTENT_URI_ITEM:
				table = "countries_list";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_LOGINUSER_CONTENT_URI:
				table = "login_user";
				break;
			case MATCH_LOGINUSER_CONTENT_URI_ITEM:
				table = "login_user";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_FORECASTGADGETITEM_CONTENT_URI:
				table = "forecast_item";
				break;
			case MATCH_FORECASTGADGETITEM_CONTENT_URI_ITEM:
				table = "forecast_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_STAMPGADGETITEM_CONTENT_URI:
				table = "stamp_item";
				break;
			case MATCH_STAMPGADGETITEM_CONTENT_URI_ITEM:
				table = "stamp_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_POIGADGETITEM_CONTENT_URI:
				table = "poi_item";
				break;
			case MATCH_POIGADGETITEM_CONTENT_URI_ITEM:
				table = "poi_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_POISTOREDGEOFENCE_CONTENT_URI:
				table = "poi_stored_geofece";
				break;
			case MATCH_POISTOREDGEOFENCE_CONTENT_URI_ITEM:
				table = "poi_stored_geofece";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_APPCONTENT_CONTENT_URI:
				table = "app_content";
				break;
			case MATCH_APPCONTENT_CONTENT_URI_ITEM:
				table = "app_content";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI:
				table = "form_editor_conditional_logic";
				break;
			case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI_ITEM:
				table = "form_editor_conditional_logic";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			case MATCH_FLICKRITEM_URI:
			    table = "flickr_data_items";
			    break;
			case MATCH_FLICKRITEM_URI_ITEM:
			    table = "flickr_data_items";
			    selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
			    break;
			case MATCH_FORMEDITORITEMKEEP_CONTENT_URI:
			    table = "form_editor_keep_after_submit";
			    break;
			case MATCH_FORMEDITORITEMKEEP_CONTENT_URI_ITEM:
			    table = "form_editor_keep_after_submit";
			    selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
			    break;
			case MATCH_NEWSITEM_CONTENT_URI:
			    table = "news_items";
			    break;
			case MATCH_NEWSITEM_CONTENT_URI_ITEM:
			    table = "news_items";
			    selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
			    break;
			case MATCH_ISSUANCE_CONTENT_URI:
			    table = "stamp_history_items";
			    break;
			case MATCH_ISSUANCE_CONTENT_URI_ITEM:
			    table = "stamp_history_items";
			    selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
			    break;
			case MATCH_TWITTERITEMRESPONSE_CONTENT_URI:
			    table = "twitter_users";
			    break;
			case MATCH_TWITTERITEMRESPONSE_CONTENT_URI_ITEM:
			    table = "twitter_users";
			    selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
			    break;
			default:
				throw new IllegalArgumentException("Unsupported uri " + uri);
		}
		// SQLiteDatabase.delete with a null where clause removes every row, so a list URI with no
		// selection empties the table.
		final int count = dbHelper.getWritableDatabase().delete(table, selection, selectionArgs);
		if(!UriBuilder.isIgnoreNotify(uri)){
			notifyUri(contentResolver, uri);
		}
		// The number of rows removed. An item URI whose id is not present gives 0.
		return count;
	}
	
	/**
	 * Public and static, so code outside the provider can send the same change signal. The null
	 * observer argument means no observer is left out of the notification.
	 */
	public static void notifyUri(ContentResolver cr, Uri uri){
		cr.notifyChange(uri, null);
		matcher.match(uri);
	}

	@Deprecated
	protected static boolean ignoreNotify(Uri uri){
		return UriBuilder.isIgnoreNotify(uri);
	}

	@Deprecated
	public static Uri getContentUri(String path){
		// Each deprecated get* helper builds exactly the same URI as its contentUri* counterpart
		// with the same arguments.
		return getUriBuilder().append(path).build();
	}

	public static Uri contentUri(String path) {
		return getUriBuilder().append(path).build();
	}

	@Deprecated
	public static Uri getContentUri(String path, long id){
		return getUriBuilder().append(path).append(id).build();
	}

	/**
	 * Adds the id as a second segment so the URI hits the item route, for example tags and 7 give
	 * .../tags/7. An id of 0 is still appended.
	 */
	public static Uri contentUri(String path, long id){
		return getUriBuilder().append(path).append(id).build();
	}

	@Deprecated
	public static Uri getContentUri(String path, String id){
		return getUriBuilder().append(path).append(id).build();
	}

	/**
	 * An empty id string is dropped by append(String), leaving the list URI, so the call then
	 * addresses the whole table.
	 */
	public static Uri contentUri(String path, String id){
		return getUriBuilder().append(path).append(id).build();
	}

	@Deprecated
	public static Uri getNoNotifyContentUri(String path){
		return getUriBuilder().append(path).noNotify().build();
	}

	/**
	 * Sets the fragment to no-notify. insert, bulkInsert, update and delete then skip notifyUri,
	 * so open cursors are not told about that write. query does not read the fragment.
	 */
	public static Uri contentUriNoNotify(String path){
		return getUriBuilder().append(path).noNotify().build();
	}

	@Deprecated
	public static Uri getNoNotifyContentUri(String path, long id){
		return getUriBuilder().append(path).append(id).noNotify().build();
	}


	/**
	 * For example, tags and 7 give .../tags/7#no-notify. UriMatcher looks only at the authority
	 * and path, so this still routes to the tags item code.
	 */
	public static Uri contentUriNoNotify(String path, long id){
		return getUriBuilder().append(path).append(id).noNotify().build();
	}

	public static Uri contentUriNoNotify(String path, String id){
		return getUriBuilder().append(path).append(id).noNotify().build();
	}

	@Deprecated
	public static Uri getContentUriGroupBy(String path, String groupBy){
		return getUriBuilder().append(path).groupBy(groupBy).build();
	}

	/**
	 * query uses the value verbatim as its GROUP BY clause. The write methods never read it.
	 */
	public static Uri contentUriGroupBy(String path, String groupBy){
		return getUriBuilder().append(path).groupBy(groupBy).build();
	}

	@Deprecated
	public static Uri getContentWithLimitUri(String path, int limit){
		return getUriBuilder().append(path).limit(limit).build();
	}

	/**
	 * For example, limit 20 gives ?limit=20, which query passes on as its LIMIT string.
	 */
	public static Uri contentUriWithLimit(String path, int limit) {
		return getUriBuilder().append(path).limit(limit).build();
	}

	/**
	 * Combines no-notify with an insert conflict mode. insert passes the value straight to
	 * insertWithOnConflict, so it is meant to be one of the SQLiteDatabase.CONFLICT_* numbers.
	 */
	public static Uri contentUriInsertNoNotify(String path, int conflicResolution) {
		return getUriBuilder().append(path).noNotify().insertConflictMode(conflicResolution).build();
	}

	public static Uri contentUriInsert(String path, int conflicResolution) {
		return getUriBuilder().append(path).insertConflictMode(conflicResolution).build();
	}

	/**
	 * Combines no-notify with a bulk conflict mode. bulkInsert then neither notifies nor uses the
	 * default mode.
	 */
	public static Uri contentUriBulkInsertNoNotify(String path, BulkInsertConflictMode conflict) {
		return getUriBuilder().append(path).noNotify().bulkInsertMode(conflict).build();
	}

	/**
	 * The mode is written by name, for example biMode=INSERT.
	 */
	public static Uri contentUriBulkInsert(String path, BulkInsertConflictMode conflict) {
		return getUriBuilder().append(path).bulkInsertMode(conflict).build();
	}

	/**
	 * Returns a fresh builder on each call, so chained settings never carry over from one URI to
	 * the next.
	 */
	public static UriBuilder getUriBuilder(){
		return new UriBuilder(BASE_URI);
	}

	/**
	 * Builds idColumn=id with the id written into the text unquoted, so it relies on the id being
	 * numeric. It then ANDs the caller's selection in parentheses so that any OR inside it stays
	 * grouped. For example, ("type = ?", "12", "_id") gives "_id=12 AND (type = ?)", and a null or
	 * empty selection gives just "_id=12".
	 */
	public static String composeIdSelection(String originalSelection, String id, String idColumn){
		StringBuffer sb = new StringBuffer();
		sb.append(idColumn).append('=').append(id);
		if(!TextUtils.isEmpty(originalSelection))
			sb.append(" AND (").append(originalSelection).append(')');
		return sb.toString();
	}

	/**
	 * If first is empty, second is returned unchanged. If second is empty, first is returned.
	 * Otherwise both are parenthesized and ANDed: ("a = 1 OR b = 2", "_id = ?") gives "(a = 1 OR b
	 * = 2) AND (_id = ?)". When both are empty, second is returned as given, which may be null.
	 */
	public static String concatenateWhere(String first, String second) {
		if(!TextUtils.isEmpty(first))
			if(TextUtils.isEmpty(second))
				second = first;
			else
				second = "(" + first + ") AND (" + second + ")";
		return second;
	}

	/**
	 * Joins the arrays in order, originals first and then the new values, which matches
	 * concatenateWhere placing the new clause last. When either side is null or empty, the other
	 * array is returned itself rather than a copy. Only the case where both have values allocates
	 * a new array, for example ["x"] and ["7"] give ["x", "7"].
	 */
	public static String[] appendSelectionArgs(String[] originalValues, String[] newValues){
		String[] result;
		// When both inputs are null, the result is null.
		if(originalValues == null || originalValues.length == 0){
			result = newValues;
		} else if(newValues == null || newValues.length == 0) {
			result = originalValues;
		} else {
			result = new String[originalValues.length + newValues.length];
			System.arraycopy(originalValues, 0, result, 0, originalValues.length);
			System.arraycopy(newValues, 0, result, originalValues.length, newValues.length);
		}
		return result;
	}

	/**
	 * A mutable fluent wrapper around one Uri.Builder: each call changes that builder and returns
	 * this, and build() can be called again after more calls. Its static methods read the same
	 * parameters back out of a URI for the provider, so writer and reader share the constants
	 * below.
	 */
	public static class UriBuilder{

		/**
		 * Stored as the URI fragment rather than a query parameter. UriMatcher routing does not
		 * look at it, and the getQueryParameter lookups never see it.
		 */
		public static final String FRAGMENT_NO_NOTIFY = "no-notify";

		/**
		 * query reads both of these through getGroupBy and getLimit. The outer class's deprecated
		 * constants hold the same strings but are not what parsing uses.
		 */
		public static final String QUERY_GROUP_BY = "groupBy";
		public static final String QUERY_LIMIT = "limit";
		/**
		 * Holds a BulkInsertConflictMode name, read back with valueOf.
		 */
		public static final String QUERY_BULK_INSERT_CONFLICT_MODE = "biMode";
		/**
		 * Holds an int conflict code, read back with Integer.parseInt.
		 */
		public static final String QUERY_INSERT_CONFLICT_MODE = "icMode";

		/**
		 * The single builder that every chained call modifies; raw() hands out the same object.
		 */
		private Uri.Builder uri;

		public UriBuilder(Uri uri) {
			// buildUpon starts a new builder with the given Uri's scheme, authority, path, query
			// and fragment. The Uri passed in stays as it is, because Uri is immutable.
			this.uri = uri.buildUpon();
		}

		public UriBuilder(String uri) {
			this.uri = Uri.parse(uri).buildUpon();
		}

		public UriBuilder append(String path){
			// Null or empty segments are skipped, so append("") leaves the path as it was.
			if(!TextUtils.isEmpty(path))
				uri.appendPath(path);
			return this;
		}

		public UriBuilder append(long id){
			// Always appends, even for 0, so an id of 0 addresses row 0 and not the whole list.
			uri.appendPath(String.valueOf(id));
			return this;
		}

		public UriBuilder noNotify(){
			// Replaces any fragment already set. Calling it twice has no further effect.
			uri.fragment(FRAGMENT_NO_NOTIFY);
			return this;
		}

		public UriBuilder limit(int limit){
			// Each call adds another limit parameter. getQueryParameter reads back only the first
			// one, so an earlier value wins.
			uri.appendQueryParameter(QUERY_LIMIT, String.valueOf(limit));
			return this;
		}

		public UriBuilder insertConflictMode(int conflictMode) {
			uri.appendQueryParameter(QUERY_INSERT_CONFLICT_MODE, String.valueOf(conflictMode));
			return this;
		}

		public UriBuilder bulkInsertMode(AppProvider.BulkInsertConflictMode conflict) {
			// name() gives "INSERT" or "REPLACE", the exact strings valueOf expects when the value
			// is read back.
			uri.appendQueryParameter(QUERY_BULK_INSERT_CONFLICT_MODE, conflict.name());
			return this;
		}

		public UriBuilder groupBy(String groupBy) {
			// appendQueryParameter encodes the value and getQueryParameter decodes it, so commas
			// and spaces in the clause come back intact.
			uri.appendQueryParameter(QUERY_GROUP_BY, groupBy);
			return this;
		}

		public Uri build(){
			// Can be called repeatedly. Later chained calls keep extending the same builder.
			return uri.build();
		}

		public Uri.Builder raw() {
			// Changes made through the returned builder appear in later build() calls on this
			// wrapper.
			return uri;
		}

		public static boolean isIgnoreNotify(Uri uri) {
			// Only an exact "no-notify" fragment counts. A URI without a fragment returns null
			// from getFragment, and equals then gives false.
			return FRAGMENT_NO_NOTIFY.equals(uri.getFragment());
		}

		public static AppProvider.BulkInsertConflictMode getBulkInsertConflictMode(Uri uri, AppProvider.BulkInsertConflictMode defValue) {
			BulkInsertConflictMode result;
			String mode = uri.getQueryParameter(QUERY_BULK_INSERT_CONFLICT_MODE);
			// A missing or empty parameter falls back to defValue. Any other text has to be an
			// exact constant name, for example "insert" in lower case makes valueOf throw
			// IllegalArgumentException out of bulkInsert.
			if(!TextUtils.isEmpty(mode)) {
				result = BulkInsertConflictMode.valueOf(mode);
			} else {
				result = defValue;
			}
			return result;
		}

		public static int getInsertConflictMode(Uri uri, int defValue) {
			int result = defValue;
			String mode = uri.getQueryParameter(QUERY_INSERT_CONFLICT_MODE);
			// Any integer text parses and is returned without a range check here. Text such as
			// "abc" is logged and defValue is kept, so insert still runs.
			if(!TextUtils.isEmpty(mode)) {
				try {
					result = Integer.parseInt(mode);
				} catch (NumberFormatException e) {
					Log.e(TAG, "getInsertConflict parse mode error", e);
				}
			}
			return result;
		}

		/**
		 * Returns null when the parameter is absent, which query treats as having no LIMIT.
		 */
		public static String getLimit(Uri uri){
			return uri.getQueryParameter(QUERY_LIMIT);
		}

		/**
		 * Returns null when the parameter is absent, and query then applies no GROUP BY.
		 */
		public static String getGroupBy(Uri uri){
			return uri.getQueryParameter(QUERY_GROUP_BY);
		}

		/**
		 * Starts from an existing URI, keeping its path, query parameters and fragment, and adds
		 * the id as one more segment.
		 */
		public static Uri contentUri(Uri uri, long id) {
			return new UriBuilder(uri).append(id).build();
		}
	
		public static Uri contentUri(Uri uri, String id) {
			// An empty id is skipped by append(String), so the URI comes back unchanged.
			return new UriBuilder(uri).append(id).build();
		}
	
		public static Uri contentUriNoNotify(Uri uri) {
			// Keeps the existing path and query parameters; only the fragment changes.
			return new UriBuilder(uri).noNotify().build();
		}
	
		public static Uri contentUriNoNotify(Uri uri, long id) {
			return new UriBuilder(uri).append(id).noNotify().build();
		}
	
		public static Uri contentUriNoNotify(Uri uri, String id) {
			return new UriBuilder(uri).append(id).noNotify().build();
		}
	
		/**
		 * Adds one more limit parameter to whatever the URI already carries. If one is already
		 * present, the first value is the one read back.
		 */
		public static Uri contentUriWithLimit(Uri uri, int limit) {
			return new UriBuilder(uri).limit(limit).build();
		}
	
		/**
		 * Like the outer contentUriGroupBy, but it starts from any URI instead of a path under
		 * BASE_URI.
		 */
		public static Uri contentUriGroupBy(Uri uri, String groupBy) {
			return new UriBuilder(uri).groupBy(groupBy).build();
		}

		/**
		 * These conflict helpers mirror the outer ones but start from any URI. insert and
		 * bulkInsert still accept only list URIs, so the URI passed in should have no id segment.
		 */
		public static Uri contentUriInsertNoNotify(Uri uri, int conflicResolution) {
			return new UriBuilder(uri).noNotify().insertConflictMode(conflicResolution).build();
		}

		public static Uri contentUriInsert(Uri uri, int conflicResolution) {
			return new UriBuilder(uri).insertConflictMode(conflicResolution).build();
		}

		/**
		 * The result carries both the no-notify fragment and a biMode parameter, so bulkInsert
		 * uses the given mode and sends no notification.
		 */
		public static Uri contentUriBulkInsertNoNotify(Uri uri, AppProvider.BulkInsertConflictMode conflict) {
			return new UriBuilder(uri).noNotify().bulkInsertMode(conflict).build();
		}

		/**
		 * Without noNotify, bulkInsert on this URI sends one notification after its commit.
		 */
		public static Uri contentUriBulkInsert(Uri uri, AppProvider.BulkInsertConflictMode conflict) {
			return new UriBuilder(uri).bulkInsertMode(conflict).build();
		}

	}

}
