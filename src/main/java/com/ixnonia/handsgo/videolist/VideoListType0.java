/*
 * Fetches the videos for number 0 from VideoService, replaces the in-memory list with them and
 * saves them through ChessDao under the same number. loadCachedVideos fills the list from VideoDao
 * rows for 0 instead. The flag methods report a single-page, non-refreshable, non-cacheable,
 * online source that never has an error.
 */
package com.ixnonia.handsgo.videolist;

import com.ixnonia.handsgo.db.ChessDao;
import com.ixnonia.handsgo.db.VideoDao;
import com.ixnonia.handsgo.model.ChessVideo;
import com.ixnonia.handsgo.service.VideoService;
import com.ixnonia.handsgo.source.video.Type0Source;

import java.util.ArrayList;

public final class VideoListType0 implements VideoListSource {
	private static final long serialVersionUID = 1L;

	private boolean loading;
	private int page = 1;
	private ArrayList<ChessVideo> videos = new ArrayList<ChessVideo>();
	private Type0Source source = new Type0Source();

	@Override
	public final boolean isLoading() {
		return this.loading;
	}

	@Override
	public final boolean hasError() {
		return false;
	}

	@Override
	public final boolean load() {
		if (this.loading) {
			return false;
		}

		boolean modified = false;
		this.loading = true;
		ArrayList<ChessVideo> newVideos = VideoService.getInstance().getVideos(0);
		if (!newVideos.isEmpty()) {
			this.page = 1;
			this.videos.clear();
			this.videos.addAll(newVideos);
			ChessDao.saveVideos(this.videos, 0);
			modified = true;
		}
		this.loading = false;

		return modified;
	}

	@Override
	public final boolean isRefreshable() {
		return false;
	}

	@Override
	public final boolean isCacheable() {
		return false;
	}

	@Override
	public final boolean isMultiPage() {
		return false;
	}

	@Override
	public final boolean isOffline() {
		return false;
	}

	/**
	 * Appends without clearing, so calling it twice duplicates every entry.
	 */
	public final void loadCachedVideos() {
		this.videos.addAll(VideoDao.loadByBelong(0));
	}

	@Override
	public final ArrayList<ChessVideo> getVideos() {
		return this.videos;
	}
}
