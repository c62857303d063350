/*
 * Keeps a local copy of practice catalogue data in several tables through the shared DBHelper:
 * solved-paper subjects and their paper years, exam-analysis subjects, sample papers and
 * worksheets told apart by a type string, question banks, and paper sets per subject. Each insert*
 * method hands its list to an AsyncTask subclass. That task's doInBackground walks the list and
 * asks a matching existence check whether a row with the item's key is already stored, then
 * updates that row or inserts a new one. The get* methods read on the caller's thread and rebuild
 * models column by column, returning whatever rows were built before any failure. Because
 * execute() returns at once, a get* call made straight after an insert* call can run before the
 * background write has happened.
 */
package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.SolvedPaperModel;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;
import com.velvitec.smartstudy.repository.pojo.rfpractice.ExamAnalysis;
import com.velvitec.smartstudy.repository.pojo.rfpractice.QuestionBankList;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SamplePaper;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class PracticeDBController implements DBConstant {
    /**
     * Created on the first getInstance call and reused afterwards; the check-and-create in
     * getInstance holds no lock.
     */
    private static PracticeDBController instance;
    /**
     * Context from the first getInstance call; every DBHelper lookup in the outer methods,
     * including the existence checks the executors call, goes through it.
     */
    private Context context;
    /**
     * Prefix for the System.out diagnostic lines printed by some existence checks and by the
     * paper-set methods.
     */
    public String TAG = "PracticeDBController ";

    private PracticeDBController(Context context) {
        this.context = context;
    }

    /**
     * Only the context passed on the very first call is kept; a context passed on a later call is
     * ignored because the instance already exists.
     */
    public static PracticeDBController getInstance(Context context) {

        if (instance == null) {
            instance = new PracticeDBController(context);
        }
        return instance;
    }

    //insert solve paper list
    public void insertSolvedPaper(List<SolvedPaperModel> paperModelList) {

        // Returns before any row is written, because the upsert runs in
        // InsertSolvedPaperExecutor.doInBackground. AsyncTask.execute queues tasks on one
        // background thread, so writes from successive insert calls run in the order the calls
        // were made.
        new InsertSolvedPaperExecutor(context, paperModelList).execute();

    }

    //insert year list
    public void insertYearList(List<ListPaperSetBySubject> yearList) {

        // Same asynchronous upsert for paper-year rows keyed by paperSetId; the rows written here
        // are the ones getYearSolved later reads for each subject.
        new InsertYearListExecutor(context, yearList).execute();

    }

    //get year for paper display
    public List<ListPaperSetBySubject> getYearSolved(String subId) {

        // Reads the tablePaperYear rows whose yearSubId equals subId, ordered on paperYear
        // descending, and builds a ListPaperSetBySubject from each; getSolvedPaper calls this once
        // per stored subject to attach that subject's year list.
        List<ListPaperSetBySubject> yearList = new ArrayList<ListPaperSetBySubject>();


        try {

            DBHelper dbHelper = DBHelper.getInstance(context);
            Cursor cursor = dbHelper.selectWhereOrderBy("tablePaperYear", "yearSubId = ?", new String[]{subId}, "paperYear", " DESC");

            // The getCount() > 0 test keeps the do-while from reading columns out of an empty
            // cursor, since the loop body runs before moveToNext is first tested.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {

                do {


                    String paperSetId = cursor.getString(cursor.getColumnIndex("paperSetId"));
                    String setName = cursor.getString(cursor.getColumnIndex("setName"));
                    String yearSubId = cursor.getString(cursor.getColumnIndex("yearSubId"));
                    String paperTotalMarks = cursor.getString(cursor.getColumnIndex("paperTotalMarks"));
                    String year = cursor.getString(cursor.getColumnIndex("paperYear"));
                    String yearId = cursor.getString(cursor.getColumnIndex("yearId"));
                    String subjectName = cursor.getString(cursor.getColumnIndex("yearSubject"));


                    // paperTotalMarks is read as text and parsed, so a stored "80" becomes the int
                    // 80; a null or non-numeric value throws here, which ends the loop and leaves
                    // only the rows already added.
                    ListPaperSetBySubject yearModel = new ListPaperSetBySubject(year, yearId, paperSetId, setName,
                            yearSubId, Integer.parseInt(paperTotalMarks), subjectName);
                    yearList.add(yearModel);


                } while (cursor.moveToNext());
            }
            cursor.close();


        } catch (Exception e) {
            // Exceptions are printed and not rethrown; the caller gets the list as built up to the
            // failing row, so a query that fails outright looks the same as one with no matches.
            e.printStackTrace();
        }

        return yearList;

    }


    //get solved paper local db list
    public ArrayList<SolvedPaperModel> getSolvedPaper() {

        // Loads every tablePaperTable row as a SolvedPaperModel and runs a second query through
        // getYearSolved for each one to fill its year list. With three stored subjects that is one
        // outer query plus three inner ones.
        ArrayList<SolvedPaperModel> paperModelList = new ArrayList<SolvedPaperModel>();


        try {

            DBHelper dbHelper = DBHelper.getInstance(context);
            Cursor cursor = dbHelper.selectAll("tablePaperTable");

            if (cursor.getCount() > 0 && cursor.moveToFirst()) {

                do {


                    String subName = cursor.getString(cursor.getColumnIndex("paperSubjectName"));
                    String subId = cursor.getString(cursor.getColumnIndex("paperSubjectId"));
                    String subImage = cursor.getString(cursor.getColumnIndex("paperSubjectImage"));
                    // paperYearCount is read as an int and turned back into a String because the
                    // SolvedPaperModel constructor takes the count as text; a stored 5 becomes
                    // "5".
                    String yearscount = String.valueOf(cursor.getInt(cursor.getColumnIndex("paperYearCount")));

                    SolvedPaperModel paperModel = new SolvedPaperModel(subName, subId, subImage, yearscount);

                    paperModel.setPriceUsd(cursor.getDouble(cursor.getColumnIndex("priceUsd")));
                    paperModel.setPriceInr(cursor.getDouble(cursor.getColumnIndex("priceInr")));
                    // isBuy is written from a boolean, which ContentValues binds as 1 or 0; any
                    // value above zero reads back as bought.
                    paperModel.setUserBuySubject(cursor.getInt(cursor.getColumnIndex("isBuy")) > 0);
                    paperModel.setUSDCurrencyID(cursor.getString(cursor.getColumnIndex("usdCurrencyID")));
                    paperModel.setINRCurrencyID(cursor.getString(cursor.getColumnIndex("inrCurrencyID")));
                    paperModel.setPriceInrMarket(cursor.getDouble(cursor.getColumnIndex("priceInrMarket")));
                    paperModel.setPriceUsdMarket(cursor.getDouble(cursor.getColumnIndex("priceUsdMarket")));

                    // The inner query opens a second cursor while this one stays on the current
                    // row; the subject id passed in is read from the same column as subId above.
                    paperModel.setYearList(getYearSolved(cursor.getString(cursor.getColumnIndex("paperSubjectId"))));

                    paperModelList.add(paperModel);


                } while (cursor.moveToNext());


            }
            cursor.close();


        } catch (Exception e) {
            e.printStackTrace();
        }


        return paperModelList;
    }

    //check Solved subject paper exist or not
    public boolean isSolvedPaperExist(SolvedPaperModel paperModel) {

        // Answers whether tablePaperTable already holds a row for the model's subject id;
        // InsertSolvedPaperExecutor uses the answer to choose between update and insert.
        boolean isExist = false;
        try {
            DBHelper dbHelper = DBHelper.getInstance(context);
            Cursor cursor = dbHelper.selectAllWhere("tablePaperTable",
                    "paperSubjectId = ?", new String[]{paperModel.getSubId()});
            // A fresh cursor sits before its first row, so moveToNext succeeds exactly when at
            // least one row matched; several matching rows still give true.
            isExist = cursor.moveToNext() ? true : false;
            cursor.close();
        } catch (Exception e) {
            // On any exception the method returns false, which sends the caller down the insert
            // branch.
            e.printStackTrace();
        }

        return isExist;
    }

    /**
     * Background upsert of solved-paper subjects into tablePaperTable. As a non-static inner class
     * it calls the outer isSolvedPaperExist, which looks rows up through the controller's context,
     * while its own update and insert use the context passed to its constructor.
     */
    public class InsertSolvedPaperExecutor extends AsyncTask<Void, Void, Void> {

        /**
         * Shadows the outer context field inside this task; only the DBHelper lookups in
         * doInBackground read it.
         */
        private Context context;
        /**
         * Held by reference, so changes the caller makes to the list before the background run
         * starts are seen by the loop.
         */
        public List<SolvedPaperModel> paperModelList;

        public InsertSolvedPaperExecutor(Context context, List<SolvedPaperModel> list) {

            this.context = context;
            this.paperModelList = list;
        }

        @Override
        public Void doInBackground(Void... aVoid) {


            try {
                // One ContentValues is reused for every item. Each pass puts all eleven keys
                // again, so no value from the previous item carries into the next write.
                ContentValues contentValues = new ContentValues();

                for (int i = 0; i < paperModelList.size(); i++) {

                    contentValues.put("paperSubjectId", paperModelList.get(i).getSubId());
                    contentValues.put("paperSubjectName", paperModelList.get(i).getSubName());
                    contentValues.put("paperSubjectImage", paperModelList.get(i).getSubImage());
                    contentValues.put("paperYearCount", paperModelList.get(i).getYearsCount());
                    contentValues.put("priceInr", paperModelList.get(i).getPriceInr());
                    contentValues.put("priceUsd", paperModelList.get(i).getPriceUsd());
                    contentValues.put("priceInrMarket", paperModelList.get(i).getPriceInrMarket());
                    contentValues.put("priceUsdMarket", paperModelList.get(i).getPriceUsdMarket());
                    // getSolvedPaper reads this flag back with getInt(...) > 0.
                    contentValues.put("isBuy", paperModelList.get(i).isUserBuySubject());
                    contentValues.put("inrCurrencyID", paperModelList.get(i).getINRCurrencyID());
                    contentValues.put("usdCurrencyID", paperModelList.get(i).getUSDCurrencyID());


                    // Existence is checked per item against what is stored at that moment. Two
                    // items with the same subject id in one list therefore give one insert
                    // followed by an update of that same row.
                    if (isSolvedPaperExist(paperModelList.get(i))) {
                        DBHelper dbHelper = DBHelper.getInstance(context);
                        // The update reaches every row with this paperSubjectId and writes the
                        // full set of values, including paperSubjectId itself, unchanged.
                        dbHelper.update("tablePaperTable", contentValues, "paperSubjectId = ?",
                                new String[]{paperModelList.get(i).getSubId()});
                    } else {
                        DBHelper dbHelper = DBHelper.getInstance(context);
                        dbHelper.insert("tablePaperTable", contentValues);
                    }

                }

            } catch (Exception e) {
                // A failure ends the loop: items after the failing one are not written, while
                // items before it keep their finished writes.
                e.printStackTrace();
            }


            return null;
        }
    }


    /**
     * Background upsert of paper-year rows into tablePaperYear, keyed on paperSetId through the
     * outer isYearModelPresent.
     */
    public class InsertYearListExecutor extends AsyncTask<Void, Void, Void> {

        private Context context;
        public List<ListPaperSetBySubject> yearList;

        public InsertYearListExecutor(Context context, List<ListPaperSetBySubject> list) {

            this.context = context;
            this.yearList = list;
        }

        @Override
        public Void doInBackground(Void... aVoid) {


            try {
                // Reused across items; all seven keys are put on every pass, so each write carries
                // only the current item's values.
                ContentValues contentValues = new ContentValues();

                for (int i = 0; i < yearList.size(); i++) {

                    contentValues.put("paperSetId", yearList.get(i).getPaperSetId());
                    contentValues.put("setName", yearList.get(i).getPaperSetName());
                    contentValues.put("yearSubId", yearList.get(i).getSubId());

                    // Stored as whatever getPaperTotalMarks returns; getYearSolved reads the
                    // column back as text and parses it to an int.
                    contentValues.put("paperTotalMarks", yearList.get(i).getPaperTotalMarks());
                    contentValues.put("paperYear", yearList.get(i).getYear());
                    contentValues.put("yearId", yearList.get(i).getYearId());
                    contentValues.put("yearSubject", yearList.get(i).getSubjectName());


                    // The key here is paperSetId alone, while getYearSolved selects by yearSubId.
                    // A set id already stored under another subject is updated in place, its
                    // yearSubId is overwritten, and it then shows up under the new subject.
                    if (isYearModelPresent(yearList.get(i))) {
                        DBHelper dbHelper = DBHelper.getInstance(context);
                        dbHelper.update("tablePaperYear", contentValues, "paperSetId = ?",
                                new String[]{yearList.get(i).getPaperSetId()});
                    } else {
                        DBHelper dbHelper = DBHelper.getInstance(context);
                        dbHelper.insert("tablePaperYear", contentValues);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            return null;
        }
    }


    /**
     * Reports whether tablePaperYear holds any row with the model's paperSetId. It returns false
     * when none match or the query throws, and false sends the executor to insert.
     */
    public boolean isYearModelPresent(ListPaperSetBySubject yearModel) {

        boolean isExist = false;
        try {
            DBHelper dbHelper = DBHelper.getInstance(context);
            Cursor cursor = dbHelper.selectAllWhere("tablePaperYear",
                    "paperSetId = ?", new String[]{yearModel.getPaperSetId()});
            isExist = cursor.moveToNext() ? true : false;
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExist;


    }

    /**
     * Queues the exam-analysis list for a background upsert into tablePaperYearTable, keyed on
     * paperSubjectId.
     */
    public void insertAnalysis(List<ExamAnalysis> analysis) {
        new InsertAnalysisExecutor(context, analysis).execute();
    }

    /**
     * Writes ExamAnalysis items to tablePaperYearTable. Its columns differ from tablePaperTable's
     * by chapterCount and yearCount in place of paperYearCount.
     */
    public class InsertAnalysisExecutor extends AsyncTask<Void, Void, Void> {

        public List<ExamAnalysis> analysisList;
        private Context context;

        public InsertAnalysisExecutor(Context context, List<ExamAnalysis> analysis) {
            this.context = context;
            this.analysisList = analysis;
        }

        @Override
        public Void doInBackground(Void... params) {

            try {
                ContentValues contentValues = new ContentValues();
                for (int i = 0; i < analysisList.size(); i++) {

                    contentValues.put("paperSubjectId", analysisList.get(i).getSubId());
                    contentValues.put("paperSubjectName", analysisList.get(i).getSubName());
                    contentValues.put("paperSubjectImage", analysisList.get(i).getImgAnalysis());
                    // chapterCount and yearCount are stored as text through String.valueOf;
                    // getAnalysisList reads them with getInt, so "12" comes back as 12.
                    contentValues.put("chapterCount", String.valueOf(analysisList.get(i).getChapterCount()));
                    contentValues.put("yearCount", String.valueOf(analysisList.get(i).getYearCount()));
                    contentValues.put("priceInr", analysisList.get(i).getPriceInr());
                    contentValues.put("priceUsd", analysisList.get(i).getPriceUsd());
                    // The model's INR_/USD_PaperSetMarket values land in the same priceInrMarket
                    // and priceUsdMarket columns that the other tables use for market prices.
                    contentValues.put("priceInrMarket", analysisList.get(i).getINR_PaperSetMarket());
                    contentValues.put("priceUsdMarket", analysisList.get(i).getUSD_PaperSetMarket());
                    contentValues.put("inrCurrencyID", analysisList.get(i).getINRCurrencyID());
                    contentValues.put("usdCurrencyID", analysisList.get(i).getUSDCurrencyID());
                    contentValues.put("isBuy", analysisList.get(i).isUserBuySubject());


                    // The existence check and the update both match paperSubjectId, so a subject
                    // that is already stored is rewritten rather than stored twice.
                    if (isAnalysisExist(analysisList.get(i))) {
                        DBHelper dbHelper = DBHelper.getInstance(context);
                        dbHelper.update("tablePaperYearTable", contentValues, "paperSubjectId= ?",
                                new String[]{analysisList.get(i).getSubId()});
                    } else {
                        DBHelper dbHelper = DBHelper.getInstance(context);
                        dbHelper.insert("tablePaperYearTable", contentValues);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Same before-first cursor test as the other existence checks: true when one or more rows
     * match, false when none match or the query throws.
     */
    public boolean isAnalysisExist(ExamAnalysis analysis) {
        boolean isExist = false;
        System.out.println(TAG + "isFavIdAlreadyExist()");
        try {
            DBHelper dbHelper = DBHelper.getInstance(context);
            Cursor cursor = dbHelper.selectAllWhere("tablePaperYearTable",
                    "paperSubjectId = ?", new String[]{analysis.getSubId()});
            isExist = cursor.moveToNext() ? true : false;
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExist;

    }

    /**
     * Reads every tablePaperYearTable row into an ExamAnalysis through setters. No ordering
     * argument is passed, so rows come back in whatever order selectAll yields.
     */
    public List<ExamAnalysis> getAnalysisList() {
        List<ExamAnalysis> analysisList = new ArrayList<ExamAnalysis>();
        try {
            DBHelper dbHelper = DBHelper.getInstance(context);
            Cursor cursor = dbHelper.selectAll("tablePaperYearTable");

            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    ExamAnalysis analysis = new ExamAnalysis();
                    analysis.setSubName(cursor.getString(cursor.getColumnIndex("paperSubjectName")));
                    analysis.setSubId(cursor.getString(cursor.getColumnIndex("paperSubjectId")));
                    analysis.setImgAnalysis(cursor.getString(cursor.getColumnIndex("paperSubjectImage")));
                    analysis.setChapterCount(cursor.getInt(cursor.getColumnIndex("chapterCount")));
                    analysis.setYearCount(cursor.getInt(cursor.getColumnIndex("yearCount")));
                    analysis.setPriceUsd(cursor.getDouble(cursor.getColumnIndex("priceUsd")));
                    analysis.setPriceInr(cursor.getDouble(cursor.getColumnIndex("priceInr")));
                    analysis.setINR_PaperSetMarket(cursor.getDouble(cursor.getColumnIndex("priceInrMarket")));
                    analysis.setUSD_PaperSetMarket(cursor.getDouble(cursor.getColumnIndex("priceUsdMarket")));
                    analysis.setUserBuySubject(cursor.getInt(cursor.getColumnIndex("isBuy")) > 0);
                    analysis.setUSDCurrencyID(cursor.getString(cursor.getColumnIndex("usdCurrencyID")));
                    analysis.setINRCurrencyID(cursor.getString(cursor.getColumnIndex("inrCurrencyID")));
                    analysisList.add(analysis);

                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return analysisList;
    }

    /**
     * type splits the rows of the one samplePaper table. It is written to the Type column and is
     * part of the existence key, so the same SubjectID can be stored once per type.
     */
    public void insertSamplePaper(List<SamplePaper> paperModelList, String type) {

        new InsertSamplePaperExecutor(context, paperModelList, type).execute();

    }


    public class InsertSamplePaperExecutor extends AsyncTask<Void, Void, Void> {

        private Context context;
        public List<SamplePaper> paperModelList;
        /**
         * Written to every row of this batch and used with SubjectID as both the existence key and
         * the update key.
         */
        public String type;

        public InsertSamplePaperExecutor(Context context, List<SamplePaper> list, String paperType) {

            this.context = context;
            this.paperModelList = list;
            this.type = paperType;

        }

        @Override
        public Void doInBackground(Void... aVoid) {


            try {
                // Reused across items; all thirteen keys are overwritten on each pass.
                ContentValues contentValues = new ContentValues();

                for (int i = 0; i < paperModelList.size(); i++) {

                    contentValues.put("SubjectID", paperModelList.get(i).getSubjectID());
                    contentValues.put("SubjectName", paperModelList.get(i).getSubjectName());
                    contentValues.put("SubjectCode", paperModelList.get(i).getSubjectCode());
                    contentValues.put("priceInr", paperModelList.get(i).getiNRSamplePaper());
                    contentValues.put("priceUsd", paperModelList.get(i).getuSDSamplePaper());
                    contentValues.put("priceInrMarket", paperModelList.get(i).getINR_PaperSetMarket());
                    contentValues.put("priceUsdMarket", paperModelList.get(i).getUSD_PaperSetMarket());
                    // Always written as 0, whatever the model holds; getSamplePaper does not read
                    // this column back.
                    contentValues.put("QuestionCount", 0);
                    contentValues.put("SamplePaperCount", paperModelList.get(i).getSamplePaperCount());
                    // Stored as getUserBuySubject returns it; getSamplePaper turns the column back
                    // into a boolean with getInt(...) > 0.
                    contentValues.put("isBuy", paperModelList.get(i).getUserBuySubject());
                    contentValues.put("inrCurrencyID", paperModelList.get(i).getiNRCurrencyID());
                    contentValues.put("usdCurrencyID", paperModelList.get(i).getuSDCurrencyID());
                    contentValues.put("Type", type);

                    // The existence check and the update below both match SubjectID and Type, so
                    // the update reaches only the row with that SubjectID of this Type.
                    if (isSamplePaperAlreadyExist(paperModelList.get(i), type)) {

                        DBHelper dbHelper = DBHelper.getInstance(context);
                        dbHelper.update("samplePaper", contentValues, "SubjectID= ? AND Type = ?",
                                new String[]{paperModelList.get(i).getSubjectID(), type});
                    } else {
                        DBHelper dbHelper = DBHelper.getInstance(context);
                        dbHelper.insert("samplePaper", contentValues);
                    }


                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            return null;
        }
    }


    /**
     * Existence is scoped to one type. A row with SubjectID "7" and Type "A" does not count when
     * type is "B", so the executor inserts a second row for "B".
     */
    public boolean isSamplePaperAlreadyExist(SamplePaper paperModel, String type) {

        System.out.println(TAG + "isFavIdAlreadyExist()");
        boolean isExist = false;
        try {
            DBHelper dbHelper = DBHelper.getInstance(context);
            Cursor cursor = dbHelper.selectAllWhere("samplePaper",
                    "SubjectID = ? AND Type = ?", new String[]{paperModel.getSubjectID(), type});
            isExist = cursor.moveToNext() ? true : false;
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExist;
    }

    /**
     * Returns the rows of one type ordered on SubjectCode ascending, so the result follows the
     * stored codes rather than insertion order.
     */
    public List<SamplePaper> getSamplePaper(String type) {

        List<SamplePaper> paperModelList = new ArrayList<>();


        try {

            DBHelper dbHelper = DBHelper.getInstance(context);
            Cursor cursor = dbHelper.selectWhereOrderBy("samplePaper", "Type = ?", new String[]{type}, "SubjectCode", " ASC");
            // Prints the number of rows found for the requested type on every call.
            System.out.println("cursor_count...." + cursor.getCount());
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {

                do {

                    SamplePaper paperModel = new SamplePaper();
                    paperModel.setiNRCurrencyID(cursor.getString(cursor.getColumnIndex("inrCurrencyID")));
                    paperModel.setiNRSamplePaper(cursor.getDouble(cursor.getColumnIndex("priceInr")));
                    paperModel.setINR_PaperSetMarket(cursor.getDouble(cursor.getColumnIndex("priceInrMarket")));
                    paperModel.setUSD_PaperSetMarket(cursor.getDouble(cursor.getColumnIndex("priceUsdMarket")));
                    // SamplePaperCount is read as text and parsed with Integer.valueOf; a null or
                    // non-numeric value throws, ending the loop and returning the papers built so
                    // far.
                    paperModel.setSamplePaperCount(Integer.valueOf(cursor.getString(cursor.getColumnIndex("SamplePaperCount"))));
                    paperModel.setSubjectID(cursor.getString(cursor.getColumnIndex("SubjectID")));
                    paperModel.setuSDCurrencyID(cursor.getString(cursor.getColumnIndex("usdCurrencyID")));
                    paperModel.setuSDSamplePaper(cursor.getDouble(cursor.getColumnIndex("priceUsd")));
                    paperModel.setSubjectName(cursor.getString(cursor.getColumnIndex("SubjectName")));
                    paperModel.setUserBuySubject(cursor.getInt(cursor.getColumnIndex("isBuy")) > 0);
                    paperModel.setSubjectCode(cursor.getString(cursor.getColumnIndex("SubjectCode")));
                    // The WHERE clause matched Type against the argument, so every returned model
                    // carries the type it was requested with.
                    paperModel.setTypeSamplePaperAndWorkSheet(cursor.getString(cursor.getColumnIndex("Type")));

                    paperModelList.add(paperModel);


                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return paperModelList;
    }

    /**
     * Queues the question-bank list for a background upsert into tableQuesBank, keyed on
     * questionId.
     */
    public void insertQuesBank(List<QuestionBankList> bankList) {

        new InsertQuesBankExecutor(context, bankList).execute();

    }

    public class InsertQuesBankExecutor extends AsyncTask<Void, Void, Void> {

        private Context context;
        public List<QuestionBankList> bankList;

        public InsertQuesBankExecutor(Context context, List<QuestionBankList> list) {

            this.context = context;
            this.bankList = list;

        }

        @Override
        public Void doInBackground(Void... aVoid) {


            try {
                // Reused across items; all thirteen keys are rewritten on each pass, so each
                // item's write holds only its own values.
                ContentValues contentValues = new ContentValues();

                for (int i = 0; i < bankList.size(); i++) {

                    contentValues.put("quesChapCount", bankList.get(i).getChapCount());
                    contentValues.put("quesTypeName", bankList.get(i).getQuesTypeName());
                    // The model's sub-question id is stored as questionId. The existence check,
                    // the update below and updateBuyStatusBank all match on this column.
                    contentValues.put("questionId", bankList.get(i).getSubQuesID());
                    contentValues.put("subjectCode", bankList.get(i).getSubjectCode());
                    contentValues.put("priceInr", bankList.get(i).getPriceInr());
                    contentValues.put("priceUsd", bankList.get(i).getPriceUsd());
                    contentValues.put("priceInrMarket", bankList.get(i).getINR_PaperSetMarket());
                    contentValues.put("priceUsdMarket", bankList.get(i).getUSD_PaperSetMarket());
                    contentValues.put("quesSubjectName", bankList.get(i).getSubName());
                    contentValues.put("quesTotal", bankList.get(i).getTotalQues());
                    contentValues.put("isBuy", bankList.get(i).isUserBuySubject());
                    contentValues.put("inrCurrencyID", bankList.get(i).getINRCurrencyID());
                    contentValues.put("usdCurrencyID", bankList.get(i).getUSDCurrencyID());


                    if (isQBExist(bankList.get(i))) {

                        DBHelper dbHelper = DBHelper.getInstance(context);
                        dbHelper.update("tableQuesBank", contentValues, "questionId= ?",
                                new String[]{bankList.get(i).getSubQuesID()});
                    } else {
                        DBHelper dbHelper = DBHelper.getInstance(context);
                        dbHelper.insert("tableQuesBank", contentValues);
                    }


                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            return null;
        }
    }

    /**
     * True when tableQuesBank already holds a row with the bank's sub-question id; false when
     * there is none or the query throws.
     */
    public boolean isQBExist(QuestionBankList bankList) {

        boolean isExist = false;
        try {
            DBHelper dbHelper = DBHelper.getInstance(context);
            Cursor cursor = dbHelper.selectAllWhere("tableQuesBank",
                    "questionId = ?", new String[]{bankList.getSubQuesID()});
            isExist = cursor.moveToNext() ? true : false;
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExist;
    }

    /**
     * Reads every question-bank row ordered on subjectCode ascending.
     */
    public List<QuestionBankList> getQuesBank() {

        List<QuestionBankList> bankList = new ArrayList<>();


        try {

            DBHelper dbHelper = DBHelper.getInstance(context);
            Cursor cursor = dbHelper.selectAllOrderBy("tableQuesBank", "subjectCode", " ASC");

            if (cursor.getCount() > 0 && cursor.moveToFirst()) {

                do {

                    QuestionBankList quesBank = new QuestionBankList();
                    quesBank.setSubQuesID(cursor.getString(cursor.getColumnIndex("questionId")));
                    quesBank.setSubName(cursor.getString(cursor.getColumnIndex("quesSubjectName")));
                    quesBank.setQuesTypeName(cursor.getString(cursor.getColumnIndex("quesTypeName")));
                    // quesTotal and later quesChapCount are read as text and parsed, so both
                    // columns must hold numeric text; a null in either throws and ends the loop
                    // with the rows built so far.
                    quesBank.setTotalQues(Integer.valueOf(cursor.getString(cursor.getColumnIndex("quesTotal"))));
                    quesBank.setSubjectCode(cursor.getString(cursor.getColumnIndex("subjectCode")));
                    quesBank.setPriceUsd(cursor.getDouble(cursor.getColumnIndex("priceUsd")));
                    quesBank.setPriceInr(cursor.getDouble(cursor.getColumnIndex("priceInr")));
                    quesBank.setINR_PaperSetMarket(cursor.getDouble(cursor.getColumnIndex("priceInrMarket")));
                    quesBank.setUSD_PaperSetMarket(cursor.getDouble(cursor.getColumnIndex("priceUsdMarket")));
                    quesBank.setUserBuySubject(cursor.getInt(cursor.getColumnIndex("isBuy")) > 0);
                    quesBank.setUSDCurrencyID(cursor.getString(cursor.getColumnIndex("usdCurrencyID")));
                    quesBank.setINRCurrencyID(cursor.getString(cursor.getColumnIndex("inrCurrencyID")));
                    quesBank.setChapCount(Integer.valueOf(cursor.getString(cursor.getColumnIndex("quesChapCount"))));



                    bankList.add(quesBank);


                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bankList;
    }

    public int getQuesBankCount(String str) {

        // The result is cursor.getCount(), the number of rows in the cursor that
        // DBHelper.countWhere returns for tableQuesBank and str; it stays 0 when the call throws.
        int count=0;
        try {

            DBHelper dbHelper = DBHelper.getInstance(context);
            Cursor cursor = dbHelper.countWhere("tableQuesBank", str);
            count = cursor.getCount();
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    public int getAnalysisListCount(String str) {
        int count = 0;
        try {
            DBHelper dbHelper = DBHelper.getInstance(context);
            // Same cursor row-count pattern, against tablePaperYearTable.
            Cursor cursor = dbHelper.countWhere("tablePaperYearTable", str);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;

    }

    public int getSolvedPaperCount(String str) {
        int count = 0;
        try {
            DBHelper dbHelper = DBHelper.getInstance(context);
            // Same cursor row-count pattern, against tablePaperTable.
            Cursor cursor = dbHelper.countWhere("tablePaperTable", str);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;

    }

    public int getSamplePaperCount(String str, String type) {
        int count = 0;
        try {
            DBHelper dbHelper = DBHelper.getInstance(context);
            // Passes both str and type to DBHelper.countWhereWorksheetAndSample and returns the
            // row count of its cursor, or 0 on failure.
            Cursor cursor = dbHelper.countWhereWorksheetAndSample("samplePaper", str, type);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;

    }

    /**
     * Rewrites only the isBuy column, on the caller's thread, for every analysis row with that
     * subject id. A subject id with no row changes nothing and raises nothing.
     */
    public void updateBuyStatusAnalysis(boolean isBuy, String subjectId) {

        try {

            ContentValues contentValues = new ContentValues();
            contentValues.put("isBuy", isBuy);
            DBHelper dbHelper = DBHelper.getInstance(context);
            dbHelper.update("tablePaperYearTable", contentValues, "paperSubjectId= ?", new String[]{subjectId});

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Matches SubjectID without Type, so the flag changes on that subject's rows of every Type,
     * unlike the upsert, which also matches Type.
     */
    public void updateBuyStatusSample(boolean isBuy, String subjectId) {

        try {

            ContentValues contentValues = new ContentValues();
            contentValues.put("isBuy", isBuy);
            DBHelper dbHelper = DBHelper.getInstance(context);
            dbHelper.update("samplePaper", contentValues, "SubjectID= ?", new String[]{subjectId});

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * subjectId is matched against questionId, the same key the question-bank upsert uses.
     */
    public void updateBuyStatusBank(boolean isBuy, String subjectId) {
        try {

            ContentValues contentValues = new ContentValues();
            contentValues.put("isBuy", isBuy);
            DBHelper dbHelper = DBHelper.getInstance(context);
            dbHelper.update("tableQuesBank", contentValues, "questionId= ?", new String[]{subjectId});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same single-column isBuy rewrite for solved-paper subjects, keyed on paperSubjectId.
     */
    public void updateBuyStatusSolved(boolean isBuy, String subjectId) {
        try {

            ContentValues contentValues = new ContentValues();
            contentValues.put("isBuy", isBuy);
            DBHelper dbHelper = DBHelper.getInstance(context);
            dbHelper.update("tablePaperTable", contentValues, "paperSubjectId= ?", new String[]{subjectId});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one table_paper_set row without looking for an existing one, on the calling thread.
     * InsertUpdatePaperSetListExecutor calls it only after isPaperSetIdAlreadyExist has found no
     * row with the same SubjectID and yearId.
     */
    public void insertPaperSetIdId(ListPaperSetBySubject paperSetId){
        System.out.println(TAG + "insertPaperSetIdId()");
        try {
            ContentValues contentValues = new ContentValues();

            // getPaperSetCount goes into PaperSet, which getPaperSetListBySubjectId reads back
            // with getInt as the set count.
            contentValues.put("PaperSet", paperSetId.getPaperSetCount());
            contentValues.put("SubjectID", paperSetId.getSubId());
            contentValues.put("SubjectNameDisp", paperSetId.getSubjectName());
            contentValues.put("YearCodeDisp", paperSetId.getYear());
            contentValues.put("yearId", paperSetId.getYearId());

            DBHelper dbHelper = DBHelper.getInstance(context);
            dbHelper.insert("table_paper_set", contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites every table_paper_set row matching both SubjectID and yearId, the same pair that
     * isPaperSetIdAlreadyExist tests, so the two key columns are written back unchanged.
     */
    public void updatePaperSetIdId(ListPaperSetBySubject paperSetId){
        try {
            ContentValues contentValues = new ContentValues();

            contentValues.put("PaperSet", paperSetId.getPaperSetCount());
            contentValues.put("SubjectID", paperSetId.getSubId());
            contentValues.put("SubjectNameDisp", paperSetId.getSubjectName());
            contentValues.put("YearCodeDisp", paperSetId.getYear());
            contentValues.put("yearId", paperSetId.getYearId());

            DBHelper dbHelper = DBHelper.getInstance(context);
            dbHelper.update("table_paper_set", contentValues,"SubjectID = ? AND yearId = ?",new String[]{paperSetId.getSubId(),paperSetId.getYearId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once; the insert-or-update for each item runs later in
     * InsertUpdatePaperSetListExecutor.
     */
    public void insertUpdatePaperSetList(List<ListPaperSetBySubject> ListPaperSetBySubjectList){
        System.out.println(TAG + "insertUpdateFav()");
        new InsertUpdatePaperSetListExecutor(context,ListPaperSetBySubjectList).execute();
    }

    /**
     * Reads all table_paper_set rows for one SubjectID with no ordering argument. Each row becomes
     * a ListPaperSetBySubject filled with its five stored columns.
     */
    public List<ListPaperSetBySubject> getPaperSetListBySubjectId(String str){
        List<ListPaperSetBySubject> ListPaperSetBySubjectModelList =new ArrayList<>();
        try {
            DBHelper dbHelper = DBHelper.getInstance(context);
            Cursor cursor = dbHelper.selectAllWhere("table_paper_set","SubjectID = ?",new String[]{str});
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    int count=cursor.getInt(cursor.getColumnIndex("PaperSet"));
                    String subjectId=cursor.getString(cursor.getColumnIndex("SubjectID"));
                    String subjectName=cursor.getString(cursor.getColumnIndex("SubjectNameDisp"));
                    String yearCode=cursor.getString(cursor.getColumnIndex("YearCodeDisp"));
                    String yearId=cursor.getString(cursor.getColumnIndex("yearId"));
                    ListPaperSetBySubject ListPaperSetBySubjectModel=new ListPaperSetBySubject();
                    ListPaperSetBySubjectModel.setPaperSetCount(count);
                    ListPaperSetBySubjectModel.setSubId(subjectId);
                    ListPaperSetBySubjectModel.setSubjectName(subjectName);
                    ListPaperSetBySubjectModel.setYear(yearCode);
                    ListPaperSetBySubjectModel.setYearId(yearId);
                    ListPaperSetBySubjectModelList.add(ListPaperSetBySubjectModel);
                }while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ListPaperSetBySubjectModelList;
    }

        /**
         * Builds no ContentValues of its own. It passes each item to the outer existence check,
         * update and insert methods, which look up DBHelper through the controller's context.
         */
        public class InsertUpdatePaperSetListExecutor extends AsyncTask<Void, Void, Void>{

            private Context context;
            public List<ListPaperSetBySubject> ListPaperSetBySubjectList ;

            public InsertUpdatePaperSetListExecutor(Context context, List<ListPaperSetBySubject> list) {

                this.context = context;
                this.ListPaperSetBySubjectList = list;
            }

            @Override
            public Void doInBackground(Void... aVoid) {

                // The loop has no try/catch, but each outer method catches its own exceptions, so
                // one failing item does not stop the rest. Two list entries with the same
                // SubjectID and yearId give an insert and then an update.
                for (int i = 0; i < ListPaperSetBySubjectList.size(); i++) {

                    if (isPaperSetIdAlreadyExist(ListPaperSetBySubjectList.get(i))) {
                        updatePaperSetIdId(ListPaperSetBySubjectList.get(i));
                    } else {
                        insertPaperSetIdId(ListPaperSetBySubjectList.get(i));

                    }
                }

                return null;
            }
        }

    /**
     * The key is the pair SubjectID and yearId. Subject "S1" with yearIds "Y1" and "Y2" gets two
     * rows, while a second "S1"/"Y1" entry matches the existing row; the result is false on any
     * exception.
     */
    public boolean isPaperSetIdAlreadyExist(ListPaperSetBySubject paperSetId){
        System.out.println(TAG + "isFavIdAlreadyExist()");
        boolean isExist = false;
        try {
            DBHelper dbHelper = DBHelper.getInstance(context);
            Cursor cursor = dbHelper.selectAllWhere("table_paper_set",
                    "SubjectID = ? AND yearId = ?", new String[]{paperSetId.getSubId(),
                    paperSetId.getYearId()});
            isExist = cursor.moveToNext() ? true : false;
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }
}
