package com.ixnonia.handsgo.manager;

import com.ixnonia.handsgo.db.ChessDao;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.model.Group;
import com.ixnonia.handsgo.sync.cache.CacheManager;
import com.ixnonia.handsgo.task.TaskRegistry;

/**
 * Writes the collection: groups and the records collected into them. Each change is stored, the
 * shared collection (TaskRegistry's collection task) is reloaded in place for the screens that show
 * it, and a collected record is queued for its offline copy.
 */
public final class CollectManager {
	private static final CollectManager instance = new CollectManager();

	public static CollectManager getInstance() {
		return instance;
	}

	/** Stores a new group, or the new name of a stored one. */
	public boolean saveGroup(Group group) {
		return ChessDao.saveGroup(group) && reload();
	}

	/** Collects the record into the group it names, moving it when it is already collected. */
	public boolean saveManual(ChessManual manual) {
		if (!ChessDao.saveFavorite(manual)) {
			return false;
		}
		CacheManager.getInstance().save(manual);
		return reload();
	}

	/** Deletes the group with the records in it. */
	public boolean deleteGroup(Group group) {
		CacheManager.getInstance().removeAll(group.getChessManuals());
		return ChessDao.deleteGroup(group) && reload();
	}

	/** Removes the record from the collection. */
	public boolean deleteManual(ChessManual manual) {
		CacheManager.getInstance().remove(manual);
		return TaskRegistry.getCollectionTask().canRemove(manual);
	}

	private static boolean reload() {
		return TaskRegistry.getCollectionTask().refresh();
	}
}
