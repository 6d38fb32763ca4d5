/*
 * Keeps one process-wide instance of each of twelve manual sources. All of them are built together
 * when the class initializes, and each getter hands out that same object. Any state a source keeps
 * between runs is therefore shared by every caller that asks for it.
 */
package com.ixnonia.handsgo.task;

import com.ixnonia.handsgo.manuals.source.ChinaLiveListTask;
import com.ixnonia.handsgo.manuals.source.CollectionTask;
import com.ixnonia.handsgo.manuals.source.EweiqiListTask;
import com.ixnonia.handsgo.manuals.source.FlyingFolderListTask;
import com.ixnonia.handsgo.manuals.source.HistoryRecords;
import com.ixnonia.handsgo.manuals.source.HotListTask;
import com.ixnonia.handsgo.manuals.source.JapanLiveListTask;
import com.ixnonia.handsgo.manuals.source.KoreaLiveListTask;
import com.ixnonia.handsgo.manuals.source.SinaListTask;
import com.ixnonia.handsgo.manuals.source.SinaLiveListTask;
import com.ixnonia.handsgo.manuals.source.TomListTask;
import com.ixnonia.handsgo.manuals.source.XgooListTask;

public final class TaskRegistry {

    /**
     * These fields are static and assigned only in the static block below, so they keep the same
     * objects for the life of the class.
     */
    private static SinaListTask sinaTask;

    private static TomListTask tomTask;

    private static XgooListTask xgooTask;

    private static EweiqiListTask eweiqiTask;

    private static HistoryRecords historyRecords;

    private static CollectionTask collectionTask;

    private static ChinaLiveListTask chinaLiveTask;

    private static KoreaLiveListTask koreaLiveTask;

    private static SinaLiveListTask sinaLiveTask;

    private static HotListTask hotTask;

    private static FlyingFolderListTask flyingFolderTask;

    private static JapanLiveListTask japanLiveTask;

    static {
        // Creating all twelve here means the first call to any getter constructs every source,
        // even unused ones. An exception from any constructor fails class initialization, and
        // later getter calls then fail too.
        TaskRegistry.sinaTask = new SinaListTask();
        TaskRegistry.tomTask = new TomListTask();
        TaskRegistry.xgooTask = new XgooListTask();
        TaskRegistry.eweiqiTask = new EweiqiListTask();
        TaskRegistry.historyRecords = new HistoryRecords();
        TaskRegistry.collectionTask = new CollectionTask();
        TaskRegistry.chinaLiveTask = new ChinaLiveListTask();
        TaskRegistry.koreaLiveTask = new KoreaLiveListTask();
        TaskRegistry.sinaLiveTask = new SinaLiveListTask();
        TaskRegistry.hotTask = new HotListTask();
        TaskRegistry.flyingFolderTask = new FlyingFolderListTask();
        TaskRegistry.japanLiveTask = new JapanLiveListTask();
    }

    /**
     * Every caller gets the same JapanLiveListTask, so state kept in it is shared across executions.
     */
    public static JapanLiveListTask getJapanLiveTask() {
        return TaskRegistry.japanLiveTask;
    }

    public static HotListTask getHotTask() {
        return TaskRegistry.hotTask;
    }

    public static FlyingFolderListTask getFlyingFolderTask() {
        return TaskRegistry.flyingFolderTask;
    }

    public static SinaLiveListTask getSinaLiveTask() {
        return TaskRegistry.sinaLiveTask;
    }

    /**
     * If the same instance is passed to TaskExecutor twice before the first run ends, both threads
     * work on this one object.
     */
    public static SinaListTask getSinaTask() {
        return TaskRegistry.sinaTask;
    }

    public static XgooListTask getXgooTask() {
        return TaskRegistry.xgooTask;
    }

    public static TomListTask getTomTask() {
        return TaskRegistry.tomTask;
    }

    public static EweiqiListTask getEweiqiTask() {
        return TaskRegistry.eweiqiTask;
    }

    public static HistoryRecords getHistoryRecords() {
        return TaskRegistry.historyRecords;
    }

    public static CollectionTask getCollectionTask() {
        return TaskRegistry.collectionTask;
    }

    public static ChinaLiveListTask getChinaLiveTask() {
        return TaskRegistry.chinaLiveTask;
    }

    public static KoreaLiveListTask getKoreaLiveTask() {
        return TaskRegistry.koreaLiveTask;
    }
}
