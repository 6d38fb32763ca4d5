/*
 * Gives one shared cache for chess manuals and forwards every public call to a single
 * ManualCacheWriter created in the constructor. As a DownloadStateListener it calls the writer's
 * startAll when onStart fires and pauseAll on onFinish. contains answers from the writer's
 * isDownloading.
 */
package com.ixnonia.handsgo.sync.cache;

import com.ixnonia.handsgo.download.DownloadStateListener;
import com.ixnonia.handsgo.model.ChessManual;

import java.util.ArrayList;

public final class CacheManager implements DownloadStateListener {

    private static CacheManager instance;

    static {
        // The instance is built eagerly when the class loads, but the public constructor still
        // lets callers create separate instances, each with its own writer.
        CacheManager.instance = new CacheManager();
    }

    private ManualCacheWriter writer;

    public CacheManager() {
        super();
        this.writer = new ManualCacheWriter();
    }

    public static CacheManager getInstance() {
        return CacheManager.instance;
    }

    @Override
    public final void onStart() {

        this.writer.startAll();
    }

    public final void save(final ChessManual manual) {

        this.writer.add(manual);
    }

    public final void saveAll(final ArrayList<ChessManual> manuals) {

        this.writer.addAll(manuals);
    }

    @Override
    public final void onFinish() {

        this.writer.pauseAll();
    }

    public final void remove(final ChessManual manual) {

        this.writer.remove(manual);
    }

    public final void removeAll(final ArrayList<ChessManual> manuals) {

        this.writer.removeAll(manuals);
    }

    public final boolean contains(final ChessManual manual) {

        return this.writer.isDownloading(manual);
    }


}
