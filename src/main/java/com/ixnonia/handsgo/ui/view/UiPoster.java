/*
 * Wraps a runnable in a message with what 1000 and sends it to a static UiMessageHandler after 16
 * ms, about one 60 Hz frame.
 */
package com.ixnonia.handsgo.ui.view;

import android.os.Handler;
import android.os.Message;

public final class UiPoster
{
  private static final Handler handler = new UiMessageHandler();

  public static void post(Runnable runnable)
  {
    Message message = new Message();
    message.what = 1000;
    message.obj = runnable;
    handler.sendMessageDelayed(message, 16L);
  }
}
