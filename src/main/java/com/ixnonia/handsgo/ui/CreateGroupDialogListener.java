/*
 * Creates a favourites group from the name typed in a dialog. On the dialog button it names the
 * passed Group and saves it through CollectManager. It then logs an EventInFavorite event and
 * tells the CollectActivity list to redraw.
 */
package com.ixnonia.handsgo.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnonia.handsgo.HandsGoApplication;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.manager.CollectManager;
import com.ixnonia.handsgo.model.Group;
import com.umeng.analytics.MobclickAgent;

final class CreateGroupDialogListener implements DialogInterface.OnClickListener {

  final CollectActivity activity;
  private final EditText nameInput;
  private final Group group;

  CreateGroupDialogListener(CollectActivity activity, EditText nameInput, Group group) {
    this.activity = activity;
    this.nameInput = nameInput;
    this.group = group;
  }

  @Override
  public final void onClick(DialogInterface dialog, int item) {
    String name = nameInput.getText().toString();
    // An empty name shows group_name_empty and leaves the group unnamed and unsaved. Any non-empty
    // text, even spaces only, is accepted.
    if (!TextUtils.isEmpty(name)) {
      group.setName(name);
      CollectManager.getInstance().saveGroup(group);
      String info = "创建分组:" + name;
      MobclickAgent.onEvent(HandsGoApplication.getInstance(), "EventInFavorite", info);
      // The adapter is told to redraw only after the group has been saved.
      activity.collectAdapter.notifyDataSetChanged();
    } else {
      Toast.makeText(activity, R.string.group_name_empty, Toast.LENGTH_LONG).show();
    }
  }
}
