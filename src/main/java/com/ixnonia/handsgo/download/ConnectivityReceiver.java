/*
 * Watches connectivity broadcasts and turns them into connect and lost callbacks on
 * NetworkMonitor, using only the wifi network's state. The monitor's disconnected flag holds the
 * last state seen, and the receiver flips it before calling the matching callback. Because that
 * flag starts true, the first broadcast that shows wifi connected fires onNetworkConnected.
 */
package com.ixnonia.handsgo.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class ConnectivityReceiver extends BroadcastReceiver
{
  final NetworkMonitor monitor;

  ConnectivityReceiver(NetworkMonitor monitor)
  {
    this.monitor = monitor;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Any other network being up does not count; without connected wifi, the state is treated as
    // lost.
    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    boolean wifiConnected = false;
    if (wifiInfo != null){
        if (wifiInfo.isConnected()){
            wifiConnected = true;
        }
    }
    if (wifiConnected){
        // Callbacks fire only on a transition, not on repeated broadcasts with the same state.
        if (this.monitor.disconnected){
            this.monitor.disconnected = false;
            this.monitor.onNetworkConnected();
        }
    }else{
        if (!this.monitor.disconnected){
            this.monitor.disconnected = true;
            this.monitor.onNetworkLost();
        }
    }
  }
}
