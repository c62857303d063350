/*
 * Lets the user pick one board-and-medium pair and hands it to the class step. onCreate builds the
 * list screen and, when online, fetches the pairs; the callback keeps only pairs shown in the app
 * and preselects the one matching the ids stored in Preference. Tapping a row stores that pair's
 * ids. Submit saves Preference and opens ChooseClassActivity with the pair's ids and names. In
 * edit-profile mode the class step is started for a result, and a result code 3 is copied back to
 * this screen's caller before it finishes. Without a connection, a retry dialog calls the fetch
 * again.
 */
package com.velvitec.smartstudy.boardselection.chooseboard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.boardselection.chooseboard.ChooseBoardAdapter;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.ChooseClassActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfboardmedium.LstBoardMediumInfoMember;
import com.velvitec.smartstudy.repository.pojo.rfboardmedium.RfGetBoardMedium;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Step 1 of 2: lists the boards and mediums shown in the app (GET GetBoardMedium); Next saves the
 * chosen board and medium and opens ChooseClassActivity. Opened with extra "editprofile" = "1"
 * from the profile, the class step runs with statusmove "1" and its result 3 is passed back.
 */
public class ChooseBoardActivity extends AppCompatActivity implements ChooseBoardAdapter.onRecyclerViewItemClickListener, View.OnClickListener, Utility.onRetryButtonClick {

    /**
     * Static handle to the live instance; onDestroy clears it only while it still points at this
     * instance, so a newer instance keeps its handle.
     */
    public static ChooseBoardActivity chooseBoardActivity;
    /**
     * Request code for the class step; onActivityResult also expects 3 as the result code.
     */
    private static final int REQUEST_CHOOSE_CLASS = 3;
    private String screenEvent = "Choose Board";
    private ProgressDialog dialog;
    private ChooseBoardAdapter adapter;
    private List<LstBoardMediumInfoMember> boardList;
    private Preference preference;
    private RfApi apiInterface;
    private Button btnSubmit;
    private TextView txtNoData;
    private String editProfile;
    /**
     * Stays null until the fetch finds the stored pair or the user taps a row; Submit refuses to
     * move on while it is null.
     */
    private LstBoardMediumInfoMember selectedBoard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the class-selection layout, which is why the title and step label are overwritten
        // below.
        setContentView(R.layout.activity_choose_class);
        chooseBoardActivity = this;
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        preference = Preference.getInstance(this);
        // Null when the extra is absent, and "1".equals then takes the normal, non-edit path.
        editProfile = getIntent().getStringExtra("editprofile");

        TextView tvBoardStep = findViewById(R.id.tv_board_step);
        ImageView imgBack = findViewById(R.id.imgBack);
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText("Board");
        tvBoardStep.setText("Step 1 of 2");
        tvBoardStep.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(this);

        txtNoData = findViewById(R.id.txtNoData);
        btnSubmit = findViewById(R.id.btnSubmit);
        // The layout starts Submit disabled for the class step; here Submit itself asks for a board.
        btnSubmit.setEnabled(true);
        btnSubmit.setOnClickListener(this);
        RecyclerView rvBoard = findViewById(R.id.rvBoard);
        rvBoard.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        boardList = new ArrayList<>();
        // The adapter holds this same list instance, so the callback refills it in place and
        // notifies instead of replacing it.
        adapter = new ChooseBoardAdapter(this, boardList, preference);
        adapter.setOnItemClickListener(this);
        rvBoard.setAdapter(adapter);
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);

        // Fetches only when online; otherwise the retry dialog is shown and onRetryClick tries
        // again.
        if (Utility.checkInternetConnection(this)) {
            getBoardMedium(preference.getHeader());
        } else {
            showAlertInternet();
        }
    }

    private void getBoardMedium(String token) {
        dialog.setMessage("Please wait");
        dialog.setCancelable(false);
        dialog.show();
        apiInterface.getBoardMedium(token).enqueue(new Callback<RfGetBoardMedium>() {
            @Override
            public void onResponse(Call<RfGetBoardMedium> call, Response<RfGetBoardMedium> response) {
                // The dialog is dismissed first, so it also closes on the 401 path below.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A 401 means the header token was refused: the user is logged out and the list is
                // not touched.
                if (response.code() == 401) {
                    Utility.logout(ChooseBoardActivity.this);
                    return;
                }
                RfGetBoardMedium rfGetBoardMedium = response.body();
                // A missing body or list shows the generic error and leaves the current rows as
                // they are.
                if (rfGetBoardMedium != null && rfGetBoardMedium.getLstBoardMediumInfoMember() != null) {
                    // Cleared first so that a retry does not add the same rows twice.
                    boardList.clear();
                    List<LstBoardMediumInfoMember> list = rfGetBoardMedium.getLstBoardMediumInfoMember();
                    for (int i = 0; i < list.size(); i++) {
                        LstBoardMediumInfoMember member = list.get(i);
                        if (member.isBoardShowInApp() && member.isMediumShowInApp()) {
                            // The id is the index in the server list, not in boardList; if server
                            // item 1 is hidden, the shown rows get ids 0 and 2.
                            member.setId(i);
                            boardList.add(member);
                            // Preselects the pair matching both stored ids; if several match, the
                            // last one wins.
                            if (member.getBoardID() != null && member.getBoardID().equals(preference.getBoardId())
                                    && member.getMediumID() != null && member.getMediumID().equals(preference.getMediumId())) {
                                selectedBoard = member;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // With every pair filtered out, the no-data text shows and Submit is hidden,
                    // because nothing could be chosen.
                    if (boardList.size() == 0) {
                        txtNoData.setVisibility(View.VISIBLE);
                        btnSubmit.setVisibility(View.GONE);
                    }
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onFailure(Call<RfGetBoardMedium> call, Throwable t) {
                // Cancels the failed call before the dialog is closed and the error is shown.
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    @Override
    public void onItemBoardClickListener(View v, int position) {
        // The position indexes the filtered boardList, not the server list.
        selectedBoard = boardList.get(position);
        // The adapter checks the row whose board matches the stored board id.
        preference.setBoardId(selectedBoard.getBoardID());
        preference.setMediumId(selectedBoard.getMediumID());
        // Logs the chosen board's display name under this screen's event name.
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Board Selection", selectedBoard.getBoardNameDisp());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.btnSubmit) {
            // Covers the case where nothing was preselected and no row was tapped.
            if (selectedBoard == null) {
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.select_board));
                return;
            }
            // Saves Preference, which holds the ids set on tap or at preselection, before the next
            // step opens.
            preference.save(this);
            Intent intent = new Intent(this, ChooseClassActivity.class);
            intent.putExtra("boardId", selectedBoard.getBoardID());
            intent.putExtra("mediumId", selectedBoard.getMediumID());
            intent.putExtra("boardName", selectedBoard.getBoardNameDisp());
            intent.putExtra("mediumName", selectedBoard.getMediumName());
            // Edit mode: the class step is started for a result, so the profile flow can be closed
            // back to its caller.
            if ("1".equals(editProfile)) {
                intent.putExtra("statusmove", "1");
                startActivityForResult(intent, REQUEST_CHOOSE_CLASS);
            } else {
                // Normal onboarding: the class step is started without a result and this screen
                // stays on the back stack.
                intent.putExtra("statusmove", "2");
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 3; any other result leaves this screen
        // open.
        if (requestCode == REQUEST_CHOOSE_CLASS && resultCode == 3) {
            // Passes this screen's own launch intent back as the result data.
            setResult(3, getIntent());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (chooseBoardActivity == this) {
            chooseBoardActivity = null;
        }
        super.onDestroy();
    }

    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        // Registers this activity as the retry callback of the internet dialog.
        Utility.setOnRetryClick(this);
    }

    @Override
    public void onRetryClick() {
        // If the device is still offline, a retry does nothing.
        if (Utility.checkInternetConnection(this)) {
            getBoardMedium(preference.getHeader());
        }
    }
}
