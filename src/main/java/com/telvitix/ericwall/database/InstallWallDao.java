/*
 * Stores install-wall task rows in a table of its own, using a helper instance it builds itself
 * rather than the one from getInstance. The constructor creates the table. After that,
 * saveWallData upserts tasks by taskID, loadTask reads a row by id, and markCurrentApp sets the
 * isCurrentApp flag on one task. Each method acquires a connection and releases it before
 * returning.
 */
package com.telvitix.ericwall.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telvitix.ericwall.bean.WallDataBean;
import com.telvitix.ericwall.utils.LogUtil;

import java.util.List;

public class InstallWallDao {
	
	/**
	 * The escaped double quotes make SQLite treat installWall.db as a single identifier, so the
	 * dot is not read as a schema separator.
	 */
	private String tableName = "\"installWall.db\"";

	private EricwallDatabaseHelper dbHelper;

	public InstallWallDao(Context context) {
		// 在这里创建
		createTable(context);
	}

	private void createTable(Context context) {
		try {
			dbHelper = new EricwallDatabaseHelper(context);
			// The release in finally pairs with this acquire, so the helper's count returns to
			// where it was.
			SQLiteDatabase database = dbHelper.acquireWritable();
			database.execSQL("create TABLE IF NOT EXISTS " + tableName + " ( "
					+ "taskID  varchar(64) PRIMARY KEY," + "point  int(32)," +
					"appName  varchar(255)," +
					"packageName  varchar(255)," +
					"taskStatus  varchar(255)," +
					"taskLeftTime  int(32)," +
					"isCurrentApp  int(10))"
			);
		} catch (Exception e) {
			LogUtil.e(e.toString());
		} finally {
			dbHelper.release();
		}
	}

	public void saveWallData(List<WallDataBean> list) {
		SQLiteDatabase database = null;
		try {
			if (database == null) {
				database = dbHelper.acquireWritable();
			}
			database.beginTransaction();
			for (WallDataBean dataBean : list) {
				ContentValues values = new ContentValues();
				values.put("taskID", dataBean.getTaskID());
				values.put("point", dataBean.getFirstInstallPoint());
				values.put("appName", dataBean.getTaskName());
				values.put("packageName", dataBean.getTaskPackageName());
				values.put("taskStatus", dataBean.getTaskStatus());
				// Upserts each bean: it updates the row whose taskID matches and inserts only when
				// no row matched. taskLeftTime and isCurrentApp are not in values, so an update
				// leaves them as they were.
				int update = database.update(tableName, values,"taskID = ? ",new String[]{String.valueOf(dataBean.getTaskID())});
				if(update == 0){
					database.insert(tableName, null,values);
				}
                
			}
			// This line is reached only after every bean is written. If any bean throws, this is
			// skipped and endTransaction rolls back the whole batch.
			database.setTransactionSuccessful();
		} catch (Exception e) {
			LogUtil.e(e.toString());
		} finally {
			database.endTransaction();
			dbHelper.release();
		}
	}

	public void loadTask(int taskID) {
		SQLiteDatabase database = null;
		if (database == null) {
			database = dbHelper.acquireReadable();
		}
		// taskID is bound as a string parameter, and only the first matching row is read.
		Cursor rawQuery = database.rawQuery("select * from "+tableName+"   where taskID = ?",new String[]{String.valueOf(taskID)});
		if(rawQuery.moveToFirst()){
			String taskId = rawQuery.getString(rawQuery.getColumnIndex("taskID"));
			int point = rawQuery.getInt(rawQuery.getColumnIndex("point"));
			String appName = rawQuery.getString(rawQuery.getColumnIndex("appName"));
			String packageName = rawQuery.getString(rawQuery.getColumnIndex("packageName"));
			String taskStatus= rawQuery.getString(rawQuery.getColumnIndex("taskStatus"));
			
		}
		rawQuery.close();
		dbHelper.release();
	}

	public void markCurrentApp(int taskID) {
		try {  
			SQLiteDatabase database = null;
			if (database == null) {
				database = dbHelper.acquireWritable();
			}
			ContentValues values = new ContentValues();
			values.put("isCurrentApp", 1);
			// This sets the flag on the matching row without clearing it on other rows.
			database.update(tableName, values,"taskID=?",new String[]{String.valueOf(taskID)}); 
		} catch (Exception e) {
			LogUtil.e(e.toString());
		} finally {
			dbHelper.release();
		}
	}
	
}
