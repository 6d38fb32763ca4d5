/*
 * Saves the auto-play interval chosen on a seek bar when the dialog button is pressed. The value
 * is stored as a string in Prefs and also logged in formatted form.
 */
package com.ixnonia.handsgo.ui;

import android.content.DialogInterface;
import android.widget.SeekBar;

import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.util.FileNameUtils;
import com.ixnonia.handsgo.util.Prefs;

final class AutoPlaySpeedDialogListener implements DialogInterface.OnClickListener {

  final OptionsActivity activity;
  private final SeekBar seekBar;

  AutoPlaySpeedDialogListener(OptionsActivity activity, SeekBar seekBar) {
    this.activity = activity;
    this.seekBar = seekBar;
  }

  @Override
  public final void onClick(DialogInterface dialog, int item) {
    // Seek bar progress is offset by 400, so progress 0 stores "400" and progress 600 stores
    // "1000". SpeedSeekBarListener applies the same offset to its preview.
    int delay = seekBar.getProgress() + 400;
    Prefs.setAutoPlayInterval(activity, "" + delay);
    String info = "自动打谱设置:" + FileNameUtils.formatDuration(delay);
    Analytics.onOptionsEvent(info);
  }
}
