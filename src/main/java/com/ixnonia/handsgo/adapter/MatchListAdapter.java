package com.ixnonia.handsgo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.manuals.source.HistoryRecords;
import com.ixnonia.handsgo.manuals.source.ManualTask;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.ui.ManualActivity;

import java.util.ArrayList;

/**
 * Rows of a task's game records; a tap on a row opens the record in the viewer. While the task
 * has more pages, one more row after the records asks for the next page.
 */
public class MatchListAdapter extends BaseAdapter {
	private final Context context;
	private final ManualTask task;
	// What the list shows: the task's records as they were at the last refresh on the UI thread,
	// since the tasks fill their lists on worker threads.
	private ArrayList<ChessManual> items;

	public MatchListAdapter(Context context, ManualTask task) {
		this.context = context;
		this.task = task;
		this.items = new ArrayList<ChessManual>(task.getManuals());
	}

	public ArrayList<ChessManual> getItems() {
		return items;
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		items = new ArrayList<ChessManual>(task.getManuals());
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return getItems().size() + (task.hasMore() ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		return position < getItems().size() ? getItems().get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position < getItems().size() ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		if (position >= getItems().size()) {
			View footer = convertView != null ? convertView : inflater.inflate(
					R.layout.chessmanual_list_footer, parent, false);
			((TextView) footer.findViewById(R.id.footer_txt)).setText(task.isLoadingMore()
					? R.string.loading : R.string.load_more);
			return footer;
		}
		View row = convertView != null ? convertView : inflater.inflate(
				R.layout.chessmanual_list_item, parent, false);
		final ChessManual manual = getItems().get(position);
		((TextView) row.findViewById(R.id.text_match_name)).setText(manual.getMatchName());
		((TextView) row.findViewById(R.id.text_match_time)).setText(manual.getMatchTime());
		((TextView) row.findViewById(R.id.text_black_name)).setText(manual.getBlackName());
		((TextView) row.findViewById(R.id.text_white_name)).setText(manual.getWhiteName());
		// The history's records can be deleted: its rows show a delete control.
		View delete = row.findViewById(R.id.btn_delete);
		delete.setVisibility(task instanceof HistoryRecords ? View.VISIBLE : View.GONE);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				task.canRemove(manual);
				notifyDataSetChanged();
			}
		});
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ManualActivity.class);
				intent.putExtra("extra_manual", manual);
				context.startActivity(intent);
			}
		});
		return row;
	}
}
