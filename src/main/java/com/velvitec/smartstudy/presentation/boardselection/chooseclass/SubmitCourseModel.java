/*
 * Groups board, medium and class ids as public fields set once by the constructor; toString prints
 * all three for logging or display.
 */
package com.velvitec.smartstudy.presentation.boardselection.chooseclass;

public class SubmitCourseModel {
    public SubmitCourseModel(String boardID, String MediumID, String ClassID) {
        BoardID = boardID;
        this.MediumID = MediumID;
        this.ClassID = ClassID;
    }

    public String BoardID;
    public String MediumID;
    public String ClassID;

    @Override
    public String toString() {
        // Each id is wrapped in single quotes; a null id prints as 'null'.
        return "SubmitCourseModel{" +
                "BoardID='" + BoardID + '\'' +
                ", MediumID='" + MediumID + '\'' +
                ", ClassID='" + ClassID + '\'' +
                '}';
    }
}
