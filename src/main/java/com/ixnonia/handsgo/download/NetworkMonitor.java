/*
 * Holds one process-wide monitor that fans wifi changes out to download listeners. register adds
 * CacheManager as a listener and registers the ConnectivityReceiver for connectivity broadcasts on
 * the application context. The receiver reads and writes the package-visible disconnected flag and
 * calls onNetworkConnected or onNetworkLost, which call onStart or onFinish on every listener.
 * unregister clears the listeners and removes the receiver, so the two calls are meant to be
 * paired.
 */
package com.ixnonia.handsgo.download;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ixnonia.handsgo.HandsGoApplication;
import com.ixnonia.handsgo.sync.cache.CacheManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class NetworkMonitor
{
  private static NetworkMonitor sInstance;
  boolean disconnected;
  private ArrayList<DownloadStateListener> listeners;
  private BroadcastReceiver receiver;

  static
  {
    sInstance = new NetworkMonitor();
  }

  private NetworkMonitor()
  {
    // Starting as disconnected makes the first wifi-connected broadcast count as a transition.
    this.disconnected = true;
    this.receiver = new ConnectivityReceiver(this);
    this.listeners = new ArrayList<DownloadStateListener>();
  }

  public static NetworkMonitor getInstance()
  {
    return sInstance;
  }

  public final void register()
  {
    // Each call appends CacheManager again; only unregister clears the list.
    this.listeners.add(CacheManager.getInstance());
    HandsGoApplication.getInstance().registerReceiver(this.receiver,
        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  public final void onNetworkConnected()
  {
    Iterator localIterator = this.listeners.iterator();
    while (true)
    {
      if (!localIterator.hasNext())
        return;

      ((DownloadStateListener)localIterator.next()).onStart();
    }
  }

  public final void onNetworkLost()
  {
    Iterator localIterator = this.listeners.iterator();
    while (true)
    {
      if (!localIterator.hasNext())
        return;

      ((DownloadStateListener)localIterator.next()).onFinish();
    }
  }

  public final void unregister()
  {
    this.listeners.clear();
    HandsGoApplication.getInstance().unregisterReceiver(this.receiver);
  }
}
