/*
 * Stores task records in table task_record of jh_wall.db and looks them up. insert writes a
 * record's five fields as a new row; findTask and findTaskByPackage pass their conditions to
 * findOne, which fetches the newest matching row and maps it back to a TaskRecord. The public
 * methods lock on this helper so calls from several threads do not interleave.
 */
package com.vellator.jh.wall.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vellator.jh.wall.bean.TaskRecord;

/**
 * The task records on the device (table task_record of jh_wall.db).
 */
public class TaskDao extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "jh_wall.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE = "task_record";

	public TaskDao(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id autoincrements, so a higher _id means a later insert; findOne orders by it to get
		// the latest record. No column is unique, so one ad can have many rows.
		db.execSQL("create table " + TABLE + " (_id integer primary key autoincrement,"
				+ " adId text, qudaoType integer, state integer, packageName text, position integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public synchronized long insert(TaskRecord record) {
		ContentValues values = new ContentValues();
		values.put("adId", record.getAdId());
		values.put("qudaoType", record.getQudaoType());
		values.put("state", record.getState());
		values.put("packageName", record.getPackageName());
		values.put("position", record.getPosition());
		// Returns the new row id, or -1 when the insert fails.
		return getWritableDatabase().insert(TABLE, null, values);
	}

	/** The latest record of the ad in that state, or null. */
	public synchronized TaskRecord findTask(String adId, int qudaoType, int state) {
		// qudaoType and state are passed as text arguments; SQLite compares them with the integer
		// columns by type affinity, so "12" matches 12.
		return findOne("adId = ? and qudaoType = ? and state = ?",
				new String[] { adId, String.valueOf(qudaoType), String.valueOf(state) });
	}

	/** The latest record of the package in that state, or null. */
	public synchronized TaskRecord findTaskByPackage(String packageName, int state) {
		return findOne("packageName = ? and state = ?",
				new String[] { packageName, String.valueOf(state) });
	}

	private TaskRecord findOne(String selection, String[] args) {
		Cursor cursor = getReadableDatabase().query(TABLE, null, selection, args, null, null,
				"_id desc", "1");
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			TaskRecord record = new TaskRecord();
			record.setAdId(cursor.getString(cursor.getColumnIndexOrThrow("adId")));
			record.setQudaoType(cursor.getInt(cursor.getColumnIndexOrThrow("qudaoType")));
			record.setState(cursor.getInt(cursor.getColumnIndexOrThrow("state")));
			record.setPackageName(cursor.getString(cursor.getColumnIndexOrThrow("packageName")));
			record.setPosition(cursor.getInt(cursor.getColumnIndexOrThrow("position")));
			return record;
		} finally {
			cursor.close();
		}
	}
}
