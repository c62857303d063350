/*
 * Holds one instruction entry read from JSON: Gson fills the annotated fields from the exact,
 * case-sensitive keys in @SerializedName, and the getters and setters pass them through unchanged.
 * The editCheck flag is separate client-side state: it starts false and can be changed through
 * setEditCheck or the public field, both of which touch the same value.
 * ResponseGetAssignmentSummaryModel.Data holds a list of these under the key lstInstruction.
 */
package com.velvitec.smartstudy.repository.pojo.rf_myassigmentdetails;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class InstructionList {

    /**
     * haveOr and isHeaderInstruction are Boolean wrappers, so they are null when the key is
     * missing; testing them directly in an if statement unboxes them and throws
     * NullPointerException in that case.
     */
    @SerializedName("HaveOr")
    @Expose
    private Boolean haveOr;
    @SerializedName("Instruction")
    @Expose
    private String instruction;
    @SerializedName("InstructionNumber")
    @Expose
    private Integer instructionNumber;
    @SerializedName("IsHeaderInstruction")
    @Expose
    private Boolean isHeaderInstruction;
    /**
     * Typed as Object, so Gson fills it with generic values: a map for a JSON object, a list for
     * an array, a Double for a number, a String, a Boolean, or null. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("ListUserValidationInfoMember")
    @Expose
    private Object listUserValidationInfoMember;
    @SerializedName("PaperId")
    @Expose
    private String paperId;
    @SerializedName("PaperInstructionId")
    @Expose
    private String paperInstructionId;
    /**
     * Also typed as Object rather than as a typed list, so the QuestionList class is not applied
     * here; the entries arrive as generic maps and lists.
     */
    @SerializedName("Questions")
    @Expose
    private Object questions;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("TotalMarks")
    @Expose
    private Integer totalMarks;

    public boolean editCheck = false;

    public Boolean getHaveOr() {
        return haveOr;
    }

    public String getInstruction() {
        return instruction;
    }

    public Integer getInstructionNumber() {
        return instructionNumber;
    }

    public Boolean getIsHeaderInstruction() {
        return isHeaderInstruction;
    }

    public Object getListUserValidationInfoMember() {
        return listUserValidationInfoMember;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getPaperInstructionId() {
        return paperInstructionId;
    }

    public Object getQuestions() {
        return questions;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotalMarks() {
        return totalMarks;
    }

    public boolean isEditCheck() {
        return editCheck;
    }

    public void setEditCheck(boolean editCheck) {
        this.editCheck = editCheck;
    }

    public void setHaveOr(Boolean haveOr) {
        this.haveOr = haveOr;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setInstructionNumber(Integer instructionNumber) {
        this.instructionNumber = instructionNumber;
    }

    public void setIsHeaderInstruction(Boolean isHeaderInstruction) {
        this.isHeaderInstruction = isHeaderInstruction;
    }

    public void setListUserValidationInfoMember(Object listUserValidationInfoMember) {
        this.listUserValidationInfoMember = listUserValidationInfoMember;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaperInstructionId(String paperInstructionId) {
        this.paperInstructionId = paperInstructionId;
    }

    public void setQuestions(Object questions) {
        this.questions = questions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalMarks(Integer totalMarks) {
        this.totalMarks = totalMarks;
    }
}
