/*
 * Static helpers that write log lines, each stamped to the hour, to a file under external storage
 * when RfClient.writeFile is set. d, v, i, e and w each build a line such as "05-03-2021:14
 * D/Tag-message" and append it through output. Only w also always writes to logcat. dateFormat is
 * shared by the line stamp and the file name, so all lines from one hour go to one file. The
 * static f keeps the file used by the most recent write. hideKeyboard is a separate helper.
 */
package com.velvitec.smartstudy.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.velvitec.smartstudy.repository.server.rf.RfClient;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class provides utility methods to do logging in file and Android Logger(logcat). The logging in file is enabled via RfClient.writeFile;
 * warnings are always passed to the Android logger as well.
 */
public class Logging {

    /**
     * Reassigned on every file write, so it names the hourly file last written to.
     */
    public static File f;
    private static Date lastDate;

    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy:HH");

    /**
     * Also records the time of the latest formatted line in lastDate.
     */
    private static String format(String type, String tag, String message) {
        lastDate = new Date();
        return dateFormat.format(lastDate) + " " + type + "/" + tag + "-" + message;
    }


    /**
     * Any exception is swallowed, for example when no view has focus and getCurrentFocus returns
     * null.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }


    public static void d(String tag, String message) {
        String boardQuestionBank = RfClient.BOARDQUESTIONBANK;
        if (RfClient.writeFile) {
            output("D", tag, message);
        }
    }

    public static void v(String tag, String message) {
        String boardQuestionBank = RfClient.BOARDQUESTIONBANK;
        if (RfClient.writeFile) {
            output("V", tag, message);
        }
    }

    /**
     * Formats the line before checking the flag and, unlike w, sends nothing to logcat.
     */
    public static void e(String tag, String message) {
        String formatted = format("E", tag, message);
        if (RfClient.writeFile) {
            output(formatted);
        }
    }

    public static void i(String tag, String message) {
        String boardQuestionBank = RfClient.BOARDQUESTIONBANK;
        if (RfClient.writeFile) {
            output("I", tag, message);
        }
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
        if (RfClient.writeFile) {
            output("W", tag, message);
        }
    }

    private static void output(String type, String tag, String message) {
        output(format(type, tag, message));
    }


    /**
     * Each call opens the file, appends one line and closes it. No writer is kept open between
     * calls.
     */
    private static void output(String message) {


        String stringFullPath = Environment.getExternalStorageDirectory().toString();

        //create directory if not exist
        final File oyeExamDirectory = new File(stringFullPath, "OyeExams");
        // mkdir creates only one level, so the parent folder must exist before "Log files" is made
        // inside it.
        if (!oyeExamDirectory.exists()) {
            oyeExamDirectory.mkdir();
        }
        //create directory if not exist
        final File logFilesDirectory = new File(oyeExamDirectory, "Log files");
        if (!logFilesDirectory.exists()) {
            logFilesDirectory.mkdir();
        }


        // The name ends in an hour stamp, e.g. "Log_05-03-2021_14.log", one file per hour.
        f = new File(logFilesDirectory, "Log_" + dateFormat.format(new Date()).replace(':', '_') + ".log");

        try {
            if (!f.exists()) {
                f.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (f == null) {
            return;
        }
        try {
            // Opened in append mode so earlier lines in the same hourly file are kept.
            BufferedWriter writer = new BufferedWriter(new FileWriter(f, true));
            writer.write(message);
            writer.newLine();
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks if log enabled. Use it to prevent unpredictablee significant impact of actions before log
     */
    public static boolean isEnabled() {
        // True when either adb logging or file logging is switched on.
        final boolean isLocalWriteLogViaADB = RfClient.writeADB;
        return isLocalWriteLogViaADB || RfClient.writeFile;
    }

    public static boolean isWriteFileEnabled() {
        return RfClient.writeFile;
    }

}
