/*
 * Holds one shared instance of each of the four video lists. Each is built during class
 * initialization and filled from its cached copy before any getter can return it. Every getter
 * returns the same object on each call, so state loaded into a list is seen by all callers.
 */
package com.ixnonia.handsgo.task;

import com.ixnonia.handsgo.videolist.VideoListType0;
import com.ixnonia.handsgo.videolist.VideoListType1;
import com.ixnonia.handsgo.videolist.VideoListType2;
import com.ixnonia.handsgo.videolist.VideoListType3;

/**
 * 简单的任务目录，包含简单任务实例
 */

public final class SimpleTaskRegistry {

    private static VideoListType0 videoListType0;

    private static VideoListType3 videoListType3;

    private static VideoListType2 videoListType2;

    private static VideoListType1 videoListType1;

    static {

        // Class initialization runs on whichever thread first touches this class, so the four
        // cached loads run there too. If any constructor or load throws, the class fails to
        // initialize and every later getter call fails as well.
        SimpleTaskRegistry.videoListType0 = new VideoListType0();
        SimpleTaskRegistry.videoListType3 = new VideoListType3();
        SimpleTaskRegistry.videoListType2 = new VideoListType2();
        SimpleTaskRegistry.videoListType1 = new VideoListType1();
        // Each list starts with the copy kept in the database, so it shows without the network.
        SimpleTaskRegistry.videoListType0.loadCachedVideos();
        SimpleTaskRegistry.videoListType1.loadCachedVideos();
        SimpleTaskRegistry.videoListType2.loadCachedVideos();
        SimpleTaskRegistry.videoListType3.loadCachedVideos();
    }

    public static VideoListType0 getVideoListType0() {
        return SimpleTaskRegistry.videoListType0;
    }

    public static VideoListType3 getVideoListType3() {
        return SimpleTaskRegistry.videoListType3;
    }

    public static VideoListType1 getVideoListType1() {
        return SimpleTaskRegistry.videoListType1;
    }

    public static VideoListType2 getVideoListType2() {
        return SimpleTaskRegistry.videoListType2;
    }

}
