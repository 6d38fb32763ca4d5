/*
 * Keeps link navigation inside the same WebView: each URL the page asks to open is loaded here
 * rather than handed elsewhere.
 */
package com.ixnonia.handsgo.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewUrlClient extends WebViewClient {
	final WebViewActivity activity;
	
	WebViewUrlClient(WebViewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// True tells the WebView this client handled the URL, which it did by calling loadUrl
		// itself.
		return true;
	}

}
