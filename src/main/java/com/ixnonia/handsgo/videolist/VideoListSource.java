/*
 * A VideoSource of ChessVideo entries that also exposes its current list.
 */
package com.ixnonia.handsgo.videolist;

import com.ixnonia.handsgo.datalist.VideoSource;
import com.ixnonia.handsgo.model.ChessVideo;

import java.util.ArrayList;

public interface VideoListSource extends VideoSource<ChessVideo> {
    ArrayList<ChessVideo> getVideos();
}
