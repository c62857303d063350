/*
 * Pager adapter that shows each PDF page as a zoomable image: instantiateItem inflates a page
 * view, renders the page into a pooled bitmap and adds the view to the ViewPager. The nested
 * builder gathers zoom, preload, double-tap and click settings and copies them onto a new adapter
 * in build.
 */
package exam.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import es.voghdev.pdfviewpager.library.R;

public class PdfPageAdapter extends BasePdfPagerAdapter {

    public ZoomSettings viewConfig = new ZoomSettings();
    /**
     * Starts as a no-op listener, so instantiateItem can always attach one to each page view.
     */
    public View.OnClickListener clickListener = new NoOpClickListener();

    public PdfPageAdapter(Context context, String path) {
        super(context, path);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.view_pdf_page, container, false);
        SubsamplingScaleImageView imageView = view.findViewById(R.id.subsamplingImageView);
        imageView.setOnClickListener(clickListener);
        // Pages are rendered only while a renderer is open; otherwise the inflated view is
        // returned empty and is not added to the container.
        if(pdfRenderer != null && getCount() >= position) {
            PdfRenderer.Page page = getPage(pdfRenderer, position);
            Bitmap bm = bitmapPool.getBitmap(position);
            // The view is given the pooled bitmap first and the render call then draws the page
            // into that same bitmap.
            imageView.setImage(ImageSource.bitmap(bm));
            page.render(bm, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            // PdfRenderer allows one open page at a time, so the page is closed before any other
            // page is requested.
            page.close();
            ((ViewPager) container).addView(view, 0);
        }
        return view;
    }

    @Override
    public void clearPages() {
        super.clearPages();
    }

    public static class PdfAdapterBuilder {
        public Context context;
        public String path = "";
        public float scale = 1f;
        public float minZoom = 0f;
        public float maxZoom = 0f;
        /**
         * By default one page is preloaded.
         */
        public int preloadPages = 1;
        public float doubleTapScale = 2f;
        public View.OnClickListener clickListener = new NoOpClickListener();

        public PdfAdapterBuilder(Context context) {
            this.context = context;
        }

        /**
         * The path goes to the constructor, so setPath must be called before build; the zoom
         * values go into viewConfig and the rest onto adapter fields.
         */
        public PdfPageAdapter build() {
            PdfPageAdapter adapter = new PdfPageAdapter(context, path);
            adapter.viewConfig.setScale(scale);
            adapter.viewConfig.setMinZoom(minZoom);
            adapter.viewConfig.setMaxZoom(maxZoom);
            adapter.preloadPages = preloadPages;
            adapter.doubleTapScale = doubleTapScale;
            adapter.clickListener = clickListener;
            return adapter;
        }

        public PdfAdapterBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public PdfAdapterBuilder setPreloadPages(int preloadPages) {
            this.preloadPages = preloadPages;
            return this;
        }
    }
}
