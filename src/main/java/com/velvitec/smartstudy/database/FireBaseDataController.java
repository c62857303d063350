/*
 * Counts per-day usage events for the signed-in user in the local tblFirebase table, one row per
 * date keyed as ddMMyyyy, and mirrors the whole day's row to the Firebase Realtime Database under
 * UserInformation as userId_date. isExist is the entry point: it checks that a user id is stored,
 * looks up today's row, calls insertData to start it or updateData to increment a counter, then
 * stamps a last-activity record under UserActivity. Both sendToFireBase overloads read the static
 * preference field, which only isExist and the two activity methods assign, so one of those must
 * run first.
 */
package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velvitec.smartstudy.firebase.FireBaseActivityModel;
import com.velvitec.smartstudy.firebase.FireBaseModel;
import com.velvitec.smartstudy.firebase.FireBaseUserInfo;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FireBaseDataController implements DBConstant {
	private static FireBaseDataController instance;
	private Context context;
	private FirebaseDatabase mFirebaseInstance,mFirebaseInstanceActivity;
	public DatabaseReference mFirebaseDatabase,mFirebaseDatabaseActivity;
	/**
	 * Read once in the constructor and copied into every activity record.
	 */
	public String deviceID;
	public static Preference preference;


	private FireBaseDataController(Context context) {
		this.context = context;
		// Initialising the app before FirebaseDatabase.getInstance gives it a default app to
		// attach to; both references point at top-level nodes of that one database.
		FirebaseApp.initializeApp(context);
		deviceID= Utility.androidDeveiceID(context);
		mFirebaseInstance = FirebaseDatabase.getInstance();
		mFirebaseDatabase = mFirebaseInstance.getReference("UserInformation");
		mFirebaseDatabaseActivity = mFirebaseInstance.getReference("UserActivity");

	}
	/**
	 * The first call fixes the Context used for local database and Preference lookups; later
	 * arguments are ignored.
	 */
	public static FireBaseDataController getInstance(Context context) {

		if (instance == null) {

			instance = new FireBaseDataController(context);
		}
		return instance;

	}

	// get data statics data on selected date
	public FireBaseUserInfo getFirebaseData(String currentDate){
		FireBaseUserInfo fireBaseUserInfo = null;
		// Dashes are stripped from the argument, so "dd-MM-yyyy" and "ddMMyyyy" strings hit the
		// same row. A null result means no row for that date, which is how isExist chooses insert
		// or update.
		Cursor cursor =  DBHelper.getInstance(context).selectAll("tblFirebase", "date = ?", new String[]{("" + currentDate).replaceAll("-","")});
		if(cursor.getCount()>0){
			if (cursor.moveToFirst()) {
				fireBaseUserInfo =  new FireBaseUserInfo();
				// Columns are found by name, so tblFirebase's column order does not matter, but
				// each name listed must exist.
				fireBaseUserInfo.setCurrentDate(cursor.getString(cursor.getColumnIndex("date")));
				fireBaseUserInfo.setTotalQuestionView(cursor.getInt(cursor.getColumnIndex("total_QuestionView")));
				fireBaseUserInfo.setTotalSession(cursor.getInt(cursor.getColumnIndex("total_Session")));
				fireBaseUserInfo.setVideosWatched(cursor.getInt(cursor.getColumnIndex("videos_Watched")));
				fireBaseUserInfo.setTbDownLoad(cursor.getInt(cursor.getColumnIndex("tb_DownLoad")));
				fireBaseUserInfo.setTbQuestion_View(cursor.getInt(cursor.getColumnIndex("tb_Question_View")));
				fireBaseUserInfo.setPpQuestion_view(cursor.getInt(cursor.getColumnIndex("pre_paper_Question_view")));
				fireBaseUserInfo.setQbView(cursor.getInt(cursor.getColumnIndex("question_Bank_View")));
				fireBaseUserInfo.setImportantQuestionView(cursor.getInt(cursor.getColumnIndex("important_Question_view")));
				fireBaseUserInfo.setSyllbusDownLoad(cursor.getInt(cursor.getColumnIndex("syllbus_DownLoad")));
				fireBaseUserInfo.setQuestionSearch(cursor.getInt(cursor.getColumnIndex("question_search")));
				fireBaseUserInfo.setFavoriteMark(cursor.getInt(cursor.getColumnIndex("favorite_mark")));
			}

		}
		cursor.close();
		return fireBaseUserInfo;
	}
	/**
	 * Creates the day's first row with the given counter set to 1. Question-view kinds also set
	 * the total to 1, in both the Firebase copy and the local row.
	 */
	public  void insertData (String insertvalue) {
		FireBaseUserInfo fireBaseUserInfo = new FireBaseUserInfo();
		ContentValues values = new ContentValues();
		switch (insertvalue){
			case "tb_Question_View":
				fireBaseUserInfo.setTbQuestion_View(1);
				fireBaseUserInfo.setTotalQuestionView(1);
				values.put("tb_Question_View",fireBaseUserInfo.getTbQuestion_View());
				values.put("total_QuestionView",fireBaseUserInfo.getTotalQuestionView());
			break;
			case "favorite_mark":
				fireBaseUserInfo.setFavoriteMark(1);
				values.put("favorite_mark",fireBaseUserInfo.getFavoriteMark());
				break;
			case "important_Question_view":
				fireBaseUserInfo.setImportantQuestionView(1);
				fireBaseUserInfo.setTotalQuestionView(1);
				values.put("important_Question_view",fireBaseUserInfo.getImportantQuestionView());
				values.put("total_QuestionView",fireBaseUserInfo.getTotalQuestionView());

				break;
			case "tb_DownLoad":
				fireBaseUserInfo.setTbDownLoad(1);
				values.put("tb_DownLoad",fireBaseUserInfo.getTbDownLoad());

				break;
			case "syllbus_DownLoad":
				fireBaseUserInfo.setSyllbusDownLoad(1);
				values.put("syllbus_DownLoad",fireBaseUserInfo.getSyllbusDownLoad());

				break;

			case "question_Bank_View":
				fireBaseUserInfo.setQbView(1);
				fireBaseUserInfo.setTotalQuestionView(1);
				values.put("question_Bank_View",fireBaseUserInfo.getQbView());
				values.put("total_QuestionView",fireBaseUserInfo.getTotalQuestionView());
				break;

				case "question_search":
				fireBaseUserInfo.setQuestionSearch(1);
				values.put("question_search",fireBaseUserInfo.getQuestionSearch());

				break;
				case "videos_Watched":
				fireBaseUserInfo.setVideosWatched(1);
				values.put("videos_Watched",fireBaseUserInfo.getVideosWatched());

				break;

				case "pre_paper_Question_view":
				fireBaseUserInfo.setTotalQuestionView(1);
					fireBaseUserInfo.setPpQuestion_view(1);
				values.put("pre_paper_Question_view",fireBaseUserInfo.getPpQuestion_view());
				values.put("total_QuestionView",fireBaseUserInfo.getTotalQuestionView());

				break;

				case "total_Session":
				fireBaseUserInfo.setTotalSession(1);
				values.put("total_Session",fireBaseUserInfo.getTotalSession());

				break;

				case "total_QuestionView":
				fireBaseUserInfo.setTotalQuestionView(1);
				values.put("total_QuestionView",fireBaseUserInfo.getTotalQuestionView());

				break;

		}	fireBaseUserInfo.setTotalSession(1);
		// The session count is set to 1 for every new day row whatever counter was named, so a
		// day's first event also counts as one session; a name matching no case still creates the
		// row with just the session and date.
		values.put("total_Session",fireBaseUserInfo.getTotalSession());
		Date c = Calendar.getInstance().getTime();
		System.out.println("Current time => " + c);
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		// Gives eight digits, day, month and year with the dashes removed, the same key
		// getFirebaseData and updateData use.
		String formattedDate = df.format(c).replaceAll("-","");
		values.put("date",formattedDate.replaceAll("-",""));
		// Firebase receives the whole model, including counters not set here, while the local
		// insert fills only the columns put above.
		sendToFireBase(fireBaseUserInfo,formattedDate);
		DBHelper.getInstance(context).insert("tblFirebase",values);
	}

	/**
	 * Runs only when a non-empty user id is stored. Sends the device id, a "dd-MM-yyyy HH:mm:ss"
	 * timestamp that keeps its dashes, and logout false; setValue replaces the node, so only the
	 * latest record per user is kept.
	 */
	public  void insertDataActivity(){
		preference = Preference.getInstance(context);
		if (preference.getUserId()!=null&&!preference.getUserId().equalsIgnoreCase("")){
		FireBaseActivityModel fireBaseActivityModel= new FireBaseActivityModel();
		ContentValues values = new ContentValues();
		fireBaseActivityModel.setDeviceId(deviceID);
		Date c = Calendar.getInstance().getTime();
		System.out.println("Current time => " + c);
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String formattedDate = df.format(c);
		fireBaseActivityModel.setLastActivityDateTime(formattedDate);
		fireBaseActivityModel.setLogout(false);
		sendToFireBase(fireBaseActivityModel);}
	}
	/**
	 * Same as insertDataActivity but with logout true, written to the same node, so whichever of
	 * the two ran last wins.
	 */
	public  void insertLogoutActivity(){
		preference = Preference.getInstance(context);
		if (preference.getUserId()!=null&&!preference.getUserId().equalsIgnoreCase("")){
		FireBaseActivityModel fireBaseActivityModel= new FireBaseActivityModel();
		ContentValues values = new ContentValues();
		fireBaseActivityModel.setDeviceId(deviceID);
		Date c = Calendar.getInstance().getTime();
		System.out.println("Current time => " + c);
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String formattedDate = df.format(c);
		fireBaseActivityModel.setLastActivityDateTime(formattedDate);
		fireBaseActivityModel.setLogout(true);
		sendToFireBase(fireBaseActivityModel);}
	}
	/**
	 * Records one event of the named counter for today; without a stored user id nothing is
	 * written. Both paths return false, so the effect lies only in the writes.
	 */
	public boolean isExist(String value){
		preference = Preference.getInstance(context);
		if (preference.getUserId()!=null&&!preference.getUserId().equalsIgnoreCase("")){
			Date c = Calendar.getInstance().getTime();
			System.out.println("Current time => " + c);
			String formattedDate = "";
			SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
			formattedDate = df.format(c).replaceAll("-", "");
			FireBaseUserInfo fireBaseUserInfo= getFirebaseData(formattedDate);
			String sql = "SELECT * FROM tblFirebase WHERE date = '" + formattedDate.replaceAll("-", "")+"'";

			// Example: the day's first textbook download calls insertData("tb_DownLoad"), giving
			// tb_DownLoad 1 and total_Session 1; a second one goes to updateData and makes
			// tb_DownLoad 2.
			if (fireBaseUserInfo==null) {
				insertData(value);
			} else {
				updateData(value);
			}
			insertDataActivity();
			return false;
		}
		return false;
	}
	/**
	 * Every counter is sent as a string. The node key joins the user id and date with an
	 * underscore, so each user has one node per day, overwritten by each call.
	 */
	public void sendToFireBase(FireBaseUserInfo fireBaseUserInfo,String currentDate){
		FireBaseModel fireBaseModel=new FireBaseModel();
		fireBaseModel.setCurrentDate(currentDate);
		fireBaseModel.setFavorite_mark(""+fireBaseUserInfo.getFavoriteMark());
		fireBaseModel.setImportant_Question_view(""+fireBaseUserInfo.getImportantQuestionView());
		fireBaseModel.setTb_Question_View(""+fireBaseUserInfo.getTbQuestion_View());
		fireBaseModel.setQuestion_Bank_View(""+fireBaseUserInfo.getQbView());
		fireBaseModel.setPre_paper_Question_view(""+fireBaseUserInfo.getPpQuestion_view());
		fireBaseModel.setTotal_QuestionView(""+fireBaseUserInfo.getTotalQuestionView());
		fireBaseModel.setFavorite_mark(""+fireBaseUserInfo.getFavoriteMark());
		fireBaseModel.setTb_DownLoad(""+fireBaseUserInfo.getTbDownLoad());
		fireBaseModel.setSyllbus_DownLoad(""+fireBaseUserInfo.getSyllbusDownLoad());
		fireBaseModel.setTotal_Session(""+fireBaseUserInfo.getTotalSession());
		fireBaseModel.setQuestion_search(""+fireBaseUserInfo.getQuestionSearch());
		fireBaseModel.setVideos_Watched(""+fireBaseUserInfo.getVideosWatched());
		fireBaseModel.setUserID(""+preference.getUserId());

		mFirebaseDatabase.child(preference.getUserId()+"_"+currentDate).setValue(fireBaseModel);

	}
	/**
	 * Needs today's row to exist, which isExist checks before calling. Adds one to the named
	 * counter, and for the four question-view kinds also to total_QuestionView. Example: with
	 * total 4 and tb_Question_View 2, "tb_Question_View" makes them 5 and 3 and writes both
	 * columns.
	 */
	public void  updateData(String updatevalue){
		Date c = Calendar.getInstance().getTime();
		System.out.println("Current time => " + c);
		String formattedDate = "";
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		formattedDate = df.format(c).replaceAll("-","");
		FireBaseUserInfo fireBaseData = getFirebaseData(formattedDate);
		ContentValues values = new ContentValues();

		switch (updatevalue){
			case "favorite_mark":
			fireBaseData.setFavoriteMark(fireBaseData.getFavoriteMark()+1);
			values.put("favorite_mark",fireBaseData.getFavoriteMark());
				break;

			case "syllbus_DownLoad":
			fireBaseData.setSyllbusDownLoad(fireBaseData.getSyllbusDownLoad()+1);
			values.put("syllbus_DownLoad",fireBaseData.getSyllbusDownLoad());
				break;

			case "tb_DownLoad":
				fireBaseData.setTbDownLoad(fireBaseData.getTbDownLoad()+1);
				values.put("tb_DownLoad",fireBaseData.getTbDownLoad());
				break;

			case "videos_Watched":
				fireBaseData.setVideosWatched(fireBaseData.getVideosWatched()+1);
				values.put("videos_Watched",fireBaseData.getVideosWatched());
				break;

			case "pre_paper_Question_view":
				fireBaseData.setTotalQuestionView(fireBaseData.getTotalQuestionView()+1);
				fireBaseData.setPpQuestion_view(fireBaseData.getPpQuestion_view()+1);
				values.put("total_QuestionView",fireBaseData.getTotalQuestionView());
				values.put("pre_paper_Question_view",fireBaseData.getPpQuestion_view());
				break;

			case "total_QuestionView":
				fireBaseData.setTotalQuestionView(fireBaseData.getTotalQuestionView()+1);
				values.put("total_QuestionView",fireBaseData.getTotalQuestionView());
				break;

			case "question_Bank_View":
				fireBaseData.setTotalQuestionView(fireBaseData.getTotalQuestionView()+1);
				fireBaseData.setQbView(fireBaseData.getQbView()+1);
				values.put("total_QuestionView",fireBaseData.getTotalQuestionView());
				values.put("question_Bank_View",fireBaseData.getQbView());
				break;

			case "tb_Question_View":
				fireBaseData.setTotalQuestionView(fireBaseData.getTotalQuestionView()+1);
				fireBaseData.setTbQuestion_View(fireBaseData.getTbQuestion_View()+1);
				values.put("total_QuestionView",fireBaseData.getTotalQuestionView());
				values.put("tb_Question_View",fireBaseData.getTbQuestion_View());
				break;

			case "important_Question_view":
				fireBaseData.setTotalQuestionView(fireBaseData.getTotalQuestionView()+1);
				fireBaseData.setImportantQuestionView(fireBaseData.getImportantQuestionView()+1);
				values.put("total_QuestionView",fireBaseData.getTotalQuestionView());
				values.put("important_Question_view",fireBaseData.getImportantQuestionView());
				break;

				case "question_search":
				fireBaseData.setQuestionSearch(fireBaseData.getQuestionSearch()+1);
				values.put("question_search",fireBaseData.getQuestionSearch());
					break;

				case "total_Session":
				fireBaseData.setTotalSession(fireBaseData.getTotalSession()+1);
				values.put("total_Session",fireBaseData.getTotalSession());

				break;

		}
		// The whole incremented row goes to Firebase, but only the columns changed above are
		// written locally; a name matching no case changes nothing and still re-sends the row.
		sendToFireBase(fireBaseData,formattedDate);
		DBHelper.getInstance(context).update("tblFirebase", values, "date= ?", new String[]{formattedDate.replaceAll("-","")});

	}

	public void sendToFireBase(FireBaseActivityModel fireBaseActivityModel){
		// Keyed by the lower-cased user id, whereas the daily counters use the id as stored.
		mFirebaseDatabaseActivity.child(preference.getUserId().toLowerCase()).setValue(fireBaseActivityModel);

	}

}
