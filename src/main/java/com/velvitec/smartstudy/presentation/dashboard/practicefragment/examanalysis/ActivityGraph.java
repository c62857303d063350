/*
 * Shows exam-analysis charts for one subject: a bar chart of question marks per chapter for a
 * chosen year, and a line chart of one chapter's marks across years. Graph rows are read from the
 * local GraphDataController store; if the subject is not stored yet, they are fetched over
 * Retrofit, written into that store, and read back. The full view is rebuilt by getGraphData, then
 * setChapterAndChartData, then setChartData. The detail view is driven by isDetailView and
 * setDetailGraphData. The shared lists listChapter and listXAxisForChart carry the chosen year's
 * chapters between these steps. A one-time guide overlay, stored in Preference, is shown until the
 * user dismisses it.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.examanalysis;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.GraphDataController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.GraphModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.GraphYearModel;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfgetgraphdata.LstResult;
import com.velvitec.smartstudy.repository.pojo.rfgetgraphdata.RfGetGraphData;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.MyValueFormatter;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.Disposable;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.FillFormatter;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import retrofit2.Response;
import com.github.mikephil.charting.components.XAxis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Activity that draws the charts and handles the year strip, chapter list, view toggle, guide
 * overlay and retry dialog, all through its own listeners.
 */
public class ActivityGraph extends AppCompatActivity implements View.OnClickListener, Utility.onRetryButtonClick{


    private Spinner spinnerSubject;
    private ArrayAdapter<String> adapter;
    /**
     * Line chart used in the detail view, one point per year for the selected chapter.
     */
    public LineChart lineChart;
    private String subjectId,subjectName;
    public Button btn_retry;
    /**
     * Holds the measured width of the last year label that was reset to unselected in a year-click
     * handler.
     */
    public int yearTextWidth = 0;
    private RelativeLayout noDataFound, rlOverlay, rr_22popup, rr_11popup;
    private LinearLayout layoutDetail, layoutDetailAppGild;
    private TextView btnFull, btnDetail;
    public RfApi apiInterface;
    private TextView txtSubjectName, tx_next, tx_done, tx_previous;
    /**
     * Bar chart used in the full view, one bar per chapter of the selected year.
     */
    public BarChart barChart;
    private Context context;
    public Preference preference;
    /**
     * Parallel lists for the selected year. Index i holds the capitalised chapter name and that
     * chapter's question mark as a string. Both are cleared and refilled together in
     * setChapterAndChartData.
     */
    private List<String> listChapter, listXAxisForChart;
    /**
     * chartType is either "BarChart" or "LineChart" and picks which branch chartSettings applies.
     */
    private String fromToYear, chartType;
    private LinearLayout layoutList;
    /**
     * Color resource ids, not resolved colors. The bar data set resolves them through the context.
     * renderChapter and the guide list cycle only through the first 18 of the 19 entries.
     */
    public int[] colorArray = {R.color.dark_sky_blue, R.color.colorGreen, R.color.colorYellow, R.color.colorOrange,
            R.color.colorRed, R.color.colorPink, R.color.colorPurple, R.color.colorCyan, R.color.colorMBlue,
            R.color.colorDBlue, R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent, R.color.gray,
            R.color.light_blue, R.color.chocolate, R.color.orange, R.color.black, R.color.light_yellow};
    private String code = "";
    private ArrayList<String> array_color;
    private ArrayList<Integer> arr_color_code;
    private int chapterListPosition = 0;
    public ProgressDialog dialog;
    private ImageView im_back, im_referece;
    public HorizontalScrollView horizontalScrollView;
    public Disposable disposable;
    public LinearLayout layoutRefresh, layoutRemove, layoutBack;
    private LinearLayout layoutYearList;
    public static boolean status;

    /**
     * The call order matters. Views must be bound in initilized before getIntentData writes the
     * subject name into txtSubjectName. setOnClickListener ends by calling getData, which needs
     * subjectId from the intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        // FLAG_SECURE stops screenshots and screen recording of this window while the restriction
        // flag is on.
        if (RfClient.restrictScreenShot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Creates the shared controller only if it is still null, so insertDataActivity always has
        // an instance to call.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();

        initilized();
        getIntentData();
        setOnClickListener();
    }

    /**
     * Binds every view, creates the empty lists and the Preference instance, and starts with
     * chartType set to "BarChart". It then decides whether the guide overlay is shown.
     */
    private void initilized() {
        context = this;
        chartType = "BarChart";
        im_back = (ImageView) findViewById(R.id.im_back);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScroll_graphActivity);
        txtSubjectName = (TextView) findViewById(R.id.txtSubjectName_GraphActivity);
        layoutList = (LinearLayout) findViewById(R.id.layoutList_GraphActivity);
        barChart = (BarChart) findViewById(R.id.barChart_grphActivity);
        lineChart = (LineChart) findViewById(R.id.lineChart_GraphActivity);
        layoutYearList = (LinearLayout) findViewById(R.id.yearList_graphActivity);
        btnFull = (TextView) findViewById(R.id.btnFull_graphActivity);
        btnDetail = (TextView) findViewById(R.id.btnDetail_graphActivity);
        noDataFound = (RelativeLayout) findViewById(R.id.noDataFound);
        btn_retry = (Button) findViewById(R.id.btn_retry);
        tx_next = (TextView) findViewById(R.id.tx_next);
        tx_done = (TextView) findViewById(R.id.tx_done);
        tx_previous = (TextView) findViewById(R.id.tx_previous);
        rlOverlay = (RelativeLayout) findViewById(R.id.rlOverlay);
        rr_22popup = (RelativeLayout) findViewById(R.id.rr_22popup);
        rr_11popup = (RelativeLayout) findViewById(R.id.rr_11popup);


        btn_retry.setOnClickListener(this);
        listChapter = new ArrayList<>();
        listXAxisForChart = new ArrayList<>();
        spinnerSubject = (Spinner) findViewById(R.id.spn_subjectList_graphActivity);
        layoutDetail = (LinearLayout) findViewById(R.id.layoutDetail);
        layoutDetailAppGild = (LinearLayout) findViewById(R.id.layoutDetailAppGild);
        array_color = new ArrayList<>();
        arr_color_code = new ArrayList<>();
        preference = Preference.getInstance(this);
        appGuidenesCondition();
    }

    /**
     * The overlay stays visible until the graph-screen flag has been saved as true by the overlay,
     * Done tap.
     */
    private void appGuidenesCondition() {
        if (!preference.isGraphScreen()) {
            rlOverlay.setVisibility(View.VISIBLE);
        } else {
            rlOverlay.setVisibility(View.GONE);
        }

    }

    /**
     * Fills array_color with four generated codes, then reads the subject id and name passed in
     * the launching intent.
     */
    private void getIntentData() {
        for (int i = 0; i < 4; i++) {
            code = Utility.generateCode();
            array_color.add(i, code);
        }
        subjectId = getIntent().getStringExtra("subjectId");
        subjectName = getIntent().getStringExtra("subjectName");

        txtSubjectName.setText(Utility.capitalize(subjectName));
    }

    /**
     * layoutDetailAppGild gets a null listener, so the guide's sample chapter rows do nothing when
     * tapped.
     */
    private void setOnClickListener() {
        btnFull.setOnClickListener(this);
        btnDetail.setOnClickListener(this);
        layoutDetail.setOnClickListener(this);
        layoutDetailAppGild.setOnClickListener(null);
        tx_next.setOnClickListener(this);
        tx_done.setOnClickListener(this);
        tx_previous.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);
        im_back.setOnClickListener(this);

        // Spinner selections switch the detail line chart to the chosen chapter name.
        spinnerSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String subject = spinnerSubject.getSelectedItem().toString();
                setDetailGraphData(subject);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        getData();
    }

    /**
     * Cached data is used when the subject is already stored; otherwise the network is used if
     * online, or the no-internet dialog is shown. If the cache lookup throws, the catch falls back
     * to the same online/offline choice.
     */
    private void getData() {
        try {
            boolean subjectExist = GraphDataController.getInstance(this).isSubjectIdAlreadyExist(subjectId);
            if (subjectExist) {
                getGraphData();
            } else {
                if (Utility.checkInternetConnection(this)) {
                    getGraphList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(), subjectId);
                } else {
                    showAlertInternet();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (Utility.checkInternetConnection(this)) {
                getGraphList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(), subjectId);
            } else {
                showAlertInternet();
            }
        }
    }

    /**
     * Registers this activity as the retry target, so the dialog's retry button calls
     * onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    /**
     * Retries only when a connection is now available; otherwise the tap does nothing.
     */
    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(this)) {
            getData();
        }
    }

    /**
     * Rebuilds the full view from the local store. It resets to the bar-chart layout, builds one
     * tab per distinct year, and selects the last year after sorting.
     */
    private void getGraphData() {
        isDetailView(false, listChapter, "", 0);
        List<GraphYearModel> graphList = GraphDataController.getInstance(this).getGraphData(preference.getBoardId(), preference.getMediumId(), preference.getClassId(), subjectId, preference.getUserId());
        if (graphList != null && graphList.size() > 0) {
            // Collects distinct years. The inner loop stops at the first match, ignoring case, and
            // a year is added only when the scan reaches the end, so the first yearId seen for
            // each name is kept.
            List<YearMatch> listYear = new ArrayList<>();
            for (int i = 0; i < graphList.size(); i++) {
                GraphYearModel yearModel = graphList.get(i);
                int j;
                for (j = 0; j < listYear.size(); j++) {
                    String year = listYear.get(j).yearName;
                    // A stored null name also counts as a match, so the row being checked is not
                    // added.
                    if (year == null || year.equalsIgnoreCase(yearModel.getYearName())) {
                        break;
                    }
                }
                if (j == listYear.size()) {
                    listYear.add(new YearMatch(yearModel.getYearId(), yearModel.getYearName()));
                }
            }

            // A null yearName makes compareToIgnoreCase throw. The catch then leaves the list in
            // insertion order.
            try {
                Collections.sort(listYear, new Comparator<YearMatch>() {
                    @Override
                    public int compare(YearMatch yearMatch, YearMatch yearMatch1) {
                        return yearMatch.yearName.compareToIgnoreCase(yearMatch1.yearName);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            layoutYearList.removeAllViews();
            for (int i = 0; i < listYear.size(); i++) {
                // Each year tab inflates year_for_chart. The click handler below expects the
                // TextView as child 0 and the underline ImageView as child 1.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.year_for_chart, null, false);
                layoutYearList.addView(linearLayout);
                final TextView txtYear = (TextView) linearLayout.findViewById(R.id.txtYear_yearForChart);
                final ImageView imgUnderLine = (ImageView) linearLayout.findViewById(R.id.imgUnderLine_YearForChart);
                txtYear.setText(listYear.get(i).yearName);
                // The last year in sorted order is highlighted and charted on load. For example,
                // tabs "A", "B", "C" open on "C".
                if (i == (listYear.size() - 1)) {
                    txtYear.setTextColor(getResources().getColor(R.color.oye_blue));
                    imgUnderLine.setVisibility(View.VISIBLE);
                    // chapterListPosition goes back to 0 whenever a year's chapters are loaded.
                    chapterListPosition = 0;
                    setChapterAndChartData(listYear.get(i).yearId);
                    setChartData();
                }
                // Copied into a local so the anonymous listener captures this tab's index.
                int tempYear = i;
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new StringBuilder().append("yearId  : ").append(listYear.get(tempYear).yearId)
                                .append(" and year : ").append(listYear.get(tempYear).yearName);
                        // Highlights the tapped tab, reloads that year's chapters and bars, then
                        // loops over every tab. Tabs other than this one are greyed and their
                        // underline hidden.
                        txtYear.setTextColor(getResources().getColor(R.color.oye_blue));
                        imgUnderLine.setVisibility(View.VISIBLE);
                        chapterListPosition = 0;
                        setChapterAndChartData(listYear.get(tempYear).yearId);
                        AnalyticsUtil.getInstance().trackEvent("Exam Analysis", "EA Year Click", listYear.get(tempYear).yearId);


                        setChartData();
                        if (listYear != null && listYear.size() > 0) {
                            for (int i = 0; i < listYear.size(); i++) {
                                View view1 = layoutYearList.getChildAt(i);
                                if (i != tempYear) {
                                    if (view1 instanceof LinearLayout) {
                                        LinearLayout linearLayout = (LinearLayout) view1;
                                        TextView textView = (TextView) linearLayout.getChildAt(0);
                                        textView.setTextColor(getResources().getColor(R.color.custom_Dgray));
                                        yearTextWidth = textView.getWidth();
                                        ImageView imageView = (ImageView) linearLayout.getChildAt(1);
                                        imageView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    if (view1 instanceof LinearLayout) {
                                        LinearLayout linearLayout = (LinearLayout) view1;
                                        TextView textView = (TextView) linearLayout.getChildAt(0);
                                        textView.setTextColor(getResources().getColor(R.color.oye_blue));
                                        ImageView imageView = (ImageView) linearLayout.getChildAt(1);
                                        imageView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                });
            }
            // Posted so the scroll runs after layout, when the strip has its width. It scrolls to
            // the right end so the selected last year is visible.
            if (listYear.size() > 0) {
                horizontalScrollView.post(new Runnable() {
                    public void run() {
                        horizontalScrollView.scrollTo(horizontalScrollView.getRight(), horizontalScrollView.getBottom());
                        horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
                    }
                });
            }
        }

    }

    /**
     * Builds bar data from a copy of the question-mark strings. These strings serve both as x
     * labels and, parsed to floats, as bar heights. With marks "4","7" the chart gets bars of
     * height 4 and 7 at x indices 0 and 1.
     */
    private void setChartData() {
        List<String> listXAxis = new ArrayList<>();
        for (int i = 0; i < listXAxisForChart.size(); i++) {
            listXAxis.add(listXAxisForChart.get(i));
        }

        BarData barData = new BarData(listXAxis, getDataSetForChart(listXAxis));
        barData.setValueFormatter(new MyValueFormatter());
        barData.setDrawValues(false);
        barChart.setData(barData);
        // Animates both axes over 2000 ms. chartSettings then applies the style for the current
        // chartType before the redraw.
        barChart.animateXY(2000, 2000);
        chartSettings(chartType);
        barChart.invalidate();
    }

    /**
     * Applies axis, legend and grid styling to whichever chart matches chartType. Any other string
     * changes nothing.
     */
    private void chartSettings(String chartType) {
        if (chartType.equals("BarChart")) {
            // A minimum x scale of 1.2 keeps the bar chart slightly zoomed so it can be panned
            // horizontally.
            barChart.setScaleMinima(1.2f, 1.0f);
            barChart.setDescription(" ");
            barChart.setGridBackgroundColor(Color.WHITE);
            barChart.setDrawGridBackground(false);

            barChart.getAxisRight().setDrawGridLines(false);
            barChart.getAxisRight().setEnabled(false);
            barChart.getAxisRight().setDrawLabels(false);


            barChart.getAxisLeft().setDrawLabels(false);
            barChart.getAxisLeft().setValueFormatter(new MyValueFormatter());
            barChart.getAxisLeft().setTextColor(Color.GRAY);
            barChart.getAxisLeft().setTextSize(12f);

            barChart.getLegend().setEnabled(false);
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            barChart.getXAxis().setTextSize(9f);
            barChart.getXAxis().setTextColor(getResources().getColor(R.color.custom_gray));
            barChart.getXAxis().setDrawLabels(false);
        } else if (chartType.equals("LineChart")) {
            lineChart.setDescription(" ");
            lineChart.setGridBackgroundColor(getResources().getColor(R.color.colorBackground));
            lineChart.setDrawGridBackground(false);

            lineChart.getAxisRight().setDrawGridLines(false);
            lineChart.getAxisRight().setDrawLabels(false);

            lineChart.getAxisLeft().setDrawLabels(false);
            lineChart.getAxisLeft().setValueFormatter(new MyValueFormatter());
            lineChart.getAxisLeft().setTextColor(Color.GRAY);
            lineChart.getAxisLeft().setTextSize(12f);

            lineChart.getLegend().setEnabled(false);
            lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            lineChart.getXAxis().setDrawLabels(false);
            lineChart.getXAxis().setTextColor(getResources().getColor(R.color.custom_gray));
            lineChart.getXAxis().setTextSize(10);
        }
    }

    /**
     * Loads the chapter rows for one year and refills both parallel lists in the same order. A
     * null or empty result only shows a toast, and the lists keep the previous year's contents.
     */
    private void setChapterAndChartData(String yearId) {
        List<GraphModel> list = GraphDataController.getInstance(context).getGraphDataBasedOnYear(preference.getBoardId(), preference.getMediumId(), preference.getClassId(), subjectId, yearId);
        if (list != null) {
            if (list.size() > 0) {
                listChapter.clear();
                listXAxisForChart.clear();
                for (int i = 0; i < list.size(); i++) {
                    GraphModel graphModel = list.get(i);
                    listChapter.add(Utility.capitalize(graphModel.getChapterName()));
                    listXAxisForChart.add(String.valueOf(graphModel.getQuestionMark()));
                }
                // renderChapter runs only when at least one chapter was added.
                if (listChapter != null && listChapter.size() > 0) {
                    renderChapter();
                }
            } else {
                Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wraps the values in one bar data set. Each string must parse as a float, and its list index
     * becomes the bar's x index. An empty or null list gives a data set with no entries.
     */
    private ArrayList<BarDataSet> getDataSetForChart(List<String> subjectWeightage) {
        ArrayList<BarEntry> valueSet1 = new ArrayList<>();
        if (subjectWeightage != null && subjectWeightage.size() > 0) {
            for (int i = 0; i < subjectWeightage.size(); i++) {
                BarEntry v1e1 = new BarEntry(Float.parseFloat(subjectWeightage.get(i)), i);
                valueSet1.add(v1e1);
            }
        }
        BarDataSet barDataSet1 = new BarDataSet(valueSet1, "");
        // Bars take half of each slot's width, and bar colors cycle through colorArray.
        barDataSet1.setBarSpacePercent(50f);
        barDataSet1.setValueFormatter(new MyValueFormatter());
        barDataSet1.setColors(colorArray, context);
        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        return dataSets;
    }

    // Number of pages of ten chapters each, rounded up
    private int getChapterPageCount(int listcount) {
        double dou;
        dou = (double) listcount / 10;
        String listSizeDouble = String.valueOf(dou);
        if (listSizeDouble.contains(".")) {
            String[] listSize = listSizeDouble.split("\\.");
            int listsize = Integer.parseInt(listSize[0]);
            int listsize2 = Integer.parseInt(listSize[1]);
            if (listsize2 > 0) {
                return ++listsize;
            } else {
                return listsize;
            }
        } else {
            return (int) Math.round(dou);
        }
    }

    /**
     * Builds one row per chapter in layoutDetail. Each row has the chapter name and a square, both
     * colored by the chapter's position. A tap on a row opens the detail line chart for that
     * chapter.
     */
    private void renderChapter() {
        ArrayList<Integer> colors = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < 18; i++) {
            colors.add(i, colorArray[i]);
        }
        layoutDetail.removeAllViews();
        for (int j = 0; j < listChapter.size(); j++) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View child = inflater.inflate(R.layout.chapter_list, layoutDetail, false);
            TextView tv = (TextView) child.findViewById(R.id.tvFirst);
            Button b = (Button) child.findViewById(R.id.btnSquare);
            tv.setText(listChapter.get(j));

            // Colors repeat every 18 chapters. The nineteenth chapter, j = 18, goes back to
            // colors[0].
            if (count >= 18) {
                count = 0;
            }

            tv.setTextColor(getResources().getColor(colors.get(count)));
            count++;
            // count was just advanced, so count - 1 is the same color used for the text above.
            b.setBackgroundColor(getResources().getColor(colors.get(count - 1)));
            int tempData = j;
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Moves to the detail view on the tapped chapter and sets the spinner to that
                    // chapter's index.
                    chartType = "LineChart";
                    isDetailView(true, listChapter, listChapter.get(tempData), tempData);
                }
            });

            layoutDetail.addView(child);
            // Runs once per chapter row. Each call clears and rebuilds the four-row guide list
            // from listChapter.
            appGuideRecylerViewListData();
        }

        new StringBuilder().append("rounded integer value is : ").append(getChapterPageCount(listChapter.size()));
    }


    /**
     * Fills the guide overlay with sample rows for the first four chapters, colored the same way
     * as the real list. With fewer than four chapters, listChapter.get throws, the catch swallows
     * it, and the rows added so far stay.
     */
    private void appGuideRecylerViewListData() {
        try {
            layoutDetailAppGild.removeAllViews();
            ArrayList<Integer> colors = new ArrayList<>();
            int count = 0;
            for (int i = 0; i < 18; i++) {
                colors.add(i, colorArray[i]);
            }

            for (int j = 0; j < 4; j++) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The rows are inflated with layoutDetail as the layout-params parent, but they
                // are added to layoutDetailAppGild.
                View child = inflater.inflate(R.layout.chapter_list, layoutDetail, false);
                TextView tv = (TextView) child.findViewById(R.id.tvFirst);
                Button b = (Button) child.findViewById(R.id.btnSquare);
                tv.setText(listChapter.get(j));

                if (count >= 18) {
                    count = 0;
                }
                tv.setTextColor(getResources().getColor(colors.get(count)));
                b.setBackgroundColor(getResources().getColor(colors.get(count)));
                count++;
                layoutDetailAppGild.addView(child);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With detailView true, it hides the bar chart, year strip and chapter list. It shows the line
     * chart and a spinner loaded with the chapter names, selects position, and charts chapterName.
     * With detailView false, it restores the subject title, bar chart, year strip and chapter
     * list.
     */
    private void isDetailView(boolean detailView, List<String> listChapter, String chapterName, int position) {
        if (detailView) {
            txtSubjectName.setVisibility(View.GONE);
            layoutList.setVisibility(View.VISIBLE);
            btnDetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_right));
            btnDetail.setTextColor(getResources().getColor(R.color.white));
            btnFull.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_white));
            btnFull.setTextColor(getResources().getColor(R.color.custom_Dgray));
            String[] subject = null;
            if (listChapter != null && listChapter.size() > 0) {
                subject = new String[listChapter.size()];
                for (int i = 0; i < listChapter.size(); i++) {
                    subject[i] = listChapter.get(i);
                }
            }
            // The spinner is repopulated only when there are chapters. Otherwise it keeps whatever
            // adapter it had.
            if (subject != null) {
                adapter = new ArrayAdapter<>(context, R.layout.spinner_item, R.id.tvSpinnerItem, subject);
                spinnerSubject.setAdapter(adapter);
                // Setting the selection lets the spinner listener chart the chapter at position in
                // addition to the direct call below.
                spinnerSubject.setSelection(position);
            }
            barChart.setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);
            layoutYearList.setVisibility(View.GONE);
            layoutDetail.setVisibility(View.GONE);
            setDetailGraphData(chapterName);
        } else {
            txtSubjectName.setVisibility(View.VISIBLE);
            layoutList.setVisibility(View.GONE);
            btnFull.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_left));
            btnFull.setTextColor(getResources().getColor(R.color.white));
            btnDetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_right_white));
            btnDetail.setTextColor(getResources().getColor(R.color.custom_Dgray));
            txtSubjectName.setText(Utility.capitalize(subjectName));
            barChart.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.GONE);
            layoutYearList.setVisibility(View.VISIBLE);
            layoutDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes every registered tap by view id. The two toggle buttons also set chartType and record
     * an analytics event.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnFull_graphActivity:
                chartType = "BarChart";
                AnalyticsUtil.getInstance().trackEvent("Exam Analysis", "EA Chapter Tab", null);
                isDetailView(false, listChapter, "", 0);
                break;

            case R.id.btnDetail_graphActivity:
                chartType = "LineChart";
                AnalyticsUtil.getInstance().trackEvent("Exam Analysis", "EA Subject Tab", null);
                // Opening detail from the toggle passes an empty chapter name and position 0, so
                // the spinner's selection decides which chapter is charted.
                isDetailView(true, listChapter, "", 0);
                break;

            // Hides the no-data view, then re-runs the cache-or-network load, or shows the
            // internet dialog when offline.
            case R.id.btn_retry:
                noDataFound.setVisibility(View.GONE);
                if (Utility.checkInternetConnection(this)) {
                    getData();
                } else {
                    showAlertInternet();
                }
                break;
            // Tapping the overlay background or Done saves the flag, so appGuidenesCondition keeps
            // the guide hidden on later visits.
            case R.id.rlOverlay:
                rlOverlay.setVisibility(View.GONE);
                preference.setGraphScreen(true);
                preference.save(this);
                break;
            // Next and Previous switch between the guide's two pages.
            case R.id.tx_next:
                rr_22popup.setVisibility(View.VISIBLE);
                rr_11popup.setVisibility(View.GONE);
                break;
            case R.id.tx_previous:
                rr_22popup.setVisibility(View.GONE);
                rr_11popup.setVisibility(View.VISIBLE);
                break;
            case R.id.tx_done:
                rlOverlay.setVisibility(View.GONE);
                preference.setGraphScreen(true);
                preference.save(this);
                break;
            case R.id.im_back:
                finish();
                break;
        }
    }

    /**
     * Pairs a year id with its display name for the year strip. Ids identify the data to load, and
     * names are used for display, de-duplication and sorting.
     */
    public class YearMatch {
        public String yearId;
        public String yearName;

        public YearMatch(String id, String year) {
            this.yearId = id;
            this.yearName = year;
        }
    }

    /**
     * Each time the activity starts, it restyles the toggle to show the full-view button as
     * selected.
     */
    @Override
    public void onStart() {
        super.onStart();
        btnFull.setBackgroundResource(R.drawable.button_shape_left);
        btnFull.setTextColor(Color.WHITE);
        btnDetail.setBackgroundResource(R.drawable.button_right_white);
        btnDetail.setTextColor(getResources().getColor(R.color.custom_Dgray));
    }

    /**
     * Disposes the held subscription, if any, when the activity pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Shows a progress dialog and requests the subject's graph data asynchronously. On success,
     * every result row is stored locally and the view is rebuilt from the store. Every other
     * outcome dismisses the dialog.
     */
    private void getGraphList(String header, String boardId, String mediumId, String classId, String subjectId) {
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.pleasewait));
        dialog.show();
        Call<RfGetGraphData> call = apiInterface.rfgetGraphData(header, boardId, mediumId, classId, subjectId);
        call.enqueue(new Callback<RfGetGraphData>() {
            @Override
            public void onResponse(Call<RfGetGraphData> call, Response<RfGetGraphData> response) {
                RfGetGraphData responsedata = response.body();
                new StringBuilder().append("").append(new Gson().toJson(responsedata));
                System.out.println("getGraphList...." + new Gson().toJson(responsedata));
                int statusCode = response.code();
                switch (statusCode) {
                    case 200:
                        // A 200 with a null body or an empty result list is treated as no data,
                        // not as an error.
                        if (responsedata != null && responsedata.getLstResult() != null && responsedata.getLstResult().size() > 0) {
                            noDataFound.setVisibility(View.GONE);
                            for (int i = 0; i < responsedata.getLstResult().size(); i++) {
                                String masterQuestionChapterID = responsedata.getLstResult().get(i).getMasterQuestionChapterID();
                                String yearId = responsedata.getLstResult().get(i).getYearID();
                                String chapterName = responsedata.getLstResult().get(i).getChapterName();
                                String year = responsedata.getLstResult().get(i).getYearCode();
                                int questionCount = (responsedata.getLstResult().get(i).getQuestionCount());
                                int questionMark = responsedata.getLstResult().get(i).getQuestionMark();

                                // Rows are stored with the chapter name capitalised and tagged
                                // with the current board, medium, class, subject and user, so
                                // later reads filter on the same keys.
                                GraphDataController.getInstance(ActivityGraph.this).insertGraphData(masterQuestionChapterID, yearId, Utility.capitalize(chapterName), year, questionCount, questionMark, preference.getBoardId(), preference.getMediumId(), preference.getClassId(), subjectId, preference.getUserId());
                            }
                            // Runs only after all rows are inserted, so getGraphData sees the
                            // complete set.
                            getGraphData();
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } else {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            noDataFound.setVisibility(View.VISIBLE);
                        }
                        break;
                    // A 401 dismisses the dialog and logs the user out; other status codes
                    // besides 200, 401 and 500 show the no-data view.
                    case 401:
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Utility.logout(getApplicationContext());
                        break;
                    case 500:
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        noDataFound.setVisibility(View.VISIBLE);
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                    default:
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        noDataFound.setVisibility(View.VISIBLE);
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        break;
                }
            }

            // Network or parsing failures dismiss the dialog, show the no-data view with its retry
            // button, and display an error snackbar.
            @Override
            public void onFailure(Call<RfGetGraphData> call, Throwable t) {
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                noDataFound.setVisibility(View.VISIBLE);
                Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
            }
        });
    }

    /**
     * Draws the detail line chart for one chapter. The chapter's rows across years are sorted by
     * year code, each year code becomes an x label, and its question mark becomes a y value at the
     * same index. If no rows are found, the chart is left as it was.
     */
    private void setDetailGraphData(String chapterName) {
        AnalyticsUtil.getInstance().trackEvent("Exam Analysis", "EA Chapter Click", chapterName);
        List<GraphModel> list = new ArrayList<>();
        list.clear();
        // The lookup filters only by chapter name and subject id, not by year.
        list.addAll(GraphDataController.getInstance(context).getYearBasedOnChapterName(chapterName, subjectId));
        if (list.size() > 0) {
            List<String> xaxis = new ArrayList<>();
            ArrayList<Entry> yValues = new ArrayList<>();
            try {
                // A null year code makes the comparator throw. The catch leaves the rows in stored
                // order.
                Collections.sort(list, new Comparator<GraphModel>() {
                    @Override
                    public int compare(GraphModel graphModel, GraphModel graphModel1) {
                        return graphModel.getYearCode().compareToIgnoreCase(graphModel1.getYearCode());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int i = 0; i < list.size(); i++) {
                GraphModel model = list.get(i);
                xaxis.add(model.getYearCode());
                // The x index i matches the label added just above, so after sorting a point at
                // index i sits over the i-th year code.
                yValues.add(new Entry(model.getQuestionMark(), i));
            }

            LineDataSet set1 = new LineDataSet(yValues, "");
            set1.setDrawFilled(false);
            LineData data = new LineData(xaxis, set1);
            set1.setCircleColors(new int[]{Color.BLUE});

            data.setDrawValues(false);
            lineChart.getAxisRight().setEnabled(false);


            set1.setDrawCircleHole(true);
            set1.setDrawCircles(true);
            // This later call turns filling back on, so the area under the line is drawn using the
            // fill formatter set below.
            set1.setDrawFilled(true);
            lineChart.setDrawGridBackground(false);
            lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

            set1.setColor(getResources().getColor(R.color.oye_blue));
            set1.setCircleColor(getResources().getColor(R.color.colorYellow));
            set1.setCircleHoleColor(getResources().getColor(R.color.colorYellow));
            set1.setLineWidth(5f);

            set1.setFillColor(R.color.detail_graph_color);

            set1.setAnimationDuration(1000);
            lineChart.setData(data);
            // With the formatter below, the fill reaches down to y = 0 instead of the chart's
            // minimum.
            lineChart.setFillFormatter(new DefaultFillFormator());
            chartSettings(chartType);
            lineChart.animateX(1000);
        }
    }

    /**
     * Fill formatter that always returns 0 as the baseline for the line chart's filled area.
     */
    public class DefaultFillFormator implements FillFormatter {

        private DefaultFillFormator() {
        }

        @Override
        public float getFillLinePosition(LineDataSet set, LineData data,
                                         float chartMaxY, float chartMinY) {
            return 0;
        }
    }


    /**
     * Starts the recursive offset walk with an offset of zero.
     */
    public void scrollToView(final View view, final HorizontalScrollView scrollViewParent) {
        scrollToView(view, scrollViewParent, 0);
    }

    /**
     * Adds view.getTop() at each level while climbing parents until scrollViewParent, or a null
     * parent, is reached. After 200 ms it smooth-scrolls scrollViewParent vertically to the summed
     * offset. For example, tops of 40 and 120 give a scroll to y = 160.
     */
    public void scrollToView(final View view, final HorizontalScrollView scrollViewParent, int finalCount) {
        // Determine if scroll needs to happen
        if (view != null && view != scrollViewParent) {

            // Add this view's top to the offset and walk up to the parent
            finalCount = finalCount + view.getTop();

            scrollToView((View) view.getParent(), scrollViewParent, finalCount);
        } else if (scrollViewParent != null) {

            // Copied into a final local so the delayed Runnable can read the summed offset.
            final int finalCount2 = finalCount;
            // Parent has been reached
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollViewParent.smoothScrollTo(0, finalCount2);
                }
            }, 200);
        }
    }

}
