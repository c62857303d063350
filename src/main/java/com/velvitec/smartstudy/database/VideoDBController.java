/*
 * Keeps a local SQLite cache of study videos in four tables: chapter_video holds chapter headers
 * and chapter_video_list holds their videos, while series_video_table holds series headers and
 * series_video_list holds theirs. The insert methods take the server models and add one header row
 * per chapter or series unless a matching row exists. They then add each video whose videoURLID is
 * not stored yet. The read methods rebuild the same nested models with one query for the headers
 * and one more per header for its videos. Like, dislike, view and favourite updates write the same
 * change to both video-list tables, keyed by videoURLID; database work sits in try/catch blocks
 * that print the stack trace, so a failure gives the caller an empty or partial result instead of
 * an exception.
 */
package com.velvitec.smartstudy.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideoURLInfomemberTitle;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideosListBySubjectTitle;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideoURLInfomember;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideosListBySubject;
import com.velvitec.smartstudy.utility.Logging;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance is built lazily by getInstance. Every method fetches DBHelper afresh, and
 * table and column names are written as string literals at each call site.
 */
public class VideoDBController implements DBConstant {

    /**
     * Label put in front of the log and console messages from this class and its inner task.
     */
    public String TAG = "StudyDBController ";

    /**
     * Context handed to DBHelper.getInstance on every call; it is the one given to the first
     * getInstance call and is kept for the life of the instance.
     */
    private Context context;
    private static VideoDBController instance;

    private VideoDBController(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared instance and creates it on the first call; later calls ignore their
     * context argument, so the first caller's context is the one kept.
     */
    public static VideoDBController getInstance(Context context) {
        if (instance == null)
            instance = new VideoDBController(context);
        return instance;
    }

    /**
     * Removes a subject's cached chapter headers and chapter videos; the series tables are left as
     * they are.
     */
    public void deletSubjectVideo(String subjectID) {
        try {
            // The two deletes are separate statements, so if the second one throws, the headers
            // are already gone and their videos stay.
            DBHelper.getInstance(context).deleteWhere("chapter_video", "chapter_subject_id = ?", new String[]{subjectID});
            DBHelper.getInstance(context).deleteWhere("chapter_video_list", "subjectID = ?", new String[]{subjectID});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the favourite flag for one video into both the series list and the chapter list,
     * since the same videoURLID can be cached in each. An update that matches no rows changes
     * nothing, and the flag is stored as the string given.
     */
    public void favoriteStatus(String favouriteStatus, String videoURLID) {
        try {
            ContentValues values = new ContentValues();
            values.put("isFavouriteByCurrentUser", favouriteStatus);
            DBHelper.getInstance(context).update("series_video_list", values, "videoURLID = ?", new String[]{videoURLID});
            ContentValues valuesMain = new ContentValues();
            valuesMain.put("isFavouriteByCurrentUser", favouriteStatus);
            DBHelper.getInstance(context).update("chapter_video_list", valuesMain, "videoURLID = ?", new String[]{videoURLID});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the series view for one chapter of a subject. Each matching series_video_table row
     * becomes a ListVideosListBySubject, whose videos come from getSeriesVideoListByChapterData.
     * For example, two series rows for one chapter give two models and three queries in all, and
     * no match gives an empty list.
     */
    public ArrayList<ListVideosListBySubject> getSeriesVideoListByChapter(String chapterID, String subjectID) {
        ArrayList<ListVideosListBySubject> listSeriesVideo = new ArrayList<>();
        try {
            Cursor seriesVideoCursor = DBHelper.getInstance(context).selectAllWhere("series_video_table", "video_chapter_id = ?AND chapter_subject_id = ?", new String[]{chapterID, subjectID});
            // getCount is checked first so an empty cursor skips the loop; moveToFirst then puts
            // the cursor on row zero for the do/while, which reads the current row before it moves
            // on.
            if (seriesVideoCursor.getCount() > 0) {
                if (seriesVideoCursor.moveToFirst()) {
                    do {
                        ListVideosListBySubject seriesvideo = new ListVideosListBySubject();
                        seriesvideo.setVideoSeriesSubjectID(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("chapter_subject_id")));
                        seriesvideo.setVideoGroupCode(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("groubID")));
                        String chapterIDOne = seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("video_chapter_id"));
                        String seriesName = seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("series_name"));
                        seriesvideo.setVideoSeriesName(seriesName);
                        // Videos are joined to their series by series_name against the
                        // videoSeriesName column written by insertSeriesChapterByVideo, not by
                        // groubID.
                        seriesvideo.setVideoSeriesModels(getSeriesVideoListByChapterData(chapterIDOne,seriesName));
                        listSeriesVideo.add(seriesvideo);
                    } while (seriesVideoCursor.moveToNext());
                }
            }
            seriesVideoCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listSeriesVideo;
    }

    /**
     * Reads the series_video_list rows that match both the chapter ID and the series name into
     * ListVideoURLInfomember models, in cursor order.
     */
    public ArrayList<ListVideoURLInfomember> getSeriesVideoListByChapterData(String chapterID,String seriesName) {
        ArrayList<ListVideoURLInfomember> listSeriesVideo = new ArrayList<>();
        try {
            Cursor seriesVideoCursor = DBHelper.getInstance(context).selectAllWhere("series_video_list", "chapterID = ? AND videoSeriesName = ?", new String[]{chapterID,seriesName});
            if (seriesVideoCursor.getCount() > 0) {
                if (seriesVideoCursor.moveToFirst()) {
                    do {
                        ListVideoURLInfomember videoURLInfomember = new ListVideoURLInfomember();
                        videoURLInfomember.setChapterID(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("chapterID")));
                        videoURLInfomember.setBoardID(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("boardID")));
                        videoURLInfomember.setMediumID(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("mediumID")));
                        videoURLInfomember.setVideoMasterID(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("VideoMasterID")));
                        videoURLInfomember.setClassID(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("classID")));
                        videoURLInfomember.setSubjectId(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("subjectID")));
                        videoURLInfomember.setChapterName(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("chapterName")));
                        videoURLInfomember.setVideoURLPath(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("videoURLPath")));
                        videoURLInfomember.setThumbnailImage(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("videoThumb")));
                        videoURLInfomember.setGetVideoURLID(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("videoURLID")));
                        videoURLInfomember.setVideoTitle(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("videoTitle")));
                        videoURLInfomember.setDescription(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("description")));
                        // Count columns are read as strings and parsed. A null or non-numeric
                        // value throws NumberFormatException, and the catch below then returns the
                        // rows built so far: if the third row's likeCount is null, the list holds
                        // two items.
                        videoURLInfomember.setVideoCount(Integer.parseInt(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("videoCount"))));
                        videoURLInfomember.setViewCount(Integer.parseInt(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("viewCount"))));
                        videoURLInfomember.setLikeCount(Integer.parseInt(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("likeCount"))));
                        videoURLInfomember.setDisLikeCount(Integer.parseInt(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("disLikeCount"))));
                        // Like and dislike flags stay strings here, while
                        // getVideoListByChapterData parses the same columns to int.
                        videoURLInfomember.setIsLikeCurrentUserStatus(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("isLikedByCurrentUser")));
                        videoURLInfomember.setIsDisLikeCurrentUserStatus(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("disDisLikedByCurrentUser")));
                        videoURLInfomember.setFavoritStatusDatabase(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("isFavouriteByCurrentUser")));
                        // The series name goes back into the group-name field, the same field
                        // insertSeriesChapterByVideo saves as videoSeriesName, so reading a video
                        // and inserting it again keeps its series.
                        videoURLInfomember.setVideoGroupName(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("videoSeriesName")));
                        // These YouTube counters use the Youtube-spelled columns of
                        // series_video_list; chapter_video_list spells its YouTube columns
                        // differently, so the two readers are not interchangeable.
                        videoURLInfomember.setYoutubeViewCount(Integer.parseInt(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("viewCountYoutube"))));
                        videoURLInfomember.setYoutubeLikeCount(Integer.parseInt(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("likeCountYoutube"))));
                        videoURLInfomember.setYoutubeDislikeCount(Integer.parseInt(seriesVideoCursor.getString(seriesVideoCursor.getColumnIndex("disLikeCountYoutube"))));
                        listSeriesVideo.add(videoURLInfomember);
                    } while (seriesVideoCursor.moveToNext());
                }
            }
            seriesVideoCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listSeriesVideo;
    }

    /**
     * Builds the chapter view for a subject. Each chapter_video row becomes a
     * ListVideosListBySubjectTitle, and getVideoListByChapterData fills in its videos; a subject
     * with no chapters returns an empty list.
     */
    public ArrayList<ListVideosListBySubjectTitle> getVideoListByChapter(String subjectID) {
        ArrayList<ListVideosListBySubjectTitle> seriesVideoList = new ArrayList<>();
        try {
            Cursor videoMainCursor = DBHelper.getInstance(context).selectAllWhere("chapter_video", "chapter_subject_id = ? ", new String[]{subjectID});
            if (videoMainCursor.getCount() > 0) {
                if (videoMainCursor.moveToFirst()) {
                    do {
                        ListVideosListBySubjectTitle videoMainBean = new ListVideosListBySubjectTitle();
                        videoMainBean.setChapterID(videoMainCursor.getString(videoMainCursor.getColumnIndex("video_chapter_id")));
                        videoMainBean.setChapName(videoMainCursor.getString(videoMainCursor.getColumnIndex("video_chapter")));
                        // The child query is keyed by chapter ID alone, so it returns every
                        // chapter_video_list row with that chapterID, whatever its subjectID.
                        videoMainBean.setVideoListModels(getVideoListByChapterData(videoMainCursor.getString(videoMainCursor.getColumnIndex("video_chapter_id"))));
                        seriesVideoList.add(videoMainBean);
                    } while (videoMainCursor.moveToNext());
                }
            }
            videoMainCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seriesVideoList;
    }

    /**
     * Reads the chapter_video_list rows of one chapter into ListVideoURLInfomemberTitle models, in
     * cursor order; no match gives an empty list.
     */
    public ArrayList<ListVideoURLInfomemberTitle> getVideoListByChapterData(String chapterID) {
        ArrayList<ListVideoURLInfomemberTitle> seriesVideoList = new ArrayList<>();
        try {
            Cursor videoMainCursor = DBHelper.getInstance(context).selectAllWhere("chapter_video_list", "chapterID = ? ", new String[]{chapterID});
            if (videoMainCursor.getCount() > 0) {
                if (videoMainCursor.moveToFirst()) {
                    do {
                        ListVideoURLInfomemberTitle videoMainBean = new ListVideoURLInfomemberTitle();
                        videoMainBean.setChapterID(videoMainCursor.getString(videoMainCursor.getColumnIndex("chapterID")));
                        videoMainBean.setBoardID(videoMainCursor.getString(videoMainCursor.getColumnIndex("boardID")));
                        videoMainBean.setMediumID(videoMainCursor.getString(videoMainCursor.getColumnIndex("mediumID")));
                        videoMainBean.setClassID(videoMainCursor.getString(videoMainCursor.getColumnIndex("classID")));
                        videoMainBean.setVideoMasterID(videoMainCursor.getString(videoMainCursor.getColumnIndex("VideoMasterID")));
                        videoMainBean.setSubjectID(videoMainCursor.getString(videoMainCursor.getColumnIndex("subjectID")));
                        // The chapter name is taken from the video_chapter column, which
                        // InsertChapterByVideoExecutor fills from getChapterName.
                        videoMainBean.setChapterName(videoMainCursor.getString(videoMainCursor.getColumnIndex("video_chapter")));
                        videoMainBean.setVideoURLPath(videoMainCursor.getString(videoMainCursor.getColumnIndex("videoURLPath")));
                        videoMainBean.setThumbnailImage(videoMainCursor.getString(videoMainCursor.getColumnIndex("videoThumb")));
                        videoMainBean.setGetVideoURLID(videoMainCursor.getString(videoMainCursor.getColumnIndex("videoURLID")));
                        videoMainBean.setVideoTitle(videoMainCursor.getString(videoMainCursor.getColumnIndex("videoTitle")));
                        videoMainBean.setDescription(videoMainCursor.getString(videoMainCursor.getColumnIndex("description")));
                        videoMainBean.setViewCount(Integer.parseInt(videoMainCursor.getString(videoMainCursor.getColumnIndex("viewCount"))));
                        videoMainBean.setLikeCount(Integer.parseInt(videoMainCursor.getString(videoMainCursor.getColumnIndex("likeCount"))));
                        videoMainBean.setDisLikeCount(Integer.parseInt(videoMainCursor.getString(videoMainCursor.getColumnIndex("disLikeCount"))));
                        // Unlike the series reader, this reader parses the like and dislike flags
                        // to int, so a null or non-numeric flag ends the loop through the catch,
                        // just as a bad count does.
                        videoMainBean.setIsLikeCurrentUserStatus(Integer.parseInt(videoMainCursor.getString(videoMainCursor.getColumnIndex("isLikedByCurrentUser"))));
                        videoMainBean.setIsDisLikeCurrentUserStatus(Integer.parseInt(videoMainCursor.getString(videoMainCursor.getColumnIndex("disDisLikedByCurrentUser"))));
                        videoMainBean.setFavoritStatusDatabase(videoMainCursor.getString(videoMainCursor.getColumnIndex("isFavouriteByCurrentUser")));
                        // These column names must match the ones InsertChapterByVideoExecutor
                        // writes; renaming only one side leaves the reader pointing at a column
                        // the writer never fills.
                        videoMainBean.setYoutubeViewCount(Integer.parseInt(videoMainCursor.getString(videoMainCursor.getColumnIndex("viewCountYubtube"))));
                        videoMainBean.setYoutubeLikeCount(Integer.parseInt(videoMainCursor.getString(videoMainCursor.getColumnIndex("likeCountYubtube"))));
                        videoMainBean.setYoutubeDislikeCount(Integer.parseInt(videoMainCursor.getString(videoMainCursor.getColumnIndex("disLikeCountYubtube"))));
                        seriesVideoList.add(videoMainBean);
                    } while (videoMainCursor.moveToNext());
                }
            }
            videoMainCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seriesVideoList;
    }

    /**
     * Queues the chapter insert on an AsyncTask and returns at once, so the rows may not be there
     * yet when the caller next reads. AsyncTask requires execute to be called from the main
     * thread, and each call starts a new task.
     */
    public void insertChapterByVideo(List<ListVideosListBySubjectTitle> subjectVideoModels) {
        System.out.println(TAG + "getTextBookSolutionList()");
        InsertChapterByVideoExecutor insertChapterByVideoExecutor = new InsertChapterByVideoExecutor(context, subjectVideoModels);
        insertChapterByVideoExecutor.execute();
    }

    /**
     * Inner, non-static task that writes chapter headers and their videos off the main thread.
     * Because it is inner, it calls the outer existence checks directly; the lint annotation
     * silences the warning about a task holding a Context.
     */
    @SuppressLint("StaticFieldLeak")
    public class InsertChapterByVideoExecutor extends AsyncTask<Void, Void, Void> {

        /**
         * Reference to the caller's list, read while the task runs, so a change made to the list
         * before the task reaches it changes what gets stored.
         */
        private final List<ListVideosListBySubjectTitle> subjectVideoModels;
        private final Context context;

        public InsertChapterByVideoExecutor(Context context, List<ListVideosListBySubjectTitle> listVideosListBySubjectTitles) {
            this.subjectVideoModels = listVideosListBySubjectTitles;
            this.context = context;
        }

        /**
         * For each chapter, inserts a chapter_video row unless the subject and chapter pair
         * already exists. It then inserts each video of that chapter whose videoURLID is not yet
         * in chapter_video_list.
         */
        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Both ContentValues are reused across iterations; every key is put again for each
                // row, so no value from an earlier chapter or video carries over.
                ContentValues values = new ContentValues();
                ContentValues valuesVideo = new ContentValues();
                for (int i = 0; i < subjectVideoModels.size(); i++) {
                    values.put("video_chapter_id", subjectVideoModels.get(i).getChapterID());
                    values.put("video_chapter", subjectVideoModels.get(i).getChapName());
                    values.put("chapter_subject_id", subjectVideoModels.get(i).getSubjectID());
                    // Values are filled before the existence check but inserted only when no
                    // matching pair exists. For example, sending subject 5, chapter 2 a second
                    // time inserts no header, but its videos are still checked one by one.
                    if (!isChapterByVideoExist(subjectVideoModels.get(i))) {
                        DBHelper.getInstance(context).insert("chapter_video", values);
                    }
                    for (int j = 0; j < subjectVideoModels.get(i).getVideoListModels().size(); j++) {
                        // The video check looks at the whole table: a videoURLID already stored
                        // under any chapter is skipped, so a video listed in two chapters is
                        // stored once, under the first chapter to arrive.
                        if (!isVideoExist(subjectVideoModels.get(i).getVideoListModels().get(j))) {
                            valuesVideo.put("boardID", subjectVideoModels.get(i).getVideoListModels().get(j).getBoardID());
                            valuesVideo.put("mediumID", subjectVideoModels.get(i).getVideoListModels().get(j).getMediumID());
                            valuesVideo.put("VideoMasterID", subjectVideoModels.get(i).getVideoListModels().get(j).getVideoMasterID());
                            valuesVideo.put("classID", subjectVideoModels.get(i).getVideoListModels().get(j).getClassID());
                            valuesVideo.put("subjectID", subjectVideoModels.get(i).getVideoListModels().get(j).getSubjectID());
                            valuesVideo.put("chapterID", subjectVideoModels.get(i).getVideoListModels().get(j).getChapterID());
                            // videoGroupID is filled with the videoURLID value as well.
                            valuesVideo.put("videoGroupID", subjectVideoModels.get(i).getVideoListModels().get(j).getGetVideoURLID());
                            valuesVideo.put("videoTitle", subjectVideoModels.get(i).getVideoListModels().get(j).getVideoTitle());
                            valuesVideo.put("description", subjectVideoModels.get(i).getVideoListModels().get(j).getDescription());
                            valuesVideo.put("videoURLPath", subjectVideoModels.get(i).getVideoListModels().get(j).getVideoURLPath());
                            valuesVideo.put("videoThumb", subjectVideoModels.get(i).getVideoListModels().get(j).getThumbnailImage());
                            valuesVideo.put("videoURLID", subjectVideoModels.get(i).getVideoListModels().get(j).getGetVideoURLID());
                            valuesVideo.put("videoCount", subjectVideoModels.get(i).getVideoListModels().get(j).getVideoCount());
                            valuesVideo.put("SubjectName", subjectVideoModels.get(i).getVideoListModels().get(j).getSubjectName());
                            valuesVideo.put("viewCount", subjectVideoModels.get(i).getVideoListModels().get(j).getViewCount());
                            // intValue unboxes the count, so a null count throws and the catch
                            // stops the whole run. Rows inserted before that stay, and later ones
                            // are not written.
                            valuesVideo.put("likeCount", subjectVideoModels.get(i).getVideoListModels().get(j).getLikeCount().intValue());
                            valuesVideo.put("disLikeCount", subjectVideoModels.get(i).getVideoListModels().get(j).getDisLikeCount().intValue());
                            valuesVideo.put("isLikedByCurrentUser", subjectVideoModels.get(i).getVideoListModels().get(j).getIsLikeCurrentUserStatus().intValue());
                            valuesVideo.put("disDisLikedByCurrentUser", subjectVideoModels.get(i).getVideoListModels().get(j).getIsDisLikeCurrentUserStatus().intValue());
                            valuesVideo.put("isFavouriteByCurrentUser", subjectVideoModels.get(i).getVideoListModels().get(j).getFavoritStatusDatabase());
                            // The chapter name goes into video_chapter, the column that
                            // getVideoListByChapterData reads it from.
                            valuesVideo.put("video_chapter", subjectVideoModels.get(i).getVideoListModels().get(j).getChapterName());
                            valuesVideo.put("viewCountYubtube", subjectVideoModels.get(i).getVideoListModels().get(j).getYoutubeViewCount());
                            valuesVideo.put("likeCountYubtube", subjectVideoModels.get(i).getVideoListModels().get(j).getYoutubeLikeCount().intValue());
                            valuesVideo.put("disLikeCountYubtube", subjectVideoModels.get(i).getVideoListModels().get(j).getYoutubeDislikeCount().intValue());
                            DBHelper.getInstance(context).insert("chapter_video_list", valuesVideo);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The task returns no result and does not override onPostExecute, so callers get no
            // signal when the inserts finish.
            return null;
        }
    }

    /**
     * Same two-level insert as the chapter task, but for series headers and series_video_list, and
     * it runs synchronously on the calling thread. Headers are matched on subject, chapter and
     * groubID together; videos are matched on videoURLID alone.
     */
    public void insertSeriesChapterByVideo(List<ListVideosListBySubject> subjectVideoModels) {
        try {
            ContentValues values = new ContentValues();
            ContentValues valuesVideo = new ContentValues();
            for (int i = 0; i < subjectVideoModels.size(); i++) {
                values.put("video_chapter_id", subjectVideoModels.get(i).getVideoSeriesChapterID());
                values.put("series_name", subjectVideoModels.get(i).getVideoSeriesName());
                values.put("groubID", subjectVideoModels.get(i).getVideoGroupCode());
                values.put("chapter_subject_id", subjectVideoModels.get(i).getVideoSeriesSubjectID());
                // The header is inserted only when isMainChapterByVideoExist finds no row with the
                // same subject, chapter and group code; the videos below are checked either way.
                if (!isMainChapterByVideoExist(subjectVideoModels.get(i))) {
                    DBHelper.getInstance(context).insert("series_video_table", values);
                }
                for (int j = 0; j < subjectVideoModels.get(i).getVideoSeriesModels().size(); j++) {
                    // A videoURLID stored under any series or chapter is skipped, so a video that
                    // appears twice is written once, with the values from its first appearance.
                    if (!isMainVideoExist(subjectVideoModels.get(i).getVideoSeriesModels().get(j))) {
                        valuesVideo.put("boardID" , subjectVideoModels.get(i).getVideoSeriesModels().get(j).getBoardID());
                        valuesVideo.put("mediumID" , subjectVideoModels.get(i).getVideoSeriesModels().get(j).getMediumID());
                        valuesVideo.put("VideoMasterID" , subjectVideoModels.get(i).getVideoSeriesModels().get(j).getVideoMasterID());
                        valuesVideo.put("classID" , subjectVideoModels.get(i).getVideoSeriesModels().get(j).getClassID());
                        valuesVideo.put("subjectID" , subjectVideoModels.get(i).getVideoSeriesModels().get(j).getSubjectId());
                        valuesVideo.put("chapterID" , subjectVideoModels.get(i).getVideoSeriesModels().get(j).getChapterID());
                        valuesVideo.put("videoGroupID" , subjectVideoModels.get(i).getVideoSeriesModels().get(j).getGetVideoURLID());
                        valuesVideo.put("videoTitle" , subjectVideoModels.get(i).getVideoSeriesModels().get(j).getVideoTitle());
                        valuesVideo.put("description" , subjectVideoModels.get(i).getVideoSeriesModels().get(j).getDescription());
                        valuesVideo.put("videoURLPath" , subjectVideoModels.get(i).getVideoSeriesModels().get(j).getVideoURLPath());
                        valuesVideo.put("videoThumb" , subjectVideoModels.get(i).getVideoSeriesModels().get(j).getThumbnailImage());
                        valuesVideo.put("videoURLID" , subjectVideoModels.get(i).getVideoSeriesModels().get(j).getGetVideoURLID());
                        valuesVideo.put("videoCount" , subjectVideoModels.get(i).getVideoSeriesModels().get(j).getVideoCount());
                        valuesVideo.put("SubjectName" , subjectVideoModels.get(i).getVideoSeriesModels().get(j).getSubjectName());
                        valuesVideo.put("viewCount" , subjectVideoModels.get(i).getVideoSeriesModels().get(j).getViewCount());
                        valuesVideo.put("likeCount" , subjectVideoModels.get(i).getVideoSeriesModels().get(j).getLikeCount().intValue());
                        valuesVideo.put("disLikeCount", subjectVideoModels.get(i).getVideoSeriesModels().get(j).getDisLikeCount().intValue());
                        // The like and dislike flags arrive as strings and are parsed with
                        // Integer.valueOf. A null or non-numeric flag throws NumberFormatException
                        // and ends the run, and rows written before it stay.
                        valuesVideo.put("isLikedByCurrentUser", Integer.valueOf(subjectVideoModels.get(i).getVideoSeriesModels().get(j).getIsLikeCurrentUserStatus()));
                        valuesVideo.put("disDisLikedByCurrentUser", Integer.valueOf(subjectVideoModels.get(i).getVideoSeriesModels().get(j).getIsDisLikeCurrentUserStatus()));
                        valuesVideo.put("isFavouriteByCurrentUser", subjectVideoModels.get(i).getVideoSeriesModels().get(j).getFavoritStatusDatabase());
                        valuesVideo.put("chapterName", subjectVideoModels.get(i).getVideoSeriesModels().get(j).getChapterName());
                        // The group name is stored as videoSeriesName, the key
                        // getSeriesVideoListByChapter later uses to attach videos to their series
                        // header.
                        valuesVideo.put("videoSeriesName", subjectVideoModels.get(i).getVideoSeriesModels().get(j).getVideoGroupName());
                        valuesVideo.put("viewCountYoutube", subjectVideoModels.get(i).getVideoSeriesModels().get(j).getYoutubeViewCount());
                        valuesVideo.put("likeCountYoutube", subjectVideoModels.get(i).getVideoSeriesModels().get(j).getYoutubeLikeCount().intValue());
                        valuesVideo.put("disLikeCountYoutube", subjectVideoModels.get(i).getVideoSeriesModels().get(j).getYoutubeDislikeCount().intValue());
                        DBHelper.getInstance(context).insert("series_video_list", valuesVideo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether chapter_video already holds this subject and chapter pair. moveToNext on a
     * fresh cursor is true only if at least one row matched, and any exception gives false, which
     * leads the caller to insert.
     */
    public boolean isChapterByVideoExist(ListVideosListBySubjectTitle subjectVideoListTitle) {
        Logging.d(TAG, "isQuesPaperAlreadyExist()");
        boolean isExist = false;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("chapter_video", "chapter_subject_id = ? and video_chapter_id = ?", new String[]{subjectVideoListTitle.getSubjectID(), subjectVideoListTitle.getChapterID()});
            isExist = cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }
    /**
     * Checks whether a series header exists for the subject, chapter and group code together, so
     * two series in one chapter with different codes both count as new.
     */
    public boolean isMainChapterByVideoExist(ListVideosListBySubject subjectVideoListTitle) {
        Logging.d(TAG, "isQuesPaperAlreadyExist()");
        boolean isExist = false;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("series_video_table", "chapter_subject_id = ? and video_chapter_id = ? and groubID = ?", new String[]{subjectVideoListTitle.getVideoSeriesSubjectID(), subjectVideoListTitle.getVideoSeriesChapterID(), subjectVideoListTitle.getVideoGroupCode()});
            isExist = cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * True if series_video_list already has a row with this videoURLID, whatever its chapter or
     * series; an exception gives false.
     */
    public boolean isMainVideoExist(ListVideoURLInfomember subjectVideoModels) {
        Logging.d(TAG, "isQuesPaperAlreadyExist()");
        boolean isExist = false;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("series_video_list", "videoURLID = ?", new String[]{subjectVideoModels.getGetVideoURLID()});
            isExist = cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * True if chapter_video_list already has a row with this videoURLID, whatever its chapter; an
     * exception gives false.
     */
    public boolean isVideoExist(ListVideoURLInfomemberTitle subjectVideoModels) {
        Logging.d(TAG, "isQuesPaperAlreadyExist()");
        boolean isExist = false;
        try {
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere("chapter_video_list", "videoURLID = ?", new String[]{subjectVideoModels.getGetVideoURLID()});
            isExist = cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * Stores a new dislike count and the current user's dislike flag for one video in both video
     * lists. Both tables use the same column names here, so each gets the same values.
     */
    public void updateDisLike(int dislikecount, String videoURLlID, int isDisLikeByPlayingUser) {
        try {
            ContentValues values = new ContentValues();
            values.put("disLikeCount", dislikecount);
            values.put("disDisLikedByCurrentUser", isDisLikeByPlayingUser);
            DBHelper.getInstance(context).update("series_video_list", values, "videoURLID = ?", new String[]{videoURLlID});
            ContentValues valuesChapterVideo = new ContentValues();
            valuesChapterVideo.put("disLikeCount", dislikecount);
            valuesChapterVideo.put("disDisLikedByCurrentUser", isDisLikeByPlayingUser);
            DBHelper.getInstance(context).update("chapter_video_list", valuesChapterVideo, "videoURLID = ?", new String[]{videoURLlID});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a new like count and the current user's like flag for one video in both video lists.
     * The count is taken as given and is not incremented here.
     */
    public void updateLike(int likeCount, String videoURLID, int isLikePlayingUser) {
        try {
            ContentValues values = new ContentValues();
            values.put("likeCount", likeCount);
            values.put("isLikedByCurrentUser", isLikePlayingUser);
            DBHelper.getInstance(context).update("series_video_list", values, "videoURLID = ?", new String[]{videoURLID});

            ContentValues valuesChapterVideo = new ContentValues();
            valuesChapterVideo.put("likeCount", likeCount);
            valuesChapterVideo.put("isLikedByCurrentUser", isLikePlayingUser);
            DBHelper.getInstance(context).update("chapter_video_list", valuesChapterVideo, "videoURLID = ?", new String[]{videoURLID});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes both counts and both flags in one call, using values the caller has already worked
     * out. For example, passing 9, 4, an id, 0 and 1 sets likeCount 9, disLikeCount 4,
     * isLikedByCurrentUser 0 and disDisLikedByCurrentUser 1 on every row with that videoURLID.
     */
    public void updateLikeDislike(int likeCount, int dislikeCount, String videoURLID, int isLikePlayingUser, int isDisLikeByPlayingUser) {
        try {
            ContentValues values = new ContentValues();
            values.put("likeCount", likeCount);
            values.put("disLikeCount", dislikeCount);
            values.put("isLikedByCurrentUser", isLikePlayingUser);
            values.put("disDisLikedByCurrentUser", isDisLikeByPlayingUser);
            DBHelper.getInstance(context).update("series_video_list", values, "videoURLID = ?", new String[]{videoURLID});

            ContentValues valuesChapterVideo = new ContentValues();
            valuesChapterVideo.put("likeCount", likeCount);
            valuesChapterVideo.put("disLikeCount", dislikeCount);
            valuesChapterVideo.put("isLikedByCurrentUser", isLikePlayingUser);
            valuesChapterVideo.put("disDisLikedByCurrentUser", isDisLikeByPlayingUser);
            DBHelper.getInstance(context).update("chapter_video_list", valuesChapterVideo, "videoURLID = ?", new String[]{videoURLID});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets viewCount to the given string on every chapter_video_list row of the subject, not on a
     * single video, and leaves series_video_list unchanged.
     */
    public void updateVideoCount(String viewcount, String subID) {
        try {
            ContentValues values = new ContentValues();
            values.put("viewCount", viewcount);
            DBHelper.getInstance(context).update("chapter_video_list", values, "subjectID = ?", new String[]{subID});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets one video's view count in both video lists; the value replaces the stored count instead
     * of being added to it.
     */
    public void updateViews(int viewCount, String videoURLID) {
        try {
            ContentValues values = new ContentValues();
            ContentValues valuesone = new ContentValues();
            values.put("viewCount", viewCount);
            DBHelper.getInstance(context).update("series_video_list", values, "videoURLID = ?", new String[]{videoURLID});
            valuesone.put("viewCount", viewCount);
            DBHelper.getInstance(context).update("chapter_video_list", valuesone, "videoURLID = ?", new String[]{videoURLID});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
