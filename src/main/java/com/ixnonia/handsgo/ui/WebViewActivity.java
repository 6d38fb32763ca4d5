/*
 * Shows a recommended website in a WebView with JavaScript enabled. The address is a built-in
 * default unless Umeng's online config returns a non-empty recommend_url, and Back walks the page
 * history before leaving.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.ActionBar;
import com.ixnonia.handsgo.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 推荐网站的WebView
 */
public class WebViewActivity extends BaseActivity {
	ProgressBar progressBar;
	private WebView webView;

	@Override
	public final String getPageName() {
		return "围棋网站界面";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		ActionBar bar = getSupportActionBar();
		bar.setDisplayHomeAsUpEnabled(true);
		bar.setTitle(R.string.title_handsgo_website);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		progressBar.setProgress(100);
		webView = (WebView) findViewById(R.id.content_web_view);
		String url = "http://go.flyingfolder.com/";
		String configUrl = MobclickAgent.getConfigParams(this, "recommend_url");
		// An empty or missing config value keeps the built-in default.
		if (!TextUtils.isEmpty(configUrl)) {
			url = configUrl;
		}
		webView.loadUrl(url);
		webView.setWebViewClient(new WebViewUrlClient(this));
		webView.setWebChromeClient(new WebViewChromeClient(this, bar));
		webView.getSettings().setJavaScriptEnabled(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the previous page while the WebView has history; otherwise the normal key
		// handling runs and closes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
