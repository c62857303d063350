/*
 * Searches questions by typed text, voice or a photo, and shows a row of popular searches. Text
 * search saves a recent entry, posts the query through the Retrofit API and routes the answer to a
 * list, detail or no-result screen. Voice results are written into the search field and then take
 * the same text path. Image search runs permission check, bottom sheet, camera or gallery, then
 * crop screen. Offline paths set retry flags that onRetryClick consumes, and the search and
 * popular-search calls share one progress dialog field. initialized must run first, since it sets
 * the API client, preferences and views that later calls use.
 */
package com.velvitec.smartstudy.presentation.dashboard.search;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.NotificationDBController;
import com.velvitec.smartstudy.database.PopularSearchDBController;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.notification.NotificationActivity;
import com.velvitec.smartstudy.presentation.dashboard.search.adapter.PopularHorizontalSearchAdapter;
import com.velvitec.smartstudy.presentation.dashboard.search.model.OcrResult;
import com.velvitec.smartstudy.presentation.dashboard.search.model.RecentSearch;
import com.velvitec.smartstudy.presentation.dashboard.search.model.SearchQuestion;
import com.velvitec.smartstudy.presentation.login.TermsWebViewActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfpopularsearchocr.RfpopularSearch;
import com.velvitec.smartstudy.repository.pojo.rfsearch.RfSearch;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All views wired in initialized click through this one listener. The retry interface lets the
 * offline dialog call back into onRetryClick.
 */
public class SearchFragment
        extends Fragment
        implements View.OnClickListener, Utility.onRetryButtonClick {


    /**
     * Extra key under which cropImage hands the image URI string to the crop screen.
     */
    public static final String EXTRA_MESSAGE = "amogh_dictionary";
    /**
     * Extra key that tells the crop screen the image source: "1" for the camera and "2" for the
     * gallery.
     */
    public static final String RETRY_FLAG = "retryFlag";
    /**
     * Set in initialized by casting the host activity, so hosting this fragment in any other
     * activity throws ClassCastException there.
     */
    public HomeTabActivity homeTabActivity;
    public RfApi apiInterface;
    /**
     * Holds the last permission-rationale dialog so it can be dismissed once the permission
     * request is made.
     */
    public AlertDialog alert = null;
    public DatabaseManager databaseManager;
    public ArrayList<RecentSearch> recentSearches;
    public RecognitionProgressView recognitionProgressView;
    /**
     * The values 1 and 2 are passed to requestPermissions and are matched as literal case labels
     * in onRequestPermissionsResult. Changing one means changing both places.
     */
    public static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    public static int MY_PERMISSIONS_REQUEST_AUDIO_RECORD = 2;
    /**
     * boardId, mediumId and classId are copied from preferences once, in initialized. Text
     * searches and retries reuse these copies, while the popular list reads preferences again on
     * each call.
     */
    private String mediumId,
            classId,
            textSearch,
            boardId;
    /**
     * Recreated in performSearch and onActivityResult, and cleared on pause, stop and destroy.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private EditText editSearch;
    private LinearLayout linearVoice;
    private LinearLayout lineare_camera;
    private ArrayList<SearchQuestion> searchQuestions;
    private Preference preference;
    private RecyclerView recycleView_question;
    private ImageView im_logo, im_needsupport;
    private ImageView im_notification, im_search, im_dilogCross;
    private TextView tx_see_all, tx_recentSearch, notification_count;
    private RelativeLayout popularLayout, frameLayoutSpeaker;
    /**
     * Absolute path of the temp file the camera writes into. It is set by createImageFile and read
     * back in onActivityResult, so it is only meaningful after a capture has started.
     */
    private String imageFilePath;
    private LinearLayout linear_gallery, linear_camera;
    private BottomSheetDialog dialog;
    private Uri outputFileUri;
    /**
     * The codes 1 and 2 are request codes for camera and gallery. The value 3 is the request code
     * for the crop screen, and onActivityResult also compares it with the result code to detect a
     * retry.
     */
    private int REQUEST_IMAGE_CAPTURE = 1, REQUEST_GALLERY_IMAGES = 2, REQUEST_RETRY_BUTTON = 3;
    /**
     * Rebuilt from scratch on every successful search response.
     */
    private ArrayList<OcrResult> ocrResultsList;
    private PopularHorizontalSearchAdapter popularHorizontalSearchAdapter;
    /**
     * Holds the rows last loaded from the cache or the server; this is the list the see-all screen
     * receives.
     */
    private ArrayList<OcrResult> popularSearchList;
    /**
     * The adapter is bound to this exact instance, so code only clears and refills it and never
     * reassigns it; otherwise the adapter would keep showing the old list.
     */
    private ArrayList<OcrResult> popularSearchListAll;
    private SpeechRecognizer speechRecognizer;
    /**
     * One dialog shared by the search and popular-search calls. Callbacks null-check it because
     * onStop and onDestroy may have dismissed it and set it to null.
     */
    private ProgressDialog progressDialog;
    private Context context;
    /**
     * Each retry flag is 0 or 1. It is set when an action fails for lack of network and is reset
     * in onRetryClick, and several flags can be pending at once.
     */
    private int retrySearch = 0;
    private int retryPopularSarch = 0;
    private int retryImageSearch = 0;
    private int unreadNotificationCount;
    private String screenEvent = "Search Screen";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_search, container, false);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        initialized(view);
        // Lazily creates the shared controller held statically on SplashActivity when it is
        // missing. Both branches record the activity through insertDataActivity.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getActivity());
            SplashActivity.fireBaseDataController.insertDataActivity();
        } else {
            SplashActivity.fireBaseDataController.insertDataActivity();
        }
        return view;
    }

    //SearchQuestion................................................................
    private void SearchQuestion(String header,
                                String boardId,
                                String mediumId,
                                String classId,
                                String content) {

        // A fresh non-cancelable dialog blocks the screen until the response or the failure
        // callback dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        FireBaseDataController.getInstance(getContext()).isExist("question_search");
        // Only the header and the search text are sent in this request.
        Call<RfSearch> searchCall = apiInterface.getSearchQuestionResult(header, content);
        searchCall.enqueue( new Callback<RfSearch>() {
            @Override
            public void onResponse(Call<RfSearch> call, Response<RfSearch> response) {
                // The dialog is dismissed before the status check, so every response code clears
                // it, including codes the switch ignores.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                RfSearch rfSearch = response.body();
                // Only 200, 500 and 401 have handling. Any other code just ends with the dialog
                // gone.
                switch (response.code()) {
                    case 200:
                        // A 200 counts as a hit only when the body is present, success is true and
                        // the question list has at least one entry. Any other 200 goes to the
                        // no-result screen.
                        if (rfSearch != null && rfSearch.isSuccess() && rfSearch.getLstOCRQuestion().size() > 0) {

                            System.out.println("Search_response..."+new Gson().toJson(rfSearch));
                            " result".concat(new Gson().toJson(rfSearch));
                            // Each returned question becomes an OcrResult holding its question
                            // text and answer.
                            ocrResultsList = new ArrayList<>();
                            for (int i = 0; i < rfSearch.getLstOCRQuestion().size(); i++) {
                                ocrResultsList.add(new OcrResult(rfSearch.getLstOCRQuestion().get(i).questionText, rfSearch.getLstOCRQuestion().get(i).answer));
                            }
                                // An exception while building or starting either screen is only
                                // printed, so the user stays here with no feedback.
                                try {
                                // More than one match opens the list screen; exactly one goes
                                // straight to its details. An empty list has already gone to the
                                // no-result screen.
                                if (ocrResultsList.size()>1) {
                                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Search Count",""+ocrResultsList.size());
                                    Intent intent = new Intent(getActivity(), OCRSearchResultActivity.class);
                                    intent.putExtra("keyStatus", "1");
                                    // The whole result list travels in the intent, with keyStatus
                                    // "1" sent alongside it.
                                    intent.putExtra("ocrSearchList", ocrResultsList);
                                    startActivity(intent);
                                } else {
                                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Search Count",""+1);
                                    Intent intent = new Intent(getActivity(), QuestionDetails.class);
                                    intent.putExtra("question", ocrResultsList.get(0).getQuestionDescription());
                                    intent.putExtra("answer", ocrResultsList.get(0).getQuestionAnswer());
                                    startActivity(intent);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Search Count",""+0);
                            // The no-result screen gets empty image fields, which mark a text
                            // search. The content is read from the edit field when the response
                            // arrives, not from the submitted text.
                            Intent intent = new Intent(getActivity(), SearchResultNoDataFoundScreen.class);
                            intent.putExtra("imageUri", "");
                            intent.putExtra("imageFile", "");
                            intent.putExtra("content", editSearch.getText().toString());
                            startActivity(intent);
                        }
                        break;

                    case 500:
                        Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;

                    case 401:
                        // A 401 logs the user out.
                        Utility.logout(getActivity());
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfSearch> call, Throwable t) {
                // A network failure only removes the spinner; no message is shown.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

    }

    //SetUp Recycleview..................................
    private void SetUpRecycleView() {

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycleView_question.setLayoutManager(layoutManager);
        // Calling Adapter class
        popularSearchList = new ArrayList<OcrResult>();
        popularSearchListAll = new ArrayList<OcrResult>();
        // The adapter is bound to the "All" list before any data exists. Rows appear once that
        // list is filled and notifyDataSetChanged runs.
        popularHorizontalSearchAdapter = new PopularHorizontalSearchAdapter(getActivity(), popularSearchListAll);
        recycleView_question.setAdapter(popularHorizontalSearchAdapter);

        // The section is shown up front. A later server reply with success not true hides it
        // again.
        popularLayout.setVisibility(View.VISIBLE);
        // The local cache comes first, and the server is asked only when the cache is empty. For
        // example, ten cached rows are shown at once with no request, which means the cache is
        // never refreshed from this path.
        popularSearchList = PopularSearchDBController.getInstance(getActivity()).getpopularSarchList();
        if (popularSearchList.size() > 0) {
            popularSearchListAll.clear();
            popularSearchListAll.addAll(popularSearchList);
            popularHorizontalSearchAdapter.notifyDataSetChanged();
        } else {
            if (Utility.checkInternetConnection(getActivity())) {
                // Only page "1" is ever requested here.
                popularSaerchList(preference.getHeader(),
                        preference.getBoardId(),
                        preference.getMediumId(),
                        preference.getClassId(),
                        "1");
            } else {
                // When offline, the dialog's retry button reaches onRetryClick, and this flag
                // makes that callback load the popular list.
                showAlertInternet();
                retryPopularSarch = 1;
            }
        }
    }

    private File createImageFile() throws IOException {
        // The name becomes "IMG_" plus a yyyyMMdd_HHmmss stamp plus "_". createTempFile then
        // appends its own unique part and ".jpg", so two captures in the same second still get
        // distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        // This path is the side effect onActivityResult depends on to find the captured photo.
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    //Crop Image.............................................................................
    private void cropImage(String uri, String pritority) {

        Intent intent = new Intent(getActivity(), CameraCropActivity.class);
        intent.putExtra(EXTRA_MESSAGE, uri);
        intent.putExtra(RETRY_FLAG, pritority);
        // Started for a result with code 3, so the crop screen's reply, including a retry request,
        // comes back to onActivityResult.
        startActivityForResult(intent, REQUEST_RETRY_BUTTON);
    }

    private void initialized(View view) {
        // Cached for callCameraIntent, which needs a package manager when no view is passed in.
        context = getActivity();
        apiInterface = ApiClient.getClient().create(RfApi.class);
        preference = Preference.getInstance(getActivity());
        databaseManager = DatabaseManager.getInstance(getActivity());
        im_notification = (ImageView) view.findViewById(R.id.im_notification);
        im_search = (ImageView) view.findViewById(R.id.im_search);
        im_needsupport = (ImageView) view.findViewById(R.id.im_needsupport);
        editSearch = (EditText) view.findViewById(R.id.editSearch);
        tx_see_all = (TextView) view.findViewById(R.id.tx_see_all);
        tx_recentSearch = (TextView) view.findViewById(R.id.tx_recentSearch);
        lineare_camera = (LinearLayout) view.findViewById(R.id.lineare_camera);
        popularLayout = (RelativeLayout) view.findViewById(R.id.popular_layout);
        linearVoice = (LinearLayout) view.findViewById(R.id.lineare_voice);
        recycleView_question = (RecyclerView) view.findViewById(R.id.recycleView_question);
        recognitionProgressView = (RecognitionProgressView) view.findViewById(R.id.recognition_view);
        frameLayoutSpeaker = (RelativeLayout) view.findViewById(R.id.frameLayoutSpeaker);
        im_dilogCross = (ImageView) view.findViewById(R.id.im_dilogCross);
        lineare_camera.setOnClickListener(this);
        linearVoice.setOnClickListener(this);
        im_notification.setOnClickListener(this);
        im_needsupport.setOnClickListener(this);
        im_search.setOnClickListener(this);
        tx_see_all.setOnClickListener(this);
        tx_recentSearch.setOnClickListener(this);
        // Setting a click listener makes the view clickable even when the listener is null. The
        // speaker overlay therefore absorbs taps instead of passing them to the views beneath it.
        frameLayoutSpeaker.setOnClickListener(null);
        im_dilogCross.setOnClickListener(this);
        // Copied once. A preference change made later is not seen by text search until this view
        // is created again.
        boardId = preference.getBoardId();
        mediumId = preference.getMediumId();
        classId = preference.getClassId();

        //...................logo
        im_logo = (ImageView) view.findViewById(R.id.logo);
        homeTabActivity = (HomeTabActivity) getActivity();
        // For the two listed package names, the logo is loaded by Picasso from the stored icon
        // path when online and the path is non-empty; otherwise the launcher icon is used. Every
        // other package gets the search logo, and the support button is hidden.
        if (homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.cdci") || homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.smartstudy")) {
            if (Utility.checkInternetConnection(getContext()) && preference.getAppIconImagePath() != null && !preference.getAppIconImagePath().isEmpty()) {
                Picasso.get().load("" + preference.getAppIconImagePath()).into(im_logo);
            } else {
                im_logo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
            }

        } else {
            im_logo.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_logo));
            im_needsupport.setVisibility(View.GONE);
        }
        // Builds the recognizer before any voice click can call startRecognition, which uses it.
        recongnizerLoader();
        // this is for popular search
        SetUpRecycleView();

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same path as the search icon. Returning
                // true consumes that action, and any other action falls through to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        notification_count = (TextView) view.findViewById(R.id.notification_count);
        // The unread count is read once, when the view is created. The badge is shown only for
        // counts above zero.
        unreadNotificationCount = NotificationDBController.getInstance(getActivity()).getUnreadNotificationCount();
        if (unreadNotificationCount > 0) {
            notification_count.setText(unreadNotificationCount + "");
            notification_count.setVisibility(View.VISIBLE);
        } else {
            notification_count.setVisibility(View.GONE);
        }
    }

    //Search Perfoming.......................................................................
    private void performSearch() {

        disposable = new CompositeDisposable();
        Utility.hideSoftKeyboard(getActivity());
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Search By Text", null);
        // The length check below treats whitespace as content, so a single space is saved and sent
        // as a search.
        String content = editSearch.getText().toString();
        String header = preference.getHeader();
        textSearch = content;
        if (Utility.checkInternetConnection(getActivity())) {
            if (content.length() > 0) {
                // The timestamp is in seconds, as a string. For example, 1234567 ms becomes
                // "1234".
                String timeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                RecentSearch recentSearch = new RecentSearch(content, "");
                recentSearch.setTimeStamp(timeStamp);
                // The recent entry is stored before the request, so it is kept even if the search
                // fails or finds nothing.
                databaseManager.insertRecentSearchText(recentSearch);
                SearchQuestion(header, boardId, mediumId, classId, content);
            } else {
                Utility.hideSoftKeyboard(getActivity());
                Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.search_EditEmpty));
            }
        } else {
            // textSearch was already set above, so a retry resends the same text. That retry calls
            // SearchQuestion directly and stores no recent entry.
            Utility.dailogInetrnet(getActivity());
            Utility.setOnRetryClick(this);
            retrySearch = 1;
        }
    }

    //Pick image from gallery...................
    private void picGalleryImages() {
        // The picked image's URI comes back in the result intent's data and is read in
        // onActivityResult.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, REQUEST_GALLERY_IMAGES);
    }

    //Popular Serach..............................
    private void popularSaerchList(String header,
                                   String boardId,
                                   String mediumId,
                                   String classId,
                                   String pageIndex) {

        // Dismissing any dialog still showing before creating a new one keeps only one spinner on
        // screen while both calls share the field.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // pageIndex is sent as a string and later parsed with Integer.valueOf, so it must be
        // numeric.
        Call<RfpopularSearch> popularSearchCall = apiInterface.rfPopularSearch(header, boardId, mediumId, classId, pageIndex);
        popularSearchCall.enqueue(new Callback<RfpopularSearch>() {
            @Override
            public void onResponse(Call<RfpopularSearch> call, Response<RfpopularSearch> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                RfpopularSearch rfpopularSearch = response.body();
                switch (response.code()) {
                    case 200:
                        // The success flag is a nullable Boolean, so null and false both hide the
                        // section.
                        if (rfpopularSearch != null && rfpopularSearch.getSuccess() != null && rfpopularSearch.getSuccess()) {
                            popularLayout.setVisibility(View.VISIBLE);
                            // A successful reply with null or empty data leaves the current rows
                            // and the section as they were.
                            if (rfpopularSearch.getData() != null && rfpopularSearch.getData().size() > 0) {
                                popularSearchList.clear();
                                for (int i = 0; i < rfpopularSearch.getData().size(); i++) {
                                    OcrResult data = new OcrResult(rfpopularSearch.getData().get(i).getQuestionDescription(), rfpopularSearch.getData().get(i).getQuestionAnswer(), String.valueOf(rfpopularSearch.getData().get(i).getSearchCount()), rfpopularSearch.getData().get(i).getSubjectNameDisp());
                                    // The index is the 1-based position within the page: item i =
                                    // 0 gets "1", and i = 4 gets "5".
                                    data.setIndex(String.valueOf(i + 1));
                                    data.setPageNo(Integer.valueOf(pageIndex));
                                    // Both lists are cleared before this page is added, so each
                                    // item shows once.
                                    popularSearchList.add(data);
                                }

                                popularSearchListAll.clear();
                                popularSearchListAll.addAll(popularSearchList);
                                // Caching the page lets the next SetUpRecycleView show it without
                                // a network call.
                                PopularSearchDBController.getInstance(getActivity()).insertPopularSearchData(popularSearchListAll);
                                popularHorizontalSearchAdapter.notifyDataSetChanged();

                            }

                        } else {
                            popularLayout.setVisibility(View.GONE);
                        }
                        break;

                    case 401:
                        Utility.logout(getActivity());
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfpopularSearch> call, Throwable t) {
                // Failure shows a generic error, unlike text search, which fails silently.
                Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    //Recongnizer....................................
    private void recongnizerLoader() {
        // Five colors pair with the five bar heights below, one per animated bar, so both arrays
        // must keep the same length.
        final int[] colors = {
                getActivity().getResources().getColor(R.color.color1),
                getActivity().getResources().getColor(R.color.color2),
                getActivity().getResources().getColor(R.color.color3),
                getActivity().getResources().getColor(R.color.color4),
                getActivity().getResources().getColor(R.color.color5)
        };
        // declare speech recognizer and set progress component
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
        recognitionProgressView.setSpeechRecognizer(speechRecognizer);

        recognitionProgressView.setColors(colors);

        recognitionProgressView.setBarMaxHeightsInDp(new int[]{50, 60, 48, 33, 26});

        recognitionProgressView.setCircleRadiusInDp(5);

        recognitionProgressView.setSpacingInDp(5);

        recognitionProgressView.setIdleStateAmplitudeInDp(5);

        // Only onResults is handled here. The progress view receives the recognizer's events and
        // forwards final results to this listener.
        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onResults(Bundle results) {
                showResults(results);
            }
        });
    }

    private void showAlertInternet() {
        // Registers this fragment as the retry target. Each caller sets its own retry flag after
        // this call, where it needs one.
        Utility.dailogInetrnet(getActivity());
        Utility.setOnRetryClick(this);
    }

    //Show result on Search Edittext.........................................
    private void showResults(Bundle results) {

        // Only the first recognized phrase is used. The overlay is hidden on both branches, after
        // the search has been started.
        ArrayList<String> matches = results
                .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (matches.size() > 0) {
            editSearch.setText(matches.get(0));
            performSearch();
        } else
            frameLayoutSpeaker.setVisibility(View.GONE);
        frameLayoutSpeaker.setVisibility(View.GONE);
    }

    private void startRecognition() {
        // The default locale's language tag (e.g. "en-IN") is passed as EXTRA_LANGUAGE; the
        // activity's resource configuration is set to that same locale as a side effect.
        String language = Locale.getDefault().toLanguageTag();
        Locale locale = Locale.getDefault();
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());


        // The free-form model suits open questions rather than fixed commands. Results arrive
        // through the listener set in recongnizerLoader.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getActivity().getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);

        speechRecognizer.startListening(intent);
    }

    //Dialog Gallery.................................................
    public void DialogImageGallery() {
        // A new bottom sheet is created on every call. Each option starts its picker and then
        // dismisses the sheet.
        dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.dailog_camera_gallery);
        linear_gallery = (LinearLayout) dialog.findViewById(R.id.linear_gallery);
        linear_camera = (LinearLayout) dialog.findViewById(R.id.linear_camera);

        //implementated Gallery,Images........................................
        linear_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                picGalleryImages();
                dialog.dismiss();
            }
        });
        //implementated Camera,Images........................................
        linear_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCameraIntent();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //Camera.............................
    public void callCameraIntent() {

        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With no app that can capture images, nothing happens and no message is shown.
            if (camera.resolveActivity(context.getPackageManager()) != null) {
                File photoFile = null;
                try {
                    // If the file cannot be created, the camera is not opened.
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                Uri photoURI = Uri.fromFile(photoFile);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The camera writes into the file at imageFilePath, so its result intent carries
                // no image data and onActivityResult rebuilds the URI from the path.
                startActivityForResult(camera, REQUEST_IMAGE_CAPTURE);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the camera and storage permissions are granted or the OS is below M.
     * Otherwise it starts a request, possibly after a rationale dialog, and returns false; the
     * flow then resumes in onRequestPermissionsResult with code 1.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public boolean checkPermission(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeVal = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int camval = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            if (writeVal != PackageManager.PERMISSION_GRANTED || camval != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("External storage and Camera permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int which) {
                            // CAMERA is listed first in both request arrays, so grantResults[0] in
                            // the callback reports the camera grant.
                            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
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
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Same pattern for RECORD_AUDIO. True means voice can start now; false means the flow
     * continues in onRequestPermissionsResult with code 2.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public boolean checkPermissionAudio(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int audioRecording = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);

            if (audioRecording != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {

                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("Record audio permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, MY_PERMISSIONS_REQUEST_AUDIO_RECORD);
                            if (alert != null) {
                                alert.dismiss();
                            }
                        }
                    });
                    alert = alertBuilder.create();
                    alert.show();

                } else {
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, MY_PERMISSIONS_REQUEST_AUDIO_RECORD);
                    if (alert != null) {
                        alert.dismiss();
                    }
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        disposable = new CompositeDisposable();
        // RESULT_OK covers the camera and the gallery. Both send their image to the crop screen
        // with the source flag that matches the retry codes handled below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                outputFileUri = Uri.parse("file:///" + imageFilePath);
                cropImage(outputFileUri.toString(), "1");
            } else if (requestCode == REQUEST_GALLERY_IMAGES) {
                // The gallery branch relies on the picker returning a data URI.
                cropImage(data.getData().toString(), "2");
            }
        }
        // Retry is detected by result code 3 from the crop screen. Since RESULT_OK is -1, the two
        // checks never both match. An extra of "1" reopens the camera and "2" reopens the gallery,
        // and a missing extra ends in the catch.
        if (resultCode == REQUEST_RETRY_BUTTON && data != null) {
            try {
                String retry = data.getStringExtra("retry");
                if (retry.equals("1"))
                    callCameraIntent();
                if (retry.equals("2"))
                    picGalleryImages();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lineare_camera:

                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Search By Image", null);
                // Without permission, the dialog opens later from onRequestPermissionsResult
                // instead of here.
                if (checkPermission(getActivity())) {
                    if (Utility.checkInternetConnection(getActivity())) {
                        DialogImageGallery();
                    } else {
                        showAlertInternet();
                        // The image retry flag is set when offline, so a later retry click
                        // opens the picker.
                        retryImageSearch = 1;
                    }
                }
                break;
            case R.id.lineare_voice:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Search By Voice", null);
                if (checkPermissionAudio(getActivity())) {
                    if (Utility.checkInternetConnection(getActivity())) {
                        frameLayoutSpeaker.setVisibility(View.VISIBLE);
                        // Stopping before play resets the animation, so a second tap starts it
                        // cleanly before listening begins.
                        recognitionProgressView.stop();

                        // start play and start listening
                        recognitionProgressView.play();
                        startRecognition();
                    } else {
                        showAlertInternet();
                    }
                }
                break;

            case R.id.im_search:
                performSearch();
                break;

            case R.id.im_dilogCross:
                frameLayoutSpeaker.setVisibility(View.GONE);
                break;

            case R.id.im_notification:
            case R.id.notification_count:
                // The badge is hidden on every tap, but the notification screen opens only when
                // stored notifications exist.
                notification_count.setVisibility(View.GONE);
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Search Notification Click", null);
                if (NotificationDBController.getInstance(getActivity()).getNotificationList().size() > 0) {
                    startActivity(new Intent(getActivity(), NotificationActivity.class));
                }
                break;
            case R.id.tx_see_all:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Popular Search See All Click", null);
                Intent intent = new Intent(getActivity(), PopularSearchActivity.class);
                // Sends the rows last loaded, from the cache or page 1, not a freshly fetched full
                // list.
                intent.putExtra("popularSearchList", popularSearchList);
                startActivity(intent);
                break;

            case R.id.tx_recentSearch:
                startActivity(new Intent(getActivity(), RecentSearchActivity.class));
                break;

            case R.id.im_needsupport:
                Intent intent2 = new Intent(getActivity(), TermsWebViewActivity.class);
                // The support button opens the FAQ URL from string resources in the in-app web
                // view.
                intent2.putExtra("url", getResources().getString(R.string.faq));
                startActivity(intent2);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null)
            disposable.clear();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // A request still running when the fragment stops finds progressDialog null in its
        // callback and skips the dismissal.
        super.onStop();
        if (disposable != null)
            disposable.clear();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null)
            disposable.clear();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Utility.checkInternetConnection(getActivity())) {
                        DialogImageGallery();
                    } else {
                        showAlertInternet();
                        retryImageSearch = 1;
                    }
                }
                break;
            }
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Utility.checkInternetConnection(getActivity())) {
                        frameLayoutSpeaker.setVisibility(View.VISIBLE);
                        recognitionProgressView.stop();

                        // start play and start listening
                        recognitionProgressView.play();
                        startRecognition();
                    } else {
                        showAlertInternet();
                    }
                }
                break;
            }
        }
    }

    //on Retry Click....................
    @Override
    public void onRetryClick() {
        // Nothing runs while still offline, so the flags stay set for the next retry tap. Each
        // flag is reset to 0 before its call, so one retry runs each pending action once.
        if (Utility.checkInternetConnection(getActivity())) {
            if (retrySearch == 1) {
                retrySearch = 0;
                SearchQuestion(preference.getHeader(), boardId, mediumId, classId, textSearch);
            }

            if (retryPopularSarch == 1) {
                retryPopularSarch = 0;
                popularSaerchList(preference.getHeader(),
                        preference.getBoardId(),
                        preference.getMediumId(),
                        preference.getClassId(),
                        "1");
            }
            // This reopens the camera-or-gallery sheet without checking permissions again, because
            // the flag is set only after checkPermission has passed.
            if (retryImageSearch == 1) {
                retryImageSearch = 0;
                DialogImageGallery();
            }
        }
    }
}
