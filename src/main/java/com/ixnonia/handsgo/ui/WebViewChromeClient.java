/*
 * Mirrors WebView loading into the activity: progress drives the progress bar, which is hidden at
 * 100, and each received page title becomes the action bar title.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;

final class WebViewChromeClient extends WebChromeClient {
	final WebViewActivity activity;
	
	private final ActionBar actionBar;
	
	WebViewChromeClient(WebViewActivity activity, ActionBar actionBar) {
		super();
		this.activity = activity;
		this.actionBar = actionBar;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
		
		// Nothing in this class makes the bar visible again, so after the first full load later
		// progress is set on a hidden bar.
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		}
		
		super.onProgressChanged(view, newProgress);
	}
	
    @Override
    public final void onReceivedTitle(WebView view, String title) {
        // Replaces the title each time the WebView reports one.
        this.actionBar.setTitle(title);
    }

}
