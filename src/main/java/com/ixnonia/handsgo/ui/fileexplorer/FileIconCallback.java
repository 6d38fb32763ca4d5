/*
 * Notified with the ImageView whose icon load has finished.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

import android.widget.ImageView;

public interface FileIconCallback {
	void onIconLoaded(ImageView imageView);
}
