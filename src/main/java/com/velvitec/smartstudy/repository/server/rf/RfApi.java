/*
 * Declares, as a Retrofit service interface, the HTTP calls the app makes to its backend and to a
 * YouTube videos endpoint. A Retrofit instance built elsewhere turns each method into a Call, and
 * calling execute or enqueue on it sends the request and converts the reply into the named model
 * class. The interface holds no state, and its methods never call one another. The inputs that
 * recur are the Authorization string the caller supplies and the board, medium, class and subject
 * identifiers, sent as query values or multipart parts. Paths that start with a slash resolve
 * against the host root, while the others are appended to the base URL's own path.
 */
package com.velvitec.smartstudy.repository.server.rf;

import com.velvitec.smartstudy.model.CautionModel;
import com.velvitec.smartstudy.model.LogOutModel;
import com.velvitec.smartstudy.model.SetPassword;
import com.velvitec.smartstudy.model.SignUpModel;
import com.velvitec.smartstudy.myassignment.model.MyAssignmentDetailsPost;
import com.velvitec.smartstudy.myassignment.model.RequestStudentModel;
import com.velvitec.smartstudy.myassignment.servermodel.SubmitAssignmentResponseModel;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.SubmitCourseModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CouponListResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.InitializePaymentRequest;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.InitializePaymentResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.SendInvoiceResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.VerifyCouponResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.model.MarkSolvedModel;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model.OrderListResponse;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model.SingleOrderDetailResponse;
import com.velvitec.smartstudy.repository.RfSendOtpMsg.RfOtpMsg;
import com.velvitec.smartstudy.repository.pojo.ActivationKey;
import com.velvitec.smartstudy.repository.pojo.RfGetSetting;
import com.velvitec.smartstudy.repository.pojo.myfavoritevideo.RfMyFavoriteVideo;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.RfSyllabus;
import com.velvitec.smartstudy.repository.pojo.rfVerifyOtpMsg.RfVerifyMsgOtp;
import com.velvitec.smartstudy.repository.pojo.rfVideoViewCount.RfVideoViewCount;
import com.velvitec.smartstudy.repository.pojo.rf_myassigmentdetails.ResponseGetAssignmentSummaryModel;
import com.velvitec.smartstudy.repository.pojo.rfadvertiestment.RfAdvetiesment;
import com.velvitec.smartstudy.repository.pojo.rfboardmedium.RfGetBoardMedium;
import com.velvitec.smartstudy.repository.pojo.rfcaution.RfCaution;
import com.velvitec.smartstudy.repository.pojo.rfchangepassword.RfChangepassword;
import com.velvitec.smartstudy.repository.pojo.rfchapterquestype.RfQuesType;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.RfChapterTitle;
import com.velvitec.smartstudy.repository.pojo.rfchaptertype.RfChapterType;
import com.velvitec.smartstudy.repository.pojo.rfcheckupdate.RfCheckForUpdate;
import com.velvitec.smartstudy.repository.pojo.rfclass.RfClass;
import com.velvitec.smartstudy.repository.pojo.rfcomment.RfComment;
import com.velvitec.smartstudy.repository.pojo.rfcommunitystats.RfCommunityStats;
import com.velvitec.smartstudy.repository.pojo.rfcreatefeed.CreateFeed;
import com.velvitec.smartstudy.repository.pojo.rfdeletcomment.RfDeleteComment;
import com.velvitec.smartstudy.repository.pojo.rfdeletefeed.RfDeleteFeed;
import com.velvitec.smartstudy.repository.pojo.rfdeviceregister.RfDeviceRegister;
import com.velvitec.smartstudy.repository.pojo.rffavorite.RfFavoriteVideo;
import com.velvitec.smartstudy.repository.pojo.rffavourite.RfFavourite;
import com.velvitec.smartstudy.repository.pojo.rffeedlistdata.RfFeedListData;
import com.velvitec.smartstudy.repository.pojo.rfgetcomment.RfGetComment;
import com.velvitec.smartstudy.repository.pojo.rfgetgraphdata.RfGetGraphData;
import com.velvitec.smartstudy.repository.pojo.rfinstitudecode.RfInstitudeCode;
import com.velvitec.smartstudy.repository.pojo.rflikedislike.LikedisLike;
import com.velvitec.smartstudy.repository.pojo.rfmarksolved.RfMarkSolved;
import com.velvitec.smartstudy.repository.pojo.rfmyassignment.RfMyAssignMent;
import com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite.RfMyFavoriteQuestion;
import com.velvitec.smartstudy.repository.pojo.rfotp.RfOtp;
import com.velvitec.smartstudy.repository.pojo.rfpaperdownload.RfPaperDownload;
import com.velvitec.smartstudy.repository.pojo.rfpaperquesans.RfPaperQuesAns;
import com.velvitec.smartstudy.repository.pojo.rfpapersetold.RfPaperSetOld;
import com.velvitec.smartstudy.repository.pojo.rfpapersetquestion.RfPaperSet;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.RfPaperYear;
import com.velvitec.smartstudy.repository.pojo.rfpopularsearchocr.RfpopularSearch;
import com.velvitec.smartstudy.repository.pojo.rfquestiontype.RfQuestionType;
import com.velvitec.smartstudy.repository.pojo.rfquestionviewcount.RfQuestionSeeCount;
import com.velvitec.smartstudy.repository.pojo.rfrequestbook.RfRequestBook;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.RfSamplePaperBySubject;
import com.velvitec.smartstudy.repository.pojo.rfsearch.RfSearch;
import com.velvitec.smartstudy.repository.pojo.rfsignup.RfSignUp;
import com.velvitec.smartstudy.repository.pojo.rfsingledevicelogin.RfSingleDevicelogin;
import com.velvitec.smartstudy.repository.pojo.rfsolutionquesans.RfSolutionQuesAns;
import com.velvitec.smartstudy.repository.pojo.rfstudy.RfStudy;
import com.velvitec.smartstudy.repository.pojo.rfsubmitcourse.RfSubmitCourse;
import com.velvitec.smartstudy.repository.pojo.rftextbookchaptersolution.RfChapterSolution;
import com.velvitec.smartstudy.repository.pojo.rftextbookexercise.RfTbExercise;
import com.velvitec.smartstudy.repository.pojo.rftoken.RfToken;
import com.velvitec.smartstudy.repository.pojo.rfupdateinstitudecode.RfUpdateInstitudeCode;
import com.velvitec.smartstudy.repository.pojo.rfupdateprofile.RfUpdateProfile;
import com.velvitec.smartstudy.repository.pojo.rfuserprofile.RfUserProfile;
import com.velvitec.smartstudy.repository.pojo.rfverifyotp.RfVerifyOtp;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.RfVideoDetails;
import com.velvitec.smartstudy.repository.pojo.rfviewcount.RfViewCount;
import com.velvitec.smartstudy.repository.pojo.rfyubtube.RfYubtube;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import okhttp3.MultipartBody;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.Query;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;

public interface RfApi {

    /**
     * There is no Authorization header and no body, so the key travels only in the query string.
     * For example, activationKey ABC gives POST /api/student/validatelicencekey?activationkey=ABC.
     * Java picks this overload when it is called with one argument.
     */
    @POST("/api/student/validatelicencekey")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Call<ActivationKey> verifyActivationCode(@Query("activationkey") String activationKey);

    /**
     * This overload has the same name but posts to a different endpoint, subscribe, and adds the
     * caller's Authorization value. Java picks it when it is called with two Strings, so the
     * argument count alone decides which endpoint is hit. Both replies are parsed into
     * ActivationKey.
     */
    @POST("/api/student/subscribe")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Call<ActivationKey> verifyActivationCode(@Header("Authorization") String header, @Query("activationkey") String activationKey);

    /**
     * The mobile number and institute code are sent as query values on a GET. Passing a null
     * instituteCode drops that parameter, which makes the request look like the resend call below
     * except for the path.
     */
    @GET("api/Account/otp_send_mobileverification")
    Call<RfOtpMsg> sendOtpMessage(@Query("mobile") String mobile, @Query("InstituteCode")String instituteCode);

    /**
     * Takes only the mobile number, with no InstituteCode, and parses its reply into the same
     * RfOtpMsg model as the first send.
     */
    @GET("api/Account/otp_resend_mobileverification")
    Call<RfOtpMsg> resendOtpMessage(@Query("mobile") String mobile);

    /**
     * The otp argument comes before mobile. Both are Strings, so swapped arguments still compile
     * and only the argument order keeps them right. The leading slash resolves this path from the
     * host root, unlike its two neighbours.
     */
    @GET("/api/Account/verify_mobile_otp")
    Call<RfVerifyMsgOtp> verifyOtpMessage(@Query("otp") String otp,@Query("mobile")String mobile);

    /**
     * This is a username-based OTP flow, separate from the mobile verification calls above. It
     * returns RfOtp and pairs with verifyOtp, whose reply is a different model, RfVerifyOtp.
     */
    @POST("api/Account/otp_send")
    Call<RfOtp> sendOtp(@Query("username") String username,@Query("InstituteCode") String instituteCode);

    /**
     * Both values are query parameters on a POST with no body, so the username and OTP appear in
     * the request URL.
     */
    @POST("api/Account/verifyotp")
    Call<RfVerifyOtp> verifyOtp(@Query("username") String username, @Query("otp") String otp);

    /**
     * The converter serializes LogOutModel as the request body, and a null model throws. The reply
     * is a raw ResponseBody that is not converted, so the caller reads it and must close it.
     */
    @POST("api/Account/SignOut")
    Call<ResponseBody> performLogout(@Body LogOutModel logOutModel);

    /**
     * SetPassword is sent as a JSON body through the converter. The reply reuses RfOtp, the same
     * model that sendOtp returns.
     */
    @POST("api/Account/SetPassword")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfOtp> resetPassword(@Body SetPassword resetPassword);

    /**
     * Needs the caller's Authorization value. SubmitCourseModel carries the chosen course as a
     * JSON body, and a null model throws instead of sending an empty update.
     */
    @POST("api/Account/UpdateUserCourse")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfSubmitCourse> updateCourse(@Header("Authorization") String header, @Body SubmitCourseModel courseModel);

    /**
     * There is no Authorization header, so this call can run before any token exists. SignUpModel
     * is the whole request body.
     */
    @POST("api/Account/Signup_New")
    Call<RfSignUp> performSignUp(@Body SignUpModel signUpModel);

    /**
     * Has no body and no query values, so the user is identified only by the Authorization header.
     * A null header sends the request without one.
     */
    @POST("api/Account/UserProfile")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfUserProfile> getUserProfile(@Header("Authorization") String header);

    @Multipart
    @POST("api/Account/UpdateUserProfile")
    @Headers("Accept: application/json")
    Call<RfUpdateProfile> updateUserProfile(@Header("Authorization") String header, @Part MultipartBody.Part file, @Part("BoardID") RequestBody boardId, @Part("MediumID") RequestBody mediumId, @Part("ClassID") RequestBody classId,@Part("WhoAreYou") RequestBody whoAreYou,@Part("Name") RequestBody name,@Part("Mobile") RequestBody mobile);

    /**
     * Form-encoded, so deviceid, userName and password go in the request body rather than the URL.
     * IsOyeExamUser is a Boolean: TRUE is written as IsOyeExamUser=true, and null drops the field
     * entirely.
     */
    @FormUrlEncoded
    @POST("api/Account/Login")
    Call<RfToken> performToken(
            @Field("deviceid") String deviceId,
            @Field("userName") String username,
            @Field("password") String password,
            @Field("IsOyeExamUser") Boolean isUpdatedUser
    );

    /**
     * Sends the same deviceid and IsOyeExamUser form fields as the login call, but is keyed by
     * userid instead of username and password.
     */
    @FormUrlEncoded
    @POST("api/Account/CheckSingleDeviceLogin")
    Call<RfSingleDevicelogin> singleDeviceLogin(
            @Field("deviceid") String deviceId,
            @Field("userid") String userId,
            @Field("IsOyeExamUser") Boolean isUpdatedUser
    );

    /**
     * Takes no arguments and no Authorization header. Its model, RfGetSetting, is also the reply
     * type of the two-argument updateVersion overload.
     */
    @GET("api/Settings/list")
    Call<RfGetSetting> rfGetSetting();

    /**
     * Changes data through a GET, with InstituteID and InstituteFreeTrailDays as query values.
     * Both are Strings, so the caller formats the day count itself, for example 7 is passed as the
     * String 7.
     */
    @GET("api/Account/updateuserinstitutedetails")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfUpdateInstitudeCode> upDateInstitudeCode(@Header("Authorization") String header, @Query("InstituteID") String instituteID,@Query("InstituteFreeTrailDays") String instituteFreeTrailDays);

    /**
     * A no-argument overload on the same ApplicationVersion path as the overload below it. Which
     * overload is called decides whether the reply is parsed as RfCheckForUpdate or as
     * RfGetSetting.
     */
    @POST("api/Account/ApplicationVersion")
    Call<RfCheckForUpdate> updateVersion();


    /**
     * Adds InstituteId and synceddate, spelled exactly as written, to the same ApplicationVersion
     * path. It reads the reply as RfGetSetting instead of RfCheckForUpdate.
     */
    @POST("api/Account/ApplicationVersion")
    Call<RfGetSetting> updateVersion(@Query("InstituteId") String instituteId, @Query("synceddate")String synceddate);


    /**
     * A relative path, so it lands under whatever base URL this interface was built with. The
     * contentDetails argument fills the part query value, and key, part and id are sent unchanged.
     */
    @GET("youtube/v3/videos")
    @Headers("Content-type: application/json")
    Call<RfYubtube> getYubtubeViewCountAndLikDisLikeCount(@Query("key") String key,
                                                          @Query("part") String contentDetails,
                                                          @Query("id") String videoId);


    /**
     * All four filter identifiers go in the query string next to the Authorization header, and no
     * body is sent.
     */
    @POST("api/QuestionBank/GetQuestionBank_QuestionType")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfQuestionType> getQuestionType(@Header("Authorization") String header, @Query("BoardID") String boardId, @Query("MediumID") String mediumId, @Query("ClassID") String classId,@Query("SubjectID") String subjectId);


    /**
     * Takes the same filter values as getQuestionType but posts to a different path and returns
     * the chapter list model RfChapterType.
     */
    @POST("api/QuestionBank/GetQuestionBank_ChapterId")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfChapterType> getChapterList(@Header("Authorization") String header, @Query("BoardID") String boardId, @Query("MediumID") String mediumId,
                                       @Query("ClassID") String classId, @Query("SubjectID") String subjectId);


    /**
     * PageIndex and LastSyncedDate are passed as caller-formatted Strings. IsDownload is sent as
     * true or false, or left out when null. The reply shares the RfQuesType model with
     * getChapterQuesAns.
     */
    @POST("api/QuestionBank/GetQuestionBankQuestionTypeUpdate")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfQuesType> getQuesTypeAns(@Header("Authorization") String header, @Query("BoardID") String boardId, @Query("MediumID") String mediumId, @Query("ClassID") String classId,
                                    @Query("SubjectID") String subjectId, @Query("QuestionType") String questionType, @Query("SDCardFolderPath")String sDCardFolderPath,@Query("IsDownload")Boolean isDownload,
                                    @Query("PageIndex")String pageIndex, @Query("LastSyncedDate")String lastSyncedDate);

    /**
     * Mirrors getQuesTypeAns, but filters by ChapterID where that call uses QuestionType. Both
     * parse into RfQuesType, so the same code can consume either reply.
     */
    @POST("api/QuestionBank/GetQuestionBankUpdate")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfQuesType> getChapterQuesAns(@Header("Authorization") String header, @Query("BoardID") String boardId, @Query("MediumID") String mediumId, @Query("ClassID") String classId,
                                       @Query("SubjectID") String subjectId, @Query("ChapterID") String chapterID, @Query("SDCardFolderPath")String sDCardFolderPath,@Query("IsDownload")Boolean isDownload,
                                       @Query("PageIndex")String pageIndex, @Query("LastSyncedDate")String lastSyncedDate);


    /**
     * QuestionType is an Integer written with toString, so 2 gives QuestionType=2 and null omits
     * it. The question is identified by QuestionID as a String.
     */
    @POST("api/QuestionPaper/MarkFavoriteQuestion")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfFavourite> markFavorite(@Header("Authorization") String header, @Query("QuestionID") String questionId, @Query("QuestionType")Integer questionType);


    /**
     * Takes the same arguments as markFavorite and returns the same RfFavourite model, but posts
     * to the plural UnMarkFavoriteQuestions path.
     */
    @POST("api/QuestionPaper/UnMarkFavoriteQuestions")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfFavourite> unMarkFavourite(@Header("Authorization") String header, @Query("QuestionID") String questionId, @Query("QuestionType")Integer questionType);


    /**
     * Lists paper years for one subject, filtered by board, medium, class and subject. It returns
     * RfPaperYear, whose entries presumably feed the YearId used by the next call.
     */
    @POST("api/Practice/GetPaperBySubjectId")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfPaperYear> getPaperYear(@Header("Authorization") String header, @Query("BoardID") String boardId, @Query("MediumID") String mediumId,
                                   @Query("ClassID") String classId, @Query("SubjectID") String subjectId);


    /**
     * Adds YearId and PaperSetID to the usual filters. SDCardFolderPath, IsDownload and
     * LastSyncedDate are forwarded unchanged as query values.
     */
    @POST("api/Practice/GetQuestionByYearId")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfPaperSet> getPaperSetQues(@Header("Authorization") String header, @Query("BoardID") String boardId, @Query("MediumID") String mediumId, @Query("ClassID") String classId,
                                     @Query("SubjectID") String subjectId, @Query("YearId") String yearId, @Query("PaperSetID")String PaperSetID,@Query("SDCardFolderPath")String sDCardFolderPath,
                                     @Query("IsDownload")Boolean isDownload, @Query("LastSyncedDate")String lastSyncedDate);

    /**
     * Takes the same parameters as getPaperSetQues but uses the GetQuestionByPaperSet path. The
     * same path, with identical query names, is declared again further down with
     * RfSamplePaperBySubject as its reply model.
     */
    @POST("api/Practice/GetQuestionByPaperSet")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfPaperQuesAns> getPaperSetQuesAns(@Header("Authorization") String header, @Query("BoardID") String boardId, @Query("MediumID") String mediumId, @Query("ClassID") String classId,
                                            @Query("SubjectID") String subjectId, @Query("YearId") String yearId, @Query("PaperSetID")String PaperSetID, @Query("SDCardFolderPath")String sDCardFolderPath,
                                            @Query("IsDownload")Boolean isDownload, @Query("LastSyncedDate")String lastSyncedDate);

    /**
     * Names the folder query value FolderPath here, where the other paper calls use
     * SDCardFolderPath.
     */
    @POST("api/QuestionPaper/GetPaperSetOnlineOffline")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfPaperSetOld> getSolvedPaperOld(@Header("Authorization") String header, @Query("PaperSetID") String paperSetId, @Query("FolderPath") String folderPath, @Query("IsDownload")Boolean isDownload);

    /**
     * A GET from the host root that sends only the token. The board and medium identifiers it
     * returns are what the later calls take as BoardID and MediumID.
     */
    @GET("/api/BoardMasters/GetBoardMedium")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfGetBoardMedium> getBoardMedium(@Header("Authorization") String token);

    /**
     * A leading-slash path. BoardID and MediumID narrow the list of classes returned for that
     * board and medium.
     */
    @POST("/api/BoardMasters/GetClass")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Call<RfClass> getClass(@Header("Authorization") String header, @Query("BoardID") String BoardId, @Query("MediumID") String MediumID);

    /**
     * Adds AppType and InstituteId to the board, medium and class filters. All of them are query
     * values, with no body.
     */
    @POST("api/seasonalengagement/list")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Call<RfAdvetiesment> getAdvetiesmentList(@Header("Authorization") String header, @Query("BoardID") String boardId,
                                             @Query("MediumID") String mediumId, @Query("ClassID") String classId,@Query("AppType") String appType,
                                             @Query("InstituteId") String instituteId);

    /**
     * Returns the syllabus for one board, medium and class combination. It has no subject filter.
     */
    @POST("api/syllabus/list")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Call<RfSyllabus> getSyllabusList(@Header("Authorization") String header, @Query("BoardID") String boardId, @Query("MediumID") String mediumId,
                                     @Query("ClassID") String classId);


    /**
     * Form-encoded. IsLiked is a primitive boolean, so it can never be null and is always sent, as
     * true or false. The annotation order on this method has no effect.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("api/feed/addlikedislike")
    Call<LikedisLike> LikeDisLike(@Header("Authorization") String header, @Field("ResourceId") String feedId, @Field("LikeDislikeResourceType") String resourceType,
                                  @Field("IsLiked") boolean isLike);


    /**
     * Sends only FeedId, as a query value, to record a view on a feed.
     */
    @POST("api/feed/viewcounts")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Call<RfViewCount> rfViewCount(@Header("Authorization") String header, @Query("FeedId") String feedId);


    /**
     * Has the same shape as the feed like call, but ResourceId, LikeDislikeResourceType and
     * IsLiked travel as query values instead of form fields. IsLiked is always present.
     */
    @POST("api/video/addlikedislike")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Call<LikedisLike> LikeDisLikeVideo(@Header("Authorization") String header, @Query("ResourceId") String feedId, @Query("LikeDislikeResourceType") String resourceType,
                                       @Query("IsLiked") boolean isLike);


    /**
     * Returns a raw ResponseBody, so no model conversion happens. The caller parses the payload
     * and must close the body.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/Practice/list")
    Call<ResponseBody> getPracticeList(@Header("Authorization") String token, @Query("BoardID") String boardID, @Query("MediumID") String mediumID,
                                       @Query("ClassID") String classId, @Query("InstituteID") String instituteID,
                                       @Query("LastSyncedDate") String lastSyncedDate);

    /**
     * LastSyncedDate is forwarded exactly as the caller formatted it, and a null value omits it.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/study/list")
    Call<RfStudy> getStudyList(@Header("Authorization") String token, @Query("BoardID") String boardID, @Query("MediumID") String mediumID, @Query("ClassID") String classId,@Query("LastSyncedDate") String lastSyncedDate);


    /**
     * Lists chapters for one text book. TextBookID narrows the board, medium and class filters.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/TextBookChapterTopic/chapterlist")
    Call<RfChapterSolution> getChapterTbSolution(@Header("Authorization") String token,
                                                 @Query("BoardID") String boardID,
                                                 @Query("MediumID") String mediumID,
                                                 @Query("ClassID") String classId,
                                                 @Query("TextBookID") String textBookId,
                                                 @Query("LastSyncedDate")String lastSyncedDate);

    /**
     * Adds ChapterID to the text book filters, and its path spells excerciselist exactly as
     * written.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/TextBookChapterTopic/excerciselist")
    Call<RfTbExercise> getTopicSolution(@Header("Authorization") String token,
                                        @Query("BoardID") String boardID,
                                        @Query("MediumID") String mediumID,
                                        @Query("ClassID") String classId,
                                        @Query("TextBookID") String textBookId,
                                        @Query("ChapterID") String chapterId,
                                        @Query("LastSyncedDate") String lastSyncDate);

    /**
     * The annotation strings decide the wire names, not the Java parameter names. The parameter
     * chapterId fills ChapterID and the parameter chapterID fills ExcerciseID.
     */
    @POST("api/TextBookChapterTopic/questionlist")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Call<RfSolutionQuesAns> getQuesAnswer(@Header("Authorization") String token,
                                          @Query("ChapterID") String chapterId,
                                          @Query("ExcerciseID") String chapterID,
                                          @Query("SDCardFolderPath")String sDCardFolderPath,
                                          @Query("IsDownload")Boolean isDownload,
                                          @Query("LastSyncedDate") String lastSyncDate);


    /**
     * The leading slash resolves this path from the host root, unlike the relative YouTube path
     * above. The reply stays raw, so the caller must parse and close it.
     */
    @GET("/youtube/v3/videos")
    Call<ResponseBody> getvideoStatus(
            @Query("part") String part,
            @Query("id") String id,
            @Query("key") String key);


    /**
     * A multipart request with a single text part, QuestionID, built by the caller as a
     * RequestBody.
     */
    @Headers("Accept: application/json")
    @POST("api/TextBookChapterTopic/viewscount")
    @Multipart
    Call<RfQuestionSeeCount> rfQuestionSeeCount(@Header("Authorization") String header,@Part("QuestionID")RequestBody questionId);


    /**
     * Lists videos by subject. Seven query values are sent, including InstituteID and
     * LastSyncedDate, and any null ones are dropped.
     */
    @POST("api/video/bysubject")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfChapterTitle> rfGetChapterList(@Header("Authorization") String header,
                                          @Query("InstituteID") String instituteID,
                                          @Query("BoardID") String boardId,
                                          @Query("MediumID") String mediumId,
                                          @Query("ClassID") String classId,
                                          @Query("SubjectID") String subjectId,
                                          @Query("LastSyncedDate") String lastSyncedDate
    );
    /**
     * The query name is ChepterID, spelled exactly as written, and the chapterId argument fills
     * it. The server receives that spelling.
     */
    @POST("api/video/byseries")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfVideoDetails> rfGetVideoDetailsSeries(@Header("Authorization") String header,
                                                 @Query("InstituteID") String instituteID,
                                                 @Query("ChepterID") String chapterId,
                                                 @Query("SubjectID") String subjectId,
                                                 @Query("LastSyncedDate") String lastSyncedDate);


    /**
     * Returns sample papers for one subject. It takes no paging or sync values.
     */
    @POST("api/SamplePaper/list_by_subject")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Call<RfSamplePaperBySubject> getSamplePapersBySubject(@Header("Authorization") String token, @Query("BoardID") String boardId, @Query("MediumID") String mediumId,
                                                          @Query("ClassID") String classId,  @Query("SubjectID") String subjectId);


    /**
     * Uses the same path and query names as getPaperSetQuesAns but reads the reply into
     * RfSamplePaperBySubject, so the method called decides the parsed shape.
     */
    @POST("api/Practice/GetQuestionByPaperSet")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfSamplePaperBySubject> getSamplePaperSetQues(@Header("Authorization") String header, @Query("BoardID") String boardId, @Query("MediumID") String mediumId, @Query("ClassID") String classId,
                                     @Query("SubjectID") String subjectId, @Query("YearId") String yearId, @Query("PaperSetID")String PaperSetID,@Query("SDCardFolderPath")String sDCardFolderPath,
                                     @Query("IsDownload")Boolean isDownload, @Query("LastSyncedDate")String lastSyncedDate);

    /**
     * MarkSolvedModel is serialized as the JSON body, and a null model throws before sending.
     */
    @POST("api/samplepaper/marksolve")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Call<RfMarkSolved> markAsSolved(@Header("Authorization") String token, @Body MarkSolvedModel markSolvedModel);

    //Feeds Api's
    @Multipart
    @POST("api/feed/list")
    @Headers({"Accept: application/json"})
    Call<RfFeedListData> getFeedList(@Header("Authorization") String token, @Part("BoardID") RequestBody boardID, @Part("MediumID") RequestBody mediumID,
                                     @Part("ClassID") RequestBody classId, @Part("FeedTypeID") RequestBody feedTypeId, @Part("SubjectID") RequestBody subjectID,
                                     @Part("DateFilter") RequestBody date,@Part("PageIndex") RequestBody pageIndex, @Part("InstituteID") RequestBody instituteId);


    /**
     * A paged multipart request. It has fewer filters than the feed list, and PageIndex is sent as
     * a text part.
     */
    @Multipart
    @POST("api/feed/userfeedlist")
    @Headers({"Accept: application/json"})
    Call<RfCommunityStats> getCommunityStatsList(@Header("Authorization") String token, @Part("BoardID") RequestBody boardID, @Part("MediumID") RequestBody mediumID,
                                                 @Part("ClassID") RequestBody classId, @Part("PageIndex") RequestBody pageIndex);

    /**
     * A null file part is skipped, so a feed can be sent as text only. FeedId and InstituteID go
     * out as separate text parts.
     */
    @Multipart
    @POST("api/feed/add")
    @Headers({"Accept: application/json"})
    Call<CreateFeed> createFeedQuestion(@Header("Authorization") String token, @Part MultipartBody.Part file, @Part("BoardID") RequestBody boardID, @Part("MediumID") RequestBody mediumID,
                                        @Part("ClassID") RequestBody classID, @Part("SubjectID") RequestBody subjectId, @Part("FeedContent") RequestBody feedContent,
                                        @Part("FeedTypeId") RequestBody feedTypeId, @Part("FeedId") RequestBody feedId,@Part("InstituteID") RequestBody instituteId);

    /**
     * Parts are named by their annotations: the feedId argument is sent as Answer, boardID as
     * FeedId and mediumID as FeedCommentId. A null image part is skipped.
     */
    @Multipart
    @POST("api/feed/addcomment")
    @Headers({"Accept: application/json"})
    Call<RfComment> addComment(@Header("Authorization") String token, @Part MultipartBody.Part file, @Part("Answer") RequestBody feedId,
                               @Part("FeedId") RequestBody boardID, @Part("FeedCommentId") RequestBody mediumID);


    /**
     * The typeId argument fills the PaperSetID query value.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/QuestionPaper/GetPaperSetImage")
    Call<RfPaperDownload> downloadPaper(@Header("Authorization") String token, @Query("PaperSetID") String typeId);

    /**
     * Uses a lower-case pageIndex query name, where most paged calls use PageIndex, and sends it
     * exactly as written.
     */
    @POST("api/ocr/popular/list")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Call<RfpopularSearch> rfPopularSearch(@Header("Authorization") String token, @Query("BoardID") String boardID, @Query("MediumID") String mediumID,
                                          @Query("ClassID") String classId, @Query("pageIndex") String pageIndex);

    /**
     * A GET that pages comments with a lower-case pageIndex and selects them by FeedId.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @GET("api/feed/commentlist")
    Call<RfGetComment> getCommentLsit(@Header("Authorization") String token, @Query("FeedId") String feedId, @Query("pageIndex") String pageIndex);

    /**
     * Deletes one comment, identified by FeedCommentId as a query value.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/feed/deletecomment")
    Call<RfDeleteComment> deleteCommentList(@Header("Authorization") String token, @Query("FeedCommentId") String commentId);

    /**
     * Deletes one feed, identified by FeedId. It returns its own model, RfDeleteFeed.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/feed/delete")
    Call<RfDeleteFeed> deleteFeedList(@Header("Authorization") String token, @Query("FeedId") String feedId);

    /**
     * A multipart request whose text parts carry the filters and page index. It has no file part.
     */
    @Multipart
    @POST("api/ImportantQuestion/list")
    @Headers({"Accept: application/json"})
    Call<ImportantQuestionResponse> getImpQues(@Header("Authorization") String token,
                                               @Part("BoardID") RequestBody boardID,
                                               @Part("MediumID") RequestBody mediumID,
                                               @Part("ClassID") RequestBody classId,
                                               @Part("SubjectID") RequestBody subjectID,
                                               @Part("PageIndex") RequestBody pageIndex);

    /**
     * Sends no Authorization header, so an institute code can be checked before login.
     */
    @POST("api/institute/verifycode")
    Call<RfInstitudeCode> rfInstitudeCode(@Query("instituteCode") String instituteCode);


    /**
     * Records a video view, keyed by VideoUrlID.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/video/viewcount")
    Call<RfVideoViewCount> rfVideoViewCount(@Header("Authorization") String token, @Query("VideoUrlID") String videoUrlId);



    /**
     * Retrofit URL-encodes the text argument, so spaces and symbols in the search text are escaped
     * before they are sent.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/ocr/list")
    Call<RfSearch> getSearchQuestionResult(@Header("Authorization") String token, @Query("text") String text);


    /**
     * PageIndex is an Integer written with toString, so 3 gives PageIndex=3 and null leaves it
     * out.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/order/orderhistory")
    Call<OrderListResponse> getOrderList(@Header("Authorization") String token, @Query("BoardID") String boardId, @Query("MediumID") String mediumId,
                                         @Query("ClassID") String classId, @Query("PageIndex") Integer pageIndex);


    /**
     * The OyeOrder argument is sent as the lower-case oyeordernumber query value.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/order/oye_order_numberbyseries")
    Call<SingleOrderDetailResponse> rfOrderDetail(@Header("Authorization") String token, @Query("oyeordernumber") String OyeOrder);

    /**
     * Both values are query parameters. FavouriteResourceType is a String that the caller
     * supplies.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/video/addfavourite")
    Call<RfFavoriteVideo> rfFavoriteVideo(@Header("Authorization") String header,
                                          @Query("ResourceId") String ResourceId,
                                          @Query("FavouriteResourceType") String FavouriteResourceType
    );

    /**
     * Lists favourite videos for one board, medium and class.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/video/favouritelist")
    Call<RfMyFavoriteVideo> rfMyFavoriteVideo(@Header("Authorization") String header,
                                              @Query("BoardID") String BoardID,
                                              @Query("MediumID") String MediumID,
                                              @Query("ClassID") String ClassID
    );


    /**
     * IsDownload is a Boolean and SDCardFolderPath a String. Both are forwarded as query values
     * and omitted when null.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/QuestionPaper/favorite_question_list")
    Call<RfMyFavoriteQuestion> getFavoriteQuestionList(@Header("Authorization") String header, @Query("BoardID") String boardId, @Query("MediumID") String mediumId, @Query("ClassID") String classId,
                                    @Query("SDCardFolderPath")String sDCardFolderPath,@Query("IsDownload")Boolean isDownload);

    /**
     * The query names are mixed-case and sent exactly as written: InstituteId, ClassId,
     * synceddate, deviceid and IsOyeExamUser.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/PaymentDefaultDiscount/list")
    Call<GetDefaultDiscountResponse> rfDefaultDiscount(@Header("Authorization") String header,
                                                       @Query("InstituteId") String InstituteId,
                                                       @Query("ClassId") String ClassId,
                                                       @Query("synceddate") String synceddate,
                                                       @Query("deviceid") String deviceid,
                                                       @Query("IsOyeExamUser") Boolean IsOyeExamUser
    );
    /**
     * A leading-slash path, so it resolves from the host root rather than under the base URL path.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("/api/festivalcouponcode/list")
    Call<CouponListResponse> rfGetPaymentCouponlist(@Header("Authorization") String header,
                                                              @Query("BoardID") String BoardID,
                                                              @Query("MediumID") String MediumID,
                                                              @Query("ClassID") String ClassID
    );
    /**
     * cartvalue is a String, so the caller formats the amount. For example, 499.00 goes out
     * exactly as written.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/FestivalCouponCode/apply_coupon")
    Call<VerifyCouponResponse> rfVerifyCouponList(@Header("Authorization") String header,
                                                             @Query("CouponCode") String CouponCode,
                                                             @Query("CouponType") String CouponType,
                                                             @Query("cartvalue") String cartvalue
    );
    /**
     * InitializePaymentRequest is the whole JSON body, and a null request throws before sending.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/order/IntializePayment")
    Call<InitializePaymentResponse> rfInitializePayment(@Header("Authorization") String header,
                                                        @Body InitializePaymentRequest initializePaymentRequest
    );
    /**
     * Sends the order number as the OrderNumber query value.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("api/order/SendInvoice")
    Call<SendInvoiceResponse> rfSendInvoice(@Header("Authorization") String header, @Query("OrderNumber")String orderNumber);

    /**
     * Form-encoded, so all three password fields travel in the request body.
     */
    @FormUrlEncoded
    @POST("api/Account/ChangePassword")
    @Headers({"Accept: application/x-www-form-urlencoded","Content-type: application/x-www-form-urlencoded"})
    Call<RfChangepassword> changePassword(@Header("Authorization") String header,
                                          @Field("OldPassword") String OldPassword,
                                          @Field("NewPassword") String NewPassword,
                                          @Field("ConfirmPassword") String ConfirmPassword
    );
    /**
     * Registers the device through form fields DeviceID, DeviceModel and DeviceOSVersion.
     */
    @FormUrlEncoded
    @POST("api/Account/DeviceRegisterV2")
    @Headers({"Accept: application/x-www-form-urlencoded","Content-type: application/x-www-form-urlencoded"})
    Call<RfDeviceRegister> deviceRegister(@Header("Authorization") String header,
                                          @Field("DeviceID") String DeviceID,
                                          @Field("DeviceModel") String DeviceModel,
                                          @Field("DeviceOSVersion") String DeviceOSVersion
    );

    /**
     * CautionModel is sent as the JSON body through the converter.
     */
    @POST("api/QuestionPaper/QuestionCaution")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfCaution> postCaution(@Header("Authorization") String header, @Body CautionModel cautionModel);

    /**
     * Takes a prebuilt RequestBody, which Retrofit sends as-is without conversion. The reply is a
     * raw body that the caller must close.
     */
    @POST("api/feed/feedreport")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<ResponseBody> reportFeed(@Header("Authorization") String header, @Body RequestBody requestBody);

    /**
     * BookName and SubjectName are sent as query values, with no body.
     */
    @POST("api/bookrequest/add")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfRequestBook> requestBook(@Header("Authorization") String header, @Query("BookName") String BookName, @Query("SubjectName") String SubjectName);


    /**
     * RequestStudentModel is the JSON body that selects the student's assignment list.
     */
    @POST("api/homework/get_homework_by_student")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Call<RfMyAssignMent> getMyAssignMentList(@Header("Authorization") String token, @Body RequestStudentModel requestStudent);

    /**
     * MyAssignmentDetailsPost is the JSON body, and the reply parses into
     * ResponseGetAssignmentSummaryModel.
     */
    @POST("api/homework/get_homework_detail")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Call<ResponseGetAssignmentSummaryModel> GetAssignmentDetails(@Header("Authorization") String token, @Body MyAssignmentDetailsPost myAssignmentDetailsPost);

    /**
     * A multipart request with three named text parts and a list of file parts, each of which
     * carries its own form name. An empty list adds no file parts, and no static headers are set.
     */
    @Multipart
    @POST("api/homework/submit_homework")
    Call<SubmitAssignmentResponseModel> submitAssignment(@Header("Authorization") String header,
                                                         @Part("EAExamAssignStudentMappingID") RequestBody EAExamAssignStudentMappingID,
                                                         @Part("EAExamAssignID") RequestBody EAExamAssignID,
                                                         @Part("HomeworkSubmissionID") RequestBody HomeworkSubmissionID,
                                                         @Part List<MultipartBody.Part> multiPartImages);


    /**
     * Deletes a feed's image, keyed by FeedId. The reply reuses the RfDeleteComment model.
     */
    @POST("api/Feed/deletefeedimage")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfDeleteComment> deleteFeedImage(@Header("Authorization") String header, @Query("FeedId") String feedId);

    /**
     * The path starts with upper-case API and has no leading slash, so it is still appended to the
     * base URL path.
     */
    @POST("API/Feed/deletefeedcommentimage")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfDeleteComment> deleteFeedCommentImage(@Header("Authorization") String header,@Query("FeedCommentId") String feedCommentId);

    /**
     * Returns board pattern data for one subject, filtered by four query values: BoardID,
     * MediumID, ClassID and SubjectID.
     */
    @POST("api/QuestionPaper/GetBoardPatternData")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Call<RfGetGraphData> rfgetGraphData(@Header("Authorization") String header,
                                        @Query("BoardID") String BoardID,
                                        @Query("MediumID") String MediumID,
                                        @Query("ClassID") String ClassID,
                                        @Query("SubjectID") String SubjectID
    );

}
