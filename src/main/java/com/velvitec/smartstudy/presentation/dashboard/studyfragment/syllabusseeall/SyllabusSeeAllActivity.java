/*
 * Shows every stored syllabus and lets the user open a downloaded PDF, start a download, or delete
 * a local copy. A row click stores its position and passes through a storage-permission check;
 * denied permission opens a dialog, and the permission result resumes the same stored row. A
 * download is written to DownloadDataDBController, and DownloadDataService is started only when
 * its static serviceActive flag is 0. Progress returns through the local broadcast receiver or
 * DownloadReceiver, which set each matching item's isDownload and PDF path and refresh the shared
 * adapter list. The broadcast receiver is registered in inItUi and unregistered in onDestroy.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.syllabusseeall;

import com.velvitec.smartstudy.utility.Urls;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.DownloadDataDBController;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.StudyDBController;
import com.velvitec.smartstudy.model.DownloadDataModel;
import com.velvitec.smartstudy.presentation.dashboard.PDFActivity;
import com.velvitec.smartstudy.repository.pojo.rfstudy.SyllabusList;
import com.velvitec.smartstudy.service.DownloadDataService;
import com.velvitec.smartstudy.service.SyllabusDownloadService;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's click listener and as the retry callback of the no-internet dialog.
 */
public class SyllabusSeeAllActivity extends AppCompatActivity implements SyllabusAllAdapter.onSyllabusItemClickListener,
        Utility.onRetryButtonClick {

    public DatabaseManager databaseManager;
    public SyllabusAllAdapter adapter;
    public RecyclerView rvSyllabus;
    private List<SyllabusList> syllabusList;
    public DownloadDataDBController downloadDataDBController;
    public Preference preference;
    /**
     * Request code sent with the permission request and matched in onRequestPermissionsResult.
     */
    public final int permissionCheck = 111;
    /**
     * Row of the last click; the permission result and the retry callback read it because they
     * receive no position of their own.
     */
    private int syllabusPosition;
    /**
     * Static flag set to true whenever this screen closes through the header back arrow or the
     * back button.
     */
    public static boolean isFromSyllabus;
    public BottomSheetDialog dailogDelete;
    private String screenEvent = "Syllabus";


    /**
     * Shows the back arrow, hides the clear action and sets the syllabus title.
     */
    private void inItHeader() {
        TextView tvTitle = (TextView) findViewById(R.id.tvTitleHeader);
        TextView txClear = (TextView) findViewById(R.id.tx_clear);
        ImageView imBack = (ImageView) findViewById(R.id.im_back);
        imBack.setVisibility(View.VISIBLE);
        txClear.setVisibility(View.GONE);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set after finish(); this still runs, because finish() only schedules
                // the close.
                finish();
                isFromSyllabus = true;
            }
        });

        tvTitle.setText(getString(R.string.tvSyllabus));

    }

    /**
     * Gets the shared singletons, sets up a vertical list and fills it from the study database.
     */
    private void inItUi() {

        preference = Preference.getInstance(this);
        databaseManager = DatabaseManager.getInstance(this);
        downloadDataDBController = DownloadDataDBController.getInstance(this);

        rvSyllabus = (RecyclerView) findViewById(R.id.rvSyllabus);

        LinearLayoutManager lLayoutsyllabusAll = new LinearLayoutManager(this);
        lLayoutsyllabusAll.setOrientation(LinearLayoutManager.VERTICAL);


        rvSyllabus.setLayoutManager(lLayoutsyllabusAll);
        // With nested scrolling off and a fixed size set, the list does not ask for a new layout
        // when its items change.
        rvSyllabus.setNestedScrollingEnabled(false);
        rvSyllabus.setHasFixedSize(true);


        syllabusList = new ArrayList<SyllabusList>();

        // Replaces the empty list created just above; this database list is the one the adapter
        // and both receivers share.
        syllabusList = StudyDBController.getInstance(this).getStudySyllabusList();

        adapter = new SyllabusAllAdapter(this, syllabusList);
        adapter.setOnSyllabusItemClick(this);
        rvSyllabus.setAdapter(adapter);

        /*broadcast*/
        IntentFilter intentFilter1 = new IntentFilter("com.aa.D");
        // This receiver updates row states from download broadcasts while the screen exists;
        // onDestroy removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter1);

    }

    /**
     * Registers this screen as the retry target so the dialog's retry button leads to
     * onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    /**
     * The position is stored before the check because the permission flow may finish later in
     * onRequestPermissionsResult.
     */
    @Override
    public void onItemSyllabusClick(View view, int position) {

        syllabusPosition = position;

        askPermission(position);

    }

    /**
     * Bottom-anchored full-screen dialog without a title: feature 1 is no-title, -1 is
     * match-parent, 80 is bottom gravity. Because it is not cancelable, it closes only through its
     * two buttons.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void showPermissionDialog() {

        final Dialog m_dialog = new Dialog(this, R.style.NewDialog);
        m_dialog.requestWindowFeature(1);

        m_dialog.setContentView(R.layout.dialog_permission);

        m_dialog.getWindow().setLayout(-1, -1);
        m_dialog.getWindow().setGravity(80);
        m_dialog.setCancelable(false);

        TextView btnShare = (TextView) m_dialog.findViewById(R.id.share);
        TextView btnCancel = (TextView) m_dialog.findViewById(R.id.cancel);

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The outcome arrives in onRequestPermissionsResult with the same request code.
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, permissionCheck);
                m_dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_dialog.dismiss();
            }
        });

        m_dialog.show();
    }

    /**
     * Routes a row click: state 1 opens the local PDF, and any other state queues a download if a
     * connection is present.
     */
    public void askPermission(int syllabusPosition) {

        SyllabusList syllabusList = this.syllabusList.get(syllabusPosition);


        // Below Android M, permissions are granted at install time, so the else branch goes
        // straight to the open-or-download logic.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When permission is missing, only the dialog is shown; the click resumes only if the
            // permission result is granted.
            if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //permission Deny

                showPermissionDialog();

            } else {
                // permission Grant

                if (syllabusList.getIsDownload() == 1) {
                    // Logged as an already-downloaded click before the file is checked.
                    AnalyticsUtil.getInstance().trackEvent(screenEvent,"Download Button Click","Already Downloaded");
                    // Local path is filesDir + separator + img_path string +
                    // "/syllabus/Syllabus_<id>.pdf"; for subId "7" it ends
                    // "/syllabus/Syllabus_7.pdf".
                    String path5 = getFilesDir().getPath() + File.separator +
                            getString(R.string.img_path) + "/syllabus/Syllabus_" + syllabusList.getSubId() + ".pdf";

                    File file = new File(path5);

                    // If the file is missing while the state is 1, the click does nothing.
                    if (file.exists()) {
                        Intent intent = new Intent(this, PDFActivity.class);
                        intent.putExtra("path", path5);
                        intent.putExtra("name", syllabusList.getSubName());
                        intent.putExtra("type", "Syllabus");
                        startActivity(intent);
                    }
                } else {
                    // Without a connection, nothing is queued and the no-internet dialog is shown
                    // instead.
                    if (Utility.checkInternetConnection(this)) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent,"Download Button Click",syllabusList.getSubName());

                        Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.downloading_start));

                        // Remote file is "<id>/Syllabus_<id>" plus the PDF constant under the
                        // syllabus upload base; the same id fills both places.
                        String path = Urls.of("https://portal.studyhub.example/uploads/Subject_Syllabus/") + syllabusList.getSubId() +
                                "/Syllabus_" + syllabusList.getSubId() + Constant.PDF;

                        DownloadDataModel downloadDataModel = new DownloadDataModel();
                        downloadDataModel.setType(Constant.TYPE_SYLLABUS);
                        downloadDataModel.setId(syllabusList.getSubId());
                        downloadDataModel.setTitle(syllabusList.getSubName());
                        downloadDataModel.setDownloadPath(path);
                        // The request is written to the download table before any service start is
                        // attempted.
                        downloadDataDBController.insertData(downloadDataModel);
                        // The service is started only while serviceActive reads 0; a click during
                        // an active run inserts the row without starting it again.
                        if (DownloadDataService.serviceActive == 0) {
                            Intent intent = new Intent(this, DownloadDataService.class);
                            // The Handler is created on the thread running this method, and
                            // DownloadReceiver callbacks are posted to that thread.
                            intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                            startService(intent);
                        }
                    } else {
                        showAlertInternet();
                    }
                }
            }
        } else {
            // The pre-M path repeats the granted-permission logic without a runtime check.
            if (syllabusList.getIsDownload() == 1) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent,"Download Button Click","Already Downloaded");
                String path5 = getFilesDir().getPath() + File.separator +
                        getString(R.string.img_path) + "/syllabus/Syllabus_" + syllabusList.getSubId() + ".pdf";

                File file = new File(path5);

                if (file.exists()) {
                    Intent intent = new Intent(this, PDFActivity.class);
                    intent.putExtra("path", path5);
                    intent.putExtra("name", syllabusList.getSubName());
                    intent.putExtra("type", "Syllabus");
                    startActivity(intent);
                }
            } else {
                if (Utility.checkInternetConnection(this)) {
                    Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.downloading_start));
                    AnalyticsUtil.getInstance().trackEvent(screenEvent,"Download Button Click",syllabusList.getSubName());

                    String path = Urls.of("https://portal.studyhub.example/uploads/Subject_Syllabus/") + syllabusList.getSubId()+
                            "/Syllabus_" + syllabusList.getSubId() + Constant.PDF;

                    DownloadDataModel downloadDataModel = new DownloadDataModel();
                    downloadDataModel.setType(Constant.TYPE_SYLLABUS);
                    downloadDataModel.setId(syllabusList.getSubId());
                    downloadDataModel.setTitle(syllabusList.getSubName());
                    downloadDataModel.setDownloadPath(path);
                    downloadDataDBController.insertData(downloadDataModel);
                    if (DownloadDataService.serviceActive == 0) {
                        Intent intent = new Intent(this, DownloadDataService.class);
                        intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                        startService(intent);
                    }
                } else {
                    showAlertInternet();
                }
            }
        }
    }
    /**
     * Bottom-sheet confirmation; only the delete button calls onDelete, with the position from the
     * row click.
     */
    public void dailogDelete(final View v,final int position) {

        dailogDelete = new BottomSheetDialog(this);
        dailogDelete.setContentView(R.layout.dailog_delete_feed);

        LinearLayout linCancel = (LinearLayout) dailogDelete.findViewById(R.id.ll_cancel);
        LinearLayout linDelete = (LinearLayout) dailogDelete.findViewById(R.id.ll_deleteFeed);
        TextView txtMsg = (TextView) dailogDelete.findViewById(R.id.txtMsg);

        txtMsg.setText("Are you sure you want to delete ?");
        dailogDelete.show();
        linDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                dailogDelete.dismiss();
                // The sheet is dismissed before deleting, so the refresh in onDelete happens after
                // the dialog has closed.
                onDelete(v1,position);

            }
        });
        linCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailogDelete.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The base call already finishes the activity, and the flag is set after it.
        super.onBackPressed();
        finish();
        isFromSyllabus = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus_all);

        // Logged first, before any views are set up.
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);

        // The header goes first; inItUi then fills the list and registers the broadcast receiver.
        inItHeader();
        inItUi();
        // Created here if the shared controller is still null, so insertDataActivity is never
        // called on null.
        if(SplashActivity.fireBaseDataController==null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }
    /**
     * Sets the item back to state 0, removes the local PDF if present, writes state 0 to the study
     * database and redraws.
     */
    public void onDelete(final View v,final int syllabusPos) {

        SyllabusList syllabusList = this.syllabusList.get(syllabusPos);
        String path5 = getFilesDir().getPath() + File.separator +getString(R.string.img_path) + "/syllabus/Syllabus_" + syllabusList.getSubId() + ".pdf";
        // The in-memory state is reset before the file step, so the row shows as not downloaded
        // even if deletion fails.
        this.syllabusList.get(syllabusPos).setIsDownload(0);
        File file = new File(path5);

        /* delete file */
        if (file.exists())
        {

            // A failed delete is only printed; the database update below still runs.
            boolean deleted = file.delete();
            if(deleted)
            {
                System.out.println("file Deleted :" + path5);
            }
            else
            {
                System.out.println("file not Deleted :" + path5);
            }
        }
        // The stored PDF path is passed back unchanged with status 0.
        StudyDBController.getInstance(this).updateDownloadedSyllabusStatus(syllabusList.getSubId(), 0,syllabusList.getPdfPath());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so the receiver cannot fire during teardown.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Receives results from the service started with it and marks finished downloads.
     */
    public class DownloadReceiver extends ResultReceiver {

        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);

            // Only the UPDATE_PROGRESS code is handled; other codes are ignored.
            if (resultCode == SyllabusDownloadService.UPDATE_PROGRESS) {

                Boolean progress = resultData.getBoolean("progress");

                // A true progress flag means completion: every item whose subId matches goes to
                // state 1 with the reported path.
                if (progress) {
                    String id = resultData.getString("subjectid");
                    String pdfpath = resultData.getString("pdfpath");


                    // All items are scanned, so duplicate subject ids are all updated.
                    for (int i = 0; i < syllabusList.size(); i++) {
                        if (syllabusList.get(i).getSubId().equals(id)) {
                            syllabusList.get(i).setIsDownload(1);
                            syllabusList.get(i).setPdfPath(pdfpath);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        }
    }

    /**
     * Maps broadcast download states onto the rows; only syllabus-type broadcasts are handled.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing inProgress extra reads as 0, which resets the item to not downloaded.
            int isComplete = intent.getIntExtra("inProgress", 0);
            String id = intent.getStringExtra("id");
            String pdfPath = intent.getStringExtra("pdfpath");
            String type = intent.getStringExtra("type");


            if (type.equals(Constant.TYPE_SYLLABUS)) {
                // 2 marks downloading and 0 resets; any other value, such as 1, marks downloaded,
                // and the adapter then shows the view text.
                if (isComplete == 2) {
                    for (int i = 0; i < syllabusList.size(); i++) {
                        if (syllabusList.get(i).getSubId().equals(id)) {
                            syllabusList.get(i).setIsDownload(2);
                            syllabusList.get(i).setPdfPath(pdfPath);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (isComplete == 0) {
                    for (int i = 0; i < syllabusList.size(); i++) {
                        if (syllabusList.get(i).getSubId().equals(id)) {
                            syllabusList.get(i).setIsDownload(0);
                            syllabusList.get(i).setPdfPath(pdfPath);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    for (int i = 0; i < syllabusList.size(); i++) {
                        if (syllabusList.get(i).getSubId().equals(id)) {
                            syllabusList.get(i).setIsDownload(1);
                            syllabusList.get(i).setPdfPath(pdfPath);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

    };

    /**
     * Resumes the stored row click after a granted permission; on denial or an empty result
     * nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {

            case permissionCheck: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Runs with the application context before the stored click is resumed.
                    Utility.deleteOyeExamsOnLaunch(getApplicationContext());

                    // Uses the stored position because the result carries no row information.
                    SyllabusList syllabusList = this.syllabusList.get(syllabusPosition);

                    if (syllabusList.getIsDownload() == 1) {

                        String path5 = getFilesDir().getPath() + File.separator +
                                getString(R.string.img_path) + "/syllabus/Syllabus_" + syllabusList.getSubId() + ".pdf";

                        File file = new File(path5);

                        if (file.exists()) {
                            Intent intent = new Intent(this, PDFActivity.class);
                            intent.putExtra("path", path5);
                            intent.putExtra("name", syllabusList.getSubName());
                            intent.putExtra("type", "Syllabus");
                            startActivity(intent);
                        }
                    } else {
                        if (Utility.checkInternetConnection(this)) {
                            Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.downloading_start));

                            String path = Urls.of("https://portal.studyhub.example/uploads/Subject_Syllabus/") + syllabusList.getSubId() +
                                    "/Syllabus_" + syllabusList.getSubId() + Constant.PDF;

                            DownloadDataModel downloadDataModel = new DownloadDataModel();
                            downloadDataModel.setType(Constant.TYPE_SYLLABUS);
                            downloadDataModel.setId(syllabusList.getSubId());
                            downloadDataModel.setTitle(syllabusList.getSubName());
                            downloadDataModel.setDownloadPath(path);
                            downloadDataDBController.insertData(downloadDataModel);
                            if (DownloadDataService.serviceActive == 0) {
                                Intent intent = new Intent(this, DownloadDataService.class);
                                intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                                startService(intent);
                            }
                        } else {
                            showAlertInternet();
                        }
                    }
                }
                // Only this request code is handled; other codes fall through the switch without
                // action.
                return;
            }
        }
    }

    /**
     * Re-runs the stored row click after the no-internet dialog's retry button.
     */
    @Override
    public void onRetryClick() {

        SyllabusList syllabusList = this.syllabusList.get(syllabusPosition);

        if (syllabusList.getIsDownload() == 1) {

            String path5 = getFilesDir().getPath() + File.separator +
                    getString(R.string.img_path) + "/syllabus/Syllabus_" + syllabusList.getSubId() + ".pdf";

            File file = new File(path5);

            if (file.exists()) {
                Intent intent = new Intent(this, PDFActivity.class);
                intent.putExtra("path", path5);
                intent.putExtra("name", syllabusList.getSubName());
                intent.putExtra("type", "Syllabus");
                startActivity(intent);
            }
        } else {
            // Unlike the other paths, a retry starts SyllabusDownloadService directly with URL,
            // name and subject id; its result comes back to DownloadReceiver. Still offline,
            // nothing happens and no dialog is shown.
            if (Utility.checkInternetConnection(this)) {
                Utility.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.downloading_start));

                Intent intent = new Intent(this, SyllabusDownloadService.class);
                intent.putExtra("pdf", Urls.of("https://portal.studyhub.example/uploads/Subject_Syllabus/") + syllabusList.getSubId() +
                        "/Syllabus_" + syllabusList.getSubId() + Constant.PDF);

                intent.putExtra("name", syllabusList.getSubName());
                intent.putExtra("subjectid", syllabusList.getSubId());
                intent.putExtra("receiver", new DownloadReceiver(new Handler()));

                startService(intent);
            }
        }
    }

    /**
     * Delete needs confirmation first; the dialog receives the row position.
     */
    @Override
    public void onDeleteClick(View view, int position) {
        dailogDelete(view,position);
    }
}
