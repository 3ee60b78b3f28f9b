/*
 * Stores and reads back the data of a health diary in one SQLite database: user profiles, blood
 * pressure, glucose and weight readings, and a saved list position. DatabaseAdapter owns a single
 * DatabaseHelper, which creates the tables on first open and drops and rebuilds them on a version
 * change. Each public method gets its own database from that helper, runs one insert, query,
 * update or delete, and closes the database before returning, so no connection is shared between
 * calls. Readings go in through typed parameters and come back either as arrays of one column, as
 * '+'/'*' delimited text, or as averages joined by " * ". Readings rows carry a user_id and have
 * no key of their own, so deleting one means matching it on its values.
 */
package com.pellelia.health_tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseAdapter {

    /**
     * The only state the adapter keeps; every method reaches the database through this helper.
     */
    DatabaseHelper db_helper;
    /**
     * No database is opened here; the helper opens the file, and runs onCreate or onUpgrade, on
     * the first getReadableDatabase or getWritableDatabase call.
     */
    DatabaseAdapter(Context context){

        db_helper = new DatabaseHelper(context);
    }

    /**
     * Returns the new user_id, which is the rowid of the INTEGER PRIMARY KEY AUTOINCREMENT column,
     * or -1 when the insert fails, for example when a null name or sex breaks a not-null column.
     */
    public long create_user(String user_name, String sex, int age, float height){

        SQLiteDatabase db = this.db_helper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(DatabaseHelper.USER_NAME, user_name);
        contentValues.put(DatabaseHelper.USER_SEX, sex);
        contentValues.put(DatabaseHelper.USER_AGE, age);
        contentValues.put(DatabaseHelper.USER_HEIGHT, height);
        long id = db.insert(DatabaseHelper.USER_TABLE_NAME, null, contentValues);
        db.close();
        return  id;
    }

    /**
     * The user id is stored as given; nothing here checks that it exists in user_table.
     */
    public long insert_bp_data(int userid, String date, String time, int systolic, int diastolic, int heart_rate, String note){

        SQLiteDatabase db = this.db_helper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(DatabaseHelper.USER_ID, userid);
        contentValues.put(DatabaseHelper.BP_DATE, date);
        contentValues.put(DatabaseHelper.BP_TIME, time);
        contentValues.put(DatabaseHelper.SYSTOLIC, systolic);
        contentValues.put(DatabaseHelper.DIASTOLIC, diastolic);
        contentValues.put(DatabaseHelper.HEART_RATE, heart_rate);
        contentValues.put(DatabaseHelper.BP_NOTE, note);

        // BP_NOTE is only used by insert when contentValues is empty. That never happens here
        // because every column is put. A null note is stored as NULL. A null date or time breaks a
        // not-null column and yields -1.
        long id = db.insert(DatabaseHelper.BP_TABLE_NAME, DatabaseHelper.BP_NOTE, contentValues );
        db.close();
        return id;
    }

    /**
     * Returns the new rowid, or -1 if a null date, time or event breaks a not-null column.
     */
    public long insert_glucose_data(int userid, String date, String time, float glucose, float hba1c, String event, String note){

        SQLiteDatabase db = this.db_helper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(DatabaseHelper.USER_ID, userid);
        contentValues.put(DatabaseHelper.GLUCOSE_DATE, date);
        contentValues.put(DatabaseHelper.GLUCOSE_TIME, time);
        // The floats go through as_typed rather than being put as Float, so they are stored as the
        // double of their printed decimal.
        contentValues.put(DatabaseHelper.GLUCOSE, as_typed(glucose));
        contentValues.put(DatabaseHelper.HBA1C, as_typed(hba1c));
        contentValues.put(DatabaseHelper.EVENT, event);
        contentValues.put(DatabaseHelper.GLUCOSE_NOTE, note);

        long id = db.insert(DatabaseHelper.GLUCOSE_TABLE_NAME, DatabaseHelper.GLUCOSE_NOTE, contentValues );
        db.close();
        return id;
    }

    /**
     * A float goes in as the double of its decimal text, so the text the diary reads back matches
     * the stored value when a reading is deleted.
     */
    private static Double as_typed(float value){
        // Example: 5.6f widened straight to double is 5.599999904632568, but Float.toString gives
        // "5.6" and Double.valueOf turns that into 5.6.
        return Double.valueOf(Float.toString(value));
    }

    public long insert_weight_data(int userid, String date, String time, float weight, int fat, float abdomen, float waist, float hip, String note){

        SQLiteDatabase db = this.db_helper.getWritableDatabase();
        db.execSQL("PRAGMA foreign_keys = ON;");

        ContentValues contentValues = new ContentValues();

        contentValues.put(DatabaseHelper.USER_ID, userid);
        contentValues.put(DatabaseHelper.WEIGH_DATE, date);
        contentValues.put(DatabaseHelper.WEIGH_TIME, time);
        contentValues.put(DatabaseHelper.WEIGHT, as_typed(weight));
        // Fat is the one whole-number column in this table and is stored as an integer, not
        // through as_typed.
        contentValues.put(DatabaseHelper.FAT, fat);
        contentValues.put(DatabaseHelper.ABDOMEN, as_typed(abdomen));
        contentValues.put(DatabaseHelper.WAIST, as_typed(waist));
        contentValues.put(DatabaseHelper.HIP, as_typed(hip));
        contentValues.put(DatabaseHelper.WEIGH_NOTE, note);



        // Returns the new rowid, or -1 on a failed insert.
        long id = db.insert(DatabaseHelper.WEIGH_TABLE_NAME, DatabaseHelper.WEIGH_NOTE, contentValues );
        db.close();
        return id;
    }

    /**
     * Reports whether user_table holds at least one row whose user_id is not null; an empty table
     * leaves id at -1 and gives false.
     */
    public boolean has_users(){

        SQLiteDatabase db = this.db_helper.getReadableDatabase();

        String[] columns = {DatabaseHelper.USER_ID};

        Cursor cursor = db.query(DatabaseHelper.USER_TABLE_NAME,columns, null, null,null,null,null);
        int id = -1;
        // Every row is read even after the flag is set; the loop only ever moves id from -1 to 1.
        while (cursor.moveToNext()){
            int index_user_id = cursor.getColumnIndex(DatabaseHelper.USER_ID);
            if(!cursor.isNull(index_user_id)){
                id = 1;
            }

        }
        cursor.close();
        db.close();
        return id==1;
    }

    // Rows are separated by '*', fields within a row by '+'.
    public String get_user_weight_data(int user_id){

        // Fields come in the order date, time, weight, fat, abdomen, waist, hip, note, and every
        // row, the last included, ends in '*'. Two rows give
        // "d1+t1+70.5+20+90.0+80.0+100.0+n1*d2+...*", and no rows give "".
        SQLiteDatabase db = this.db_helper.getReadableDatabase();

        String[] columns = {DatabaseHelper.WEIGH_DATE, DatabaseHelper.WEIGH_TIME, DatabaseHelper.WEIGHT, DatabaseHelper.FAT, DatabaseHelper.ABDOMEN, DatabaseHelper.WAIST, DatabaseHelper.HIP, DatabaseHelper.WEIGH_NOTE  };
        String where = DatabaseHelper.USER_ID + " = ? ";

        // The id is bound as text; the INTEGER affinity of user_id turns "5" back into 5 for the
        // comparison.
        String[] args = {user_id + ""};

        // No ORDER BY is given, so rows come back in whatever order SQLite returns them.
        Cursor cursor = db.query(DatabaseHelper.WEIGH_TABLE_NAME,columns,where,args,null,null,null);

        StringBuffer buffer = new StringBuffer();
        while (cursor.moveToNext()){

            int index_weighdate = cursor.getColumnIndex(DatabaseHelper.WEIGH_DATE);
            int index_weightime = cursor.getColumnIndex(DatabaseHelper.WEIGH_TIME);
            int index_weight = cursor.getColumnIndex(DatabaseHelper.WEIGHT);
            int index_fat = cursor.getColumnIndex(DatabaseHelper.FAT);
            int index_abdomen = cursor.getColumnIndex(DatabaseHelper.ABDOMEN);
            int index_waist = cursor.getColumnIndex(DatabaseHelper.WAIST);
            int index_hip = cursor.getColumnIndex(DatabaseHelper.HIP);
            int index_weight_note = cursor.getColumnIndex(DatabaseHelper.WEIGH_NOTE);

            String weight_date = cursor.getString(index_weighdate);
            String weight_time = cursor.getString(index_weightime);
            // getString on a REAL column returns its text form, so a stored 70.5 reads as "70.5".
            String weight = cursor.getString(index_weight);
            String fat = cursor.getString(index_fat);
            String abdomen = cursor.getString(index_abdomen);
            String waist = cursor.getString(index_waist);
            String hip = cursor.getString(index_hip);
            String weight_note = cursor.getString(index_weight_note);

            buffer.append(weight_date);
            buffer.append("+");
            buffer.append(weight_time);
            buffer.append("+");
            buffer.append(weight);
            buffer.append("+");
            buffer.append(fat);
            buffer.append("+");
            buffer.append(abdomen);
            buffer.append("+");
            buffer.append(waist);
            buffer.append("+");
            buffer.append(hip);
            buffer.append("+");
            // StringBuffer.append of a null String appends the four letters "null", so a reading
            // saved without a note ends in "+null*".
            buffer.append(weight_note);
            buffer.append("*");


        }
        cursor.close();
        db.close();
        return buffer.toString();
    }


    /**
     * The array is sized from getCount before the loop and filled from index 0 in cursor order; a
     * user with no readings gets a length-0 array.
     */
    public int[] get_user_systolic_bp(int user_id){
        SQLiteDatabase db = this.db_helper.getReadableDatabase();

        String[] columns = {DatabaseHelper.SYSTOLIC};
        String where = DatabaseHelper.USER_ID + " = ? ";

        String[] args = {user_id + ""};

        Cursor cursor = db.query(DatabaseHelper.BP_TABLE_NAME,columns,where,args,null,null,null);

        int[] sys  = new int[cursor.getCount()];
        int counter = 0;
        while (cursor.moveToNext()){
            int index_sys = cursor.getColumnIndex(DatabaseHelper.SYSTOLIC);
            sys[counter] = cursor.getInt(index_sys);
            counter++; }

        cursor.close();
        db.close();
        return sys;
    }

    /**
     * Fields are date, time, systolic, diastolic, heart rate and note, '+' between fields and '*'
     * after each row; a missing note shows as "null".
     */
    public String get_user_bp_data(int user_id){
        SQLiteDatabase db = this.db_helper.getReadableDatabase();

        String[] columns = {DatabaseHelper.BP_DATE, DatabaseHelper.BP_TIME, DatabaseHelper.SYSTOLIC, DatabaseHelper.DIASTOLIC,
                DatabaseHelper.HEART_RATE, DatabaseHelper.BP_NOTE  };
        String where = DatabaseHelper.USER_ID + " = ? ";

        String[] args = {user_id + ""};

        Cursor cursor = db.query(DatabaseHelper.BP_TABLE_NAME,columns,where,args,null,null,null);
        StringBuffer buffer = new StringBuffer();

        while (cursor.moveToNext()){

            int index_bpdate = cursor.getColumnIndex(DatabaseHelper.BP_DATE);
            int index_bptime = cursor.getColumnIndex(DatabaseHelper.BP_TIME);
            int index_sys = cursor.getColumnIndex(DatabaseHelper.SYSTOLIC);
            int index_dia = cursor.getColumnIndex(DatabaseHelper.DIASTOLIC);
            int index_hear =cursor.getColumnIndex(DatabaseHelper.HEART_RATE);
            int index_bpnote = cursor.getColumnIndex(DatabaseHelper.BP_NOTE);

            String bp_date = cursor.getString(index_bpdate);
            String bp_time = cursor.getString(index_bptime);
            String sys = cursor.getString(index_sys);
            String dia = cursor.getString(index_dia);
            String hear = cursor.getString(index_hear);
            String bp_note = cursor.getString(index_bpnote);

                    buffer.append(bp_date);
                    buffer.append("+");
                    buffer.append(bp_time);
                    buffer.append("+");
                    buffer.append(sys);
                    buffer.append("+");
                    buffer.append(dia);
                    buffer.append("+");
                    buffer.append(hear);
                    buffer.append("+");
                    buffer.append(bp_note);
                    buffer.append("*");


            }

        cursor.close();
        db.close();
        return buffer.toString();
    }

    /**
     * A separate query with the same filter and no ORDER BY; it reads only the diastolic column.
     */
    public int[] get_user_diastolic_bp(int user_id){

        SQLiteDatabase db = this.db_helper.getReadableDatabase();

        String[] columns = {DatabaseHelper.DIASTOLIC};
        String where = DatabaseHelper.USER_ID + " = ? ";

        String[] args = {user_id + ""};

        Cursor cursor = db.query(DatabaseHelper.BP_TABLE_NAME,columns,where,args,null,null,null);

        int counter = 0;
        int[] dia  = new int[cursor.getCount()];
        while (cursor.moveToNext()){

            int index_dia = cursor.getColumnIndex(DatabaseHelper.DIASTOLIC);
            dia[counter] = cursor.getInt(index_dia);
            counter++;
        }

        cursor.close();
        db.close();
        return dia;

    }
    /**
     * Heart rates for the user in cursor order, one entry per bp_table row.
     */
    public int[] get_user_heart_rate(int user_id){
        SQLiteDatabase db = this.db_helper.getReadableDatabase();

        String[] columns = {DatabaseHelper.HEART_RATE};
        String where = DatabaseHelper.USER_ID + " = ? ";

        String[] args = {user_id + ""};

        Cursor cursor = db.query(DatabaseHelper.BP_TABLE_NAME,columns,where,args,null,null,null);
        int[] heart_rate  = new int[cursor.getCount()];
        int counter = 0;
        while (cursor.moveToNext()){
            int index_heart_rate = cursor.getColumnIndex(DatabaseHelper.HEART_RATE);
            heart_rate[counter] = cursor.getInt(index_heart_rate);
            counter++; }
        cursor.close();
        db.close();
        return heart_rate;
    }
    /**
     * getFloat narrows the stored double, so a value written as 5.6 through as_typed reads back as
     * 5.6f.
     */
    public float[] get_user_glucose_values(int user_id){
        SQLiteDatabase db = this.db_helper.getReadableDatabase();

        String[] columns = {DatabaseHelper.GLUCOSE};
        String where = DatabaseHelper.USER_ID + " = ? ";

        String[] args = {user_id + ""};

        Cursor cursor = db.query(DatabaseHelper.GLUCOSE_TABLE_NAME,columns,where,args,null,null,null);
        float[] glucose_values  = new float[cursor.getCount()];
        int counter = 0;
        while (cursor.moveToNext()){
            int index_glucose = cursor.getColumnIndex(DatabaseHelper.GLUCOSE);
            glucose_values[counter] = cursor.getFloat(index_glucose);
            counter++; }
        cursor.close();
        db.close();
        return glucose_values;
    }

    /**
     * One hba1c value per glucose_table row of the user, in cursor order.
     */
    public float[] get_user_hba1c_values(int user_id){
        SQLiteDatabase db = this.db_helper.getReadableDatabase();

        String[] columns = {DatabaseHelper.HBA1C};
        String where = DatabaseHelper.USER_ID + " = ? ";

        String[] args = {user_id + ""};

        Cursor cursor = db.query(DatabaseHelper.GLUCOSE_TABLE_NAME,columns,where,args,null,null,null);
        float[] hba1c_values  = new float[cursor.getCount()];
        int counter = 0;
        while (cursor.moveToNext()){
            int index_hba1c = cursor.getColumnIndex(DatabaseHelper.HBA1C);
            hba1c_values[counter] = cursor.getFloat(index_hba1c);
            counter++; }

        cursor.close();
        db.close();
        return hba1c_values;
    }

    /**
     * One weight per weigh_table row of the user; empty gives a length-0 array.
     */
    public float[] get_user_weight_values(int user_id){
        SQLiteDatabase db = this.db_helper.getReadableDatabase();

        String[] columns = {DatabaseHelper.WEIGHT};
        String where = DatabaseHelper.USER_ID + " = ? ";

        String[] args = {user_id + ""};

        Cursor cursor = db.query(DatabaseHelper.WEIGH_TABLE_NAME,columns,where,args,null,null,null);
        float[] weight_values  = new float[cursor.getCount()];
        int counter = 0;
        while (cursor.moveToNext()){
            int index_weightvals = cursor.getColumnIndex(DatabaseHelper.WEIGHT);
            weight_values[counter] = cursor.getFloat(index_weightvals);
            counter++; }
        cursor.close();
        db.close();
        return weight_values;
    }

    /**
     * Fat values are read as ints, matching the INTEGER column.
     */
    public int[] get_user_fat_values(int user_id){
        SQLiteDatabase db = this.db_helper.getReadableDatabase();

        String[] columns = {DatabaseHelper.FAT};
        String where = DatabaseHelper.USER_ID + " = ? ";

        String[] args = {user_id + ""};

        Cursor cursor = db.query(DatabaseHelper.WEIGH_TABLE_NAME,columns,where,args,null,null,null);
        int[] fat_values  = new int[cursor.getCount()];
        int counter = 0;
        while (cursor.moveToNext()){
            int index_fat_values = cursor.getColumnIndex(DatabaseHelper.FAT);
            fat_values[counter] = cursor.getInt(index_fat_values);
            counter++; }
        cursor.close();
        db.close();
        return fat_values;

    }

    /**
     * Field order here is date, time, event, glucose, hba1c, note; event comes third, not in the
     * order of the insert parameters. Example row: "d+t+e+5.6+6.1+null*".
     */
    public String get_user_glucose_data(int user_id){
        SQLiteDatabase db = this.db_helper.getReadableDatabase();

        String[] columns = {DatabaseHelper.GLUCOSE_DATE, DatabaseHelper.GLUCOSE_TIME, DatabaseHelper.EVENT, DatabaseHelper.GLUCOSE,
                                DatabaseHelper.HBA1C, DatabaseHelper.GLUCOSE_NOTE  };
        String where = DatabaseHelper.USER_ID + " = ? ";

        String[] args = {user_id + ""};

        Cursor cursor = db.query(DatabaseHelper.GLUCOSE_TABLE_NAME,columns,where,args,null,null,null);
        StringBuffer buffer = new StringBuffer();

        while (cursor.moveToNext()){

            int index_glud = cursor.getColumnIndex(DatabaseHelper.GLUCOSE_DATE);
            int index_glut = cursor.getColumnIndex(DatabaseHelper.GLUCOSE_TIME);
            int index_event = cursor.getColumnIndex(DatabaseHelper.EVENT);
            int index_glu = cursor.getColumnIndex(DatabaseHelper.GLUCOSE);
            int index_hba = cursor.getColumnIndex(DatabaseHelper.HBA1C);
            int index_note = cursor.getColumnIndex(DatabaseHelper.GLUCOSE_NOTE);

            String glucose_date = cursor.getString(index_glud);
            String glucose_time = cursor.getString(index_glut);
            String event = cursor.getString(index_event);
            String glucose = cursor.getString(index_glu);
            String hba1c = cursor.getString(index_hba);
            String glucose_note = cursor.getString(index_note);

            buffer.append(glucose_date);
            buffer.append("+");
            buffer.append(glucose_time);
            buffer.append("+");
            buffer.append(event);
            buffer.append("+");
            buffer.append(glucose);
            buffer.append("+");
            buffer.append(hba1c);
            buffer.append("+");
            buffer.append(glucose_note);
            buffer.append("*");


        }
        cursor.close();
        db.close();
        return buffer.toString();

    }

    /**
     * Only user_table is touched; readings stored under this id in the other tables stay in place.
     * Returns 1 if the id existed and 0 if not, since user_id is the primary key.
     */
    public int delete_user(int user_id){
        SQLiteDatabase db = this.db_helper.getWritableDatabase();

        String where = DatabaseHelper.USER_ID +" =? " ;
        String[] args = {user_id + ""};

        int count = db.delete(DatabaseHelper.USER_TABLE_NAME, where, args);
        db.close();
        return count;
    }

    /**
     * All four profile fields are overwritten; the return value is the number of rows changed, 0
     * when no user has this id.
     */
    public int update_user(int user_id, String user_name, String sex, int age, Float height){

        SQLiteDatabase db = this.db_helper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(DatabaseHelper.USER_NAME, user_name);
        contentValues.put(DatabaseHelper.USER_SEX, sex);
        contentValues.put(DatabaseHelper.USER_AGE, age);
        contentValues.put(DatabaseHelper.USER_HEIGHT, height);
        String where = DatabaseHelper.USER_ID +" =? " ;
        String[] args = {user_id + ""};

        int upd = db.update(DatabaseHelper.USER_TABLE_NAME, contentValues,  where,args);

        db.close();
        return  upd;
    }

    /**
     * Removes weigh_table rows whose user, date, time and six measures all equal the given values;
     * the note is not compared. Each value is bound as text and compared under the column's
     * affinity. Every matching row goes, so two identical readings are both deleted, and the count
     * says how many.
     */
    public int delete_user_weight_data(int user_id, String date, String time, String weight, String fat, String abdomen, String waist, String hip){
        SQLiteDatabase db = this.db_helper.getWritableDatabase();


        String where = DatabaseHelper.USER_ID +" =? " + " and " + DatabaseHelper.WEIGH_DATE + " =? " + " and " + DatabaseHelper.WEIGH_TIME + " =? " + " and " +
                DatabaseHelper.WEIGHT + " =? " + " and " + DatabaseHelper.FAT + " =? " + " and " + DatabaseHelper.ABDOMEN + " =? " + " and " +
                DatabaseHelper.WAIST + " =? " + " and " +  DatabaseHelper.HIP + " =? ";

        // String.valueOf of a null String gives the text "null", not an SQL NULL.
        String[] where_args = {user_id + "", String.valueOf(date), String.valueOf(time), String.valueOf(weight), String.valueOf(fat),
                String.valueOf(abdomen), String.valueOf(waist), String.valueOf(hip)};

        int count = db.delete(DatabaseHelper.WEIGH_TABLE_NAME, where, where_args);
       db.close();
       return count;
    }

    /**
     * Matches on user, date, time, event, glucose and hba1c; the note is not part of the match,
     * and every matching row is removed.
     */
    public int delete_user_glucose_data(int user_id, String date, String time, String event, String glucose, String hba1c){
        SQLiteDatabase db = this.db_helper.getWritableDatabase();


        String where = DatabaseHelper.USER_ID +" =? " + " and " + DatabaseHelper.GLUCOSE_DATE + " =? " + " and " + DatabaseHelper.GLUCOSE_TIME + " =? " + " and " +
                DatabaseHelper.EVENT + " =? " + " and " + DatabaseHelper.GLUCOSE + " =? " + " and " + DatabaseHelper.HBA1C + " =? ";

        String[] where_args = {user_id + "", String.valueOf(date), String.valueOf(time), String.valueOf(event), String.valueOf(glucose),
                String.valueOf(hba1c)};

        int count = db.delete(DatabaseHelper.GLUCOSE_TABLE_NAME, where, where_args);
        db.close();
        return count;
    }

    /**
     * Matches on user, date, time, systolic, diastolic and heart rate; all matching rows are
     * deleted and their count returned.
     */
    public int delete_user_bp_data(int user_id, String date, String time, String sys, String dia, String heart_rate){
        SQLiteDatabase db = this.db_helper.getWritableDatabase();


        String where = DatabaseHelper.USER_ID +" =? " + " and " + DatabaseHelper.BP_DATE + " =? " + " and " + DatabaseHelper.BP_TIME + " =? " + " and " +
                DatabaseHelper.SYSTOLIC + " =? " + " and " + DatabaseHelper.DIASTOLIC + " =? " + " and " + DatabaseHelper.HEART_RATE + " =? ";

        String[] where_args = {user_id + "", String.valueOf(date), String.valueOf(time), String.valueOf(sys), String.valueOf(dia),
                String.valueOf(heart_rate)};

        int count = db.delete(DatabaseHelper.BP_TABLE_NAME, where, where_args);
        db.close();
        return count;
    }

    /**
     * Returns "name-sex-age-height", for example "x-male-30-1.75". With no row for the id the
     * defaults remain and the result is "null-null-0-0.0".
     */
    public String get_user_data(int user_id){

        SQLiteDatabase db = this.db_helper.getReadableDatabase();

        String[] columns = {DatabaseHelper.USER_NAME, DatabaseHelper.USER_SEX, DatabaseHelper.USER_AGE, DatabaseHelper.USER_HEIGHT };
        String where = DatabaseHelper.USER_ID + " = ? ";

        String[] args = {user_id + ""};

        Cursor cursor = db.query(DatabaseHelper.USER_TABLE_NAME,columns,where,args,null,null,null);
        String user_name = null;
        String user_sex = null;
        int age = 0;
        float height = 0;
        while (cursor.moveToNext()){

            int index_user_name = cursor.getColumnIndex(DatabaseHelper.USER_NAME);
            int index_user_sex = cursor.getColumnIndex(DatabaseHelper.USER_SEX);
            int index_user_age = cursor.getColumnIndex(DatabaseHelper.USER_AGE);
            int index_user_height = cursor.getColumnIndex(DatabaseHelper.USER_HEIGHT);

            user_name = cursor.getString(index_user_name);
            user_sex = cursor.getString(index_user_sex);
            age = cursor.getInt(index_user_age);
            height = cursor.getFloat(index_user_height);

        }
        cursor.close();
        db.close();
        return user_name + "-" + user_sex + "-" + age + "-" + height;
    }

    /**
     * Returns the value of the last row the cursor reads, or 0 when the table is empty.
     * set_user_selected_position adds a row on each call, so the table keeps growing.
     */
    public int get_user_selected_position(){

        SQLiteDatabase db = this.db_helper.getReadableDatabase();
        String[] columns = {DatabaseHelper.USER_SELECTED_POSITION};

        Cursor cursor = db.query(DatabaseHelper.USER_SELECTED_TABLE_NAME,columns, null, null,null,null,null);

        int user_selected_position = 0;
        while (cursor.moveToNext()){

            int index_user_selected_position = cursor.getColumnIndex(DatabaseHelper.USER_SELECTED_POSITION);
            user_selected_position = cursor.getInt(index_user_selected_position);

        }
        cursor.close();
        db.close();
        return user_selected_position;
    }


    /**
     * Counts user_table rows by stepping through the cursor; an empty table gives 0.
     */
    public int get_user_count(){
        SQLiteDatabase db = this.db_helper.getReadableDatabase();
        String[] columns = {DatabaseHelper.USER_ID};

        Cursor cursor = db.query(DatabaseHelper.USER_TABLE_NAME,columns, null, null,null,null,null);

        int number_of_users = 0;
        while (cursor.moveToNext()){

            number_of_users++;


        }
        cursor.close();
        db.close();
        return number_of_users;

    }

    /**
     * Names in cursor order, duplicates kept; the array length equals the row count.
     */
    public String[] get_users(){

        SQLiteDatabase db = this.db_helper.getReadableDatabase();
        String[] columns = {DatabaseHelper.USER_NAME};

        Cursor cursor = db.query(DatabaseHelper.USER_TABLE_NAME,columns, null, null,null,null,null);
        String[] users = new String[cursor.getCount()];
        int position  = 0;
        while (cursor.moveToNext()){

            int index_userid = cursor.getColumnIndex(DatabaseHelper.USER_NAME);
            String user_name = cursor.getString(index_userid);

            users[position] = user_name;
            position++;
        }
        cursor.close();
        db.close();
        return users;

    }

    /**
     * Inserts a new row on every call rather than replacing the old one; the insert result is
     * discarded.
     */
    public void set_user_selected_position(int position){

        SQLiteDatabase db = this.db_helper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.USER_SELECTED_POSITION, position);


        db.insert(DatabaseHelper.USER_SELECTED_TABLE_NAME, null, contentValues);
        db.close();

    }

    /**
     * Sums the user's weigh_table measures and divides by the row count. Weight, abdomen, waist
     * and hip are float averages; 70.0 and 71.0 give 70.5.
     */
    public String get_user_average_weight(int user_id){
        SQLiteDatabase db = this.db_helper.getReadableDatabase();
        String[] columns = {DatabaseHelper.WEIGHT, DatabaseHelper.FAT, DatabaseHelper.ABDOMEN, DatabaseHelper.WAIST, DatabaseHelper.HIP};

        String where = DatabaseHelper.USER_ID + " = '" + user_id + " '";

        Cursor cursor = db.query(DatabaseHelper.WEIGH_TABLE_NAME, columns, where, null, null, null, null);
        int count = 0;
        float weight = 0;
        int fat = 0;
        float abdomen = 0;
        float waist = 0;
        float hip = 0;

        while (cursor.moveToNext()){

            int index_weight = cursor.getColumnIndex(DatabaseHelper.WEIGHT);
            int index_fat = cursor.getColumnIndex(DatabaseHelper.FAT);
            int index_abdomen = cursor.getColumnIndex(DatabaseHelper.ABDOMEN);
            int index_waist = cursor.getColumnIndex(DatabaseHelper.WAIST);
            int index_hip = cursor.getColumnIndex(DatabaseHelper.HIP);

            weight = weight + cursor.getFloat(index_weight);
            fat = fat + cursor.getInt(index_fat);
            abdomen = abdomen + cursor.getFloat(index_abdomen);
            waist = waist + cursor.getFloat(index_waist);
            hip = hip + cursor.getFloat(index_hip);

            count++;

        }
        // The guard skips the division for a user with no rows, leaving every sum at zero.
        if (count > 0){
            weight = weight/count;
            // fat is an int, so this is integer division: 20 and 21 sum to 41, and 41/2 gives 20.
            fat = fat/count;
            abdomen = abdomen/count;
            waist = waist/count;
            hip = hip/count;
        }

        cursor.close();
        db.close();

        // Joined by " * ", not the '+'/'*' format of the data methods; with no rows the result is
        // "0.0 * 0 * 0.0 * 0.0 * 0.0".
        return weight + " * " + fat + " * " + abdomen + " * " + waist + " * " + hip;

    }

    /**
     * Returns "glucose * hba1c", each a float average on its own, so glucose 5.0 and 6.0 give 5.5
     * for the glucose field.
     */
    public String get_user_average_glucose(int user_id){
        SQLiteDatabase db = this.db_helper.getReadableDatabase();
        String[] columns = {DatabaseHelper.GLUCOSE, DatabaseHelper.HBA1C};

        String where = DatabaseHelper.USER_ID + " = '" + user_id + " '";

        Cursor cursor = db.query(DatabaseHelper.GLUCOSE_TABLE_NAME, columns, where, null, null, null, null);
        int count = 0;
        float glucose = 0;
        float hba1c = 0;

        while (cursor.moveToNext()){

            int index_glucose = cursor.getColumnIndex(DatabaseHelper.GLUCOSE);
            int index_hba1c = cursor.getColumnIndex(DatabaseHelper.HBA1C);

            glucose = glucose + cursor.getFloat(index_glucose);
            hba1c = hba1c + cursor.getFloat(index_hba1c);

            count++;

        }
        // Without rows the sums stay 0 and the result is "0.0 * 0.0".
        if (count > 0){
            glucose = glucose/count;
            hba1c = hba1c/count;
        }

        cursor.close();
        db.close();

        return glucose + " * " + hba1c;

    }

    /**
     * All three averages are ints, so each division drops the fraction: systolic 120 and 125 sum
     * to 245, and 245/2 gives 122.
     */
    public String get_user_average_bp(int user_id){
        SQLiteDatabase db = this.db_helper.getReadableDatabase();
        String[] columns = {DatabaseHelper.SYSTOLIC, DatabaseHelper.DIASTOLIC, DatabaseHelper.HEART_RATE};

        String where = DatabaseHelper.USER_ID + " = '" + user_id + " '";

        Cursor cursor = db.query(DatabaseHelper.BP_TABLE_NAME, columns, where, null, null, null, null);
        int count = 0;
        int sys = 0;
        int dia = 0;
        int heartrate = 0;

        while (cursor.moveToNext()){

            int index_systolic = cursor.getColumnIndex(DatabaseHelper.SYSTOLIC);
            int index_diastolic = cursor.getColumnIndex(DatabaseHelper.DIASTOLIC);
            int index_heart_rate = cursor.getColumnIndex(DatabaseHelper.HEART_RATE);


            sys = sys + cursor.getInt(index_systolic);
            dia = dia + cursor.getInt(index_diastolic);
            heartrate = heartrate + cursor.getInt(index_heart_rate);

            count++;

        }
        if (count > 0){
            sys = sys/count;
            dia = dia/count;
            heartrate = heartrate/count;
        }

        cursor.close();
        db.close();

        // With no rows the result is "0 * 0 * 0".
        return sys + " * " + dia + " * " + heartrate;

    }


    /**
     * The argument is turned to text with String.valueOf before matching user_name. When several
     * users share the name, the id of the last row read is returned; with no match the result is
     * 0.
     */
    public int get_user_id(Object user_name){
        SQLiteDatabase db = this.db_helper.getReadableDatabase();

        String[] columns = {DatabaseHelper.USER_ID};
        String where = DatabaseHelper.USER_NAME + "=?";
        String[] args = {String.valueOf(user_name)};
        Cursor cursor = db.query(DatabaseHelper.USER_TABLE_NAME, columns, where, args, null, null, null);

        int uid = 0;

        while (cursor.moveToNext()){

            int index_userid = cursor.getColumnIndex(DatabaseHelper.USER_ID);
            uid = cursor.getInt(index_userid);


        }
        cursor.close();
        db.close();
        return uid;
    }



    /**
     * Holds the schema and the column name constants that every adapter method uses. It is an
     * inner class, so each instance is tied to its DatabaseAdapter.
     */
    class DatabaseHelper extends SQLiteOpenHelper{

        private Context context;

        private static final String DATABASE_NAME = "health_db";
        /**
         * Opening a database stored under a lower version runs onUpgrade, which drops every table,
         * so raising this number erases all saved data.
         */
        private static final int DATABASE_VERSION = 11;
        private static final String USER_TABLE_NAME = "user_table";
        /**
         * The same user_id column name is used in all four data tables and is the only link from
         * readings to users.
         */
        private static final String USER_ID = "user_id";
        private static final String USER_NAME = "user_name";
        private static final String USER_SEX = "sex";
        private static final String USER_AGE = "age";
        private static final String USER_HEIGHT = "height";

        private static final String USER_SELECTED_TABLE_NAME = "user_selected_table";
        private static final String USER_SELECTED_POSITION = "user_selected_position";

        private static final String BP_TABLE_NAME = "bp_table";
        /**
         * date, time and note are the same column names in the bp, glucose and weigh tables; the
         * per-table constants hold identical strings.
         */
        private static final String BP_DATE = "date";
        private static final String BP_TIME = "time";
        private static final String SYSTOLIC = "systolic";
        private static final String DIASTOLIC = "diastolic";
        private static final String HEART_RATE = "hear_rate";
        private static final String BP_NOTE = "note";

        private static final String GLUCOSE_TABLE_NAME = "glucose_table";
        private static final String GLUCOSE_DATE = "date";
        private static final String GLUCOSE_TIME = "time";
        private static final String EVENT = "event";
        private static final String GLUCOSE = "glucose";
        private static final String HBA1C = "hba1c";
        private static final String GLUCOSE_NOTE = "note";

        private static final String WEIGH_TABLE_NAME = "weigh_table";
        private static final String WEIGH_DATE = "date";
        private static final String WEIGH_TIME = "time";
        private static final String WEIGHT = "weight";
        private static final String FAT = "fat";
        private static final String ABDOMEN = "abdomen";
        private static final String WAIST = "waist";
        private static final String HIP = "hip";
        private static final String WEIGH_NOTE = "note";

        /**
         * AUTOINCREMENT keeps SQLite from reusing the id of a deleted user. SQLite does not
         * enforce VARCHAR lengths, so a name longer than 30 characters is still stored.
         */
        private static final String query_create_userTable = "CREATE table if not exists "+USER_TABLE_NAME+" ("
                +USER_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT , "
                +USER_NAME+ " VARCHAR(30) not null , "
                +USER_SEX+ " VARCHAR(7) not null , "
                +USER_AGE+ " INTEGER not null , "
                +USER_HEIGHT+ " FLOAT not null );";

        /**
         * user_id is a plain INTEGER with no REFERENCES clause, and the table has no key of its
         * own, so identical readings can sit side by side; this is why deletes match on the
         * values.
         */
        private static final String query_create_weighTable = "CREATE table if not exists "+WEIGH_TABLE_NAME+" ("
                +USER_ID+ " INTEGER , "
                +WEIGH_DATE+ " DATE not null , "
                +WEIGH_TIME+ " VARCHAR(10) not null , "
                +WEIGHT+ " FLOAT not null , "
                +FAT+ " INTEGER not null , "
                +ABDOMEN+ " FLOAT not null , "
                +WAIST+ " FLOAT not null , "
                +HIP+ " FLOAT not null ,"
                +WEIGH_NOTE+ " VARCHAR(254));";

        private static final String query_create_glucoseTable = "CREATE table if not exists "+GLUCOSE_TABLE_NAME+" ("
                +USER_ID+ " INTEGER, "
                +GLUCOSE_DATE+ " DATE not null , "
                +GLUCOSE_TIME+ " VARCHAR(10) not null , "
                +EVENT+ " VARCHAR(20) not null ,"
                +GLUCOSE+ " FLOAT not null , "
                +HBA1C+ " FLOAT not null , "
                +GLUCOSE_NOTE+ " VARCHAR(254));";

        private static final String query_create_BPTable = "CREATE table if not exists "+BP_TABLE_NAME+" ("
                +USER_ID+ " INTEGER  , "
                +BP_DATE+ " DATE not null , "
                +BP_TIME+ " VARCHAR(10) not null , "
                +SYSTOLIC+ " INTEGER not null , "
                +DIASTOLIC+ " INTEGER not null , "
                +HEART_RATE+ " INTEGER not null ,"
                +BP_NOTE+ " VARCHAR(254));";

        /**
         * A one-column table with no key; rows pile up as positions are saved.
         */
        private static final String query_create_user_selected_table = "CREATE table if not exists "+USER_SELECTED_TABLE_NAME+" ( "
                +USER_SELECTED_POSITION+ " INTEGER );";

        /**
         * A table name is appended to this prefix to form each drop statement.
         */
        private static final String query_drop = "DROP TABLE IF EXISTS ";

        DatabaseHelper(Context c){
            super(c, DATABASE_NAME,null,DATABASE_VERSION);
            this.context = c;
        }

        /**
         * Called once, when the database file is first created. Any exception is caught and
         * printed, so a failing statement skips the ones after it and the open still succeeds with
         * those tables absent.
         */
        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {

            try {
                sqLiteDatabase.execSQL("PRAGMA foreign_keys = ON;");
                sqLiteDatabase.execSQL(query_create_userTable);
                sqLiteDatabase.execSQL(query_create_weighTable);
                sqLiteDatabase.execSQL(query_create_glucoseTable);
                sqLiteDatabase.execSQL(query_create_BPTable);
                sqLiteDatabase.execSQL(query_create_user_selected_table);

            }catch (Exception e){
                e.printStackTrace();
            }

        }


        /**
         * oldVersion and newVersion are not looked at: any upgrade drops all five tables, data
         * included, and rebuilds them empty.
         */
        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

            sqLiteDatabase.execSQL("PRAGMA foreign_keys = ON;");

            sqLiteDatabase.execSQL(query_drop+USER_TABLE_NAME);
            sqLiteDatabase.execSQL(query_drop+WEIGH_TABLE_NAME);
            sqLiteDatabase.execSQL(query_drop+GLUCOSE_TABLE_NAME);
            sqLiteDatabase.execSQL(query_drop+BP_TABLE_NAME);
            sqLiteDatabase.execSQL(query_drop+USER_SELECTED_TABLE_NAME);
            // Recreates the schema through the same statements a fresh install runs.
            onCreate(sqLiteDatabase);


        }
    }

}
