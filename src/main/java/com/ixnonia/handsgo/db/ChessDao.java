/*
 * Static data access for saved game records, groups, online lists and videos, all kept in one
 * HandsGoDatabase created by init, which has to run before any other call. Every write takes the
 * write lock through acquireWritableDatabase, runs in one transaction and hands the handle to
 * releaseDatabase in a finally block; a failure inside the transaction yields false. Favorites,
 * history and groups are read through their Dao loaders into static caches that stay until a write
 * sets the matching stale flag, and saving online manuals or videos records the saved key in
 * onlineLoaded or videoLoaded.
 */
package com.ixnonia.handsgo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.model.ChessVideo;
import com.ixnonia.handsgo.model.Group;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ChessDao {
	private static ArrayList<ChessManual> favoriteCache = new ArrayList<ChessManual>();
	private static ArrayList<ChessManual> historyCache = new ArrayList<ChessManual>();
	private static SparseArray<ArrayList<ChessVideo>> videoCache = new SparseArray<ArrayList<ChessVideo>>();
	private static ArrayList<Group> groupCache =  new ArrayList<Group>();
	/**
	 * The stale flags start true, so the first get call of each kind loads from the database.
	 */
	private static boolean favoriteStale = true;
	private static boolean historyStale = true;
	private static boolean groupStale = true;
	private static HandsGoDatabase helper;
	/**
	 * videoLoaded and onlineLoaded map a belong or type key to true once that list has been saved
	 * here.
	 */
	private static SparseBooleanArray videoLoaded = new SparseBooleanArray();
	private static SparseBooleanArray onlineLoaded = new SparseBooleanArray();
	private static SparseArray<ArrayList<ChessManual>> onlineCache = new SparseArray<ArrayList<ChessManual>>();
	/**
	 * Writers hold the write lock and readers the read lock from acquire until releaseDatabase, so
	 * no write overlaps a read of the shared handle.
	 */
	private static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	public static SQLiteDatabase acquireReadableDatabase(){
		// The read lock is kept even when the helper returns null, so the caller still has to call
		// releaseDatabase, which accepts null.
		lock.readLock().lock();
		// Handed out under the monitor that releaseDatabase holds while it counts the readers and
		// closes, so a reader never gets a database that is being closed; a closed one reopens.
		synchronized (ChessDao.class) {
			return helper.getReadableDatabase();
		}
	}
	// Releases the lock taken by acquire*Database; the database is closed by the last holder.
	public static synchronized void releaseDatabase(SQLiteDatabase db){
		// A writer is the only holder while the write lock is taken, so it closes the handle
		// outright; the helper reopens a closed handle on the next acquire.
		if (lock.isWriteLocked()) {
			if (db != null && db.isOpen()){
				db.close();
			}
			lock.writeLock().unlock();
		} else {
			// The count still includes this caller: with two readers the first sees 2 and leaves
			// the handle open, the second sees 1 and closes it.
			if (lock.getReadLockCount() <= 1) {
				if (db != null && db.isOpen()){
					db.close();
				}
			}
			lock.readLock().unlock();
		}
	}
	public static boolean saveHistory(ChessManual cm){
		// Rows are keyed by sgfUrl, so a record without one is refused.
		if (cm == null || TextUtils.isEmpty(cm.getSgfUrl())){
			return false;
		}
		SQLiteDatabase db = acquireWritableDatabase();
		if (db == null){
			return false;
		}
		Cursor cursor = null;
		try {
			db.beginTransaction();
			// The history lists the newest row first, so a record viewed again leaves its old row
			// and is inserted anew.
			db.execSQL("delete from HistoryChessManual where sgfUrl = ?",new Object[]{cm.getSgfUrl()});
			cursor = db.rawQuery("select * from HistoryChessManual where sgfUrl = ?",new String[]{cm.getSgfUrl()});
			if (cursor != null && cursor.getCount() > 0){
				db.execSQL("update HistoryChessManual set blackName = ?,"
						+ "whiteName = ?,"
						+ "matchName = ?,"
						+ "matchResult = ?,"
						+ "matchTime = ?,"
						+ "charset = ?,"
						+ "sgfContent = ?,"
						+ "type = ?,"
						+ "groupId = ? where "
						+ "sgfUrl = ?",new Object[]{cm.getBlackName(),cm.getWhiteName(),cm.getMatchName(),cm.getMatchResult()
						,cm.getMatchTime(),cm.getCharset(),cm.getSgfContent(),cm.getType(),cm.getGroupId(),cm.getSgfUrl()});
			} else {
				db.execSQL("insert into HistoryChessManual (sgfUrl,"
						+ "blackName,"
						+ "whiteName,"
						+ "matchName,"
						+ "matchResult,"
						+ "matchTime,"
						+ "charset,"
						+ "sgfContent,"
						+ "type,"
						+ "groupId) values (?,?,?,?,?,?,?,?,?,?)"
						,new Object[]{cm.getSgfUrl(),cm.getBlackName(),cm.getWhiteName(),cm.getMatchName(),cm.getMatchResult()
						,cm.getMatchTime(),cm.getCharset(),cm.getSgfContent(),cm.getType(),cm.getGroupId()});
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally{
			if (cursor != null){
				cursor.close();
			}
			db.endTransaction();
			releaseDatabase(db);
		}

		// Set only after the commit, so the next getHistory reloads from the table.
		historyStale = true;
		return true;
	}
	public static boolean saveGroup(Group group){
		if (group == null || TextUtils.isEmpty(group.getName())){
			return false;
		}
		SQLiteDatabase db = acquireWritableDatabase();
		if (db == null){
			return false;
		}
		try {
			db.beginTransaction();
			// A negative id marks a group not stored yet: it is inserted and takes the new row id;
			// otherwise its name is updated by _id.
			if (group.getId() < 0){
				db.execSQL("insert into ChessManualGroup (name) values (?)",new Object[]{group.getName()});	
				// LAST_INSERT_ROWID() is read on the same connection inside the transaction, so it
				// returns the _id of the insert just above.
				Cursor cursor = db.rawQuery("select LAST_INSERT_ROWID()" , null);
				if (cursor != null){
		            if(cursor.moveToFirst()){
		            	group.setId(cursor.getInt(0));
		            }
		            cursor.close();
		        }
			} else {
				db.execSQL("update ChessManualGroup set name = ? where _id = ?",new Object[]{group.getName(),group.getId()});
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally{
			db.endTransaction();
			releaseDatabase(db);
		}
		groupStale = true;
		return true;
	}
	public static synchronized void init(){
		helper = new HandsGoDatabase();
	}
	public static boolean saveFavorite(ChessManual cm){
		if (cm == null || TextUtils.isEmpty(cm.getSgfUrl())){
			return false;
		}
		SQLiteDatabase db = acquireWritableDatabase();
		if (db == null){
			return false;
		}
		Cursor cursor = null;
		try {
			db.beginTransaction();
			// Upsert by sgfUrl: an existing favorite row is overwritten with every field of cm,
			// otherwise a new row is inserted.
			cursor = db.rawQuery("select * from FavoriteChessManual where sgfUrl = ?",new String[]{cm.getSgfUrl()});
			if (cursor != null && cursor.getCount() > 0){
				db.execSQL("update FavoriteChessManual set blackName = ?,"
						+ "whiteName = ?,"
						+ "matchName = ?,"
						+ "matchResult = ?,"
						+ "matchTime = ?,"
						+ "charset = ?,"
						+ "sgfContent = ?,"
						+ "type = ?,"
						+ "groupId = ? where "
						+ "sgfUrl = ?",new Object[]{cm.getBlackName(),cm.getWhiteName(),cm.getMatchName(),cm.getMatchResult()
						,cm.getMatchTime(),cm.getCharset(),cm.getSgfContent(),cm.getType(),cm.getGroupId(),cm.getSgfUrl()});
			} else {
				db.execSQL("insert into FavoriteChessManual (sgfUrl,"
						+ "blackName,"
						+ "whiteName,"
						+ "matchName,"
						+ "matchResult,"
						+ "matchTime,"
						+ "charset,"
						+ "sgfContent,"
						+ "type,"
						+ "groupId) values (?,?,?,?,?,?,?,?,?,?)"
						,new Object[]{cm.getSgfUrl(),cm.getBlackName(),cm.getWhiteName(),cm.getMatchName(),cm.getMatchResult()
						,cm.getMatchTime(),cm.getCharset(),cm.getSgfContent(),cm.getType(),cm.getGroupId()});
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally{
			if (cursor != null){
				cursor.close();
			}
			db.endTransaction();
			releaseDatabase(db);
		}
		// Groups are marked stale too, since a favorite row carries its groupId.
		groupStale = true;
		favoriteStale = true;
		return true;
	}
	public static boolean deleteGroup(Group group){
		// A group is refused only for a missing or empty name; its id is not checked.
		if (group == null || TextUtils.isEmpty(group.getName())){
			return false;
		}
		SQLiteDatabase db = acquireWritableDatabase();
		if (db == null){
			return false;
		}
		try {
			db.beginTransaction();
			// Every favorite listed in the group is deleted by sgfUrl and its in-memory id set to
			// -1, then the group row itself is deleted by _id, all in one transaction.
			for (ChessManual cm : group.getChessManuals()) {
				db.execSQL("delete from FavoriteChessManual where sgfUrl = ?",new String[]{cm.getSgfUrl()});
				cm.setId(-1);
			}
			favoriteStale = true;
			db.execSQL("delete from ChessManualGroup where _id = ?",new String[]{group.getId() + ""});
			group.setId(-1);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally{
			db.endTransaction();
			releaseDatabase(db);
		}
		
		groupStale = true;
		return true;
	}
	public static boolean saveOnlineManuals(ArrayList<ChessManual> result, int belong) {
		if (result == null){
			return false;
		}
		SQLiteDatabase db = acquireWritableDatabase();
		if (db == null){
			return false;
		}
		Cursor cursor = null;
		try {
			db.beginTransaction();
			// The list for this belong key is replaced: its old rows go first, so the lookup below
			// finds a row only for an sgfUrl repeated in result, e.g. two entries with the same
			// sgfUrl leave one row holding the later entry's fields.
			db.delete("OnlineChessManual", "belong = ?", new String[]{belong + ""});
			for (ChessManual cm : result) {
				// belong is bound as text; the integer affinity of the belong column makes SQLite
				// compare and store it as a number.
				cursor = db.rawQuery("select * from OnlineChessManual where sgfUrl = ? and belong = ?",new String[]{cm.getSgfUrl(),belong + ""});
				if (cursor != null && cursor.getCount() > 0){
					db.execSQL("update OnlineChessManual set blackName = ?,"
							+ "whiteName = ?,"
							+ "matchName = ?,"
							+ "matchResult = ?,"
							+ "matchTime = ?,"
							+ "charset = ?,"
							+ "sgfContent = ?,"
							+ "type = ?,"
							+ "groupId = ? where "
							+ "sgfUrl = ? and belong = ?",new Object[]{cm.getBlackName(),cm.getWhiteName(),cm.getMatchName(),cm.getMatchResult()
							,cm.getMatchTime(),cm.getCharset(),cm.getSgfContent(),cm.getType(),cm.getGroupId(),cm.getSgfUrl(),belong + ""});
				} else {
					db.execSQL("insert into OnlineChessManual (sgfUrl,"
							+ "blackName,"
							+ "whiteName,"
							+ "matchName,"
							+ "matchResult,"
							+ "matchTime,"
							+ "charset,"
							+ "sgfContent,"
							+ "type,"
							+ "groupId,"
							+ "belong) values (?,?,?,?,?,?,?,?,?,?,?)"
							,new Object[]{cm.getSgfUrl(),cm.getBlackName(),cm.getWhiteName(),cm.getMatchName(),cm.getMatchResult()
							,cm.getMatchTime(),cm.getCharset(),cm.getSgfContent(),cm.getType(),cm.getGroupId(),belong + ""});
				}
				// Each cursor is closed and nulled inside the loop, so the finally only closes one
				// left open by an exception.
				if (cursor != null){
					cursor.close();
					cursor = null;
				}
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally{
			if (cursor != null){
				cursor.close();
			}
			db.endTransaction();
			releaseDatabase(db);
		}
		// Recorded only after a successful commit.
		onlineLoaded.put(belong, true);
		return true;
	}
	public static ArrayList<ChessManual> getHistory(){
		// The cached list object itself is returned, so callers share it until the next reload
		// replaces it.
		if (historyStale){
			historyCache = HistoryManualDao.loadAll();
			historyStale = false;
		}
		return historyCache;
	}
	public static boolean deleteHistory(ChessManual cm){
		if (cm == null || TextUtils.isEmpty(cm.getSgfUrl())){
			return false;
		}
		SQLiteDatabase db = acquireWritableDatabase();
		if (db == null){
			return false;
		}
		try {
			db.beginTransaction();
			db.execSQL("delete from HistoryChessManual where sgfUrl = ?",new String[]{cm.getSgfUrl()});
			// The id is reset to -1, the same value deleteGroup and deleteFavorite give removed
			// records.
			cm.setId(-1);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally{
			db.endTransaction();
			releaseDatabase(db);
		}
		historyStale = true;
		return true;
	}
	public static ArrayList<ChessManual> getFavorites(){
		if (favoriteStale){
			favoriteCache = FavoriteManualDao.loadAll();
			favoriteStale = false;
		}
		return favoriteCache;
	}
	public static boolean deleteFavorite(ChessManual cm){
		if (cm == null || TextUtils.isEmpty(cm.getSgfUrl())){
			return false;
		}
		SQLiteDatabase db = acquireWritableDatabase();
		if (db == null){
			return false;
		}
		try {
			db.beginTransaction();
			db.execSQL("delete from FavoriteChessManual where sgfUrl = ?",new String[]{cm.getSgfUrl()});
			cm.setId(-1);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally{
			db.endTransaction();
			releaseDatabase(db);
		}
		// Groups are reloaded too, as after saveFavorite.
		groupStale = true;
		favoriteStale = true;
		return true;
	}
	public static boolean saveVideos(ArrayList<ChessVideo> videos, int type) {
		if (videos == null){
			return false;
		}
		SQLiteDatabase db = acquireWritableDatabase();
		if (db == null){
			return false;
		}
		Cursor cursor = null;
		try {
			db.beginTransaction();
			// Same replace pattern as saveOnlineManuals, keyed by videoUrl within the given type
			// stored in belong; a repeated videoUrl updates the row inserted for its first
			// occurrence.
			db.delete("ChessVideo", "belong = ?", new String[]{type + ""});
			for (ChessVideo cv : videos) {
				cursor = db.rawQuery("select * from ChessVideo where videoUrl = ? and belong = ?",new String[]{cv.getVideoUrl(),type + ""});
				if (cursor != null && cursor.getCount() > 0){
					db.execSQL("update ChessVideo set videoUrl = ?,"
							+ "videoImageUrl = ?,"
							+ "videoTitle = ?,"
							+ "videoWatchCount = ?,"
							+ "groupId = ? where "
							+ "videoUrl = ? and belong = ?",new Object[]{cv.getVideoUrl(),cv.getVideoImageUrl()
							,cv.getVideoTitle(),cv.getVideoWatchCount(),cv.getGroupId(),cv.getVideoUrl(),type + ""});
				} else {
					db.execSQL("insert into ChessVideo (videoUrl,"
							+ "videoImageUrl,"
							+ "videoTitle,"
							+ "videoWatchCount,"
							+ "groupId,"
							+ "belong) values (?,?,?,?,?,?)"
							,new Object[]{cv.getVideoUrl(),cv.getVideoImageUrl(),cv.getVideoTitle(),cv.getVideoWatchCount(),cv.getGroupId(),type + ""});
				}
				if (cursor != null){
					cursor.close();
					cursor = null;
				}
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally{
			if (cursor != null){
				cursor.close();
			}
			db.endTransaction();
			releaseDatabase(db);
		}
		videoLoaded.put(type, true);
		return true;
	}
	public static ArrayList<Group> getGroups(){
		if (groupStale){
			groupCache = GroupDao.loadAll();
			groupStale = false;
		}
		return groupCache;
	}
	private static SQLiteDatabase acquireWritableDatabase(){
		// Unlike the read path this does not take the ChessDao monitor; the write lock alone keeps
		// readers and other writers out while the handle is opened.
		lock.writeLock().lock();
		SQLiteDatabase db = null;
		try {
			// If getWritableDatabase throws, db stays null, the finally frees the lock and the
			// exception reaches the caller of the save or delete method, outside its try.
			db = helper.getWritableDatabase();
		} finally {
			// callers only release a database they got, so give the lock back here otherwise
			if (db == null) {
				lock.writeLock().unlock();
			}
		}
		return db;
	}
}
