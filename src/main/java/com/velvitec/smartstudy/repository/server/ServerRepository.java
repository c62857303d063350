/*
 * Gives the app one blocking method per backend endpoint: each gets a Retrofit Call from
 * RfClient.getRfApi(), runs it with execute() on the caller's thread, logs the result and returns
 * the parsed body or null. Every method takes the same path: build the call, execute it, keep
 * body() on a 2xx status, and otherwise log the failure in most methods. Many methods also react
 * to HTTP 401 by passing the stored Context to Utility.logout. That Context is the only shared
 * state; sendOtp also uses it to read the institute code from Preference. Network and I/O failures
 * come back as null rather than as exceptions, so callers must run these methods off the main
 * thread and check for null.
 */
package com.velvitec.smartstudy.repository.server;

import android.content.Context;
import android.util.Log;

import com.velvitec.smartstudy.model.CautionModel;
import com.velvitec.smartstudy.model.SetPassword;
import com.velvitec.smartstudy.model.SignUpModel;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.SubmitCourseModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionRequest;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CouponListResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.InitializePaymentRequest;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.InitializePaymentResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.SendInvoiceResponse;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model.OrderListResponse;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model.SingleOrderDetailResponse;
import com.velvitec.smartstudy.repository.pojo.ActivationKey;
import com.velvitec.smartstudy.repository.pojo.RfGetSetting;
import com.velvitec.smartstudy.repository.pojo.myfavoritevideo.RfMyFavoriteVideo;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.RfSyllabus;
import com.velvitec.smartstudy.repository.pojo.rfVideoViewCount.RfVideoViewCount;
import com.velvitec.smartstudy.repository.pojo.rfboardmedium.RfGetBoardMedium;
import com.velvitec.smartstudy.repository.pojo.rfcaution.RfCaution;
import com.velvitec.smartstudy.repository.pojo.rfchangepassword.RfChangepassword;
import com.velvitec.smartstudy.repository.pojo.rfchaptertype.RfChapterType;
import com.velvitec.smartstudy.repository.pojo.rfclass.RfClass;
import com.velvitec.smartstudy.repository.pojo.rfcomment.RfComment;
import com.velvitec.smartstudy.repository.pojo.rfcommunitystats.RfCommunityStats;
import com.velvitec.smartstudy.repository.pojo.rfdeletcomment.RfDeleteComment;
import com.velvitec.smartstudy.repository.pojo.rfdeletefeed.RfDeleteFeed;
import com.velvitec.smartstudy.repository.pojo.rffavorite.RfFavoriteVideo;
import com.velvitec.smartstudy.repository.pojo.rffavourite.RfFavourite;
import com.velvitec.smartstudy.repository.pojo.rffeedlistdata.RfFeedListData;
import com.velvitec.smartstudy.repository.pojo.rfgetcomment.RfGetComment;
import com.velvitec.smartstudy.repository.pojo.rfgetgraphdata.RfGetGraphData;
import com.velvitec.smartstudy.repository.pojo.rfinstitudecode.RfInstitudeCode;
import com.velvitec.smartstudy.repository.pojo.rflikedislike.LikedisLike;
import com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite.RfMyFavoriteQuestion;
import com.velvitec.smartstudy.repository.pojo.rfotp.RfOtp;
import com.velvitec.smartstudy.repository.pojo.rfpaperdownload.RfPaperDownload;
import com.velvitec.smartstudy.repository.pojo.rfpapersetold.RfPaperSetOld;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.RfPaperYear;
import com.velvitec.smartstudy.repository.pojo.rfpopularsearchocr.RfpopularSearch;
import com.velvitec.smartstudy.repository.pojo.rfquestiontype.RfQuestionType;
import com.velvitec.smartstudy.repository.pojo.rfquestionviewcount.RfQuestionSeeCount;
import com.velvitec.smartstudy.repository.pojo.rfrequestbook.RfRequestBook;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.RfSamplePaperBySubject;
import com.velvitec.smartstudy.repository.pojo.rfsearch.RfSearch;
import com.velvitec.smartstudy.repository.pojo.rfsignup.RfSignUp;
import com.velvitec.smartstudy.repository.pojo.rfsubmitcourse.RfSubmitCourse;
import com.velvitec.smartstudy.repository.pojo.rftoken.RfToken;
import com.velvitec.smartstudy.repository.pojo.rfupdateinstitudecode.RfUpdateInstitudeCode;
import com.velvitec.smartstudy.repository.pojo.rfupdateprofile.RfUpdateProfile;
import com.velvitec.smartstudy.repository.pojo.rfuserprofile.RfUserProfile;
import com.velvitec.smartstudy.repository.pojo.rfverifyotp.RfVerifyOtp;
import com.velvitec.smartstudy.repository.pojo.rfviewcount.RfViewCount;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.gson.Gson;

import retrofit2.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

import java.io.IOException;

/**
 * Holds no per-request state. Each method builds a new Call, because a Retrofit Call can run only
 * once, so one instance can serve any number of requests in sequence.
 */
public class ServerRepository {

    /**
     * One log tag for every method, whether it logs through Logging.d or through
     * android.util.Log.d directly.
     */
    private static final String TAG = "apicall";
    /**
     * May be null. The 401 branches test it before use, but sendOtp passes it to
     * Preference.getInstance without a check.
     */
    private Context mcontext;

    /**
     * Keeps the context for the 401 logout step and for sendOtp; nothing is fetched or checked at
     * construction time.
     */
    public ServerRepository(Context mcontext) {
        this.mcontext = mcontext;
    }



     /**
      * Fetches one paper set by id and returns its RfPaperDownload, or null when the status is not
      * 2xx or the transport fails. A 401 here is only logged: there is no logout step, unlike
      * getChapterList.
      */
     public RfPaperDownload downloadPaper(String header,String paperSetId){
        Logging.d(TAG, "downloadPaper params header " + header+" paperSetId "+paperSetId);
        RfPaperDownload  paperDownload = null;
        // A new Call per invocation is needed because executing the same Call object a second time
        // throws.
        Call<RfPaperDownload> rfPerformSignUpCall = RfClient.getRfApi().downloadPaper(header,paperSetId);
        try {
            // execute() blocks until the server answers or the connection fails; an I/O failure
            // surfaces as the IOException caught below.
            Response<RfPaperDownload> rfPerformSignUpResponse = rfPerformSignUpCall.execute();
            Logging.d(TAG, " downloadPaper " + rfPerformSignUpResponse.toString());
            if (rfPerformSignUpResponse.isSuccessful()) {

                // body() can itself be null on a 2xx status with no content, so a null return does
                // not always mean failure.
                paperDownload = rfPerformSignUpResponse.body();
                Logging.d(TAG, " downloadPaper " + new Gson().toJson(rfPerformSignUpResponse.body()));
            } else {
                // Reading errorBody().string() consumes the error stream and can throw
                // IOException, which falls into the same catch and still yields null.
                Logging.d(TAG, " downloadPaper " + rfPerformSignUpResponse.errorBody().string());
            }
        } catch (IOException e) {
            Logging.d(TAG, " downloadPaper " + e.getMessage());
        }
        // Stays null on every path except a successful response with a body.
        return paperDownload;
    }



    /**
     * Loads the board and medium lists for the signed-in user. On a non-2xx status it logs only a
     * fixed marker and never reads the error body, so the server's error text is lost, and a 401
     * does not log the user out.
     */
    public RfGetBoardMedium getBoardMedium(String header) {
        Logging.d(TAG, "getBoardMedium params auth " + header);
        RfGetBoardMedium rfGetBoardmdiumResponseObject = null;
        Call<RfGetBoardMedium> rfGetBoardmediumCall = RfClient.getRfApi().getBoardMedium(header);
        try {
            Response<RfGetBoardMedium> rfGetBoardMediumResponse = rfGetBoardmediumCall.execute();
            Logging.d(TAG, " getBoardMedium " + rfGetBoardMediumResponse.toString());
            if (rfGetBoardMediumResponse.isSuccessful()) {
                // This is the only assignment, so callers tell success from failure by checking
                // the result for null.
                rfGetBoardmdiumResponseObject = rfGetBoardMediumResponse.body();
                Logging.d(TAG, " getBoardMedium " + new Gson().toJson(rfGetBoardMediumResponse.body()));
            } else {
                Logging.d(TAG, " getBoardMedium observableFailed");
            }
        } catch (IOException e) {
            Logging.d(TAG, " getBoardMedium " + e.getMessage());
        }
        return rfGetBoardmdiumResponseObject;
    }

    /**
     * Loads the chapter list for one board, medium, class and subject combination. It returns the
     * parsed RfChapterType on success. On failure it logs the error text and returns null; when
     * the status is 401 it also triggers logout. For example, a 500 only logs, while a 401 logs
     * and then logs the user out.
     */
    public RfChapterType getChapterList(String header, String boardId, String mediumId, String classId, String subjectId) {
        Logging.d(TAG, "getChapterList params header " + header +
                " boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " subjectId " + subjectId);
        RfChapterType rfchaptertype = null;
        Call<RfChapterType> rfchaptertypecall = RfClient.getRfApi().getChapterList(header, boardId, mediumId, classId, subjectId);
        try {
            Response<RfChapterType> rfchaptertypesuccess = rfchaptertypecall.execute();
            Logging.d(TAG, " getChapterList " + rfchaptertypesuccess.toString());
            if (rfchaptertypesuccess.isSuccessful()) {
                rfchaptertype = rfchaptertypesuccess.body();
                Logging.d(TAG, " getChapterList " + new Gson().toJson(rfchaptertypesuccess.body()));
            } else {
                // The error body is read before the status check, so if reading it throws
                // IOException the logout below is skipped.
                Logging.d(TAG, " getChapterList " + rfchaptertypesuccess.errorBody().string());
                // An unauthorized response ends the session
                if (rfchaptertypesuccess.code() == 401) {
                    // Without a context there is nothing to log out with, so a 401 then only
                    // results in the null return.
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " getChapterList " + e.getMessage());
        }
        return rfchaptertype;
    }

    /**
     * Loads the classes offered for a board and medium. Its three String parameters make it an
     * overload of Object.getClass(); the no-argument call still returns the runtime class. A
     * non-2xx status logs only a fixed marker and does not trigger logout.
     */
    public RfClass getClass(String auth, String boardId, String mediumId) {
        Logging.d(TAG, "getClass params auth " + auth + " boardId " + boardId + " mediumId " + mediumId);
        RfClass rfgetclass = null;
        Call<RfClass> rfgetclasscall = RfClient.getRfApi().getClass(auth, boardId, mediumId);
        try {
            Response<RfClass> rfgetclassresponse = rfgetclasscall.execute();
            Logging.d(TAG, " getClass " + rfgetclassresponse.toString());
            if (rfgetclassresponse.isSuccessful()) {
                rfgetclass = rfgetclassresponse.body();
                Logging.d(TAG, " getClass " + new Gson().toJson(rfgetclassresponse.body()));
            } else {
                Logging.d(TAG, " getClass observableFailed");
            }
        } catch (IOException e) {
            Logging.d(TAG, " getClass " + e.getMessage());
        }
        return rfgetclass;
    }

    /**
     * Requests important questions using multipart RequestBody parts for each id, including
     * chapterIds, which the first log line leaves out. Its log lines are labelled getPaperYear, so
     * search the logs under that name. A 401 leads to logout when a context is present.
     */
    public ImportantQuestionResponse getImpQues(String header, RequestBody boardId, RequestBody mediumId, RequestBody classId, RequestBody subjectId , RequestBody chapterIds) {
        Logging.d(TAG, "getPaperYear params header " + header + " boardId " + boardId +
                " mediumId " + mediumId + " classId " + classId + " subjectId " + subjectId);
        ImportantQuestionResponse getPaperYearResponse = null;
        ImportantQuestionRequest importantQuestionRequest = new ImportantQuestionRequest();
        Call<ImportantQuestionResponse> getImportantQuestioncall = RfClient.getRfApi().getImpQues(header,
                boardId, mediumId, classId, subjectId,chapterIds);
        try {
            // Blocking call; the RequestBody parts are written into the request body at this
            // point.
            Response<ImportantQuestionResponse> getPaperYearSucess = getImportantQuestioncall.execute();
            Logging.d(TAG, " getPaperYear " + getPaperYearSucess.toString());
            if (getPaperYearSucess.isSuccessful()) {
                getPaperYearResponse = getPaperYearSucess.body();
                Logging.d(TAG, " getPaperYear " + new Gson().toJson(getPaperYearSucess.body()));
            } else {
                Logging.d(TAG, " getPaperYear " + getPaperYearSucess.errorBody().string());
                // A 401 is treated as an expired session; any other non-2xx status only logs and
                // returns null.
                if (getPaperYearSucess.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " getPaperYear " + e.getMessage());
        }
        return getPaperYearResponse;
    }

    /**
     * Loads the paper years available for one board, medium, class and subject. The flow matches
     * getChapterList: the body on success, null otherwise, and logout on 401 when the context is
     * set.
     */
    public RfPaperYear getPaperYear(String header, String boardId, String mediumId, String classId, String subjectId) {
        Logging.d(TAG, "getPaperYear params header " + header + " boardId " + boardId +
                " mediumId " + mediumId + " classId " + classId + " subjectId " + subjectId);
        RfPaperYear getPaperYearResponse = null;
        Call<RfPaperYear> getPaperYearcall = RfClient.getRfApi().getPaperYear(header, boardId, mediumId, classId, subjectId);
        try {
            Response<RfPaperYear> getPaperYearSucess = getPaperYearcall.execute();
            Logging.d(TAG, " getPaperYear " + getPaperYearSucess.toString());
            if (getPaperYearSucess.isSuccessful()) {
                getPaperYearResponse = getPaperYearSucess.body();
                Logging.d(TAG, " getPaperYear " + new Gson().toJson(getPaperYearSucess.body()));
            } else {
                // The error text is logged before the status is examined.
                Logging.d(TAG, " getPaperYear " + getPaperYearSucess.errorBody().string());
                if (getPaperYearSucess.code() == 401) {
                    if (mcontext != null){
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " getPaperYear " + e.getMessage());
        }
        return getPaperYearResponse;
    }

    /**
     * Fetches the payment coupon list for a board, medium and class. A non-2xx status, 401
     * included, is only logged and gives null; this method never logs the user out.
     */
    public CouponListResponse getPaymentCouponlist(String header, String boardId, String mediumId, String classId){
        Logging.d(TAG, "rfGetPaymentCouponlist params boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " header " + header);
        CouponListResponse couponlistresponse = null;
        Call<CouponListResponse> rfgetpaymentcouponlistcall = RfClient.getRfApi().rfGetPaymentCouponlist(header, boardId, mediumId, classId);
        try {
            Response<CouponListResponse> couponlistsuccess = rfgetpaymentcouponlistcall.execute();
            Logging.d(TAG, " rfGetPaymentCouponlist " + couponlistsuccess.toString());
            if (couponlistsuccess.isSuccessful()) {
                couponlistresponse = couponlistsuccess.body();
                Logging.d(TAG, " rfGetPaymentCouponlist " + new Gson().toJson(couponlistsuccess.body()));
            } else {
                Logging.d(TAG, " rfGetPaymentCouponlist " + couponlistsuccess.errorBody().string());
            }
        } catch (IOException e) {
            Logging.d(TAG, " rfGetPaymentCouponlist " + e.getMessage());
        }
        return couponlistresponse;
    }

    /**
     * Loads question types for a subject within a board, medium and class. A failure is logged
     * with the server's error text and returns null, with no session handling on 401.
     */
    public RfQuestionType getQuestionType(String header, String boardId, String mediumId, String classId, String subjectId) {
        Logging.d(TAG, "getQuestionType params header " + header + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " subjectId " + subjectId);
        RfQuestionType rfgetquesttiontype = null;
        Call<RfQuestionType> rfgetquestiontypecall = RfClient.getRfApi().getQuestionType(header, boardId, mediumId, classId, subjectId);
        try {
            Response<RfQuestionType> rfgetquestionresponse = rfgetquestiontypecall.execute();
            Logging.d(TAG, " getQuestionType " + rfgetquestionresponse.toString());
            if (rfgetquestionresponse.isSuccessful()) {
                rfgetquesttiontype = rfgetquestionresponse.body();
                Logging.d(TAG, " getQuestionType " + new Gson().toJson(rfgetquestionresponse.body()));
            } else {
                Logging.d(TAG, " getQuestionType " + rfgetquestionresponse.errorBody().string());
            }
        } catch (IOException e) {
            Logging.d(TAG, " getQuestionType " + e.getMessage());
        }
        return rfgetquesttiontype;
    }

    /**
     * Loads sample papers for one subject. It follows the same steps as getQuestionType and reuses
     * that method's log labels, so its log lines appear as getQuestionType.
     */
    public RfSamplePaperBySubject getSamplePapersBySubject(String header, String boardId, String mediumId, String classId, String subjectId) {
        Logging.d(TAG, "getQuestionType params header " + header + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " subjectId " + subjectId);
        RfSamplePaperBySubject rfSamplePaperBySubject = null;
        Call<RfSamplePaperBySubject> rfgetquestiontypecall = RfClient.getRfApi().getSamplePapersBySubject(header, boardId, mediumId, classId, subjectId);
        try {
            Response<RfSamplePaperBySubject> rfgetquestionresponse = rfgetquestiontypecall.execute();
            Logging.d(TAG, " getQuestionType " + rfgetquestionresponse.toString());
            if (rfgetquestionresponse.isSuccessful()) {
                rfSamplePaperBySubject = rfgetquestionresponse.body();
                Logging.d(TAG, " getQuestionType " + new Gson().toJson(rfgetquestionresponse.body()));
            } else {
                Logging.d(TAG, " getQuestionType " + rfgetquestionresponse.errorBody().string());
            }
        } catch (IOException e) {
            Logging.d(TAG, " getQuestionType " + e.getMessage());
        }
        return rfSamplePaperBySubject;
    }

    /**
     * Loads a paper set by id and type, passing the isSolved flag through to the API method.
     * isSolved is a boxed Boolean, so null reaches the API method unchanged. No request parameters
     * are logged, and a non-2xx status only logs and returns null.
     */
    public RfPaperSetOld getSolvedPaperOld(String header, String paperSetId,String paperSetType,Boolean isSolved) {
        RfPaperSetOld rfpaperset = null;
        Call<RfPaperSetOld> rfgetPaperSetCall = RfClient.getRfApi().getSolvedPaperOld(header,paperSetId,paperSetType,isSolved);
        try {
            Response<RfPaperSetOld> rfgetPaperSetResponse = rfgetPaperSetCall.execute();
            Logging.d(TAG, " PaperOld " + rfgetPaperSetResponse.toString());
            if (rfgetPaperSetResponse.isSuccessful()) {
                rfpaperset = rfgetPaperSetResponse.body();
                Logging.d(TAG, " PaperOld " + new Gson().toJson(rfgetPaperSetResponse.body()));
            } else {
                Logging.d(TAG, " PaperOld " + rfgetPaperSetResponse.errorBody().string());
            }
        } catch (IOException e) {
            Logging.d(TAG, " PaperOld " + e.getMessage());
        }
        return rfpaperset;
    }

    /**
     * Loads the signed-in user's profile. On failure it logs a fixed marker instead of the error
     * body. A 401 logs the user out when the context is present, so callers that see null may also
     * find the session already ended.
     */
    public RfUserProfile getUserProfile(String auth) {
        Logging.d(TAG, "getUserProfile params auth " + auth);
        RfUserProfile rfgetuserprofileresponseobj = null;
        Call<RfUserProfile> rfgetuserprofilecall = RfClient.getRfApi().getUserProfile(auth);
        try {
            Response<RfUserProfile> rfgetuesrprofileresponse = rfgetuserprofilecall.execute();
            Logging.d(TAG, " getUserProfile " + rfgetuesrprofileresponse.toString());
            if (rfgetuesrprofileresponse.isSuccessful()) {
                rfgetuserprofileresponseobj = rfgetuesrprofileresponse.body();
                Logging.d(TAG, " getUserProfile " + new Gson().toJson(rfgetuesrprofileresponse.body()));
            } else {
                Logging.d(TAG, " getUserProfile observableFailed");
                // Checks the status code, which is already available without reading the error
                // stream, so logout here does not depend on a stream read succeeding.
                if (rfgetuesrprofileresponse.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " getUserProfile " + e.getMessage());
        }
        return rfgetuserprofileresponseobj;
    }

    /**
     * Marks a question as a favourite. questionType is a primitive int, so it cannot be null. The
     * braceless else logs only the error text; there is no 401 handling. The return is null on any
     * failure.
     */
    public RfFavourite markFavorite(String header, String questionId, int questionType) {
        Logging.d(TAG, "markFavorite params header " + header + " questionId " + questionId + " questionType " + questionType);
        RfFavourite rfmarkfavoriteresponse = null;
        Call<RfFavourite> markFavoriteCall = RfClient.getRfApi().markFavorite(header, questionId, questionType);
        try {
            Response<RfFavourite> rfmarkfavouriteresponsefromcompile = markFavoriteCall.execute();
            Logging.d(TAG, " markFavorite " + rfmarkfavouriteresponsefromcompile.toString());
            if (rfmarkfavouriteresponsefromcompile.isSuccessful()) {
                rfmarkfavoriteresponse = rfmarkfavouriteresponsefromcompile.body();
                // Serializes the body back to JSON only for the log line; the returned object is
                // the one Retrofit parsed.
                Logging.d(TAG, " markFavorite" + new Gson().toJson(rfmarkfavouriteresponsefromcompile.body()));
            } else
                Logging.d(TAG, " markFavorite " + rfmarkfavouriteresponsefromcompile.errorBody().string());
        } catch (IOException e) {
            Logging.d(TAG, " markFavorite " + e.getMessage());
        }

        return rfmarkfavoriteresponse;
    }

    /**
     * Posts a caution report. cautionModel must be non-null because its toString() runs before the
     * try block, so a null argument throws a NullPointerException straight to the caller. A
     * non-2xx status leaves no log line and gives null. Logging after the first line goes through
     * android.util.Log directly.
     */
    public RfCaution postCaution(String header, CautionModel cautionModel) {
        RfCaution rfCaution = null;
        Logging.d(TAG, "caution model" + cautionModel.toString());
        Call<RfCaution> rfCautionCall = RfClient.getRfApi().postCaution(header, cautionModel);
        try {
            Response<RfCaution> rfCautionResponse = rfCautionCall.execute();
            Log.d(TAG, " Caution " + rfCautionResponse.toString());
            if (rfCautionResponse.isSuccessful()) {
                rfCaution = rfCautionResponse.body();
                Log.d(TAG, " Caution " + new Gson().toJson(rfCautionResponse.body()));
            }
        } catch (Exception e) {
            Log.d(TAG, " Caution " + e.getMessage());
        }
        return rfCaution;
    }

    /**
     * Sends a book request naming a book and subject. It returns the parsed RfRequestBook, or null
     * after logging; a 401 with a context set also logs the user out.
     */
    public RfRequestBook requestBook(String header, String bookName, String subjectName) {
        Logging.d(TAG, "requestBook params header " + header + " bookName " + bookName + " subjectName " + subjectName);
        RfRequestBook rfRequestbookResponseObject = null;
        Call<RfRequestBook> rfrequestbookcall = RfClient.getRfApi().requestBook(header, bookName, subjectName);
        try {
            Response<RfRequestBook> rfrequestbookresponse = rfrequestbookcall.execute();
            Logging.d(TAG, " requestBook " + rfrequestbookresponse.toString());
            if (rfrequestbookresponse.isSuccessful()) {
                rfRequestbookResponseObject = rfrequestbookresponse.body();
                Logging.d(TAG, " requestBook " + new Gson().toJson(rfrequestbookresponse.body()));
            } else {
                Logging.d(TAG, " requestBook " + rfrequestbookresponse.errorBody().string());
                if (rfrequestbookresponse.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " requestBook " + e.getMessage());
        }
        return rfRequestbookResponseObject;
    }

    /**
     * Sends a SetPassword model without any auth header and returns the parsed result as RfOtp.
     * params must be non-null because toString() runs first, outside the try. A non-2xx status
     * logs a fixed marker and returns null.
     */
    public RfOtp resetPassword(SetPassword params) {
        Logging.d(TAG, "resetPassword params SetPassword " + params.toString());
        RfOtp rfsendotpResponseObj = null;
        Call<RfOtp> changepasswordcall = RfClient.getRfApi().resetPassword(params);
        try {
            Response<RfOtp> resetsucess = changepasswordcall.execute();
            Logging.d(TAG, " resetPassword " + resetsucess.toString());
            if (resetsucess.isSuccessful()) {
                rfsendotpResponseObj = resetsucess.body();
                Logging.d(TAG, " resetPassword " + new Gson().toJson(resetsucess.body()));

            } else {
                Logging.d(TAG, " resetPassword observableFailed");
            }
        } catch (IOException e) {
            Logging.d(TAG, " resetPassword " + e.getMessage());
        }
        return rfsendotpResponseObj;
    }

    /**
     * Posts a comment on a feed as multipart data: an image part plus text parts for the feed id,
     * user id and comment. On a 401 with a context set it logs the user out; any other failure is
     * logged and gives null.
     */
    public RfComment rfAddComment(String header, MultipartBody.Part image, RequestBody feedId, RequestBody userId, RequestBody comment) {
        RfComment rfCommentRsult = null;
        Call<RfComment> rfCommentCall = RfClient.getRfApi().addComment(header, image, feedId, userId, comment);
        try {
            // Multipart parts are streamed into the request during execute, so an I/O error while
            // sending them lands in the catch as well.
            Response<RfComment> rfPostCommentResponse = rfCommentCall.execute();
            Logging.d(TAG, " AddComment " + rfPostCommentResponse.toString());
            if (rfPostCommentResponse.isSuccessful()) {
                rfCommentRsult = rfPostCommentResponse.body();
                Logging.d(TAG, " AddComment " + new Gson().toJson(rfPostCommentResponse.body()));
            } else {
                Logging.d(TAG, " AddComment " + rfPostCommentResponse.errorBody().string());
                if (rfPostCommentResponse.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }

        } catch (IOException e) {
            Logging.d(TAG, " AddComment " + e.getMessage());
        }
        return rfCommentRsult;
    }

    /**
     * Changes the password by sending the old, new and confirmation values. Only the header is
     * logged, not the password values. A non-2xx status logs a fixed marker and returns null, with
     * no logout on 401.
     */
    public RfChangepassword rfChangepassword(String header, String oldPassword, String newPassword, String confirmPassword) {
        Logging.d(TAG, "rfChangepassword params header " + header);
        RfChangepassword rfchangepasswordResponseObject = null;
        Call<RfChangepassword> rfchangepasswordcall = RfClient.getRfApi().changePassword(header, oldPassword, newPassword, confirmPassword);
        try {
            Response<RfChangepassword> rfchangepasswordresponse = rfchangepasswordcall.execute();
            Logging.d(TAG, " rfChangepassword " + rfchangepasswordresponse.toString());
            if (rfchangepasswordresponse.isSuccessful()) {
                rfchangepasswordResponseObject = rfchangepasswordresponse.body();
                Logging.d(TAG, " rfChangepassword " + new Gson().toJson(rfchangepasswordresponse.body()));
            } else {
                Logging.d(TAG, " rfChangepassword observableFailed");
            }
        } catch (IOException e) {
            Logging.d(TAG, " rfChangepassword " + e.getMessage());
        }
        return rfchangepasswordResponseObject;
    }

    /**
     * Loads community statistics for a board, medium, class and subject, all sent as RequestBody
     * parts; subjectId is missing from the first log line. Because it catches Exception rather
     * than only IOException, runtime errors also end in a null return. A 401 triggers logout when
     * the context is present.
     */
    public RfCommunityStats rfCommunityStatsList(String header, RequestBody boardId, RequestBody mediumId, RequestBody classId , RequestBody subjectId) {
        Logging.d(TAG, "getPracticeList params header " + header + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId);
        RfCommunityStats rfCommunitystatsList = null;
        Call<RfCommunityStats> getPracticeListCall = RfClient.getRfApi().getCommunityStatsList(header, boardId, mediumId, classId, subjectId);
        try {
            Response<RfCommunityStats> rfCommunityStatsListResponse = getPracticeListCall.execute();
            Logging.d(TAG, " rfCommunitystatsList " + rfCommunityStatsListResponse.toString());
            if (rfCommunityStatsListResponse.isSuccessful()) {
                rfCommunitystatsList = rfCommunityStatsListResponse.body();
                Logging.d(TAG, " rfCommunitystatsList " + new Gson().toJson(rfCommunityStatsListResponse.body()));
            } else {
                Logging.d(TAG, " rfCommunitystatsList " + rfCommunityStatsListResponse.errorBody().string());
                if (rfCommunityStatsListResponse.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }

        } catch (Exception e) {
            Logging.d(TAG, " rfCommunitystatsList " + e.getMessage());
        }
        return rfCommunitystatsList;
    }

    /**
     * Deletes one feed post by id. It returns the parsed RfDeleteFeed, or null after logging the
     * error text; a 401 also logs the user out when a context is available.
     */
    public RfDeleteFeed rfDeleteFeed(String header, String feedId) {
        RfDeleteFeed rfDeleteFeed = null;
        Call<RfDeleteFeed> rfDeleteFeedCall = RfClient.getRfApi().deleteFeedList(header ,feedId);
        try {
            Response<RfDeleteFeed> rfDeleteFeedResponse = rfDeleteFeedCall.execute();
            Logging.d(TAG, " deletFeed " + rfDeleteFeedResponse.toString());
            if (rfDeleteFeedResponse.isSuccessful()) {
                rfDeleteFeed = rfDeleteFeedResponse.body();
                Logging.d(TAG, " deletFeed " + new Gson().toJson(rfDeleteFeedResponse.body()));
            } else {
                Logging.d(TAG, " deletFeed " + rfDeleteFeedResponse.errorBody().string());
                if (rfDeleteFeedResponse.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " deletFeed " + e.getMessage());
        }
        return rfDeleteFeed;
    }

    /**
     * Deletes a single feed comment by id and returns an RfDeleteComment. It handles failures the
     * same way as rfDeleteFeed, including logout on 401.
     */
    public RfDeleteComment rfDeleteFeedComment(String header, String commentId) {
        RfDeleteComment rfDeleteComment = null;
        Call<RfDeleteComment> rfDeleteCommentCall = RfClient.getRfApi().deleteCommentList(header ,commentId);
        try {
            Response<RfDeleteComment> rfdeletecommentresponse = rfDeleteCommentCall.execute();
            Logging.d(TAG, " deletFeedcomment " + rfdeletecommentresponse.toString());
            if (rfdeletecommentresponse.isSuccessful()) {
                rfDeleteComment = rfdeletecommentresponse.body();
                Logging.d(TAG, " deletFeedcomment " + new Gson().toJson(rfdeletecommentresponse.body()));
            } else {
                Logging.d(TAG, " deletFeedcomment " + rfdeletecommentresponse.errorBody().string());
                if (rfdeletecommentresponse.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " deletFeedcomment " + e.getMessage());
        }
        return rfDeleteComment;
    }



    /**
     * Removes the image attached to a comment, identified by comment id, through its own endpoint.
     * The response type is shared with rfDeleteFeedComment, so callers read the same
     * RfDeleteComment fields.
     */
    public RfDeleteComment rfDeleteFeedCommentImage(String header, String commentId) {
        RfDeleteComment rfDeleteComment = null;
        Call<RfDeleteComment> rfDeleteCommentImageCall = RfClient.getRfApi().deleteFeedCommentImage(header ,commentId);
        try {
            Response<RfDeleteComment> rfdeletecommentresponse = rfDeleteCommentImageCall.execute();
            Logging.d(TAG, " deletCommentImage " + rfdeletecommentresponse.toString());
            if (rfdeletecommentresponse.isSuccessful()) {
                rfDeleteComment = rfdeletecommentresponse.body();
                Logging.d(TAG, " deletCommentImage " + new Gson().toJson(rfdeletecommentresponse.body()));
            } else {
                Logging.d(TAG, " deletCommentImage " + rfdeletecommentresponse.errorBody().string());
                if (rfdeletecommentresponse.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " deletCommentImage " + e.getMessage());
        }
        return rfDeleteComment;
    }

    /**
     * Deletes a feed image by image id and also returns RfDeleteComment. The 401 rule matches the
     * other delete methods: log the error, then log out when a context exists.
     */
    public RfDeleteComment rfDeleteFeedImage(String header, String imageId) {
        RfDeleteComment rfDeleteFeedImage = null;
        Call<RfDeleteComment> rfDeleteFeedImageCall = RfClient.getRfApi().deleteFeedImage(header ,imageId);
        try {
            Response<RfDeleteComment> rfdeletefeedimage = rfDeleteFeedImageCall.execute();
            Logging.d(TAG, " deletFeedImage " + rfdeletefeedimage.toString());
            if (rfdeletefeedimage.isSuccessful()) {
                rfDeleteFeedImage = rfdeletefeedimage.body();
                Logging.d(TAG, " deletFeedImaget " + new Gson().toJson(rfdeletefeedimage.body()));
            } else {
                Logging.d(TAG, " deletFeedImage " + rfdeletefeedimage.errorBody().string());
                if (rfdeletefeedimage.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " deletFeedImaget " + e.getMessage());
        }
        return rfDeleteFeedImage;
    }


    /**
     * Marks a video or other resource as a favourite, with resourceType sent alongside the id. A
     * non-2xx status only logs the error text; there is no 401 handling. The return is null on any
     * failure.
     */
    public RfFavoriteVideo rfFavouriteVideo(String header, String videoId, String resourceType) {
        Logging.d(TAG, "rfFavouriteVideo params header " + header + " videoId " + videoId + " resourceType "+resourceType);
        RfFavoriteVideo rfFavouriteVideo = null;
        Call<RfFavoriteVideo> rfFavoriteVideoCall = RfClient.getRfApi().rfFavoriteVideo(header, videoId,resourceType);
        try {
            Response<RfFavoriteVideo> rfFavoriteViderResponse = rfFavoriteVideoCall.execute();
            Logging.d(TAG, " rfFavouriteVideo " + rfFavoriteViderResponse.toString());
            if (rfFavoriteViderResponse.isSuccessful()) {
                rfFavouriteVideo = rfFavoriteViderResponse.body();
                Logging.d(TAG, " rfFavouriteVideo " + new Gson().toJson(rfFavoriteViderResponse.body()));
            } else
                Logging.d(TAG, " rfFavouriteVideo " + rfFavoriteViderResponse.errorBody().string());
        } catch (IOException e) {
            Logging.d(TAG, " rfFavouriteVideo " + e.getMessage());
        }
        return rfFavouriteVideo;
    }

    /**
     * Loads one page of comments for a feed. pageIndex is passed as a String exactly as given.
     * Failures are logged, 401 triggers logout when the context is set, and the result is null.
     */
    public RfGetComment rfGetComment(String header, String feedId , String pageIndex) {
        Logging.d(TAG, "rfGetComment params header " + header + " feedId " + feedId + " pageIndex "+pageIndex);
        RfGetComment rfGetComment = null;
        Call<RfGetComment> rfGetCommentCall = RfClient.getRfApi().getCommentLsit(header, feedId ,pageIndex);
        try {
            Response<RfGetComment> rfgetcommentresponse = rfGetCommentCall.execute();
            Logging.d(TAG, " rfGetComment " + rfgetcommentresponse.toString());
            if (rfgetcommentresponse.isSuccessful()) {
                rfGetComment = rfgetcommentresponse.body();
                Logging.d(TAG, "rfGetComment " + new Gson().toJson(rfgetcommentresponse.body()));
            } else {
                Logging.d(TAG, "rfGetComment " + rfgetcommentresponse.errorBody().string());
                if (rfgetcommentresponse.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, "rfGetComment " + e.getMessage());
        } catch (Exception e){
            Logging.d(TAG, "vivek " + e.getMessage());
        }
        return rfGetComment;

    }

    /**
     * Loads chart data for a subject within a board, medium and class. Success returns
     * RfGetGraphData; failure logs the error text and returns null, with logout on 401 when the
     * context is present.
     */
    public RfGetGraphData rfGetGraphData(String header, String boardId, String mediumId, String classId, String subjectId) {
        Logging.d(TAG, "rfGetGraphData params header " + header + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " subjectId " + subjectId);
        RfGetGraphData rfGetGraphData = null;
        Call<RfGetGraphData> rfGetGraphDataCall = RfClient.getRfApi().rfgetGraphData(header, boardId, mediumId,classId, subjectId);
        try {
            Response<RfGetGraphData> rfgetgraphdaataresponse = rfGetGraphDataCall.execute();
            Logging.d(TAG, " rfGetGraphData " + rfgetgraphdaataresponse.toString());
            if (rfgetgraphdaataresponse.isSuccessful()) {
                rfGetGraphData = rfgetgraphdaataresponse.body();
                Logging.d(TAG, " rfGetGraphData " + new Gson().toJson(rfgetgraphdaataresponse.body()));
            } else {
                Logging.d(TAG, "rfGetGraphData " + rfgetgraphdaataresponse.errorBody().string());
                if (rfgetgraphdaataresponse.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, "rfGetGraphData " + e.getMessage());
        }
        return rfGetGraphData;
    }


    /**
     * Starts a payment using the InitializePaymentRequest. The request is serialized with Gson for
     * the first log line, and the other log lines use coupon-list labels. A 401 logs the user out
     * when a context exists; any other failure is logged and gives null.
     */
    public InitializePaymentResponse rfInitializePayment(String header,InitializePaymentRequest params){
        Logging.d(TAG, "rfSignUp params " + new Gson().toJson(params));
        InitializePaymentResponse initializePaymentResponse = null;
        Call<InitializePaymentResponse> verifyCouponListcall =RfClient.getRfApi().rfInitializePayment(header ,params);
        try {
            Response<InitializePaymentResponse> getVerifyCouponListResponse = verifyCouponListcall.execute();
            Logging.d(TAG, " getVerifyCouponList " + getVerifyCouponListResponse.toString());
            if (getVerifyCouponListResponse.isSuccessful()) {
                initializePaymentResponse = getVerifyCouponListResponse.body();
                Logging.d(TAG, " rfGetPaymentCouponlist " + new Gson().toJson(getVerifyCouponListResponse.body()));
            } else {
                Logging.d(TAG, " getVerifyCouponList " + getVerifyCouponListResponse.errorBody().string());
                if (getVerifyCouponListResponse.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " getVerifyCouponList " + e.getMessage());
        }
        return initializePaymentResponse;
    }

    /**
     * Looks up an institute code with no auth header. It catches Exception, so any failure during
     * the call, including runtime errors, ends in a null return after a log line.
     */
    public RfInstitudeCode rfInstitudeCode(String institudecode) {
        RfInstitudeCode rfInstitudeCode = null;
        Call<RfInstitudeCode> rfInstitudeCall = RfClient.getRfApi().rfInstitudeCode(institudecode);
        try {
            Response<RfInstitudeCode> rfinstitutecoderesponse = rfInstitudeCall.execute();
            Logging.d(TAG, " rfRfInstitudeCodet " + rfinstitutecoderesponse.toString());
            if (rfinstitutecoderesponse.isSuccessful()) {
                rfInstitudeCode = rfinstitutecoderesponse.body();
                Logging.d(TAG, " rfRfInstitudeCode " + new Gson().toJson(rfinstitutecoderesponse.body()));
            } else {
                Logging.d(TAG, " rfRfInstitudeCode " + rfinstitutecoderesponse.errorBody().string());
            }

        } catch (Exception e) {
            Logging.d(TAG, " rfRfInstitudeCode " + e.getMessage());

        }
        return rfInstitudeCode;
    }

    /**
     * Likes or dislikes a feed item. likeType and the isLike flag are forwarded as given. A
     * non-2xx status logs the error text and returns null, with no session handling on 401.
     */
    public LikedisLike rfLikeDisLike(String header, String feedId, String likeType, boolean isLike) {
        Logging.d(TAG, "rfLikeDisLike params header " + header + " feedId " + feedId + " likeType " + likeType + " isLike " + isLike);
        LikedisLike rflike = null;
        Call<LikedisLike> rflikedislikecall = RfClient.getRfApi().LikeDisLike(header, feedId, likeType, isLike);
        try {
            Response<LikedisLike> rflikedislikeresponse = rflikedislikecall.execute();
            Logging.d(TAG, " rfLikeDisLike " + rflikedislikeresponse.toString());
            if (rflikedislikeresponse.isSuccessful()) {
                rflike = rflikedislikeresponse.body();
                Logging.d(TAG, " rfLikeDisLike " + new Gson().toJson(rflikedislikeresponse.body()));
            } else {
                Logging.d(TAG, " rfLikeDisLike " + rflikedislikeresponse.errorBody().string());
            }

        } catch (IOException e) {
            Logging.d(TAG, " rfLikeDisLike " + e.getMessage());
        }
        return rflike;
    }



    /**
     * Works like rfLikeDisLike but targets a video id through its own endpoint and returns the
     * same LikedisLike type.
     */
    public LikedisLike rfLikeDisLikeVideo(String header, String videoId, String likeType, boolean isLike) {
        Logging.d(TAG, "rfLikeDisLikeVideo params header " + header + " videoId " + videoId + " likeType " + likeType + " isLike " + isLike);
        LikedisLike rflike = null;
        Call<LikedisLike> rflikedislikecall = RfClient.getRfApi().LikeDisLikeVideo(header, videoId, likeType, isLike);
        try {
            Response<LikedisLike> rflikedislikeresponse = rflikedislikecall.execute();
            Logging.d(TAG, " rfLikeDisLikeVideo " + rflikedislikeresponse.toString());
            if (rflikedislikeresponse.isSuccessful()) {
                rflike = rflikedislikeresponse.body();
                Logging.d(TAG, " rfLikeDisLikeVideo " + new Gson().toJson(rflikedislikeresponse.body()));
            } else {
                Logging.d(TAG, " rfLikeDisLikeVideo " + rflikedislikeresponse.errorBody().string());
            }

        } catch (IOException e) {
            Logging.d(TAG, " rfLikeDisLikeVideo " + e.getMessage());
        }
        return rflike;
    }



    /**
     * Loads the user's favourite questions for a board, medium, class and subject. The isFavorite
     * flag is forwarded as a boxed Boolean; subjectId and the flag are missing from the log line.
     * A 401 triggers logout when the context is present.
     */
    public RfMyFavoriteQuestion rfMyFavoriteQuestionList(String header, String boardId, String mediumId, String classId ,String subjectId , Boolean isFavorite) {
        Logging.d(TAG, "rfMyFavoriteQuestion " + header + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId);
        RfMyFavoriteQuestion rfMyFavoriteQuesitonListResponse = null;
        Call<RfMyFavoriteQuestion> getPracticeListCall = RfClient.getRfApi().getFavoriteQuestionList(header, boardId, mediumId, classId , subjectId , isFavorite);
        try {
            Response<RfMyFavoriteQuestion> rfmyfavoritequesitonlistobj = getPracticeListCall.execute();
            Logging.d(TAG, " rfMyFavoriteQuestion " + rfmyfavoritequesitonlistobj.toString());
            if (rfmyfavoritequesitonlistobj.isSuccessful()) {
                rfMyFavoriteQuesitonListResponse = rfmyfavoritequesitonlistobj.body();
                Logging.d(TAG, " rfMyFavoriteQuestion " + new Gson().toJson(rfmyfavoritequesitonlistobj.body()));
            } else {
                Logging.d(TAG, " rfMyFavoriteQuestion " + rfmyfavoritequesitonlistobj.errorBody().string());
                if (rfmyfavoritequesitonlistobj.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " rfMyFavoriteQuestion " + e.getMessage());
        }
        return rfMyFavoriteQuesitonListResponse;
    }

    /**
     * Loads favourite videos for a board, medium and class. This method writes no log line before
     * the request and logs through android.util.Log.
     */
    public RfMyFavoriteVideo rfMyFavoriteVideo(String header, String boardId, String mediumId, String classId) {
        RfMyFavoriteVideo rfMyFavoriteVideo = null;
        Call<RfMyFavoriteVideo> rvFavoriteVideoCall = RfClient.getRfApi().rfMyFavoriteVideo(header, boardId, mediumId, classId);
        try {
            Response<RfMyFavoriteVideo> rfFavoriteVideoResponse = rvFavoriteVideoCall.execute();
            Log.d(TAG, " rfFavoriteVideo " + rfFavoriteVideoResponse.toString());
            if (rfFavoriteVideoResponse.isSuccessful()) {
                rfMyFavoriteVideo = rfFavoriteVideoResponse.body();
                Log.d(TAG, " rfFavoriteVideo " + new Gson().toJson(rfFavoriteVideoResponse.body()));
            } else if (rfFavoriteVideoResponse.code() == 401) {
                if (mcontext != null) {
                    Utility.logout(mcontext);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, " rfFavoriteVideo " + e.getMessage());
        }
        return rfMyFavoriteVideo;
    }

    /**
     * Loads one order by id. The log lines reuse coupon-list labels. A non-2xx status is logged
     * with its error text and returns null, with no logout on 401.
     */
    public SingleOrderDetailResponse rfOrderDetail(String header, String orderId) {
        SingleOrderDetailResponse singleOrderDetailResponse = null;
        Call<SingleOrderDetailResponse> singleOrderDetailResponseCall = RfClient.getRfApi().rfOrderDetail(header,orderId);
        try {
            Response<SingleOrderDetailResponse> singleOrderDetailresponse = singleOrderDetailResponseCall.execute();
            Logging.d(TAG, " getVerifyCouponList " + singleOrderDetailresponse.toString());
            if (singleOrderDetailresponse.isSuccessful()) {
                singleOrderDetailResponse = singleOrderDetailresponse.body();
                Logging.d(TAG, " rfGetPaymentCouponlist " + new Gson().toJson(singleOrderDetailresponse.body()));
            } else {
                Logging.d(TAG, " getVerifyCouponList " + singleOrderDetailresponse.errorBody().string());
            }
        } catch (IOException e) {
            Logging.d(TAG, " getVerifyCouponList " + e.getMessage());
        }
        return singleOrderDetailResponse;
    }

    /**
     * Loads a page of the order history; pageIndex is a primitive int, so callers must always
     * supply a page number. Log lines carry the rfStudy label. A failure, 401 included, only logs
     * and returns null.
     */
    public OrderListResponse rfOrderList(String header, String boardId, String mediumId, String classId, int pageIndex) {
        Logging.d(TAG, "rfStudy params boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " header " + header);
        OrderListResponse orderListResponse = null;
        Call<OrderListResponse> orderListCall = RfClient.getRfApi().getOrderList(header, boardId, mediumId, classId, pageIndex);
        try {
            Response<OrderListResponse> rforderlistresponsesuccess = orderListCall.execute();
            Logging.d(TAG, " rfStudy " + rforderlistresponsesuccess.toString());
            if (rforderlistresponsesuccess.isSuccessful()) {
                orderListResponse = rforderlistresponsesuccess.body();
                Logging.d(TAG, " rfStudy " + new Gson().toJson(rforderlistresponsesuccess.body()));
            } else {
                Logging.d(TAG, " rfStudy " + rforderlistresponsesuccess.errorBody().string());
            }
        } catch (IOException e) {
            Logging.d(TAG, " rfStudy " + e.getMessage());
        }
        return orderListResponse;
    }

    /**
     * Reports that a question was viewed, sending the question id as a RequestBody part. It
     * catches Exception, so every failure ends in a null return after a log line.
     */
    public RfQuestionSeeCount rfQuestionSeeCount(String header, RequestBody questionId) {
        RfQuestionSeeCount rfQuestionSeeCount = null;
        Call<RfQuestionSeeCount> rfQuestionSeeCountCall = RfClient.getRfApi().rfQuestionSeeCount(header,questionId);
        try {
            Response<RfQuestionSeeCount> rquestionseecountresopnse = rfQuestionSeeCountCall.execute();
            Logging.d(TAG, " rfQuestionSeeCount " + rquestionseecountresopnse.toString());
            if (rquestionseecountresopnse.isSuccessful()) {
                rfQuestionSeeCount = rquestionseecountresopnse.body();
                Logging.d(TAG, " rfQuestionSeeCount " + new Gson().toJson(rquestionseecountresopnse.body()));
            } else {
                Logging.d(TAG, " rfQuestionSeeCount " + rquestionseecountresopnse.errorBody().string());
            }
        } catch (Exception e) {
            Logging.d(TAG, " rfQuestionSeeCount " + e.getMessage());

        }
        return rfQuestionSeeCount;
    }

    /**
     * Searches questions by text. The response is declared with the fully qualified RfSearch type,
     * which is the same class as the import. A 401 logs the user out when the context is set; any
     * other failure logs the error text and returns null.
     */
    public RfSearch rfSearchQuestion(String header, String boardId, String mediumId, String classId, String searchText) {
        Logging.d(TAG, "rfSearchQuestion params boardId " + boardId + " mediumId " + mediumId + " classId " + classId + " searchText " + searchText);
        RfSearch rfSearch = null;
        Call<com.velvitec.smartstudy.repository.pojo.rfsearch.RfSearch> rfSearchCall = RfClient.getRfApi().getSearchQuestionResult(header, searchText);
        try {
            Response<RfSearch> rfSearchResponseResult = rfSearchCall.execute();
            Logging.d(TAG, " rfSearchQuestion " + rfSearchResponseResult.toString());
            if (rfSearchResponseResult.isSuccessful()) {
                rfSearch = rfSearchResponseResult.body();
                Logging.d(TAG, " rfSearchQuestion " + new Gson().toJson(rfSearchResponseResult.body()));
            } else {
                Logging.d(TAG, " rfSearchQuestion " + rfSearchResponseResult.errorBody().string());
                if (rfSearchResponseResult.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " rfSearchQuestion " + e.getMessage());
        }
        return rfSearch;
    }

    /**
     * Asks the server to send the invoice for an order. A non-2xx status, 401 included, only logs
     * the error text and returns null; the log lines use coupon-list labels.
     */
    public SendInvoiceResponse rfSendInvoice(String header, String orderId){
        SendInvoiceResponse sendInvoiceResponse = null;
        Call<SendInvoiceResponse> sendInvoiceResponseCall = RfClient.getRfApi().rfSendInvoice(header,orderId);
        try {
            Response<SendInvoiceResponse> sendInvoiceresponse = sendInvoiceResponseCall.execute();
            Logging.d(TAG, " getVerifyCouponList " + sendInvoiceresponse.toString());
            if (sendInvoiceresponse.isSuccessful()) {
                sendInvoiceResponse = sendInvoiceresponse.body();
                Logging.d(TAG, " rfGetPaymentCouponlist " + new Gson().toJson(sendInvoiceresponse.body()));
            } else {
                Logging.d(TAG, " getVerifyCouponList " + sendInvoiceresponse.errorBody().string());
            }
        } catch (IOException e) {
            Logging.d(TAG, " getVerifyCouponList " + e.getMessage());
        }
        return sendInvoiceResponse;
    }

    /**
     * Registers a new user from a SignUpModel without any auth header. params must be non-null
     * because toString() runs before the try block. A failed status logs a fixed marker and
     * returns null.
     */
    public RfSignUp rfSignUp(SignUpModel params) {
        Logging.d(TAG, "rfSignUp params " + params.toString());
        RfSignUp rfSignUpResponseObj = null;
        Call<RfSignUp> rfPerformSignUpCall = RfClient.getRfApi().performSignUp(params);
        try {
            Response<RfSignUp> rfPerformSignUpResponse = rfPerformSignUpCall.execute();
            Logging.d(TAG, " SignUpResponse " + rfPerformSignUpResponse.toString());
            if (rfPerformSignUpResponse.isSuccessful()) {
                rfSignUpResponseObj = rfPerformSignUpResponse.body();
                Logging.d(TAG, " SignUpResponse " + new Gson().toJson(rfPerformSignUpResponse.body()));
            } else {
                Logging.d(TAG, " SignUpResponse observableFailed");
            }
        } catch (IOException e) {
            Logging.d(TAG, " SignUpResponse " + e.getMessage());
        }
        return rfSignUpResponseObj;
    }

    /**
     * Loads the syllabus for a board, medium and class. It catches Exception, so every failure
     * becomes a null return, and a 401 does not log the user out.
     */
    public RfSyllabus rfSyllabusList(String header, String boardId, String mediumId, String classId){
        Logging.d(TAG, "rfSyllabusList params header " + header+" boardId "+boardId+" mediumId "+mediumId+" classId "+classId);
        RfSyllabus rfSyllabus = null;
        Call<RfSyllabus> rfSyllabusCall = RfClient.getRfApi().getSyllabusList(header, boardId, mediumId, classId);
        try {
            Response<RfSyllabus> getrfSyllabusResponseResult =  rfSyllabusCall.execute();
            Logging.d(TAG, " rfSyllabusList " + getrfSyllabusResponseResult.toString());
            if (getrfSyllabusResponseResult.isSuccessful()) {
                rfSyllabus = getrfSyllabusResponseResult.body();
                Logging.d(TAG, " rfSyllabusList " + new Gson().toJson(getrfSyllabusResponseResult.body()));
            } else {
                Logging.d(TAG, " rfSyllabusList " + getrfSyllabusResponseResult.errorBody().string());
            }
        } catch (Exception e) {
            Logging.d(TAG, " rfSyllabusList " + e.getMessage());

        }
        return rfSyllabus;
    }

    /**
     * Requests an access token from a grant type, user name and password, forwarding a fixed false
     * as the fourth argument. The log line includes the grant type and user name but not the
     * password. A non-2xx status logs a fixed marker and returns null.
     */
    public RfToken rfToken(String grant_type, String userName, String password) {
        Logging.d(TAG, "rfToken params grant_type " + grant_type + " userName " + userName);
        RfToken rfTokenResponseObject = null;
        Call<RfToken> rfTokenCall = RfClient.getRfApi().performToken(grant_type, userName, password,false);
        try {
            Response<RfToken> rfTokenResponse = rfTokenCall.execute();
            Logging.d(TAG, " rfToken " + rfTokenResponse.toString());
            if (rfTokenResponse.isSuccessful()) {
                rfTokenResponseObject = rfTokenResponse.body();
                Logging.d(TAG, " rfToken " + new Gson().toJson(rfTokenResponse.body()));
            } else {
                Logging.d(TAG, " rfToken observableFailed");
            }
        } catch (IOException e) {
            Logging.d(TAG, " rfToken " + e.getMessage());
        }
        return rfTokenResponseObject;
    }

    /**
     * Saves an institute code against a user id. There are two catch clauses, IOException and then
     * Exception, which log the same text, so every failure ends in null. There is no logout on
     * 401.
     */
    public RfUpdateInstitudeCode rfUpdateInstitudeCode(String header, String institutecode, String userId) {
        RfUpdateInstitudeCode rfUpdateInstitudeCode = null;
        Call<RfUpdateInstitudeCode> rfUpdateInstitudeCodeCall = RfClient.getRfApi().upDateInstitudeCode(header, institutecode, userId);
        try {
            Response<RfUpdateInstitudeCode> rUpdateinstitutecoderesponse = rfUpdateInstitudeCodeCall.execute();
            Logging.d(TAG, " rfUpdateInstitudeCode " + rUpdateinstitutecoderesponse.toString());
            if (rUpdateinstitutecoderesponse.isSuccessful()) {
                rfUpdateInstitudeCode = rUpdateinstitutecoderesponse.body();
                Logging.d(TAG, "rfUpdateInstitudeCode " + new Gson().toJson(rUpdateinstitutecoderesponse.body()));
            } else {
                Logging.d(TAG, "rfUpdateInstitudeCode " + rUpdateinstitutecoderesponse.errorBody().string());
            }

        } catch (IOException e) {
            Logging.d(TAG, "rfUpdateInstitudeCode " + e.getMessage());
        } catch (Exception e) {
            Logging.d(TAG, "rfUpdateInstitudeCode " + e.getMessage());

        }
        return rfUpdateInstitudeCode;
    }

    /**
     * Updates the profile with a multipart image part and text parts for name, email, mobile,
     * class, board and medium, in the order the API method expects. A 401 logs the user out when a
     * context exists; any other failure logs and returns null.
     */
    public RfUpdateProfile rfUpdateUserProfile(String header , MultipartBody.Part imagePart, RequestBody name, RequestBody emailBody, RequestBody mobilebody,
                                               RequestBody classId, RequestBody boardId, RequestBody mediumId) {
        RfUpdateProfile rfUpdateProfile = null;
        Call<RfUpdateProfile> rfUpdateProfileCall = RfClient.getRfApi().updateUserProfile(header,imagePart, name, emailBody, mobilebody, classId, boardId, mediumId);
        try {
            Response<RfUpdateProfile> rfUpdateProfileResponse = rfUpdateProfileCall.execute();
            Logging.d(TAG, " rfUpdateUserProfile " + rfUpdateProfileResponse.toString());
            if (rfUpdateProfileResponse.isSuccessful()) {
                rfUpdateProfile = rfUpdateProfileResponse.body();
                Logging.d(TAG, " rfUpdateUserProfile " + new Gson().toJson(rfUpdateProfileResponse.body()));
            } else {
                Logging.d(TAG, " rfUpdateUserProfile " + rfUpdateProfileResponse.errorBody().string());
                if (rfUpdateProfileResponse.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (IOException e) {
            Logging.d(TAG, " rfUpdateUserProfile " + e.getMessage());
        }
        return rfUpdateProfile;
    }

    /**
     * Records a view for a video id. A non-2xx status only logs the error text through the
     * braceless else and returns null.
     */
    public RfVideoViewCount rfVideoViewCount(String header, String videoId) {

        Logging.d(TAG, "rfVideoViewCount params header " + header + " videoId " + videoId);
        RfVideoViewCount rfVideoViewCount = null;
        Call<RfVideoViewCount> rfVideoViewCountCall = RfClient.getRfApi().rfVideoViewCount(header, videoId);
        try {
            Response<RfVideoViewCount> rfVideoViewCountResponse = rfVideoViewCountCall.execute();
            Logging.d(TAG, " rfVideoViewCount " + rfVideoViewCountResponse.toString());
            if (rfVideoViewCountResponse.isSuccessful()) {
                rfVideoViewCount = rfVideoViewCountResponse.body();
                Logging.d(TAG, " rfVideoViewCount " + new Gson().toJson(rfVideoViewCountResponse.body()));
            } else
                Logging.d(TAG, " rfVideoViewCount " + rfVideoViewCountResponse.errorBody().string());
        } catch (IOException e) {
            Logging.d(TAG, " rfVideoViewCount " + e.getMessage());
        }
        return rfVideoViewCount;
    }

    /**
     * Records a view for a feed post by id. The failure handling matches rfVideoViewCount: log the
     * error and return null, with no 401 handling.
     */
    public RfViewCount rfViewCount(String header ,String feedId){
        Logging.d(TAG, "rfViewCount params header " + header + " feedId "+feedId);
        RfViewCount rfViewCount = null;
        Call<RfViewCount> rfViewCountCall = RfClient.getRfApi().rfViewCount(header, feedId);
        try {
            Response<RfViewCount> rfviewcountResponse =  rfViewCountCall.execute();
            Logging.d(TAG, " rfViewCount " + rfviewcountResponse.toString());
            if (rfviewcountResponse.isSuccessful()) {
                rfViewCount = rfviewcountResponse.body();
                Logging.d(TAG, " rfViewCount " + new Gson().toJson(rfviewcountResponse.body()));
            } else
                Logging.d(TAG, " rfViewCount " + rfviewcountResponse.errorBody().string());
        } catch (IOException e) {
            Logging.d(TAG, " rfViewCount " + e.getMessage());
        }
        return rfViewCount;
    }

    /**
     * Loads one page of the community feed. The ids, paging values and sort order all come in as
     * RequestBody parts, and the method builds a fixed userId part itself. It catches Exception
     * and uses the rfSyllabusList log labels. A 401 logs the user out when a context is present.
     */
    public RfFeedListData rffeed(String header, RequestBody boardId, RequestBody mediumId, RequestBody classId,RequestBody subjectId,RequestBody pageIndex,RequestBody pageSize,RequestBody sortOrder) {
        Logging.d(TAG, "getPracticeList params header " + header + " boardId " + boardId + " mediumId " + mediumId + " classId " + classId);
        RfFeedListData rfFeedListData = null;
        // The feed is always requested with an empty user id
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"),"00000000-0000-0000-0000-000000000000");
        // A new text/plain userId part is built for every call and passed last, after sortOrder,
        // to match the parameter order of getFeedList.
        Call<RfFeedListData> rffeedListCall = RfClient.getRfApi().getFeedList(header, boardId, mediumId, classId, subjectId,pageIndex,pageSize,sortOrder,userId);
        try {
            Response<RfFeedListData> rfsyllabusresponse = rffeedListCall.execute();
            Logging.d(TAG, " rfSyllabusList " + rfsyllabusresponse.toString());
            if (rfsyllabusresponse.isSuccessful()) {
                rfFeedListData = rfsyllabusresponse.body();
                Logging.d(TAG, " rfSyllabusList " + new Gson().toJson(rfsyllabusresponse.body()));
            } else {
                Logging.d(TAG, " rfSyllabusList " + rfsyllabusresponse.errorBody().string());
                if (rfsyllabusresponse.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }

        } catch (Exception e) {
            Logging.d(TAG, " rfSyllabusList " + e.getMessage());
        }
        return rfFeedListData;
    }

    /**
     * Fetches the app settings with no header or arguments. A non-2xx status writes no log line
     * and returns null. Catching Exception makes every runtime failure return null as well.
     */
    public RfGetSetting rfgetSetting() {
        RfGetSetting rfgetsetting = null;
        Call<RfGetSetting> getsettingcall = RfClient.getRfApi().rfGetSetting();
        try {
            Response<RfGetSetting> settingresponse = getsettingcall.execute();
            Log.d(TAG, " rfgetSetting " + settingresponse.toString());
            if (settingresponse.isSuccessful()) {
                rfgetsetting = settingresponse.body();
                Log.d(TAG, " rfgetSetting " + new Gson().toJson(settingresponse.body()));
            }

        } catch (Exception e) {
            Log.d(TAG, " rfgetSetting " + e.getMessage());

        }
        return rfgetsetting;
    }


    /**
     * Loads popular searches for a subject within a board, medium and class. It writes no request
     * log line. A non-2xx status other than 401 gives null silently; a 401 with a context set
     * triggers logout.
     */
    public RfpopularSearch rfpopularSearch(String header, String boardId, String mediumId, String classId, String subjectId) {
        RfpopularSearch rfpopularSearch = null;
        Call<RfpopularSearch> popularSearchCall = RfClient.getRfApi().rfPopularSearch(header, boardId, mediumId, classId, subjectId);
        try {
            Response<RfpopularSearch> rfopularSearchResponse = popularSearchCall.execute();
            Log.d(TAG, " rfpopularSearch " + rfopularSearchResponse.toString());
            if (rfopularSearchResponse.isSuccessful()) {
                rfpopularSearch = rfopularSearchResponse.body();
                Log.d(TAG, " rfpopularSearch " + new Gson().toJson(rfopularSearchResponse.body()));
            } else {
                if (rfopularSearchResponse.code() == 401) {
                    if (mcontext != null) {
                        Utility.logout(mcontext);
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, " rfpopularSearch " + e.getMessage());
        }
        return rfpopularSearch;
    }

    /**
     * Requests an OTP for an email address, without an auth header, and sends the institute code
     * stored in Preference with it. A failed status logs a fixed marker and returns null.
     */
    public RfOtp sendOtp(String email) {
        Logging.d(TAG, "sendOtp params email " + email);
        RfOtp rfsendotpresponseobj = null;
        // The institute code is read while the call is being built, outside the try block, so any
        // failure inside Preference reaches the caller instead of becoming a null return.
        Call<RfOtp> sendotpcall = RfClient.getRfApi().sendOtp(email, Preference.getInstance(mcontext).getInstituteCode());
        try {
            Response<RfOtp> sendotprespose = sendotpcall.execute();
            Logging.d(TAG, " sendOtp " + sendotprespose.toString());
            if (sendotprespose.isSuccessful()) {
                rfsendotpresponseobj = sendotprespose.body();
                Logging.d(TAG, " sendOtp " + new Gson().toJson(sendotprespose.body()));

            } else {
                Logging.d(TAG, " sendOtp observableFailed");
            }
        } catch (IOException e) {
            Logging.d(TAG, " sendOtp " + e.getMessage());
        }
        return rfsendotpresponseobj;
    }

    /**
     * Reverses markFavorite for a question and returns the same RfFavourite type. A non-2xx status
     * logs the error text and returns null, with no 401 handling.
     */
    public RfFavourite unMarkFavourite(String header, String questionId, int questionType) {
        Logging.d(TAG, "unMarkFavourite params header " + header + " questionId " + questionId + " questionType " + questionType);
        RfFavourite rfFavourite = null;
        Call<RfFavourite> unMarkFavoriteCall = RfClient.getRfApi().unMarkFavourite(header, questionId, questionType);
        try {
            Response<RfFavourite> rUnmarkFavouriteResponse = unMarkFavoriteCall.execute();
            Logging.d(TAG, " unMarkFavourite " + rUnmarkFavouriteResponse.toString());
            if (rUnmarkFavouriteResponse.isSuccessful()) {
                rfFavourite = rUnmarkFavouriteResponse.body();
                Logging.d(TAG, " unMarkFavourite" + new Gson().toJson(rUnmarkFavouriteResponse.body()));
            } else
                Logging.d(TAG, " unMarkFavourite " + rUnmarkFavouriteResponse.errorBody().string());
        } catch (IOException e) {
            Logging.d(TAG, " unMarkFavourite " + e.getMessage());
        }
        return rfFavourite;
    }

    /**
     * Sends the chosen course as a SubmitCourseModel. submitCourseModel must be non-null because
     * its toString() is part of the first log line, which runs before the try block. A failure
     * logs a fixed marker and returns null.
     */
    public RfSubmitCourse updateCourse(String auth, SubmitCourseModel submitCourseModel) {
        Logging.d(TAG, "updateCourse params auth " + auth + " SubmitCourseModel " + submitCourseModel.toString());
        RfSubmitCourse updateCourseResponse = null;
        Call<RfSubmitCourse> rfTokenCall = RfClient.getRfApi().updateCourse(auth, submitCourseModel);
        try {
            Response<RfSubmitCourse> updateCourseResponseCall = rfTokenCall.execute();
            Logging.d(TAG, " updateCourse " + updateCourseResponseCall.toString());
            if (updateCourseResponseCall.isSuccessful()) {
                updateCourseResponse = updateCourseResponseCall.body();
                Logging.d(TAG, " updateCourse " + new Gson().toJson(updateCourseResponseCall.body()));
            } else {
                Logging.d(TAG, " updateCourse observableFailed");
            }
        } catch (IOException e) {
            Logging.d(TAG, " updateCourse " + e.getMessage());
        }
        return updateCourseResponse;
    }

    /**
     * Checks an activation code without an auth header. It returns the parsed ActivationKey on
     * success; otherwise it logs the error text under a coupon-list label and returns null.
     */
    public ActivationKey verifyActivationCode( String activationCode) {
       ActivationKey verifyActivateResponse = null;
        Call<ActivationKey> verifyActivationCallActivationKey = RfClient.getRfApi().verifyActivationCode(activationCode);
        try {
            Response<ActivationKey> verifyActivateApiResponse = verifyActivationCallActivationKey.execute();
            Logging.d(TAG, " rfGetPaymentCouponlist " + verifyActivateApiResponse.toString());
            if (verifyActivateApiResponse.isSuccessful()) {
                verifyActivateResponse = verifyActivateApiResponse.body();
                Logging.d(TAG, " rfGetPaymentCouponlist " + new Gson().toJson(verifyActivateApiResponse.body()));
            }else{
                Logging.d(TAG, " rfGetPaymentCouponlist " + verifyActivateApiResponse.errorBody().string());
            }
        }catch (IOException e){
            Logging.d(TAG, " rfGetPaymentCouponlist " + e.getMessage());
        }
        return verifyActivateResponse;
    }

    /**
     * Checks an OTP against an email address without an auth header. A non-2xx status logs a fixed
     * marker and returns null, so callers cannot tell a wrong code from a server error by the
     * return value alone.
     */
    public RfVerifyOtp verifyOtp(String email,String otp) {
        Logging.d(TAG, "verifyOtp params email" + email+" otp "+otp);
        RfVerifyOtp rfverifyotpresponseobj = null;
        Call<RfVerifyOtp> rfverifyotpcall = RfClient.getRfApi().verifyOtp(email,otp);
        try {
            Response<RfVerifyOtp> verifyresponse = rfverifyotpcall.execute();
            Logging.d(TAG, " verifyOtp " + verifyresponse.toString());
            if (verifyresponse.isSuccessful()) {
                rfverifyotpresponseobj = verifyresponse.body();
                Logging.d(TAG, " verifyOtp " + new Gson().toJson(verifyresponse.body()));

            } else {
                Logging.d(TAG, " verifyOtp observableFailed");
            }
        } catch (IOException e) {
            Logging.d(TAG, " verifyOtp " + e.getMessage());
        }
        return rfverifyotpresponseobj;
    }

}
