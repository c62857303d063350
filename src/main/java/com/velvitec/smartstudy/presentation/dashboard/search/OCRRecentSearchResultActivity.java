/*
 * Shows the search results for a recent search, reached with intent extras that say whether the
 * search is by typed text or by a stored image. onCreate builds the helpers and views, then
 * getIntentData reads the extras and calls SearchQuestion, which sends the header and query text
 * to the search API and waits for the callback. The callback routes by result count: several
 * results stay here in a list, one opens QuestionDetails, and an empty or failed lookup opens
 * SearchResultNoDataFoundScreen, closing this screen in both of the last two cases. keyTextSearch,
 * imageUri and imageFile are set before the request and read back inside the callback to decide
 * what the no-result screen receives.
 */
package com.velvitec.smartstudy.presentation.dashboard.search;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.search.adapter.OcrSearchResultAdapter;
import com.velvitec.smartstudy.presentation.dashboard.search.model.OcrResult;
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

public class OCRRecentSearchResultActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView im_back;
    private TextView tvTitleHeader;
    private ProgressDialog progressDialog;

    public Preference preference;
    public RfApi apiInterface;
    public DatabaseManager databaseManager;
    private Disposable disposable;

    private Bitmap bitmap;

    private RecyclerView recyclerView_search_result;
    /**
     * Rebuilt on each successful 200 response and holds one OcrResult per question the API
     * returns.
     */
    private List<OcrResult> ocrResultsList;
    private OcrSearchResultAdapter ocrSearchResultAdapter;

    /**
     * Kept from the extras only in the image mode, so the no-result screen can be handed the same
     * image.
     */
    private String imageUri;
    private String imageFile;
    private StringBuilder strBuilder = new StringBuilder();
    /**
     * Selects the mode: "1" means a typed text search and any other value an image search. It is
     * read again in the response callback, so it must be set before SearchQuestion's response
     * arrives.
     */
    public String keyTextSearch;
    public Bitmap cropImageText;
    public String keyImageSearch;
    /**
     * Query from the textSearch extra. It is sent as-is in both modes and passed on as content
     * when a text search finds nothing.
     */
    private String searchText = "";
    private String filePath;


    /**
     * initilized runs first, so the views exist and the search is already enqueued before the
     * shared FireBaseDataController is touched. The controller lives in a static field of
     * SplashActivity. If this screen opens while that field is still null, the controller is
     * created here from the application context rather than from this activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detector);
        //analytics code
        AnalyticsUtil.getInstance().trackScreenView("Search Result Screen");
        initilized();
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(OCRRecentSearchResultActivity.this.getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    /**
     * it will initialise all Basic Variables
     */
    private void initilized() {
        // Order matters here. preference and apiInterface are needed by the search that
        // getIntentData starts at the end of this method, and the RecyclerView needs its layout
        // manager before the callback sets an adapter.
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
        // Called last because it may start the request at once, and that request needs every field
        // set above.
        getIntentData();
    }

    /**
     * reads the search input from the intent extras
     * and starts the search
     */

    private void getIntentData() {
        // With no extras, nothing is searched and the list stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            AnalyticsUtil.getInstance().trackEvent("Search Result Screen", "Search List Click ", null);
            String boardId = preference.getBoardId();
            String mediumId = preference.getMediumId();
            String classId = preference.getClassId();
            String header = preference.getHeader();
            keyTextSearch = bundle.getString("keyTextSearch");
            searchText = bundle.getString("textSearch");
            // The keyTextSearch extra must be present, because equals is called on it directly. In
            // a text search, a null textSearch extra means no request and no dialog, which leaves
            // an empty screen.
            if (keyTextSearch.equals("1")) {
                if (searchText != null) {
                    SearchQuestion(header, boardId, mediumId, classId, searchText);
                }
            } else {
                // String.valueOf turns a missing extra into the text "null" instead of null. The
                // query sent is still searchText from the textSearch extra, and filePath keeps the
                // imageBitmap extra as the Base64 text that StringToBitMap expects.
                imageUri = String.valueOf(bundle.getString("imageUri"));
                imageFile = String.valueOf(bundle.getString("imagefile"));
                filePath = String.valueOf(bundle.getString("imageBitmap"));
                SearchQuestion(header, boardId, mediumId, classId, searchText);
            }
        }
    }


    private void getResultText() {
        TextRecognizer textRecognizer = new TextRecognizer.Builder(getApplicationContext()).build();
        if (textRecognizer.isOperational()) {
            Frame frame = new Frame.Builder().setBitmap(StringToBitMap(filePath)).build();
            SparseArray<TextBlock> items = textRecognizer.detect(frame);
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
                String searchOCR = strBuilder.toString().substring(0, strBuilder.toString().length() - 1);
                final String search = " " + searchOCR;
                if (searchOCR.length() > 0) {
                    String boardId = preference.getBoardId();
                    String mediumId = preference.getMediumId();
                    String classId = preference.getClassId();
                    String header = preference.getHeader();
                    String recentText = searchOCR.replaceAll("/", " ");
                    SearchQuestion(header, boardId, mediumId, classId, recentText);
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


    private void SearchQuestion(String header, String boardId, String mediumId, String classId, final String searchText) {
        // Each call puts a new dialog in the field. The callback dismisses whatever dialog the
        // field holds when it returns.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // Retrofit runs the call in the background and delivers onResponse or onFailure on the
        // main thread, so the callbacks can change views and start activities.
        apiInterface.getSearchQuestionResult(header, searchText).enqueue(new Callback<RfSearch>() {
            @Override
            public void onResponse(Call<RfSearch> call, Response<RfSearch> response) {
                // Retrofit's body() is null for non-2xx responses, which is why the 200 branch
                // checks rfSearch before using it.
                RfSearch rfSearch = response.body();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                int statusCode = response.code();
                // Only 200 and 401 are handled. Any other status just closes the progress dialog
                // and leaves the screen as it is.
                switch (statusCode) {
                    case 200:
                        if (rfSearch != null && rfSearch.isSuccess()) {
                            ocrResultsList = new ArrayList<>();
                            // Copies the question text and answer of each API item into an
                            // OcrResult, keeping the API order.
                            for (int i = 0; i < rfSearch.getLstOCRQuestion().size(); i++) {
                                ocrResultsList.add(new OcrResult(rfSearch.getLstOCRQuestion().get(i).questionText, rfSearch.getLstOCRQuestion().get(i).answer));
                            }
                            try {
                                if (ocrResultsList != null && ocrResultsList.size() > 0) {
                                    // Example: three questions log "3" and show all three in the
                                    // list here. Exactly one question logs "1", opens
                                    // QuestionDetails with its question and answer, and finishes
                                    // this screen, so going back skips it.
                                    if (ocrResultsList.size() > 1) {
                                        AnalyticsUtil.getInstance().trackEvent("Search Screen", "Search Count", "" + ocrResultsList.size());
                                        recyclerView_search_result.setAdapter(new OcrSearchResultAdapter(OCRRecentSearchResultActivity.this, ocrResultsList));
                                    } else {
                                        AnalyticsUtil.getInstance().trackEvent("Search Screen", "Search Count", "1");
                                        Intent intent = new Intent(OCRRecentSearchResultActivity.this, QuestionDetails.class);
                                        intent.putExtra("question", ocrResultsList.get(0).getQuestionDescription());
                                        intent.putExtra("answer", ocrResultsList.get(0).getQuestionAnswer());
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    // An empty list after a successful response goes to the
                                    // no-result screen. A text search passes blank image extras
                                    // with the query as content. An image search passes the stored
                                    // image fields and logs a count of 0.
                                    if (keyTextSearch.equals("1")) {
                                        Intent intent = new Intent(OCRRecentSearchResultActivity.this, SearchResultNoDataFoundScreen.class);
                                        intent.putExtra("imageUri", "");
                                        intent.putExtra("imageFile", "");
                                        intent.putExtra("content", searchText);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        AnalyticsUtil.getInstance().trackEvent("Search Screen", "Search Count", "0");
                                        Intent intent = new Intent(OCRRecentSearchResultActivity.this, SearchResultNoDataFoundScreen.class);
                                        intent.putExtra("imageUri", imageUri);
                                        intent.putExtra("imageFile", imageFile);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A null body or success set to false is handled exactly like an empty
                            // result, with the same split by search mode.
                            if (keyTextSearch.equals("1")) {
                                Intent intent = new Intent(OCRRecentSearchResultActivity.this, SearchResultNoDataFoundScreen.class);
                                intent.putExtra("imageUri", "");
                                intent.putExtra("imageFile", "");
                                intent.putExtra("content", searchText);
                                startActivity(intent);
                                finish();
                            } else {
                                AnalyticsUtil.getInstance().trackEvent("Search Screen", "Search Count", "0");
                                Intent intent = new Intent(OCRRecentSearchResultActivity.this, SearchResultNoDataFoundScreen.class);
                                intent.putExtra("imageUri", imageUri);
                                intent.putExtra("imageFile", imageFile);
                                startActivity(intent);
                                finish();
                            }
                        }
                        break;
                    case 401:
                        //call Logout Method
                        Utility.logout(OCRRecentSearchResultActivity.this);
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfSearch> call, Throwable t) {
                // When the call fails, only a snackbar is shown and the screen stays open with no
                // results, so the user leaves with im_back.
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * it will convert the Base64 string to bitmap
     */
    public Bitmap StringToBitMap(String encodedString) {
        // Decodes the Base64 text with default flags and then decodes the bytes as an image. Any
        // exception, such as malformed Base64, returns null. BitmapFactory also returns null for
        // bytes it cannot decode, so a caller gets null in both cases.
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }


    /**
     * dialog will show if no text is found from the image
     */
    public void createNetErrorDialog() {
        // The dialog is not cancelable, so the user must pick a button. Try again finishes both
        // this screen and the crop screen held in CameraCropActivity's static field, which must
        // still be set. Cancel finishes only this screen.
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
