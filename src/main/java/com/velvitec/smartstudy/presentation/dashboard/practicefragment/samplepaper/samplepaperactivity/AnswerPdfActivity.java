/*
 * Shows the answer actions for one sample paper or worksheet, identified by the id, name and
 * answer URL in the launch intent. Viewing opens the cached answer PDF in PDFActivity. If the PDF
 * is not cached, it queues a download row in the download table, starts DownloadDataService when
 * its flag says it is idle, and waits for a local broadcast on "com.aa.D" whose type and id match
 * this paper. Marking solved calls MarkasSolved, and on success updates the label and the stored
 * paper row.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DownloadDataDBController;
import com.velvitec.smartstudy.database.SamplePaperDBController;
import com.velvitec.smartstudy.model.DownloadDataModel;
import com.velvitec.smartstudy.presentation.dashboard.PDFActivity;
import com.velvitec.smartstudy.repository.pojo.rfmarksolved.RfMarkSolved;
import com.velvitec.smartstudy.service.DownloadDataService;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.io.File;

/**
 * Answers of an institute sample paper or worksheet: "View" opens the answer PDF
 * (KEY_SAMPLE_WORKSHEET_URL), kept as files/<img_path>/samplePaper/<id>ans.pdf and queued for
 * DownloadDataService when missing; "Mark as solved" sends the paper to api/samplepaper/marksolve.
 */
public class AnswerPdfActivity extends AppCompatActivity implements View.OnClickListener, MarkasSolved.callbacks {

    /**
     * These are set once in onCreate from the intent extras. They are used to build the cache
     * path, to fill the download row and to match incoming download broadcasts.
     */
    private String samplePaperId, samplePaperName, answerUrl;
    private File answerFile;
    private ProgressDialog progressDialog;
    private TextView txtMarkSolve;
    private MarkasSolved markasSolved;
    private Preference preference;

    /**
     * A non-null progressDialog stands for "a download started by this screen is pending".
     * Broadcasts that arrive while no dialog is up, or that carry another type or id, are ignored.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (progressDialog != null && Constant.TOPPER_ANS_PDF_SAMPLE.equals(intent.getStringExtra("type"))
                    && samplePaperId.equals(intent.getStringExtra("id"))) {
                // An inProgress of 1 means the file is ready, and it is opened. 0 means failure.
                // Any other value is ignored and leaves the dialog up.
                int status = intent.getIntExtra("inProgress", 0);
                if (status == 1) {
                    openPdf();
                } else if (status == 0) {
                    dismissProgress();
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.something_wrong));
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_pdf);
        preference = Preference.getInstance(this);
        markasSolved = new MarkasSolved(this);
        samplePaperId = getIntent().getStringExtra(Constant.KEY_SAMPLE_PAPER_ID);
        samplePaperName = getIntent().getStringExtra(Constant.KEY_SAMPLE_PAPER_NAME);
        answerUrl = getIntent().getStringExtra(Constant.KEY_SAMPLE_WORKSHEET_URL);
        // The path depends only on the paper id, so once the file exists any later View tap for
        // that paper opens it without downloading.
        answerFile = new File(getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + samplePaperId + "ans.pdf");
        // The receiver stays registered until onDestroy, so a download that finishes while this
        // screen is in the background still opens the PDF.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("com.aa.D"));

        ((TextView) findViewById(R.id.tvTitleHeader)).setText(samplePaperName);
        findViewById(R.id.im_back).setOnClickListener(this);
        findViewById(R.id.linView).setOnClickListener(this);
        findViewById(R.id.linMark).setOnClickListener(this);
        txtMarkSolve = findViewById(R.id.txtMarkSolve);
        // The solved extra is read as a raw object and compared through its string form. Both a
        // Boolean true and the string "true" in any case mark the paper solved.
        Object solved = getIntent().getExtras() != null ? getIntent().getExtras().get(Constant.KEY_SAMPLE_PAPER_SOLVED) : null;
        if ("true".equalsIgnoreCase(String.valueOf(solved))) {
            txtMarkSolve.setText("Solved");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.im_back) {
            finish();
        } else if (id == R.id.linMark) {
            // The label text doubles as the solved state. Once it reads Solved, further taps send
            // nothing.
            if (!txtMarkSolve.getText().toString().equalsIgnoreCase("Solved")) {
                markasSolved.markasSolved(preference.getHeader(), samplePaperId);
            }
        } else if (id == R.id.linView) {
            viewAnswer();
        }
    }

    private void viewAnswer() {
        // The checks run in order: cached file, then a non-empty URL, then connectivity. A
        // download is queued only when all three pass.
        if (answerFile.exists()) {
            openPdf();
        } else if (TextUtils.isEmpty(answerUrl)) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.something_wrong));
        } else if (!Utility.checkInternetConnection(this)) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.check_internet));
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.pleasewait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            DownloadDataModel model = new DownloadDataModel();
            model.setType(Constant.TOPPER_ANS_PDF_SAMPLE);
            model.setId(samplePaperId);
            model.setTitle(samplePaperName);
            model.setDownloadPath(answerUrl.contains("http") ? answerUrl : "http://" + answerUrl);
            DownloadDataDBController.getInstance(this).insertData(model);
            // The service is started only when its flag reads 0. Otherwise only the table row is
            // added.
            if (DownloadDataService.serviceActive == 0) {
                startService(new Intent(this, DownloadDataService.class));
            }
        }
    }

    private void openPdf() {
        // Dismissing first also nulls the dialog, so later broadcasts for this id no longer reopen
        // the PDF.
        dismissProgress();
        Intent intent = new Intent(this, PDFActivity.class);
        intent.putExtra("path", answerFile.getAbsolutePath());
        intent.putExtra("name", samplePaperName);
        intent.putExtra("type", getIntent().getStringExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER));
        startActivity(intent);
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Nulling the field is what tells the receiver that no download is pending.
        progressDialog = null;
    }

    @Override
    public void onSuccess(RfMarkSolved rfMarkSolved) {
        txtMarkSolve.setText("Solved");
        // The local paper row is updated as well as the label, so the solved state is not only on
        // screen.
        SamplePaperDBController.getInstance(this).updateSolved(samplePaperId);
    }

    @Override
    public void onError(String error) {
        Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + error);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops broadcasts from reaching a finished activity.
        // Dismissing the dialog avoids leaving its window attached.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        dismissProgress();
        super.onDestroy();
    }
}
