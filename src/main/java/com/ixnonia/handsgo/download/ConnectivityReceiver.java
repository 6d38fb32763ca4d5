package com.ixnonia.handsgo.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches connectivity broadcasts and reports Wi-Fi transitions to the monitor.
 */
final class ConnectivityReceiver extends BroadcastReceiver
{
  final NetworkMonitor monitor;

  ConnectivityReceiver(NetworkMonitor paramNetworkMonitor)
  {
    this.monitor = paramNetworkMonitor;
  }

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    ConnectivityManager localConnectivityManager = (ConnectivityManager)paramContext.getSystemService("connectivity");
    // Type 1 is ConnectivityManager.TYPE_WIFI, so only Wi-Fi state is considered.
    NetworkInfo localNetworkInfo = localConnectivityManager.getNetworkInfo(1);
    boolean bool1 = false;
    if (localNetworkInfo != null){
        if (localNetworkInfo.isConnected()){
            bool1 = true;
        }
    }
    if (bool1){
        // Callbacks fire only on a transition, not on repeated broadcasts with the same state;
        // note the flag stores the inverse of connectivity.
        if (this.monitor.connected){
            this.monitor.connected = false;
            this.monitor.onNetworkConnected();
        }
    }else{
        if (!this.monitor.connected){
            this.monitor.connected = true;
            this.monitor.onNetworkLost();
        }
    }
  }
}
