/*
 * Shows the instruction screen for a sample paper or worksheet and forwards the user to the PDF
 * screen. onCreate reads the paper details from the launching intent into fields and makes sure
 * the shared static Firebase controller exists before logging activity. It then labels the screen
 * with the module type. A tap on the main area continues only when the device is online or the
 * paper's PDF is already stored in app storage. In that case it records in preferences that a
 * sample-paper activity has started. It then passes every value it received on to
 * SamplePDFActivity and closes itself.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.io.File;

public class InstructionActivity extends AppCompatActivity {

    private String typeModule;
    private String subjectId;
    private String samplePaperId;
    private String samplePaperName;
    private String samplePaperUrl;
    private String ansPdf;
    public boolean isSolved = false;
    public View im_back;
    public View linearActivity;
    public TextView tvTitleHeader;
    public TextView text1;
    public int quesCount;
    public Preference preference;
    private boolean stInstitudeType;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);

        Bundle extras = getIntent().getExtras();

        preference = Preference.getInstance(this);
        linearActivity = findViewById(R.id.linearActivity);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        text1 = findViewById(R.id.text1);

        im_back = findViewById(R.id.im_back);

        // The controller is created here on demand, so the insertDataActivity call below always
        // has an instance, and later screens reuse the same static one.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }

        SplashActivity.fireBaseDataController.insertDataActivity();

        // With no extras, the strings stay null, quesCount stays 0 and both booleans stay false,
        // and those defaults are what gets forwarded later.
        if (extras != null) {

            subjectId = extras.getString(Constant.KEY_SUBJECT_ID);
            samplePaperId = extras.getString(Constant.KEY_SAMPLE_PAPER_ID);
            isSolved = extras.getBoolean(Constant.KEY_SAMPLE_PAPER_SOLVED);
            samplePaperName = extras.getString(Constant.KEY_SAMPLE_PAPER_NAME);
            samplePaperUrl = extras.getString(Constant.KEY_SAMPLE_PAPER_URL);
            // The explicit default of 0 applies when the key is absent.
            quesCount = extras.getInt(Constant.KEY_SAMPLE_PAPER_QUESTION_COUNT, 0);
            typeModule = extras.getString(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER);
            ansPdf = extras.getString(Constant.KEY_SAMPLE_WORKSHEET_URL);
            stInstitudeType = extras.getBoolean(Constant.KEY_TYPE);

        }

        // For example, a typeModule of Worksheet gives the how_to_start text followed by a space
        // and Worksheet; when typeModule is null, string concatenation appends the word null.
        text1.setText(getResources().getString(R.string.how_to_start) + " " + typeModule);

        tvTitleHeader.setVisibility(View.VISIBLE);
        tvTitleHeader.setText("Instructions");


        linearActivity.setOnClickListener(view -> {

            File file;

            // The path is under the app's private files directory; for an id of 42 it is
            // filesDir/<img_path>/samplePaper/42.pdf, so the offline case works only if the PDF
            // was saved under exactly this name.
            file = new File(getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + samplePaperId + ".pdf");

            // The paper can be opened when online or when its PDF is already stored locally
            if (Utility.checkInternetConnection(this) || file.exists()) {

                // When the device is offline and no stored file exists, this block is skipped and
                // the tap does nothing visible.
                preference.setSamplePaperActivtyStarted(true);

                preference.save(this);
                Intent intent = new Intent(InstructionActivity.this, SamplePDFActivity.class);
                intent.putExtra(Constant.KEY_SUBJECT_ID, subjectId);
                // The subject name is read again from the launching intent, because onCreate never
                // copies it into a field.
                intent.putExtra(Constant.KEY_SUBJECT_NAME, getIntent().getStringExtra(Constant.KEY_SUBJECT_NAME));
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_ID, samplePaperId);
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_SOLVED, isSolved);
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_NAME, samplePaperName);
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_URL, samplePaperUrl);
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_QUESTION_COUNT, quesCount);
                // This screen always passes status "1", whatever the value of isSolved.
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_STATUS, "1");
                intent.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, typeModule);
                intent.putExtra(Constant.KEY_SAMPLE_WORKSHEET_URL, ansPdf);
                intent.putExtra(Constant.KEY_TYPE, stInstitudeType);
                startActivity(intent);
                // Finishing here removes the instructions screen from the back stack, so Back on
                // the PDF screen returns to whatever launched this one.
                finish();
            }
        });

        // Back just closes the screen, without setting the preference flag or saving anything.
        im_back.setOnClickListener(view -> finish());
    }


}
