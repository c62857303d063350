/*
 * Holds one date string and reformats it for display by passing it to Utility.getChangeDateFormat,
 * reading "yyyy-MM-dd" and writing "MMMM, yyyy".
 */
package com.velvitec.smartstudy.myassignment.model;

import com.velvitec.smartstudy.utility.Utility;

public class CalenderMonthModel {
      private String date;

      public String getDate() {
          return date;
      }

    public String getFormatDate(){
        String isDateInFormat = date;
        return Utility.getChangeDateFormat(isDateInFormat, "yyyy-MM-dd", "MMMM, yyyy");
    }

      public void setDate(String date) {
          this.date = date;
      }
}
