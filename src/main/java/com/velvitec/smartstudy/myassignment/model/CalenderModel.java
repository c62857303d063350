/*
 * Keeps a calendar entry's year, month name, day and an int type, and builds display strings by
 * handing them to Utility.getChangeDateFormat with explicit patterns. Both formatters read the
 * input as "yyyy-MMMM-dd", so month must hold a month name, not a number.
 */
package com.velvitec.smartstudy.myassignment.model;

import com.velvitec.smartstudy.utility.Utility;

public class CalenderModel {
       private int type;
       public String calenderMonth;
       private String days;
       private String month;
       private String year;

       public String getDate(){
           // Parts are joined with hyphens in the same order as the input pattern so the date can
           // be re-emitted as "yyyy-MM-dd".
           String isDateInFormat = year + "-" + month + "-" + days;
           return Utility.getChangeDateFormat(isDateInFormat, "yyyy-MMMM-dd", "yyyy-MM-dd");
       }

       public String getCalenderMonth() {
               return calenderMonth;
       }

       public String getDays() {
               return days;
       }

       public String getMonth() {
             return month;
       }

       public String getMonthYear() {
               // Day is fixed to 1 so a valid date exists whatever days holds; only year and month
               // reach the "yyyy, MMMM" output.
               String isMonthInFormat = year + "-" + month + "-" + 1;
               return Utility.getChangeDateFormat(isMonthInFormat, "yyyy-MMMM-dd", "yyyy, MMMM");
            }

       public int getType() {
               return type;
       }

       public String getYear() {
               return year;
       }

       public void setCalenderMonth(String calenderMonth) {
               this.calenderMonth = calenderMonth;
       }

       public void setDays(String days) {
               this.days = days;
        }

       public void setMonth(String month) {
           this.month = month;
       }

       public void setType(int type) {
           this.type = type;
       }

       public void setYear(String year) {
           this.year = year;

       }
}
