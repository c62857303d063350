/*
 * Shows the results of a camera search: either a list passed in by the caller, or the outcome of
 * reading text from the cropped image and searching for it. onCreate sets up the helpers and
 * views, and getIntentData then picks the mode from keyStatus. In the image mode, getResultText
 * runs text recognition on the bitmap held by the static CameraCropActivity instance. It sends the
 * joined text through SearchQuestion and records it as a recent search in the local database. The
 * response callback keeps several results in a list here, sends one result to QuestionDetails and
 * none to SearchResultNoDataFoundScreen, and closes this screen in both of those cases.
 */
package com.velvitec.smartstudy.presentation.dashboard.search;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.search.adapter.OcrSearchResultAdapter;
import com.velvitec.smartstudy.presentation.dashboard.search.model.OcrResult;
import com.velvitec.smartstudy.presentation.dashboard.search.model.RecentSearch;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfsearch.RfSearch;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.Disposable;
import com.google.android.gms.vision.Frame;
import retrofit2.Response;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import java.util.ArrayList;
import java.util.List;

public class OCRSearchResultActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView im_back;
    private Toolbar toolbar;
    private TextView tvTitleHeader;
    private ProgressDialog progressDialog;

    public Preference preference;
    public RfApi apiInterface;
    public DatabaseManager databaseManager;
    private Disposable disposable;

    private Bitmap bitmap;

    private RecyclerView recyclerView_search_result;
    /**
     * Holds either the list handed in through the ocrSearchList extra or one rebuilt from a 200
     * response.
     */
    private List<OcrResult> ocrResultsList;
    private OcrSearchResultAdapter ocrSearchResultAdapter;

    /**
     * Set from the uri and filePath extras in the image mode. Both are forwarded to the no-result
     * screen and stored in the recent-search entry, and they stay empty strings in the list mode.
     */
    public String imageUri = "";
    /**
     * Collects the recognised text blocks, each followed by a newline, for the single
     * getResultText run started from onCreate.
     */
    private StringBuilder strBuilder = new StringBuilder();
    private String imageFile = "";

    /**
     * The screen and its helpers are set up first, so in the image mode the search is already
     * under way before the static FireBaseDataController of SplashActivity is created (when still
     * null) from the application context and insertDataActivity is called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detector);
        //analytics code
        AnalyticsUtil.getInstance().trackScreenView("Search Result Screen");
        initilized();
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(OCRSearchResultActivity.this.getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    /**
     * it will initialise all Basic Variables
     */
    private void initilized() {
        // Helpers and views are assigned before getIntentData runs at the end, because the list
        // mode sets an adapter at once and the image mode starts a request.
        preference = Preference.getInstance(this);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        databaseManager = DatabaseManager.getInstance(this);
        tvTitleHeader = (TextView) findViewById(R.id.tvTitleHeader);
        im_back = (ImageView) findViewById(R.id.im_back);
        recyclerView_search_result = (RecyclerView) findViewById(R.id.recyclerView_search_result);
        recyclerView_search_result.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_search_result.setHasFixedSize(true);
        recyclerView_search_result.setNestedScrollingEnabled(false);

        tvTitleHeader.setText(getResources().getString(R.string.search_result));
        //Burttons Clicks
        BurttonClickLisner();

        getIntentData();
    }

    /**
     * reads the intent extras: shows a passed result list
     * or runs OCR on the cropped image
     */

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            AnalyticsUtil.getInstance().trackEvent("Search Result Screen", "Search List Click ", null);
            // keyStatus must be present, because equals is called on it directly. "1" shows the
            // passed list without any request, and any other value runs OCR.
            String keyStatus = bundle.getString("keyStatus");
            if (keyStatus.equals("1")) {
                // The cast is unchecked, so the ocrSearchList extra must hold a serialized List of
                // OcrResult.
                ocrResultsList = (List<OcrResult>) getIntent().getSerializableExtra("ocrSearchList");
                recyclerView_search_result.setAdapter(new OcrSearchResultAdapter(this, ocrResultsList));
            } else {
                imageUri = bundle.getString("uri");
                imageFile = bundle.getString("filePath");
                getResultText();
            }
        }
    }

    /**
     * it will find the OCR text from the cropped image,
     * search it and save it as a recent search
     */
    private void getResultText() {
        // If the recognizer is not operational, nothing more happens: no search, no dialog, and
        // the screen stays empty.
        TextRecognizer textRecognizer = new TextRecognizer.Builder(getApplicationContext()).build();
        if (textRecognizer.isOperational()) {
            // Reads the cropped bitmap directly from the static CameraCropActivity instance, so
            // that activity must still be set and must hold croppedImage.
            Frame frame = new Frame.Builder().setBitmap(CameraCropActivity.cameraCropActivity.croppedImage).build();
            SparseArray<TextBlock> items = textRecognizer.detect(frame);
            // Example: blocks "a/b" and "c" build "a/b\nc\n". The trim below gives "a/b\nc", and
            // the query sent is "a b\nc".
            for (int i = 0; i < items.size(); i++) {
                TextBlock item = items.valueAt(i);
                strBuilder.append(item.getValue());
                strBuilder.append("\n");
                for (Text line : item.getComponents()) {
                    //extract scanned text lines here
                    line.getValue();
                    for (Text element : line.getComponents()) {
                        //extract scanned text words here
                        element.getValue();
                    }
                }
            }
            try {
                // Drops the final newline. With no blocks the builder is empty, so substring(0,
                // -1) throws and the catch below shows the no-text dialog. A single empty block
                // gives "", which is skipped without a dialog.
                String searchOCR = strBuilder.toString().substring(0, strBuilder.toString().length() - 1);
                final String search = " " + searchOCR;
                if (searchOCR.length() > 0) {
                    String boardId = preference.getBoardId();
                    String mediumId = preference.getMediumId();
                    String classId = preference.getClassId();
                    String header = preference.getHeader();
                    // Slashes become spaces in the text, which is both searched and stored.
                    final String recentText = searchOCR.replaceAll("/", " ");
                    SearchQuestion(header, boardId, mediumId, classId, recentText);
                    // The entry is written right after the request is enqueued, not after its
                    // response, so it is saved whether or not the search finds anything. A failure
                    // while saving is only printed.
                    try {
                        // Seconds since the epoch as text. For example, 5999 ms gives "5".
                        final String timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                        //insert image data to database
                        imageInsertDatabase(CameraCropActivity.cameraCropActivity.croppedImage, String.valueOf(imageUri), imageFile, recentText, timestamp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                createNetErrorDialog();
            }
        }
    }

    /**
     * it will send the Search string to the API
     * and handle the RfSearch response
     */

    private void SearchQuestion(String header, String boardId, String mediumId, String classId, final String recentText) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        apiInterface.getSearchQuestionResult(header, recentText).enqueue(new Callback<RfSearch>() {
            @Override
            public void onResponse(Call<RfSearch> call, Response<RfSearch> response) {
                RfSearch rfSearch = response.body();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                int statusCode = response.code();
                switch (statusCode) {
                    case 200:
                        // A null body, success set to false and an empty question list all take
                        // the no-result branch below.
                        if (rfSearch != null && rfSearch.isSuccess() && rfSearch.getLstOCRQuestion().size() > 0) {
                            ocrResultsList = new ArrayList<>();
                            for (int i = 0; i < rfSearch.getLstOCRQuestion().size(); i++) {
                                ocrResultsList.add(new OcrResult(rfSearch.getLstOCRQuestion().get(i).questionText, rfSearch.getLstOCRQuestion().get(i).answer));
                            }
                            try {
                                // Here a list of size 1 takes the single-result path. An empty
                                // list has already gone to the no-result screen.
                                if (ocrResultsList.size() > 1) {
                                    AnalyticsUtil.getInstance().trackEvent("Search Screen", "Search Count", "" + ocrResultsList.size());
                                    recyclerView_search_result.setAdapter(new OcrSearchResultAdapter(OCRSearchResultActivity.this, ocrResultsList));
                                } else {
                                    AnalyticsUtil.getInstance().trackEvent("Search Screen", "Search Count", "1");
                                    Intent intent = new Intent(OCRSearchResultActivity.this, QuestionDetails.class);
                                    intent.putExtra("question", ocrResultsList.get(0).getQuestionDescription());
                                    intent.putExtra("answer", ocrResultsList.get(0).getQuestionAnswer());
                                    startActivity(intent);
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The no-result screen always receives the image uri and file here,
                            // because this screen only searches image text.
                            AnalyticsUtil.getInstance().trackEvent("Search Screen", "Search Count", "0");
                            Intent intent = new Intent(OCRSearchResultActivity.this, SearchResultNoDataFoundScreen.class);
                            intent.putExtra("imageUri", imageUri);
                            intent.putExtra("imageFile", imageFile);
                            startActivity(intent);
                            finish();
                        }
                        break;
                    case 401:
                        //call Logout Method
                        Utility.logout(OCRSearchResultActivity.this);
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfSearch> call, Throwable t) {
                // When the call fails, the dialog is closed and nothing else is shown, leaving an
                // empty result list on screen.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * This will insert the Data in the RecentSearch Database
     * after the successfull OCR
     */

    private void imageInsertDatabase(Bitmap bitmap, String uri, String filePath, String recentText, String timestamp) {
        // Builds the recent-search entry from an empty first field, the uri text, String.valueOf
        // of the bitmap, the file path, the searched text and the timestamp, then hands it to
        // DatabaseManager.
        RecentSearch recentSearch = new RecentSearch("", String.valueOf(uri));
        recentSearch.setImageBitmap(String.valueOf(bitmap));
        recentSearch.setFile(filePath);
        recentSearch.setImageText(recentText);
        recentSearch.setTimeStamp(timestamp);
        databaseManager.insertRecentSearchText(recentSearch);
    }

    /**
     * dialog will show if no text is found from the image
     */
    public void createNetErrorDialog() {
        // The dialog is not cancelable, so the user must pick a button. Try again finishes this
        // screen and the crop screen held in CameraCropActivity's static field, and Cancel
        // finishes only this screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.no_text_found))
                .setTitle(getResources().getString(R.string.no_text_detected))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.try_again),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                CameraCropActivity.cameraCropActivity.finish();
                                finish();
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, by BurttonClickLisner.
        if (v.getId() == R.id.im_back) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            disposable.dispose();
        }

    }

    /**
     * All View Click Listener added here
     */
    private void BurttonClickLisner() {
        im_back.setOnClickListener(this);
    }
}
