/*
 * Moves the open manual into the group picked from a list and saves it through CollectManager. It
 * then confirms with a toast and refreshes the activity.
 */
package com.ixnonia.handsgo.ui;

import android.widget.Toast;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.manager.CollectManager;
import com.ixnonia.handsgo.model.Group;
import com.ixnonia.handsgo.util.ItemSelectListener;

import java.util.ArrayList;

final class GroupSelectListener implements ItemSelectListener {

  private final ArrayList groups;
  final ManualActivity activity;

  GroupSelectListener(ManualActivity activity, ArrayList groups) {
    this.activity = activity;
    this.groups = groups;
  }

  @Override
  public final void onItemSelected(String item, int position) {
    // position indexes the groups list directly, so that list must be in the same order as the
    // items shown. For example, position 2 picks the third Group.
    activity.manualInfo.setGroupId(((Group) groups.get(position)).getId());
    CollectManager.getInstance().saveManual(activity.manualInfo);
    Toast.makeText(activity, R.string.moved_to_group, Toast.LENGTH_LONG).show();
    activity.refreshView();
  }
}
