/*
 * A runnable that, when run, sets the given switch button's checked state to the value fixed at
 * construction.
 */
package com.ixnonia.handsgo.ui.view;

final class CheckedSetter
  implements Runnable
{
  final SwitchButton button;
  private final boolean checked;

  CheckedSetter(SwitchButton button, boolean checked)
  {
    this.button = button;
    this.checked = checked;
  }

  public final void run()
  {
    this.button.setChecked(this.checked);
  }
}
