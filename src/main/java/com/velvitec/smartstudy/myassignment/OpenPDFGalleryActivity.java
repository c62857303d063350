/*
 * Shows PDF entries from Utility.readFile in a three-column grid and returns the picked ones to
 * the screen that started it. The selection limit and the megabytes already used come from the
 * intent extras. Both are read before initView copies the entries into documentGalleryModels and
 * builds the adapter over that list. Tapping Next turns the selection keys into positions in the
 * list. Paths, names and the type "document" are returned as parallel arrays when the total is at
 * most 25 MB.
 */
package com.velvitec.smartstudy.myassignment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.myassignment.adapter.PDFGalleryAdapter;
import com.velvitec.smartstudy.myassignment.model.PDFGalleryModel;
import com.velvitec.smartstudy.utility.Utility;

import java.io.File;
import java.util.ArrayList;

public class OpenPDFGalleryActivity extends AppCompatActivity implements PDFGalleryAdapter.onRecyclerViewItemClickListener, View.OnClickListener {
    public ArrayList<PDFGalleryModel> documentGalleryModels = new ArrayList<>();
    public PDFGalleryAdapter fileGalleryAdapter;
    /**
     * Upper limit on selectable PDFs, handed to the adapter; it stays 10 without extras.
     */
    public int selectCount = 10;
    public Button nextBtn;
    /**
     * Megabytes already used by the caller, read from FILE_SIZE; it seeds the 25 MB total.
     */
    public double fileSizeInMb;
    private boolean isForBack = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_gallery);
        getBundleVal();
        initView();
    }

    private void getBundleVal() {
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (String.valueOf(extras.getInt("SELECTCOUNT")) != null) {
                selectCount = extras.getInt("SELECTCOUNT");
            }
            fileSizeInMb = extras.getDouble("FILE_SIZE", 0.0);
        }
    }

    private void initView() {
        nextBtn = findViewById(R.id.nextBtn);
        findViewById(R.id.im_back).setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        // Entries are added only when readFile returns a non-empty list; otherwise the grid is
        // empty and Next only shows the select toast.
        if (Utility.readFile(this) != null && Utility.readFile(this).size() > 0) {
            documentGalleryModels.addAll(Utility.readFile(this));
        }
        // The adapter is created after the list is filled so it is built over the loaded entries.
        initializeRecyclerView();
        fileGalleryAdapter.notifyDataSetChanged();
    }

    private void initializeRecyclerView() {
        fileGalleryAdapter = new PDFGalleryAdapter(this, documentGalleryModels, selectCount);
        GridLayoutManager chatLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        RecyclerView recyclerViewStories = findViewById(R.id.galleryRv);
        recyclerViewStories.setLayoutManager(chatLayoutManager);
        recyclerViewStories.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        fileGalleryAdapter.setOnItemClickListener(this);
        recyclerViewStories.setAdapter(fileGalleryAdapter);
    }

    private void navigateToBackWithResult() {
        ArrayList<String> filePaths = new ArrayList<>();
        ArrayList<String> fileTypes = new ArrayList<>();
        ArrayList<String> fileName = new ArrayList<>();
        if (fileGalleryAdapter.getSelectionArray().size() == 0) {
            Toast.makeText(this, getResources().getString(R.string.select_pdf), Toast.LENGTH_SHORT).show();
        } else {
            int key;
            PDFGalleryModel model;
            double totalSizeInMb = fileSizeInMb;
            for (int i = 0; i < fileGalleryAdapter.getSelectionArray().size(); i++) {
                key = fileGalleryAdapter.getSelectionArray().keyAt(i);
                // Keys are positions in documentGalleryModels, matching the order in which
                // readFile returned the entries.
                model = documentGalleryModels.get(key);
                fileTypes.add("document");
                filePaths.add(model.getPath());
                fileName.add(model.getName());
                double bytes = new File(model.getPath()).length(); // Bytes Size;
                // Each file's bytes are converted to decimal megabytes, so 1,200,000 bytes add
                // 1.2.
                totalSizeInMb = totalSizeInMb + (bytes * 0.000001);
            }
            // With FILE_SIZE 24.0 and two 600,000-byte PDFs, the total is 25.2, so the size toast
            // shows and no result is set.
            if (totalSizeInMb <= 25) {
                Intent intent = new Intent();
                // Index i of the path, type and name arrays all describe the same selected PDF.
                intent.putExtra("FILEPATH", filePaths.toArray(new String[0]));
                intent.putExtra("FILETYPE", fileTypes.toArray(new String[0]));
                intent.putExtra("FILE_NAME", fileName.toArray(new String[0]));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(this, getResources().getString(R.string.file_size), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isForBack) {
            finish();
        }
    }

    /**
     * Selection state is read from the adapter only when Next is tapped, so item clicks are
     * ignored here.
     */
    @Override
    public void onItemClickListener(View view, int position) {
    }

    @Override
    public void onClick(View view) {
        // Next validates and returns the selection, while the back arrow closes without a result,
        // leaving RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.nextBtn:
                navigateToBackWithResult();
                break;
            case R.id.im_back:
                finish();
                break;
        }
    }
}
