package com.ixnonia.handsgo.ui.view;

/**
 * Runnable that applies a stored checked state to the button when it runs.
 */
final class CheckedSetter
  implements Runnable
{
  final SwitchButton button;
  private final boolean checked;

  CheckedSetter(SwitchButton paramSwitchButton, boolean paramBoolean)
  {
    this.button = paramSwitchButton;
    this.checked = paramBoolean;
  }

  public final void run()
  {
    this.button.setChecked(this.checked);
  }
}
