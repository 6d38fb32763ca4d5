/*
 * Receives download results and applies them to the manager that owns this listener. It finds the
 * list item that holds the reporting task, then either removes it and marks it finished, or marks
 * it failed. Either way a state-changed broadcast follows, and markFinished or markFailed starts
 * the next waiting item.
 */
package com.ixnonia.handsgo.download;

import com.ixnonia.handsgo.model.ChessManual;

import java.util.Iterator;

final class ManagerListener
  implements ResultListener
{
  final AbsDownManager manager;

  ManagerListener(AbsDownManager paramAbsDownManager)
  {
    this.manager = paramAbsDownManager;
  }

  @Override
  public final void onResult(DownloadEvent paramDownloadEvent)
  {
    if (paramDownloadEvent == null)
      return;
    DownFileTask localDownFileTask1 = paramDownloadEvent.getTask();
    ManualDownload localModuleDownload = null;
    if (localDownFileTask1 != null)
    {
      Iterator localIterator = this.manager.items.iterator();
      while (localIterator.hasNext())
      {
        ManualDownload localModuleDownload1 = (ManualDownload)localIterator.next();
        DownFileTask localDownFileTask3 = localModuleDownload1.getTask();
        // An event whose task matches no item, for example one already removed or stopped, changes
        // nothing.
        if (!localDownFileTask1.equals(localDownFileTask3))
          continue;
        localModuleDownload = localModuleDownload1;
        break;
      }
    }

    if (localModuleDownload != null){
        ChessManual localChessManual = localModuleDownload.getManual();
        int j = paramDownloadEvent.getState();
        // Success needs state 0, a downloaded size at least the total, and a total above zero. For
        // example, state 0 with 0 of 0 bytes still counts as failed.
        if ((j == 0) && (localDownFileTask1.getDownloadedSize() >= localDownFileTask1.getTotalSize()) && (localDownFileTask1.getTotalSize() > 0L))
        {
            // The item is removed first because markFinished leaves its task attached, and a task
            // still in the list would keep countActive above zero.
            this.manager.items.remove(localModuleDownload);
            this.manager.isLocalReady(localChessManual);
            this.manager.markFinished(localModuleDownload);
            AbsDownManager.notifyStateChanged(localChessManual);
        }
        else
        {
            this.manager.markFailed(localModuleDownload);
            AbsDownManager.notifyStateChanged(localChessManual);
        }
    }
  }
}
