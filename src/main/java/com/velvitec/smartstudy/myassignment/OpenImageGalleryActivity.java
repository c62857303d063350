/*
 * Lists the device's images from the MediaStore in a three-column grid and returns the ones the
 * user picks to the screen that started it. onCreate first reads the selection limit and the
 * megabytes already used from the intent extras. initView then fills documentGalleryModels from a
 * MediaStore query and builds the adapter over that same list. When Next is tapped, the adapter's
 * selection keys are read as positions in that list. The chosen files are returned as parallel
 * arrays only if the combined size stays within 25 MB.
 */
package com.velvitec.smartstudy.myassignment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.myassignment.adapter.ImageGalleryAdapter;
import com.velvitec.smartstudy.myassignment.model.PDFGalleryModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Registers itself as both the adapter's item-click callback and the click listener for the Next
 * button and the back arrow, all wired in initView.
 */
public class OpenImageGalleryActivity extends AppCompatActivity implements ImageGalleryAdapter.onRecyclerViewItemClickListener, View.OnClickListener {
    public ArrayList<PDFGalleryModel> documentGalleryModels = new ArrayList<>();
    public ImageGalleryAdapter fileGalleryAdapter;
    /**
     * Upper limit on selectable images, handed to the adapter; it stays 10 when the intent carries
     * no extras.
     */
    public int selectCount = 10;
    public Button nextBtn;
    public boolean isFromPostDocument = false;
    /**
     * Megabytes the caller has already used, read from FILE_SIZE with a default of 0.0; it is the
     * starting total for the 25 MB check.
     */
    public double fileSizeInMb;
    private String childId;
    private boolean isForBack = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_gallery);
        // Extras are read before initView because the adapter is built with selectCount.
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
        // The list is filled before the adapter is created, so the adapter starts over the loaded
        // items.
        loadGallery();
        initializeRecyclerView();
        fileGalleryAdapter.notifyDataSetChanged();
    }

    private void initializeRecyclerView() {
        fileGalleryAdapter = new ImageGalleryAdapter(this, documentGalleryModels, selectCount);
        GridLayoutManager chatLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        RecyclerView recyclerViewStories = findViewById(R.id.galleryRv);
        recyclerViewStories.setLayoutManager(chatLayoutManager);
        recyclerViewStories.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        fileGalleryAdapter.setOnItemClickListener(this);
        recyclerViewStories.setAdapter(fileGalleryAdapter);
    }

    private void loadGallery() {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String PATH_IMAGE = "_data";
        String PATH_ID_IMAGE = "_id";
        String DATE_ADDED_IMAGE = "datetaken";
        String DISPLAY_NAME_IMAGE = "_display_name";
        String TITLE_IMAGE = "title";
        String[] projection = {PATH_IMAGE, PATH_ID_IMAGE, DATE_ADDED_IMAGE, DISPLAY_NAME_IMAGE, TITLE_IMAGE};
        // Newest photos come first, ordered by date taken.
        String order = MediaStore.Images.Media.DATE_TAKEN + " DESC";
        Cursor cursor = OpenImageGalleryActivity.this.getContentResolver().query(uri, projection, null, null, order);
        // Each cursor row becomes one model, and its index in documentGalleryModels is the
        // position later used as a selection key.
        for (int i = 0; i < cursor.getCount(); i++) {
            PDFGalleryModel documentModel = new PDFGalleryModel();
            cursor.moveToPosition(i);
            // The _data column holds the file path that navigateToBackWithResult later measures
            // with File.length.
            String path = cursor.getString(cursor.getColumnIndex(PATH_IMAGE));
            String displayName = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME_IMAGE));
            String title = cursor.getString(cursor.getColumnIndex(TITLE_IMAGE));
            long date = cursor.getLong(cursor.getColumnIndex(DATE_ADDED_IMAGE));
            // The display name is preferred, and the title is used when the display name is null
            // or empty.
            if (!TextUtils.isEmpty(displayName)) {
                documentModel.setName(displayName);
            } else {
                documentModel.setName(title);
            }
            documentModel.setPath(path);
            documentModel.setType("image");
            documentGalleryModels.add(documentModel);
        }
    }

    private void navigateToBackWithResult() {
        ArrayList<String> filePaths = new ArrayList<>();
        ArrayList<String> fileTypes = new ArrayList<>();
        ArrayList<String> fileName = new ArrayList<>();
        if (fileGalleryAdapter.getSelectionArray().size() == 0) {
            Toast.makeText(this, getResources().getString(R.string.select_Image), Toast.LENGTH_SHORT).show();
        } else {
            int key;
            PDFGalleryModel model;
            double totalSizeInMb = fileSizeInMb;
            // Each selection key is used as an index into documentGalleryModels, so keys must
            // match the adapter's positions in that same list.
            for (int i = 0; i < fileGalleryAdapter.getSelectionArray().size(); i++) {
                key = fileGalleryAdapter.getSelectionArray().keyAt(i);
                model = documentGalleryModels.get(key);
                fileTypes.add("image");
                filePaths.add(model.getPath());
                fileName.add(model.getName());
                // File.length returns 0 for a path with no file, so such an entry adds nothing to
                // the total.
                double bytes = new File(model.getPath()).length(); // Bytes Size;
                // Bytes become decimal megabytes, so 2,500,000 bytes add 2.5.
                totalSizeInMb = totalSizeInMb + (bytes * 0.000001);
            }
            // With FILE_SIZE 20.0 and one 6,000,000-byte image, the total is 26.0, so the size
            // toast shows and the screen stays open; exactly 25.0 still passes.
            if (totalSizeInMb <= 25) {
                Intent intent = new Intent();
                // The three arrays are parallel, so index i in each describes the same selected
                // file.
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
     * Selection is read from the adapter only when Next is tapped, so single item clicks need no
     * handling here.
     */
    @Override
    public void onItemClickListener(View view, int position) {
    }

    @Override
    public void onClick(View view) {
        // Next checks the selection and returns a result; the back arrow finishes without
        // setResult, so the caller receives RESULT_CANCELED.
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
