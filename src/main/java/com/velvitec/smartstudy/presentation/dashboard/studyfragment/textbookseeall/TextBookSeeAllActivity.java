/*
 * Lists the stored textbooks that have no entry under the textbook-PDF module code in a two-column
 * grid, and lets the user download, open or delete each book's PDF. When the adapter reports a
 * download click, onDownloadClick either opens the local file in PDFActivity or shows a download
 * sheet. Confirming that sheet calls askPermission, which may first request storage permission and
 * otherwise queues a DownloadDataModel row and starts DownloadDataService if it is idle. Status
 * comes back through a local broadcast receiver and a DownloadReceiver result callback, and both
 * rewrite matching entries in textBookList and refresh the adapter. The field currentPosition
 * carries the tapped row into the permission-result and retry callbacks, so it has to be set
 * before those run.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.textbookseeall;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.DownloadDataDBController;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.database.StudyDBController;
import com.velvitec.smartstudy.model.DownloadDataModel;
import com.velvitec.smartstudy.presentation.dashboard.PDFActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.textbookseeall.request.RequestActivity;
import com.velvitec.smartstudy.repository.pojo.rfstudy.TextBook;
import com.velvitec.smartstudy.service.TextBookDownloadService;
import com.velvitec.smartstudy.service.DownloadDataService;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.SpacesItemDecoration;
import com.velvitec.smartstudy.utility.Utility;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the adapter's click listener and the retry listener of the no-internet dialog,
 * and both paths lead into the same open-or-download logic keyed by a list position.
 */
public class TextBookSeeAllActivity extends AppCompatActivity implements TextBookAllAdapter.onRecyclerViewItemClickListener, Utility.onRetryButtonClick {
    /**
     * Books shown in the grid, and the list handed to the adapter. Status changes edit its entries
     * in place and then call notifyDataSetChanged, so the positions the adapter passes back index
     * into this list.
     */
    private List<TextBook> textBookList;
    public RecyclerView gridTextBook;
    public TextBookAllAdapter adapter;
    /**
     * Bottom sheet for the current download prompt, kept in a field so its own button handlers can
     * dismiss it.
     */
    public com.google.android.material.bottomsheet.BottomSheetDialog dialogDownload;
    public Preference preference;
    public DatabaseManager databaseManager;
    public com.google.android.material.bottomsheet.BottomSheetDialog dailogDelete;
    /**
     * Static flag set to true when the screen is left through the header back arrow or a back
     * press. Nothing in this class resets it.
     */
    public static boolean isFromTb;
    /**
     * Row last handled by onDownloadClick. onRequestPermissionsResult and onRetryClick get no
     * position of their own and read this one instead.
     */
    private int currentPosition;
    public  ModuleStatusDBController moduleStatusDBController ;
    public  DownloadDataDBController downloadDataDBController;
    /**
     * Request code for the storage permission. Because it is final with a constant initializer, it
     * can serve as a case label in onRequestPermissionsResult.
     */
    public final int permissionCheck = 111;
    /**
     * Created in the constructor so it exists before inItUi registers it, and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Screen name used for the screen-view event and as the category of every analytics event sent
     * from this screen.
     */
    private String screenEvent = "Textbook";

    public TextBookSeeAllActivity() {
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only textbook messages are handled, and messages of other types on the same
                // action are ignored.
                if (intent.getStringExtra("type").equals(Constant.TYPE_TEXTBOOK)) {
                    // Defaults to 0 when the extra is missing, which sends the book back to the
                    // not-downloaded status "0".
                    int inPgrogress = intent.getIntExtra("inProgress",0);
                    String id = intent.getStringExtra("id");
                    String path = intent.getStringExtra("pdfpath");
                    // Maps the code to a status string: 2 gives "2", 0 gives "0", and any other
                    // value falls to the last branch and gives "1". For example, inProgress=1 with
                    // id "B7" marks every entry whose id is "B7" as "1" and stores the sent path
                    // as its PDF link.
                    if (inPgrogress == 2) {
                        // Every matching entry is updated, not just the first, and the adapter is
                        // refreshed once for each match.
                        for (int i = 0; i < textBookList.size(); i++) {
                            if (textBookList.get(i).getBookId().equals(id)) {
                                textBookList.get(i).setIsDownload("2");
                                textBookList.get(i).setPdfLink(path);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else if (inPgrogress == 0) {
                        for (int i = 0; i < textBookList.size(); i++) {
                            if (textBookList.get(i).getBookId().equals(id)) {
                                textBookList.get(i).setIsDownload("0");
                                textBookList.get(i).setPdfLink(path);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        for (int i = 0; i < textBookList.size(); i++) {
                            if (textBookList.get(i).getBookId().equals(id)) {
                                textBookList.get(i).setIsDownload("1");
                                textBookList.get(i).setPdfLink(path);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textbook_all);
        // Both controllers must be set before inItUi runs, because its filtering loop calls
        // moduleStatusDBController.
        moduleStatusDBController = ModuleStatusDBController.getInstance(this);
        downloadDataDBController = DownloadDataDBController.getInstance(this);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        inItHeader();
        inItUi();
        // Creates the shared Firebase controller on the splash class if it is not set yet, then
        // records this activity through it.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();

    }


    private void inItHeader() {
        TextView tvTitle = findViewById(R.id.tvTitleHeader);
        TextView requst = findViewById(R.id.tx_clear);
        ImageView imageView = findViewById(R.id.im_back);
        imageView.setVisibility(View.VISIBLE);
        requst.setVisibility(View.VISIBLE);
        // Closes the screen and raises isFromTb, the same as onBackPressed.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                isFromTb = true;
            }
        });
        requst.setText(getString(R.string.tvRequest));
        // The right-hand header text is reused as a request button that logs an analytics event
        // and opens RequestActivity.
        requst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Request Book Botton", null);
                Intent intent = new Intent(TextBookSeeAllActivity.this, RequestActivity.class);
                startActivity(intent);
            }
        });
        tvTitle.setText(getString(R.string.tvtextBook));
    }

    private void inItUi() {
        preference = Preference.getInstance(this);
        databaseManager = DatabaseManager.getInstance(this);
        gridTextBook = findViewById(R.id.gridTextBook);
        // Two columns, with the margin_3 dimension converted to pixels and added as spacing
        // between items.
        gridTextBook.setLayoutManager(new GridLayoutManager(this, 2));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_3);
        gridTextBook.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        textBookList = new ArrayList<>();
        textBookList = StudyDBController.getInstance(this).getTextBookList();
        // Drops books that have an entry under the textbook-PDF module code. A removal shifts
        // later items left, so i-- makes the next pass recheck the same index. With [A, B, C] and
        // A and B flagged, i=0 removes A, returns to 0, removes B, then checks C at 0.
        for (int i = 0; i < textBookList.size(); i++) {
            if(moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_TB_PDF,textBookList.get(i).getBookId())){
                textBookList.remove(i);
                i--;
            }

        }
        // The adapter gets the already filtered list, so its positions match textBookList from
        // here on.
        adapter = new TextBookAllAdapter(this, textBookList);
        adapter.setOnItemClickListener(this);
        gridTextBook.setAdapter(adapter);
        // Registers for local broadcasts on this action only after the adapter exists, since the
        // receiver refreshes it.
        IntentFilter filter = new IntentFilter("com.aa.D");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);

    }

    private void showAlertInternet() {

        // Shows the no-internet dialog, then makes this activity its retry target, so a retry
        // re-enters onRetryClick with currentPosition.
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Sets the same flag as the header back arrow.
        isFromTb = true;
    }

    /**
     * requestPermissions needs API 23. The only caller reaches this method inside the API 23 or
     * later branch of askPermission.
     */
    @TargetApi(23)
    private void showPermissionDialog() {
        final Dialog permissionDialog = new Dialog(this, R.style.NewDialog);
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.setContentView(R.layout.dialog_permission);
        // Fills the window and sits at the bottom. Since it is not cancelable, it closes only
        // through one of its two buttons.
        permissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        permissionDialog.getWindow().setGravity(Gravity.BOTTOM);
        permissionDialog.setCancelable(false);
        TextView tvAllow = permissionDialog.findViewById(R.id.share);
        TextView tvCancel = permissionDialog.findViewById(R.id.cancel);
        tvAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The answer arrives in onRequestPermissionsResult under permissionCheck, which
                // resumes the action for currentPosition.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionCheck);
                permissionDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling drops the request, so nothing is queued and the book keeps its
                // current status.
                permissionDialog.dismiss();
            }
        });
        permissionDialog.show();
    }

    /**
     * Opens or downloads the book at position once storage permission is held. Status "1" opens
     * the local PDF if the file exists and otherwise does nothing. Any other status queues a
     * download when online, or shows the no-internet dialog when offline.
     */
    public void askPermission(int position) {
        TextBook textBook = textBookList.get(position);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the permission, only the explanation dialog is shown. The download continues
            // from onRequestPermissionsResult if the user grants it.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
            } else {
                if ("1".equals(textBook.getIsDownload())) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Download Button Click", "Already Downloaded");
                    // Local path rule used throughout: the files dir, the img_path string, then
                    // textbooks/TextBook_<bookId>.pdf. For book id 42 the name ends in
                    // textbooks/TextBook_42.pdf.
                    String tempfilename = getFilesDir().getPath() + File.separator + getString(R.string.img_path) + "/textbooks/TextBook_" + textBook.getBookId() + ".pdf";
                    if (new File(tempfilename).exists()) {
                        Intent intent = new Intent(TextBookSeeAllActivity.this, PDFActivity.class);
                        intent.putExtra("path", tempfilename);
                        intent.putExtra("name", textBook.getBookName());
                        intent.putExtra("type", "TextBook");
                        startActivity(intent);
                    }
                } else {
                    // The network is checked only when a download is needed, so opening an
                    // existing file works offline.
                    if (Utility.checkInternetConnection(this)) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Download Button Click", textBook.getBookName());
                        Utility.showSnackBar(findViewById(android.R.id.content),
                                getResources().getString(R.string.downloading_start));
                        DownloadDataModel downloadDataModel = new DownloadDataModel();
                        downloadDataModel.setType(Constant.TYPE_TEXTBOOK);
                        downloadDataModel.setId(textBook.getBookId());
                        downloadDataModel.setTitle(textBook.getBookName());
                        downloadDataModel.setDownloadPath(textBook.getPdfLink());
                        // The download is first recorded as a row in the download table. The
                        // service is started only while its static serviceActive flag reads 0;
                        // otherwise the row is inserted and no new start is issued.
                        downloadDataDBController.insertData(downloadDataModel);
                        if (DownloadDataService.serviceActive == 0) {
                            Intent intent1 = new Intent(TextBookSeeAllActivity.this, DownloadDataService.class);
                            // The receiver's Handler is created on the thread running this click,
                            // the main thread, so results the service sends through it are handled
                            // where the list and adapter may be touched.
                            intent1.putExtra("receiver", new DownloadReceiver(new Handler()));
                            startService(intent1);
                        }
                    } else {
                        showAlertInternet();
                    }
                }
            }
        } else {
            // Below API 23 the storage permission is granted at install time, so the same
            // open-or-download logic runs without a check.
            if ("1".equals(textBook.getIsDownload())) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Download Button Click", "Already Downloaded");
                String tempfilename = getFilesDir().getPath() + File.separator + getString(R.string.img_path) + "/textbooks/TextBook_" + textBook.getBookId() + ".pdf";
                if (new File(tempfilename).exists()) {
                    Intent intent = new Intent(TextBookSeeAllActivity.this, PDFActivity.class);
                    intent.putExtra("path", tempfilename);
                    intent.putExtra("name", textBook.getBookName());
                    intent.putExtra("type", "TextBook");
                    startActivity(intent);
                }
            } else {
                if (Utility.checkInternetConnection(this)) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Download Button Click", textBook.getBookName());
                    Utility.showSnackBar(findViewById(android.R.id.content),
                            getResources().getString(R.string.downloading_start));
                    DownloadDataModel downloadDataModel = new DownloadDataModel();
                    downloadDataModel.setType(Constant.TYPE_TEXTBOOK);
                    downloadDataModel.setId(textBook.getBookId());
                    downloadDataModel.setTitle(textBook.getBookName());
                    downloadDataModel.setDownloadPath(textBook.getPdfLink());
                    downloadDataDBController.insertData(downloadDataModel);
                    if (DownloadDataService.serviceActive == 0) {
                        Intent intent = new Intent(TextBookSeeAllActivity.this, DownloadDataService.class);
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
     * Dialog use for removing textbook from the list
     *
     * @param view     selected view instance
     * @param position clicked position
     */
    public void dailogDelete(View view, int position) {
        // A new bottom sheet is built on each call and stored in the field so its click handlers
        // can dismiss it.
        dailogDelete = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        dailogDelete.setContentView(R.layout.dailog_delete_feed);
        LinearLayout ll_cancel = dailogDelete.findViewById(R.id.ll_cancel);
        LinearLayout ll_delete = dailogDelete.findViewById(R.id.ll_deleteFeed);
        TextView title = dailogDelete.findViewById(R.id.txtMsg);
        title.setText("Are you sure you want to delete ?");
        dailogDelete.show();

        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailogDelete.dismiss();
                // Uses the position captured when the sheet was opened, so the row is looked up
                // again in textBookList at confirm time.
                onDelete(v, position);

            }
        });

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailogDelete.dismiss();

            }
        });
    }


    /**
     * Dialog use for downloading textbook
     *
     * @param position clicked position
     */

    private void dialogDownload(final int position) {
        // The book is read once, when the sheet opens, to fill in its size and its name above its
        // description.
        final TextBook textBook = textBookList.get(position);
        dialogDownload = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        dialogDownload.setContentView(R.layout.bottom_dialog_textbook_download);
        TextView tvBookDesc = dialogDownload.findViewById(R.id.tvBookDesc);
        TextView tvBookSize = dialogDownload.findViewById(R.id.tvBookSize);
        TextView tvDownload = dialogDownload.findViewById(R.id.tvDownload);
        TextView tvCancel = dialogDownload.findViewById(R.id.tvCancel);
        tvBookSize.setText(textBook.getTbSize());
        tvBookDesc.setText(textBook.getBookName() + "\n" + textBook.getTbDesc());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Download Button Click", "Cancel Download");
                dialogDownload.dismiss();
            }
        });
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Download Button Click", "Download popup click");
                dialogDownload.dismiss();
                // Hands off with the same position that onDownloadClick stored in currentPosition,
                // which the permission and retry callbacks rely on.
                askPermission(position);

            }
        });
        dialogDownload.show();
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // A delete click always goes through the confirmation sheet before onDelete runs.
        dailogDelete(view, position);
    }

    /**
     * Delete selecte textbook
     *
     * @param view     selected view
     * @param position clicked position
     */
    public void onDelete(View view, int position) {
        // Resets the book to "0" in memory and in the study database but keeps it in the list, so
        // the row stays visible and can be downloaded again.
        TextBook textBook = textBookList.get(position);
        textBookList.get(position).setIsDownload("0");
        String tempfilename = getFilesDir().getPath() + File.separator + getString(R.string.img_path) + "/textbooks/TextBook_" + textBook.getBookId() + ".pdf";
        File file = new File(tempfilename);

        // The file is removed only if it exists, and the result of delete() is only printed. A
        // failed delete still leaves the status at "0".
        if (file.exists()) {
            if (file.delete()) {
                System.out.println("file Deleted :" + tempfilename);
            } else {
                System.out.println("file not Deleted :" + tempfilename);
            }
        }

        // The stored PDF link is written back unchanged along with status "0".
        StudyDBController.getInstance(this).updateTbDownLoadStatus(textBook.getBookId(), textBook.getPdfLink(), "0");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadClick(View view, int position) {
        TextBook textBook = textBookList.get(position);
        // Stored before branching so the permission and retry callbacks can find this book later.
        currentPosition = position;
        // A downloaded book whose file is missing does nothing here. Every other status opens the
        // download sheet.
        if ("1".equals(textBook.getIsDownload())) {
            String tempfilename = getFilesDir().getPath() + File.separator + getString(R.string.img_path) + "/textbooks/TextBook_" + textBook.getBookId() + ".pdf";
            if (new File(tempfilename).exists()) {
                Intent intent = new Intent(TextBookSeeAllActivity.this, PDFActivity.class);
                intent.putExtra("path", tempfilename);
                intent.putExtra("name", textBook.getBookName());
                intent.putExtra("type", "TextBook");
                startActivity(intent);
            }
        } else {
            dialogDownload(position);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only permissionCheck is handled. A denial, or an empty result array from an interrupted
        // request, leaves everything as it was.
        switch (requestCode) {
            case permissionCheck:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Resumes for the book last stored by onDownloadClick. Unlike askPermission,
                    // this path sends no analytics event.
                    TextBook textBook = textBookList.get(currentPosition);
                    if ("1".equals(textBook.getIsDownload())) {
                        String tempfilename = getFilesDir().getPath() + File.separator + getString(R.string.img_path) + "/textbooks/TextBook_" + textBook.getBookId() + ".pdf";
                        if (new File(tempfilename).exists()) {
                            Intent intent = new Intent(TextBookSeeAllActivity.this, PDFActivity.class);
                            intent.putExtra("path", tempfilename);
                            intent.putExtra("name", textBook.getBookName());
                            intent.putExtra("type", "TextBook");
                            startActivity(intent);
                        }
                    } else {
                        if (Utility.checkInternetConnection(this)) {
                            Utility.showSnackBar(findViewById(android.R.id.content),
                                    getResources().getString(R.string.downloading_start));
                            DownloadDataModel downloadDataModel = new DownloadDataModel();
                            downloadDataModel.setType(Constant.TYPE_TEXTBOOK);
                            downloadDataModel.setId(textBook.getBookId());
                            downloadDataModel.setTitle(textBook.getBookName());
                            downloadDataModel.setDownloadPath(textBook.getPdfLink());
                            downloadDataDBController.insertData(downloadDataModel);
                            if (DownloadDataService.serviceActive == 0) {
                                Intent intent1 = new Intent(TextBookSeeAllActivity.this, DownloadDataService.class);
                                intent1.putExtra("receiver", new DownloadReceiver(new Handler()));
                                startService(intent1);
                            }
                        } else {
                            showAlertInternet();
                        }
                    }
                }
        }
    }

    @Override
    public void onRetryClick() {
        // Called by the no-internet dialog's retry. It repeats the open-or-download decision for
        // currentPosition, and if the device is still offline it shows the dialog again.
        TextBook textBook = textBookList.get(currentPosition);
        if ("1".equals(textBook.getIsDownload())) {
            String tempfilename = getFilesDir().getPath() + File.separator + getString(R.string.img_path) + "/textbooks/TextBook_" + textBook.getBookId() + ".pdf";
            if (new File(tempfilename).exists()) {
                Intent intent = new Intent(TextBookSeeAllActivity.this, PDFActivity.class);
                intent.putExtra("path", tempfilename);
                intent.putExtra("name", textBook.getBookName());
                intent.putExtra("type", "TextBook");
                startActivity(intent);
            }
        } else {
            if (Utility.checkInternetConnection(this)) {
                Utility.showSnackBar(findViewById(android.R.id.content),
                        getResources().getString(R.string.downloading_start));
                DownloadDataModel downloadDataModel = new DownloadDataModel();
                downloadDataModel.setType(Constant.TYPE_TEXTBOOK);
                downloadDataModel.setId(textBook.getBookId());
                downloadDataModel.setTitle(textBook.getBookName());
                downloadDataModel.setDownloadPath(textBook.getPdfLink());
                downloadDataDBController.insertData(downloadDataModel);
                if (DownloadDataService.serviceActive == 0) {
                    // Unlike the other download starts, this intent carries no receiver extra.
                    startService(new Intent(TextBookSeeAllActivity.this, DownloadDataService.class));
                }
            } else {
                showAlertInternet();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in inItUi so the receiver stops getting broadcasts once the
        // activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    /**
     * Receives download results from the download service.
     */
    public class DownloadReceiver extends ResultReceiver {
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        // Callback invoked by the sender service
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);

            // Only UPDATE_TB_PROGRESS results with progress set to true are used. They mark each
            // entry whose id matches textbookid as "1" and store the sent PDF path. A false flag
            // or any other result code is ignored. As an inner class, it reaches the activity's
            // list and adapter directly.
            if (resultCode == TextBookDownloadService.UPDATE_TB_PROGRESS) {
                boolean response = resultData.getBoolean("progress");
                if (response) {
                    String id = resultData.getString("textbookid");
                    String path = resultData.getString("pdfpath");
                    for (int i = 0; i < textBookList.size(); i++) {
                        if (textBookList.get(i).getBookId().equals(id)) {
                            textBookList.get(i).setIsDownload("1");
                            textBookList.get(i).setPdfLink(path);
                            adapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds a dialog that recommends a particular PDF reader app for the file at filepath.
     */
    public void showAlertForPdf(final String filepath, final String bookId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(TextBookSeeAllActivity.this)
                .setTitle("Open file")
                .setMessage("Please use PDF Acrobat Reader for Best Reading Experience")
                .setPositiveButton("Get PDF Reader", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        try {
                            // Targets that one package with the file's URI and the application/pdf
                            // type. If no activity in that package can take it, the
                            // ActivityNotFoundException branch opens the app's store page with
                            // ACTION_VIEW instead, and any other exception is only printed.
                            Intent intent = new Intent();
                            intent.setPackage("com.adobe.reader");
                            intent.setDataAndType(Uri.fromFile(new File(filepath)), "application/pdf");
                            startActivity(intent);

                        }catch (ActivityNotFoundException anfe){
                            anfe.printStackTrace();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.adobe.reader&hl=en"));
                            startActivity(intent);
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String tempfilename = getFilesDir().getPath() + File.separator + getString(R.string.img_path) + "/textbooks/TextBook_" + bookId + ".pdf";
                        if (new File(tempfilename).exists()) {

                        }
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert);
        // Created and shown at once with no reference kept, so it closes through its buttons or
        // the usual dialog dismissal.
        final AlertDialog dialog = builder.create();
        dialog.show();
    }



}
