/*
 * Backs an expandable list whose parent rows are Groups, showing name and record count, and whose
 * children are each group's ChessManual records. The adapter holds the caller's group list by
 * reference instead of copying it. Rename, group delete and record delete go through
 * CollectManager and then call notifyDataSetChanged, so the rows are re-read from that shared
 * list. Ids are positions and are not stable, so after each change the list rebinds rows by
 * position.
 */
package com.ixnonia.handsgo.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.manager.CollectManager;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.model.Group;
import com.ixnonia.handsgo.sync.cache.CacheManager;
import com.ixnonia.handsgo.ui.ManualActivity;

import java.util.ArrayList;

/**
 * The collection's groups, each with its records. A group can be renamed, or deleted with its
 * records; a record can be removed, shows whether its offline copy is ready, and a tap opens it in
 * the viewer.
 */
public class GroupListAdapter extends BaseExpandableListAdapter {
	private final Context context;
	private final ArrayList<Group> groups;

	public GroupListAdapter(Context context, ArrayList<Group> groups) {
		this.context = context;
		this.groups = groups;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getChessManuals().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getChessManuals().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Positions serve as ids, and hasStableIds is false, so a delete that shifts positions
		// does not leave the list matching rows by a stale id.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Recycled rows are reused, and both click listeners are set again on every bind. A
		// recycled row therefore never acts on the group it showed before.
		View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(
				R.layout.group_item, parent, false);
		// Final, so the listeners capture the group bound in this call rather than reading a
		// position later.
		final Group group = groups.get(groupPosition);
		((TextView) row.findViewById(R.id.group_name)).setText(group.getName() + " ("
				+ group.getChessManuals().size() + ")");
		row.findViewById(R.id.edit_group).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rename(group);
			}
		});
		row.findViewById(R.id.delete_group).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deletes at once, with no confirmation. Notifying afterwards makes the counts and
				// rows be re-read.
				CollectManager.getInstance().deleteGroup(group);
				notifyDataSetChanged();
			}
		});
		return row;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(
				R.layout.chessmanual_list_item, parent, false);
		// Same lookup as getChild; the record is final so the click listeners capture it.
		final ChessManual manual = groups.get(groupPosition).getChessManuals().get(childPosition);
		((TextView) row.findViewById(R.id.text_match_name)).setText(manual.getMatchName());
		((TextView) row.findViewById(R.id.text_match_time)).setText(manual.getMatchTime());
		((TextView) row.findViewById(R.id.text_black_name)).setText(manual.getBlackName());
		((TextView) row.findViewById(R.id.text_white_name)).setText(manual.getWhiteName());
		// The offline copy's state; the screen redraws when a download changes it.
		TextView cacheState = (TextView) row.findViewById(R.id.collect_item_down);
		// Ready takes precedence. Ready gives the ready text whether or not a download is queued.
		// Not ready but held by CacheManager gives the loading text. Neither hides the view.
		boolean ready = manual.haveOnlineCache();
		boolean loading = CacheManager.getInstance().contains(manual);
		cacheState.setVisibility(ready || loading ? View.VISIBLE : View.GONE);
		cacheState.setText(ready ? R.string.cache_ready : R.string.cache_loading);
		View delete = row.findViewById(R.id.btn_delete);
		// Always shown here, so every collected record can be removed. Visibility is still set on
		// each bind because the row layout may come from recycling.
		delete.setVisibility(View.VISIBLE);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CollectManager.getInstance().deleteManual(manual);
				notifyDataSetChanged();
			}
		});
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ManualActivity.class);
				// The record travels as an intent extra, so ChessManual must be Serializable or
				// Parcelable; the viewer reads it under this key.
				intent.putExtra("extra_manual", manual);
				context.startActivity(intent);
			}
		});
		return row;
	}

	private void rename(final Group group) {
		// Inflated without a parent because the dialog supplies its own container.
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_edit_group_edt, null);
		final EditText nameInput = (EditText) layout.findViewById(R.id.dng_group_name);
		// Prefilled with the current name so the user edits rather than retypes it.
		nameInput.setText(group.getName());
		new AlertDialog.Builder(context)
				.setTitle(R.string.title_rename_group)
				.setView(layout)
				.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String name = nameInput.getText().toString();
						// An empty name is refused with a toast, and the dialog still closes. The
						// text is not trimmed, so a name of only spaces passes this check.
						if (TextUtils.isEmpty(name)) {
							Toast.makeText(context, R.string.group_name_empty, Toast.LENGTH_LONG).show();
						} else {
							// The name is set on the group object first, then saved, then the list
							// redraws with the new name.
							group.setName(name);
							CollectManager.getInstance().saveGroup(group);
							notifyDataSetChanged();
						}
					}
				})
				.setNegativeButton(R.string.btn_cancel, null)
				.show();
	}
}
