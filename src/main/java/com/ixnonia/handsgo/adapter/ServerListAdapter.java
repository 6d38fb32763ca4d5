/*
 * Shows the videos of a VideoListSource two to a row, with the left video at index 2p and the
 * right at 2p+1. It reads the source's list on every call instead of keeping a copy, so refresh
 * only has to notify. Pictures come through the shared Universal Image Loader, which is
 * initialised with defaults if nothing else has done so. A tap opens VideoActivity with the chosen
 * video passed as an intent extra.
 */
package com.ixnonia.handsgo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.model.ChessVideo;
import com.ixnonia.handsgo.ui.VideoActivity;
import com.ixnonia.handsgo.videolist.VideoListSource;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * Rows of two videos each, with title, watch count and picture; a tap plays the video.
 */
public class ServerListAdapter extends BaseAdapter {
	private static final int[] LAYOUTS = { R.id.video_layout, R.id.video_layout_2 };
	private static final int[] TITLES = { R.id.video_title, R.id.video_title_2 };
	private static final int[] COUNTS = { R.id.video_count, R.id.video_count_2 };
	private static final int[] IMAGES = { R.id.video_image, R.id.video_image_2 };

	private final Context context;
	private final VideoListSource source;

	public ServerListAdapter(Context context, VideoListSource source) {
		this.context = context;
		this.source = source;
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		}
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Rounds up. For example, 7 videos give 4 rows, the last with only a left video.
		return (source.getVideos().size() + 1) / 2;
	}

	@Override
	public Object getItem(int position) {
		// A row's item is its left video.
		return source.getVideos().get(position * 2);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(
				R.layout.chessvideo_grid_item, parent, false);
		// Fetched once per bind so both cells index the same list.
		ArrayList<ChessVideo> videos = source.getVideos();
		for (int i = 0; i < 2; i++) {
			View cell = row.findViewById(LAYOUTS[i]);
			int index = position * 2 + i;
			if (index >= videos.size()) {
				// Hidden rather than removed, so the left cell keeps its width. The stale listener
				// of a recycled cell is dropped.
				cell.setVisibility(View.INVISIBLE);
				cell.setOnClickListener(null);
				continue;
			}
			final ChessVideo video = videos.get(index);
			cell.setVisibility(View.VISIBLE);
			((TextView) row.findViewById(TITLES[i])).setText(video.getVideoTitle());
			((TextView) row.findViewById(COUNTS[i])).setText(String.valueOf(video.getVideoWatchCount()));
			ImageLoader.getInstance().displayImage(video.getVideoImageUrl(),
					(ImageView) row.findViewById(IMAGES[i]));
			cell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, VideoActivity.class);
					// The viewer reads the video under this key, so ChessVideo must be
					// Serializable or Parcelable.
					intent.putExtra("extra_video", video);
					context.startActivity(intent);
				}
			});
		}
		return row;
	}
}
