/*
 * Tests ImageLoaderFacade over the shared ImageLoader singleton. It checks which disk cache
 * initialize picks for a usable or an unusable folder, and that a request shows the image in an
 * image view, a switcher and a plain view. It also checks that a display option's displayer
 * decides the drawable, and that BlurDisplayer leaves its input bitmap as it was. Graphics run
 * natively, so the bitmaps hold real pixels to compare.
 */
package com.c.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.c.imageloader.display.BlurDisplayer;
import com.c.imageloader.display.FadeRoundedCornerDisplayer;
import com.c.imageloader.display.RoundedCornerDrawable;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import examples.ImageLoaderExample;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderFacadeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;
    private String uri;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ImageLoader is a process-wide singleton. Destroying it lets each test's initialize apply
        // its own configuration instead of keeping the previous one.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        uri = "file://" + ImageLoaderExample.writeImage(tmp.newFile("a.png")).getPath();
    }

    @Test
    public void initializeMakesSizedDiskCacheInGivenFolder() {
        File dir = new File(tmp.getRoot(), "cache");
        ImageLoaderFacade.initialize(app, dir.getPath());
        assertTrue(ImageLoader.getInstance().getDiskCache() instanceof LruDiskCache);
        assertEquals(dir, ImageLoader.getInstance().getDiskCache().getDirectory());
    }

    @Test
    public void unusableFoldersFallBackToUnsizedCache() throws Exception {
        // Turning the app cache folder into a plain file, and giving a folder path under another
        // plain file, leaves initialize no folder it can create, so it is expected to fall back to
        // UnlimitedDiskCache.
        File cache = app.getCacheDir();
        cache.delete();
        cache.createNewFile();
        ImageLoaderFacade.initialize(app, new File(tmp.newFile("plain"), "cache").getPath());
        assertTrue(ImageLoader.getInstance().getDiskCache() instanceof UnlimitedDiskCache);
    }

    @Test
    public void requestShowsImageInEachKindOfView() throws Exception {
        ImageLoaderFacade.initialize(app, tmp.newFolder().getPath());
        View[] views = {new ImageView(app), ImageLoaderExample.switcher(app), new View(app)};
        for (View v : views) {
            ImageLoaderFacade.createRequest(uri).display(v);
        }
        // Loading runs off the main thread, so the views are checked only after waitForImages.
        ImageLoaderExample.waitForImages(views);
        for (View v : views) {
            // Every view kind is expected to end up with a BitmapDrawable whose bitmap is 120
            // pixels wide, whether it was set as image, switcher image or background.
            assertEquals(120, ((BitmapDrawable) ImageLoaderExample.image(v)).getBitmap().getWidth());
        }
    }

    @Test
    public void displayWithStyleSetsItsDrawable() throws Exception {
        ImageLoaderFacade.initialize(app, tmp.newFolder().getPath());
        ImageView view = new ImageView(app);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new FadeRoundedCornerDisplayer(8, 300)).build();
        ImageLoaderFacade.display(uri, view, options, null, null);
        ImageLoaderExample.waitForImages(view);
        assertTrue(view.getDrawable() instanceof RoundedCornerDrawable);
    }

    @Test
    public void blurLeavesItsInputAlone() throws Exception {
        // The displayer is called directly, without the loader, so only its own handling of src is
        // tested.
        Bitmap src = ImageLoaderExample.drawImage();
        Bitmap before = src.copy(src.getConfig(), false);
        ImageView view = new ImageView(app);
        new BlurDisplayer(10).display(src, new ImageViewAware(view), LoadedFrom.NETWORK);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // src must keep its pixels and stay usable, while the shown bitmap must be a different
        // object with changed pixels.
        assertTrue(src.sameAs(before));
        assertFalse(src.isRecycled());
        assertTrue(shown != src && !shown.sameAs(src));
    }
}
