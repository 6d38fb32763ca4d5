/*
 * Builds the friends page: it inflates the game chat layout without attaching it, keeps references
 * to its search box and avatar image, and reports a fixed page name.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixnonia.handsgo.R;

/**
 * 棋友交流
 *
 */
public final class FriendsFragment extends BaseFragment {
	private EditText searchBox;
	private ImageView avatarView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View frame = inflater.inflate(R.layout.fragment_game_chat, container, false);
		// Both lookups run after inflation, so each id resolves within this fragment's own view
		// tree.
		searchBox = (EditText) frame.findViewById(R.id.searchbox);
		avatarView = (ImageView) frame.findViewById(R.id.avatar);
		return frame;
	}

	@Override
	public final String getPageName() {
		return "棋友交流界面";
	}

}
