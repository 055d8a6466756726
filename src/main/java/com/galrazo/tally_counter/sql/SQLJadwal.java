/*
 * Stores schedules in one SQLite database across three tables: a schedule table of id and name, an
 * item table whose rows carry the owning schedule's id, and a count table where each row holding a
 * schedule id records one repetition. add inserts the schedule first and uses its generated row id
 * to tag every item before inserting it. find reads one schedule and then its items, and getAll
 * adds to each schedule the number of count rows for its id. delete removes rows for one id from
 * all three tables, and each helper method opens the database through the helper itself.
 */
package com.galrazo.tally_counter.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galrazo.tally_counter.data.entity.JadwalEntity;
import com.galrazo.tally_counter.data.entity.JadwalItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SQLJadwal extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "tally_counter";
    // Schedule table name
    private static final String JADWAL_TABLE = "jadwal";
    // Schedule Items table name
    private static final String JADWAL_ITEM_TABLE = "jadwal_item";
    // Count Table Name
    private static final String COUNT_TABLE = "count_table";
    // Column names
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_COUNT = "count";
    // Schedule items Table Columns names
    private static final String KEY_JADWAL_ID = "jadwal_id";
    private static final String KEY_VALUE = "value";
    private Context context;

    /**
     * Opens the database at version 1; the helper calls onCreate when the database does not exist
     * yet and onUpgrade when the stored version is lower than DATABASE_VERSION.
     */
    public SQLJadwal(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite hand out ids that only increase, so an id freed by delete is
        // not given to a later schedule.
        String CREATE_JADWAL_TABLE = "CREATE TABLE " + JADWAL_TABLE + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_NAME + " TEXT" + ")";
        // Items link to their schedule only through the plain jadwal_id value; no foreign key is
        // declared, so delete removes them explicitly.
        String CREATE_ITEMS_TABLE = "CREATE TABLE " + JADWAL_ITEM_TABLE + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_JADWAL_ID + " INTEGER,"
                + KEY_COUNT + " INTEGER,"
                + KEY_VALUE + " TEXT" + ")";
        // The id column here is not a key, so the same schedule id may appear many times, one row
        // per recorded repetition.
        String CREATE_COUNT_TABLE = "CREATE TABLE " + COUNT_TABLE + "("
                + KEY_ID + " INTEGER" + ")";
        db.execSQL(CREATE_JADWAL_TABLE);
        db.execSQL(CREATE_ITEMS_TABLE);
        db.execSQL(CREATE_COUNT_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop SQLtable if existed
        db.execSQL("DROP TABLE IF EXISTS " + JADWAL_TABLE);
        // All three tables are dropped and rebuilt, so raising DATABASE_VERSION discards every
        // stored schedule, item and count.
        db.execSQL("DROP TABLE IF EXISTS " + JADWAL_ITEM_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + COUNT_TABLE);
        //Create tables again
        onCreate(db);
    }

    // Adding new schedule with its items
    public void add(JadwalEntity jadwal) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, jadwal.getName()); // Schedule Name

        // Inserting Row
        long jadwalId = db.insert(JADWAL_TABLE, null, values);

        // insert returns the new row id, or -1 when the insert fails; each item takes that id
        // before addItem so its jadwal_id points at the new schedule, and getItems() must not be
        // null or the loop throws.
        for (JadwalItemEntity jadwalItem : jadwal.getItems()
        ) {
            jadwalItem.setJadwalId((int) jadwalId);
            addItem(jadwalItem);
        }
        db.close(); // Closing db connection
    }

    private void addItem(JadwalItemEntity jadwalItemEntity) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_JADWAL_ID, jadwalItemEntity.getJadwalId()); // Schedule Id
        values.put(KEY_COUNT, jadwalItemEntity.getCount()); // Item Count
        values.put(KEY_VALUE, jadwalItemEntity.getValue()); // Item Value

        // Inserting Row
        db.insert(JADWAL_ITEM_TABLE, null, values);
        db.close(); // Closing db connection
    }

    /**
     * Each call adds one row; calling it three times with id 5 makes countReputations(5), and so
     * the count getAll reports for schedule 5, equal 3.
     */
    public void addCount(int id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, id);
        // Inserting Row
        db.insert(COUNT_TABLE, null, values);
        db.close(); // Closing db connection
    }

    // Get schedule with its items by id
    public JadwalEntity find(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(JADWAL_TABLE, new String[]{KEY_ID,
                        KEY_NAME}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);

        if (cursor != null)
            cursor.moveToFirst();
        JadwalEntity jadwal = new JadwalEntity();
        // Columns are read by position in the order of the projection array, id first and name
        // second.
        jadwal.setId(Integer.parseInt(cursor.getString(0)));
        jadwal.setName(cursor.getString(1));
        cursor.close();
        jadwal.setItems(getItemsRelatedToId(id));
        return jadwal;
    }

    /**
     * SELECT * returns columns in table definition order (id, jadwal_id, count, value), which is
     * why count is read at index 2 and value at index 3; no matching rows yields an empty list.
     */
    private List<JadwalItemEntity> getItemsRelatedToId(int id) {
        List<JadwalItemEntity> jadwalItemsList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + JADWAL_ITEM_TABLE + " where " + KEY_JADWAL_ID + "=" + id;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                JadwalItemEntity item = new JadwalItemEntity();
                item.setId(Integer.parseInt(cursor.getString(0)));
                // The where clause only matches rows whose jadwal_id equals id, so the parameter
                // is used instead of reading column 1.
                item.setJadwalId(id);
                item.setCount(Integer.parseInt(cursor.getString(2)));
                item.setValue(cursor.getString(3));
                // Adding item to list
                jadwalItemsList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return jadwalItemsList;
    }

    /**
     * get all schedules
     *
     * @return all schedule rows
     */
    public List<JadwalEntity> getAll() {
        List<JadwalEntity> jadwalList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + JADWAL_TABLE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                JadwalEntity jadwal = new JadwalEntity();
                jadwal.setId(Integer.parseInt(cursor.getString(0)));
                jadwal.setName(cursor.getString(1));
                // Each schedule's count comes from a separate query on the count table, one query
                // per schedule row.
                jadwal.setCount(countReputations(jadwal.getId()));
                // Adding schedule to list
                jadwalList.add(jadwal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return jadwalList;
    }

    /**
     * Returns the number of count rows stored for this id, or 0 when addCount was never called for
     * it.
     */
    private int countReputations(int id) {
        String selectQuery = "SELECT  * FROM " + COUNT_TABLE + " WHERE " + KEY_ID + "=" + id;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * delete single row by id, along with its items and counts
     */
    public void delete(Integer id) {
        // Removes the schedule row, then its items by jadwal_id, then all its count rows; an id
        // that matches nothing deletes nothing and raises no error.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(JADWAL_TABLE, KEY_ID + " = ?", new String[]{String.valueOf(id)});
        deleteItems(id);
        deleteCount(id);
        db.close();
    }

    private void deleteItems(Integer id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(JADWAL_ITEM_TABLE, KEY_JADWAL_ID + " = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    private void deleteCount(Integer id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(COUNT_TABLE, KEY_ID + " = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    /**
     * @return count of rows
     */
    public int count() {
        // The number of schedules is the number of rows the cursor holds after selecting the whole
        // table.
        String countQuery = "SELECT  * FROM " + JADWAL_TABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // return count
        return count;
    }

}
