/*
 * Lays out shape-search results two to a row: row p shows results 2p and 2p+1. The shared
 * Universal Image Loader instance loads the pictures, and the constructor initialises it with
 * defaults only if nothing has yet. A tap builds a ChessManual that points at the result's record
 * file by id, with an explicit charset, and opens the viewer with it.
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
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.model.SearchResult;
import com.ixnonia.handsgo.ui.ManualActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of two shape-search results each, with name and picture; a tap opens the record in the
 * viewer.
 */
public class SearchResultAdapter extends BaseAdapter {
	/** Where the record of a result is fetched, by its id. */
	static final String SGF_URL = "http://www.101weiqi.com/qipu/sgf/";

	/**
	 * The three arrays are parallel: index 0 is the left cell and index 1 the right.
	 */
	private static final int[] LAYOUTS = { R.id.result_layout, R.id.result_layout_2 };
	private static final int[] TITLES = { R.id.result_title, R.id.result_title_2 };
	private static final int[] IMAGES = { R.id.result_image, R.id.result_image_2 };

	private final Context context;
	private List<SearchResult> results = new ArrayList<SearchResult>();

	public SearchResultAdapter(Context context) {
		this.context = context;
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		}
	}

	public void setSearchResults(List<SearchResult> results) {
		this.results = results;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Rounds up. For example, 5 results give 3 rows, the last holding one result, and 0
		// results give 0 rows.
		return (results.size() + 1) / 2;
	}

	@Override
	public Object getItem(int position) {
		// A row's item is its left result.
		return results.get(position * 2);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(
				R.layout.search_result_grid_item, parent, false);
		for (int i = 0; i < 2; i++) {
			View cell = row.findViewById(LAYOUTS[i]);
			int index = position * 2 + i;
			if (index >= results.size()) {
				// INVISIBLE rather than GONE keeps the empty right cell's space, so the left cell
				// keeps its width. The listener is cleared so a recycled cell does not open a
				// stale result.
				cell.setVisibility(View.INVISIBLE);
				cell.setOnClickListener(null);
				continue;
			}
			final SearchResult result = results.get(index);
			cell.setVisibility(View.VISIBLE);
			((TextView) row.findViewById(TITLES[i])).setText(result.getName());
			ImageLoader.getInstance().displayImage(result.getImageUrl(),
					(ImageView) row.findViewById(IMAGES[i]));
			cell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ChessManual manual = new ChessManual();
					manual.setMatchName(result.getName());
					// File address is the base plus the id plus ".sgf". For example, id 123 gives
					// ".../123.sgf".
					manual.setSgfUrl(SGF_URL + result.getId() + ".sgf");
					// The charset is stored on the record so the fetched file is decoded with it
					// rather than a default.
					manual.setCharset("gb2312");
					Intent intent = new Intent(context, ManualActivity.class);
					intent.putExtra("extra_manual", manual);
					context.startActivity(intent);
				}
			});
		}
		return row;
	}
}
