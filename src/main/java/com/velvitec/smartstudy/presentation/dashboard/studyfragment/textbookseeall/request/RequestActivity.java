/*
 * Collects a subject name and a book name, checks both, and sends them through RfApi.requestBook
 * with the header stored in Preference. onCreate builds the API client and sets up the header and
 * fields. A tap on btRequest runs checkValidation, then either sends the request or shows the
 * internet dialog, whose retry comes back through onRetryClick. The text watchers remove the error
 * icon that checkValidation puts on a field. The pending call is kept in requestCall so onDestroy
 * can cancel it, and the callback then returns early because it sees a cancelled call.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.textbookseeall.request;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfrequestbook.RfRequestBook;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

public class RequestActivity extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick {
    private Preference preference;
    private ProgressDialog dialog;
    /**
     * Used as the analytics screen name in onCreate and as the event category for every submit
     * result in requestBook.
     */
    private String screenEvent = "TB Request";

    private TextView etSubName, etBookName;
    private Button btRequest;

    public RfApi apiInterface;
    private Disposable disposable;
    /**
     * Holds the call started by requestBook so onDestroy can cancel it; it stays null until the
     * first request is sent.
     */
    private Call<RfRequestBook> requestCall;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * this TextWatcher for Subject Name
     * it clears the error icon once the text changes
     */

    private TextWatcher subNameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Passing 0 for all four sides removes every compound drawable on the field, not just
            // the right-hand error icon, and this runs on each keystroke.
            etSubName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * this TextWatcher for Book Name
     * it clears the error icon once the text changes
     */

    private TextWatcher bookNameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // As with the subject field, zero for every side clears all compound drawables, so the
            // icon from checkValidation disappears as soon as the user edits.
            etBookName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * this is Activity life cycle method
     *
     * @param savedInstanceState
     *
     * setContentView to set layout in this activity
     *
     * initialization view by id
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);
        // The API client must exist before any click, since both onClick and onRetryClick reach
        // requestBook, which calls apiInterface directly.
        apiInterface = ApiClient.getClient().create(RfApi.class);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        // inItHeader must run before a request can be sent, because it creates the preference and
        // the progress dialog that onClick and requestBook use without null checks.
        inItHeader();
        inItUi();
    }

    /**
     * this method used to validate both edit texts
     * and show an appropriate message by using SnackBar for the first empty one
     * @return true when subject name and book name are both filled
     */

    private boolean checkValidation() {
        String bookName = etBookName.getText().toString();
        String subName = etSubName.getText().toString();
        try {
            Utility.hideSoftKeyboard(this);
            // Subject is checked first, so when both fields are empty only the subject gets the
            // icon and message; a field holding only spaces, such as "  ", is not empty and
            // passes.
            if (subName.isEmpty()) {
                etSubName.requestFocus();
                etSubName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.sub_name_empty));
                return false;
            } else if (bookName.isEmpty()) {
                etBookName.requestFocus();
                etBookName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.book_name_empty));
                return false;
            }
            Utility.hideSoftKeyboard(this);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
            return false;
        }
    }

    /**
     * this method used to initiation preference
     * initiation toolbar parameter
     * initiation progress dialog
     * click listener and text view property set
     */

    private void inItHeader() {
        preference = Preference.getInstance(this);
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        TextView tvTitleHeader = findViewById(R.id.tvTitleHeader);
        ImageView imageView = findViewById(R.id.im_back);
        imageView.setVisibility(View.VISIBLE);
        // The back arrow closes the screen directly, like the system back button in onBackPressed.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitleHeader.setText(getString(R.string.tv_request_textbook));
    }

    /**
     * this method is used to initiation view
     * click listener set into view
     * TextChangeListener
     */

    private void inItUi() {
        etSubName = findViewById(R.id.etSubName);
        etBookName = findViewById(R.id.etBookName);
        btRequest = findViewById(R.id.btRequest);
        btRequest.setOnClickListener(this);
        etSubName.addTextChangedListener(subNameTextWatcher);
        etBookName.addTextChangedListener(bookNameTextWatcher);
    }

    /**
     * this is api call
     * this api call for Request for Book
     * @param header
     * @param bookName
     * @param subName
     */

    private void requestBook(String header, String bookName, String subName) {
        // The dialog is not cancelable, so it stays up until onResponse, onFailure or onDestroy
        // dismisses it.
        dialog.setMessage("Please wait");
        dialog.setCancelable(false);
        dialog.show();
        requestCall = apiInterface.requestBook(header, bookName, subName);
        requestCall.enqueue(new Callback<RfRequestBook>() {
            @Override
            public void onResponse(Call<RfRequestBook> call, Response<RfRequestBook> response2) {
                // Retrofit leaves the body null for a status outside 2xx, and the 200 branch still
                // checks it for null before reading getSuccess.
                RfRequestBook response = response2.body();
                // The dialog is closed for every status, including ones the switch below does not
                // handle.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Only 200, 401 and 500 are handled; any other status, such as 404, just closes
                // the dialog and shows nothing.
                switch (response2.code()) {
                    case 200:
                        // Success needs all three: a body, a non-null flag and that flag being
                        // true; a 200 with success false or missing shows the something_wrong
                        // message and leaves the screen open.
                        if (response != null && response.getSuccess() != null && response.getSuccess()) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Request Submit", "Success");
                            Utility.showSnackBar(btRequest, "Thanks for requesting book, we will try to get this book as soon as possible.");
                            // The screen closes 2000 ms after the thank-you snack bar appears, so
                            // the message is visible for about two seconds.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 2000);
                        } else {
                            Utility.showErrorSnackBar(btRequest, getResources().getString(R.string.something_wrong));
                        }
                        break;
                    case 401:
                        // An unauthorised response hands off to Utility.logout with the
                        // application context and records no analytics event.
                        Utility.logout(getApplicationContext());
                        break;
                    case 500:
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Request Submit", "Failure");
                        Utility.showErrorSnackBar(btRequest, getResources().getString(R.string.something_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfRequestBook> call, Throwable t) {
                // onDestroy cancels requestCall, and Retrofit then reports the cancellation here;
                // returning early keeps the callback from touching the dialog or showing a snack
                // bar on a destroyed screen.
                if (call.isCanceled()) {
                    return;
                }
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Request Submit", "Failure");
                Utility.showErrorSnackBar(btRequest, getResources().getString(R.string.something_wrong));
            }
        });
    }

    /**
     * this method is used to alert dialog box
     * for check Internet connection
     */

    private void showAlertInternet() {
        // The dialog is shown first and this activity is then registered as the retry listener, so
        // a retry tap arrives in onRetryClick.
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    /**
     * this method is overrides on Click Listener
     * @param view
     *
     * this is switch case
     * this case class is perform to all click action
     */

    @Override
    public void onClick(View view) {
        Intent i = new Intent();
        switch (view.getId()) {
            case R.id.btRequest:
                // The fields are read again only after validation passed, so the values sent are
                // the ones just checked.
                if (checkValidation()) {
                    if (Utility.checkInternetConnection(this)) {
                        String bookName = etBookName.getText().toString();
                        String subName = etSubName.getText().toString();
                        requestBook(preference.getHeader(), bookName, subName);
                    } else {
                        showAlertInternet();
                    }
                }
                break;
        }
    }

    /**
     * this method perform when Internet connection lost and user want to try again
     */
    @Override
    public void onRetryClick() {
        // Reads both fields again and sends them as they are now, without calling checkValidation;
        // if the connection is still down nothing happens and no new dialog appears.
        if (Utility.checkInternetConnection(this)) {
            String bookName = etBookName.getText().toString();
            String subName = etSubName.getText().toString();
            requestBook(preference.getHeader(), bookName, subName);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super lets the pending callback see a cancelled call in onFailure and
        // return without UI work.
        if (requestCall != null) {
            requestCall.cancel();
        }
        // A progress dialog still showing when its activity is destroyed would leak its window, so
        // it is dismissed here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
