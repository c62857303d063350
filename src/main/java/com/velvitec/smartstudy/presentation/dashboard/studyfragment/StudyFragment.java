/*
 * Shows the study tab: four lists (text book solutions, subject videos, text books, syllabi) and
 * an auto-scrolling ads pager. The lists are read first from StudyDBController, then refreshed
 * through RfApi, and the reply is written back to the database. intiUi filters the cached lists by
 * ModuleStatusDBController and picks a foreground fetch, a background ProfilAsyncTask refresh or
 * the offline sheet; setUpRecyclerView rebuilds the adapters whenever list fields change. PDFs
 * open from app storage or are queued in DownloadDataDBController for DownloadDataService, and
 * progress returns through mReceiver and DownloadReceiver, matched by id. btnClick and the two
 * saved positions let permission answers and Retry resume the last action.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment;

import com.velvitec.smartstudy.utility.Urls;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.DownloadDataDBController;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.database.NotificationDBController;
import com.velvitec.smartstudy.database.StudyDBController;
import com.velvitec.smartstudy.database.SyncDBController;
import com.velvitec.smartstudy.model.DownloadDataModel;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.PDFActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.notification.NotificationActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.adapter.AdvatiesmentAdapter;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.adapter.SolutionsAdapter;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.adapter.SyllabusAdapter;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.adapter.TextBookAdapter;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.adapter.VideoAdapter;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.SolutionActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.individualchapter.IndividualChapActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.subjectvideo.SubjectVideoActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.syllabusseeall.SyllabusSeeAllActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.textbookseeall.TextBookSeeAllActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videoseeall.SeeAllVideoSubjectActivity;
import com.velvitec.smartstudy.presentation.login.TermsWebViewActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfadvertiestment.Advetiesment;
import com.velvitec.smartstudy.repository.pojo.rfadvertiestment.RfAdvetiesment;
import com.velvitec.smartstudy.repository.pojo.rfstudy.RfStudy;
import com.velvitec.smartstudy.repository.pojo.rfstudy.SyllabusList;
import com.velvitec.smartstudy.repository.pojo.rfstudy.TextBook;
import com.velvitec.smartstudy.repository.pojo.rfstudy.TextBookSolution;
import com.velvitec.smartstudy.repository.pojo.rfstudy.VideoList;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.service.TextBookDownloadService;
import com.velvitec.smartstudy.service.DownloadDataService;
import com.velvitec.smartstudy.service.SyllabusDownloadService;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Call;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.disposables.Disposable;
import retrofit2.Callback;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.picasso.Picasso;
import retrofit2.Response;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StudyFragment extends Fragment implements VideoAdapter.onRecyclerViewItemClickListener, SolutionsAdapter.onRecyclerSolutionClickListener, SyllabusAdapter.onSyllabusItemClickListener, TextBookAdapter.onTextBookDownloadClick, View.OnClickListener, Utility.onRetryButtonClick, ViewPager.OnPageChangeListener {
    /**
     * Request code for the storage permission asked before a syllabus download;
     * onRequestPermissionsResult matches on it to resume the syllabus flow at syllabusPosition.
     */
    private final int permissionSyllabus = 111;
    /**
     * Request code for the same permission asked from the text book flow; its answer resumes the
     * flow at textBookPosition.
     */
    private final int permissionTb = 123;
    /**
     * The See All labels double as counters: setUpRecyclerView writes the current list size into
     * each one.
     */
    private TextView tvSolutionsSeeAll, tvVideosSeeAll, tvBooksSeeAll, tvSyllabusSeeAll, txtName , tvTrendingSeeAll;


    private RecyclerView rvSolutions, rvVideos, rvTextBook, rvSyllabus,rvTrending;
    private BottomSheetDialog dialogDownload;
    /**
     * Disposed in onPause and onStop whenever it is set.
     */
    private Disposable disposable;
    private Button btn_retry;
    private SolutionsAdapter solutionsAdapter;
    private VideoAdapter videoAdapter;
    private TextBookAdapter textBookAdapter;
    private SyllabusAdapter syllabusAdapter;
    private List<TextBookSolution> solutionsList;
    private List<SyllabusList> syllabusList;
    private List<VideoList> videoList;
    private List<TextBook> textBookList;
    private DatabaseManager databaseManager;
    private ProgressDialog dialog;
    private Preference preference;

    /**
     * Queue of pending downloads: each open-or-download path inserts a DownloadDataModel row here
     * before it decides whether to start DownloadDataService.
     */
    public DownloadDataDBController downloadDataDBController;

    public View view;
    private ImageView im_notification, im_logo,im_needsupport;
    /**
     * linearLayout wraps all study content and swaps with noDataFound. handleUIVisibilities hides
     * linTextPDF for module "2", while setHeaderVisibility hides tbLayout for the same module.
     */
    private LinearLayout linearLayout, linTextPDF, tbLayout, tbSolutionLayout, syllabusLayout, videoLayout,trendingLayout;
    public BottomSheetDialog dailogDelete;
    private RelativeLayout noDataFound;
    private TextView notification_count;
    /**
     * Read once in inItHeader; tapping the notification icon hides the badge without recounting.
     */
    private int unreadNotifications;
    public ScrollView scroll;
    /**
     * Index of the last tapped syllabus or text book row. The click handlers save it so
     * onRequestPermissionsResult and onRetryClick act on that same row after a dialog returns;
     * both start at 0.
     */
    private int syllabusPosition, textBookPosition;
    public ModuleStatusDBController moduleStatusDBController;
    private LinearLayout pager_indicator;
    /**
     * One indicator dot per ad page, built in setPageViewIndicator. dotsCount holds the same count
     * and is also the page count at which adsShow wraps back to 0.
     */
    private ImageView[] dots;
    public HomeTabActivity homeTabActivity;
    public RfApi apiInterface;
    /**
     * Ads kept from the ads reply. intiUi creates the list empty on each view creation, and only
     * getAdsList fills it.
     */
    public ArrayList<Advetiesment> adetimentModels ;
    private int dotsCount;
    private ViewPager mViewPager;
    public AdvatiesmentAdapter advatiesmentAdapter ;
    private RelativeLayout rr_ads ;
    /**
     * handler and update are created by adsShow. The Timer thread posts update through handler, so
     * the pager is moved on the main thread and not on the timer thread.
     */
    private Handler handler ;
    /**
     * Next page for auto-scroll. It starts at 0, and manual swipes or dot taps do not change it.
     */
    private int currentPage ;
    private Runnable update  ;
    /**
     * Auto-scroll timer. It is created only when at least one ad banner was kept, and
     * onDestroyView cancels it.
     */
    private Timer swipe;
    /**
     * Names the action the internet sheet's Retry repeats in onRetryClick: "studyApi" refetches
     * the lists, "textBook" and "syllabus" retry the row at textBookPosition or syllabusPosition,
     * and the empty string does nothing. screenEvent labels every analytics event sent from this
     * screen.
     */
    private String btnClick = "", screenEvent = "Study Screen";

    /**
     * Undoes onCreateView's receiver registration and stops the ad timer, so neither keeps
     * touching views of the destroyed layout. swipe stays null when no ad was ever shown, hence
     * the check.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        if (swipe != null) {
            swipe.cancel();
        }
        super.onDestroyView();
    }
    // Applies download state broadcasts to the matching text book or syllabus entry
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without this extra reads as 0 and so takes the reset branch below.
            int progress = intent.getIntExtra("inProgress", 0);
            String id = intent.getStringExtra("id");
            String pdfPath = intent.getStringExtra("pdfpath");
            // Both row kinds take the same state codes: 2 and 0 are stored as they are, and any
            // other value is stored as 1, each with the path from "pdfpath". Rows are matched by
            // id and the loops have no break, so every row with that id is updated and notifies
            // the adapter.
            if (intent.getStringExtra("type").equals(Constant.TYPE_TEXTBOOK)) {
                if (progress == 2) {
                    for (int i = 0; i < textBookList.size(); i++) {
                        if (textBookList.get(i).getBookId().equals(id)) {
                            textBookList.get(i).setIsDownload("2");
                            textBookList.get(i).setPdfLink(pdfPath);
                            textBookAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (progress == 0) {
                    for (int i = 0; i < textBookList.size(); i++) {
                        if (textBookList.get(i).getBookId().equals(id)) {
                            textBookList.get(i).setIsDownload("0");
                            textBookList.get(i).setPdfLink(pdfPath);
                            textBookAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    for (int i = 0; i < textBookList.size(); i++) {
                        if (textBookList.get(i).getBookId().equals(id)) {
                            textBookList.get(i).setIsDownload("1");
                            textBookList.get(i).setPdfLink(pdfPath);
                            textBookAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else if (intent.getStringExtra("type").equals(Constant.TYPE_SYLLABUS)) {
                // Syllabus rows match on getSubId() and keep the state as an int, where text books
                // keep it as a string.
                if (progress == 2) {
                    for (int i = 0; i < syllabusList.size(); i++) {
                        if (syllabusList.get(i).getSubId().equals(id)) {
                            syllabusList.get(i).setIsDownload(2);
                            syllabusList.get(i).setPdfPath(pdfPath);
                            syllabusAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (progress == 0) {
                    for (int i = 0; i < syllabusList.size(); i++) {
                        if (syllabusList.get(i).getSubId().equals(id)) {
                            syllabusList.get(i).setIsDownload(0);
                            syllabusList.get(i).setPdfPath(pdfPath);
                            syllabusAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    for (int i = 0; i < syllabusList.size(); i++) {
                        if (syllabusList.get(i).getSubId().equals(id)) {
                            syllabusList.get(i).setIsDownload(1);
                            syllabusList.get(i).setPdfPath(pdfPath);
                            syllabusAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    };
    // Advances the ads pager one page, wrapping around at the end
    private void adsShow() {
        handler = new Handler();
        update = new Runnable() {
            public void run() {
                // The wrap check runs before the move, and the post-increment shows currentPage
                // and then points it at the next page. With dotsCount 3 the ticks show pages 0, 1,
                // 2, 0, 1, and so on.
                if (currentPage == dotsCount) {
                    currentPage = 0;
                }
                mViewPager.setCurrentItem(currentPage++, true);
            }
        };
    }
    /**
     * Confirmation sheet for a text book that is not on the device yet. It shows the book's size,
     * name and description. Accept hands the same position to askTextBookPermission; Cancel only
     * dismisses, so nothing is queued.
     */
    private void dialogDownload(final int position) {
        final TextBook textBook = textBookList.get(position);
        dialogDownload = new BottomSheetDialog(getActivity());
        dialogDownload.setContentView(R.layout.bottom_dialog_textbook_download);
        TextView tvTextBookDesc = (TextView) dialogDownload.findViewById(R.id.tvBookDesc);
        TextView tvBookSize = (TextView) dialogDownload.findViewById(R.id.tvBookSize);
        final TextView tvDownload = (TextView) dialogDownload.findViewById(R.id.tvDownload);
        final TextView tvCancel = (TextView) dialogDownload.findViewById(R.id.tvCancel);

        // Size and description come as the server sent them; name and description share one view,
        // separated by a newline.
        tvBookSize.setText(textBook.getTbSize());
        tvTextBookDesc.setText(textBook.getBookName() + "\n" + textBook.getTbDesc());

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Download View", "Cancel download");
                dialogDownload.dismiss();
            }
        });

        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Download View", "Accept Download");
                dialogDownload.dismiss();
                askTextBookPermission(position);
            }
        });

        dialogDownload.show();
    }

    /**
     * Requests the ad banners for the user's board, medium and class, and fills adetimentModels.
     * The request type and institute id depend on the package name: one build sends type "1" with
     * a fixed institute id, while every other build sends type "2" with the institute id kept in
     * Preference.
     */
    private void getAdsList(final String header, String boardId, String mediumId, String classId){
        String typeId, instituteId;
        if (homeTabActivity.getPackageName().equalsIgnoreCase("com.websmith.oyeexams")) {

            typeId = "1";
            instituteId = "00000000-0000-0000-0000-000000000000";
        } else {
            instituteId = preference.getInstitudeID();
            typeId = "2";
        }
        Call<RfAdvetiesment> Alladvertiesment = apiInterface.getAdvetiesmentList(header, boardId,mediumId,classId, typeId, instituteId);
        Alladvertiesment.enqueue(new Callback<RfAdvetiesment>() {
            @Override
            public void onResponse(Call<RfAdvetiesment> call, Response<RfAdvetiesment> responseResponse) {
                // A reply that arrives after the fragment has left its activity (closed or
                // recreated) stops here, as nothing is left to show.
                if (getActivity() == null) {
                    return;
                }
                RfAdvetiesment rfProductAds = responseResponse.body();
                int statusCode = responseResponse.code();
                if (statusCode == 200) {
                    if (rfProductAds != null && rfProductAds.getSuccess()) {
                        // Entries without a banner image are skipped, so the pager can have fewer
                        // pages than the reply has entries. Each kept banner name gets the base
                        // address from Urls.of in front of it.
                        for (int i =0; i< rfProductAds.getData().size(); i++){
                            Advetiesment product = new Advetiesment();
                            if (rfProductAds.getData().get(i).getBannerImage() != null && rfProductAds.getData().get(i).getBannerImage().length() > 0) {
                                product.setBannerImage(Urls.of("https://content.studyapp.example")+rfProductAds.getData().get(i).getBannerImage());
                                product.setSeasonalEngagementName(rfProductAds.getData().get(i).getSeasonalEngagementName());
                                product.setuRLPath(rfProductAds.getData().get(i).getURLPath());
                                adetimentModels.add(product);
                            }
                        }
                        // If no entry was kept, the ads block keeps the GONE state set in intiUi,
                        // and no timer or indicator is made.
                        if (adetimentModels.size() > 0) {
                            setPageIndecatorAndData();
                            rr_ads.setVisibility(View.VISIBLE);
                        }
                    }else{
                        rr_ads.setVisibility(View.GONE);
                    }

                } else if (statusCode == 401) {
                    // A 401 logs the user out. Status codes other than 200, 401 and 500 change
                    // nothing here.
                    Utility.logout(getActivity());
                }else if (statusCode == 500) {
                    // A 500 hides the ads and shows the generic error snackbar.
                    rr_ads.setVisibility(View.GONE);
                    Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }

                // Runs for every status and creates handler and update. setPageIndecatorAndData
                // above scheduled its first tick 200 ms out, and this same main-thread callback
                // finishes before then, so the first tick finds both set.
                adsShow();
            }

            @Override
            public void onFailure(Call<RfAdvetiesment> call, Throwable t) {
                // On a network failure the ads block is hidden and no timer is created.
                call.cancel();
                rr_ads.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Starts auto-scroll, attaches the adapter and builds the dots. The Timer posts every 6000 ms
     * after a 200 ms delay until the view is destroyed.
     */
    private void setPageIndecatorAndData() {
        swipe = new Timer();
        swipe.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 200L, 6000L);

        advatiesmentAdapter = new AdvatiesmentAdapter(getActivity(), adetimentModels);
        mViewPager.setAdapter(advatiesmentAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(this);
        //set page viewIndicator
        setPageViewIndicator();
    }

    /**
     * Builds one dot per adapter page into pager_indicator, each with 5 px side margins, and marks
     * dot 0 as selected to match the page set just before. Touching a dot jumps the pager to that
     * page and consumes the touch. Any exception is printed and the rest of the indicator is
     * skipped.
     */
    private void setPageViewIndicator() {
        try{
            dotsCount = advatiesmentAdapter.getCount();
            dots = new ImageView[dotsCount];
            for (int i = 0; i < dotsCount; i++) {
                dots[i] = new ImageView(getActivity());
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(5, 0, 5, 0);
                // Copied into a final local so each listener keeps its own index, since the loop
                // variable cannot be captured by the inner class.
                final int presentPosition = i;
                dots[presentPosition].setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        mViewPager.setCurrentItem(presentPosition);
                        return true;
                    }
                });

                pager_indicator.addView(dots[i], params);
            }
            dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }


    /**
     * Fetches the study lists, stores them in the database, and refills the in-memory lists (text
     * books not stored yet are added to the cached ones), then rebuilds the adapters. With
     * isInternetNeed false, as from ProfilAsyncTask, no progress dialog is shown and the content
     * stays visible while the call runs.
     */
    private void getStudy(String header, String boardID, String mediumID, String classID, final boolean isInternetNeed) {
        // The dialog is prepared on every call but shown only for a foreground load. Hiding
        // linearLayout at the same time leaves only the dialog on screen until the reply arrives.
        dialog.setMessage("Please wait");
        dialog.setCancelable(false);
        if(isInternetNeed){
            dialog.show();
            linearLayout.setVisibility(View.GONE);
        }
        // The last sync stamp kept in Preference goes out with the request. It is rewritten
        // further down, in "dd/MM/yyyy HH:mm:ss" form, only after a successful reply.
        Call<RfStudy> call = apiInterface.getStudyList(header, boardID, mediumID, classID, preference.getSyncStudy());
        call.enqueue(new Callback<RfStudy>() {

            @Override
            public void onResponse(Call<RfStudy> call, Response<RfStudy> response) {
                // A reply that arrives after the fragment has left its activity (closed or
                // recreated) stops here, as nothing is left to show.
                if (getActivity() == null) {
                    return;
                }

                RfStudy rfStudy = response.body();
                // onStop may have set dialog to null while the call was running, so it is checked
                // before dismissing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                int statusCode = response.code();
                if (statusCode == 200) {
                    if (rfStudy != null && rfStudy.isSuccess()) {
                        // Records that the "Study" sync ran. ProfilAsyncTask asks SyncDBController
                        // about the same key before it starts a background refresh.
                        SyncDBController.getInstance(getContext()).addOrUpdateSync("Study", "Study");

                        List<TextBook> textBooks = new ArrayList<>();
                        List<TextBookSolution> textBookSolutions = new ArrayList<>();
                        solutionsList.clear();
                        videoList.clear();
                        syllabusList.clear();
                        linearLayout.setVisibility(View.VISIBLE);
                        // Every solution is stored, but a solution is listed only if no
                        // MODULE_CODE_TB entry hides its text book and its mirror-for value is 2
                        // or 3. Example: three solutions with values 1, 2 and 3 give two listed
                        // rows.
                        StudyDBController.getInstance(getActivity()).insertStudyTextBookSolution(rfStudy.getTextBookSolution());
                        for (int i = 0; i < rfStudy.getTextBookSolution().size(); i++) {
                            if(!moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_TB,rfStudy.getTextBookSolution().get(i).getTextBookId())){
                                if(rfStudy.getTextBookSolution().get(i).getTextBookMirrorFor() == 2 || rfStudy.getTextBookSolution().get(i).getTextBookMirrorFor() == 3) {
                                    solutionsList.add(rfStudy.getTextBookSolution().get(i));
                                }
                            }
                        }
                        // Adapters are notified only for foreground loads. A background load
                        // relies on setUpRecyclerView at the end, which builds new adapters
                        // anyway.
                        if(isInternetNeed) {
                            solutionsAdapter.notifyDataSetChanged();
                        }
                        for (VideoList progress: rfStudy.getVideoList()) {
                            // Each video gets a subject image address built from the base,
                            // Constant.UPLOAD and its subject id. Every video is listed and
                            // stored, with no module filter.
                            progress.setImage(Urls.of("https://content.studyapp.example") + Constant.UPLOAD+"Subject_Syllabus/" +progress.getSubjectId()+"/Syllabus_SpecificImage_"+progress.getSubjectId()+ Constant.JPG);
                            videoList.add(progress);
                        }
                        StudyDBController.getInstance(getActivity()).insertVideoStudyList(videoList);
                        if(isInternetNeed) {
                            videoAdapter.notifyDataSetChanged();
                        }
                        // Only books with a non-empty face name are kept. Mirror-for 1 or 3 puts a
                        // book in this list and 2 or 3 puts a solution in the solutions list, so a
                        // value of 3 appears in both.
                        for (TextBook textBook : rfStudy.getTextBook()) {
                            if (textBook.getBookFaceName()!=null && textBook.getBookFaceName().length()>0) {
                                String bookID = textBook.getBookId();
                                String pdfUrl = Urls.of("https://content.studyapp.example/uploads/TextBook/") + bookID + "/" + "TextBook_" + bookID + Constant.PDF;
                                String faceUrl = Urls.of("https://content.studyapp.example") + Constant.UPLOAD + "TextBook/" + textBook.getBookId() + "/" + "TextBookFace_"+textBook.getBookId() +Constant.PNG;

                                textBook.setPdfLink(pdfUrl);
                                // The download state comes from the local file: TextBook_<id>.pdf
                                // in the img_path/textbooks folder under the app files directory
                                // gives "1", otherwise "0". A file removed outside the app
                                // therefore shows as not downloaded after the next fetch.
                                String pathTextBook = requireContext().getFilesDir().getPath() + File.separator + getString(R.string.img_path)+"/textbooks"  +"/TextBook_"+textBook.getBookId()+".pdf";
                                File textbook = new File(pathTextBook);
                                if (textbook.exists()){
                                    textBook.setIsDownload("1");
                                }else {
                                    textBook.setIsDownload("0");
                                }
                                // Both this flag and the face image are reset on every fetch,
                                // whatever was stored before.
                                textBook.setIsAdobeFirstTime("0");
                                textBook.setImage(faceUrl);

                                textBooks.add(textBook);
                                // A book is listed only if no MODULE_CODE_TB_PDF entry hides it
                                // and StudyDBController does not hold it yet. The check runs
                                // before insertTextBook below, so it compares against rows from
                                // earlier syncs.
                                if (!moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_TB_PDF, textBook.getBookId()) && (textBook.getTextBookMirrorFor() == 1 || textBook.getTextBookMirrorFor() == 3)) {
                                    if (!StudyDBController.getInstance(getContext()).isTextBookExist(textBook)) {
                                        textBookList.add(textBook);
                                    }
                                }
                            }

                        }
                        // textBooks holds every kept book, listed or not, so the stored table
                        // receives all of them.
                        StudyDBController.getInstance(getActivity()).insertTextBook(textBooks);
                        if(isInternetNeed) {
                            textBookAdapter.notifyDataSetChanged();
                        }

                        for (int i = 0; i < rfStudy.getSyllabusList().size(); i++) {
                            SyllabusList syllabusList1 = rfStudy.getSyllabusList().get(i);
                            String id = syllabusList1.getSubId();
                            // The icon address and the local file both use the subject id. A file
                            // at img_path/syllabus/Syllabus_<id>.pdf sets the state to 1, and a
                            // missing one sets 0.
                            String iconUrl = Urls.of("https://content.studyapp.example") + Constant.UPLOAD+"Subject_Syllabus/" +id+"/Syllabus_icon_"+id+ Constant.JPG;

                            String pathSyllabus = requireContext().getFilesDir().getPath() + File.separator + getString(R.string.img_path)+"/syllabus" +"/Syllabus_"+syllabusList1.getSubId()+".pdf";
                            File pdf = new File(pathSyllabus);
                            if (pdf.exists()){
                                syllabusList1.setIsDownload(1);
                            }else{
                                syllabusList1.setIsDownload(0);
                            }
                            syllabusList1.setImage(iconUrl);
                            // pdfPath becomes the remote syllabus address, the base joined with
                            // getSubjectSyllabus(). The download receivers later replace it with
                            // the local path they report.
                            syllabusList1.setPdfPath(Urls.of("https://content.studyapp.example")+syllabusList1.getSubjectSyllabus());
                            syllabusList1.setSubjectCode(syllabusList1.getSubjectCode());
                            syllabusList.add(syllabusList1);
                        }
                        StudyDBController.getInstance(getActivity()).insertSyllabusList(syllabusList);

                        if(isInternetNeed) {
                            syllabusAdapter.notifyDataSetChanged();
                        }

                        preference.setSyncStudy(Utility.formateDate(new Date(), "dd/MM/yyyy HH:mm:ss"));
                        // The new sync stamp is persisted before the views are updated, so a
                        // failure further down does not resend the old stamp.
                        preference.save(getActivity());

                        try {
                            if(isInternetNeed) {
                                // The empty-state check runs only for foreground loads. A
                                // background refresh leaves the empty view alone, although
                                // setHeaderVisibility inside setUpRecyclerView can still show it
                                // when all four sections end up hidden.
                                if (solutionsList.size() == 0 && videoList.size() == 0 && textBookList.size() == 0 && syllabusList.size() == 0) {
                                    noDataFound.setVisibility(View.VISIBLE);
                                    linearLayout.setVisibility(View.GONE);
                                } else {
                                    noDataFound.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Builds new adapters over the refilled lists; this is the step that makes
                        // a background refresh visible, since that path skips the notify calls
                        // above.
                        setUpRecyclerView();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                } else if (statusCode == 500) {
                    // A 500 only shows a snackbar. The dialog is already gone and, for a
                    // foreground load, linearLayout stays hidden; a 200 with success false also
                    // leaves every view as it was.
                    Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }

            }

            @Override
            public void onFailure(Call<RfStudy> call, Throwable t) {
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The content was hidden for this call: the no-data view with its Retry and the
                // internet sheet take its place, as when the tab opens offline.
                if (isInternetNeed && getActivity() != null) {
                    setHeaderVisibility();
                    showAlertInternet();
                }
            }
        });
    }

    /**
     * Hides the section of each module marked in ModuleStatusDBController: "1" solutions, "2" the
     * text book PDF block, "3" videos, "4" syllabus. It never makes a section visible again. It
     * also assigns moduleStatusDBController, which intiUi's filter loops and setHeaderVisibility
     * read, so it has to run before them.
     */
    private void handleUIVisibilities() {
        moduleStatusDBController = ModuleStatusDBController.getInstance(getActivity());
        if (moduleStatusDBController.isModuleExist("1")) {
            tbSolutionLayout.setVisibility(View.GONE);
        }
        if (moduleStatusDBController.isModuleExist("2")) {
            linTextPDF.setVisibility(View.GONE);
        }
        if (moduleStatusDBController.isModuleExist("4")) {
            syllabusLayout.setVisibility(View.GONE);
        }
        if (moduleStatusDBController.isModuleExist("3")) {
            videoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the header title and the unread badge from NotificationDBController: a count of 0 hides
     * the badge, and 3 shows "3".
     */
    private void inItHeader(View view) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitleHeader);
        im_notification = (ImageView) view.findViewById(R.id.im_notification);
        notification_count = (TextView) view.findViewById(R.id.notification_count);
        unreadNotifications = NotificationDBController.getInstance(getActivity()).getUnreadNotificationCount();
        if (unreadNotifications > 0) {
            notification_count.setText(unreadNotifications + "");
            notification_count.setVisibility(View.VISIBLE);
        } else {
            notification_count.setVisibility(View.GONE);
        }
        im_notification.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.study));
    }
    /**
     * Returns empty extras instead of the fragment's defaults, so a view model factory reading
     * extras through this fragment gets no application, arguments or saved-state entries.
     */
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
    /**
     * Binds the views, then decides what the tab shows. Cached lists come from StudyDBController,
     * minus rows of hidden modules. If all four are empty, an online device fetches with the
     * progress dialog and an offline one gets the empty view and the internet sheet. If any list
     * has rows, they show at once and ProfilAsyncTask refreshes them in the background when a sync
     * is due. Ads are requested in every case.
     */
    private void intiUi(View view) {
        databaseManager = DatabaseManager.getInstance(getActivity());
        preference = Preference.getInstance(getActivity());
        // This dialog is replaced in onResume when onStop has set it to null.
        dialog = new ProgressDialog(getActivity(), R.style.ProgressDialogStyle);
        tvSolutionsSeeAll = (TextView) view.findViewById(R.id.tvSolutionsSeeAll);
        rvSolutions = (RecyclerView) view.findViewById(R.id.rvSolutions);

        mViewPager = (ViewPager)view.findViewById(R.id.viewpagerAds);
        rr_ads = (RelativeLayout)view.findViewById(R.id.rr_ads) ;
        pager_indicator = (LinearLayout) view.findViewById(R.id.viewPagerCountDots);
        // A fresh list on each view creation, so ads from an earlier view are not added again.
        adetimentModels = new ArrayList<>() ;

        tvVideosSeeAll = (TextView) view.findViewById(R.id.tvVideosSeeAll);
        txtName = (TextView) view.findViewById(R.id.txtName);
        rvVideos = (RecyclerView) view.findViewById(R.id.rvVideos);

        tvBooksSeeAll = (TextView) view.findViewById(R.id.tvBooksSeeAll);
        rvTextBook = (RecyclerView) view.findViewById(R.id.rvTextBook);

        tvSyllabusSeeAll = (TextView) view.findViewById(R.id.tvSyllabusSeeAll);
        rvSyllabus = (RecyclerView) view.findViewById(R.id.rvSyllabus);
        scroll = (ScrollView)view.findViewById(R.id.scroll);

        linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        linTextPDF = (LinearLayout) view.findViewById(R.id.linTextPDF);
        tbLayout = (LinearLayout) view.findViewById(R.id.study_tb_layout);
        tbSolutionLayout = (LinearLayout) view.findViewById(R.id.study_tb_sol_layout);
        syllabusLayout = (LinearLayout) view.findViewById(R.id.study_syllabus_layout);
        videoLayout = (LinearLayout) view.findViewById(R.id.study_video_layout);
        noDataFound = (RelativeLayout) view.findViewById(R.id.noDataFound);
        btn_retry = (Button) view.findViewById(R.id.btn_retry);

        im_logo = (ImageView) view.findViewById(R.id.im_logo);
        im_needsupport = (ImageView)view.findViewById(R.id.im_needsupport);
        im_logo.setVisibility(View.VISIBLE);
        im_needsupport.setVisibility(View.VISIBLE);
        txtName.setText("Welcome, " + Utility.toTitleCase(preference.getUserName()));

        // Module visibility is applied before the lists are read, because the filter loops below
        // need the controller it assigns.
        handleUIVisibilities();

        // Two package names load the logo from the icon path in Preference when online and the
        // path is set, and otherwise use the bundled launcher icon. The support icon stays visible
        // only for the second of these packages and is hidden for every other one.
        if(homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.cdci")){
            if (Utility.checkInternetConnection(getContext()) && preference.getAppIconImagePath()!=null && !preference.getAppIconImagePath().isEmpty()){
               Picasso.get().load(preference.getAppIconImagePath()+"").into(im_logo);
            }else{
                im_logo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
            }
        }
        if(homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.smartstudy")) {

            if (Utility.checkInternetConnection(getContext()) && preference.getAppIconImagePath() != null && !preference.getAppIconImagePath().isEmpty()) {
                Picasso.get().load(preference.getAppIconImagePath() + "").into(im_logo);
            } else {
                im_logo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
            }
        } else {
            im_needsupport.setVisibility(View.GONE);
        }

        String boardID = preference.getBoardId();
        String mediumID = preference.getMediumId();
        String classID = preference.getClassId();
        // Runs before the lists are read from the database, so the list fields it sets are
        // replaced at once. The adapters it creates keep the empty lists until setUpRecyclerView
        // builds new ones.
        recyclerViewInIt();
        downloadDataDBController = DownloadDataDBController.getInstance(getActivity());
        solutionsList = StudyDBController.getInstance(getActivity()).getTextBookSolutionList();
        videoList = StudyDBController.getInstance(getActivity()).getVideoStudyList();
        textBookList = StudyDBController.getInstance(getActivity()).getTextBookList();
        syllabusList = StudyDBController.getInstance(getActivity()).getStudySyllabusList();

        // Drops books that a MODULE_CODE_TB_PDF entry hides. After a removal i steps back, so the
        // next row, now at the same index, is still checked. Example: with hidden rows A and B at
        // 0 and 1, A goes, i returns to 0, and B is then checked and removed.
        if(textBookList!=null && textBookList.size()>0) {
            for (int i = 0; i < textBookList.size(); i++) {
                if (moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_TB_PDF, textBookList.get(i).getBookId())) {
                    textBookList.remove(i);
                    i--;
                }
            }
        }
        // The same filter for solutions hidden by MODULE_CODE_TB.
        if(solutionsList!=null && solutionsList.size()>0) {
            for (int i = 0; i < solutionsList.size(); i++) {
                if (moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_TB, solutionsList.get(i).getTextBookId())) {
                    solutionsList.remove(i);
                    i--;
                }
            }
        }

        // ads
        rr_ads.setVisibility(View.GONE);
        // Requested on every view creation, before the study lists are decided. The ads block
        // stays hidden until a reply with at least one banner arrives.
        getAdsList(preference.getHeader(),boardID,mediumID,classID);


        // btnClick is set before any fetch, so the Retry in the internet sheet that
        // showAlertInternet wires up repeats the list fetch.
        if (solutionsList != null && videoList != null && textBookList != null && syllabusList != null) {
            btnClick = "studyApi";
            if (solutionsList.size() <= 0 && videoList.size() <= 0 && textBookList.size() <= 0 && syllabusList.size() <= 0) {
                if (Utility.checkInternetConnection(getActivity())) {
                    getStudy(preference.getHeader(), boardID, mediumID, classID,true);
                } else {
                    // Offline with an empty cache, the sections are collapsed so the empty view
                    // with its Retry shows under the sheet.
                    setHeaderVisibility();
                    showAlertInternet();
                }
            } else {
                // Cached rows are shown right away. The task starts getStudy only when the sync is
                // due, and that call runs without the dialog.
                new ProfilAsyncTask().execute();
                setUpRecyclerView();
            }
        } else {
            btnClick = "studyApi";
            if (Utility.checkInternetConnection(getActivity())) {
                getStudy(preference.getHeader(), boardID, mediumID, classID,true);
            } else {
                // With a null list and no connection, only the sheet is shown; setHeaderVisibility
                // is not called on this path.
                showAlertInternet();
            }
        }

        // All these clicks go to onClick below, which dispatches on the view id.
        tvSolutionsSeeAll.setOnClickListener(this);
        tvVideosSeeAll.setOnClickListener(this);
        tvBooksSeeAll.setOnClickListener(this);
        tvSyllabusSeeAll.setOnClickListener(this);
        btn_retry.setOnClickListener(this);
        im_notification.setOnClickListener(this);
        im_needsupport.setOnClickListener(this);
    }

    /**
     * Sets the four layout managers: videos and text books scroll horizontally, solutions and
     * syllabus vertically, and nested scrolling is off for each. Each list gets an adapter here
     * too, but setUpRecyclerView replaces those adapters and is the one that attaches them.
     */
    private void recyclerViewInIt() {
        solutionsList = new ArrayList<>();
        solutionsAdapter = new SolutionsAdapter(getActivity(), solutionsList);
        LinearLayoutManager mLayoutManagerVideo = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvVideos.setLayoutManager(mLayoutManagerVideo);
        rvVideos.setNestedScrollingEnabled(false);
        rvVideos.setHasFixedSize(true);

        videoList = new ArrayList<>();
        videoAdapter = new VideoAdapter(getActivity(), videoList);
        LinearLayoutManager mLayoutManagerSolutions = new LinearLayoutManager(getActivity());
        mLayoutManagerSolutions.setOrientation(LinearLayoutManager.VERTICAL);
        rvSolutions.setLayoutManager(mLayoutManagerSolutions);
        rvSolutions.setNestedScrollingEnabled(false);
        rvSolutions.setHasFixedSize(true);

        LinearLayoutManager mLayoutManagerTextBook = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvTextBook.setLayoutManager(mLayoutManagerTextBook);
        rvTextBook.setNestedScrollingEnabled(false);rvTextBook.setHasFixedSize(true);

        textBookList = new ArrayList<>();
        textBookAdapter = new TextBookAdapter(getActivity(), textBookList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSyllabus.setLayoutManager(mLayoutManager);
        rvSyllabus.setNestedScrollingEnabled(false);rvSyllabus.setHasFixedSize(true);

        syllabusList = new ArrayList<>();
        syllabusAdapter = new SyllabusAdapter(getActivity(), syllabusList);
    }

    /**
     * Recomputes every section. A section is hidden when its list is non-null and empty or its
     * module is marked; otherwise it is shown, so a null list leaves it visible. When all four end
     * up hidden, the empty view replaces the content. It never brings back linearLayout or hides
     * noDataFound; getStudy does that for foreground loads.
     */
    private void setHeaderVisibility() {
        if ((solutionsList!= null && solutionsList.size() <= 0) || moduleStatusDBController.isModuleExist("1")) {
            tbSolutionLayout.setVisibility(View.GONE);
        } else {
            tbSolutionLayout.setVisibility(View.VISIBLE);
        }
        if ((videoList != null && videoList.size() <= 0) || moduleStatusDBController.isModuleExist("3")) {
            videoLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
        }
        if ((textBookList != null && textBookList.size() <= 0) || moduleStatusDBController.isModuleExist("2")) {
            tbLayout.setVisibility(View.GONE);
        } else {
            tbLayout.setVisibility(View.VISIBLE);
        }
        if ((syllabusList != null && syllabusList.size() <= 0) || moduleStatusDBController.isModuleExist("4")) {
            syllabusLayout.setVisibility(View.GONE);
        } else {
            syllabusLayout.setVisibility(View.VISIBLE);
        }
        if ((tbSolutionLayout.getVisibility() == View.GONE) && (syllabusLayout.getVisibility() == View.GONE) &&
                (tbLayout.getVisibility() == View.GONE) && (videoLayout.getVisibility() == View.GONE)) {
            noDataFound.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds fresh adapters over the current list objects, makes this fragment their click
     * listener, then updates the See All counts and the section visibility. It must run after any
     * list field is replaced, because each adapter keeps the list it was given. Example: with 7
     * videos the label reads "See All (7)".
     */
    private void setUpRecyclerView() {
        solutionsAdapter = new SolutionsAdapter(getActivity(), solutionsList);
        rvSolutions.setAdapter(solutionsAdapter);
        solutionsAdapter.setOnItemClickListener(this);
        tvSolutionsSeeAll.setText("See All (" + solutionsList.size() + ")");
        videoAdapter = new VideoAdapter(getActivity(), videoList);
        rvVideos.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);

        tvVideosSeeAll.setText("See All (" + videoList.size() + ")");
        textBookAdapter = new TextBookAdapter(getActivity(), textBookList);
        rvTextBook.setAdapter(textBookAdapter);
        textBookAdapter.setOnTextBookClick(this);
        tvBooksSeeAll.setText("See All (" + textBookList.size() + ")");
        syllabusAdapter = new SyllabusAdapter(getActivity(), syllabusList);
        rvSyllabus.setAdapter(syllabusAdapter);
        syllabusAdapter.setOnSyllabusItemClick(this);
        tvSyllabusSeeAll.setText("See All (" + syllabusList.size() + ")");
        setHeaderVisibility();
    }

    /**
     * Shows the shared internet dialog and registers this fragment as its retry target, so that
     * dialog's Retry ends in onRetryClick and acts on btnClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(getActivity());
        Utility.setOnRetryClick(this);
    }

    /**
     * Full-screen dialog anchored at the bottom that explains the storage permission; back and
     * outside taps cannot close it. Share asks for WRITE_EXTERNAL_STORAGE under
     * permissionSyllabus, whose answer arrives in onRequestPermissionsResult. Cancel ends the
     * syllabus flow with nothing queued.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void showSyllabusPermissionDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.NewDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_permission);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(false);

        TextView share = (TextView) dialog.findViewById(R.id.share);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionSyllabus);
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The same dialog for the text book flow, answered under permissionTb.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void showTbPermissionDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.NewDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_permission);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(false);

        TextView share = (TextView) dialog.findViewById(R.id.share);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionTb);
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens or downloads the syllabus at position. From Android 6 on, the storage permission is
     * checked first; without it only the permission dialog is shown, and the flow resumes in
     * onRequestPermissionsResult at syllabusPosition. State 1 opens the local PDF in PDFActivity
     * and does nothing if the file is gone. Every other state, including 2, queues a download, and
     * when offline the internet sheet is shown instead.
     */
    public void askSyllabusPermission(final int position) {
        SyllabusList syllabusList1 = syllabusList.get(position);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                showSyllabusPermissionDialog();
            } else {
                if (syllabusList1.getIsDownload() == 1) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Syllabus Download View", "Already Downloaded");
                    String pathSyllabus = requireContext().getFilesDir().getPath() + File.separator + getString(R.string.img_path)+"/syllabus" +"/Syllabus_"+syllabusList1.getSubId()+".pdf";
                    File pdfFile = new File(pathSyllabus);
                    if (pdfFile.exists()) {
                        Intent i = new Intent(getActivity(), PDFActivity.class);
                        i.putExtra("path", pathSyllabus);
                        i.putExtra("name", syllabusList1.getSubName());
                        i.putExtra("type", "Syllabus");
                        startActivity(i);
                    }
                } else {
                    if (Utility.checkInternetConnection(getActivity())) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Syllabus Download View", syllabusList1.getSubName());
                        Utility.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.downloading_start));
                        // The address is rebuilt from the subject id, not taken from the row's
                        // pdfPath.
                        String downloadUrl = Urls.of("https://content.studyapp.example/uploads/Subject_Syllabus/")+syllabusList1.getSubId()+"/Syllabus_"+syllabusList1.getSubId()+ Constant.PDF;
                        DownloadDataModel downloadDataModel = new DownloadDataModel();
                        downloadDataModel.setType(Constant.TYPE_SYLLABUS);
                        downloadDataModel.setId(syllabusList1.getSubId());
                        downloadDataModel.setTitle(syllabusList1.getSubName());
                        downloadDataModel.setDownloadPath(downloadUrl);
                        // The request is always stored in the queue. DownloadDataService is
                        // started only while its serviceActive flag is 0; otherwise only the row
                        // is added. The DownloadReceiver in the intent reports results on a
                        // Handler created here on the main thread.
                        downloadDataDBController.insertData(downloadDataModel);

                        if (DownloadDataService.serviceActive == 0) {
                            Intent intent = new Intent(getActivity(), DownloadDataService.class);
                            intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                            getActivity().startService(intent);
                        }
                    } else {
                        showAlertInternet();
                    }
                }
            }
        } else {
            // Before Android 6, storage permission is granted at install time, so the same steps
            // run without a check.
            if (syllabusList1.getIsDownload() == 1) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Syllabus Download View", "Already Downloaded");
                String pathSyllabus = requireContext().getFilesDir().getPath() + File.separator + getString(R.string.img_path)+"/syllabus" +"/Syllabus_"+syllabusList1.getSubId()+".pdf";
                File pdfFile = new File(pathSyllabus);
                if (pdfFile.exists()) {
                    Intent i = new Intent(getActivity(), PDFActivity.class);
                    i.putExtra("path", pathSyllabus);
                    i.putExtra("name", syllabusList1.getSubName());
                    i.putExtra("type", "Syllabus");
                    startActivity(i);
                }
            } else {
                if (Utility.checkInternetConnection(getActivity())) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Syllabus Download View", syllabusList1.getSubName());
                    Utility.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.downloading_start));
                    // Here the intent is built before the flag check, but it is still started only
                    // when the flag is 0.
                    Intent intent = new Intent(getActivity(), DownloadDataService.class);
                    String downloadUrl = Urls.of("https://content.studyapp.example/uploads/Subject_Syllabus/")+syllabusList1.getSubId()+"/Syllabus_"+syllabusList1.getSubId()+ Constant.PDF;
                    DownloadDataModel downloadDataModel = new DownloadDataModel();
                    downloadDataModel.setType(Constant.TYPE_SYLLABUS);
                    downloadDataModel.setId(syllabusList1.getSubId());
                    downloadDataModel.setTitle(syllabusList1.getSubName());
                    downloadDataModel.setDownloadPath(downloadUrl);
                    downloadDataDBController.insertData(downloadDataModel);
                    intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                    if (DownloadDataService.serviceActive == 0) {
                        getActivity().startService(intent);
                    }
                } else {
                    showAlertInternet();
                }
            }
        }
    }

    /**
     * The same flow as askSyllabusPermission for the text book at position, with the state kept as
     * the string "1". The download address is the book's pdfLink as set by getStudy. It is called
     * from the download confirmation sheet; the permission answer resumes at textBookPosition,
     * which onTextBookClick saved before showing that sheet.
     */
    public void askTextBookPermission(final int position) {
        final TextBook textBook = textBookList.get(position);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                showTbPermissionDialog();
            } else {

                // "1".equals also accepts a null state, which then counts as not downloaded.
                if ("1".equals(textBook.getIsDownload())) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Download View", "Already Downloaded");
                    String pathTextBook = requireContext().getFilesDir().getPath() + File.separator + getString(R.string.img_path)+"/textbooks" +"/TextBook_"+textBook.getBookId()+".pdf";
                    File pdfFile = new File(pathTextBook);
                    if (pdfFile.exists()) {
                        Intent i = new Intent(getActivity(), PDFActivity.class);
                        i.putExtra("path", pathTextBook);
                        i.putExtra("name", textBook.getBookName());
                        i.putExtra("type", "TextBook");

                        startActivity(i);
                    }
                } else {
                    if (Utility.checkInternetConnection(getActivity())) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Download View", textBook.getBookName());
                        Utility.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.downloading_start));
                        DownloadDataModel downloadDataModel = new DownloadDataModel();
                        downloadDataModel.setType(Constant.TYPE_TEXTBOOK);
                        downloadDataModel.setId(textBook.getBookId());
                        downloadDataModel.setTitle(textBook.getBookName());
                        downloadDataModel.setDownloadPath(textBook.getPdfLink());
                        downloadDataDBController.insertData(downloadDataModel);
                        if (DownloadDataService.serviceActive == 0) {
                            Intent intent = new Intent(getActivity(), DownloadDataService.class);
                            intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                            getActivity().startService(intent);
                        }
                    } else {
                        showAlertInternet();
                    }
                }

            }
        } else {
            if ("1".equals(textBook.getIsDownload())) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Download View", "Already Downloaded");
                String pathTextBook = requireContext().getFilesDir().getPath() + File.separator + getString(R.string.img_path)+"/textbooks" +"/TextBook_"+textBook.getBookId()+".pdf";
                File pdfFile = new File(pathTextBook);
                if (pdfFile.exists()) {
                    Intent i = new Intent(getActivity(), PDFActivity.class);
                    i.putExtra("path", pathTextBook);
                    i.putExtra("name", textBook.getBookName());
                    i.putExtra("type", "TextBook");
                    startActivity(i);
                }
            } else {
                if (Utility.checkInternetConnection(getActivity())) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Download View", textBook.getBookName());
                    Utility.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.downloading_start));
                    DownloadDataModel downloadDataModel = new DownloadDataModel();
                    downloadDataModel.setType(Constant.TYPE_TEXTBOOK);
                    downloadDataModel.setId(textBook.getBookId());
                    downloadDataModel.setTitle(textBook.getBookName());
                    downloadDataModel.setDownloadPath(textBook.getPdfLink());
                    downloadDataDBController.insertData(downloadDataModel);
                    if (DownloadDataService.serviceActive == 0) {
                        Intent intent = new Intent(getActivity(), DownloadDataService.class);
                        intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                        getActivity().startService(intent);
                    }
                } else {
                    showAlertInternet();
                }
            }
        }

    }


    /**
     * Confirmation sheet before removing a downloaded PDF. Only the delete row calls onDelete,
     * with the same position and type; cancel only dismisses.
     */
    public void dailogDelete(View view,final int position,String type) {
        dailogDelete = new BottomSheetDialog(getActivity());
        dailogDelete.setContentView(R.layout.dailog_delete_feed);
        LinearLayout cancel = (LinearLayout) dailogDelete.findViewById(R.id.ll_cancel);
        TextView txtMsg = (TextView)dailogDelete.findViewById(R.id.txtMsg) ;
        txtMsg.setText("Are you sure you want to delete ?");
        LinearLayout deleteFeed = (LinearLayout) dailogDelete.findViewById(R.id.ll_deleteFeed);
        dailogDelete.show();

        deleteFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailogDelete.dismiss();
                onDelete(view,position, type);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailogDelete.dismiss();
            }

        });
    }

    /**
     * Removes the local PDF for the row at position and marks it not downloaded, in memory and in
     * StudyDBController. Any type other than Constant.TYPE_TEXTBOOK is handled as a syllabus. The
     * state is reset even when the delete fails, and the outcome is only printed. The stored link
     * or path is written back unchanged.
     */
    public void onDelete(View v,final int position,String type) {
        if(type.equals(Constant.TYPE_TEXTBOOK)) {
            TextBook textBook = textBookList.get(position);
            String pdfFile = requireContext().getFilesDir().getPath() + File.separator + getString(R.string.img_path)+"/textbooks" +"/TextBook_"+textBook.getBookId()+".pdf";
            textBookList.get(position).setIsDownload("0");
            File file = new File(pdfFile);
            if (file.exists()) {
                if (file.delete()) {
                    System.out.println("file Deleted :" + pdfFile);
                } else {
                    System.out.println("file not Deleted :" + pdfFile);
                }
            }
            // The database row gets the same "0" so the next database read agrees with the list.
            StudyDBController.getInstance(getContext()).updateTbDownLoadStatus(textBook.getBookId(),textBook.getPdfLink(),"0");
            textBookAdapter.notifyDataSetChanged();
        } else {
            SyllabusList syllabusList1 = syllabusList.get(position);
            String pdfFile = requireContext().getFilesDir().getPath() + File.separator + getString(R.string.img_path)+"/syllabus" +"/Syllabus_"+syllabusList1.getSubId()+".pdf";
            syllabusList.get(position).setIsDownload(0);
            File file = new File(pdfFile);
            if (file.exists()) {
                if (file.delete()) {
                    System.out.println("file Deleted :" + pdfFile);
                } else {
                    System.out.println("file not Deleted :" + pdfFile);
                }
            }
            StudyDBController.getInstance(getContext()).updateDownloadedSyllabusStatus(syllabusList1.getSubId(),0,syllabusList1.getPdfPath());
            syllabusAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dispatch for the header icons, the See All labels and the empty view's Retry. i starts as an
     * empty intent and is replaced in each branch that starts an activity.
     */
    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.im_notification:
            case R.id.notification_count:
                // The badge is hidden when the notification screen is opened.
                notification_count.setVisibility(View.GONE);
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Notification Click", null);
                i = new Intent(getActivity(), NotificationActivity.class);
                startActivity(i);
                break;
            case R.id.tvSolutionsSeeAll:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Solution See All", null);
                i = new Intent(getActivity(), SolutionActivity.class);
                startActivity(i);
                break;
            case R.id.tvVideosSeeAll:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Video See All", null);
                i = new Intent(getActivity(), SeeAllVideoSubjectActivity.class);
                // The video list goes into the extra through a cast, so the runtime list and its
                // elements must be Serializable.
                i.putExtra("videolist", (Serializable) videoList);
                startActivity(i);
                break;
            case R.id.tvBooksSeeAll:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB See All", null);
                i = new Intent(getActivity(), TextBookSeeAllActivity.class);
                startActivity(i);
                break;
            case R.id.tvSyllabusSeeAll:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Syllabus See All", null);
                i = new Intent(getActivity(), SyllabusSeeAllActivity.class);
                // Passes the last tapped syllabus row, or 0 if none was tapped.
                i.putExtra("position", syllabusPosition);
                startActivity(i);
                break;
            // Repeats intiUi's choice: empty lists refetch when online or show the internet sheet,
            // while non-empty ones only rebuild the adapters, without a background refresh.
            case R.id.btn_retry:
                btnClick = "studyApi";
                if (solutionsList != null && videoList != null && textBookList != null && syllabusList != null) {
                    if (solutionsList.size() <= 0 && videoList.size() <= 0 && textBookList.size() <= 0 && syllabusList.size() <= 0) {
                        if (Utility.checkInternetConnection(getActivity())) {
                            getStudy(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(),true);
                        } else {
                            showAlertInternet();
                        }
                    } else {
                        setUpRecyclerView();
                    }
                } else {
                    if (Utility.checkInternetConnection(getActivity())) {
                        getStudy(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(),true);
                    } else {
                        showAlertInternet();
                    }
                } break;

            case R.id.im_needsupport:
                i = new Intent(getActivity(), TermsWebViewActivity.class);
                // The FAQ page address comes from a string resource.
                i.putExtra("url", getResources().getString(R.string.faq));
                startActivity(i);
                break;

        }

    }

    /**
     * Creation order matters: homeTabActivity and apiInterface are set before intiUi, which reads
     * the package name and starts the ads and study calls through them. The local receiver is
     * registered afterwards and unregistered in onDestroyView. The Firebase data controller is
     * created once into a static on SplashActivity, and insertDataActivity runs on every view
     * creation.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_study, container, false);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        homeTabActivity = (HomeTabActivity) getActivity();
        apiInterface = ApiClient.getClient().create(RfApi.class);
        inItHeader(view);
        intiUi(view);
        // Listens only for the action that the download broadcasts handled by mReceiver use.
        IntentFilter mIntentFilter = new IntentFilter("com.aa.D");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, mIntentFilter);

        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getActivity());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();

        return view;
    }
    /**
     * Saves the position and "syllabus" in btnClick, so a later permission answer or retry acts on
     * this row.
     */
    @Override
    public void onItemSyllabusClickListener(View view, int pos) {
        SyllabusList syllabusList1 = syllabusList.get(pos);
        btnClick = "syllabus";
        syllabusPosition = pos;
        askSyllabusPermission(pos);
    }
    /**
     * A dialog that onStop set to null is recreated here. Returning from a see-all screen leaves a
     * static flag set; the matching list is reloaded from StudyDBController, given a new adapter,
     * and the flag is cleared, so the reload runs once per return. Only one of the two reloads
     * runs per resume, and module visibility is applied again afterwards.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dialog == null) dialog = new ProgressDialog(getActivity(), R.style.ProgressDialogStyle);
        homeTabActivity.cartIntent(view);
        if (SyllabusSeeAllActivity.isFromSyllabus) {
            // The old list object is emptied before the field points at the database copy.
            syllabusList.clear();
            syllabusList = StudyDBController.getInstance(getActivity()).getStudySyllabusList();
            syllabusAdapter = new SyllabusAdapter(getActivity(), syllabusList);

            syllabusAdapter.setOnSyllabusItemClick(this);
            // Solutions hidden by MODULE_CODE_TB are dropped here as well, with the same step-back
            // after each removal.
            for(int i=0;i<solutionsList.size();i++){
                if(moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_TB, solutionsList.get(i).getTextBookId())){
                    solutionsList.remove(i);
                    i--;
                }
            }
            rvSyllabus.setAdapter(syllabusAdapter);
            SyllabusSeeAllActivity.isFromSyllabus = false;
        }else if(TextBookSeeAllActivity.isFromTb){
            textBookList.clear();
            textBookList = StudyDBController.getInstance(getActivity()).getTextBookList();
            textBookAdapter = new TextBookAdapter(getActivity(), textBookList);

            textBookAdapter.setOnTextBookClick(this);
            // Filtering runs before setAdapter, so the first bind already sees the shortened list.
            for(int i=0;i<textBookList.size();i++){
                if(moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_TB_PDF, textBookList.get(i).getBookId())){
                    textBookList.remove(i);
                    i--;
                }
            }
            rvTextBook.setAdapter(textBookAdapter);
            TextBookSeeAllActivity.isFromTb = false;
        }

        handleUIVisibilities();


    }

    /**
     * Resumes a flow that a permission dialog interrupted. Only the first result is checked, and a
     * denial or an empty result does nothing. The row comes from syllabusPosition or
     * textBookPosition; then the same open-or-queue steps as in askSyllabusPermission and
     * askTextBookPermission run, with the internet sheet when offline.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case permissionSyllabus:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SyllabusList syllabusList1 = syllabusList.get(syllabusPosition);
                    if (syllabusList1.getIsDownload() == 1) {
                        String pathSyllabus = requireContext().getFilesDir().getPath() + File.separator + getString(R.string.img_path)+"/syllabus" +"/Syllabus_"+syllabusList1.getSubId()+".pdf";
                        File pdfFile = new File(pathSyllabus);
                        if (pdfFile.exists()) {
                            Intent i = new Intent(getActivity(), PDFActivity.class);
                            i.putExtra("path", pathSyllabus);
                            i.putExtra("name", syllabusList1.getSyllabus());
                            i.putExtra("type", "Syllabus");
                            startActivity(i);
                        }
                    } else {
                        if (Utility.checkInternetConnection(getActivity())) {
                            Utility.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.downloading_start));

                            String downloadUrl = Urls.of("https://content.studyapp.example/uploads/Subject_Syllabus/")+syllabusList1.getSubId()+"/Syllabus_"+syllabusList1.getSubId()+ Constant.PDF;
                            DownloadDataModel downloadDataModel = new DownloadDataModel();
                            downloadDataModel.setType(Constant.TYPE_SYLLABUS);
                            downloadDataModel.setId(syllabusList1.getSubId());
                            downloadDataModel.setTitle(syllabusList1.getSubName());
                            downloadDataModel.setDownloadPath(downloadUrl);
                            downloadDataDBController.insertData(downloadDataModel);

                            if (DownloadDataService.serviceActive == 0) {
                                Intent intent = new Intent(getActivity(), DownloadDataService.class);
                                intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                                getActivity().startService(intent);
                            }
                        } else {
                            showAlertInternet();
                        }
                    }
                }
                break;
            case permissionTb:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    final TextBook textBook = textBookList.get(textBookPosition);
                    if ("1".equals(textBook.getIsDownload())) {
                        String pathTextBook = requireContext().getFilesDir().getPath() + File.separator + getString(R.string.img_path)+"/textbooks" +"/TextBook_"+textBook.getBookId()+".pdf";
                        File pdfFile = new File(pathTextBook);
                        if (pdfFile.exists()) {
                            Intent i = new Intent(getActivity(), PDFActivity.class);
                            i.putExtra("path", pathTextBook);
                            i.putExtra("name", textBook.getBookName());
                            i.putExtra("type", "Textbook");
                            startActivity(i);
                        }
                    } else {
                        if (Utility.checkInternetConnection(getActivity())) {
                            Utility.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.downloading_start));

                            DownloadDataModel downloadDataModel = new DownloadDataModel();
                            downloadDataModel.setType(Constant.TYPE_TEXTBOOK);
                            downloadDataModel.setId(textBook.getBookId());
                            downloadDataModel.setTitle(textBook.getBookName());
                            downloadDataModel.setDownloadPath(textBook.getPdfLink());
                            downloadDataDBController.insertData(downloadDataModel);
                            if (DownloadDataService.serviceActive == 0) {
                                Intent intent = new Intent(getActivity(), DownloadDataService.class);
                                intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                                getActivity().startService(intent);
                            }
                        } else {
                            showAlertInternet();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens the subject video screen for the tapped subject, passing its name as both chapter_name
     * and title.
     */
    @Override
    public void onItemVideoClickListener(View view, int pos) {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Video Layout Click", null);
        VideoList videoList1 = videoList.get(pos);
        Intent i = new Intent(getActivity(), SubjectVideoActivity.class);
        i.putExtra("chapter_name",videoList1.getSubjectName());
        i.putExtra("subjectID", videoList1.getSubjectId());
        i.putExtra("title", videoList1.getSubjectName());
        startActivity(i);
    }

    /**
     * The text book id and name are saved in Preference and persisted before the chapter screen
     * starts, in addition to being sent as extras.
     */
    @Override
    public void onItemSolutionClickListener(View view, int pos) {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Solution Layout Click", null);
        TextBookSolution solutionsList1  = solutionsList.get(pos);
        Intent i = new Intent(getActivity(), IndividualChapActivity.class);
        i.putExtra(Constant.KEY_SUB_TITLE, solutionsList1.getTextBookName());
        i.putExtra(Constant.KEY_TEXTBOOK_ID, solutionsList1.getTextBookId());
        preference.setTextBookId(solutionsList1.getTextBookId());
        preference.setTextBookName(solutionsList1.getTextBookName());
        preference.save(getActivity());
        startActivity(i);
    }

    /**
     * Deletions always go through the confirmation sheet first.
     */
    @Override
    public void onDeleteClick(View v, int pos,String type) {
        dailogDelete(v,pos,type);
    }

    /**
     * Saves the position and btnClick first, so a permission answer or a retry acts on this book.
     * A downloaded book opens in PDFActivity when its file exists and otherwise nothing happens;
     * any other state shows the download confirmation sheet.
     */
    @Override
    public void onTextBookClick(View view, int pos) {
        final TextBook textBook = textBookList.get(pos);
        textBookPosition = pos;
        btnClick = "textBook";
        if ("1".equals(textBook.getIsDownload())) {
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Download View", "Already Downloaded");
            String pathTextBook = requireContext().getFilesDir().getPath() + File.separator + getString(R.string.img_path)+"/textbooks" +"/TextBook_"+textBook.getBookId()+".pdf";
            File pdfFile = new File(pathTextBook);
            System.out.println("path.........."+pathTextBook);
            if (pdfFile.exists()) {
                Intent i = new Intent(getActivity(), PDFActivity.class);
                i.putExtra("path", pathTextBook);
                i.putExtra("name", textBook.getBookName());
                i.putExtra("type", "TextBook");
                startActivity(i);
            }
        } else {
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "TB Download View", "Download popup click");
            dialogDownload(pos);
        }

    }

    /**
     * Handed to the download service inside the start intent, which works because ResultReceiver
     * is Parcelable. Results run on the Handler passed in, which the callers create on the main
     * thread, so the list and adapter updates below happen on the UI thread.
     */
    public class DownloadReceiver extends ResultReceiver {

        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // A result with "progress" true marks the matching row as downloaded (1) and stores
            // the local path; false or missing leaves the row alone. Syllabus rows match on
            // "subjectid" and text books on "textbookid"; any other code is ignored.
            if (resultCode == SyllabusDownloadService.UPDATE_PROGRESS) {
                Boolean isVisible = resultData.getBoolean("progress");
                if (isVisible) {
                    String id = resultData.getString("subjectid");
                    String pdfPath = resultData.getString("pdfpath");
                    for (int i = 0;i<syllabusList.size();i++){
                        if (syllabusList.get(i).getSubId().equals(id)){
                            syllabusList.get(i).setIsDownload(1);
                            syllabusList.get(i).setPdfPath(pdfPath);
                            syllabusAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else if(resultCode == TextBookDownloadService.UPDATE_TB_PROGRESS){
                Boolean isVisible = resultData.getBoolean("progress");
                if (isVisible) {
                    String id = resultData.getString("textbookid");
                    String pdfPath = resultData.getString("pdfpath");
                    for (int i = 0;i<textBookList.size();i++){
                        if (textBookList.get(i).getBookId().equals(id)){
                            textBookList.get(i).setIsDownload("1");
                            textBookList.get(i).setPdfLink(pdfPath);
                            textBookAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Retry target of the internet sheet; it acts on the action named in btnClick. When offline,
     * every branch does nothing, so the sheet is not shown again from here. The row branches
     * repeat the open-or-queue steps with no permission check.
     */
    @Override
    public void onRetryClick() {
        if (btnClick.equals("studyApi")) {
            String boardID = preference.getBoardId();
            String mediumID = preference.getMediumId();
            String classID = preference.getClassId();
            if (Utility.checkInternetConnection(getActivity())) {
                getStudy(preference.getHeader(), boardID, mediumID, classID,true);
            }
        } else if (btnClick.equals("textBook")) {
            final TextBook textBook = textBookList.get(textBookPosition);
            if ("1".equals(textBook.getIsDownload())) {
                String pathTextBook = requireContext().getFilesDir().getPath() + File.separator + getString(R.string.img_path)+"/textbooks" +"/TextBook_"+textBook.getBookId()+".pdf";
                File pdfFile = new File(pathTextBook);
                if (pdfFile.exists()) {
                    Intent i = new Intent(getActivity(), PDFActivity.class);
                    i.putExtra("path", pathTextBook);
                    i.putExtra("name", textBook.getBookName());
                    i.putExtra("type", "Textbook");
                    startActivity(i);
                }
            } else {
                if (Utility.checkInternetConnection(getActivity())) {
                    Utility.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.downloading_start));
                    DownloadDataModel downloadDataModel = new DownloadDataModel();
                    downloadDataModel.setType(Constant.TYPE_TEXTBOOK);
                    downloadDataModel.setId(textBook.getBookId());
                    downloadDataModel.setTitle(textBook.getBookName());
                    downloadDataModel.setDownloadPath(textBook.getPdfLink());
                    downloadDataDBController.insertData(downloadDataModel);
                    if (DownloadDataService.serviceActive == 0) {
                        Intent intent = new Intent(getActivity(), DownloadDataService.class);
                        intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                        getActivity().startService(intent);
                    }
                }
            }
        } else if (btnClick.equals("syllabus")) {
            final SyllabusList syllabusList1 = syllabusList.get(syllabusPosition);
            if (syllabusList1.getIsDownload() == 1) {
                String pathSyllabus = requireContext().getFilesDir().getPath() + File.separator + getString(R.string.img_path)+"/syllabus" +"/Syllabus_"+syllabusList1.getSubId()+".pdf";
                File pdfFile = new File(pathSyllabus);
                if (pdfFile.exists()) {
                    Intent i = new Intent(getActivity(), PDFActivity.class);
                    i.putExtra("path", pathSyllabus);
                    i.putExtra("name", syllabusList1.getSyllabus());
                    i.putExtra("type", "Syllabus");
                    startActivity(i);
                }
            } else {
                if (Utility.checkInternetConnection(getActivity())) {
                    Utility.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.downloading_start));

                    String downloadUrl = Urls.of("https://content.studyapp.example/uploads/Subject_Syllabus/")+syllabusList1.getSubId()+"/Syllabus_"+syllabusList1.getSubId()+ Constant.PDF;
                    final DownloadDataModel downloadDataModel = new DownloadDataModel();
                    downloadDataModel.setType(Constant.TYPE_SYLLABUS);
                    downloadDataModel.setId(syllabusList1.getSubId());
                    downloadDataModel.setTitle(syllabusList1.getSubName());
                    downloadDataModel.setDownloadPath(downloadUrl);
                    downloadDataDBController.insertData(downloadDataModel);

                    if (DownloadDataService.serviceActive == 0) {
                        Intent intent = new Intent(getActivity(), SyllabusDownloadService.class);
                        intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                        getActivity().startService(intent);
                    }
                }
            }
        }
    }
    @Override
    public void onPageScrollStateChanged(int position) { }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
    /**
     * Resets every dot, then marks the one for position. Auto-scroll keeps its own currentPage, so
     * after a manual swipe the next tick moves to currentPage rather than to the page after the
     * one chosen. Exceptions are printed and otherwise ignored.
     */
    @Override
    public void onPageSelected(int position) {
        String s = position+"";
        try {
            for (int i = 0; i < dotsCount; i++) {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
            }
            dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Disposes the Rx subscription in disposable when there is one; onStop does the same.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            disposable.dispose();
        }
    }
    /**
     * dialog is set to null only when it was showing; onResume makes a new one, since getStudy
     * uses dialog without a null check.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }
    /**
     * Runs the sync check off the main thread. getStudy only enqueues the call, so the task ends
     * before the reply arrives, and Retrofit delivers that reply on the main thread.
     */
    public class ProfilAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            // The "Study"/"Study" key is the one getStudy records with addOrUpdateSync after a
            // successful fetch, so a refresh starts only when SyncDBController reports that sync
            // as due.
            if (SyncDBController.getInstance(getContext()).isNeedToSync("Study", "Study")) {
                getStudy(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(),false);
            }
            return null;
        }
    }
}
