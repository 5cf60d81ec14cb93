/*
 * Defines the app's local SQLite schema as constant SQL strings and runs them against a supplied
 * SQLiteDatabase. onCreate executes the create statements in a fixed order: the tables first, then
 * one index on youtube_channel_video, then four views that join those tables. onDrop removes the
 * same tables and views with drop-if-exists statements, so it works on a full, partial or empty
 * schema. The create statements use plain "create table" and "CREATE VIEW" without "if not
 * exists", so onCreate only succeeds where none of these objects exist yet, and rebuilding an
 * existing database needs onDrop first.
 */
package com.lannoren.appmakerstorenative.data;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds no state, since every member is static. No table declares a REFERENCES clause, so SQLite
 * enforces no links between tables: parent_id, root_id, parentId and gadget_id are plain values
 * that queries match by equality.
 */
public class AppSchema {

	/**
	 * Many item tables end with the same five columns: _id, parent_id, root_id, position and
	 * updated_at. An "_id INTEGER PRIMARY KEY" column is SQLite's rowid alias. An insert that
	 * omits it or passes NULL gets max(_id)+1, so once the highest row is deleted its id can be
	 * issued again.
	 */
	public static final String SQL_CREATE_FORECAST_ITEM = "create table forecast_item( "
			+ "city TEXT, " + "latitude TEXT, "
			+ "longitude TEXT, " + "title TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	/**
	 * SQLite has no boolean or date type, so birth and female are stored as INTEGER, and their
	 * meaning is set only by the code that writes them.
	 */
	public static final String SQL_CREATE_LOGIN_USER = "create table login_user( "
			+ "token TEXT, "
			+ "session_token TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "login TEXT, "
			+ "email TEXT, "
			+ "name TEXT, "
			+ "last_name TEXT, "
			+ "avatar_original TEXT, "
			+ "avatar_medium TEXT, "
			+ "address TEXT, "
			+ "zip TEXT, "
			+ "city TEXT, "
			+ "phone TEXT, "
			+ "birth INTEGER, "
			+ "female INTEGER, "
			+ "contact_email TEXT, "
			+ "country_id TEXT, "
			+ "country TEXT, "
			+ "authentications TEXT, "
			+ "locations_count INTEGER)";

	/**
	 * Because _id is the primary key, inserting a second row with an existing _id fails with a
	 * constraint error unless the insert uses a conflict mode such as replace.
	 */
	public static final String SQL_CREATE_COUNTRIES_LIST = "create table countries_list( "
			+ "_id INTEGER PRIMARY KEY, "
			+ "name TEXT, "
			+ "phone_code TEXT)";

	/**
	 * start_at, end_at and created_at are INTEGER, so range and order queries on them compare
	 * numbers, while client_born is TEXT and sorts character by character.
	 */
	public static final String SQL_CREATE_BOOKING_ITEM = "create table booking_item( "
			+ "client_born TEXT, "
			+ "client_email TEXT, "
			+ "client_name TEXT, "
			+ "client_phone TEXT, "
			+ "client_text TEXT, "
			+ "iphone_user_id INTEGER, "
			+ "is_urgent INTEGER, "
			+ "name TEXT, "
			+ "order_num TEXT, "
			+ "status TEXT, "
			+ "start_at INTEGER, "
			+ "end_at INTEGER, "
			+ "created_at INTEGER, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	/**
	 * podcasts_item, links_item, news_gadget_item, gotoweb_item and facebook_item have identical
	 * columns (url, title and the five shared columns). They are still separate tables, so a row
	 * stored in one is never returned by a query on another.
	 */
	public static final String SQL_CREATE_PODCASTS_ITEM = "create table podcasts_item( "
			+ "url TEXT, "
			+ "title TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	public static final String SQL_CREATE_LINKS_ITEM = "create table links_item( "
			+ "url TEXT, "
			+ "title TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	/**
	 * is_new and auto_approve have defaults, so an insert that leaves them out stores 1 and 0. An
	 * insert that passes an explicit NULL stores NULL, because SQLite applies a default only when
	 * the column is absent from the insert.
	 */
	public static final String SQL_CREATE_EVENTS_GADGET_ITEM = "create table events_gadget_item( "
			+ "attends_count INTEGER, "
			+ "participants_count INTEGER, "
			+ "photo_small TEXT, "
			+ "title TEXT, "
			+ "photo_original TEXT, "
			+ "photo_large TEXT, "
			+ "start_at INTEGER, "
			+ "description TEXT, "
			+ "address TEXT, "
			+ "is_new INTEGER DEFAULT (1), "
			+ "auto_approve INTEGER DEFAULT (0), "
			+ "group_statuses TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	/**
	 * Links to its owner through parentId in camelCase, not the parent_id used by the item tables,
	 * so queries must use this exact spelling.
	 */
	public static final String SQL_CREATE_FORM_EDITOR_SELECT_OPTIONS = "create table form_editor_select_options( "
			+ "_id INTEGER PRIMARY KEY, "
			+ "title TEXT, "
			+ "parentId INTEGER)";

	/**
	 * keep_after_submit and is_sender_email are declared TEXT while the other flags here are
	 * INTEGER. Under SQLite type affinity, a value written as the integer 1 into a TEXT column is
	 * stored and read back as the text "1".
	 */
	public static final String SQL_CREATE_FORM_EDITOR_ITEM = "create table form_editor_item( "
			+ "cond_is_all INTEGER, "
			+ "cond_is_show INTEGER, "
			+ "is_conditional INTEGER, "
			+ "keep_after_submit TEXT, "
			+ "title TEXT, "
			+ "element_type TEXT, "
			+ "is_address INTEGER, "
			+ "is_sender_email TEXT, "
			+ "is_mandatory INTEGER, "
			+ "title_help TEXT, "
			+ "field_id TEXT, "
			+ "field_name TEXT, "
			+ "location_options TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	public static final String SQL_CREATE_GADGET_ITEM_YOU_TUBE = "create table gadget_item_you_tube( "
			+ "movie_key TEXT, "
			+ "url_type TEXT, "
			+ "channel TEXT, "
			+ "url TEXT, "
			+ "title TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	/**
	 * Stores two photos. Each has small, large and original URL columns plus six columns suffixed
	 * 320 to 2560. longitude, latitude and radius are REAL, so fractional values are kept as
	 * written.
	 */
	public static final String SQL_CREATE_POI_ITEM = "create table poi_item( "
			+ "push_page TEXT, "
			+ "call_is_active INTEGER, "
			+ "youtube_is_active INTEGER, "
			+ "qr_is_active INTEGER, "
			+ "contact_is_active INTEGER, "
			+ "sms_is_active INTEGER, "
			+ "facebook_is_active INTEGER, "
			+ "youtube_url TEXT, "
			+ "facebook_url TEXT, "
			+ "call_phone TEXT, "
			+ "sms_phone TEXT, "
			+ "country TEXT, "
			+ "city TEXT, "
			+ "email TEXT, "
			+ "address TEXT, "
			+ "description TEXT, "
			+ "name TEXT, "
			+ "notification TEXT, "
			+ "longitude REAL, "
			+ "latitude REAL, "
			+ "radius REAL, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER, "
			+ "photo1_android_320 TEXT, "
			+ "photo1_android_480 TEXT, "
			+ "photo1_android_800 TEXT, "
			+ "photo1_android_1280 TEXT, "
			+ "photo1_android_1920 TEXT, "
			+ "photo1_android_2560 TEXT, "
			+ "photo2_android_320 TEXT, "
			+ "photo2_android_480 TEXT, "
			+ "photo2_android_800 TEXT, "
			+ "photo2_android_1280 TEXT, "
			+ "photo2_android_1920 TEXT, "
			+ "photo2_android_2560 TEXT, "
			+ "photo1_large TEXT, "
			+ "photo1_small TEXT, "
			+ "photo1_original TEXT, "
			+ "photo2_large TEXT, "
			+ "photo2_small TEXT, "
			+ "photo2_original TEXT)";

	/**
	 * One TEXT column and no primary key or unique constraint. Inserting the same id twice keeps
	 * both rows, and a delete by id removes every copy.
	 */
	public static final String SQL_CREATE_POI_STORED_GEOFECE = "create table poi_stored_geofece( id TEXT)";

	public static final String SQL_CREATE_NEWS_GADGET_ITEM = "create table news_gadget_item( "
			+ "url TEXT, "
			+ "title TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	public static final String SQL_CREATE_RADIO_ITEM = "create table radio_item( "
			+ "url TEXT, "
			+ "url_ogg TEXT, "
			+ "title TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	public static final String SQL_CREATE_GOTOWEB_ITEM = "create table gotoweb_item( "
			+ "url TEXT, "
			+ "title TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	/**
	 * The six photo1_android_* columns use the same names and size order as those in poi_item,
	 * stamp_item and gadget.
	 */
	public static final String SQL_CREATE_EMPLOYEES_ITEM = "create table employees_item( "
			+ "name TEXT, "
			+ "description TEXT, "
			+ "employee_position TEXT, "
			+ "is_owner INTEGER, "
			+ "photo_small TEXT, "
			+ "photo_large TEXT, "
			+ "photo_original TEXT, "
			+ "qr_code_small TEXT, "
			+ "qr_code_large TEXT, "
			+ "qr_code_original TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER, "
			+ "photo1_android_320 TEXT, "
			+ "photo1_android_480 TEXT, "
			+ "photo1_android_800 TEXT, "
			+ "photo1_android_1280 TEXT, "
			+ "photo1_android_1920 TEXT, "
			+ "photo1_android_2560 TEXT)";

	public static final String SQL_CREATE_GOODS_ITEM = "create table goods_item( "
			+ "description TEXT, "
			+ "photo_small TEXT, "
			+ "photo_large TEXT, "
			+ "title TEXT, "
			+ "photo_original TEXT, "
			+ "link TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	public static final String SQL_CREATE_BLOG_ITEM = "create table blog_item( "
			+ "body TEXT, "
			+ "photo_small TEXT, "
			+ "photo_large TEXT, "
			+ "title TEXT, "
			+ "photo_original TEXT, "
			+ "created_at INTEGER, "
			+ "comments_allowed INTEGER, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	public static final String SQL_CREATE_TWITTER_ITEM = "create table twitter_item( "
			+ "title TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	/**
	 * latitude, longitude and distance are declared INTEGER, which has numeric affinity. The text
	 * "52.5" is stored as the REAL 52.5 and "52" as the integer 52, so fractional values written
	 * as text are not cut down to integers.
	 */
	public static final String SQL_CREATE_INFORMATION_ITEM = "create table information_item( "
			+ "description TEXT, "
			+ "type TEXT, "
			+ "title TEXT, "
			+ "photo_small TEXT, "
			+ "photo_large TEXT, "
			+ "photo_original TEXT, "
			+ "address TEXT, "
			+ "latitude INTEGER, "
			+ "longitude INTEGER, "
			+ "distance INTEGER, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	/**
	 * Left-outer-joins each information_item with its tags (tags.parent_id = item _id) and with
	 * the information_item rows whose parent_id is the item's _id, aliased children_count. The
	 * result has one row per tag and child pair. For example, an item with _id 7, two tags and
	 * three children gives 2 × 3 = 6 rows, all with _id 7. An item with two tags and no children
	 * gives two rows. An item with neither gives one row, with NULL in every Tags_ and
	 * children_count_ column. Every column except _id is renamed with its source prefix, so the
	 * two copies of information_item do not clash.
	 */
	public static final String SQL_CREATE_INFORMATION_WITH_TAGS_VIEW = "CREATE VIEW information_with_tags_view AS SELECT  information_item.description as information_item_description, information_item.type as information_item_type, information_item.title as information_item_title, information_item.photo_small as information_item_photo_small, information_item.photo_large as information_item_photo_large, information_item.photo_original as information_item_photo_original, information_item.address as information_item_address, information_item.latitude as information_item_latitude, information_item.longitude as information_item_longitude, information_item.distance as information_item_distance, information_item._id as _id, information_item.parent_id as information_item_parent_id, information_item.root_id as information_item_root_id, information_item.position as information_item_position, information_item.updated_at as information_item_updated_at, Tags._id as Tags__id, Tags.position as Tags_position, Tags.parent_id as Tags_parent_id, Tags.gadget_id as Tags_gadget_id, Tags.title as Tags_title, children_count.description as children_count_description, children_count.type as children_count_type, children_count.title as children_count_title, children_count.photo_small as children_count_photo_small, children_count.photo_large as children_count_photo_large, children_count.photo_original as children_count_photo_original, children_count.address as children_count_address, children_count.latitude as children_count_latitude, children_count.longitude as children_count_longitude, children_count.distance as children_count_distance, children_count._id as children_count__id, children_count.parent_id as children_count_parent_id, children_count.root_id as children_count_root_id, children_count.position as children_count_position, children_count.updated_at as children_count_updated_at FROM information_item AS information_item LEFT OUTER JOIN tags AS Tags ON Tags.parent_id = information_item._id LEFT OUTER JOIN information_item AS children_count ON children_count.parent_id = information_item._id";

	public static final String SQL_CREATE_PHOTO_ITEM = "create table photo_item( "
			+ "description TEXT, "
			+ "photo_small TEXT, "
			+ "photo_large TEXT, "
			+ "title TEXT, "
			+ "photo_original TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	public static final String SQL_CREATE_FLICKR_ITEM = "create table flickr_item( "
			+ "title TEXT, "
			+ "url TEXT, "
			+ "data_type TEXT, "
			+ "photoset_id INTEGER, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	public static final String SQL_CREATE_FACEBOOK_ITEM = "create table facebook_item( "
			+ "url TEXT, "
			+ "title TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	/**
	 * events_count defaults to 0 when an insert leaves it out. The key column holds an INTEGER
	 * value.
	 */
	public static final String SQL_CREATE_GADGET = "create table gadget( "
			+ "_id INTEGER PRIMARY KEY, "
			+ "blocked INTEGER, "
			+ "icon_small TEXT, "
			+ "icon_large TEXT, "
			+ "icon_original TEXT, "
			+ "photo_small TEXT, "
			+ "photo_large TEXT, "
			+ "photo_original TEXT, "
			+ "is_sub INTEGER, "
			+ "key INTEGER, "
			+ "position INTEGER, "
			+ "title TEXT, "
			+ "icon_is_dynamic_svg INTEGER, "
			+ "events_count INTEGER DEFAULT (0), "
			+ "info_title TEXT, "
			+ "info_description TEXT, "
			+ "info_is_default_email INTEGER, "
			+ "info_default_email TEXT, "
			+ "is_finished INTEGER, "
			+ "discounts TEXT, "
			+ "booking_services TEXT, "
			+ "photo1_android_320 TEXT, "
			+ "photo1_android_480 TEXT, "
			+ "photo1_android_800 TEXT, "
			+ "photo1_android_1280 TEXT, "
			+ "photo1_android_1920 TEXT, "
			+ "photo1_android_2560 TEXT)";

	/**
	 * AUTOINCREMENT makes SQLite record the highest _id ever issued in sqlite_sequence, so an id
	 * is never reused, even after the newest row is deleted. The plain INTEGER PRIMARY KEY tables
	 * do not have this guarantee.
	 */
	public static final String SQL_CREATE_CONTACTS_AND_SOCIALS = "create table contacts_and_socials( "
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "val TEXT, "
			+ "type INTEGER, "
			+ "title TEXT, "
			+ "parentId INTEGER, "
			+ "item_type TEXT)";

	/**
	 * parent_id is matched against information_item._id in information_with_tags_view. gadget_id
	 * is stored but no view here reads it.
	 */
	public static final String SQL_CREATE_TAGS = "create table tags( "
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "position INTEGER, "
			+ "parent_id INTEGER, "
			+ "gadget_id INTEGER, "
			+ "title TEXT)";

	/**
	 * Parent row for both about_us_locations and contacts_and_socials. Their views join on
	 * about_us_item._id = parentId.
	 */
	public static final String SQL_CREATE_ABOUT_US_ITEM = "create table about_us_item( "
			+ "description TEXT, "
			+ "url TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	/**
	 * A one-column table that holds only _id values.
	 */
	public static final String SQL_CREATE_APP_CONTENT = "create table app_content( _id INTEGER PRIMARY KEY)";

	/**
	 * Every descriptive column is typed INTEGER. Under numeric affinity, text that is not a number
	 * (such as an address) is kept as TEXT, while a numeric string such as "12" is stored as the
	 * integer 12.
	 */
	public static final String SQL_CREATE_ABOUT_US_LOCATIONS = "create table about_us_locations( "
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "address INTEGER, "
			+ "website INTEGER, "
			+ "title INTEGER, "
			+ "latitude INTEGER, "
			+ "longitude INTEGER, "
			+ "parentId INTEGER)";

	public static final String SQL_CREATE_QR_CODE_ITEM = "create table qr_code_item( "
			+ "url TEXT, "
			+ "type TEXT, "
			+ "description TEXT, "
			+ "image_large TEXT, "
			+ "image_small TEXT, "
			+ "image_original TEXT, "
			+ "link TEXT, "
			+ "email TEXT, "
			+ "title TEXT, "
			+ "text TEXT, "
			+ "phone INTEGER, "
			+ "sms_text TEXT, "
			+ "sms_phone INTEGER, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER)";

	/**
	 * Three value columns of different storage classes sit beside an INTEGER type column. Nothing
	 * makes gadget_id and key unique together, so writing the same key twice for one gadget leaves
	 * two rows.
	 */
	public static final String SQL_CREATE_KEY_VALUE_SAVEABLE = "create table key_value_saveable( "
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "gadget_id INTEGER, "
			+ "key TEXT, "
			+ "value_text TEXT, "
			+ "value_int INTEGER, "
			+ "value_real REAL, "
			+ "parent_id INTEGER, "
			+ "type INTEGER)";

	/**
	 * gadget_id holds a gadget._id, which is the column subgadget_with_gadget joins on.
	 */
	public static final String SQL_CREATE_SUB_GADGET = "create table sub_gadget( _id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "gadget_id INTEGER, "
			+ "parent_gadget_id INTEGER, "
			+ "parent_id INTEGER)";

	/**
	 * No _id or primary key, so rows carry only SQLite's hidden rowid and duplicate rows are kept.
	 */
	public static final String SQL_CREATE_TWITTER_USERS = "create table twitter_users( name TEXT, screen_name TEXT, profile_image_url TEXT, parent_id INTEGER, position INTEGER)";

	/**
	 * A TEXT PRIMARY KEY is not a rowid alias. SQLite backs it with a unique index that rejects a
	 * repeated text value, and it generates no value when _id is left out.
	 */
	public static final String SQL_CREATE_YOUTUBE_CHANNEL = "create table youtube_channel( _id TEXT PRIMARY KEY, "
			+ "channel_id TEXT, uploads_id TEXT)";

	/**
	 * Every data column is NOT NULL. An insert that misses channel_name, video_key, video_title or
	 * uploaded fails with a constraint error, so callers must supply all four.
	 */
	public static final String SQL_CREATE_YOUTUBE_CHANNEL_VIDEO = "create table youtube_channel_video( _id INTEGER PRIMARY KEY, "
			+ "channel_name TEXT NOT NULL, video_key TEXT NOT NULL, video_title TEXT NOT NULL, uploaded INTEGER NOT NULL)";

	/**
	 * The index is not unique, so it speeds lookups but does not block duplicate pairs. Because
	 * channel_name is the leading column, filters on channel_name, or on channel_name and
	 * video_key, can use it. A filter on video_key alone cannot.
	 */
	public static final String SQL_CREATE_YOUTUBE_CHANNEL_VIDEO_CHANNEL_VIDEO = "create index idx_youtube_channel_video_channel_video "
			+ "on youtube_channel_video( channel_name, video_key)";

	/**
	 * Uses an inner join, so a location whose parentId matches no about_us_item._id is left out.
	 * Since that _id is the item's primary key, each location appears at most once, and the view's
	 * _id is the location's _id.
	 */
	public static final String SQL_CREATE_ABOUT_US_LOCATION_BY_GADGET_ID = "CREATE VIEW about_us_location_by_gadget_id AS SELECT  about_us_locations._id as _id, about_us_locations.address as about_us_locations_address, about_us_locations.website as about_us_locations_website, about_us_locations.title as about_us_locations_title, about_us_locations.latitude as about_us_locations_latitude, about_us_locations.longitude as about_us_locations_longitude, about_us_locations.parentId as about_us_locations_parentId, about_us_item.description as about_us_item_description, about_us_item.url as about_us_item_url, about_us_item._id as about_us_item__id, about_us_item.parent_id as about_us_item_parent_id, about_us_item.root_id as about_us_item_root_id, about_us_item.position as about_us_item_position, about_us_item.updated_at as about_us_item_updated_at FROM about_us_locations AS about_us_locations JOIN about_us_item AS about_us_item ON about_us_item._id = about_us_locations.parentId";

	/**
	 * Same shape as the locations view. A contacts_and_socials row appears only when its parentId
	 * matches an about_us_item, and the view's _id is the contact's own _id.
	 */
	public static final String SQL_CREATE_ABOUT_US_CONTACTS_AND_SOCIALS_BY_GADGET_ID = "CREATE VIEW about_us_contacts_and_socials_by_gadget_id AS SELECT  contacts_and_socials._id as _id, contacts_and_socials.val as contacts_and_socials_val, contacts_and_socials.type as contacts_and_socials_type, contacts_and_socials.title as contacts_and_socials_title, contacts_and_socials.parentId as contacts_and_socials_parentId, contacts_and_socials.item_type as contacts_and_socials_item_type, about_us_item.description as about_us_item_description, about_us_item.url as about_us_item_url, about_us_item._id as about_us_item__id, about_us_item.parent_id as about_us_item_parent_id, about_us_item.root_id as about_us_item_root_id, about_us_item.position as about_us_item_position, about_us_item.updated_at as about_us_item_updated_at FROM contacts_and_socials AS contacts_and_socials JOIN about_us_item AS about_us_item ON about_us_item._id = contacts_and_socials.parentId";

	/**
	 * Uses an inner join, so a sub_gadget row whose gadget_id has no gadget row is left out. The
	 * select list names each gadget column explicitly, so a column added to the gadget table later
	 * appears here only if it is also added to this list.
	 */
	public static final String SQL_CREATE_SUBGADGET_WITH_GADGET = "CREATE VIEW subgadget_with_gadget AS SELECT  sub_gadget._id as _id, sub_gadget.gadget_id as sub_gadget_gadget_id, sub_gadget.parent_gadget_id as sub_gadget_parent_gadget_id, sub_gadget.parent_id as sub_gadget_parent_id, Gadget._id as Gadget__id, Gadget.blocked as Gadget_blocked, Gadget.icon_small as Gadget_icon_small, Gadget.icon_large as Gadget_icon_large, Gadget.icon_original as Gadget_icon_original, Gadget.photo_small as Gadget_photo_small, Gadget.photo_large as Gadget_photo_large, Gadget.photo_original as Gadget_photo_original, Gadget.is_sub as Gadget_is_sub, Gadget.key as Gadget_key, Gadget.position as Gadget_position, Gadget.title as Gadget_title, Gadget.icon_is_dynamic_svg as Gadget_icon_is_dynamic_svg, Gadget.events_count as Gadget_events_count, Gadget.info_title as Gadget_info_title, Gadget.info_description as Gadget_info_description, Gadget.info_is_default_email as Gadget_info_is_default_email, Gadget.info_default_email as Gadget_info_default_email, Gadget.is_finished as Gadget_is_finished, Gadget.discounts as Gadget_discounts, Gadget.booking_services as Gadget_booking_services, Gadget.photo1_android_320 as Gadget_photo1_android_320, Gadget.photo1_android_480 as Gadget_photo1_android_480, Gadget.photo1_android_800 as Gadget_photo1_android_800, Gadget.photo1_android_1280 as Gadget_photo1_android_1280, Gadget.photo1_android_1920 as Gadget_photo1_android_1920, Gadget.photo1_android_2560 as Gadget_photo1_android_2560 FROM sub_gadget AS sub_gadget JOIN gadget AS Gadget ON Gadget._id = sub_gadget.gadget_id";

	/**
	 * No primary key. parent_id and field_id are both TEXT, so they match other tables by stored
	 * value rather than by any declared link.
	 */
	public static final String SQL_CREATE_FORM_EDITOR_CONDITIONAL_LOGIC = "create table form_editor_conditional_logic( "
			+ "parent_id TEXT, "
			+ "field_id TEXT, "
			+ "action_type TEXT, "
			+ "logic_type TEXT, "
			+ "rules_field INTEGER, "
			+ "rules_operator TEXT, "
			+ "rules_input INTEGER)";

	/**
	 * No primary key, so storing the same gadget_id and url_image twice keeps both rows.
	 */
	public static final String SQL_CREATE_FLICKR_DATA_ITEMS = "create table flickr_data_items( "
			+ "gadget_id INTEGER, "
			+ "nickname TEXT, "
			+ "title TEXT, "
			+ "url_image TEXT, "
			+ "url_small_image TEXT)";

	/**
	 * No key either. Saving a value again for the same gadget_id and field_id adds a new row
	 * instead of replacing the old one.
	 */
	public static final String SQL_CREATE_FORM_EDITOR_KEEP_AFTER_SUBMIT = "create table form_editor_keep_after_submit( "
			+ "gadget_id INTEGER, "
			+ "token TEXT, "
			+ "field_id INTEGER, "
			+ "type TEXT, "
			+ "value TEXT)";

	/**
	 * pub_date is TEXT, so ORDER BY pub_date sorts by characters, and that matches time order only
	 * if the stored format sorts that way.
	 */
	public static final String SQL_CREATE_NEWS_ITEMS = "create table news_items( _id INTEGER PRIMARY KEY, "
			+ "gadget_id INTEGER, "
			+ "title TEXT, "
			+ "link TEXT, "
			+ "url_image TEXT, "
			+ "description TEXT, "
			+ "pub_date TEXT, "
			+ "author TEXT, "
			+ "content TEXT)";

	public static final String SQL_CREATE_STAMP_HISTORY_ITEMS = "create table stamp_history_items( _id INTEGER PRIMARY KEY, "
			+ "token TEXT, "
			+ "session_id TEXT, "
			+ "gadget_id TEXT, "
			+ "is_cleared INTEGER, "
			+ "latitude TEXT, "
			+ "longitude TEXT, "
			+ "updated_at INTEGER, "
			+ "created_at INTEGER, "
			+ "stamp_history_id INTEGER, "
			+ "stamp_history_collected_amount INTEGER, "
			+ "stamp_history_limit_amount INTEGER, "
			+ "stamp_history_start_time INTEGER, "
			+ "stamp_history_finish_time INTEGER, "
			+ "stamp_history_updated_at INTEGER, "
			+ "stamp_history_created_at INTEGER)";

	/**
	 * Uses the same two-photo column set as poi_item, but radius is INTEGER here, while poi_item
	 * uses REAL.
	 */
	public static final String SQL_CREATE_STAMP_ITEM = "create table stamp_item( "
			+ "title TEXT, "
			+ "quantity INTEGER, "
			+ "description TEXT, "
			+ "code TEXT, "
			+ "radius INTEGER, "
			+ "latitude TEXT, "
			+ "longitude TEXT, "
			+ "address TEXT, "
			+ "issued_message TEXT, "
			+ "interval_minutes INTEGER, "
			+ "time_interval_accuracy TEXT, "
			+ "is_unlimited TEXT, "
			+ "locations TEXT, "
			+ "_id INTEGER PRIMARY KEY, "
			+ "parent_id INTEGER, "
			+ "root_id INTEGER, "
			+ "position INTEGER, "
			+ "updated_at INTEGER, "
			+ "photo1_large TEXT, "
			+ "photo1_small TEXT, "
			+ "photo1_original TEXT, "
			+ "photo2_large TEXT, "
			+ "photo2_small TEXT, "
			+ "photo2_original TEXT, "
			+ "photo1_android_320 TEXT, "
			+ "photo1_android_480 TEXT, "
			+ "photo1_android_800 TEXT, "
			+ "photo1_android_1280 TEXT, "
			+ "photo1_android_1920 TEXT, "
			+ "photo1_android_2560 TEXT, "
			+ "photo2_android_320 TEXT, "
			+ "photo2_android_480 TEXT, "
			+ "photo2_android_800 TEXT, "
			+ "photo2_android_1280 TEXT, "
			+ "photo2_android_1920 TEXT, "
			+ "photo2_android_2560 TEXT)";

	/**
	 * A bare file name with no directory part.
	 */
	public static final String DB_NAME = "database.db";
	/**
	 * Neither onCreate nor onDrop reads this value.
	 */
	public static final int DB_VERSION = 36;

	/**
	 * Runs each statement through execSQL in turn. If one throws SQLException, the later ones
	 * never run, and the earlier ones stay applied unless the caller has a transaction open. Table
	 * order does not matter because no table references another. The index must follow
	 * youtube_channel_video, and the views come last so that every table they select from already
	 * exists.
	 */
	public static void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_CONTACTS_AND_SOCIALS);
		db.execSQL(SQL_CREATE_TAGS);
		db.execSQL(SQL_CREATE_ABOUT_US_ITEM);
		db.execSQL(SQL_CREATE_ABOUT_US_LOCATIONS);
		db.execSQL(SQL_CREATE_QR_CODE_ITEM);
		db.execSQL(SQL_CREATE_GADGET_ITEM_YOU_TUBE);
		db.execSQL(SQL_CREATE_YOUTUBE_CHANNEL);
		db.execSQL(SQL_CREATE_YOUTUBE_CHANNEL_VIDEO);
		db.execSQL(SQL_CREATE_NEWS_GADGET_ITEM);
		db.execSQL(SQL_CREATE_RADIO_ITEM);
		db.execSQL(SQL_CREATE_GOTOWEB_ITEM);
		db.execSQL(SQL_CREATE_EMPLOYEES_ITEM);
		db.execSQL(SQL_CREATE_GOODS_ITEM);
		db.execSQL(SQL_CREATE_BLOG_ITEM);
		db.execSQL(SQL_CREATE_TWITTER_ITEM);
		db.execSQL(SQL_CREATE_INFORMATION_ITEM);
		db.execSQL(SQL_CREATE_PHOTO_ITEM);
		db.execSQL(SQL_CREATE_FLICKR_ITEM);
		db.execSQL(SQL_CREATE_FACEBOOK_ITEM);
		// sub_gadget can be created before gadget because neither declares a foreign key.
		db.execSQL(SQL_CREATE_SUB_GADGET);
		db.execSQL(SQL_CREATE_GADGET);
		db.execSQL(SQL_CREATE_KEY_VALUE_SAVEABLE);
		db.execSQL(SQL_CREATE_FORM_EDITOR_ITEM);
		db.execSQL(SQL_CREATE_FORM_EDITOR_SELECT_OPTIONS);
		db.execSQL(SQL_CREATE_EVENTS_GADGET_ITEM);
		db.execSQL(SQL_CREATE_LINKS_ITEM);
		db.execSQL(SQL_CREATE_PODCASTS_ITEM);
		db.execSQL(SQL_CREATE_BOOKING_ITEM);
		db.execSQL(SQL_CREATE_COUNTRIES_LIST);
		db.execSQL(SQL_CREATE_LOGIN_USER);
		db.execSQL(SQL_CREATE_FORECAST_ITEM);
		db.execSQL(SQL_CREATE_STAMP_ITEM);
		db.execSQL(SQL_CREATE_POI_ITEM);
		db.execSQL(SQL_CREATE_POI_STORED_GEOFECE);
		db.execSQL(SQL_CREATE_APP_CONTENT);
		db.execSQL(SQL_CREATE_FORM_EDITOR_CONDITIONAL_LOGIC);
		db.execSQL(SQL_CREATE_FLICKR_DATA_ITEMS);
		db.execSQL(SQL_CREATE_FORM_EDITOR_KEEP_AFTER_SUBMIT);
		db.execSQL(SQL_CREATE_NEWS_ITEMS);
		db.execSQL(SQL_CREATE_STAMP_HISTORY_ITEMS);
		db.execSQL(SQL_CREATE_TWITTER_USERS);
		db.execSQL(SQL_CREATE_YOUTUBE_CHANNEL_VIDEO_CHANNEL_VIDEO);
		// The four views depend on about_us_locations, contacts_and_socials, about_us_item,
		// information_item, tags, sub_gadget and gadget, all of which are created above.
		db.execSQL(SQL_CREATE_ABOUT_US_LOCATION_BY_GADGET_ID);
		db.execSQL(SQL_CREATE_ABOUT_US_CONTACTS_AND_SOCIALS_BY_GADGET_ID);
		db.execSQL(SQL_CREATE_INFORMATION_WITH_TAGS_VIEW);
		db.execSQL(SQL_CREATE_SUBGADGET_WITH_GADGET);
	}

	/**
	 * Drops the 41 tables that onCreate makes, then its 4 views. The index needs no statement,
	 * because SQLite drops a table's indexes along with the table. Views are not removed with
	 * their base tables, which is why the last four statements are needed. Until they run,
	 * selecting from a view whose table is gone raises an error. Each "if exists" turns a missing
	 * object into a no-op, so running onDrop twice in a row does not throw.
	 */
	public static void onDrop(SQLiteDatabase db) {
		db.execSQL("drop table if exists contacts_and_socials");
		db.execSQL("drop table if exists tags");
		db.execSQL("drop table if exists about_us_item");
		db.execSQL("drop table if exists about_us_locations");
		db.execSQL("drop table if exists qr_code_item");
		db.execSQL("drop table if exists gadget_item_you_tube");
		db.execSQL("drop table if exists youtube_channel");
		db.execSQL("drop table if exists youtube_channel_video");
		db.execSQL("drop table if exists news_gadget_item");
		db.execSQL("drop table if exists radio_item");
		db.execSQL("drop table if exists gotoweb_item");
		db.execSQL("drop table if exists employees_item");
		db.execSQL("drop table if exists goods_item");
		db.execSQL("drop table if exists blog_item");
		db.execSQL("drop table if exists twitter_item");
		db.execSQL("drop table if exists information_item");
		db.execSQL("drop table if exists photo_item");
		db.execSQL("drop table if exists flickr_item");
		db.execSQL("drop table if exists facebook_item");
		db.execSQL("drop table if exists sub_gadget");
		db.execSQL("drop table if exists gadget");
		db.execSQL("drop table if exists key_value_saveable");
		db.execSQL("drop table if exists form_editor_item");
		db.execSQL("drop table if exists form_editor_select_options");
		db.execSQL("drop table if exists events_gadget_item");
		db.execSQL("drop table if exists links_item");
		db.execSQL("drop table if exists podcasts_item");
		db.execSQL("drop table if exists booking_item");
		db.execSQL("drop table if exists countries_list");
		db.execSQL("drop table if exists login_user");
		db.execSQL("drop table if exists forecast_item");
		db.execSQL("drop table if exists stamp_item");
		db.execSQL("drop table if exists poi_item");
		db.execSQL("drop table if exists poi_stored_geofece");
		db.execSQL("drop table if exists app_content");
		db.execSQL("drop table if exists form_editor_conditional_logic");
		db.execSQL("drop table if exists flickr_data_items");
		db.execSQL("drop table if exists form_editor_keep_after_submit");
		db.execSQL("drop table if exists news_items");
		db.execSQL("drop table if exists stamp_history_items");
		db.execSQL("drop table if exists twitter_users");
		// These drop statements name the same four views that onCreate makes in its last four
		// steps.
		db.execSQL("drop view if exists about_us_location_by_gadget_id");
		db.execSQL("drop view if exists about_us_contacts_and_socials_by_gadget_id");
		db.execSQL("drop view if exists information_with_tags_view");
		db.execSQL("drop view if exists subgadget_with_gadget");
	}
}
