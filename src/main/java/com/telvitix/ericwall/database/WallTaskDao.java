/*
 * Persists wall tasks in the installWall table and tracks the current task through the
 * isCurrentApp flag. The constructor creates the table through the shared helper from getInstance.
 * saveTasks and updateTaskStatus then upsert rows by taskID, the two markCurrent methods move the
 * flag, and getCurrentApp reads the flagged row back as a CurrentAppBean. Every method releases
 * its connection in finally, so the DAOs that use getInstance share one open database.
 */
package com.telvitix.ericwall.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telvitix.ericwall.bean.CurrentAppBean;
import com.telvitix.ericwall.bean.WallDataBean;
import com.telvitix.ericwall.utils.LogUtil;

import java.util.List;

public class WallTaskDao {
	
	/**
	 * Unlike the InstallWallDao table, this name is unquoted, and the table adds the taskMaxTime
	 * and taskType columns.
	 */
	private String tableName = "installWall";

	private EricwallDatabaseHelper dbHelper;

	public WallTaskDao(Context context) {
		// 在这里创建
		createTable(context);
	}

	private void createTable(Context context) {
		try {
			dbHelper = EricwallDatabaseHelper.getInstance(context);
			SQLiteDatabase database = dbHelper.acquireWritable();
			database.execSQL("create TABLE IF NOT EXISTS " + tableName + " ( "
					+ "taskID  varchar(64) PRIMARY KEY," +
					  "point  int(32)," +
					  "appName  varchar(255)," +
					  "packageName  varchar(255)," +
					  "taskStatus  varchar(255)," +
					  "taskLeftTime  int(32),"+
					  "taskMaxTime  int(32)," +
					  "isCurrentApp  int(10) ," +
					  "taskType  int(10))"
			);
		} catch (Exception e) {
			LogUtil.e(e.toString());
		} finally {
			dbHelper.release();
		}
	}

	public void saveTasks(List<WallDataBean> list) {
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
				// taskMaxTime comes from the plain left time for type 0 and from the sign left
				// time for type 1. For any other type the column is left out, so an update keeps
				// the stored value and an insert leaves it null.
				if(dataBean.getTaskType()==0){
					values.put("taskMaxTime", dataBean.getTaskLeftTime());
				}else if(dataBean.getTaskType()==1){
					values.put("taskMaxTime", dataBean.getTaskSignLeftTime());
				}
				values.put("isCurrentApp", dataBean.getIsCurrentApp());
				values.put("taskType", dataBean.getTaskType());
				// Updates, then inserts if nothing matched, keyed by taskID inside one
				// transaction. taskLeftTime is never written here, so a task's running countdown
				// survives a refresh of the list.
				int update = database.update(tableName, values,"taskID = ? ",new String[]{String.valueOf(dataBean.getTaskID())});
				if(update == 0){
					database.insert(tableName, null,values);
				}
			}
			// This line is reached only when every bean was written. An exception skips it, and
			// endTransaction then rolls back the batch.
			database.setTransactionSuccessful();
		} catch (Exception e) {
			LogUtil.e(e.toString());
		} finally {
			database.endTransaction();
			dbHelper.release();
		}
	}
	
	public void updateTaskStatus(CurrentAppBean dataBean){
		SQLiteDatabase database = null;
		try {
			if (database == null) {
				database = dbHelper.acquireWritable();
			}
			database.beginTransaction();
			ContentValues values = new ContentValues();
			values.put("taskID", dataBean.getTaskID());
			values.put("taskStatus", dataBean.getTaskStatus());
			values.put("taskLeftTime", dataBean.getTaskLeftTime());
			// If no row has this taskID, the insert creates one that holds only taskID, taskStatus
			// and taskLeftTime.
			int update = database.update(tableName, values,"taskID = ? ",new String[]{String.valueOf(dataBean.getTaskID())});
			if(update == 0){
				database.insert(tableName, null,values);
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			LogUtil.e(e.toString());
		} finally {
			database.endTransaction();
			dbHelper.release();
		}
	}

	public void queryByPackage(String packageName) {
		SQLiteDatabase database = null;
		Cursor rawQuery = null;
		try {
			if (database == null) {
				database = dbHelper.acquireReadable();
			}
			// Matches on packageName and reads only the first matching row. Any exception is
			// caught without logging.
			rawQuery = database.rawQuery("select * from "+tableName+"   where packageName = ?",new String[]{String.valueOf(packageName)});
			if(rawQuery.moveToFirst()){
				String taskId = rawQuery.getString(rawQuery.getColumnIndex("taskID"));
				int point = rawQuery.getInt(rawQuery.getColumnIndex("point"));
				String appName = rawQuery.getString(rawQuery.getColumnIndex("appName"));
				String packageName2 = rawQuery.getString(rawQuery.getColumnIndex("packageName"));
				String taskStatus = rawQuery.getString(rawQuery.getColumnIndex("taskStatus"));
			}
		} catch (Exception e) {
			
		} finally {
			if(rawQuery!=null){
				rawQuery.close();
			}
			dbHelper.release();
		}
	}

	public int markCurrentByTaskId(int taskID) {
		try {
			SQLiteDatabase database = null;
			if (database == null) {
				database = dbHelper.acquireWritable();
			}
			// Clears the flag from every row first, so after the final update only this task is
			// current. If taskID matches no row, no task is left current.
			database.execSQL("update "+tableName+" set isCurrentApp = 0 where isCurrentApp = 1");
			//设置taskLeftTime 是 taskMaxTime 如果taskLeftTime为null
			database.execSQL("update "+tableName+" set taskLeftTime = taskMaxTime  where (taskLeftTime is null or taskLeftTime = -1) and taskID = "+taskID);
			ContentValues values = new ContentValues();
			values.put("isCurrentApp", 1);
			// Returns the number of rows flagged: 1 when taskID exists, since it is the primary
			// key. It returns 0 when taskID is absent or any step throws.
			return database.update(tableName, values,"taskID=?",new String[]{String.valueOf(taskID)});
		} catch (Exception e) {
			LogUtil.e(e.toString());
		} finally {
			dbHelper.release();
		}
		return 0;
	}

	public int markCurrentByPackage(String packageName) {
		try {
			SQLiteDatabase database = null;
			if (database == null) {
				database = dbHelper.acquireWritable();
			}
			database.execSQL("update "+tableName+" set isCurrentApp = 0 where isCurrentApp = 1");
			ContentValues values = new ContentValues();
			values.put("isCurrentApp", 1);
			// Every task sharing this package becomes current, so the count can exceed 1.
			// taskLeftTime is not initialised here.
			return database.update(tableName, values,"packageName=?",new String[]{String.valueOf(packageName)});
		} catch (Exception e) {
			LogUtil.e(e.toString());
		} finally {
			dbHelper.release();
		}
		return 0;
	}

	public CurrentAppBean getCurrentApp() {
		Cursor rawQuery = null;
		try {
			SQLiteDatabase database = null;
			if (database == null) {
				database = dbHelper.acquireWritable();
			}
			// Returns the first row whose flag is 1. It returns null when no row is flagged or a
			// read fails.
			rawQuery = database.rawQuery("select * from "+tableName+"  where isCurrentApp = ?",new String[]{"1"});
			if(rawQuery.moveToFirst()){
				LogUtil.e(rawQuery.getCount()+"当前应用数");
				String taskId = rawQuery.getString(rawQuery.getColumnIndex("taskID"));
				int point = rawQuery.getInt(rawQuery.getColumnIndex("point"));
				int isCurrent = rawQuery.getInt(rawQuery.getColumnIndex("isCurrentApp"));
				String appName = rawQuery.getString(rawQuery.getColumnIndex("appName"));
				String packageName = rawQuery.getString(rawQuery.getColumnIndex("packageName"));
				int taskStatus = rawQuery.getInt(rawQuery.getColumnIndex("taskStatus"));
				Long taskLeftTime = rawQuery.getLong(rawQuery.getColumnIndex("taskLeftTime"));
				int taskType = rawQuery.getInt(rawQuery.getColumnIndex("taskType"));
				CurrentAppBean bean = new CurrentAppBean();
				bean.setTaskID(taskId);
				bean.setPoint(point);
				bean.setIsCurrentApp(isCurrent);
				bean.setAppName(appName);
				bean.setPackageName(packageName);
				bean.setTaskStatus(taskStatus);
				bean.setTaskLeftTime(taskLeftTime);
				bean.setTaskType(taskType);
				return bean;
			}
		} catch (Exception e) {
			LogUtil.e(e.toString());
		} finally {
			if(rawQuery!=null){
				rawQuery.close();
			}
			dbHelper.release();
		}
		return null;
	}
	
}
