/*
 * Lists textbook solutions read from StudyDBController, drops any textbook that
 * ModuleStatusDBController finds under the textbook module code, and opens IndividualChapActivity
 * for the one tapped. onCreate must create moduleStatusDBController before inItUi, because the
 * filter loop uses it. A tap records an analytics event, saves the textbook id and name through
 * Preference, and then starts the chapter screen, also passing the name as an intent extra. Both
 * the header back arrow and the system back go through onBackClicked, which calls
 * Utility.setNotEligibleToSolutionApiCall before finishing.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.database.StudyDBController;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.individualchapter.IndividualChapActivity;
import com.velvitec.smartstudy.repository.pojo.rfstudy.TextBookSolution;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class SolutionActivity extends AppCompatActivity implements SolutionDetailAdapter.onRecyclerViewItemClickListener {

    private RecyclerView rvSolutionsDetails;
    private Preference preference;
    private DatabaseManager databaseManager;
    private SolutionDetailAdapter adapter;
    private List<TextBookSolution> solutionsList;
    /**
     * Assigned in onCreate before inItUi runs; inItUi's filter depends on it.
     */
    public ModuleStatusDBController moduleStatusDBController;

    /**
     * Used as the screen name in trackScreenView and as the first argument of the trackEvent call
     * on item clicks.
     */
    private String screenEvent="Textbook Solution";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBackClicked();
    }

    private void inItUi() {
        preference = Preference.getInstance(this);
        databaseManager = DatabaseManager.getInstance(this);
        rvSolutionsDetails = findViewById(R.id.rvSolutionsDetails);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSolutionsDetails.setLayoutManager(linearLayoutManager);
        rvSolutionsDetails.setHasFixedSize(true);
        solutionsList = new ArrayList<>();
        // Replaces the empty list created on the line above; the loop below then removes entries
        // from this returned list in place.
        solutionsList = StudyDBController.getInstance(this).getTextBookSolutionList();

        // drop textbooks that have an entry in the module status table
        for (int i = 0; i < solutionsList.size(); i++) {

            // After each removal i is decremented so the entry that shifted into slot i gets
            // checked too; with matches at 2 and 3, removing 2 moves the old 3 into slot 2, which
            // the i-- rechecks instead of skipping.
            if (moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_TB, solutionsList.get(i).getTextBookId())) {
                solutionsList.remove(i);
                i--;
            }
        }
        // The adapter receives this same list object, so a clicked position indexes straight back
        // into solutionsList.
        adapter = new SolutionDetailAdapter(this, solutionsList);
        adapter.setOnItemClickListener(this);
        rvSolutionsDetails.setAdapter(adapter);

    }

    private void inItHeader() {
        TextView tvTitle = findViewById(R.id.tvTitleHeader);
        ImageView im_back = findViewById(R.id.im_back);
        im_back.setVisibility(View.VISIBLE);
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });
        tvTitle.setText(getString(R.string.txt_solutions));


    }

    private void onBackClicked() {
        // Both exit paths, the header arrow and system back, run this before finish.
        Utility.setNotEligibleToSolutionApiCall(this);
        finish();
    }

    @Override
    public void onItemSolDetailClickListener(View view, int position) {
        // The position comes from the adapter's click handler and is used to index the same
        // filtered list the adapter shows.
        TextBookSolution model = solutionsList.get(position);
        /* For analytics */

        AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Solution Click", model.getTextBookName());

        Intent intent = new Intent(SolutionActivity.this, IndividualChapActivity.class);
        intent.putExtra(Constant.KEY_SUB_TITLE, model.getTextBookName());
        // The id and name are stored and saved through preference.save before startActivity, so
        // they are written by the time the chapter screen starts.
        preference.setTextBookId(model.getTextBookId());
        preference.setTextBookName(model.getTextBookName());
        preference.save(SolutionActivity.this);
        startActivity(intent);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solution);
        // Must come before inItUi, which calls isSubjectExist on this controller.
        moduleStatusDBController = ModuleStatusDBController.getInstance(this);


        AnalyticsUtil.getInstance().trackScreenView(screenEvent);



        inItHeader();


        inItUi();
        // Reuses the static controller kept on SplashActivity and creates it from the application
        // context only when that field is still null.
        if(SplashActivity.fireBaseDataController == null){
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }
}
