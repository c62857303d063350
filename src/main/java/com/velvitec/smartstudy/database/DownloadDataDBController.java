/*
 * Keeps a local queue of downloads in tblDownloadData and mirrors each change into the status of
 * the matching item through other controllers, picked by the row's type. insertData adds a row and
 * writes status 2. deleteData removes one row and writes status 1. getAllData empties the table
 * and writes status 0 for every row. Each of these ends with a local broadcast carrying the type,
 * that status number, the path and the id, so listening screens can refresh.
 */
package com.velvitec.smartstudy.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.velvitec.smartstudy.model.DownloadDataModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionGridModel;
import com.velvitec.smartstudy.utility.Constant;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

public class DownloadDataDBController implements DBConstant {
	/**
	 * Created on the first getInstance call, keeping the Context passed then; later calls ignore
	 * their argument.
	 */
	private static DownloadDataDBController instance;
	private Context context;
	public  String TAG = "DownloadDataDBController ";

	private DownloadDataDBController(Context context) {
		this.context = context;
	}
	public static DownloadDataDBController getInstance(Context context) {

		if (instance == null) {

			instance = new DownloadDataDBController(context);
		}
		return instance;

	}
	/**
	 * Only receivers registered in this process for the exact action "com.aa.D" get this.
	 * inProgress carries the number just written to the item's status: 2 on insert, 1 on delete, 0
	 * on clearing.
	 */
	public void broadcastIntent(String type,int inProgress,String pdfpath,String id){
		Intent localIntent = new Intent();
		localIntent.setAction("com.aa.D");
		localIntent.putExtra("type", type);
		localIntent.putExtra("inProgress", inProgress);
		localIntent.putExtra("pdfpath", pdfpath);
		localIntent.putExtra("id", id);
		LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
	}

	/**
	 * count(*) always yields one row, so moveToFirst needs no check; any failure is caught and the
	 * method returns 0.
	 */
	public int countData() {
		int size = 0;
		DBHelper helper = DBHelper.getInstance(context);
		try {
			Cursor cursor = helper.rawQuery("select count(*) from tblDownloadData");
		    cursor.moveToFirst();
			size =	cursor.getInt(0);
			if(cursor != null)
				cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}
	/**
	 * Rows are matched on both id and type, so one id can be queued once per type. Exceptions are
	 * printed and swallowed, so the caller gets no signal, and the broadcast is skipped once a
	 * step throws.
	 */
	public void deleteData(DownloadDataModel model){
		try{
			String where = "id = '"+model.getId()+"' and type = '"+model.getType()+"'";
			DBHelper.getInstance(context).deleteWhereData("tblDownloadData", where, null);
			// Only textbook and syllabus rows feed the daily Firebase counters; isExist starts
			// today's counter row or increments it.
			if(model.getType().equals(Constant.TYPE_TEXTBOOK)){
				StudyDBController.getInstance(context).updateTbDownLoadStatus(model.getId(), model.getDownloadPath(),"1");
				FireBaseDataController.getInstance(context).isExist("tb_DownLoad");
			}
			if(model.getType().equals(Constant.TYPE_SYLLABUS)){
				FireBaseDataController.getInstance(context).isExist("syllbus_DownLoad");
				StudyDBController.getInstance(context).updateDownloadedSyllabusStatus(model.getId(), 1, model.getDownloadPath());

			}

			if(model.getType().equals(Constant.TYPE_PAPER)){
				QuestionGridModel questionGridModel=new QuestionGridModel(model.getId(),model.getTitle());
				questionGridModel.setIsDownLoadPaperSet(1);
				DatabaseManager.getInstance(context).updatePaperDownloadStatusPaper(questionGridModel);}

			if(model.getType().equals(Constant.TOPPER_ANS_PDF)){
				QuestionGridModel questionGridModel=new QuestionGridModel(model.getId(),model.getTitle());
				questionGridModel.setTopperAnsPdfStatus(1);
				DatabaseManager.getInstance(context).updateTopperPdfDownload(model.getId(),1);

			}
			if(model.getType().equals(Constant.TOPPER_ANS_PDF_SAMPLE)){
				SamplePaperDBController.getInstance(context).updateDownloadStatusByChapter(model.getId(),1);
			}

			broadcastIntent(model.getType(),1,model.getDownloadPath(),model.getId());
		}catch(Exception e){
			e.printStackTrace();}
	}
	/**
	 * For each row this deletes it, writes status 0 to its item and broadcasts 0, so after a
	 * normal run the table is empty and the list holds what it had. If a step throws partway, rows
	 * already handled stay deleted and the list returns what was gathered up to then.
	 */
	public ArrayList<DownloadDataModel> getAllData(){
		Cursor cursor;
		DBHelper helper = DBHelper.getInstance(context);
		ArrayList<DownloadDataModel>models = new ArrayList<>();
		try {
			cursor = helper.rawQuery("select * from tblDownloadData");
			if(cursor.moveToFirst()){
				do{
					DownloadDataModel model = new DownloadDataModel();
					// Columns are read by position, so this depends on the table order: 0 id, 1
					// title, 2 download path, 4 type.
					model.setId(cursor.getString(0));
					model.setDownloadPath(cursor.getString(2));
					model.setTitle(cursor.getString(1));
					model.setType(cursor.getString(4));
					models.add(model);

					String where = "id = '"+model.getId()+"' and type = '"+model.getType()+"'";
					DBHelper.getInstance(context).deleteWhereData("tblDownloadData", where, null);
					if(model.getType().equals(Constant.TYPE_TEXTBOOK))
						StudyDBController.getInstance(context).updateTbDownLoadStatus(model.getId(), model.getDownloadPath(),"0");
					if(model.getType().equals(Constant.TYPE_SYLLABUS)){
						StudyDBController.getInstance(context).updateDownloadedSyllabusStatus(model.getId(), 0, model.getDownloadPath());
					}

					if(model.getType().equals(Constant.TYPE_PAPER)){
						QuestionGridModel questionGridModel=new QuestionGridModel(model.getId(),model.getTitle());
						questionGridModel.setIsDownLoadPaperSet(0);
						DatabaseManager.getInstance(context).updatePaperDownloadStatusPaper(questionGridModel);}

					if(model.getType().equals(Constant.TOPPER_ANS_PDF)){
						QuestionGridModel questionGridModel=new QuestionGridModel(model.getId(),model.getTitle());
						questionGridModel.setTopperAnsPdfStatus(0);
						DatabaseManager.getInstance(context).updateTopperPdfDownload(model.getId(),0);

					}
					if(model.getType().equals(Constant.TOPPER_ANS_PDF_SAMPLE)){
						SamplePaperDBController.getInstance(context).updateDownloadStatusByChapter(model.getId(),0);
					}
					broadcastIntent(model.getType(),0,model.getDownloadPath(),model.getId());
				} while(cursor.moveToNext());
			}
			if(cursor != null)
				cursor.close();
		} catch(Exception e){
			e.printStackTrace();
		}
		return models;

	}
	/**
	 * Returns the first row, or a fresh model with nothing set when the table is empty or the
	 * query fails, never null; check a field such as the id to tell these apart.
	 */
	public DownloadDataModel getData(){
		Cursor cursor;
		DownloadDataModel model = new DownloadDataModel();
		DBHelper helper = DBHelper.getInstance(context);

		try {
			cursor = helper.rawQuery("select * from tblDownloadData Limit 1");
			if(cursor.moveToFirst()){
				model.setId(cursor.getString(0));
				model.setDownloadPath(cursor.getString(2));
				model.setTitle(cursor.getString(1));
				model.setType(cursor.getString(4));
			}
			if(cursor != null)
				cursor.close();
		} catch(Exception e){
			e.printStackTrace();
		}
		return model;

	}
	/**
	 * There is no try/catch here, so an exception from the insert or a status update reaches the
	 * caller, and a null type throws after the row is already inserted.
	 */
	public  void insertData (DownloadDataModel model) {
			ContentValues values = new ContentValues();
			values.put("title", model.getTitle());
			values.put("id", model.getId());
			values.put("downloadPath", model.getDownloadPath());
			values.put("type", model.getType());
			DBHelper.getInstance(context).insertWithoutBMC("tblDownloadData",values);
		if(model.getType().equals(Constant.TYPE_TEXTBOOK))
			StudyDBController.getInstance(context).updateTbDownLoadStatus(model.getId(), model.getDownloadPath(),"2");
		if(model.getType().equals(Constant.TYPE_SYLLABUS))
			StudyDBController.getInstance(context).updateDownloadedSyllabusStatus(model.getId(), 2, model.getDownloadPath());
		if(model.getType().equals(Constant.TYPE_PAPER)){
			QuestionGridModel questionGridModel=new QuestionGridModel(model.getId(),model.getTitle());
			questionGridModel.setIsDownLoadPaperSet(2);
			DatabaseManager.getInstance(context).updatePaperDownloadStatusPaper(questionGridModel);}

		if(model.getType().equals(Constant.TOPPER_ANS_PDF)){
			QuestionGridModel questionGridModel=new QuestionGridModel(model.getId(),model.getTitle());
			questionGridModel.setTopperAnsPdfStatus(2);
			DatabaseManager.getInstance(context).updateTopperPdfDownload(model.getId(),2);}
		if(model.getType().equals(Constant.TOPPER_ANS_PDF_SAMPLE)){
			SamplePaperDBController.getInstance(context).updateDownloadStatusByChapter(model.getId(),2);
		}
		broadcastIntent(model.getType(),2,model.getDownloadPath(),model.getId());
		}

	}
