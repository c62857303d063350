/*
 * Models a JSON envelope made of a success flag, a message and a data payload. Gson reads the
 * top-level keys into this class and then descends: Data carries the class, section and subject
 * names, a list of InstructionList entries, textbook groups (QuestionData) that each hold their
 * own list of questions (QuestionList), and image and PDF file lists. Two getters build display
 * strings by concatenation, and one parses question HTML into a Spanned; everything else is plain
 * field access. None of the lists is created here, so each one stays null when its key is missing.
 */
package com.velvitec.smartstudy.repository.pojo.rf_myassigmentdetails;

import android.text.Html;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ResponseGetAssignmentSummaryModel {

    @SerializedName("data")
    private Data data;
    @SerializedName("message")
    private String message;
    /**
     * Boolean wrapper: null when the key is absent, so unboxing it in a condition throws
     * NullPointerException.
     */
    @SerializedName("success")
    private Boolean success;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Declared without static, so each instance is tied to an enclosing
     * ResponseGetAssignmentSummaryModel. Building one by hand rather than through Gson needs an
     * outer instance, as in response.new Data(). The same applies to the other nested classes
     * below.
     */
    public class Data {

        @SerializedName("ClassName")
        @Expose
        private String className;
        @SerializedName("EAPaperTemplateID")
        @Expose
        private String eAPaperTemplateID;
        @SerializedName("SectionName")
        @Expose
        private String sectionName;
        @SerializedName("SubjectName")
        @Expose
        private String subjectName;
        /**
         * The JSON key is lstInstruction, not the field name. The explicit null only restates the
         * default: the list stays null when the key is missing or null, so check it before
         * iterating.
         */
        @SerializedName("lstInstruction")
        @Expose
        private List<InstructionList> instructionList = null;
        /**
         * The key QuestionList here holds textbook groups (QuestionData), not questions. Each
         * group carries its own nested QuestionList key with the actual QuestionList entries, so
         * the same key name appears at two depths.
         */
        @SerializedName("QuestionList")
        @Expose
        private List<QuestionData> questionData = null;
        @SerializedName("pdfFileList")
        @Expose
        private List<PdfFileList> pdfFileList = null;
        @SerializedName("imgFileList")
        @Expose
        private List<ImgFileList> imgFileList = null;

        /**
         * Joins three fields with fixed separators; for example, className "8", sectionName "A"
         * and subjectName "Science" give "Class-8-A - Science". A null field prints as the text
         * "null", because string concatenation does not skip it.
         */
        public String getClassDetails() {
            return "Class-" + className + "-" + sectionName + " - " + subjectName;
        }
        public String getClassName() {
            return className;
        }

        public String getEAPaperTemplateID() {
            return eAPaperTemplateID;
        }

        public List<ImgFileList> getImgFileList() {
            return imgFileList;
        }

        public List<InstructionList> getInstructionList() {
            return instructionList;
        }

        public List<PdfFileList> getPdfFileList() {
            return pdfFileList;
        }

        public List<QuestionData> getQuestionData() {
            return questionData;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        /**
         * Only className and subjectName have setters; the template ID, the section and the four
         * lists are reached here only through their getters, and the lists come back as the stored
         * references.
         */
        public void setClassName(String className) {
            this.className = className;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }

    /**
     * Same four keys and types as PdfFileList. Keeping two separate classes stops image and PDF
     * entries from being mixed in one typed list. FileSize and FileType are Integer wrappers and
     * are null when absent.
     */
    public class ImgFileList {

        @SerializedName("EASchoolMaterialFileId")
        @Expose
        private String eASchoolMaterialFileId;
        @SerializedName("FilePath")
        @Expose
        private String filePath;
        @SerializedName("FileSize")
        @Expose
        private Integer fileSize;
        @SerializedName("FileType")
        @Expose
        private Integer fileType;

        public String getEASchoolMaterialFileId() {
            return eASchoolMaterialFileId;
        }

        public String getFilePath() {
            return filePath;
        }

        public Integer getFileSize() {
            return fileSize;
        }

        public Integer getFileType() {
            return fileType;
        }

        public void setEASchoolMaterialFileId(String eASchoolMaterialFileId) {
            this.eASchoolMaterialFileId = eASchoolMaterialFileId;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileSize(Integer fileSize) {
            this.fileSize = fileSize;
        }

        public void setFileType(Integer fileType) {
            this.fileType = fileType;
        }

    }

    /**
     * Field-for-field match of ImgFileList, filled from the pdfFileList key of Data.
     */
    public class PdfFileList {

        @SerializedName("EASchoolMaterialFileId")
        @Expose
        private String eASchoolMaterialFileId;
        @SerializedName("FilePath")
        @Expose
        private String filePath;
        @SerializedName("FileSize")
        @Expose
        private Integer fileSize;
        @SerializedName("FileType")
        @Expose
        private Integer fileType;

        public String getEASchoolMaterialFileId() {
            return eASchoolMaterialFileId;
        }

        public String getFilePath() {
            return filePath;
        }

        public Integer getFileSize() {
            return fileSize;
        }

        public Integer getFileType() {
            return fileType;
        }

        public void setEASchoolMaterialFileId(String eASchoolMaterialFileId) {
            this.eASchoolMaterialFileId = eASchoolMaterialFileId;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileSize(Integer fileSize) {
            this.fileSize = fileSize;
        }

        public void setFileType(Integer fileType) {
            this.fileType = fileType;
        }

    }

    /**
     * One textbook group inside Data: an ID, a name, a reported count and the questions that
     * belong to it.
     */
    public class QuestionData {

        @SerializedName("QuestionCount")
        @Expose
        private Integer questionCount;
        @SerializedName("TextbookId")
        @Expose
        private String textbookId;
        @SerializedName("TextbookName")
        @Expose
        private String textbookName;
        /**
         * Gson fills this from the inner QuestionList key of each group; it stays null if a group
         * omits the key.
         */
        @SerializedName("QuestionList")
        @Expose
        private List<QuestionList> questionList = null;

        public Integer getQuestionCount() {
            return questionCount;
        }

        public List<QuestionList> getQuestionList() {
            return questionList;
        }

        /**
         * Joins the name and the count in brackets; for example, "Physics" with questionCount 5
         * gives "Physics (5)". The number comes from the QuestionCount key and is not computed
         * from questionList.size(), so the two can differ; null parts print as "null".
         */
        public String getTextBookTitle() {
            return textbookName + " (" + questionCount + ")";
        }

        public String getTextbookId() {
            return textbookId;
        }

        public String getTextbookName() {
            return textbookName;
        }

        public void setQuestionCount(Integer questionCount) {
            this.questionCount = questionCount;
        }

        public void setQuestionList(List<QuestionList> questionList) {
            this.questionList = questionList;
        }

        public void setTextbookId(String textbookId) {
            this.textbookId = textbookId;
        }

        public void setTextbookName(String textbookName) {
            this.textbookName = textbookName;
        }

    }

    /**
     * One question row. The keys are case-sensitive and differ from those of the groups:
     * TextBookID and TextBookName here, TextbookId and TextbookName in QuestionData. Renaming a
     * key in either place silently leaves that field null.
     */
    public class QuestionList {

        @SerializedName("BloomTaxonomyID")
        @Expose
        private String bloomTaxonomyID;
        @SerializedName("BloomTaxonomyName")
        @Expose
        private String bloomTaxonomyName;
        @SerializedName("ChapterId")
        @Expose
        private String chapterId;
        @SerializedName("ChapterName")
        @Expose
        private String chapterName;
        @SerializedName("DifficultyLevelID")
        @Expose
        private String difficultyLevelID;
        @SerializedName("DifficultyLevelName")
        @Expose
        private String difficultyLevelName;
        @SerializedName("EAPaperTemplateID")
        @Expose
        private String eAPaperTemplateID;
        @SerializedName("InstructionId")
        @Expose
        private String instructionId;
        /**
         * Boolean wrapper, null when the key is missing; compare it with Boolean.TRUE.equals
         * rather than unboxing it.
         */
        @SerializedName("IsOr")
        @Expose
        private Boolean isOr;
        /**
         * Typed as Object, so Gson stores generic maps, lists, Doubles, Strings or Booleans; cast
         * only after checking the runtime type.
         */
        @SerializedName("ListUserValidationInfoMember")
        @Expose
        private Object listUserValidationInfoMember;
        @SerializedName("Marks")
        @Expose
        private Integer marks;
        @SerializedName("PaperQuestionId")
        @Expose
        private String paperQuestionId;
        @SerializedName("PaperSetMappingId")
        @Expose
        private String paperSetMappingId;
        /**
         * The index arrives as an Integer, but the displayed number is a String, so a number that
         * contains letters is carried through unchanged.
         */
        @SerializedName("QueIndex")
        @Expose
        private Integer queIndex;
        @SerializedName("QueNumber")
        @Expose
        private String queNumber;
        @SerializedName("QuestionAnswer")
        @Expose
        private String questionAnswer;
        @SerializedName("QuestionDescription")
        @Expose
        private String questionDescription;
        /**
         * Also an Object, so a hint may arrive as text or as any generic JSON structure.
         */
        @SerializedName("QuestionHint")
        @Expose
        private Object questionHint;
        @SerializedName("QuestionLengthID")
        @Expose
        private String questionLengthID;
        @SerializedName("QuestionLengthName")
        @Expose
        private String questionLengthName;
        @SerializedName("QuestionNatureID")
        @Expose
        private String questionNatureID;
        @SerializedName("QuestionNatureName")
        @Expose
        private String questionNatureName;
        @SerializedName("QuestionSource")
        @Expose
        private Integer questionSource;
        @SerializedName("QuestionType")
        @Expose
        private Integer questionType;
        @SerializedName("Questionid")
        @Expose
        private String questionid;
        @SerializedName("SubQuestionIndex")
        @Expose
        private Integer subQuestionIndex;
        @SerializedName("TextBookID")
        @Expose
        private String textBookID;
        @SerializedName("TextBookName")
        @Expose
        private String textBookName;
        /**
         * Kept apart from chapterId and chapterName, which come from their own keys; nothing here
         * links or checks the two pairs against each other.
         */
        @SerializedName("TextbookChapterId")
        @Expose
        private String textbookChapterId;
        @SerializedName("TextbookChapterName")
        @Expose
        private String textbookChapterName;
        public int mainPosition;
        public String getBloomTaxonomyID() {
            return bloomTaxonomyID;
        }

        public String getBloomTaxonomyName() {
            return bloomTaxonomyName;
        }

        public String getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public String getDifficultyLevelID() {
            return difficultyLevelID;
        }

        public String getDifficultyLevelName() {
            return difficultyLevelName;
        }

        public String getEAPaperTemplateID() {
            return eAPaperTemplateID;
        }

        public String getInstructionId() {
            return instructionId;
        }

        public Boolean getIsOr() {
            return isOr;
        }

        public Object getListUserValidationInfoMember() {
            return listUserValidationInfoMember;
        }

        public int getMainPosition() {
            return mainPosition;
        }

        public Integer getMarks() {
            return marks;
        }

        public String getPaperQuestionId() {
            return paperQuestionId;
        }

        public String getPaperSetMappingId() {
            return paperSetMappingId;
        }

        public Integer getQueIndex() {
            return queIndex;
        }

        public String getQueNumber() {
            return queNumber;
        }

        public String getQuestionAnswer() {
            return questionAnswer;
        }

        public String getQuestionDescription() {
            return questionDescription;
        }

        /**
         * Parses questionDescription afresh on every call with the one-argument Html.fromHtml,
         * which returns text carrying styling spans that a TextView can show. Callers that redraw
         * often may want to keep the result rather than call this again.
         */
        public Spanned getQuestionDescriptionHtml(){
            return Html.fromHtml(questionDescription);
        }

        public Object getQuestionHint() {
            return questionHint;
        }

        public String getQuestionLengthID() {
            return questionLengthID;
        }

        public String getQuestionLengthName() {
            return questionLengthName;
        }

        public String getQuestionNatureID() {
            return questionNatureID;
        }

        public String getQuestionNatureName() {
            return questionNatureName;
        }

        public Integer getQuestionSource() {
            return questionSource;
        }

        public Integer getQuestionType() {
            return questionType;
        }

        public String getQuestionid() {
            return questionid;
        }

        public Integer getSubQuestionIndex() {
            return subQuestionIndex;
        }

        public String getTextBookID() {
            return textBookID;
        }

        public String getTextBookName() {
            return textBookName;
        }

        public String getTextbookChapterId() {
            return textbookChapterId;
        }

        public String getTextbookChapterName() {
            return textbookChapterName;
        }

        public void setBloomTaxonomyID(String bloomTaxonomyID) {
            this.bloomTaxonomyID = bloomTaxonomyID;
        }

        public void setBloomTaxonomyName(String bloomTaxonomyName) {
            this.bloomTaxonomyName = bloomTaxonomyName;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public void setDifficultyLevelID(String difficultyLevelID) {
            this.difficultyLevelID = difficultyLevelID;
        }

        public void setDifficultyLevelName(String difficultyLevelName) {
            this.difficultyLevelName = difficultyLevelName;
        }

        public void setEAPaperTemplateID(String eAPaperTemplateID) {
            this.eAPaperTemplateID = eAPaperTemplateID;
        }

        public void setInstructionId(String instructionId) {
            this.instructionId = instructionId;
        }

        public void setIsOr(Boolean isOr) {
            this.isOr = isOr;
        }

        public void setListUserValidationInfoMember(Object listUserValidationInfoMember) {
            this.listUserValidationInfoMember = listUserValidationInfoMember;
        }

        /**
         * Plain assignment: any int is accepted, including negative values.
         */
        public void setMainPosition(int mainPosition) {
            this.mainPosition = mainPosition;
        }

        public void setMarks(Integer marks) {
            this.marks = marks;
        }

        public void setPaperQuestionId(String paperQuestionId) {
            this.paperQuestionId = paperQuestionId;
        }

        public void setPaperSetMappingId(String paperSetMappingId) {
            this.paperSetMappingId = paperSetMappingId;
        }

        public void setQueIndex(Integer queIndex) {
            this.queIndex = queIndex;
        }

        public void setQueNumber(String queNumber) {
            this.queNumber = queNumber;
        }

        public void setQuestionAnswer(String questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        public void setQuestionDescription(String questionDescription) {
            this.questionDescription = questionDescription;
        }

        public void setQuestionHint(Object questionHint) {
            this.questionHint = questionHint;
        }

        public void setQuestionLengthID(String questionLengthID) {
            this.questionLengthID = questionLengthID;
        }

        public void setQuestionLengthName(String questionLengthName) {
            this.questionLengthName = questionLengthName;
        }

        public void setQuestionNatureID(String questionNatureID) {
            this.questionNatureID = questionNatureID;
        }

        public void setQuestionNatureName(String questionNatureName) {
            this.questionNatureName = questionNatureName;
        }

        public void setQuestionSource(Integer questionSource) {
            this.questionSource = questionSource;
        }

        public void setQuestionType(Integer questionType) {
            this.questionType = questionType;
        }

        public void setQuestionid(String questionid) {
            this.questionid = questionid;
        }

        public void setSubQuestionIndex(Integer subQuestionIndex) {
            this.subQuestionIndex = subQuestionIndex;
        }

        public void setTextBookID(String textBookID) {
            this.textBookID = textBookID;
        }

        public void setTextBookName(String textBookName) {
            this.textBookName = textBookName;
        }

        public void setTextbookChapterId(String textbookChapterId) {
            this.textbookChapterId = textbookChapterId;
        }

        public void setTextbookChapterName(String textbookChapterName) {
            this.textbookChapterName = textbookChapterName;
        }

    }
}
