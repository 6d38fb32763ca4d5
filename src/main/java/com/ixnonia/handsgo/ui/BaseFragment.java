package com.ixnonia.handsgo.ui;

import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

/**
 * 基础fragment
 */
public abstract class BaseFragment extends Fragment implements TitleProvider {

	@Override
	public void onPause() {
		super.onPause();
		// End and start use the same title, so getPageName must stay the same between resume and
		// pause.
		MobclickAgent.onPageEnd(getPageName());
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getPageName());
	}

}
