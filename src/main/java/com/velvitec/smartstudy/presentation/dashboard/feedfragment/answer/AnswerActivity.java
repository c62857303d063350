/*
 * Shows a screen with a back arrow, a header titled from the answer string, and a vertical list
 * filled by AnswerDetailsAdapter. onCreate sets the layout, then wires the views, then records the
 * screen through the shared FireBaseDataController kept in a static field of SplashActivity. That
 * controller is created from the application context only if no earlier screen has set it.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.answer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.answer.adapter.AnswerDetailsAdapter;

public class AnswerActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recycleView_answer;

    private ImageView im_back;
    private TextView tx_header;

    private LinearLayout linear_answer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        // Must run after setContentView, because it looks up views in the inflated layout.
        initilized();
          /* CUSTOM METHOD FOR STORE DATA INTO FIREBASE */
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    private void initilized() {
        tx_header = findViewById(R.id.tvTitleHeader);
        im_back = findViewById(R.id.im_back);
        recycleView_answer = findViewById(R.id.recycleView_answer);
        // The back arrow is shown here instead of in the layout, so the same header layout can
        // hide it on other screens.
        im_back.setVisibility(View.VISIBLE);
        tx_header.setText(getResources().getString(R.string.answer));
        setRecycleViewData();
        onClickLisner();
    }

    private void setRecycleViewData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView_answer.setLayoutManager(new LinearLayoutManager(this));
        // Uses the one-argument constructor, so no answer list is passed in.
        AnswerDetailsAdapter answerDetailsAdapter = new AnswerDetailsAdapter(this);
        recycleView_answer.setAdapter(answerDetailsAdapter);
    }


    @Override
    public void onClick(View view) {
        // Only the back arrow is registered, so this switch handles that single case.
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
        }
    }

    private void onClickLisner() {
        im_back.setOnClickListener(this);
    }


}
