/*
 * Inflates the user list layout for the user list page without attaching it, so the container adds
 * it, and reports a fixed page name.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnonia.handsgo.R;

/**
 * 用户列表
 *
 */
public final class UserListFragment extends BaseFragment {
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View frame = inflater.inflate(R.layout.fragment_game_users, container, false);
		return frame;
	}

	@Override
	public final String getPageName() {
		return "用户列表界面";
	}
	
}
