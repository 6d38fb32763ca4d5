/*
 * Builds the keyword search page: an engine spinner restored from saved preferences, a hot keyword
 * list, and a text box with a search button. The fields are package-visible because the click and
 * selection listeners in this package read them through the fragment they are given. Both the
 * button and a tapped hot keyword lead to startSearch, which does nothing while SearchManager
 * reports a search in progress.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.adapter.HotKeywordAdapter;
import com.ixnonia.handsgo.model.HotKeyword;
import com.ixnonia.handsgo.search.SearchManager;
import com.ixnonia.handsgo.task.UserApi;
import com.ixnonia.handsgo.util.Prefs;

/**
 * 关键字搜索
 */
public final class KeywordSearchFragment extends BaseFragment {
	Spinner engineSpinner;
	EditText keywordInput;
	Button searchButton;
	HotKeywordAdapter hotKeywordAdapter;
	private ListView hotKeywordList;

	@Override
	public final String getPageName() {
		return "关键字搜索界面";
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_keywords_search, container, false);
		engineSpinner = (Spinner) view.findViewById(R.id.search_engine_spinner);
		engineSpinner
				.setOnItemSelectedListener(new SearchEngineSelectListener(this));
		// The listener is attached before the saved position is restored, so the spinner reports
		// that selection to it as well, which also pushes the saved engine into SearchManager.
		int selection = Prefs.getSearchEngine(getActivity());
		this.engineSpinner.setSelection(selection);
		hotKeywordList = (ListView) view.findViewById(R.id.hot_keyword_list);
		// The adapter starts with whatever keywords UserApi already holds; if none are loaded yet,
		// the thread started below fetches them.
		hotKeywordAdapter = new HotKeywordAdapter(getActivity(), UserApi.getInstance()
				.getHotKeywords(HotKeyword.TYPE_KEYWORDS));
		hotKeywordList.setAdapter(hotKeywordAdapter);
		hotKeywordList
				.setOnItemClickListener(new HotKeywordClickListener(this));
		keywordInput = (EditText) view.findViewById(R.id.keyword_input);
		searchButton = (Button) view.findViewById(R.id.search_button);
		searchButton.setOnClickListener(new SearchClickListener(this));
		// 热门关键字尚未获取时在后台加载
		if (!UserApi.getInstance().hasHotKeywords(HotKeyword.TYPE_KEYWORDS)) {
			new HotKeywordsThread(this).start();
		}
		return view;
	}

	static void startSearch(KeywordSearchFragment fragment, String keyword) {
		// 正在搜索时忽略新的请求
		if (!SearchManager.getInstance().isSearching()) {
			new SearchThread(fragment, keyword).start();
			fragment.searchButton.startAnimation(AnimationUtils
					.loadAnimation(fragment.getActivity(), R.anim.buzz));
		}
	}

}
