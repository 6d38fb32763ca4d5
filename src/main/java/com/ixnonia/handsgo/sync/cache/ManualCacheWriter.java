/*
 * Specializes AbsDownManager for the manual cache: files go to each manual's temporary cache path,
 * and readiness is whatever saveTmp2Cache returns.
 */
package com.ixnonia.handsgo.sync.cache;

import com.ixnonia.handsgo.download.AbsDownManager;
import com.ixnonia.handsgo.model.ChessManual;

public final class ManualCacheWriter extends AbsDownManager {

    @Override
    protected final String getLocalPath(final ChessManual manual) {

        return manual.getCacheTmpPath();
    }

    @Override
    protected final boolean isLocalReady(final ChessManual manual) {

        return manual.saveTmp2Cache();
    }
}
