package com.ixnonia.handsgo.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.search.ShapeSearchManager;

/**
 * Starts a shape search unless one is already running and spins the button while it runs.
 */
final class ShapeSearchClickListener implements View.OnClickListener {
	final ShapeSearchFragment fragment;
	
	ShapeSearchClickListener(ShapeSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		ShapeSearchManager manager = ShapeSearchManager.getInstance();
		
		boolean submit = manager.search(fragment.boardModel, new ShapeSearchCallback(this));
		
		// False means the manager refused the request, e.g. while a search runs; no animation
		// starts, so the callback has nothing to clear.
		if (!submit) {
			Toast.makeText(fragment.getActivity(), R.string.too_many_search, Toast.LENGTH_LONG).show();
		} else {
			Animation anim = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.rotate_animation);
			fragment.searchButton.startAnimation(anim);
		}

	}
	
}
