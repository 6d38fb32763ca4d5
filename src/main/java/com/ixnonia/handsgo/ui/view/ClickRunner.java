/*
 * A runnable that performs a click on the given switch button when run.
 */
package com.ixnonia.handsgo.ui.view;

final class ClickRunner
  implements Runnable
{
  final SwitchButton button;

  ClickRunner(SwitchButton button)
  {
    this.button = button;
  }

  public final void run()
  {
    this.button.performClick();
  }
}
