/*
 * Picks a drawable for each file row from the extension of its name, using a static table keyed by
 * lowercase extension. It also implements the icon callback, which reveals a row's icon frame when
 * a load finishes. showIcon hides the frame, sets the mapped or fallback drawable, and cancels any
 * pending load for that ImageView in its FileIconLoader.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Locale;

import com.ixnonia.handsgo.R;

public final class FileIconBinder implements FileIconCallback {
    private static HashMap<String, Integer> extensionIcons;
    /**
     * Maps an icon view to its frame view; the map is static, so all binders share it, and an
     * entry is removed once its frame is shown.
     */
    private static HashMap<ImageView, ImageView> pendingViews;
    private FileIconLoader iconLoader;

    static {
        pendingViews = new HashMap<ImageView, ImageView>();
        extensionIcons = new HashMap<String, Integer>();

        registerIcons(new String[]{"mp3"}, R.drawable.file_icon_audio);
        registerIcons(new String[]{"wma"}, R.drawable.file_icon_music);
        registerIcons(new String[]{"wav"}, R.drawable.file_icon_music_gray);
        registerIcons(new String[]{"mid"}, R.drawable.file_icon_mid);
        registerIcons(new String[]{"mp4", "wmv", "mpeg", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "asf"}, R.drawable.file_icon_video);
        registerIcons(new String[]{"jpg", "jpeg", "gif", "png", "bmp", "wbmp"}, R.drawable.file_icon_picture);
        registerIcons(new String[]{"txt", "log", "xml", "ini", "lrc"}, R.drawable.file_icon_txt);
        registerIcons(new String[]{"doc", "ppt", "docx", "pptx", "xsl", "xslx"}, R.drawable.file_icon_office);
        registerIcons(new String[]{"pdf"}, R.drawable.file_icon_pdf);
        registerIcons(new String[]{"zip"}, R.drawable.file_icon_zip);
        registerIcons(new String[]{"mtz"}, R.drawable.file_icon_theme);
        registerIcons(new String[]{"rar"}, R.drawable.file_icon_rar);
        registerIcons(new String[]{"sgf"}, R.drawable.file_icon_sgf);
    }

    /**
     * 构造器
     * @param context
     */
    public FileIconBinder(Context context) {
        this.iconLoader = new FileIconLoader(context, this);
    }

    private static void registerIcons(String[] extList, int resId) {
        if (extList != null) {
            for (String ext : extList) {
                // Keys are lowercased with Locale.ENGLISH so that lookups in showIcon match
                // whatever the device locale's casing rules are; registering an extension again
                // would overwrite its earlier icon.
                extensionIcons.put(ext.toLowerCase(Locale.ENGLISH), resId);
            }
        }
    }

    @Override
    public final void onIconLoaded(ImageView icon) {
        ImageView frame = pendingViews.get(icon);

        if (frame != null) {
            frame.setVisibility(View.VISIBLE);
            pendingViews.remove(icon);
        }
    }

    public final void showIcon(FileInfo fileInfo, ImageView icon, ImageView frame) {
        String extFromFileName = FileUtils.getExtension(fileInfo.name);

        frame.setVisibility(View.GONE);

        // The extension is lowercased the same way, so if getExtension yields "JPG" the lookup
        // uses "jpg" and finds the picture icon; an unlisted extension yields null and gets the
        // default icon.
        Integer typeId = extensionIcons.get(extFromFileName.toLowerCase(Locale.ENGLISH));

        int resId = typeId != null ? typeId : R.drawable.file_icon_default;

        icon.setImageResource(resId);
        iconLoader.cancelLoad(icon);
    }
}
