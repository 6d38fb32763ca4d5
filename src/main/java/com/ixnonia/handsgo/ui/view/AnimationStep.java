/*
 * Advances a switch button's animation one step per run and reposts itself until animating turns
 * false.
 */
package com.ixnonia.handsgo.ui.view;

final class AnimationStep
  implements Runnable
{
  final SwitchButton button;

  AnimationStep(SwitchButton button)
  {
    this.button = button;
  }

  public final void run()
  {
    if (this.button.animating)
    {
      SwitchButton.stepAnimation(this.button);
      UiPoster.post(this);
    }
  }
}
