/*
 * A long-click handler that does nothing and returns false, so the long click is not consumed.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

  final class LongClickListener implements View.OnLongClickListener {

    final OptionsActivity activity;

    LongClickListener(OptionsActivity activity) {
      this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
      return false;
    }

}
