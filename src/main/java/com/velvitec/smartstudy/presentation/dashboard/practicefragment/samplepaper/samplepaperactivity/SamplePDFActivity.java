/*
 * Shows a sample paper or worksheet PDF and lets the user jump to a page, mark the paper solved,
 * open its answers, and download or share the file. On creation, initView reads the launch extras
 * into fields, and setDownloadButtonListener picks a viewer. If a stored copy exists under the
 * samplePaper folder of the app's files directory, Async builds a PDFViewPager from it. Otherwise
 * a copy is fetched into the cache directory and shown through RemotePdfViewPager once onSuccess
 * gets its local path. updateLayout puts the chosen pager into root. Tapping the PDF icon asks for
 * storage permission, and the result either downloads the file through RegisterToken and
 * getDownloadId or copies it to Downloads and shares it.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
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
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.database.SamplePaperDBController;
import com.velvitec.smartstudy.database.SyncDBController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.samplequesans.SamplePaperQuesAnsActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfmarksolved.RfMarkSolved;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.RfSamplePaperBySubject;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.SamplePaperQuestionList;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import retrofit2.Call;
import retrofit2.Callback;
import exam.support.DownloadListener;
import exam.support.FileDownloader;
import exam.support.HttpResult;
import exam.support.PauseListener;
import exam.support.CancelListener;
import androidx.core.app.ActivityCompat;
import exam.support.PdfPageAdapter;
import exam.support.Progress;
import exam.support.ProgressListener;
import exam.support.RemotePdfViewPager;
import retrofit2.Response;
import exam.support.StartOrResumeListener;
import exam.support.Downloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SamplePDFActivity extends AppCompatActivity implements View.OnClickListener, Downloader.DownloadListener, MarkasSolved.callbacks {

    public ImageView im_back;
    public TextView tvTitleHeader;
    public Activity activity;
    public Preference preference;
    /**
     * linMark sends the mark-as-solved request, linView opens the answers, and ll_bottom is hidden
     * for topper answer sheets.
     */
    public View linMark, linView, ll_bottom;
    public TextView txtMarkSolve, tv_Answer;


    public ImageView imPDF;
    public PDFViewPager pager;
    private String subjectId;
    private String samplePaperId;
    private String samplePaperName;
    private String samplePaperUrl;
    private String samplePaperStatus;
    private String typeModule;
    private String worksheetSamplepaper;
    private String subName;
    /**
     * Read from the extras; when true the label reads "Solved", and a linMark tap then sends no
     * request.
     */
    public boolean isSolved = false;
    /**
     * Used only for non-institute papers, where a count of 0 hides the answers button.
     */
    public int quesCount;
    public ProgressDialog progressDialog;
    /**
     * Running question index, incremented before each use, so the first question saved gets 1; it
     * keeps counting across fetches in the same activity.
     */
    public int numberOFINDEX = 0;
    /**
     * Used by getPaperSetQuestion and Async, while progressDialog covers the PDF downloads; the
     * two are shown and dismissed independently.
     */
    private ProgressDialog dialog;
    /**
     * When true, every stored-file name gets the suffix "ans", the bottom bar is hidden and the
     * share text names the topper's answer sheet.
     */
    public boolean isTopper = false;
    /**
     * Chooses the answers path: true opens AnswerPdfActivity with stAnswerPdf, false uses the
     * local or fetched question list.
     */
    private boolean stInstitudeType;
    /**
     * Answer PDF URL from the extras; for institute papers the answers button is shown only when
     * it is non-empty.
     */
    private String stAnswerPdf;
    /**
     * Cleared and refilled on each successful question fetch before it is written to
     * SamplePaperDBController.
     */
    private ArrayList<SamplePaperQuestionList> queAnsList = new ArrayList<>();
    public RfApi apiInterface;
    public MarkasSolved markasSolved;
    public LinearLayout root;
    private LinearLayout linearLayoutDone;
    private TextView tx_done;
    private EditText editPageNo;
    public ModuleStatusDBController moduleStatusDBController;
    /**
     * Set only by setDownloadButtonListener when no stored copy exists and the URL is non-empty;
     * updateLayout prefers it over pager whenever it is non-null.
     */
    public RemotePdfViewPager remotePDFViewPager;
    private RelativeLayout rr_swipe_indicator;
    private RelativeLayout rlOverlay;
    /**
     * Created in onSuccess from the cached temp file and released in onDestroy.
     */
    public PdfPageAdapter adapter;
    /**
     * True when the module status table already has an entry for this paper under the module code
     * that matches typeModule; for institute papers that hides the answers button.
     */
    public boolean getShowHide = false;

    /**
     * The guide overlay stays visible until the preference flag is saved, which happens when the
     * overlay or its done button is tapped in onClick.
     */
    private void checkAppGuideCondition() {
        if (!preference.isCheckSamplePDFScreen()) {
            rlOverlay.setVisibility(View.VISIBLE);
        } else {
            rlOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the stored PDF to the public Downloads folder under the same name and then shares
     * that copy. For id "abc" with isTopper, both files are "abcans.pdf". Any exception, such as a
     * missing source file or a path the FileProvider does not cover, is caught and dropped, so the
     * user sees neither a share sheet nor a message.
     */
    private void copyAndShareFile() {
        try {

            String fileName = samplePaperId;

            if (isTopper) {
                fileName += "ans";
            }

            File source = new File(getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + fileName + ".pdf");
            File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName + ".pdf");

            // FileOutputStream without append truncates an existing file, so a repeated share
            // overwrites the earlier copy rather than adding to it.
            if (!dest.exists()) {
                dest.createNewFile();
            }

            InputStream in = new FileInputStream(source.getAbsolutePath());
            OutputStream out = new FileOutputStream(dest);

            // Copy the bits from instream to outstream
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 only at end of stream; each pass writes just the len bytes actually
            // read, so a short last chunk is not padded out to 1024.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }

            // Installs a VM policy built with no checks enabled, replacing whatever VM policy was
            // active for the whole process.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            // The authority must match a FileProvider declared as the package name plus
            // ".provider", and the Downloads file must lie in one of its configured paths, or
            // getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(activity, getApplicationContext().getPackageName() + ".provider", dest);

            Intent targetShareIntent = new Intent();
            targetShareIntent.setAction(Intent.ACTION_SEND);
            targetShareIntent.setType("application/pdf");
            // Lets the receiving app read the content URI without holding storage permission
            // itself.
            targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            targetShareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
            if (!isTopper) {
                targetShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n" + "I found this question from " + samplePaperName + " " + typeModule + "\n" +
                        "\nThanks,\n" + preference.getUserName());
            } else {
                targetShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n" + "Attached is the PDF of " + samplePaperName + " " + subName + " - Topper's Answer Sheet" +
                        "\n\nThanks,\n" + preference.getUserName());
            }
            targetShareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            startActivity(targetShareIntent);

            in.close();

            // write the output file
            out.flush();
            out.close();

        } catch (FileNotFoundException fnfe1) {
            fnfe1.getMessage();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Jumps to the page number typed by the user, converting it to a zero-based index. Typing "3"
     * gives index 2, which is shown if the viewer has more than 2 pages, or else the error
     * snackbar reports the total. "0" gives -1 and nothing happens. Empty or non-numeric text
     * throws NumberFormatException, which the catch below swallows.
     */
    private void displayPdfPages() {
        try {
            Utility.hideSoftKeyboard(activity);
            int index = Integer.valueOf(editPageNo.getText().toString()) - 1;
            // A stored copy is rendered by pager, which is built from the stored file. Otherwise
            // remotePDFViewPager is used, so the page count must come from whichever view is
            // actually shown.
            if (remotePDFViewPager == null) {
                int size = pager.getAdapter().getCount();
                if (index >= 0) {
                    if (index < size) {
                        pager.setCurrentItem(index);
                        adapter.notifyDataSetChanged();
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), "Total number of pages " + size);
                    }
                }
            } else {
                int size = remotePDFViewPager.getAdapter().getCount();
                if (index >= 0) {
                    if (index < size) {
                        remotePDFViewPager.setCurrentItem(index);
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), "Total number of pages " + size);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the paper into the cache directory as samplePaperId + ".pdf" (never with the "ans"
     * suffix) for on-screen viewing. Completion hands that path to onSuccess with an empty url,
     * which is the signal onSuccess needs to build the adapter.
     */
    private void downloadTempFile() {
        String path = getCacheDir().getPath() + "/" + samplePaperId + ".pdf";
        if (TextUtils.isEmpty(samplePaperUrl)) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "Something went wrong");

        } else {
            if (!samplePaperUrl.contains("http")) {
                samplePaperUrl = "http://" + samplePaperUrl;
            }

            FileDownloader.create(samplePaperUrl, getCacheDir().getPath(), samplePaperId + ".pdf")
                    .build()
                    .start(new DownloadListener() {
                        @Override
                        public void onError(HttpResult sd) {
                            // A failed download only closes the dialog; no message reaches the
                            // user and no viewer is attached.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            sd.toString();
                        }

                        @Override
                        public void onDownloadComplete() {
                            onSuccess("", path);
                        }
                    });

        }
    }

    // Downloads the PDF into the app's sample paper folder
    private int getDownloadId(boolean isRetry) {
        File file = new File("");
        // Creates the files-dir image folder and its samplePaper subfolder if missing, so the
        // download has an existing target directory.
        String strCacheDir = getFilesDir().getPath() + "/" + getString(R.string.img_path);
        File cachFile = new File(strCacheDir);
        if (!cachFile.exists()) {
            cachFile.mkdirs();
        }
        File cachFref = new File(cachFile, "samplePaper");
        if (!cachFref.exists()) {
            cachFref.mkdir();
        }
        String dir = cachFref.getPath();
        // Returns 0 after the error snackbar for a null or empty URL. Otherwise it returns 1 as
        // soon as the download starts, before it finishes.
        if (samplePaperUrl == null || samplePaperUrl.isEmpty()) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "Something went wrong");
            return 0;
        } else {
            if (!samplePaperUrl.contains("http")) {
                samplePaperUrl = "http://" + samplePaperUrl;
            }
            // The "ans" suffix for topper sheets keeps this name in step with the existence checks
            // in onCreate, setDownloadButtonListener and onRequestPermissionsResult.
            String fileName = samplePaperId;
            if (isTopper) {
                fileName += "ans";
            }
            FileDownloader.create(samplePaperUrl, dir, fileName + ".pdf")
                    .build()
                    .setStartListener(new StartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                        }
                    })
                    .setPauseListener(new PauseListener() {
                        @Override
                        public void onPause() {

                        }
                    })
                    .setCancelListener(new CancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    })
                    .setProgressListener(new ProgressListener() {
                        @Override
                        public void onProgress(Progress j) {

                        }
                    })
                    .start(new DownloadListener() {
                        @Override
                        public void onError(HttpResult sd) {
                            sd.toString();
                        }

                        @Override
                        public void onDownloadComplete() {
                            // Switching to the share icon marks the stored copy as present; the
                            // next icon tap ends in copyAndShareFile, because the file now exists.
                            imPDF.setImageResource(R.drawable.ic_share);

                            Utility.showSnackBar(findViewById(android.R.id.content), "PDF downloaded successfully");

                            // Dismisses the dialog opened by RegisterToken.onPreExecute, which is
                            // kept until this handler runs.
                            progressDialog.dismiss();
                        }
                    });
            return 1;
        }
    }


    //Request For getPaperSetQuestion
    private void getPaperSetQuestion(String token, String boardId, String mediumId, String classId, String subjectId, String bookId,
                                     String paperSetId, String searchText, Boolean includeAll, boolean isFirstTime) {

        dialog.setMessage("Please wait");
        dialog.setCancelable(false);
        dialog.show();

        // For calls that are not first-time, the request is skipped when SyncDBController says
        // this paper and key need no sync; onItemClick passes true, so its calls always reach the
        // server.
        if (!isFirstTime) { //check sync
            if (!SyncDBController.getInstance(this).isNeedToSync(samplePaperId, "GetQuestionByPaperSetSample")) {
                return;
            }
        }

        apiInterface.getSamplePaperSetQues(token, boardId, mediumId, classId, subjectId, "00000000-0000-0000-0000-000000000000", samplePaperId, "", false, preference.getSyncChapterList())
                .enqueue(new Callback<RfSamplePaperBySubject>() {
                    @Override
                    public void onFailure(Call<RfSamplePaperBySubject> call, Throwable t) {
                        // On a network failure the call is cancelled and the dialog closed, with
                        // no message to the user.
                        call.cancel();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        t.getMessage();


                    }

                    @Override
                    public void onResponse(Call<RfSamplePaperBySubject> call, Response<RfSamplePaperBySubject> response) {
                        RfSamplePaperBySubject bodyRfSamplePaperBySubject = response.body();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Only 200, 401 and 500 are handled; any other status just closes the
                        // dialog.
                        switch (response.code()) {
                            case 200:
                                if (bodyRfSamplePaperBySubject != null && bodyRfSamplePaperBySubject.getSuccess()) {

                                    queAnsList.clear();
                                    // To insert All Sub QueAns list into db_controller
                                    if (bodyRfSamplePaperBySubject.getData() != null) {
                                        //Auto Sync
                                        SyncDBController.getInstance(activity).addOrUpdateSync(samplePaperId, "GetQuestionByPaperSetSample");

                                        if (bodyRfSamplePaperBySubject.getData().getMasterQues() == null) {
                                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_data));
                                            return;
                                        }
                                        // add question list
                                        for (SamplePaperQuestionList value : bodyRfSamplePaperBySubject.getData().getMasterQues()) {
                                            if (value == null) {
                                                continue;
                                            }
                                            // A master question flagged as having sub-questions is
                                            // replaced by every sub-question whose questionId
                                            // equals its own, and the master itself is not added.
                                            // If master Q1 has two such sub-questions and
                                            // numberOFINDEX is 4, they get indexes 5 and 6. When
                                            // the sub-question list is null or empty, the flagged
                                            // master goes through the else branch and is added
                                            // itself.
                                            if (value.isSubQuestion() && bodyRfSamplePaperBySubject.getData().getSubQues() != null && bodyRfSamplePaperBySubject.getData().getSubQues().size() > 0) {

                                                for (SamplePaperQuestionList setter : bodyRfSamplePaperBySubject.getData().getSubQues()) {

                                                    if (setter.getQuestionId().equals(value.getQuestionId())) {
                                                        setter.setIsDownloaded(0);
                                                        setter.setQuestionMark(value.getQuestionMark());
                                                        setter.setSamplePaperId(value.getSamplePaperId());
                                                        setter.setQuesType("6");
                                                        setter.setTextBookId(subjectId);
                                                        // questionId is overwritten with the sub-question id
                                                        // only after the comparison above, which needs the
                                                        // parent id; swapping the order would break the
                                                        // match for the rest of this row.
                                                        setter.setQuestionId(setter.getSubQuestionID());
                                                        // This overrides the parent's id copied two lines
                                                        // earlier, so every stored row carries this
                                                        // activity's samplePaperId.
                                                        setter.setSamplePaperId(samplePaperId);
                                                        setter.setPaperSetName(samplePaperName);
                                                        setter.setPaperSetId(samplePaperId);
                                                        setter.setSubName(getIntent().getStringExtra(Constant.KEY_SUBJECT_NAME));
                                                        setter.setQuestionIndex(++numberOFINDEX);
                                                        setter.setUserId(preference.getUserId());
                                                        queAnsList.add(setter);
                                                    }
                                                }
                                            } else {

                                                value.setIsDownloaded(0);
                                                value.setQuestionMark(value.getQuestionMark());
                                                value.setSamplePaperId(value.getSamplePaperId());
                                                value.setQuesType("6");
                                                value.setTextBookId(subjectId);
                                                value.setSamplePaperId(samplePaperId);
                                                value.setPaperSetName(samplePaperName);
                                                value.setPaperSetId(samplePaperId);
                                                value.setSubName(getIntent().getStringExtra(Constant.KEY_SUBJECT_NAME));
                                                value.setQuestionIndex(++numberOFINDEX);
                                                value.setUserId(preference.getUserId());
                                                queAnsList.add(value);
                                            }
                                        }
                                    }
                                    //Insert All QueAnsList into DB_Controller(table)
                                    SamplePaperDBController.getInstance(activity).insertUpdateBankList(queAnsList);

                                    SamplePaperDBController.getInstance(activity).getQuestionBank("", "");


                                    if (queAnsList.size() > 0) {
                                        // The answers screen reads the questions back from the
                                        // local database using the ids passed here, which is why
                                        // the insert comes first.
                                        Intent intent = new Intent(activity, SamplePaperQuesAnsActivity.class);
                                        intent.putExtra(Constant.KEY_SUBJECT_ID, subjectId);
                                        intent.putExtra(Constant.KEY_SAMPLE_PAPER_ID, samplePaperId);
                                        intent.putExtra(Constant.KEY_SAMPLE_PAPER_SOLVED, isSolved);
                                        intent.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, typeModule);
                                        startActivity(intent);
                                    } else {
                                        if (isFirstTime) {
                                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_data));
                                        }
                                    }
                                } else {
                                    if (isFirstTime) {
                                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_data));
                                    }
                                }
                                break;

                            case 401:
                                // A 401 status logs the user out through Utility.logout.
                                Utility.logout(getApplicationContext());
                                break;

                            case 500:
                                if (isFirstTime) {
                                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_data));
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Must run after setContentView, because it looks up the views, and after activity is set,
     * because the database controller and the permission request use it. samplePaperName must be
     * present in the extras, since it is lowercased outside the try block.
     */
    private void initView() {
        // The shared FireBaseDataController is created here only if no earlier screen made it.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        moduleStatusDBController = ModuleStatusDBController.getInstance(activity);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        dialog = new ProgressDialog(this);
        Bundle bundle = getIntent().getExtras();
        this.preference = Preference.getInstance(this);
        markasSolved = new MarkasSolved(this);
        if (bundle != null) {
            this.subjectId = bundle.getString(Constant.KEY_SUBJECT_ID);
            this.samplePaperId = bundle.getString(Constant.KEY_SAMPLE_PAPER_ID);
            this.isSolved = bundle.getBoolean(Constant.KEY_SAMPLE_PAPER_SOLVED);
            this.samplePaperName = bundle.getString(Constant.KEY_SAMPLE_PAPER_NAME);
            this.samplePaperUrl = bundle.getString(Constant.KEY_SAMPLE_PAPER_URL);
            this.samplePaperStatus = bundle.getString(Constant.KEY_SAMPLE_PAPER_STATUS);
            this.subName = bundle.getString(Constant.KEY_SUBJECT_NAME);
            this.quesCount = bundle.getInt(Constant.KEY_SAMPLE_PAPER_QUESTION_COUNT, 0);
            this.typeModule = bundle.getString(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER);
            this.isTopper = bundle.getBoolean("isTopper", false);
            this.stInstitudeType = bundle.getBoolean(Constant.KEY_TYPE);
            this.stAnswerPdf = bundle.getString(Constant.KEY_SAMPLE_WORKSHEET_URL);
        }
        // The answer to request code 2 calls setDownloadButtonListener again, whether or not
        // permission was granted.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        editPageNo = (EditText) findViewById(R.id.editPageNo);
        linearLayoutDone = (LinearLayout) findViewById(R.id.linearLayoutDone);
        root = (LinearLayout) findViewById(R.id.remote_pdf_root);
        linView = (View) findViewById(R.id.linView);
        im_back = (ImageView) findViewById(R.id.im_back);
        tvTitleHeader = (TextView) findViewById(R.id.tvTitleHeader);
        linMark = (View) findViewById(R.id.linMark);
        ll_bottom = (View) findViewById(R.id.ll_bottom);
        imPDF = (ImageView) findViewById(R.id.im_notification);
        txtMarkSolve = (TextView) findViewById(R.id.txtMarkSolve);
        tv_Answer = (TextView) findViewById(R.id.tv_Answer);
        tx_done = (TextView) findViewById(R.id.tx_done);
        rr_swipe_indicator = (RelativeLayout) findViewById(R.id.rr_swipe_indicator);
        rlOverlay = (RelativeLayout) findViewById(R.id.rlOverlay);


        tx_done.setOnClickListener(this);
        rr_swipe_indicator.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);
        checkAppGuideCondition();
        im_back.setVisibility(View.VISIBLE);
        linMark.setOnClickListener(this);
        linView.setOnClickListener(this);
        im_back.setOnClickListener(this);
        linearLayoutDone.setOnClickListener(this);
        // Only the lowercase word is replaced: "worksheet 1" becomes "worksheet / notes 1" before
        // title casing.
        if (samplePaperName.toLowerCase().contains("worksheet")) {
            samplePaperName = samplePaperName.replace("worksheet", "worksheet / notes");
        }
        tvTitleHeader.setText(Utility.toTitleCase((samplePaperName + "").toLowerCase()));
        try {
            // A null typeModule throws here; the catch leaves the answers button as the layout
            // defines it.
            if (typeModule.equals(Constant.KEY_SAMPLE_PAPER)) {
                getShowHide = moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_SOLVED_PAPER, samplePaperId);
            } else if (typeModule.equals(Constant.KEY_WORKSHEET)) {
                getShowHide = moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_WORK_SHEET, samplePaperId);
            }

            System.out.println("print_data..." + getShowHide + quesCount);
            // Institute papers show the answer-PDF button only when no module status entry exists
            // and stAnswerPdf is non-empty. Other papers show the answers button whenever
            // quesCount is non-zero.
            if (stInstitudeType) {
                if (!getShowHide && !stAnswerPdf.isEmpty()) {
                    tv_Answer.setText(getResources().getString(R.string.view_answer_pdf));
                    linView.setVisibility(View.VISIBLE);
                } else {
                    linView.setVisibility(View.GONE);
                }
            } else {
                if (quesCount == 0) {
                    linView.setVisibility(View.GONE);
                } else {
                    linView.setVisibility(View.VISIBLE);
                }
                tv_Answer.setText(getResources().getString(R.string.view_answers));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the stored file's content URI directly, without making a Downloads copy first; the
     * share text depends on isTopper as in copyAndShareFile.
     */
    private void sharePdfFile() {
        String fileName = samplePaperId;
        if (isTopper) {
            fileName += "ans";
        }
        File dowloadDir = new File(getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + fileName + ".pdf");
        Uri photoURI = FileProvider.getUriForFile(activity, getApplicationContext().getPackageName() + ".provider", dowloadDir);
        Intent targetShareIntent = new Intent();
        targetShareIntent.setAction(Intent.ACTION_SEND);
        targetShareIntent.setType("application/pdf");
        targetShareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        if (!isTopper) {
            targetShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n" + "I found this question from " + samplePaperName + " " + typeModule + "\n" +
                    "\nThanks,\n" + preference.getUserName());
        } else {
            targetShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n" + "Attached is the PDF of " + samplePaperName + " " + subName + " - Topper's Answer Sheet" +
                    "\n\nThanks,\n" + preference.getUserName());
        }
        targetShareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        startActivity(targetShareIntent);
    }


    /**
     * Creates the samplePaper folder and an empty PDF file there if missing, choosing the name
     * from samplePaperId according to isTopper. Exceptions are swallowed and the initial value is
     * returned.
     */
    public File getPath() {
        File cache = new File("");
        try {
            String strCacheDir = getFilesDir().getPath() + "/" + getString(R.string.img_path);
            File cachFile = new File(strCacheDir);
            if (!cachFile.exists()) {
                cachFile.mkdirs();
            }
            File cachFref = new File(cachFile, "samplePaper");
            if (!cachFref.exists()) {
                cachFref.mkdir();
            }
            String path;
            if (isTopper) {
                path = cachFref.getPath() + "/" + samplePaperId + ".pdf";
            } else {
                path = cachFref.getPath() + "/" + samplePaperId + "ans.pdf";
            }
            cache = new File(path);
            if (!cache.exists()) {
                cache.createNewFile();
            }
        } catch (Exception e) {
        }

        return cache;
    }

    /**
     * Creates a subfolder named subsType under samplePaper; mkdir makes only the last level, so a
     * nested subsType works only if its parents already exist.
     */
    public File getPath(String subsType) {
        File cache = new File("");
        try {
            String strCacheDir = getFilesDir().getPath() + "/" + getString(R.string.img_path);
            File cachFile = new File(strCacheDir);
            if (!cachFile.exists()) {
                cachFile.mkdirs();
            }
            File cachFref = new File(cachFile, "samplePaper");
            if (!cachFref.exists()) {
                cachFref.mkdir();
            }
            String path = cachFref.getPath() + "/" + subsType;


            cache = new File(path);
            if (!cache.exists()) {
                cache.mkdir();
            }
        } catch (Exception e) {
        }

        return cache;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.im_back:

                finish();
                break;

            case R.id.linMark:
                // The label comparison ignores case; once it reads "Solved", a tap sends nothing.
                // The request's success comes back through onSuccess(RfMarkSolved).
                if (txtMarkSolve.getText().toString().equalsIgnoreCase("Solved")) {

                } else {
                    markasSolved.markasSolved(preference.getHeader(), samplePaperId);
                }
                break;

            case R.id.linearLayoutDone:
                displayPdfPages();
                break;

            case R.id.linView:
                onItemClick();
                break;

            // Hiding the guide and saving the flag means checkAppGuideCondition keeps the overlay
            // hidden on later visits.
            case R.id.rlOverlay:
            case R.id.tx_done:

                rr_swipe_indicator.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.GONE);
                preference.setCheckSamplePDFScreen(true);
                preference.save(this);
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_pdf);
        // activity must be set before initView, which passes it to the database controller and the
        // permission request.
        this.activity = this;

        initView();

        if (isSolved) {
            txtMarkSolve.setText("Solved");
        }

        if (isTopper) {
            ll_bottom.setVisibility(View.GONE);
        }

        String fileName = samplePaperId;

        if (isTopper) {
            fileName += "ans";
        }
        imPDF.setVisibility(View.VISIBLE);
        // Picks and loads the viewer now; it runs a second time when the storage permission
        // request from initView returns.
        setDownloadButtonListener();

        // Without a stored copy the download icon is shown. getDownloadId's completion handler
        // then switches it to the share icon.
        if (new File(getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + fileName + ".pdf").exists()) {
            imPDF.setImageResource(R.drawable.ic_share);
        } else {
            imPDF.setVisibility(View.VISIBLE);
            imPDF.setImageResource(R.drawable.ic_pdf_big);
        }

        final Activity aAct = activity;

        // The tap only asks for permission; the download or share happens in
        // onRequestPermissionsResult under request code 1.
        imPDF.setOnClickListener(v -> {
            ActivityCompat.requestPermissions(aAct,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        });
    }

    /**
     * Detaches the pagers' views before super.onDestroy and releases the adapter's pages
     * afterwards.
     */
    @Override
    public void onDestroy() {
        if (pager != null)
            pager.removeAllViews();
        if (root != null) {
            root.removeAllViewsInLayout();
        }
        super.onDestroy();
        if (adapter != null) {
            adapter.clearPages();
        }
    }

    /**
     * Failure callback of the remote viewer's listener; it only closes the progress dialog.
     */
    @Override
    public void onFailure(Exception exception) {
        exception.printStackTrace();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The message may be null when the exception carries none.
        String.valueOf(exception.getMessage());
    }

    /**
     * Institute papers open AnswerPdfActivity with the answer PDF URL. Otherwise questions already
     * in the local database open SamplePaperQuesAnsActivity at once. If none are stored, they are
     * fetched when online, and a no-internet dialog is shown when offline.
     */
    public void onItemClick() {
        if (stInstitudeType) {
            Intent intent = new Intent(activity, AnswerPdfActivity.class);
            intent.putExtra(Constant.KEY_SUBJECT_ID, subjectId);
            intent.putExtra(Constant.KEY_SUBJECT_NAME, subName);
            intent.putExtra(Constant.KEY_SAMPLE_PAPER_ID, samplePaperId);
            intent.putExtra(Constant.KEY_SAMPLE_PAPER_SOLVED, samplePaperStatus);
            intent.putExtra(Constant.KEY_SAMPLE_WORKSHEET_URL, stAnswerPdf);
            intent.putExtra(Constant.KEY_SAMPLE_PAPER_NAME, samplePaperName);
            intent.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, typeModule);
            startActivity(intent);
        } else {
            // check database
            java.util.List<?> quesList = SamplePaperDBController.getInstance(activity).getQuestionBank(samplePaperId, subjectId);
            if (quesList.size() > 0) {

                Intent intent = new Intent(activity, SamplePaperQuesAnsActivity.class);
                intent.putExtra(Constant.KEY_SUBJECT_ID, subjectId);
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_ID, samplePaperId);
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_SOLVED, isSolved);
                intent.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, typeModule);
                startActivity(intent);

                //Auto Sync
                if (Utility.checkInternetConnection(activity)) {
                    new Async().execute();
                }

            } else {

                // check internet
                if (Utility.checkInternetConnection(this)) {
                    Preference pref = Preference.getInstance(this);
                    getPaperSetQuestion(pref.getHeader(), pref.getBoardId(), pref.getMediumId(), pref.getClassId(),
                            subjectId, "", samplePaperId, "", false, true);
                } else {
                    Utility.dailogInetrnet(this);
                }
            }
        }
    }

    /**
     * Request code 1 comes from the PDF icon and acts only when the first permission, write
     * access, is granted. A missing stored file is downloaded via RegisterToken when online; an
     * existing one is copied and shared. Code 2 comes from initView and reloads the viewer
     * whatever the result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String fileName = samplePaperId;
                    if (isTopper) {
                        fileName += "ans";
                    }
                    if (!new File(getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + fileName + ".pdf").exists()) {

                        //Download PDF from Server
                        if (Utility.checkInternetConnection(activity)) {
                            new RegisterToken().execute();
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.check_internet));
                        }


                    } else {
                        copyAndShareFile();
                    }
                }

                break;
            }

            case 2:
                setDownloadButtonListener();
                break;
        }
    }

    /**
     * Only calls with an empty url build the adapter, and downloadTempFile makes exactly such a
     * call. remotePDFViewPager is non-null here, because setDownloadButtonListener creates it
     * whenever the URL is non-empty, the only case in which downloadTempFile reaches this point.
     */
    @Override
    public void onSuccess(String url, String localPath) {
        if (!url.isEmpty()) {
            return;
        }
        adapter = new PdfPageAdapter(this, localPath);
        remotePDFViewPager.setAdapter(adapter);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        updateLayout();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    /**
     * With a stored copy, Async shows it. Otherwise any old progress dialog is closed, a new one
     * is shown and the cache download starts, and then the remote viewer is created from the URL.
     */
    public void setDownloadButtonListener() {
        String fileName = samplePaperId;
        if (isTopper) {
            fileName += "ans";
        }
        if (new File(getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + fileName + ".pdf").exists()) {
            new Async().execute();
        } else {

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            downloadTempFile();
            if (samplePaperUrl != null && !samplePaperUrl.isEmpty()) {
                // downloadTempFile has usually already prefixed the URL, so this check then finds
                // "http" and changes nothing.
                if (!samplePaperUrl.contains("http")) {
                    samplePaperUrl = "http://" + samplePaperUrl;
                }
                remotePDFViewPager = new RemotePdfViewPager(this, samplePaperUrl, this);
                remotePDFViewPager.setId(R.id.pdfViewPager);
            }
        }
    }

    @Override
    public void onError(String error) {
    }

    /**
     * The -1 width and height are MATCH_PARENT. remotePDFViewPager wins whenever it exists, so
     * pager is added only when no remote viewer was created.
     */
    public void updateLayout() {
        root.removeAllViewsInLayout();
        if (remotePDFViewPager == null) {
            root.addView(pager, -1, -1);
        } else {
            root.addView(remotePDFViewPager, -1, -1);
        }
    }

    /**
     * A successful mark updates the label, records the solved state locally and closes the screen.
     */
    @Override
    public void onSuccess(RfMarkSolved rfMarkSolved) {

        txtMarkSolve.setText("Solved");
        SamplePaperDBController.getInstance(this).updateSolved(samplePaperId);
        finish();
    }

    /**
     * Builds the stored-file viewer off the main thread, then on the main thread gives it the same
     * view id as the remote viewer and puts it into root.
     */
    public class Async extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog.show();
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
        }

        @Override
        public Void doInBackground(Void... voids) {
            String fileName = samplePaperId;

            if (isTopper) {
                fileName += "ans";
            }
            pager = new PDFViewPager(activity, getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + fileName + ".pdf");
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (dialog != null) {
                dialog.dismiss();
            }
            pager.setId(R.id.pdfViewPager);
            updateLayout();
        }
    }

    /**
     * Runs getDownloadId in the background. The download only starts there and finishes later, so
     * progressDialog is closed by getDownloadId's completion handler, not by onPostExecute.
     */
    public class RegisterToken extends AsyncTask<Void, Void, Void> {

        private RegisterToken() {
        }

        @Override
        public void onPreExecute() {
            // Replaces the progressDialog reference, so the dialog shown here is the one
            // getDownloadId later dismisses.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {

            getDownloadId(false);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }
}
