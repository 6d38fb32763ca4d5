/*
 * Gives a live preview for the auto-play interval: while the user drags the seek bar, it shows the
 * formatted interval in a TextView.
 */
package com.ixnonia.handsgo.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import com.ixnonia.handsgo.util.FileNameUtils;

final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {

  final OptionsActivity activity;
  private final TextView valueView;

  SpeedSeekBarListener(OptionsActivity activity, TextView valueView) {
    this.activity = activity;
    this.valueView = valueView;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Only user drags update the text, so setting progress from code leaves it alone. The +400
    // offset matches AutoPlaySpeedDialogListener, so progress 100 shows 500, the value that would
    // be saved.
    if (fromUser) {
      valueView.setText(FileNameUtils.formatDuration(progress + 400));
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {}
}
