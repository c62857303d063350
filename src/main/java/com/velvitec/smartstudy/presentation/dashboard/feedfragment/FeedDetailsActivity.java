/*
 * Shows one feed post as a header row followed by its paged comments, and lets the user post a
 * comment with an optional image and report, edit or delete comments. onCreate calls initilized,
 * which sets up the list and then getDataIntent, which reads the post from the launching intent,
 * adds the header row and fetches page 1. feedDetails is the single list shared with the adapter:
 * the header row (type 1) goes first, then comments (type 2) in page order, so each reload clears
 * it and re-adds the header before fetching page 1. A camera or gallery image goes through
 * FeedCameraCropActivity, whose result sets captureCameraPath, and sendComment attaches that path
 * to the next post. commentCount is kept in step with posts and deletes and handed back to the
 * caller when the screen closes.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.FeedCameraCropActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.FeedCommentAnswerAdapter;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.EditFeedActivity;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.ErrorResponse;
import com.velvitec.smartstudy.repository.pojo.rfcomment.RfComment;
import com.velvitec.smartstudy.repository.pojo.rfdeletcomment.RfDeleteComment;
import com.velvitec.smartstudy.repository.pojo.rfgetcomment.GetComment;
import com.velvitec.smartstudy.repository.pojo.rfgetcomment.RfGetComment;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.FeedDeleteAndEditPopup;
import com.velvitec.smartstudy.utility.FeedEditDeletePopup;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.Disposable;
import com.google.gson.JsonIOException;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import okhttp3.RequestBody;
import retrofit2.Response;
import okhttp3.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Handles clicks on its own views, the retry callback from the no-internet dialog, report and menu
 * callbacks from the comment adapter, and edit and delete callbacks from the popup.
 */
public class FeedDetailsActivity extends AppCompatActivity implements View.OnClickListener,
        Utility.onRetryButtonClick, FeedCommentAnswerAdapter.onRecyclerView, FeedEditDeletePopup {

    /**
     * Intent extra keys that cropImage passes to FeedCameraCropActivity.
     */
    public static final String RETRY_FLAG = "retryFlag";
    public static final String EXTRA_MESSAGE = "sample_dictionary";
    public AlertDialog alert = null;
    /**
     * Request code that checkPermission passes to requestPermissions.
     */
    public static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    public static int MY_PERMISSIONS_REQUEST_AUDIO_RECORD = 2;
    /**
     * Request code for EditFeedActivity; its result makes onActivityResult reload the list from
     * page 1.
     */
    public static int REQUEST_ANSWERLIST = 4;
    public Context context;
    private ImageView im_back, im_camera, im_selectImage;
    private TextView tx_header;
    private TextView tx_username, tx_question, tx_time;
    public String stfeedID, stUsername, stTime, stQuestion, stQuestImage, rollName, profileImage;
    private EditText editCommit;
    public LinearLayout ll_send;
    private RecyclerView recycleView_answer;
    public FeedCommentAnswerAdapter feedCommentAnswerAdapter;
    public LinearLayoutManager linearLayoutManager;
    public BottomSheetDialog dialog;
    public LinearLayout linear_gallery, linear_camera, linear_answer;
    /**
     * Set by createImageFile to the absolute path of the camera output file; onActivityResult
     * reads it back to find the captured photo.
     */
    public String imageFilePath;
    private int REQUEST_IMAGE_CAPTURE = 1;
    private int REQUEST_GALLERY_IMAGES = 2;
    /**
     * Starts true so the scroll listener cannot ask for page 2 before page 1 has answered. A 200
     * response sets it false, and a page request or a failed call sets it true.
     */
    private boolean loading = true;
    public int pastVisiblesItems, visibleItemCount, totalItemCount;
    public RfApi apiInterface;
    public ProgressDialog progressDialog;
    public FeedDeleteAndEditPopup feedDeleteAndEditPopup;
    private Uri outputFileUri;
    private int REQUEST_RETRY_BUTTON = 3;
    /**
     * Path of the image to attach to the next comment, taken from the crop screen's result. A
     * non-empty value means an image is attached, and it is reset to "" after a successful post.
     */
    private String captureCameraPath;
    /**
     * "1" marks a camera image and "2" a gallery image when it is sent to the crop screen.
     */
    public String retryFlag = "";
    public Disposable disposable;
    /**
     * Parsed from the intent's commentCount extra, raised by one on each successful post and
     * lowered by one on each successful delete, then returned to the caller on exit.
     */
    private int commentCount;
    public MultipartBody.Part body;
    /**
     * Comment id sent with each post; onClickfeedEditData sets it to the comment being edited.
     */
    public String feedcommentID = "";
    private String feedCommentID;
    private boolean editAndSendQuestion;
    public Preference preference;
    /**
     * Backing list of the adapter, shared by reference, so adding to it and calling
     * notifyDataSetChanged is enough to refresh the screen.
     */
    public ArrayList<GetComment> feedDetails;
    /**
     * One-based page number of the last comment page requested.
     */
    public int pageIndex = 1;
    /**
     * pageIndexing and commentStatus are copied from the intent and echoed back unchanged by the
     * back arrow, as is position when the intent supplies it.
     */
    private String pageIndexing, commentStatus, position = "";
    /**
     * Adapter position of the row whose menu was last opened; the edit and delete callbacks read
     * it.
     */
    public int positionitem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_details);
        initilized();
        // Creates the shared controller when it is still null, so the insertDataActivity call
        // below always has an instance.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    /**
     * The order of calls matters: preference and apiInterface must be set before getDataIntent,
     * which uses both to fetch page 1.
     */
    private void initilized() {
        context = FeedDetailsActivity.this;
        feedDeleteAndEditPopup = new FeedDeleteAndEditPopup(this, this);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        feedDetails = new ArrayList<>();
        im_camera = findViewById(R.id.im_camera);
        im_selectImage = findViewById(R.id.im_selectImage);
        preference = Preference.getInstance(this);
        editCommit = findViewById(R.id.editCommit);
        tx_header = findViewById(R.id.tvTitleHeader);
        recycleView_answer = findViewById(R.id.recycleView_answer);
        tx_question = findViewById(R.id.tx_question);

        im_back = findViewById(R.id.im_back);
        ll_send = findViewById(R.id.ll_send);
        im_back.setVisibility(View.VISIBLE);
        tx_header.setText(getResources().getString(R.string.answer));
        Utility.hideSoftKeyboard(context, editCommit);

        // The adapter must exist before getDataIntent runs, because the comment response calls
        // notifyDataSetChanged on it.
        setRecycleViewData();

        getDataIntent();

        OnClickLisner();

        // Loads the next page once the last row becomes visible. For example, with 5 rows visible,
        // the first visible at position 15 and 20 items in total, 15 + 5 = 20 >= 20, so page
        // pageIndex + 1 is requested.
        recycleView_answer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (!loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Set before the request so later scroll events cannot send duplicate
                            // requests while this one is pending.
                            loading = true;
                            // The page number goes up even when the device is offline;
                            // onRetryClick later resets it to 1.
                            pageIndex++;

                            if (Utility.checkInternetConnection(FeedDetailsActivity.this)) {
                                getCommentList(preference.getHeader(), stfeedID, String.valueOf(pageIndex));
                            } else {
                                showAlertInternet();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads the post fields that the feed list put into the launching intent.
     */
    private void getDataIntent() {

        Intent i = getIntent();
        pageIndexing = i.getStringExtra("page");
        stfeedID = i.getStringExtra("feedID");
        stQuestion = i.getStringExtra("quest");
        stTime = i.getStringExtra("time");
        stUsername = i.getStringExtra("name");
        stQuestImage = i.getStringExtra("questImage");
        rollName = i.getStringExtra("roll");
        profileImage = i.getStringExtra("profile");
        commentStatus = i.getStringExtra("commentAnswer");
        position = i.getStringExtra("position");
        // The caller must pass commentCount as a decimal string; a null or non-numeric value makes
        // Integer.valueOf throw here and stops setup.
        commentCount = Integer.valueOf(i.getStringExtra("commentCount"));

        //Using for viewcount api hit in feed details screen
        YubtubeHelper.ViewCount viewCount = new YubtubeHelper.ViewCount(preference.getHeader(), stfeedID);
        viewCount.execute();

        // The header row is added before the first page arrives, so it stays at index 0 with the
        // comments after it.
        setTopData();
        if (Utility.checkInternetConnection(FeedDetailsActivity.this)) {
            getCommentList(preference.getHeader(), stfeedID, String.valueOf(pageIndex));
        } else {
            showAlertInternet();
        }
    }

    private void OnClickLisner() {
        im_camera.setOnClickListener(this);
        im_back.setOnClickListener(this);
        ll_send.setOnClickListener(this);
        // Routes the popup's edit and delete taps to onClickfeedEditData and
        // onClickfeedDeleteData.
        feedDeleteAndEditPopup.setFeedEditDeletePopupInterFace(this);
    }

    private void setRecycleViewData() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView_answer.setLayoutManager(linearLayoutManager);
        recycleView_answer.setNestedScrollingEnabled(false);
        // Comment rows are added by appending to feedDetails and notifying the adapter, never by
        // replacing the adapter.
        recycleView_answer.setHasFixedSize(true);
        feedCommentAnswerAdapter = new FeedCommentAnswerAdapter(this, feedDetails);
        recycleView_answer.setAdapter(feedCommentAnswerAdapter);
        feedCommentAnswerAdapter.setOnRecyclerViewMenuClick(this);
    }

    /**
     * Offers four report reasons for one comment. Spam sends report type 1, the "not working" and
     * "block" choices send type 2, and "other" opens a free-text dialog that sends type 3. Each
     * choice closes the sheet.
     */
    private void DialogReportFeed(String feedCommentId) {
        final BottomSheetDialog dailog_report_feed = new BottomSheetDialog(this);
        dailog_report_feed.setContentView(R.layout.dialog_report_feed_post);

        final TextView tx_spam = dailog_report_feed.findViewById(R.id.btn_spam);
        final TextView tx_wrong = dailog_report_feed.findViewById(R.id.btn_something_went_wrong);
        final TextView tx_block = dailog_report_feed.findViewById(R.id.btn_block);
        final TextView te_other = dailog_report_feed.findViewById(R.id.btn_other);

        tx_spam.setOnClickListener(v -> {
            reportFeed(feedCommentId, getString(R.string.spam_or_abuse), 1);
            dailog_report_feed.dismiss();
        });
        tx_wrong.setOnClickListener(v -> {
            reportFeed(feedCommentId, "Something is not working", 2);
            dailog_report_feed.dismiss();
        });
        tx_block.setOnClickListener(v -> {
            reportFeed(feedCommentId, "Remove or block this user/comment", 2);
            dailog_report_feed.dismiss();
        });
        te_other.setOnClickListener(v -> {
            openAlertDialogForReport(feedCommentId);
            dailog_report_feed.dismiss();
        });
        dailog_report_feed.show();
    }

    /**
     * Builds a dialog with a multi-line text box of up to five lines. The reason is trimmed before
     * it is sent, so a blank entry is sent as an empty string, and cancel sends nothing.
     */
    private void openAlertDialogForReport(String feedCommentId) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Report a Problem?");
        /** Linear Layout */
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(50, 10, 50, 10);

        /** EditText */
        final EditText edittext = new EditText(this);
        edittext.setHint("Please specify your reason to report");
        edittext.setGravity(Gravity.TOP | Gravity.LEFT);
        edittext.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        edittext.setMaxLines(5);
        edittext.setTextColor(ContextCompat.getColor(this, R.color.black));
        linearLayout.addView(edittext, params);
        alert.setView(linearLayout);
        alert.setPositiveButton("report", (dialogInterface, i) ->
                reportFeed(feedCommentId, edittext.getText().toString().trim(), 3));

        alert.setNegativeButton("cancel",
                (dialog, which) -> dialog.dismiss());
        alert.show();
    }

    /**
     * Posts a JSON report for one comment id. When the response body can be read, the same
     * thank-you toast is shown whatever the success and message fields contain. If reading or
     * parsing the body throws, the progress dialog is dismissed and an error toast is shown.
     */
    public void reportFeed(String feedId, String report_feed, int action) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // The server reads these three keys; the report type goes as a string, for example "1" for
        // spam.
        HashMap<String, String> objectHashMap = new HashMap<>();
        objectHashMap.put("FeedId", feedId);
        objectHashMap.put("ReportDesciption", report_feed);
        objectHashMap.put("ReportType", String.valueOf(action));

        Gson jsonMapper = new Gson();
        RequestBody feedjson = null;
        try {
            String toJson = jsonMapper.toJson(objectHashMap);
            feedjson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
        } catch (JsonIOException m) {
            m.printStackTrace();
        }

        apiInterface.reportFeed(preference.getHeader(), feedjson).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable r) {
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // string() reads and consumes the body stream, so the body can be read only
                    // this once.
                    String responseBody = response.body().string();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (responseBody != null) {
                        JSONObject jsonobject = new JSONObject(responseBody);
                        boolean success = jsonobject.getBoolean("success");
                        String message = jsonobject.getString("message");
                        Toast.makeText(FeedDetailsActivity.this, "Thanks for reporting, our team will take action soon", Toast.LENGTH_SHORT).show();

                    } else {
                        ErrorResponse errorStatusResponse = null;
                        try {
                            errorStatusResponse = new Gson().fromJson("" + response.errorBody().string(), ErrorResponse.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (errorStatusResponse != null)
                            Toast.makeText(FeedDetailsActivity.this, "" + errorStatusResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(FeedDetailsActivity.this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Builds the header row from the intent fields, with the time turned into a relative string by
     * Utility.getTimeDiff. It appends to feedDetails, so every reload clears the list before
     * calling it to keep the header at index 0.
     */
    private void setTopData() {
        GetComment getComment = new GetComment();
        getComment.setProfileImage(profileImage);
        getComment.setCreateDate(Utility.getTimeDiff(stTime));
        getComment.setQuestion(stQuestion);
        getComment.setUserName(stUsername);
        getComment.setRollName(rollName);
        getComment.setQuestionImage(stQuestImage);
        getComment.setStType(1);
        feedDetails.add(getComment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_camera:
                Utility.hideSoftKeyboard(FeedDetailsActivity.this);
                // The picker sheet opens right after the permission check, whatever that check
                // decides.
                CheckPermission();
                DailogImageGallery();
                break;
            case R.id.im_back:
                // Returns the page, comment status, position and current comment count as strings,
                // using a different result-code constant from the one onBackPressed uses.
                Intent intent = new Intent();
                intent.putExtra("pageNo", String.valueOf(pageIndexing));
                intent.putExtra("commentStatus", commentStatus);
                intent.putExtra("position",position);
                intent.putExtra("commentCount", String.valueOf(commentCount));
                setResult(FeedFragment.REQUEST_CODE_COMMENT_ANSWER, intent);
                finish();
                break;
            case R.id.ll_send:
                Utility.hideSoftKeyboard(FeedDetailsActivity.this);
                sendComment();
                break;
        }
    }

    /**
     * Fetches one page of comments and appends each one with type 2 after the rows already in
     * feedDetails. A 401 logs the user out, and a 500 or any other code changes nothing.
     */
    private void getCommentList(String header, String stfeedID, String pageIndex) {
        apiInterface.getCommentLsit(header, stfeedID, pageIndex).enqueue(new Callback<RfGetComment>() {
            @Override
            public void onResponse(Call<RfGetComment> call, Response<RfGetComment> response) {
                RfGetComment rfGetComment = response.body();
                int code = response.code();
                switch (code) {
                    case 200:
                        // Set on every 200 response, even an empty page, so later scrolls can
                        // request further pages.
                        loading = false;
                        if (rfGetComment != null) {
                            try {
                                if (rfGetComment.getSuccess()) {
                                    for (int i = 0; i < rfGetComment.getList().size(); i++) {
                                        GetComment getComment = rfGetComment.getList().get(i);
                                        getComment.setUserProfileImage(rfGetComment.getList().get(i).getUserProfileImage());
                                        getComment.setStType(2);
                                        feedDetails.add(getComment);
                                    }
                                    feedCommentAnswerAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 401:
                        Utility.logout(FeedDetailsActivity.this);
                        break;
                    case 500:
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfGetComment> call, Throwable t) {
                // loading stays true after a failure, so scrolling will not request more until a
                // later successful response sets it false.
                loading = true;
            }
        });
    }

    /**
     * Builds the multipart request: an image part named feedImage only when captureCameraPath is
     * non-empty, and text parts for the comment, the feed id and the comment id.
     */
    private void sendComment() {
        try {
            if (captureCameraPath != null && captureCameraPath.length() > 0) {
                File file = new File(captureCameraPath);
                RequestBody feedImage = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body = MultipartBody.Part.createFormData("feedImage", file.getName(), feedImage);
            } else {
                body = null;
            }
            RequestBody comment = RequestBody.create(MediaType.parse("text/plain"), "" + editCommit.getText().toString());
            RequestBody sendstfeedID = RequestBody.create(MediaType.parse("text/plain"), stfeedID);
            if (editAndSendQuestion) {

            } else {
                feedcommentID = "00000000-0000-0000-0000-000000000000";
            }
            RequestBody sendfeedcommentID = RequestBody.create(MediaType.parse("text/plain"), feedcommentID);

            // A comment needs text or an image. The text length is checked without trimming, so
            // spaces alone count as text; with neither text nor image, only an error snackbar is
            // shown.
            if (editCommit.getText().length() > 0 || (captureCameraPath != null && captureCameraPath.length() > 0)) {
                if (Utility.checkInternetConnection(FeedDetailsActivity.this)) {
                    addComment(preference.getHeader(), body, comment, sendstfeedID, sendfeedcommentID);
                } else {
                    showAlertInternet();
                }

                Utility.hideSoftKeyboard(FeedDetailsActivity.this);
            } else {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.enterText));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The progress dialog cannot be cancelled, so the user waits until the call answers or fails.
     */
    private void addComment(String header, MultipartBody.Part body, RequestBody comment, RequestBody stfeedID, RequestBody sendfeedcommentID) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);
        progressDialog.show();
        apiInterface.addComment(header, body, comment, stfeedID, sendfeedcommentID).enqueue(new Callback<RfComment>() {
            @Override
            public void onResponse(Call<RfComment> call, Response<RfComment> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                RfComment rfComment = response.body();
                int code = response.code();
                switch (code) {
                    case 200:
                        // After a successful post the input and image preview are cleared and the
                        // list is rebuilt from page 1, so the new comment is loaded from the
                        // server rather than inserted locally.
                        if (rfComment != null && rfComment.getSuccess()) {
                            editCommit.setText("");
                            captureCameraPath = "";
                            im_selectImage.setVisibility(View.GONE);
                            im_camera.setVisibility(View.VISIBLE);
                            pageIndex = 1;
                            feedDetails.clear();
                            setTopData();
                            commentCount = commentCount + 1;
                            // The parameter stfeedID here is a RequestBody that hides the String
                            // field, so the field is read through FeedDetailsActivity.this.
                            getCommentList(preference.getHeader(), FeedDetailsActivity.this.stfeedID, String.valueOf(pageIndex));
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), rfComment.getMessage());
                        }
                        break;
                    case 401:
                        Utility.logout(FeedDetailsActivity.this);
                        break;
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfComment> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * When any of the three permissions is missing, it either opens the picker sheet (if the
     * system says a rationale should be shown) or requests all three with code 1, which
     * onRequestPermissionsResult handles.
     */
    private void CheckPermission() {
        if (ContextCompat.checkSelfPermission(FeedDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(FeedDetailsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(FeedDetailsActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(FeedDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(FeedDetailsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(FeedDetailsActivity.this, Manifest.permission.CAMERA)) {
                DailogImageGallery();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(FeedDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only the first result, the storage-write grant, is checked; the picker opens
                // again only when it was granted and the device is online.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Utility.checkInternetConnection(FeedDetailsActivity.this)) {
                        DailogImageGallery();
                    } else {
                        showAlertInternet();
                    }
                }
            }
        }

    }

    /**
     * Each option closes the sheet after starting its picker, and both results come back through
     * onActivityResult.
     */
    private void DailogImageGallery() {
        dialog = new BottomSheetDialog(FeedDetailsActivity.this);
        dialog.setContentView(R.layout.dailog_camera_gallery);
        linear_gallery = dialog.findViewById(R.id.linear_gallery);
        linear_camera = dialog.findViewById(R.id.linear_camera);
        linear_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picGalleryImages();
                dialog.dismiss();
            }
        });
        linear_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callCameraIntent();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Runs only when an app can handle the capture intent. The photo is written to a new file
     * through a FileProvider URI whose authority is the package name plus ".provider", which has
     * to match a provider declared for this app. If the file cannot be created, it returns without
     * starting the camera.
     */
    public void callCameraIntent() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

                File imageFile = null;
                try {
                    imageFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        } catch (ActivityNotFoundException a) {
            a.printStackTrace();
        }

    }

    /**
     * The name has the form IMG_<yyyyMMdd_HHmmss>_<random digits>.jpg, because createTempFile puts
     * a unique number between the prefix and suffix. The file goes in the app's own external
     * Pictures folder.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        imageFilePath = imageFile.getAbsolutePath();
        return imageFile;
    }


    /**
     * Returns true below API 23, or when both storage-write and camera are granted. Otherwise it
     * shows a rationale dialog whose button requests the permissions, or requests them directly,
     * and returns false, so the caller must wait for onRequestPermissionsResult.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("External storage and Camera permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                            }
                            if (alert != null) {
                                alert.dismiss();
                            }
                        }
                    });
                    alert = alertBuilder.create();
                    alert.show();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    if (alert != null) {
                        alert.dismiss();
                    }
                }
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Opens the system image picker on the shared images collection; the result arrives with
     * REQUEST_GALLERY_IMAGES.
     */
    private void picGalleryImages() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, REQUEST_GALLERY_IMAGES);
    }

    /**
     * The request codes are: 1 for camera capture, 2 for gallery, 3 for the crop screen, and 4 for
     * comment editing. Camera and gallery results both go to the crop screen, whose result decides
     * the next step. A camera result is used only when resultCode is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // The capture intent returns no path when EXTRA_OUTPUT is used, so the photo is found
            // again through the path saved by createImageFile.
            outputFileUri = Uri.parse("file:///" + imageFilePath);
            retryFlag = "1";
            cropImage(outputFileUri.toString(), retryFlag);
        } else if (requestCode == REQUEST_GALLERY_IMAGES) {
            // Gallery results are handled whatever the resultCode is; a cancelled pick arrives
            // with null data, which onSelectFromGalleryResult ignores.
            onSelectFromGalleryResult(data);
        }

        // The crop screen's retry extra chooses the next step: "1" reopens the camera, "2" reopens
        // the gallery, and "3" accepts the image and shows it in place of the camera icon.
        // captureCameraPath is taken from the result in every case.
        if (requestCode == REQUEST_RETRY_BUTTON && data != null) {
            try {
                String retry = data.getStringExtra("retry");
                captureCameraPath = data.getStringExtra("filePath");
                String uri = String.valueOf(data.getStringExtra("uri"));
                if (retry.equals("1")) {
                    callCameraIntent();
                }
                if (retry.equals("2")) {
                    picGalleryImages();
                }
                if (retry.equals("3")) {
                    im_selectImage.setVisibility(View.VISIBLE);
                    im_camera.setVisibility(View.GONE);
                    im_selectImage.setImageURI(Uri.parse(uri));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Returning from the edit screen rebuilds the list from page 1 and takes positionitem from
        // the positionItems extra.
        if (requestCode == REQUEST_ANSWERLIST) {
            feedDetails.clear();
            String positionItems = data.getStringExtra("positionItems");
            pageIndex = 1;
            positionitem = Integer.valueOf(positionItems);
            setTopData();
            if (Utility.checkInternetConnection(FeedDetailsActivity.this)) {
                getCommentList(preference.getHeader(), stfeedID, String.valueOf(pageIndex));
            } else {
                showAlertInternet();
            }
        }
    }

    /**
     * Saves the bitmap into the shared media store with the title "Title" and returns the content
     * URI of the new entry.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row that the URI's query returns, which holds the file
     * path of the media entry.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    /**
     * Loads the picked image as a bitmap, saves a copy to the media store, keeps that copy's file
     * path in captureCameraPath, and sends the copy's URI to the crop screen with flag "2". Only
     * IOException is caught here.
     */
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        retryFlag = "2";
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());

                //Converting Bimap to uri
                Uri tempUri = getImageUri(getApplicationContext(), bm);
                captureCameraPath = getRealPathFromURI(tempUri);
                cropImage(tempUri.toString(), retryFlag);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The crop screen receives the image path and flag, and its result returns under
     * REQUEST_RETRY_BUTTON.
     */
    private void cropImage(String selectedImagePath, String retryFlag) {
        Intent i = new Intent(FeedDetailsActivity.this, FeedCameraCropActivity.class);
        i.putExtra(EXTRA_MESSAGE, selectedImagePath);
        i.putExtra(RETRY_FLAG, retryFlag);
        startActivityForResult(i, REQUEST_RETRY_BUTTON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any held subscription when the screen is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also released on pause, so nothing held continues while the screen is in the background.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * The system back key returns only the comment count, under REQUEST_CODE_COMMENT_SHARE_TIP,
     * and closes the screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("commentCount", String.valueOf(commentCount));
        setResult(FeedFragment.REQUEST_CODE_COMMENT_SHARE_TIP, intent);
        finish();
    }

    private void showAlertInternet() {
        Utility.dailogInetrnet(FeedDetailsActivity.this);
        // Registers this activity so the dialog's retry button calls onRetryClick.
        Utility.setOnRetryClick(this);
    }

    @Override
    public void onItemClcikListenerReport(GetComment item, int pos) {
        // The report is filed against the tapped row's comment id.
        DialogReportFeed(item.feedCommentId);
    }

    @Override
    public void onClickMenubutton(View view, int pos) {
        // The tapped position is stored for the edit and delete callbacks, which only run after a
        // later tap in the popup.
        feedDeleteAndEditPopup.dailogEditDeleteFeed();
        positionitem = pos;
    }

    @Override
    public void onClickfeedDeleteData(View view) {
        Utility.hideSoftKeyboard(FeedDetailsActivity.this);
        if (Utility.checkInternetConnection(FeedDetailsActivity.this)) {
            // Deletes the comment at the row whose menu was last opened.
            deleteFeedComment(preference.getHeader(), feedDetails.get(positionitem).getFeedCommentId(), positionitem);
        } else {
            showAlertInternet();
        }
    }

    /**
     * On success it removes the row at the position captured when the call was made, lowers
     * commentCount by one and shows the server message. A 401 logs out, a 500 shows a generic
     * error, and a network failure does nothing.
     */
    private void deleteFeedComment(String header, String feedComementId, int positionIdex) {
        apiInterface.deleteCommentList(header, feedComementId).enqueue(new Callback<RfDeleteComment>() {
            @Override
            public void onResponse(Call<RfDeleteComment> call, Response<RfDeleteComment> response) {
                RfDeleteComment rfDeleteComment = response.body();
                int code = response.code();
                switch (code) {
                    case 200:
                        if (rfDeleteComment != null && rfDeleteComment.getSuccess() != null && rfDeleteComment.getSuccess()) {
                            feedDetails.remove(positionIdex);
                            commentCount = commentCount - 1;
                            feedCommentAnswerAdapter.notifyDataSetChanged();
                            Utility.showSnackBar(findViewById(android.R.id.content), rfDeleteComment.getMessage());
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), rfDeleteComment.getMessage());
                        }
                        break;
                    case 401:
                        Utility.logout(FeedDetailsActivity.this);
                        break;
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfDeleteComment> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClickfeedEditData(View view) {
        Utility.showInputMethod(context);
        // The comment id is kept so the edit screen's save flow and later posts refer to this
        // comment. EditFeedActivity gets the row's content, user, images, ids and position, and
        // its result comes back under REQUEST_ANSWERLIST.
        feedcommentID = feedDetails.get(positionitem).getFeedCommentId();
        Intent i = new Intent(FeedDetailsActivity.this, EditFeedActivity.class);
        i.putExtra("mvoing_commentScreen", "1");
        i.putExtra("feedContent", feedDetails.get(positionitem).getComment());
        i.putExtra("userName", feedDetails.get(positionitem).getUserName());
        i.putExtra("userImage", feedDetails.get(positionitem).getUserProfileImage());
        i.putExtra("feedImage", feedDetails.get(positionitem).getAnswerImage());
        i.putExtra("feedcommentID", feedDetails.get(positionitem).getFeedCommentId());
        i.putExtra("feedID", feedDetails.get(positionitem).getFeedId());
        i.putExtra("positionItem", String.valueOf(positionitem));
        startActivityForResult(i, REQUEST_ANSWERLIST);
    }

    /**
     * Rebuilds the list from page 1, re-adding the header item before the comments are fetched.
     */
    @Override
    public void onRetryClick() {
        // While still offline, a retry does nothing and the dialog's result is the only feedback.
        if (Utility.checkInternetConnection(FeedDetailsActivity.this)) {
            pageIndex = 1;
            feedDetails.clear();
            setTopData();
            feedCommentAnswerAdapter.notifyDataSetChanged();
            getCommentList(preference.getHeader(), stfeedID, String.valueOf(pageIndex));
        }
    }

}
