/*
 * Shares one SQLite connection for ericwall.db among callers by counting references. Each
 * acquireReadable or acquireWritable call must be paired with one release. The first acquire opens
 * the connection, and the release that brings the count back to zero closes it. getInstance hands
 * out one helper built on the application context.
 */
package com.telvitix.ericwall.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telvitix.ericwall.utils.LogUtil;

import java.util.concurrent.atomic.AtomicInteger;

public class EricwallDatabaseHelper extends SQLiteOpenHelper {

	private static final int databaseVersion = 1;

	private static final String databaseName = "ericwall.db";

	SQLiteDatabase database = null;
	/**
	 * Counts acquires that have not been released yet. The database is fetched only when this
	 * count goes from 0 to 1.
	 */
	AtomicInteger openCount = new AtomicInteger(0);
	
	EricwallDatabaseHelper(Context context) {
		super(context, databaseName, null, databaseVersion);
	}
	
	private static EricwallDatabaseHelper instance = null;
	/**
	 * Creates the helper the first time it is called. The null check runs outside the lock, and
	 * only initInstance is synchronized.
	 */
	public static EricwallDatabaseHelper getInstance(Context context){
		if(instance==null){
			initInstance(context);
		}
		return instance;
	}
	public static synchronized void initInstance(Context context){
		instance = new EricwallDatabaseHelper(context.getApplicationContext());
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("调用");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			db.execSQL("drop table devApp");
			LogUtil.e("升级数据库");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			release();
		}
		for (; oldVersion < newVersion; oldVersion++) {
		}
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}
	
    public synchronized SQLiteDatabase acquireReadable() {
        // Only the first acquirer fetches the handle, and later callers get that same object.
        // Example: two acquires raise the count to 2, one release leaves the connection open at 1,
        // and the second release closes it.
        if (openCount.incrementAndGet() == 1) {
            database = getReadableDatabase();
        }
        assert (database != null);
        return database;
    }
    
    public synchronized SQLiteDatabase acquireWritable() {
        if (openCount.incrementAndGet() == 1) {
            database = getWritableDatabase();
        }
        assert (database != null);
        return database;
    }

    public synchronized void release() {
        if (openCount.decrementAndGet() == 0) {
            if (database != null) {
                database.close();
            }
        }
    }
	
}
