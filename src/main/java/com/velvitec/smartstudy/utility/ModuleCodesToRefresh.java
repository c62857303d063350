/*
 * Declares named string constants. As interface fields they are implicitly public static final, so
 * code can use them as, for example, ModuleCodesToRefresh.study. Values are compared exactly and
 * their case does not always follow the field name; questionList, for instance, holds
 * "questionlist".
 */
package com.velvitec.smartstudy.utility;

public interface ModuleCodesToRefresh {
    String importantQuestion  ="importantQuestion";
    String practice = "practice";
    String study = "study";
    String getQuestionBankUpdate = "GetQuestionBankUpdate";
    String getQuestionBankQuestionTyp = "getQuestionBankQuestionTyp";
    String getPaperSetImage = "GetPaperSetImage";
    String getQuestionByPaperSet  ="GetQuestionByPaperSet";
    String getBoardPatternData = "GetBoardPatternData";
    String  getQuestionBankQuestionTypeUpdate= "GetQuestionBankQuestionTypeUpdate";
    String getPaperSetOnlineOffline = "GetPaperSetOnlineOffline";
     String questionList ="questionlist";
     String excerciseList ="excerciselist";
     String getQuestionByYearId = "GetQuestionByYearId";
     String listBySubject = "listBySubject";
     String getQuestionBankChapterId = "GetQuestionBankChapterId";
     String chapterList = "chapterlist";
     String updateUserCourse = "updateUserCourse";
}
