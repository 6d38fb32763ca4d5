package com.ixnonia.handsgo.ui.view;

import android.os.Handler;
import android.os.Message;

public final class UiPoster
{
  /**
   * One shared handler for all posts; messages carry the Runnable in obj with what = 1000.
   */
  private static final Handler handler = new UiMessageHandler();

  public static void post(Runnable paramRunnable)
  {
    Message localMessage = new Message();
    localMessage.what = 1000;
    localMessage.obj = paramRunnable;
    // 16ms delay paces repeated posts at about one per 60Hz frame.
    handler.sendMessageDelayed(localMessage, 16L);
  }
}
