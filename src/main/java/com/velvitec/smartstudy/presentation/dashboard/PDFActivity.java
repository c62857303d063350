/*
 * Shows a locally stored PDF whose name, path and type arrive as intent extras, and offers page
 * jumping and sharing. On creation it records the visit through the shared FireBaseDataController,
 * builds a PDFViewPager only if the file exists, and places it in the root layout. A first-use
 * guide overlay stays visible until dismissed, which is saved in Preference. Sharing copies the
 * file into the public Downloads folder and sends it through a FileProvider URI; the download
 * callbacks can instead install a remote pager built from the parsed URL.
 */
package com.velvitec.smartstudy.presentation.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import exam.support.PdfPages;
import exam.support.RemotePdfViewPager;
import exam.support.Downloader;
import exam.support.PdfPageAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PDFActivity extends AppCompatActivity implements View.OnClickListener, Downloader.DownloadListener {

    public ImageView im_notification;
    public ImageView im_back, imPDF;
    public LinearLayout root;
    public TextView  tx_clear, tvTitleHeader;
    public RemotePdfViewPager remotePDFViewPager;
    public PDFViewPager pager;
    public PdfPageAdapter adapter;
    public Preference preference;

    private String path,name, type;

    private EditText editPageNo;
    private LinearLayout linearLayoutDone;
    private TextView tx_done;
    private RelativeLayout rr_swipe_indicator, rlOverlay;

    /**
     * Starts the activity with no extras, so path stays null, nothing is loaded and the title
     * reads "null".
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, PDFActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onSuccess(String url, String filePath) {
        //now, parse it
        adapter = new PdfPageAdapter(PDFActivity.this, PdfPages.parse(url));
        remotePDFViewPager.setAdapter(adapter);

        updateLayout();
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        // Prints the error, then shows only a generic message to the user.
        Utility.showSnackBar(findViewById(android.R.id.content),
                getString(R.string.something_wrong));
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // Creates the shared static controller if no earlier screen did, then calls
        // insertDataActivity on it each time this activity is created.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        Bundle extras = getIntent().getExtras();
        preference = Preference.getInstance(this);
        // Without extras path stays null and no file is loaded below.
        if (extras != null) {
            name = extras.getString("name");
            path = extras.getString("path");
            type = extras.getString("type");
        }
        root = (LinearLayout) findViewById(R.id.remote_pdf_root);
        tvTitleHeader = (TextView)findViewById(R.id.tvTitleHeader);
        tx_clear = (TextView)findViewById(R.id.tx_clear);
        im_back = (ImageView)findViewById(R.id.im_back);
        editPageNo = (EditText)findViewById(R.id.editPageNo);
        linearLayoutDone = (LinearLayout) findViewById(R.id.linearLayoutDone);
        tx_done = (TextView) findViewById(R.id.tx_done);
        rr_swipe_indicator = (RelativeLayout) findViewById(R.id.rr_swipe_indicator);
        rlOverlay = (RelativeLayout) findViewById(R.id.rlOverlay);
        tx_done.setOnClickListener(this);
        rr_swipe_indicator.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);

        imPDF = (ImageView)findViewById(R.id.im_notification);
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        tvTitleHeader.setText("" + name);
        imPDF.setImageResource(R.drawable.ic_share);
        imPDF.setVisibility(View.VISIBLE);
        im_back.setVisibility(View.VISIBLE);
        imPDF.setVisibility(View.VISIBLE);

        imPDF.setOnClickListener(this);
        im_back.setOnClickListener(this);
        linearLayoutDone.setOnClickListener(this);
        setDownloadButtonListener();

        checkAppGuideCondition();


    }

    private void checkAppGuideCondition(){
        // The overlay shows until the saved flag is true, which the done and overlay taps set.
        if(!preference.isCheckPDFScreen()){
            rlOverlay.setVisibility(View.VISIBLE);
        }else {
            rlOverlay.setVisibility(View.GONE);
        }
    }

    public void setDownloadButtonListener() {
        // A missing or unreadable path skips building the pager, so the root stays empty.
        if (path != null && new File(path).exists()) {
            pager = new PDFViewPager(this, path);
            pager.setId(R.id.pdfViewPager);
            updateLayout();
        }
    }

    public void updateLayout() {

        // Clears the root first so repeated calls never stack two pagers.
        root.removeAllViewsInLayout();

        // The remote pager takes precedence whenever it is set; otherwise the local pager is
        // shown.
        if (remotePDFViewPager == null) {
            root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            root.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.im_notification:
                // The share icon reuses the notification view id, so this case handles sharing.
                copyFile(name,type);
                break;
            case R.id.linearLayoutDone:
                displayPdfPages();
                break;
            case R.id.tx_done:
            case R.id.rlOverlay:
                rr_swipe_indicator.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.GONE);
                // Both dismiss paths save the flag so the guide is not shown again on later
                // visits.
                preference.setCheckPDFScreen(true);
                preference.save(this);
            default:
                break;
        }
    }

    private void displayPdfPages() {
        try {
            Utility.hideSoftKeyboard(this);
            // Turns the typed 1-based page into a 0-based index: "3" becomes 2; empty or
            // non-numeric text throws and is only printed.
            int pageNo = Integer.valueOf(editPageNo.getText().toString())-1;

            int totalSize = pager.getAdapter().getCount();
            // A negative index, from input 0 or below, is silently ignored.
            if(pageNo >= 0) {
                if (pageNo < totalSize) {
                    pager.setCurrentItem(pageNo);
                    adapter.notifyDataSetChanged();
                } else {
                    // Out-of-range input reports the page count, for example typing 12 on a
                    // 10-page file shows "Total number of pages 10".
                    Utility.showErrorSnackBar(findViewById(android.R.id.content),
                            "Total number of pages " + totalSize);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void copyFile(String pdfName, String pdfType) {
        try {
            String mPath = this.path;
            // substring keeps the leading slash and substring(1) drops it, so ".../notes.pdf"
            // yields "notes.pdf"; a path with no slash throws and is silently caught.
            int index = mPath.lastIndexOf("/");
            String fileName = mPath.substring(index);
            File outFile = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS) + "/" + fileName.substring(1));
            // Creates the target if absent; an existing file of the same name is overwritten by
            // the copy below.
            if (!outFile.exists()) outFile.createNewFile();
            InputStream in = new FileInputStream(path);
            OutputStream out = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // Replaces the process VM policy with one built from an empty builder, enabling no
            // checks.
            StrictMode.setVmPolicy(builder.build());

            // This local Uri shadows the path field; the authority is the package name plus
            // ".provider".
            Uri path = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", outFile);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            // Grants the receiving app read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, path);
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "Hi,\nAttached is the PDF of "+pdfName+" "+pdfType+"\n\nThanks,\n"+preference.getUserName());
            startActivity(intent);

            in.close();
            out.flush();
            out.close();
        } catch (FileNotFoundException fileNotFoundException) {
            // Failures are swallowed with no message to the user.
            fileNotFoundException.getMessage();
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Shares the file at path directly through the FileProvider, without copying it to Downloads
     * first.
     */
    private void sharePdfFile(String pdfName, String pdfType) {

        File file = new File(path);
        Uri uri=FileProvider.getUriForFile(PDFActivity.this, getApplicationContext().getPackageName() + ".provider",file);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Hi,\nAttached is the PDF of "+pdfName+" "+pdfType+"\n\nThanks,\n"+preference.getUserName());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pages are cleared only if a download succeeded and created the adapter.
        if (adapter != null)
            adapter.clearPages();
    }
}
