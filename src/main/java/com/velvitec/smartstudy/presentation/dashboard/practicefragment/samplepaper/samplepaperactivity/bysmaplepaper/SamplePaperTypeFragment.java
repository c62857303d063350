/*
 * Shows the sample papers or worksheets of one subject in two sections, institute papers and
 * SmartStudy papers, and opens the paper the user taps. onCreateView inflates the layout and reads
 * the arguments through inItUi. Each onResume then runs setDataList, which loads rows from
 * SamplePaperDBController, sorts them into the two child lists, wraps each non-empty list in a
 * header group and hands the groups to SamplePaperTypeAdapter. The adapter reports taps to
 * onItemClick by group and child index, which must match chapterListMain as built. onItemClick
 * checks purchase state and whether the paper can be reached offline before starting
 * InstructionActivity or SamplePDFActivity. A permission result for request 111 queues the answer
 * PDF in the download table and may start DownloadDataService.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.bysmaplepaper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DownloadDataDBController;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.SamplePaperDBController;
import com.velvitec.smartstudy.model.DownloadDataModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.SamplePaperInterface;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.InstructionActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.SamplePDFActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.SamplePaperActivity;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.SamplePaperMainModel;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.Samplepaper;
import com.velvitec.smartstudy.service.DownloadDataService;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.CustomLinearLayoutManager;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as the adapter's click listener for rows and as the retry callback of the no-internet
 * dialog shown by Utility.
 */
public class SamplePaperTypeFragment extends Fragment implements SamplePaperTypeAdapter.onChapterClick, Utility.onRetryButtonClick {


    /**
     * Obtained in onCreateView and used only in onRequestPermissionsResult to queue the answer PDF
     * download.
     */
    public DownloadDataDBController downloadDataDBController;
    /**
     * Read only by onRequestPermissionsResult, which takes the answer file's id, name and link
     * from it.
     */
    public Samplepaper model;
    /**
     * These three stay null when the fragment has no arguments bundle.
     */
    private String subjectId;
    private String subName;
    private String typeModule;

    private RecyclerView rvChapter;
    /**
     * Raw rows from the database, rebuilt on each setDataList call.
     */
    private ArrayList<Samplepaper> chapterList;
    /**
     * Holds at most two groups: institute first, then SmartStudy, each present only when it has
     * papers.
     */
    private ArrayList<SamplePaperMainModel> chapterListMain;
    private ArrayList<Samplepaper> chapterListChild1;
    private ArrayList<Samplepaper> chapterListChild2;

    private SamplePaperTypeAdapter samplePaperTypeAdapter;
    private Preference preference;

    public SamplePaperTypeFragment() {
        // Required empty public constructor
    }


    /**
     * Must run before setDataList, because it creates the lists that setDataList clears and reads
     * the subject id and type module it queries with.
     */
    private void inItUi(View view) {
        rvChapter = view.findViewById(R.id.rvChapter);
        preference = Preference.getInstance(getActivity());
        chapterListMain = new ArrayList<>();
        chapterListChild1 = new ArrayList<>();
        chapterListChild2 = new ArrayList<>();

        // typeModule must be supplied here: setDataList calls typeModule.equals whenever it builds
        // a group.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            subjectId = mBundle.getString(Constant.KEY_SUBJECT_ID);
            subName = mBundle.getString(Constant.KEY_SUBJECT_NAME);
            typeModule = mBundle.getString(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER);
        }

    }

    /**
     * Clears all three lists first, so running again on each resume replaces the groups instead of
     * adding duplicates.
     */
    private void setDataList() {
        chapterListMain.clear();
        chapterListChild1.clear();
        chapterListChild2.clear();

        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvChapter.setLayoutManager(layoutManager);
        rvChapter.setHasFixedSize(true);
        // Loads the papers of this subject for the current module (sample paper or worksheet).
        chapterList = SamplePaperDBController.getInstance(getActivity()).getChapterTypeList(subjectId, typeModule);
        // Split the papers into institute papers and SmartStudy papers
        for (int j = 0; j < chapterList.size(); j++) {
            // Each row is copied into a fresh Samplepaper and tagged with its section type. For
            // example, three rows with two institute papers give two entries in chapterListChild1
            // and one in chapterListChild2.
            if (chapterList.get(j).getInstitutePaper()) {
                Samplepaper institutePaper = new Samplepaper();
                institutePaper.setSubjectId(chapterList.get(j).getSubjectId());
                institutePaper.setQuesCount(chapterList.get(j).getQuesCount());
                institutePaper.setTotalMarks(chapterList.get(j).getTotalMarks());
                institutePaper.setAnsPdfStatus(chapterList.get(j).getAnsPdfStatus());
                institutePaper.setPassingMarks(chapterList.get(j).getPassingMarks());
                institutePaper.setChapterCount(chapterList.get(j).getChapterCount());
                institutePaper.setSamplePaperId(chapterList.get(j).getSamplePaperId());
                institutePaper.setSolved(chapterList.get(j).getSolved());
                institutePaper.setDownloaded(chapterList.get(j).isDownloaded());
                institutePaper.setSamplePaperName(chapterList.get(j).getSamplePaperName());
                institutePaper.setPaperCode(chapterList.get(j).getPaperCode());
                institutePaper.setSamplePaperPdfPath(chapterList.get(j).getSamplePaperPdfPath());
                institutePaper.setAnswerpdf(chapterList.get(j).getAnswerpdf());
                institutePaper.setDuration(chapterList.get(j).getDuration());
                institutePaper.setTypeModule(chapterList.get(j).getTypeModule());
                institutePaper.setTypeWorksheetSamplePaper(SamplePaperInterface.ISNTITUDE_TYPE_SAMPLEPAPER);
                institutePaper.setInstitutePaper(true);
                chapterListChild1.add(institutePaper);
            } else {
                Samplepaper SmartStudy = new Samplepaper();
                SmartStudy.setSubjectId(chapterList.get(j).getSubjectId());
                SmartStudy.setQuesCount(chapterList.get(j).getQuesCount());
                SmartStudy.setTotalMarks(chapterList.get(j).getTotalMarks());
                SmartStudy.setAnsPdfStatus(chapterList.get(j).getAnsPdfStatus());
                SmartStudy.setPassingMarks(chapterList.get(j).getPassingMarks());
                SmartStudy.setChapterCount(chapterList.get(j).getChapterCount());
                SmartStudy.setSamplePaperId(chapterList.get(j).getSamplePaperId());
                SmartStudy.setSolved(chapterList.get(j).getSolved());
                SmartStudy.setDownloaded(chapterList.get(j).isDownloaded());
                SmartStudy.setSamplePaperName(chapterList.get(j).getSamplePaperName());
                SmartStudy.setPaperCode(chapterList.get(j).getPaperCode());
                SmartStudy.setSamplePaperPdfPath(chapterList.get(j).getSamplePaperPdfPath());
                SmartStudy.setAnswerpdf(chapterList.get(j).getAnswerpdf());
                SmartStudy.setDuration(chapterList.get(j).getDuration());
                SmartStudy.setTypeModule(chapterList.get(j).getTypeModule());
                SmartStudy.setTypeWorksheetSamplePaper(SamplePaperInterface.SMARTSTUDY_TYPE_SAMPLEPAPER);
                SmartStudy.setInstitutePaper(false);
                chapterListChild2.add(SmartStudy);
            }
        }

        // An empty section gets no group, so group indexes shift. If a subject has only SmartStudy
        // papers, that group sits at index 0 and onItemClick reads it from there.
        if (chapterListChild1.size() > 0 && chapterListChild1 != null) {
            SamplePaperMainModel chapterListModelSmartStudy = new SamplePaperMainModel();
            // Picks the header text from the module. A typeModule matching neither constant leaves
            // the header unset.
            if (typeModule.equals(Constant.KEY_SAMPLE_PAPER)) {
                chapterListModelSmartStudy.setHeader(getResources().getString(R.string.institude_sample_paper));
            } else if (typeModule.equals(Constant.KEY_WORKSHEET)) {
                chapterListModelSmartStudy.setHeader(getResources().getString(R.string.institude_worksheet));
            }
            // This marks the institute group; the group below marks SmartStudy. These match the
            // TypeWorksheetSamplePaper values set on the children.
            chapterListModelSmartStudy.setInstitudePaperAndSmartStudyApp(SamplePaperInterface.ISNTITUDE_TYPE_SAMPLEPAPER);
            chapterListModelSmartStudy.setSamplepaperArrayList(chapterListChild1);
            chapterListMain.add(chapterListModelSmartStudy);
        }
        // SmartStudy group, added after the institute group so it follows it in the list.
        if (chapterListChild2.size() > 0 && chapterListChild2 != null) {
            SamplePaperMainModel chapterListModelSmartStudy = new SamplePaperMainModel();
            if (typeModule.equals(Constant.KEY_SAMPLE_PAPER)) {
                chapterListModelSmartStudy.setHeader(getResources().getString(R.string.smartstudy_sample_paper));
            } else if (typeModule.equals(Constant.KEY_WORKSHEET)) {
                chapterListModelSmartStudy.setHeader(getResources().getString(R.string.smartstudy_worksheet));
            }
            chapterListModelSmartStudy.setInstitudePaperAndSmartStudyApp(SamplePaperInterface.SMARTSTUDY_TYPE_SAMPLEPAPER);
            chapterListModelSmartStudy.setSamplepaperArrayList(chapterListChild2);
            chapterListMain.add(chapterListModelSmartStudy);
        }
        // A new adapter is built on every refresh. The click listener is attached to that new
        // instance each time.
        samplePaperTypeAdapter = new SamplePaperTypeAdapter(getActivity(), chapterListMain, typeModule);
        rvChapter.setAdapter(samplePaperTypeAdapter);
        samplePaperTypeAdapter.notifyDataSetChanged();
        samplePaperTypeAdapter.setOnItemClickListener(this);
    }

    /**
     * Registers this fragment as the retry callback, which is the empty onRetryClick below.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(getContext());
        Utility.setOnRetryClick(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sample_paper_list, container, false);
        // Fetched here so onRequestPermissionsResult can insert download rows.
        downloadDataDBController = DownloadDataDBController.getInstance(getContext());
        inItUi(view);
        // Creates the shared static controller on SplashActivity if nothing has set it yet, then
        // records this screen with it.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getActivity());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        return view;
    }

    @Override
    public void onItemClick(View view, int groupPosition, int childPosition) {
        // The paper is locked only when all four hold: not free, subject not bought, non-zero
        // price, and no free date stored. A subject with price 0 is never locked.
        if (!SamplePaperActivity.isFree && !SamplePaperActivity.isBuySubject && SamplePaperActivity.subjectPrice != 0 && preference.getFreeDate().equalsIgnoreCase("")) {
            Utility.showErrorSnackBar(view, "Buy now to see the Sample Paper");
        } else {
            Samplepaper model1 = chapterListMain.get(groupPosition).getSamplepaperArrayList().get(childPosition);
            // Local copy lives at filesDir/<img_path>/samplePaper/<id>.pdf. Without a connection
            // the paper still opens if this file exists.
            File samplePaperFile = new File(requireContext().getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + model1.getSamplePaperId() + ".pdf");
            if (!Utility.checkInternetConnection(requireContext()) && !samplePaperFile.exists()) {
                showAlertInternet();
            } else {
                Intent intent = null;
                // The stored preference decides the target: SamplePDFActivity directly with status
                // "1", or the instruction screen first.
                if (preference.isSamplePaperActivtyStarted()) {
                    intent = new Intent(getActivity(), SamplePDFActivity.class);
                    intent.putExtra(Constant.KEY_SAMPLE_PAPER_STATUS, "1");
                } else {
                    intent = new Intent(getActivity(), InstructionActivity.class);
                }
                // Every extra is read from the same tapped entry. KEY_TYPE carries the institute
                // flag as a boolean, so the target can tell the sections apart.
                intent.putExtra(Constant.KEY_SUBJECT_ID, subjectId);
                intent.putExtra(Constant.KEY_SUBJECT_NAME, subName);
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_ID, chapterListMain.get(groupPosition).getSamplepaperArrayList().get(childPosition).getSamplePaperId());
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_SOLVED, chapterListMain.get(groupPosition).getSamplepaperArrayList().get(childPosition).getSolved());
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_QUESTION_COUNT, chapterListMain.get(groupPosition).getSamplepaperArrayList().get(childPosition).getQuesCount());
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_NAME, chapterListMain.get(groupPosition).getSamplepaperArrayList().get(childPosition).getSamplePaperName());
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_URL, chapterListMain.get(groupPosition).getSamplepaperArrayList().get(childPosition).getSamplePaperPdfPath());
                intent.putExtra(Constant.KEY_SAMPLE_WORKSHEET_URL, chapterListMain.get(groupPosition).getSamplepaperArrayList().get(childPosition).getAnswerpdf());
                intent.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, typeModule);
                intent.putExtra(Constant.KEY_TYPE, chapterListMain.get(groupPosition).getSamplepaperArrayList().get(childPosition).getInstitutePaper());
                startActivity(intent);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handles only request code 111. Other codes reach only the superclass.
        if (requestCode == 111) {
            // Continues when the result array is empty or the first permission was granted.
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Answer file path uses the "ans.pdf" suffix. Nothing happens when it is already
                // on disk.
                File samplePaperFile = new File(requireContext().getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + model.getSamplePaperId() + "ans.pdf");
                if (!samplePaperFile.exists()) {
                    if (Utility.checkInternetConnection(getContext())) {
                        DownloadDataModel downloadDataModel = new DownloadDataModel();
                        downloadDataModel.setType(Constant.TOPPER_ANS_PDF_SAMPLE);
                        downloadDataModel.setId(model.getSamplePaperId());
                        downloadDataModel.setTitle(model.getSamplePaperName());
                        if (model.getAnswerpdf() != null && model.getAnswerpdf().length() > 1) {
                            if (model.getAnswerpdf().contains("http")) {
                                downloadDataModel.setDownloadPath(model.getAnswerpdf());
                            } else {
                                downloadDataModel.setDownloadPath("http://" + model.getAnswerpdf());
                            }
                            downloadDataDBController.insertData(downloadDataModel);
                        }
                        // The service is started only while its static flag is 0. This check runs
                        // even when no row was inserted above.
                        if (DownloadDataService.serviceActive == 0) {
                            Intent intent = new Intent(getActivity(), DownloadDataService.class);
                            getActivity().startService(intent);
                        }
                    } else {
                        // Offline case: the snackbar attaches to the activity's root content view,
                        // since no row view is available here.
                        Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getString(R.string.check_internet));
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from the database each time the fragment returns to the foreground,
        // including after a paper screen closes.
        setDataList();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRetryClick() {
    }
}
