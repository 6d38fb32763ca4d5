/*
 * Runs the image loader facade end to end under Robolectric's native graphics: showImage writes a
 * test PNG, initializes the loader, issues five display requests, and blocks in waitForImages
 * until every target has an image. It then prints what each holds and renders them in one row to a
 * file. image is the shared rule for where a view's picture lives, an ImageView's drawable, an
 * ImageSwitcher child's drawable, or any other view's background, and waitForImages checks through
 * it.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.c.imageloader.ImageLoaderFacade;
import com.c.imageloader.display.BlurRoundedCornerDisplayer;
import com.c.imageloader.display.CircleDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Image loader example: initializes the loader with a cache folder, shows a PNG file it writes in
 * an ImageView, an ImageSwitcher and a plain view's background, then through two display styles,
 * prints what each view holds and saves target/image-loader-example.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderExample {

    @Test
    public void showImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File("target/examples/image");
        File cacheDir = new File(dir, "cache");
        // The URI is built from the absolute path after the file is written, so the loader reads a
        // file that already exists.
        String uri = "file://" + writeImage(new File(dir, "board.png")).getAbsolutePath();

        // Initialized before any request; the next line reads the disk cache the singleton then
        // holds.
        ImageLoaderFacade.initialize(app, cacheDir.getPath());
        System.out.println("disk cache: " + ImageLoader.getInstance().getDiskCache().getClass().getSimpleName()
                + " in " + ImageLoader.getInstance().getDiskCache().getDirectory());

        ImageView imageView = new ImageView(app);
        ImageSwitcher switcher = switcher(app);
        View plain = new View(app);
        ImageView circle = new ImageView(app);
        ImageView blurred = new ImageView(app);
        // The first three targets use createRequest without options; the last two go through
        // display with options that cache in memory and apply a displayer, passing null for the
        // two remaining arguments.
        ImageLoaderFacade.createRequest(uri).display(imageView);
        ImageLoaderFacade.createRequest(uri).display(switcher);
        ImageLoaderFacade.createRequest(uri).display(plain);
        ImageLoaderFacade.display(uri, circle, style(new CircleDisplayer()), null, null);
        ImageLoaderFacade.display(uri, blurred, style(new BlurRoundedCornerDisplayer(16, 10)), null, null);
        View[] views = {imageView, switcher, plain, circle, blurred};
        // Waits on all five together and throws AssertionError if they are not all filled within
        // 500 rounds.
        waitForImages(views);

        System.out.println("ImageView holds: " + describe(imageView.getDrawable()));
        System.out.println("ImageSwitcher shows: " + describe(image(switcher)));
        System.out.println("plain View background: " + describe(plain.getBackground()));
        System.out.println("CircleDisplayer gives: " + describe(circle.getDrawable()));
        System.out.println("BlurRoundedCornerDisplayer gives: " + describe(blurred.getDrawable()));
        System.out.println("disk cache files: " + Arrays.toString(cacheDir.list()));
        System.out.println("screenshot: " + screenshot(app, views, new File("target/image-loader-example.png")));
    }

    /** Writes a 120x120 PNG of drawImage(). */
    public static File writeImage(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is passed, though PNG is lossless and ignores it.
            drawImage().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Four coloured squares with a white diagonal, 120x120. */
    public static Bitmap drawImage() {
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int[] colors = {Color.RED, Color.BLUE, Color.GREEN, Color.BLACK};
        for (int i = 0; i < 4; i++) {
            paint.setColor(colors[i]);
            // Index i picks column i % 2 and row i / 2: 0 red top left, 1 blue top right, 2 green
            // bottom left, 3 black bottom right.
            canvas.drawRect(i % 2 * 60, i / 2 * 60, i % 2 * 60 + 60, i / 2 * 60 + 60, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(8);
        // An 8 px white line from the top-left corner to the bottom-right one.
        canvas.drawLine(0, 0, 120, 120, paint);
        return bitmap;
    }

    public static ImageSwitcher switcher(final Application app) {
        ImageSwitcher switcher = new ImageSwitcher(app);
        // ImageSwitcher creates its two ImageView children through this factory, so it must be set
        // before any image is shown.
        switcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return new ImageView(app);
            }
        });
        return switcher;
    }

    static DisplayImageOptions style(com.nostra13.universalimageloader.core.display.BitmapDisplayer displayer) {
        // Memory caching on; the displayer decides how the decoded bitmap is put into the view.
        return new DisplayImageOptions.Builder().cacheInMemory(true).displayer(displayer).build();
    }

    /** Runs the main looper until every view holds an image (the loader decodes on its own threads). */
    public static void waitForImages(View... views) throws InterruptedException {
        // Idles before checking so results posted to the main looper land first; the 20 ms sleep
        // gives the loader's threads time between rounds, about ten seconds in all.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean done = true;
            for (View v : views) {
                // &= keeps done false once any view lacks an image while still checking the rest.
                done &= image(v) != null;
            }
            if (done) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("images not shown");
    }

    public static Object image(View v) {
        if (v instanceof ImageSwitcher) {
            // Robolectric's ViewAnimator shadow keeps its own shown index apart from the one
            // ViewSwitcher fills, so look at both children and put the filled one on show
            ImageSwitcher switcher = (ImageSwitcher) v;
            // The first child with a drawable is returned and put on show, whichever index it has.
            for (int i = 0; i < switcher.getChildCount(); i++) {
                Object drawable = ((ImageView) switcher.getChildAt(i)).getDrawable();
                if (drawable != null) {
                    switcher.setDisplayedChild(i);
                    return drawable;
                }
            }
            return null;
        }
        // Views other than ImageView, such as the plain View, carry the image as their background.
        return v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground();
    }

    private static String describe(Object drawable) {
        if (drawable instanceof android.graphics.drawable.BitmapDrawable) {
            Bitmap b = ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
            return "BitmapDrawable of a " + b.getWidth() + "x" + b.getHeight() + " bitmap";
        }
        // Other drawable kinds are named by class only; a null argument throws
        // NullPointerException here.
        return drawable.getClass().getSimpleName();
    }

    private static File screenshot(Application app, View[] views, File file) throws Exception {
        LinearLayout row = new LinearLayout(app);
        row.setBackgroundColor(Color.LTGRAY);
        for (View v : views) {
            // Each view gets 120x120 with 8 px margins, 136 px per cell, so five cells fill 680 by
            // 136 exactly.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(120, 120);
            lp.setMargins(8, 8, 8, 8);
            row.addView(v, lp);
        }
        // Measure and layout must both run before draw, or the children have no size or position.
        row.measure(View.MeasureSpec.makeMeasureSpec(5 * 136, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(136, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 5 * 136, 136);
        Bitmap shot = Bitmap.createBitmap(5 * 136, 136, Bitmap.Config.ARGB_8888);
        // Drawing the row draws its grey background and then each child into the bitmap.
        row.draw(new Canvas(shot));
        try (OutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
