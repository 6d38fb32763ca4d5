/*
 * Lists hot keywords, one text row each, from a list held by reference that setKeywords replaces
 * wholesale and then notifies.
 */
package com.ixnonia.handsgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.model.HotKeyword;

import java.util.ArrayList;

/**
 * The hot keywords of the keyword-search page, one a row.
 */
public class HotKeywordAdapter extends BaseAdapter {
	private final Context context;
	private ArrayList<HotKeyword> keywords;

	public HotKeywordAdapter(Context context, ArrayList<HotKeyword> keywords) {
		this.context = context;
		this.keywords = keywords;
	}

	public void setKeywords(ArrayList<HotKeyword> keywords) {
		this.keywords = keywords;
		notifyDataSetChanged();
	}

	/** The keyword of a row, or null for a position that holds none. */
	public HotKeyword getHotKeyword(int position) {
		// Bounds-checked, so with 3 keywords a position of -1 or 3 returns null instead of
		// throwing.
		return position >= 0 && position < getCount() ? keywords.get(position) : null;
	}

	@Override
	public int getCount() {
		// The list must be non-null; neither the constructor nor setKeywords substitutes an empty
		// one.
		return keywords.size();
	}

	@Override
	public Object getItem(int position) {
		return getHotKeyword(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(
				R.layout.hot_keywords_list_item, parent, false);
		((TextView) row.findViewById(R.id.keyword)).setText(keywords.get(position).getKeyword());
		return row;
	}
}
