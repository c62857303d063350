/*
 * Lets the user choose feed filters (content categories, subjects and one time window) and hands
 * them back to the calling activity as a result Intent. At start-up the category and subject lists
 * are loaded from Preference, falling back to a fixed category list or the stored syllabus, and
 * the time checkboxes are restored. Clicks change selection flags on the shared FilterSearch lists
 * that the adapters display. Apply joins the selected IDs into quoted, comma-separated strings,
 * returns them, and writes the lists and time back to Preference so the next opening shows the
 * same choices.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.adapter.FilterAdapter;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.adapter.FilterStatusAdapter;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.adapter.FilterTimeAdapter;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.model.FilterSearch;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;

import java.util.ArrayList;

/**
 * The activity is its own click listener for back, Clear, Apply and the select-all texts; the
 * three time checkboxes get separate anonymous listeners.
 */
public class FilterActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Set to 3 when Apply finds any selected category or subject; otherwise it keeps its earlier
     * value, starting from 0.
     */
    public int filter;
    public FilterAdapter filterAdapter;
    public LinearLayout linearSubject,linear_applyFilter;
    public FilterStatusAdapter filterStatusAdapter;
    public FilterTimeAdapter filterTimeAdapter;
    private RecyclerView recyclerView_subject,recyclerView_category;
    private TextView tx_subject_select_all,tx_category_select_all,tx_time_select_all,tx_clear;
    private ImageView im_back,im_filter,im_notification;
    /**
     * filtersList holds the category rows shown in recyclerView_category. The adapters get these
     * same objects, so setSelected calls here change what is drawn after a notify or rebind.
     */
    public ArrayList<FilterSearch> filtersList,classList;
    public ArrayList<FilterSearch> subjectList;
    public ArrayList<FilterSearch> timeList;
    private TextView tvTitleHeader,tv_LastMonth,tv_lastWeek,tv_tody;
    public Preference preference;
    /**
     * selectAll drives the category select-all text and select_subject the subject one. True means
     * the next press selects every row; false means it unselects them.
     */
    private boolean selectAll = true, select_subject = true, select_time = true;
    private CheckBox chkSelected_lastMonth, chkSelected_lastWeek, chkSelected_today;
    /**
     * Day-window value sent on Apply: 30, 7 or 1 from the matching checkbox. checkSetFilter fills
     * it at start-up.
     */
    public String time = "";
    private String screenEvent = "Feed Filter";

    /**
     * The layout is set before initilized because that method looks up views in it. The shared
     * FireBaseDataController on SplashActivity is created from the application context when this
     * activity is reached without it, so insertDataActivity always has an instance to run on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        initilized();
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    /**
     * Binds the views, hides the filter and notification icons, shows Clear and back, then loads
     * the data and wires the listeners.
     */
    private void initilized()
    {
        preference = Preference.getInstance(FilterActivity.this);
        linearSubject = findViewById(R.id.linearSubject);
        tx_subject_select_all = findViewById(R.id.tx_subject_select_all);
        tx_time_select_all = findViewById(R.id.tx_time_select_all);
        tx_category_select_all = findViewById(R.id.tx_category_select_all);
        recyclerView_subject = findViewById(R.id.recyclerView_subject);
        recyclerView_category = findViewById(R.id.recyclerView_category);
        linear_applyFilter = findViewById(R.id.linear_applyFilter);
        tx_clear =  findViewById(R.id.tx_clear);
        tvTitleHeader = (TextView) findViewById(R.id.tvTitleHeader);
        im_back = (ImageView) findViewById(R.id.im_back);
        im_filter = (ImageView) findViewById(R.id.im_filter);
        im_notification = (ImageView) findViewById(R.id.im_notification);
        tv_LastMonth = findViewById(R.id.tv_LastMonth);
        tv_lastWeek = findViewById(R.id.tv_lastWeek);
        chkSelected_lastMonth = (CheckBox) findViewById(R.id.chkSelected_lastMonth);
        chkSelected_lastWeek = (CheckBox) findViewById(R.id.chkSelected_lastWeek);
        chkSelected_today = (CheckBox) findViewById(R.id.chkSelected_today);
        tv_tody = findViewById(R.id.tv_tody);
        im_filter.setVisibility(View.GONE);
        im_notification.setVisibility(View.GONE);
        tx_clear.setVisibility(View.VISIBLE);
        im_back.setVisibility(View.VISIBLE);
        tvTitleHeader.setText(getResources().getString(R.string.filter));

        // Order matters here: setRecycleViewData ends by restoring the time boxes from
        // preferences, and checkSetFilter then reads those boxes to set time.
        setRecycleViewData();
        ClickListner();

        checkSetFilter();
    }

    private void ClickListner() {

        im_back.setOnClickListener(this);
        linear_applyFilter.setOnClickListener(this);
        tx_category_select_all.setOnClickListener(this);
        tx_subject_select_all.setOnClickListener(this);
        tx_time_select_all.setOnClickListener(this);
        tx_clear.setOnClickListener(this);

        // The three time checkboxes act as one single-choice group: checking one unchecks the
        // other two and sets time. Unchecking the current box leaves all three clear and keeps the
        // previous time value.
        chkSelected_lastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chkSelected_lastMonth.isChecked()) {
                    chkSelected_lastMonth.setChecked(true);
                    chkSelected_lastWeek.setChecked(false);
                    chkSelected_today.setChecked(false);
                    time = "30";
                } else {
                    chkSelected_lastWeek.setChecked(false);
                    chkSelected_today.setChecked(false);
                }
            }
        });

        chkSelected_lastWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chkSelected_lastWeek.isChecked()) {
                    chkSelected_lastMonth.setChecked(false);
                    chkSelected_lastWeek.setChecked(true);
                    chkSelected_today.setChecked(false);
                    time = "7";
                } else {
                    chkSelected_lastMonth.setChecked(false);
                    chkSelected_today.setChecked(false);
                }
            }
        });

        chkSelected_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chkSelected_today.isChecked()) {
                    chkSelected_lastMonth.setChecked(false);
                    chkSelected_lastWeek.setChecked(false);
                    chkSelected_today.setChecked(true);
                    time = "1";
                } else {
                    chkSelected_lastMonth.setChecked(false);
                    chkSelected_lastWeek.setChecked(false);
                }
            }
        });
    }

    /**
     * Starts from empty lists so the fields are not null before loading, and gives both
     * RecyclerViews vertical linear layouts with nested scrolling off. Loading then runs for
     * categories, subjects and the time boxes, in that order.
     */
    private void setRecycleViewData()
    {
        filtersList = new ArrayList<>();
        classList = new ArrayList<>();
        timeList = new ArrayList<>();

        recyclerView_category.setHasFixedSize(true);
        recyclerView_subject.setHasFixedSize(true);

        recyclerView_category.setLayoutManager(new LinearLayoutManager(FilterActivity.this));
        recyclerView_subject.setLayoutManager(new LinearLayoutManager(FilterActivity.this));

        recyclerView_category.setNestedScrollingEnabled(false);
        recyclerView_subject.setNestedScrollingEnabled(false);

        categoryDataFilterData();
        subjectFilterData();
        timeListDataSet();
    }

    // time
    private void timeListDataSet() {

        // Restores the boxes from the saved time filter: 30, 7 or 1 checks the matching box. When
        // isShowBlankCheckboxTime is set, as Clear leaves it and as Apply leaves it when no box
        // was checked, all three are cleared even if a value is saved. Any other saved value, such
        // as the 0 that Clear stores, checks no box. An exception is only printed.
        try {
            if (preference.getTimeFilter().length() > 0 && preference.getTimeFilter() != null) {
                if (preference.getTimeFilter() != null && preference.getTimeFilter().equals("30")) {
                    chkSelected_lastMonth.setChecked(true);
                    chkSelected_lastWeek.setChecked(false);
                    chkSelected_today.setChecked(false);
                }
                if (preference.getTimeFilter().equals("7")) {
                    chkSelected_lastMonth.setChecked(false);
                    chkSelected_lastWeek.setChecked(true);
                    chkSelected_today.setChecked(false);
                }
                if (preference.getTimeFilter().equals("1")) {
                    chkSelected_lastMonth.setChecked(false);
                    chkSelected_lastWeek.setChecked(false);
                    chkSelected_today.setChecked(true);
                }
                if (preference.isShowBlankCheckboxTime()) {
                    chkSelected_lastMonth.setChecked(false);
                    chkSelected_lastWeek.setChecked(false);
                    chkSelected_today.setChecked(false);
                }
            } else {
                chkSelected_lastMonth.setChecked(false);
                chkSelected_lastWeek.setChecked(false);
                chkSelected_today.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes time from whichever box timeListDataSet checked, and defaults to 30 when none is, so
     * time is non-empty once start-up ends.
     */
    private void checkSetFilter() {

        if (chkSelected_lastMonth.isChecked()) {
            time = "30";
        } else if (chkSelected_lastWeek.isChecked()) {
            time = "7";
        } else if (chkSelected_today.isChecked()) {
            time = "1";
        }  else {
            time = "30";
        }
    }

    // category
    private void categoryDataFilterData() {
        // Uses the saved category list when it exists and is non-empty, which keeps the user's
        // earlier selections. Otherwise, or if reading it throws, the default list is built.
        try {
            if (preference.getFilterSearches() != null && preference.getFilterSearches().size() > 0) {
                filtersList = preference.getFilterSearches();
                filterAdapter = new FilterAdapter(FilterActivity.this, filtersList);
                recyclerView_category.setAdapter(filterAdapter);
            } else {
                setCategoryData();
            }
        } catch (Exception e) {
            setCategoryData();
            e.printStackTrace();
        }
    }

    /**
     * All default categories start unselected. The second FilterSearch argument is the ID that
     * Apply puts into the feed-type string; ID 2 is absent here because Apply appends it whenever
     * a subject is selected.
     */
    private void setCategoryData()
    {
        filtersList = new ArrayList<>();

        FilterSearch filterSearch1 = new FilterSearch("Promotions", "1", false);
        FilterSearch filterSearch2 = new FilterSearch("Suggestion/Tip", "3", false);
        FilterSearch filterSearch3 = new FilterSearch("Videos ", "4", false);
        FilterSearch filterSearch4 = new FilterSearch("Blogs  ", "5", false);

        filtersList.add(filterSearch1);
        filtersList.add(filterSearch2);
        filtersList.add(filterSearch3);
        filtersList.add(filterSearch4);

        filterAdapter = new FilterAdapter(FilterActivity.this, filtersList);
        recyclerView_category.setAdapter(filterAdapter);
    }

    //subject
    private void subjectFilterData()
    {
        // Prefers the saved subject list with its selections. When that list is null or empty, or
        // reading it throws, a new empty list is filled from the stored syllabus.
        try {
            subjectList = preference.getFilterSubjectList();
            if ( subjectList!= null  && subjectList.size() > 0 && subjectList != null) {
                subjectListData();
            } else {
                subjectList = new ArrayList<>();
                subjectData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            subjectList = new ArrayList<>();
            subjectData();
        }
    }

    /**
     * Copies the name, ID and selected flag of each syllabus entry into a new FilterSearch and
     * appends it to subjectList, which the caller has just replaced with an empty list. An empty
     * syllabus gives an empty subject list.
     */
    private void subjectData() {
        // The syllabus list is read again from preferences on every iteration.
        for (int i = 0; i < preference.getSyllabusArrayList().size(); i++) {
            FilterSearch filterSearch = new FilterSearch(preference.getSyllabusArrayList().get(i).getSubjectName(), preference.getSyllabusArrayList().get(i).getSubjectID(), preference.getSyllabusArrayList().get(i).isSelected());
            subjectList.add(filterSearch);
        }
        filterStatusAdapter = new FilterStatusAdapter(FilterActivity.this, subjectList);
        recyclerView_subject.setAdapter(filterStatusAdapter);
    }

    /**
     * Shows the saved subject list as it is, without consulting the syllabus.
     */
    private void subjectListData() {
        filterStatusAdapter = new FilterStatusAdapter(FilterActivity.this, subjectList);
        recyclerView_subject.setAdapter(filterStatusAdapter);
    }

      /**
       * Handles the IDs registered in ClickListner; any other view falls through to default and
       * does nothing.
       */
      @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            // Clear unselects every category and subject row and rebinds each RecyclerView. It
            // unchecks all time boxes and saves time as 0 with the blank-checkbox flag set, so
            // timeListDataSet shows no box next time. Only these two preference values are saved
            // here; the lists themselves are written to Preference only on Apply.
            case R.id.tx_clear:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Clear Filter", null);
                for (FilterSearch filterSearch: filtersList) {
                    filterSearch.setSelected(false);
                    select_time = true;
                    filterAdapter.notifyDataSetChanged();
                    filterAdapter = new FilterAdapter(FilterActivity.this, filtersList);
                    recyclerView_category.setAdapter(filterAdapter);
                }

                for (FilterSearch filterSearch: subjectList) {
                    filterSearch.setSelected(false);
                    select_subject = true;
                    filterAdapter.notifyDataSetChanged();
                    filterAdapter = new FilterAdapter(FilterActivity.this, subjectList);
                    recyclerView_subject.setAdapter(filterAdapter);
                }

                chkSelected_lastMonth.setChecked(false);
                chkSelected_lastWeek.setChecked(false);
                chkSelected_today.setChecked(false);

                preference.setTimeFilter("0");
                preference.setShowBlankCheckboxTime(true);
                preference.save(FilterActivity.this);
                break;

            // First press selects every category and flips selectAll; the next press unselects
            // them. The flag starts true whatever rows were loaded as selected, so the first press
            // always selects.
            case R.id.tx_category_select_all:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Select All Filter", null);
                if (selectAll) {
                    for (FilterSearch filterSearch : filtersList) {
                        filterSearch.setSelected(true);
                    }
                    selectAll = false;
                } else {
                    for (FilterSearch filterSearch : filtersList) {
                        filterSearch.setSelected(false);
                    }
                    selectAll = true;
                }
                // Notifies the current adapter, then binds a new adapter over the same list so the
                // rows redraw from the updated flags.
                filterAdapter.notifyDataSetChanged();
                filterAdapter = new FilterAdapter(FilterActivity.this, filtersList);
                recyclerView_category.setAdapter(filterAdapter);
                break;

            // Same toggle for subjects, driven by select_subject. The rebind at the end puts the
            // subject list back into recyclerView_subject.
            case R.id.tx_subject_select_all:
                if (select_subject) {
                    for (FilterSearch filterSearch : subjectList) {
                        filterSearch.setSelected(true);
                    }
                    select_subject = false;
                } else {
                    for (FilterSearch filterSearch : subjectList) {
                        filterSearch.setSelected(false);
                    }
                    select_subject = true;
                }
                filterAdapter.notifyDataSetChanged();
                filterAdapter = new FilterAdapter(FilterActivity.this, subjectList);
                recyclerView_subject.setAdapter(filterAdapter);
                break;

            case R.id.im_back:
                finish();
                break;

            // Apply builds feedType from the selected category IDs and subject from the selected
            // subject IDs, each as single-quoted values joined by commas. Example: categories 1
            // and 4 plus one subject with ID S selected give feedType '1','4','2' and subject 'S'.
            case R.id.linear_applyFilter:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Apply Filter", null);
                String feedType = "";
                String subject = "";
                // The first selected row opens the string without a comma and each later one adds
                // a comma before its quoted ID, so there is no leading or trailing comma. List
                // order decides the order of the IDs.
                for (int i=0; i<filtersList.size(); i++) {
                    if (filtersList.get(i).isSelected()) {
                        if (feedType.length() == 0) {
                            feedType = feedType + "'";
                            feedType = feedType + filtersList.get(i).getSubjectID();
                            feedType = feedType + "'";
                            filter = 3;
                        } else {
                            feedType = feedType + ",";
                            feedType = feedType + "'";
                            feedType = feedType + filtersList.get(i).getSubjectID();
                            feedType = feedType + "'";
                        }
                    }
                }
                // Subjects are joined the same way, and any selected one also sets filter to 3.
                for (int i=0; i<subjectList.size(); i++) {
                    if (subjectList.get(i).isSelected()) {
                        if (subject.length() == 0) {
                            subject = subject + "'";
                            subject = subject + subjectList.get(i).getSubjectID();
                            subject = subject + "'";
                            filter = 3;
                            subjectList.get(i).setSelected(true);
                        } else {
                            subject = subject + ",";
                            subject = subject + "'";
                            subject = subject + subjectList.get(i).getSubjectID();
                            subject = subject + "'";
                        }
                    }
                }

                // any selected subject also adds feed type '2'
                if (subject.length() > 0) {
                    if (feedType.length() > 0) {
                        feedType = feedType + ",";
                        feedType = feedType + "'";
                        feedType = feedType + "2";
                        feedType = feedType + "'";
                    } else {
                        feedType = feedType + "'";
                        feedType = feedType + "2";
                        feedType = feedType + "'";
                    }
                }
                // The first branch sends feedtype, subjectID, time, filter 2 and SelectField 1
                // under result code 1 to the activity that started this one for a result. The else
                // branch sends only SelectField 2.
                try {
                    if (feedType.length() > 0 || (subject.length() > 0 || (time.length() > 0))) {
                        Intent result = new Intent();
                        result.putExtra("feedtype", feedType);
                        result.putExtra("subjectID", subject);
                        result.putExtra("time", time);
                        result.putExtra("filter", "2");
                        result.putExtra("SelectField", "1");
                        setResult(1, result);
                        finish();
                    } else {
                        time = "0";
                        Intent result = new Intent();
                        result.putExtra("SelectField", "2");
                        setResult(1, result);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These writes still run after finish(), because finish() only schedules the
                // close, so the selections and time are saved. The blank flag is set when no box
                // is checked, which makes timeListDataSet show all boxes empty on the next opening
                // even though a time value is stored.
                preference.setFilterSearches(filtersList);
                preference.setFilterSubjectList(subjectList);
                preference.setTimeFilter(time);
                if (chkSelected_lastMonth.isChecked() || chkSelected_lastWeek.isChecked() || chkSelected_today.isChecked()) {
                    preference.setShowBlankCheckboxTime(false);
                } else {
                    preference.setShowBlankCheckboxTime(true);
                }
                preference.save(FilterActivity.this);
                break;

            default:
                break;
        }
    }
}
