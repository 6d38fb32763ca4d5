package com.ixnonia.handsgo.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.ixnonia.handsgo.HandsGoApplication;
import com.ixnonia.handsgo.sync.cache.CacheManager;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Singleton that forwards Wi-Fi connect and loss broadcasts to registered listeners.
 */
public final class NetworkMonitor
{
  private static NetworkMonitor sInstance;
  boolean connected;
  private ArrayList<DownloadStateListener> listeners;
  private BroadcastReceiver receiver;

  static
  {
    NetworkMonitor localNetworkMonitor = new NetworkMonitor();
    sInstance = localNetworkMonitor;
  }

  private NetworkMonitor()
  {
    // Starts true; ConnectivityReceiver toggles this flag on each transition, so the first
    // Wi-Fi-up event triggers onNetworkConnected.
    boolean bool = true;
    this.connected = bool;
    ConnectivityReceiver localConnectivityReceiver = new ConnectivityReceiver(this);
    this.receiver = localConnectivityReceiver;
    ArrayList localArrayList = new ArrayList();
    this.listeners = localArrayList;
  }

  public static NetworkMonitor getInstance()
  {
    return sInstance;
  }

  /**
   * Each call adds CacheManager to the listener list again; calling this twice without unregister
   * gives duplicate notifications.
   */
  public final void register()
  {
    ArrayList localArrayList1 = this.listeners;
    CacheManager localCacheManager = CacheManager.getInstance();
    localArrayList1.add(localCacheManager);
    HandsGoApplication localHandsGoApplication1 = HandsGoApplication.getInstance();
    BroadcastReceiver localBroadcastReceiver = this.receiver;
    IntentFilter localIntentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    localHandsGoApplication1.registerReceiver(localBroadcastReceiver, localIntentFilter);
    for(DownloadStateListener listener : listeners)
    {
    }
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
    for (DownloadStateListener listener : listeners)
    {
    }
    // Listeners are cleared before unregistering, so a later register starts from a clean list.
    this.listeners.clear();
    Context activity = HandsGoApplication.getInstance();
    BroadcastReceiver receiver = this.receiver;
    // Throws IllegalArgumentException if the receiver was never registered.
    activity.unregisterReceiver(receiver);
  }
}
