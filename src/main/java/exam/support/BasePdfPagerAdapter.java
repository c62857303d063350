/*
 * Shows one PDF in a ViewPager. The constructor opens the file with PdfRenderer and sizes a pool
 * of reusable bitmaps from the first page, and the page count drives getCount. clearPages frees
 * the bitmaps and closes the renderer, after which the count falls to zero.
 */
package exam.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

/**
 * Pager adapter over the pages of one PDF file, opened with PdfRenderer. A path that does not
 * start with "/" names a file in the cache directory, where downloaded files are kept.
 */
public class BasePdfPagerAdapter extends PagerAdapter {
    /** Pages are rendered at twice their size in points. */
    private static final float RENDER_QUALITY = 2f;

    public final Context context;
    public final String path;
    public LayoutInflater inflater;
    public PdfRenderer pdfRenderer;
    public PageBitmaps bitmapPool;
    public int preloadPages = 1;
    public float doubleTapScale = 2f;

    public BasePdfPagerAdapter(Context context, String path) {
        this.context = context;
        this.path = path;
        this.inflater = LayoutInflater.from(context);
        try {
            // For example "book.pdf" resolves inside the cache directory, while "/data/a.pdf" is
            // used as given.
            File file = path.startsWith("/") ? new File(path) : new File(context.getCacheDir(), path);
            pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            if (pdfRenderer.getPageCount() > 0) {
                PdfRenderer.Page first = pdfRenderer.openPage(0);
                // The pool holds 2 * preloadPages + 1 bitmaps, 3 with the default of 1. Each takes
                // the first page's size times RENDER_QUALITY, so a 612 x 792 point page gives 1224
                // x 1584 pixels.
                bitmapPool = new PageBitmaps((int) (first.getWidth() * RENDER_QUALITY),
                        (int) (first.getHeight() * RENDER_QUALITY), 2 * preloadPages + 1);
                // Closed at once, as PdfRenderer allows only one page open at a time.
                first.close();
            }
        } catch (IOException e) {
            // If opening fails the renderer stays null, so getCount gives 0 and no pool exists.
            e.printStackTrace();
        }
    }

    public PdfRenderer.Page getPage(PdfRenderer renderer, int position) {
        return renderer.openPage(position);
    }

    @Override
    public int getCount() {
        return pdfRenderer != null ? pdfRenderer.getPageCount() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Releases the page bitmaps and closes the renderer. */
    public void clearPages() {
        if (bitmapPool != null) {
            bitmapPool.clear();
        }
        if (pdfRenderer != null) {
            pdfRenderer.close();
            pdfRenderer = null;
        }
    }

    /** A few page-sized bitmaps reused in turn: position p gets slot p % size. */
    public static class PageBitmaps {
        private final Bitmap[] bitmaps;
        private final int width;
        private final int height;

        public PageBitmaps(int width, int height, int size) {
            this.width = width;
            this.height = height;
            this.bitmaps = new Bitmap[size];
        }

        public Bitmap getBitmap(int position) {
            // With 3 slots, positions 0, 3 and 6 share slot 0; the bitmap is erased to white on
            // each call so the page drawn before does not show through.
            int slot = position % bitmaps.length;
            if (bitmaps[slot] == null) {
                bitmaps[slot] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            bitmaps[slot].eraseColor(Color.WHITE);
            return bitmaps[slot];
        }

        public void clear() {
            for (int i = 0; i < bitmaps.length; i++) {
                if (bitmaps[i] != null) {
                    bitmaps[i].recycle();
                    bitmaps[i] = null;
                }
            }
        }
    }
}
