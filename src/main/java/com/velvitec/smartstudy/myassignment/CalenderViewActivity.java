/*
 * Shows a month calendar grid, a month picker and the assignments for the selected day, fetched
 * for the class and section passed in the intent. A tap on a day stores it as the only entry in
 * the selection map and sends a new request with that date plus the current time. The reply
 * refills the shared assignment list behind the lower list. Picking a month rebuilds the grid's
 * shared list in place. Leaving returns the current request date under the date key, and tapping
 * an assignment opens its detail screen with its identifiers.
 */
package com.velvitec.smartstudy.myassignment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.myassignment.adapter.CalendarMonthAdapter;
import com.velvitec.smartstudy.myassignment.adapter.CalenderAdapter;
import com.velvitec.smartstudy.myassignment.adapter.CalenderAssignmentAdapter;
import com.velvitec.smartstudy.myassignment.model.CalenderModel;
import com.velvitec.smartstudy.myassignment.model.CalenderMonthModel;
import com.velvitec.smartstudy.myassignment.model.RequestStudentModel;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfmyassignment.RfMyAssignMent;
import com.velvitec.smartstudy.repository.pojo.rfmyassignment.RfMyAssignMentList;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CalenderViewActivity extends AppCompatActivity implements View.OnClickListener, CalendarMonthAdapter.OnCalenderMonthItemClickListener
        , CalenderAdapter.OnCalenderItemClickListener, CalenderAssignmentAdapter.OnSubjectClcick {
    public String header;
    public LinearLayout assignHeaderLinLay;
    /**
     * Built in setUpAdapter over assignmentsArrayList, so any change to that list needs
     * notifyDataSetChanged on this adapter.
     */
    public CalenderAssignmentAdapter calenderAssignmentAdapter;

    /**
     * Shared with CalenderAdapter: seven weekday label cells followed by the date cells for the
     * shown month, replaced in place by customCalenderLogic.
     */
    private ArrayList<CalenderModel> calenderModelArrayList = new ArrayList<>();
    private RecyclerView calenderRv, assignmentRv, monthRv;
    private CalenderAdapter calenderAdapter;
    private TextView selectedMonthTxt, assignmentHeaderTxt;
    private ArrayList<CalenderMonthModel> calenderMonthModelArrayList = new ArrayList<>();
    private CalendarMonthAdapter calendarMonthAdapter;
    /**
     * The month is 1-based here, unlike Calendar.MONTH.
     */
    private int month, year;
    /**
     * The selected month in "MMMM, yyyy" form, handed to each new CalendarMonthAdapter.
     */
    private String selectMonth;
    private ImageView dropDownImg;
    private LinearLayout dropDownParentLinLay, calenderParentLinLay, monthPopUpLinLay;
    private LinearLayout transparentBgLinLay;
    /**
     * Shared with CalenderAdapter; it holds a yyyy-MM-dd date as both key and value, and the code
     * clears it before every put, so it has at most one entry.
     */
    private HashMap<String, String> selectedDateHashMap = new HashMap<>();
    /**
     * date is dd-MMM-yyyy plus the current time once set and is sent as the request date; passDate
     * keeps the plain date passed in for the detail screen label.
     */
    private String date, passDate, examDateTime, classId, sectionId;
    private Preference preference;
    private RfApi apiInterface;
    private ProgressDialog progressDialog;
    /**
     * The list behind calenderAssignmentAdapter; it is cleared and refilled, never replaced, so
     * the adapter keeps seeing the same list.
     */
    private List<RfMyAssignMentList> assignmentsArrayList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run first: getBundleVal reads preference and may start a request whose
        // reply uses the assignment adapter, and the month list needs selectMonth, all set up in
        // initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        initView();
        getBundleVal();
        callCustomCalendar();
        setMonthLogicData();
    }

    private void callCustomCalendar() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Calendar.MONTH counts from 0, so adding 1 turns March (2) into 3, the form
        // customCalenderLogic and the month picker use.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        customCalenderLogic(month, year);
        // Seven columns, so the seven weekday labels fill the first row and the dates fall into
        // week rows under them.
        calenderRv.setLayoutManager(new GridLayoutManager(this, 7));
        calenderAdapter = new CalenderAdapter(this, calenderModelArrayList, selectedDateHashMap);
        calenderRv.setAdapter(calenderAdapter);
        calenderAdapter.setOnCalendarItemClickListener(this);
    }

    private void callMonthRecyclerView() {
        monthRv.setLayoutManager(new LinearLayoutManager(this));
        calendarMonthAdapter = new CalendarMonthAdapter(this, calenderMonthModelArrayList, selectMonth);
        monthRv.setAdapter(calendarMonthAdapter);
        calendarMonthAdapter.setOnMonthItemClickListener(this);
    }

    private void callMyAssignmentList(String header, RequestStudentModel requestStudentModel) {
        // A new dialog is made for every request; it cannot be cancelled by the user and is
        // dismissed in both callbacks.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.show();
        apiInterface.getMyAssignMentList(header, requestStudentModel).enqueue(new Callback<RfMyAssignMent>() {
            @Override
            public void onResponse(Call<RfMyAssignMent> call, Response<RfMyAssignMent> response) {
                RfMyAssignMent rfMyAssignMent = response.body();
                progressDialog.dismiss();
                // A missing body on a success status returns early; the dialog is already dismissed
                // and the earlier assignment list stays on screen.
                if (rfMyAssignMent == null && response.isSuccessful()) {
                    return;
                }
                // A 200 reply with a body refills the list. Three items, for example, give a
                // header of "3 " plus the assigned text.
                if (response.body() != null && response.code() == 200) {
                    if (rfMyAssignMent.getData() != null && rfMyAssignMent.getData().size() > 0) {
                        assignHeaderLinLay.setVisibility(View.VISIBLE);
                        assignmentHeaderTxt.setText(rfMyAssignMent.getData().size() + " " + getResources().getString(R.string.assignment_assigned));
                        assignmentsArrayList.clear();
                        assignmentsArrayList.addAll(rfMyAssignMent.getData());
                        calenderAssignmentAdapter.notifyDataSetChanged();
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_assignment_assigned));
                        assignHeaderLinLay.setVisibility(View.GONE);
                        assignmentsArrayList.clear();
                        calenderAssignmentAdapter.notifyDataSetChanged();
                    }
                }
                // An error status is treated like an empty day, hiding the header and saying
                // nothing is assigned.
                if (!response.isSuccessful()) {
                    assignHeaderLinLay.setVisibility(View.GONE);
                    assignmentsArrayList.clear();
                    calenderAssignmentAdapter.notifyDataSetChanged();
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.no_assignment_assigned));
                }
            }

            @Override
            public void onFailure(Call<RfMyAssignMent> call, Throwable t) {
                // Only the header is hidden on a network failure; the assignment list is not
                // cleared.
                call.cancel();
                assignHeaderLinLay.setVisibility(View.GONE);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void customCalenderLogic(int month, int year) {
        // Clearing first lets this run again for another month without stacking grids; callers
        // then notify the adapter, which shares this list.
        calenderModelArrayList.clear();
        Utility utility = new Utility(this);
        Calendar calendar = Calendar.getInstance();
        // Today's day of month and weekday are handed to the helper before it builds the dates.
        utility.setCurrentDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
        utility.setCurrentWeekDay(calendar.get(Calendar.DAY_OF_WEEK));
        // The labels run from Sunday to Saturday.
        String[] days = new String[]{"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"};
        ArrayList<CalenderModel> calenderModakList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            CalenderModel calenderModel = new CalenderModel();
            calenderModel.setCalenderMonth(days[i]);
            calenderModakList.add(calenderModel);
        }
        calenderModelArrayList.addAll(calenderModakList);
        calenderModelArrayList.addAll(utility.calculateCalenderDate(month, year));
    }

    private void getBundleVal() {
        // With no extras, nothing is fetched and date stays null until a day is tapped.
        if (getIntent().getExtras() != null) {
            // The incoming date is expected in dd-MMM-yyyy form, the format the conversion below
            // reads.
            date = getIntent().getStringExtra(Constants.PARAM_DATE);
            passDate = date;
            classId = getIntent().getStringExtra(Constants.PARAM_CLASS_ID);
            sectionId = getIntent().getStringExtra(Constants.PARAM_SECTION_ID);
            header = preference.getHeader();
            selectedDateHashMap.clear();
            //change format to yyyy-MM-dd inorder to show in custom calender
            selectedDateHashMap.put(Utility.getChangeDateFormat(date, Constants.TIME_FORMAT_DD_MMM_YYYY, Constants.TIME_FORMAT_yyyy_MM_dd), Utility.getChangeDateFormat(date, Constants.TIME_FORMAT_DD_MMM_YYYY, Constants.TIME_FORMAT_yyyy_MM_dd));
            // The current time is added after the map entry is made, so the map keeps the bare
            // date while the request gets a date with a time.
            date = date + " " + (Utility.getCurrentTime());
            callCalenderAssignmentApi();
        }
    }

    private void initView() {
        preference = Preference.getInstance(this);
        // One Retrofit service built here serves every assignment request of this screen.
        apiInterface = ApiClient.getClient().create(RfApi.class);
        TextView headerTxt = findViewById(R.id.tx_header);
        headerTxt.setText(getResources().getString(R.string.calendar));
        calenderRv = findViewById(R.id.calenderRv);
        assignmentRv = findViewById(R.id.assignmentRv);
        assignmentHeaderTxt = findViewById(R.id.assignmentHeaderTxt);
        selectedMonthTxt = findViewById(R.id.selectedMonthTxt);
        monthRv = findViewById(R.id.monthRv);
        dropDownImg = findViewById(R.id.dropDownImg);
        dropDownParentLinLay = findViewById(R.id.dropDownParentLinLay);
        calenderParentLinLay = findViewById(R.id.calenderParentLinLay);
        monthPopUpLinLay = findViewById(R.id.monthPopUpLinLay);
        transparentBgLinLay = findViewById(R.id.transparentBgLinLay);
        dropDownParentLinLay.setOnClickListener(this);
        transparentBgLinLay.setOnClickListener(this);
        findViewById(R.id.im_back).setOnClickListener(this);
        assignHeaderLinLay = findViewById(R.id.assignHeaderLinLay);
        // The current date is turned into "MMMM, yyyy" form; this value starts the month picker's
        // selection and the label under it.
        selectMonth = Utility.getChangeDateFormat(Utility.getCurrentDateIn_YYYY_MM_DD(), Constants.TIME_FORMAT_yyyy_MM_dd, Constants.TIME_FORMAT_MMMM_YYYY);
        selectedMonthTxt.setText(Utility.getChangeDateFormat(Utility.getCurrentDateIn_YYYY_MM_DD(), Constants.TIME_FORMAT_yyyy_MM_dd, Constants.TIME_FORMAT_MMMM_YYYY));
        setUpAdapter();
    }

    private void setMonthLogicData() {
        // The range runs from 1 January of this year to 1 January two years on, so the picker
        // covers this year and next.
        int year = Integer.parseInt(Utility.getCurrentDateIn_YYYY());//get current year
        String startDate = year + "-01-01";
        year = year + 2;
        String endDate = year + "-01-01";
        calenderMonthModelArrayList.clear();
        // The helper is called twice, once to check for null and once to copy its months; each
        // month string becomes one CalenderMonthModel.
        if (Utility.getMonthBetweenTwoDate(startDate, endDate) != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.addAll(Utility.getMonthBetweenTwoDate(startDate, endDate));
            for (int i = 0; i < arrayList.size(); i++) {
                CalenderMonthModel calenderMonthModel = new CalenderMonthModel();
                calenderMonthModel.setDate(arrayList.get(i));
                calenderMonthModelArrayList.add(calenderMonthModel);
            }
        }
        // A new month adapter is made on each call, so the picker picks up the current
        // selectMonth.
        callMonthRecyclerView();
    }

    private void setUpAdapter() {
        calenderAssignmentAdapter = new CalenderAssignmentAdapter(this, assignmentsArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        assignmentRv.setLayoutManager(mLayoutManager);
        assignmentRv.setAdapter(calenderAssignmentAdapter);
        calenderAssignmentAdapter.setmItemClickListener(this);
    }

    public void callCalenderAssignmentApi() {
        RequestStudentModel requestStudentModel = new RequestStudentModel();
        requestStudentModel.setClassID(classId);
        // The request date is date with the time already appended.
        requestStudentModel.setExamDateTime(date);
        requestStudentModel.setSectionID(sectionId);
        callMyAssignmentList(header, requestStudentModel);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The caller gets back the last request date, including the appended time.
        intent.putExtra(Constants.PARAM_DATE, date);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCalenderItemClickedListener(String date) {
        // Clearing before the put keeps a single selected day.
        selectedDateHashMap.clear();
        selectedDateHashMap.put(date, date);
        calenderAdapter.notifyDataSetChanged();
        // These steps bring the grid back to its first row after the redraw.
        calenderRv.scrollTo(0, 2);
        calenderRv.getLayoutManager().scrollToPosition(0);
        calenderRv.invalidate();
        // The date is converted back to dd-MMM-yyyy and given the current time, the same shape
        // getBundleVal builds.
        this.date = Utility.getChangeDateFormat(date, Constants.TIME_FORMAT_yyyy_MM_dd, Constants.TIME_FORMAT_DD_MMM_YYYY) + " " + (Utility.getCurrentTime());
        // Without a connection the selection still moves, but no request is sent and the shown
        // assignments stay as they were.
        if (Utility.checkInternetConnection(this)) {
            callCalenderAssignmentApi();
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.internet_title));
        }

    }

    @Override
    public void onCalenderMonthItemClickedListener(String month, String fullName) {
        monthPopUpLinLay.setVisibility(View.GONE);
        dropDownImg.setImageBitmap(null);
        dropDownImg.setImageResource(R.drawable.ic_arrow_down);
        this.selectMonth = fullName;
        selectedMonthTxt.setText(fullName);
        // Rebuilding the month list makes a new adapter that gets the new selectMonth.
        setMonthLogicData();
        String[] splitedVal = month.split("-");
        // Only the grid changes here; no assignment request is sent for the new month.
        customCalenderLogic(Integer.parseInt(splitedVal[1]), Integer.parseInt(splitedVal[0]));
        calenderAdapter.notifyDataSetChanged();
        calenderRv.scrollTo(0, 2);
        calenderRv.getLayoutManager().scrollToPosition(0);
        calenderRv.invalidate();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dropDownParentLinLay:
                if (monthPopUpLinLay.getVisibility() == View.GONE) {
                    // The listener removes itself on its first layout pass and gives the month
                    // list the calendar panel's measured height, so the open picker covers the
                    // same area.
                    calenderParentLinLay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            calenderParentLinLay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int height = calenderParentLinLay.getMeasuredHeight();
                            int width = calenderParentLinLay.getMeasuredWidth();
                            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            linearLayoutParams.height = height;
                            monthRv.setLayoutParams(linearLayoutParams);
                        }
                    });

                    dropDownImg.setImageBitmap(null);
                    dropDownImg.setImageResource(R.drawable.ic_arrow_up);

                    monthPopUpLinLay.setVisibility(View.VISIBLE);
                    // The popup is opened and refreshed in the same click.
                    calendarMonthAdapter.notifyDataSetChanged();

                } else {
                    dropDownImg.setImageBitmap(null);
                    dropDownImg.setImageResource(R.drawable.ic_arrow_down);
                    monthPopUpLinLay.setVisibility(View.GONE);
                }
                break;
            // A tap on the backdrop closes the popup and turns the arrow back down.
            case R.id.transparentBgLinLay:
                dropDownImg.setImageBitmap(null);
                dropDownImg.setImageResource(R.drawable.ic_arrow_down);
                monthPopUpLinLay.setVisibility(View.GONE);
                break;
            case R.id.im_back:
                Intent intent = new Intent();
                // Same result as onBackPressed, so either way of leaving hands back the current
                // date.
                intent.putExtra(Constants.PARAM_DATE, date);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemSubjectClick(View view, int position) {
        Intent intent = new Intent(this, AssignMentDetailsActivity.class);
        // Each value comes from the tapped row of assignmentsArrayList, so position must index
        // that list as the adapter shows it.
        intent.putExtra(Constants.PARAM_EAPAPERTEMPLATE_ID, assignmentsArrayList.get(position).getEAPaperTemplateID());
        // The label joins the capitalized subject name and passDate with "-".
        intent.putExtra(Constants.PARAM_CLASS_DETAILS, Utility.capitalize(assignmentsArrayList.get(position).getSubjectName()) + "-" + passDate);//it is subject name and date
        intent.putExtra(Constants.PARAM_EA_Exam_Assign_Student_Mapping_Id, assignmentsArrayList.get(position).getEAExamAssignStudentMappingID());
        intent.putExtra(Constants.PARAM_EA_Exam_Assign_Id, assignmentsArrayList.get(position).getEAExamAssignID());
        intent.putExtra(Constants.PARAM_Homework_Submission_Id, assignmentsArrayList.get(position).getHomeworkSubmissionID());
        intent.putExtra(Constants.PARAM_ASSIGNMENT_STATUS, assignmentsArrayList.get(position).getStudentHomeworkStatus());
        startActivityForResult(intent, Constants.FINISH_ACTVITY);

    }
}
