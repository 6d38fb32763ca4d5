package com.ixnonia.handsgo.task;

import com.ixnonia.handsgo.manuals.source.HistoryRecords;
import com.ixnonia.handsgo.manuals.source.ManualCacheTask;
import com.ixnonia.handsgo.manuals.source.ManualCopyTask;
import com.ixnonia.handsgo.manuals.source.ManualDeleteTask;
import com.ixnonia.handsgo.manuals.source.ManualImportTask;
import com.ixnonia.handsgo.manuals.source.ManualLoadTask;
import com.ixnonia.handsgo.manuals.source.ManualMoveTask;
import com.ixnonia.handsgo.manuals.source.ManualQueryTask;
import com.ixnonia.handsgo.manuals.source.ManualRenameTask;
import com.ixnonia.handsgo.manuals.source.ManualSaveTask;
import com.ixnonia.handsgo.manuals.source.ManualSyncTask;
import com.ixnonia.handsgo.manuals.source.ManualUpdateTask;

/**
 * Holds one shared instance of each manual task, all built eagerly when the class loads; every
 * getter returns that same object.
 */
public final class TaskRegistry {

    private static ManualSyncTask syncTask;

    private static ManualLoadTask loadTask;

    private static ManualSaveTask saveTask;

    private static ManualDeleteTask deleteTask;

    private static HistoryRecords historyRecords;

    private static ManualImportTask importTask;

    private static ManualRenameTask renameTask;

    private static ManualCopyTask copyTask;

    private static ManualMoveTask moveTask;

    private static ManualUpdateTask updateTask;

    private static ManualQueryTask queryTask;

    private static ManualCacheTask cacheTask;

    static {
        // Creation order follows the field order; none of these constructors receives another
        // task, so the order carries no dependency.
        TaskRegistry.syncTask = new ManualSyncTask();
        TaskRegistry.loadTask = new ManualLoadTask();
        TaskRegistry.saveTask = new ManualSaveTask();
        TaskRegistry.deleteTask = new ManualDeleteTask();
        // The history records live here beside the tasks, so callers reach them through the same
        // static getters.
        TaskRegistry.historyRecords = new HistoryRecords();
        TaskRegistry.importTask = new ManualImportTask();
        TaskRegistry.renameTask = new ManualRenameTask();
        TaskRegistry.copyTask = new ManualCopyTask();
        TaskRegistry.moveTask = new ManualMoveTask();
        TaskRegistry.updateTask = new ManualUpdateTask();
        TaskRegistry.queryTask = new ManualQueryTask();
        TaskRegistry.cacheTask = new ManualCacheTask();
    }

    /**
     * Every caller gets the same ManualCacheTask, so state kept in it is shared across executions.
     */
    public static ManualCacheTask getCacheTask() {
        return TaskRegistry.cacheTask;
    }

    public static ManualUpdateTask getUpdateTask() {
        return TaskRegistry.updateTask;
    }

    public static ManualQueryTask getQueryTask() {
        return TaskRegistry.queryTask;
    }

    public static ManualMoveTask getMoveTask() {
        return TaskRegistry.moveTask;
    }

    public static ManualSyncTask getSyncTask() {
        return TaskRegistry.syncTask;
    }

    public static ManualSaveTask getSaveTask() {
        return TaskRegistry.saveTask;
    }

    public static ManualLoadTask getLoadTask() {
        return TaskRegistry.loadTask;
    }

    public static ManualDeleteTask getDeleteTask() {
        return TaskRegistry.deleteTask;
    }

    public static HistoryRecords getHistoryRecords() {
        return TaskRegistry.historyRecords;
    }

    public static ManualImportTask getImportTask() {
        return TaskRegistry.importTask;
    }

    public static ManualRenameTask getRenameTask() {
        return TaskRegistry.renameTask;
    }

    public static ManualCopyTask getCopyTask() {
        return TaskRegistry.copyTask;
    }
}
