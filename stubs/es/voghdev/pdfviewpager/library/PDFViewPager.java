// Stands in for es.voghdev.pdfviewpager.library.PDFViewPager (PdfViewPager library, not served):
// a view pager that shows the pages of a local PDF file.
package es.voghdev.pdfviewpager.library;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import exam.support.PdfPageAdapter;

public class PDFViewPager extends ViewPager {

    public PDFViewPager(Context context, String pdfPath) {
        super(context);
        setAdapter(new PdfPageAdapter(context, pdfPath));
    }
}
