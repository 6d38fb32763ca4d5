package com.ixnonia.handsgo.ui.view;

final class ClickRunner
  implements Runnable
{
  final SwitchButton button;

  /**
   * The byte overload only forwards here; its argument is ignored.
   */
  private ClickRunner(SwitchButton paramSwitchButton)
  {
    this.button = paramSwitchButton;
  }

  ClickRunner(SwitchButton paramSwitchButton, byte paramByte)
  {
    this(paramSwitchButton);
  }

  public final void run()
  {
    this.button.performClick();
  }
}
