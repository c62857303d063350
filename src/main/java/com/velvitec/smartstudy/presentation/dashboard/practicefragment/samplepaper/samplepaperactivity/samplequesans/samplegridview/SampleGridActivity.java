/*
 * Shows a sample paper's questions as a four-column grid of numbered cells, loaded from the local
 * sample paper database by the paper and subject ids in the launching intent. Tapping a cell saves
 * the chosen position in Preference, opens SamplePaperQuesAnsActivity with the same extras and
 * closes the grid. The mark-solved row sends a request through MarkasSolved, whose onSuccess and
 * onError callbacks update the label and database or show an error. The view row downloads a PDF
 * on a background AsyncTask into a per-paper file in app-private storage, showing a progress
 * dialog until it ends.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.samplequesans.samplegridview;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.SamplePaperDBController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.model.SampleQuesAnsModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.MarkasSolved;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.samplequesans.SamplePaperQuesAnsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.samplequesans.SamplePaperQuesAnsModel;
import com.velvitec.smartstudy.repository.pojo.rfmarksolved.RfMarkSolved;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SampleGridActivity extends AppCompatActivity implements SampleGridAdapter.onQuestionIndexClickListener,View.OnClickListener,
        MarkasSolved.callbacks {

    private RecyclerView rvQuestionsGrid;
    private List<SampleQuesAnsModel> quesList;
    private TextView tvTopicHeader, tvTitleHeader;
    private String subjectName;
    public HashMap<Integer, ArrayList<SamplePaperQuesAnsModel>> bankListHashMap;
    public SampleGridAdapter bankGridAdapterPaginationFirst;
    /**
     * Download flag of the first question. It stays 0 when the list is null or empty, and 0
     * selects the offline-save label.
     */
    private int isDownload;
    /**
     * Position of the cell drawn with a border, read from the intent and 0 when absent.
     */
    public int selectedQuestionIndex;
    private String favInfoHeading, favInfoDescription, chapterId, subjectId, isChapter, quesTypeName;
    private String chapterName, samplePaperId;
    private Button btnSave;
    private Preference preference;
    private SamplePaperGridAdapter adapter;
    /**
     * Each download stores a fresh dialog here, and the download's onPostExecute dismisses
     * whatever dialog this field holds at that moment.
     */
    public ProgressDialog progressDialog;
    public MarkasSolved markasSolved;
    public View linMark, linView;
    /**
     * True when the launching intent marks the paper solved. It is passed on unchanged to the
     * question screen.
     */
    public boolean isSolved = false;
    public TextView txtMarkSolve;
    /**
     * Static, so the value from the most recently created instance is shared by every instance and
     * outlives this one. It is copied into the intent for the question screen.
     */
    public static boolean isHidden;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_paper_grid);
        bankListHashMap = new HashMap<>();
        Bundle extras = getIntent().getExtras();
        quesList = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        // Creates the shared controller here when the splash screen has not set it, before
        // insertDataActivity is called on it.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        // MarkasSolved is given this activity, which implements its callbacks interface.
        markasSolved=new MarkasSolved(this);



        // Without extras every string stays null, isSolved stays false and selectedQuestionIndex
        // is 0. The null samplePaperId then reaches the database query and the PDF file name.
        if (extras != null) {
            favInfoHeading = extras.getString(Constant.KEY_HEADING_TITLE);
            favInfoDescription = extras.getString(Constant.KEY_DESCRIPTION_TITLE);
            chapterId = extras.getString(Constant.KEY_CHAPTER_ID);
            subjectId = extras.getString(Constant.KEY_SUBJECT_ID);
            isChapter = extras.getString(Constant.KEY_IS_CHAPTER);
            chapterName = extras.getString(Constant.KEY_CHAPTER_NAME);
            quesTypeName = extras.getString(Constant.KEY_QUES_TYPE_NAME);
            samplePaperId = extras.getString(Constant.KEY_SAMPLE_PAPER_ID);
            isSolved=extras.getBoolean(Constant.KEY_SAMPLE_PAPER_SOLVED);
            isHidden = extras.getBoolean(Constant.KEY_HIDDEN);
            selectedQuestionIndex = extras.getInt(Constant.KEY_SLECTED_QUE, 0);
        }
        linView = findViewById(R.id.linView);
        linMark = findViewById(R.id.linMark);
        txtMarkSolve = findViewById(R.id.txtMarkSolve);
        linMark.setOnClickListener(this);
        linView.setOnClickListener(this);
        // The label doubles as the solved flag, because onClick checks its text before sending
        // another mark-solved request.
        if (isSolved){
            txtMarkSolve.setText("Solved");
        }
        // inItHeader also sets the preference field that the click handlers use later.
        inItHeader();
        inItUi();


    }

    private void inItHeader() {

        preference = Preference.getInstance(this);

        ImageView imBack = (ImageView) findViewById(R.id.im_back);
        ImageView imCross = (ImageView) findViewById(R.id.imgCross);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
                finish();
            }
        });
    }

    private void inItUi() {

        rvQuestionsGrid = (RecyclerView) findViewById(R.id.rvQuestionsGrid);
        tvTopicHeader = findViewById(R.id.tvTopicHeader);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        btnSave = findViewById(R.id.btnSave);
        rvQuestionsGrid.setLayoutManager(new GridLayoutManager(this, 4));
        rvQuestionsGrid.setHasFixedSize(true);

        // Replaces the empty list made in onCreate with the stored questions for this paper and
        // subject. The adapter gets this same list, so positions passed to onQuestionClick index
        // the same items.
        quesList = SamplePaperDBController.getInstance(this).getQuestionBank(samplePaperId, subjectId);

        bankGridAdapterPaginationFirst = new SampleGridAdapter(this, quesList, selectedQuestionIndex);
        rvQuestionsGrid.setAdapter(bankGridAdapterPaginationFirst);
        bankGridAdapterPaginationFirst.setOnQuesIndexClick(this);
        // The first question supplies the subject title and download flag for the whole screen.
        // With a null or empty list they keep their defaults, a null title and flag 0.
        if (quesList != null && quesList.size() > 0) {
            isDownload = quesList.get(0).getIsDownloaded();
            subjectName = quesList.get(0).getSubjectName();
        }
        tvTopicHeader.setText(chapterName);
        tvTitleHeader.setText(subjectName);
        btnSave.setOnClickListener(this);
        // 0 shows the offline-save label. Any other value shows the online label in white on a
        // green filled button.
        if (isDownload==0){
            btnSave.setText(getResources().getString(R.string.save_offline));
        }else {
            btnSave.setText(getResources().getString(R.string.save_online));
            btnSave.setTextColor(Color.parseColor("#FFFFFF"));
            btnSave.setBackgroundResource(R.drawable.rounded_btn_green_filled);
        }

    }



    /**
     * Builds filesDir/<img_path>/samplePaper/<samplePaperId>.pdf, creating missing folders and an
     * empty file. A null id gives the name null.pdf. Any exception is swallowed and the last File
     * assigned is returned, which is File("") only when the failure comes before the final path is
     * built.
     */
    public File getPath() {
        File file = new File("");
        try {
            String rootPath = this.getFilesDir().getPath() + "/" + getString(R.string.img_path);
            File rootFolder = new File(rootPath);
            if (!rootFolder.exists()) {
                rootFolder.mkdirs();
            }
            File innerFolder = new File(rootFolder, "samplePaper");
            if (!innerFolder.exists()) {
                innerFolder.mkdir();
            }
            String filePath = innerFolder.getPath() + "/" + samplePaperId + ".pdf";
            file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception ex) {
        }
        return file;
    }

    @Override
    public void onQuestionClick(View view, int position) {

        SampleQuesAnsModel samplePaperQuesAnsModel = quesList.get(position);
        // Records that the question screen is opened from the grid, and at which position. For
        // taps from SampleGridAdapter, the adapter saves again right after this callback returns
        // and overwrites the index with the question's own number minus one.
        preference.setFromBankGrid(true);
        preference.setQuesBankIndex(position);
        preference.save(this);
        AnalyticsUtil.getInstance().trackEvent("QB QA Presentation", "QB QA Grid Index Click", null);
        Intent i = new Intent(this, SamplePaperQuesAnsActivity.class);
        // With CLEAR_TOP, if a SamplePaperQuesAnsActivity is already in the task, the activities
        // above it are closed and the intent goes to it. finish then removes this grid as well.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra(Constant.KEY_SUBJECT_ID, subjectId);
        i.putExtra(Constant.KEY_CHAPTER_ID, chapterId);
        i.putExtra(Constant.KEY_CHAPTER_NAME, chapterName);
        i.putExtra(Constant.KEY_IS_CHAPTER, isChapter);
        i.putExtra(Constant.KEY_HEADING_TITLE, favInfoHeading);
        i.putExtra(Constant.KEY_DESCRIPTION_TITLE, favInfoDescription);
        i.putExtra(Constant.KEY_IS_CHAPTER, isChapter);
        i.putExtra(Constant.KEY_QUES_TYPE_NAME, quesTypeName);
        i.putExtra(Constant.KEY_SAMPLE_PAPER_ID,samplePaperId);
        i.putExtra(Constant.KEY_SAMPLE_PAPER_SOLVED, isSolved);
        i.putExtra(Constant.KEY_HIDDEN, isHidden);
        startActivity(i);
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.linMark:
                // Compares the label text, which is set to Solved by the intent flag or by a
                // successful request, so an already solved paper sends no new request.
                if (!txtMarkSolve.getText().toString().equalsIgnoreCase("Solved")){
                    markasSolved.markasSolved(preference.getHeader(),samplePaperId);
                }
                break;
            case R.id.linView:
                // The download starts only when a connection is available. Otherwise a snackbar
                // asks the user to check the internet.
                if (Utility.checkInternetConnection(this)) {
                    new RegisterToken().execute();

                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.check_internet));
                }
                break;
        }
    }
    /**
     * Downloads the PDF off the main thread into the file from getPath. The result flag is written
     * in doInBackground and read in onPostExecute, which runs on the main thread after the
     * background work completes.
     */
    public class RegisterToken extends AsyncTask<Void, Void, Void> {
        private boolean downloaded;

        private RegisterToken() {
        }

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(SampleGridActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... aVoid) {

            // getPath runs on the background thread here, so folder and file creation also happen
            // off the main thread.
            downloaded = DownloadFile("http://www.africau.edu/images/default/sample.pdf", getPath());
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // The success message is shown only when the whole body was written to the file.
            if (downloaded) {
                Utility.showSnackBar(findViewById(android.R.id.content), "PDF downloaded successfully");
            } else {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), "PDF download failed");
            }
            progressDialog.dismiss();
            super.onPostExecute(aVoid);
        }
    }


    /**
     * Copies the response body into the given file in 1024-byte chunks. The file is truncated when
     * opened, so a failure partway leaves a partial or empty file. Errors are printed and make it
     * return false.
     */
    static public boolean DownloadFile(String fileURL, File directory) {
        try {
            FileOutputStream f = new FileOutputStream(directory);
            URL u = new URL(fileURL);
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            c.setRequestMethod("GET");
            c.setDoOutput(true);
            c.connect();
            // HttpURLConnection throws here for HTTP error statuses, so those end in the catch and
            // a false result, with the file left empty.
            InputStream in = c.getInputStream();
            byte[] buffer = new byte[1024];
            int len1 = 0;
            // read returns -1 at the end of the stream, which ends the loop. Each write copies
            // only the len1 bytes actually read, so a 2500-byte body is written as 1024, 1024 and
            // 452.
            while ((len1 = in.read(buffer)) > 0) {
                f.write(buffer, 0, len1);
            }
            f.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSuccess(RfMarkSolved rfMarkSolved) {
        // After the server confirms, both the label and the local database record the paper as
        // solved, so later taps on the row send nothing.
        txtMarkSolve.setText("Solved");
        SamplePaperDBController.getInstance(this).updateSolved(samplePaperId);
    }

    @Override
    public void onError(String error) {
        // Concatenating with an empty string turns a null error into the text null rather than
        // passing null.
        Utility.showErrorSnackBar(findViewById(android.R.id.content),""+error);
    }
}
