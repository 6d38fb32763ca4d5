/*
 * Inflates the game hall layout for the hall page without attaching it, so the container adds it,
 * and reports a fixed page name; it keeps no view references.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnonia.handsgo.R;

/**
 * 对弈大厅
 *
 */
public final class GameHallFragment extends BaseFragment {
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View frame = inflater.inflate(R.layout.fragment_game_hall, container, false);
		return frame;
	}

	@Override
	public final String getPageName() {
		return "对弈大厅界面界面";
	}
	
}
