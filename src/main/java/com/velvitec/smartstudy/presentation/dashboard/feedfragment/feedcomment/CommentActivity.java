/*
 * Shows the comments of one feed post, lets the user add, edit, delete and report them, and hands
 * the updated comment count back to the screen that opened it. onCreate calls initilized, which
 * binds the adapter to feedDetails, reads the intent extras and loads page 1; a scroll listener
 * then appends later pages, gated by the loading flag. A row click stores positionitem and opens
 * the edit/delete popup, whose callbacks read that index. Sending depends on editAndSendQuestion,
 * editClickButton and feedcommentID, which the edit callback sets. commentCount is adjusted on
 * each successful add or delete and returned through setResult when the user goes back.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.FeedFragment;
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
import okhttp3.RequestBody;
import retrofit2.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the click listener for its own buttons, the retry callback of the no-internet dialog,
 * the receiver of the popup's edit/delete choices and the row-click listener of the comment
 * adapter.
 */
public class CommentActivity extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick, FeedEditDeletePopup, FeedCommentAdapter.onRecylerViewClickListner {

    public Context context;
    /**
     * One-based page number sent to the server; it is reset to 1 whenever the list is reloaded
     * from scratch and raised by the scroll listener.
     */
    public int pageIndex = 1;
    /**
     * Paging figures written only by the scroll listener, each time the list scrolls down.
     */
    public int visibleItemCount;
    public int totalItemCount;
    public int pastVisiblesItems;
    public ProgressDialog progressDialog;
    public List<GetComment> feedDetailsList;
    public FeedDeleteAndEditPopup feedDeleteAndEditPopup;
    public RfApi apiInterface;
    public Preference preference;
    /**
     * Rows shown by the adapter; pages are appended here, it is cleared in place before a reload,
     * and the adapter is notified after each change.
     */
    public List<GetComment> feedDetails;
    public LinearLayoutManager linearLayoutManager;
    public FeedCommentAdapter feedCommentAdapter;
    /**
     * Comment id sent with each send: the chosen row's id while editing, otherwise overwritten in
     * onClick before the request is built.
     */
    public String feedcommentID = "";
    /**
     * Position extra from the intent, returned to the caller unchanged.
     */
    public String positionItem;
    public String stfeedID;
    public Disposable disposable;
    /**
     * Row index recorded on row click and read later by the edit and delete callbacks.
     */
    public int positionitem;
    /**
     * Seeded from the intent extra, raised by a successful new comment, lowered by a successful
     * delete, and returned to the caller.
     */
    public int commentCount;
    private EditText editCommit;
    private LinearLayout im_send;
    private ImageView im_back, im_camera;
    private TextView tx_header;
    private LinearLayout linear_answer;
    private RecyclerView recycleView_answer;
    /**
     * True until the first page arrives and again while a page request is pending, so the scroll
     * listener cannot request more; a failed request leaves it true, which stops paging until a
     * later 200 response clears it.
     */
    private boolean loading = true;
    /**
     * True for a new comment and false after edit is chosen, so a successful edit does not raise
     * commentCount.
     */
    private boolean editClickButton = true;
    /**
     * True while an existing comment is being edited; it keeps onClick from overwriting
     * feedcommentID.
     */
    private boolean editAndSendQuestion;

    /**
     * Builds a bottom sheet of four report options; three send a report at once with a fixed
     * description and type code, and the fourth opens a free-text dialog that sends type 3. Each
     * option dismisses the sheet after starting its action.
     */
    private void DialogReportFeed(String feedId) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);

        bottomSheetDialog.setContentView(R.layout.dialog_report_feed_post);
        TextView btn_spam = (TextView) bottomSheetDialog.findViewById(R.id.btn_spam);
        TextView btn_something_went_wrong = (TextView) bottomSheetDialog.findViewById(R.id.btn_something_went_wrong);
        TextView btn_block = (TextView) bottomSheetDialog.findViewById(R.id.btn_block);
        TextView btn_other = (TextView) bottomSheetDialog.findViewById(R.id.btn_other);


        btn_spam.setOnClickListener(view -> {
            reportFeed(feedId, getString(R.string.spam_or_abuse), 1);
            bottomSheetDialog.dismiss();
        });

        btn_something_went_wrong.setOnClickListener(view -> {
            reportFeed(feedId, "Something is not working", 2);
            bottomSheetDialog.dismiss();
        });

        btn_block.setOnClickListener(view -> {
            // Uses the same report type as the option above; only the description differs.
            reportFeed(feedId, "Remove or block this user/comment", 2);
            bottomSheetDialog.dismiss();
        });


        btn_other.setOnClickListener(view -> {

            openAlertDialogForReport(feedId);
            bottomSheetDialog.dismiss();

        });


        bottomSheetDialog.show();
    }

    /**
     * Sends a new or edited comment; the two cases differ only in FeedCommentId and in the flags
     * set beforehand. A non-cancelable progress dialog blocks input until the response or failure
     * dismisses it.
     */
    private void addComment(String SKey, MultipartBody.Part feedImage, RequestBody xMessage, RequestBody FeedId, RequestBody FeedCommentId) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);
        progressDialog.show();
        apiInterface.addComment(SKey, feedImage, xMessage, FeedId, FeedCommentId).enqueue(new Callback<RfComment>() {
            @Override
            public void onResponse(Call<RfComment> call, Response<RfComment> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                RfComment rfComment = response.body();
                switch (response.code()) {
                    case 200: {
                        // On success the list is rebuilt from page 1 rather than changed locally,
                        // so it shows what the server now returns, including the new or edited
                        // comment.
                        if (rfComment != null && rfComment.getSuccess() != null && rfComment.getSuccess()) {
                            editCommit.setText("");
                            pageIndex = 1;
                            feedDetails.clear();
                            // Example: a count of 4 becomes 5 after a new comment, but stays 4
                            // after an edit because editClickButton is false; both flags are then
                            // reset so the next send counts again.
                            if (editClickButton) {
                                ++commentCount;
                            }
                            editClickButton = true;
                            editAndSendQuestion = false;
                            getCommentList(preference.getHeader(), stfeedID, String.valueOf(pageIndex));
                        } else {
                            // A 200 response without success only shows the server message, and
                            // the typed text stays in the field.
                            if (rfComment != null) {
                                Toast.makeText(CommentActivity.this, rfComment.getMessage() + "", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
                    // Any status other than 200, 401 or 500 does nothing beyond dismissing the
                    // progress dialog.
                    case 401:
                        Utility.logout(CommentActivity.this);
                        break;
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;

                }

            }

            @Override
            public void onFailure(Call<RfComment> call, Throwable t) {
                // On failure the input is kept, so the user can press send again.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

    }

    /**
     * Deletes one comment and updates the list locally without a reload; position is the adapter
     * index, so later rows shift up by one when it is removed.
     */
    private void deleteFeedComment(String SKey, String FeedCommentId, final int position) {
        apiInterface.deleteCommentList(SKey, FeedCommentId).enqueue(new Callback<RfDeleteComment>() {
            @Override
            public void onResponse(Call<RfDeleteComment> call, Response<RfDeleteComment> response) {
                RfDeleteComment rfDeleteComment = response.body();
                switch (response.code()) {
                    case 200: {
                        // The count is lowered and the row removed only when the server reports
                        // success.
                        if (rfDeleteComment != null && rfDeleteComment.getSuccess() != null && rfDeleteComment.getSuccess()) {
                            --commentCount;
                            feedDetails.remove(position);
                            feedCommentAdapter.notifyDataSetChanged();
                            Utility.showSnackBar(findViewById(android.R.id.content), rfDeleteComment.getMessage());
                        }
                    }
                    break;
                    case 401:
                        Utility.logout(CommentActivity.this);
                        break;
                    case 500:
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;

                }

            }

            @Override
            public void onFailure(Call<RfDeleteComment> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Appends one page to feedDetails; callers that want a fresh list must clear it first, as the
     * success path of addComment and onRetryClick do.
     */
    private void getCommentList(final String Skey, String FeedId, String PageNo) {
        apiInterface.getCommentLsit(Skey, FeedId, PageNo).enqueue(new Callback<RfGetComment>() {
            @Override
            public void onResponse(Call<RfGetComment> call, Response<RfGetComment> response) {
                RfGetComment rfGetComment = response.body();
                switch (response.code()) {
                    case 200:
                        // Cleared on any 200 response, even without success, so scrolling can
                        // request the next page again.
                        loading = false;

                        if (rfGetComment != null && rfGetComment.getSuccess() != null && rfGetComment.getSuccess()) {
                            feedDetails.addAll(rfGetComment.getList());
                            feedCommentAdapter.notifyDataSetChanged();
                        }

                        break;

                    case 401:
                        Utility.logout(CommentActivity.this);
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfGetComment> call, Throwable t) {
                loading = true;
            }
        });

    }

    /**
     * Expects the extras feedID, commentCount and position; commentCount must be a decimal string,
     * because Integer.valueOf throws if it is missing or not numeric.
     */
    private void getDataIntent() {
        stfeedID = getIntent().getStringExtra("feedID");
        commentCount = Integer.valueOf(getIntent().getStringExtra("commentCount"));
        positionItem = getIntent().getStringExtra("position");
        // Without a connection the no-internet dialog is shown, and its retry leads to
        // onRetryClick.
        if (Utility.checkInternetConnection(this)) {
            getCommentList(preference.getHeader(), stfeedID, String.valueOf(pageIndex));
        } else {
            showAlertInternet();
        }
    }

    /**
     * Order matters here: feedDetails must exist before setRecycleViewData builds the adapter, and
     * apiInterface and preference before getDataIntent sends the first request.
     */
    private void initilized() {
        context = this;
        apiInterface = ApiClient.getClient().create(RfApi.class);
        feedDeleteAndEditPopup = new FeedDeleteAndEditPopup(context, this);
        feedDetails = new ArrayList<>();
        feedDetailsList = new ArrayList<>();
        preference = Preference.getInstance(this);

        editCommit = findViewById(R.id.editCommit);
        im_send = findViewById(R.id.im_send);
        im_camera = findViewById(R.id.im_camera);
        tx_header = findViewById(R.id.tvTitleHeader);
        im_back = findViewById(R.id.im_back);
        recycleView_answer = findViewById(R.id.recycleView_answer);
        im_back.setVisibility(View.VISIBLE);
        im_camera.setVisibility(View.GONE);
        tx_header.setText(getResources().getString(R.string.comment));
        setRecycleViewData();
        getDataIntent();
        onClickLisner();
        recycleView_answer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    // Load the next page once the end of the list is reached
                    if (!loading) {
                        // Example: 5 visible rows starting at index 15 in a list of 20 gives 20 >=
                        // 20, so page pageIndex + 1 is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Set before the request so further scroll events cannot fire a
                            // duplicate request for the same page.
                            loading = true;
                            ++pageIndex;
                            new StringBuilder().append(" pageIndex ").append(pageIndex);
                            if (Utility.checkInternetConnection(CommentActivity.this)) {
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

    private void onClickLisner() {
        im_back.setOnClickListener(this);
        im_send.setOnClickListener(this);
        feedDeleteAndEditPopup.setFeedEditDeletePopupInterFace(this);

    }

    /**
     * Free-text report dialog; the text is trimmed and sent as report type 3, even when it is
     * empty.
     */
    private void openAlertDialogForReport(String feedId) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Report a Problem?");
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.MarginLayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Margins given here are in pixels.
        lp.setMargins(50, 10, 50, 10);
        final EditText editTextView = new EditText(this);
        editTextView.setHint("Please specify your reason to report");
        editTextView.setGravity(Gravity.TOP | Gravity.LEFT);
        editTextView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editTextView.setMaxLines(5);
        editTextView.setTextColor(ContextCompat.getColor(this, R.color.black));

        linearLayout.addView(editTextView, lp);
        alertDialog.setView(linearLayout);
        alertDialog.setPositiveButton("report", (dialog, which) -> {
            reportFeed(feedId, editTextView.getText().toString().trim(), 3);
        });
        alertDialog.setNegativeButton("cancel",
                (dialog, which) -> {
                    dialog.dismiss();
                });
        alertDialog.show();
    }

    /**
     * Vertical list whose adapter is built on feedDetails and reports row clicks back to this
     * activity.
     */
    private void setRecycleViewData() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleView_answer.setLayoutManager(linearLayoutManager);
        recycleView_answer.setHasFixedSize(true);
        recycleView_answer.setNestedScrollingEnabled(false);
        feedCommentAdapter = new FeedCommentAdapter(this, feedDetails);
        recycleView_answer.setAdapter(feedCommentAdapter);
        feedCommentAdapter.setOnRecylerViewClickListner(this);

    }

    /**
     * Shows the no-internet dialog and registers this activity so a retry calls onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    /**
     * Returns commentCount and the position extra as strings under the request code the feed
     * screen uses, so it can update the row that was opened.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("commentCount", String.valueOf(commentCount));
        intent.putExtra("positionItem", positionItem);
        setResult(FeedFragment.REQUEST_CODE_COMMENT_SHARE_TIP, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon returns the same result extras as the system back button.
            case R.id.im_back:
                Utility.hideSoftKeyboard(this);
                Intent intent = new Intent();
                intent.putExtra("commentCount", String.valueOf(commentCount));
                intent.putExtra("positionItem", String.valueOf(positionItem));
                setResult(FeedFragment.REQUEST_CODE_COMMENT_SHARE_TIP, intent);
                finish();
                break;
            case R.id.im_send:
                // Not editing an existing comment: send the empty comment id
                if (!editAndSendQuestion) {
                    feedcommentID = "00000000-0000-0000-0000-000000000000";
                }
                // FeedImage is an empty form part; the typed text travels in the body named
                // feedImage, passed as xMessage.
                MultipartBody.Part FeedImage = MultipartBody.Part.createFormData("feedImage", "");
                RequestBody feedImage = RequestBody.create(MediaType.parse("text/plain"), "" + editCommit.getText().toString());
                RequestBody FeedId = RequestBody.create(MediaType.parse("text/plain"), stfeedID);
                RequestBody FeedCommentId = RequestBody.create(MediaType.parse("text/plain"), feedcommentID);
                // The bodies are built first but sent only when the field holds at least one
                // character; whitespace counts.
                if (editCommit.getText().length() > 0) {
                    if (Utility.checkInternetConnection(this)) {
                        addComment(preference.getHeader(), FeedImage, feedImage, FeedId, FeedCommentId);
                    } else {
                        showAlertInternet();
                    }
                    Utility.hideSoftKeyboard(this);
                } else {
                    Toast.makeText(CommentActivity.this, "Enter text", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Deletes the row recorded by onItemClcikListener, with no confirmation step here.
     */
    @Override
    public void onClickfeedDeleteData(View v) {

        Utility.hideSoftKeyboard(this);
        if (Utility.checkInternetConnection(this)) {
            deleteFeedComment(preference.getHeader(), feedDetails.get(positionitem).getFeedCommentId(), positionitem);
        } else {
            showAlertInternet();
        }

    }

    /**
     * Loads the chosen comment into the input and keeps its id, so the next send updates that
     * comment instead of adding one.
     */
    @Override
    public void onClickfeedEditData(View v) {
        Utility.showInputMethod(context);
        editCommit.requestFocus();
        editCommit.setText(feedDetails.get(positionitem).getComment());
        feedcommentID = feedDetails.get(positionitem).getFeedCommentId();
        editAndSendQuestion = true;
        editClickButton = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        initilized();
        // Creates the shared controller if no other screen has yet, then records this activity.
        if (SplashActivity.fireBaseDataController == null)
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(this.getApplicationContext());
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    /**
     * The popup opens before positionitem is set; its callbacks run only on a later user choice,
     * by which time the index has been stored.
     */
    @Override
    public void onItemClcikListener(View view, int position) {
        feedDeleteAndEditPopup.dailogEditDeleteFeed();
        positionitem = position;

    }

    /**
     * Releases the disposable if one was set.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * Does nothing unless a connection is now available; otherwise it rebuilds the list from page
     * 1.
     */
    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(CommentActivity.this)) {
            // pageIndex is reset and the rows already in feedDetails are cleared, so the reloaded
            // page starts a fresh list.
            pageIndex = 1;
            feedDetails.clear();
            feedCommentAdapter.notifyDataSetChanged();
            getCommentList(preference.getHeader(), stfeedID, String.valueOf(pageIndex));
        }
    }

    /**
     * Nulling the dialog lets callbacks that arrive after the activity stops skip the dismiss
     * through their null checks.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Posts a JSON body with FeedId, ReportDesciption and ReportType, then shows a fixed thanks
     * message when a body is returned, or the message from the error body otherwise.
     */
    public void reportFeed(String feedId, String reportDescription, int reportType) {
        progressDialog = new ProgressDialog(CommentActivity.this);

        progressDialog.setMessage("Please wait...");

        progressDialog.show();
        RequestBody bodys = null;

        HashMap<String, String> map = new HashMap<>();

        map.put("FeedId", feedId);

        map.put("ReportDesciption", reportDescription);

        map.put("ReportType", String.valueOf(reportType));


        Gson gson = new Gson();
        try {
            String json = gson.toJson(map);
            bodys = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        apiInterface.reportFeed(preference.getHeader(), bodys).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    ResponseBody successBody = response.body();
                    // A response body can be read only once, so it is read a single time into a
                    // string.
                    String strSuccessResponse = successBody != null ? successBody.string() : null;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (strSuccessResponse != null) {
                        JSONObject response1 = new JSONObject(strSuccessResponse);
                        boolean success = response1.getBoolean("success");
                        String message = response1.getString("message");
                        Toast.makeText(CommentActivity.this, "Thanks for reporting, our team will take action soon", Toast.LENGTH_SHORT).show();
                    } else {
                        // A non-success response has no body, so the message comes from errorBody
                        // parsed into ErrorResponse.
                        ErrorResponse errorResponse = null;

                        try {

                            Gson gson = new Gson();

                            String json = response.errorBody().string();

                            errorResponse = gson.fromJson(json + "", ErrorResponse.class);

                        } catch (IOException e) {

                            e.printStackTrace();

                        }

                        if (errorResponse != null) {
                            Toast.makeText(CommentActivity.this, errorResponse.getMessage() + "", Toast.LENGTH_SHORT).show();
                        }

                    }


                } catch (Exception e) {

                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Cancels the call on failure and dismisses the progress dialog.
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Passes the comment's feedCommentId as the feedId of the report, so the report names the
     * comment rather than the post.
     */
    @Override
    public void onItemClcikListenerReport(GetComment getComment, int childPosition) {

        DialogReportFeed(getComment.feedCommentId);
    }
}
