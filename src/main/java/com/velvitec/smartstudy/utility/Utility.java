package com.velvitec.smartstudy.utility;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DBHelper;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.generic.InstitudeCodeActivity;
import com.velvitec.smartstudy.model.LogOutModel;
import com.velvitec.smartstudy.myassignment.model.CalenderModel;
import com.velvitec.smartstudy.myassignment.model.PDFGalleryModel;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import retrofit2.Call;
import retrofit2.Callback;
import androidx.core.util.Preconditions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.request.transition.Transition;
import retrofit2.Response;
import okhttp3.ResponseBody;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utility {

    /**
     * Single static retry listener read by the internet dialog's retry button; setOnRetryClick
     * replaces any earlier one, and null means the button only re-checks connectivity.
     */
    public static onRetryButtonClick onRetryButtonClick;
    /**
     * Holds the most recently created internet dialog; the click listeners read this field at
     * click time, so after a second call to dailogInetrnet the buttons of both sheets act on the
     * newer one.
     */
    public static BottomSheetDialog dialogInternet;

    /**
     * Console check of the 12-hour pattern used by the time helpers: it prints the current time
     * and runs getTimeDiffInHr on that same string, which should give 0 hours.
     */
    public static void main(String[] args) {
        System.out.println(formateDate(new Date(), "dd/MM/yyyy hh:mm:ss a"));
        Utility.getTimeDiffInHr(formateDate(new Date(), "dd/MM/yyyy hh:mm:ss a"));
    }

    /**
     * Returns true only when d1 sorts after d2 under Double.compare, so equal values give false,
     * -0.0 counts as below 0.0 and NaN counts as above every other value; (2.5, 2.5) gives false.
     */
    public static boolean CheckDoubleValues(double d1, double d2) {
        System.out.println("first_second_values...." + d1 + "____" + d2);
        boolean flag;
        if (Double.compare(d1, d2) > 0) {
            System.out.println("d1 is greater than d2");
            flag = true;
        } else {
            if (Double.compare(d1, d2) < 0)
                System.out.println("d1 is less than d2");
            flag = false;
        }
        return flag;
    }

    /**
     * Uppercases an ASCII a–z letter (codes 97–122, shifted down by 32) only when it is the first
     * character or follows a space; other characters and mid-word letters are left as they are, so
     * "hello wORLD" becomes "Hello WORLD".
     */
    public static String camelCase(String line) {
        StringBuilder sb = new StringBuilder(line);
        boolean upperCase = true;
        for (int i = 0; i < sb.length(); ++i) {
            char c = sb.charAt(i);
            if (upperCase && c < 123 && c >= 97) {
                sb.setCharAt(i, (char) (c - 32));
                upperCase = false;
            } else if (c == 32) // space
            {
                // A space re-arms the flag; any other character, including a digit or an uppercase
                // letter at a word start, clears it, so "9am" stays unchanged.
                upperCase = true;
            } else
                upperCase = false;
        }
        return sb.toString();
    }

    /**
     * Title-cases the first non-whitespace character of each word and lowercases the rest of that
     * word, so "hELLO   wORLD" becomes "Hello   World"; whitespace is kept as is and null returns
     * null.
     */
    public static String capitalLetterFirst(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(str);
        boolean nextTitleCase = true;

        for (int i = 0, len = sb.length(); i < len; i++) {
            char c = sb.charAt(i);

            if (nextTitleCase) {
                if (!Character.isWhitespace(c)) {
                    sb.setCharAt(i, Character.toTitleCase(c));
                    nextTitleCase = false;
                }
            } else {

                if (Character.isWhitespace(c)) {
                    nextTitleCase = true;
                } else {
                    sb.setCharAt(i, Character.toLowerCase(c));
                }
            }
        }

        return sb.toString();
    }

    /**
     * Treats each run of ASCII letters as a word, so digits, apostrophes and other characters
     * split words, and rewrites it as one uppercase letter plus a lowercase rest while copying
     * everything else through: "o'neil mcDONALD" becomes "O'Neil Mcdonald".
     */
    public static String capitalize(final String line) {
        StringBuffer sb = new StringBuffer();
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(line);
        while (m.find()) {
            // appendReplacement copies the text between matches ahead of the rewritten word; the
            // replacement holds only letters, so no dollar sign or backslash escaping is needed.
            m.appendReplacement(sb, m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }
        return m.appendTail(sb).toString();
    }

    private static boolean checkPermission(Activity context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true when the given date falls on today or a later calendar day, ignoring the time
     * of day; null, or text that neither pattern can parse, gives false.
     */
    public static boolean converDateToTimeStamp(final String date) {
        if (null == date) {
            return false;
        }
        boolean isTimeSame = false;
        Calendar c = Calendar.getInstance();
        try {
            // parse stops where the pattern ends and ignores extra text, so a string that also
            // carries an AM/PM marker is accepted here too; the marker is lost, but the comparison
            // below keeps only the day anyway.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
            Date d = sdf.parse(date);

            // Formatting to "dd MMM yyyy" and parsing back drops the time, so both dates land on
            // midnight of their day and compareTo compares whole days; a deadline earlier today
            // still counts as today.
            DateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy");
            String endDate = inputFormat.format(d);
            Date dateCurrent = inputFormat.parse(inputFormat.format(c.getTime()));
            Date dateendDate = inputFormat.parse(endDate);


            System.out.println("dateCurrent..." + dateCurrent);
            System.out.println("dateendDate..." + dateendDate);


            if (dateendDate.compareTo(dateCurrent) > 0) {
                //you are in future
                System.out.println("Date1 is after Date2");
                isTimeSame = true;
            } else if (dateendDate.compareTo(dateCurrent) == 0) {
                //same date
                isTimeSame = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Second attempt with the AM/PM pattern, reached only when the first pattern fails to
            // parse.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
                Date d = sdf.parse(date);

                DateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy");
                String endDate = inputFormat.format(d);
                Date dateCurrent = inputFormat.parse(inputFormat.format(c.getTime()));
                Date dateendDate = inputFormat.parse(endDate);


                System.out.println("dateCurrent..." + dateCurrent);
                System.out.println("dateendDate..." + dateendDate);


                if (dateendDate.compareTo(dateCurrent) > 0) {
                    //you are in future
                    System.out.println("Date1 is after Date2");
                    isTimeSame = true;
                } else if (dateendDate.compareTo(dateCurrent) == 0) {
                    //same date
                    isTimeSame = true;
                }
            } catch (Exception e1) {
                // unparseable date: not same or later
            }


        }


        return isTimeSame;
    }

    /**
     * Shortens counts with integer division, which truncates: 999 stays "999", 1500 gives "1K",
     * 2,750,000 gives "2M"; negative counts are returned unchanged.
     */
    public static String convertIntToview(int count) {
        if (count >= 1000000) {
            return count / 1000000 + "M";
        } else if (count >= 1000) {
            return count / 1000 + "K";
        } else {
            return count + "";
        }
    }

    /**
     * Reads the whole stream as text in the platform default charset, ending every line with "\n",
     * so a final newline is always added and "\r\n" becomes "\n"; the stream is closed afterwards,
     * and on a read error the text read so far is returned.
     */
    public static String convertStreamToString(java.io.InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Shows a bottom sheet for a missing connection; the back icon dismisses it, while retry first
     * calls the registered onRetryButtonClick and then dismisses the sheet only if
     * checkInternetConnection now reports a connection.
     */
    public static void dailogInetrnet(Context context) {

        dialogInternet = new BottomSheetDialog(context);
        dialogInternet.setContentView(R.layout.dailog_internet_popup);
        ImageView dialogButton = dialogInternet.findViewById(R.id.im_back);
        Button btn_retry = dialogInternet.findViewById(R.id.btn_retry);
        // if button is clicked, close the custom dialog
        dialogInternet.show();
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogInternet.dismiss();
            }
        });

        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback runs before the connectivity check, so it is called even when the
                // sheet stays open.
                if (Utility.onRetryButtonClick != null) {
                    Utility.onRetryButtonClick.onRetryClick();
                }

                if (Utility.checkInternetConnection(context)) {
                    dialogInternet.dismiss();
                }

            }
        });

    }

    /**
     * Returns the English ordinal suffix for a day number; 11 to 13 are checked first because they
     * take "th" despite ending in 1 to 3, so 11 gives "th" while 21 gives "st" and 22 gives "nd".
     */
    @SuppressLint("RestrictedApi")
    private static String dayOfMonthSuffix(final int n) {
        // Days outside 1..31 are passed to Preconditions.checkArgument as a failed condition.
        Preconditions.checkArgument(n >= 1 && n <= 31, "Illegal day of month: " + n);
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * Deletes a file or a whole directory tree depth-first, children before their parent, since
     * File.delete only removes empty directories; it stops at the first entry that cannot be
     * deleted and returns false, leaving the rest in place.
     */
    private static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            // list returns null on an I/O error; the loop is then skipped and the delete below
            // decides the result.
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        boolean fileDeleted = dir.delete();
        return fileDeleted;
    }

    /**
     * Deletes the folder named by R.string.img_path inside the app's internal files directory with
     * all its contents; returns false if the folder does not exist or any entry could not be
     * removed.
     */
    public static boolean deleteOyeExamsDir(Context context) {
        String path = context.getFilesDir().getPath() + "/"
                + context.getResources().getString(R.string.img_path) + "/";
        return deleteDir(new File(path));
    }

    /**
     * One-time cleanup gated by a preference flag: the flag is set only after a successful delete,
     * so when the folder is absent or partly undeletable the delete is tried again on every later
     * launch.
     */
    public static void deleteOyeExamsOnLaunch(Context context) {
        if (!PreferenceHelper.getInstance(context).isToDeleteOyeExamsFolder()) {
            boolean deleted = Utility.deleteOyeExamsDir(context);
            if (deleted) {
                PreferenceHelper.getInstance(context).setDeleteOyeExamsFolder(true);
            }
        }
    }

    /**
     * Shows a non-cancelable sheet whose download button signs the user out: it records a logout
     * through FireBaseDataController, signs out of Firebase, clears the database and deletes the
     * image folder, then clears both preference stores and relaunches SplashActivity.
     */
    public static void dialogInstituteInactive(final Activity context) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.dialog_institute_inactive);
        dialog.setCancelable(false);
        ImageView dialogButton = dialog.findViewById(R.id.im_back);
        Button btn_retry = dialog.findViewById(R.id.download_app);
        dialog.show();


        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // The static controller on SplashActivity can be null here, so it is created
                    // on demand and stored back for later callers.
                    if (SplashActivity.fireBaseDataController == null) {

                        SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(context);
                    }
                    SplashActivity.fireBaseDataController.insertLogoutActivity();

                    FirebaseAuth.getInstance().signOut();
                    DBHelper.getInstance(context).clearAllTableRecord();
                    Utility.deleteOyeExamsDir(context);

                } catch (Exception e) {
                    // Errors in the remote and storage steps are only printed, so the preference
                    // clearing and the restart below still run.
                    e.printStackTrace();

                }

                Preference.getInstance(context).clear(context);
                PreferenceHelper.getInstance(context).clear();

                Intent intent1 = new Intent(context, SplashActivity.class);
                // CLEAR_TASK together with NEW_TASK finishes every activity in the task and starts
                // SplashActivity as its new root, so Back cannot return to a signed-in screen.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }
        });

    }

    /**
     * Shows a non-cancelable sheet for a blocked account; the message depends on type, and the
     * button performs the same sign-out, clearing and restart as dialogInstituteInactive.
     */
    public static void dialogUserInactive(final Activity context, final String type) {
        // A finishing activity's window cannot host a dialog, so nothing is shown in that case.
        if (!context.isFinishing()) {

            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_user_inactive);
            ImageView dialogButton = dialog.findViewById(R.id.im_back);
            TextView txtDenied = dialog.findViewById(R.id.txtDenied);
            final Button btn_retry = dialog.findViewById(R.id.btn_retry);

            /*User Denied Service*/
            if (type.equals("1")) {
                // Type "1" means service denied: the institute phone is appended only when it is
                // set, non-empty and not the literal text "null"; any other type shows the generic
                // inactive message.
                if (Preference.getInstance(context).getInstitudePhone() != null &&
                        !Preference.getInstance(context).getInstitudePhone().isEmpty() &&
                        !Preference.getInstance(context).getInstitudePhone().equalsIgnoreCase("null")) {
                    txtDenied.setText(context.getResources().getString(R.string.service_deined) + " " + Preference.getInstance(context).getInstitudePhone());
                } else {
                    txtDenied.setText(context.getResources().getString(R.string.service_deined_text));
                }
            } else {
                txtDenied.setText(context.getResources().getString(R.string.inactive_text));

            }


            dialog.show();
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike dialogInstituteInactive, the preference clearing sits inside the try,
                    // so an earlier failure skips it while the restart still happens.
                    try {
                        if (SplashActivity.fireBaseDataController == null) {
                            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(context);
                        }
                        SplashActivity.fireBaseDataController.insertLogoutActivity();
                        Preference preference = Preference.getInstance(context);
                        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
                        FirebaseAuth.getInstance().signOut();
                        DBHelper.getInstance(context).clearAllTableRecord();
                        Utility.deleteOyeExamsDir(context);

                        preference.clear(context);
                        preferenceHelper.clear();


                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    Intent intent1 = new Intent(context, SplashActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);


                }
            });
        }
    }

    /**
     * Formats with the default locale and time zone; the "dd/MM/yyyy hh:mm:ss a" strings produced
     * here are what getTimeDiff, getTimeDiffInHr and isValidToRefreshData parse back.
     */
    public static String formateDate(Date date, String dateFormate) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormate);
        String formatedDate = format.format(date);
        return formatedDate;
    }

    /**
     * Builds "#" plus six characters picked from the hex digits, giving a color-style string;
     * Math.round(random * 15) yields indexes 0 to 15, with 0 and 15 each half as likely as the
     * other indexes.
     */
    public static String generateCode() {
        String code = "#";
        String[] item = "0123456789ABCDEF".split("");
        for (int i = 0; i < 6; i++) {

            code += item[(int) Math.round(Math.random() * 15)];
        }
        return code;
    }

    /**
     * Same six-character pick as generateCode, without the leading "#".
     */
    public static String generateCode1() {
        String code = "";
        String[] item = "0123456789ABCDEF".split("");
        for (int i = 0; i < 6; i++) {

            code += item[(int) Math.round(Math.random() * 15)];
        }
        return code;
    }

    /**
     * Downloads and decodes an image synchronously, so it must run off the main thread; returns
     * null on I/O errors, and BitmapFactory also yields null when the bytes are not a decodable
     * image.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Maps a full board name, ignoring case, to its short label; null, empty or unknown names all
     * fall back to "CBSE".
     */
    public static String getBoardShortName(String board) {
        String boardShortName = "";
        if (board != null && board.length() > 0) {
            if ("CENTRAL BOARD OF SECONDARY EDUCATION".equalsIgnoreCase(board)) {
                boardShortName = "CBSE";
            } else if ("RAJASTHAN BOARD OF SECONDARY EDUCATION".equalsIgnoreCase(board)) {
                boardShortName = "RAJASTHAN BOARD";
            } else if ("KARNATAKA BOARD OF SECONDARY & PU EDUCATION".equalsIgnoreCase(board)) {
                boardShortName = "KARNATAKA BOARD";
            } else if ("TAMILNADU BOARD OF SECONDARY EDUCATION".equalsIgnoreCase(board)) {
                boardShortName = "TAMILNADU BOARD";
            } else if ("MAHARASHTRA STATE BOARD".equalsIgnoreCase(board)) {
                boardShortName = "MAHARASHTRA BOARD";
            } else {
                boardShortName = "CBSE";
            }
        } else {
            boardShortName = "CBSE";
        }
        return boardShortName;
    }

    /**
     * Turns a "yyyy-MM-dd" string into day, suffix, month name and year in the default locale; the
     * padded day text is kept and only its parsed value picks the suffix, so day "02" gives
     * "02nd". An unparseable input makes getChangeDateFormat return "", and parseInt then throws
     * NumberFormatException.
     */
    public static String getChangeCalenderDateFormat(String date) {
        String dayWithDate = getChangeDateFormat(date, "yyyy-MM-dd", "dd MMMM, yyyy");
        String arr[] = dayWithDate.split("\\s+");
        // arr holds the day, the month name with its trailing comma, and the year, so the comma
        // survives into the result.
        String dayMonth = arr[0] + (dayOfMonthSuffix(Integer.parseInt(arr[0]))) + " " + arr[1] + " " + arr[2];
        return dayMonth;
    }

    /**
     * Re-formats a date string from one pattern to another in the default locale; returns "" when
     * either pattern is null or empty or when the text does not parse.
     */
    public static String getChangeDateFormat(String date, String fromDateFormat, String toDateFormat) {
        if (fromDateFormat != null && fromDateFormat.length() > 0 &&
                toDateFormat != null && toDateFormat.length() > 0) {
            SimpleDateFormat inputFormat = new SimpleDateFormat(fromDateFormat, Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat(toDateFormat, Locale.getDefault());
            try {
                Date parsedDate = inputFormat.parse(date);
                return outputFormat.format(parsedDate);
            } catch (ParseException pe) {
                pe.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Same day-suffix formatting for server timestamps with a numeric zone offset such as "+0530";
     * the offset is applied while parsing and the output uses the device time zone, so the shown
     * day can differ from the day in the input.
     */
    public static String getChangeServerDAte(String date) {
        String dayWithDate = getChangeDateFormat(date, "yyyy-MM-dd'T'HH:mm:ssZ", "dd MMMM, yyyy");
        String arr[] = dayWithDate.split("\\s+");
        String dayMonth = arr[0] + (dayOfMonthSuffix(Integer.parseInt(arr[0]))) + " " + arr[1] + " " + arr[2];
        return dayMonth;
    }

    /**
     * Cycles through the first seven entries of R.array.color_code by position, so position 9 uses
     * entry 2; those entries must be color strings Color.parseColor accepts.
     */
    public static int getColorCode(Context context, int position) {
        String[] colors = context.getResources().getStringArray(R.array.color_code);
        int colorPosition = position % 7;
        String color = colors[colorPosition];
        return Color.parseColor(color);
    }

    public static String getCurrentDateIn_YYYY() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy", Locale.getDefault());
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

    /**
     * Today's date in the same "yyyy-MM-dd" form that getChangeCalenderDateFormat and
     * getMonthBetweenTwoDate parse.
     */
    public static String getCurrentDateIn_YYYY_MM_DD() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

    /**
     * Converts a "dd/MM/yyyy hh:mm:ss a" string to "dd MMM, yyyy", or returns "" when it does not
     * parse.
     */
    public static String getDateFormated(String realDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");

        Date parsedDate = null;
        try {
            parsedDate = inputFormat.parse(realDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat outputFormatDay = new SimpleDateFormat("dd");
        SimpleDateFormat outputFormatMonth = new SimpleDateFormat("MMM");
        SimpleDateFormat outputFormatYear = new SimpleDateFormat("yyyy");

        String monthName = "";
        if (parsedDate != null) {
            monthName = outputFormatDay.format(parsedDate) + " " + outputFormatMonth.format(parsedDate) + ", " + outputFormatYear.format(parsedDate);
        } else {
            return "";
        }
        return "" + monthName;
    }

    /**
     * Returns the first letter of the trimmed text, title-cased. Splitting on word runs leaves no
     * piece for a single word like "ab", taking the first branch, while "ab cd" leaves two pieces
     * and the else branch takes the first letter of the text before the last space, the same
     * letter, so both give "A". Blank text throws inside the try and returns "".
     */
    public static String getFirstCharcterName(String line) {
        String lineNew = line.trim();
        String value = "";
        try {
            if (lineNew == null || lineNew.split("\\w+").length <= 1) {
                value = String.valueOf(lineNew.charAt(0));
            } else {
                String lastName = lineNew.substring(lineNew.lastIndexOf(" ") + 1);
                String first = lineNew.substring(0, lineNew.lastIndexOf(' '));
                if (first != null && first.length() > 0 &&
                        lastName != null && lastName.length() > 0) {
                    value = String.valueOf(first.charAt(0));
                } else if (first != null && first.length() > 0) {
                    value = String.valueOf(first.charAt(0));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return capitalLetterFirst(value);
    }

    /**
     * Writes the bitmap as a PNG into the external cache directory under a millisecond-stamped
     * name and returns a FileProvider content URI for it; the authority is the package name plus
     * ".provider", which must match a declared provider whose paths cover that directory. PNG
     * ignores the quality value. Returns null when the file cannot be written.
     */
    public static Uri getLocalBitmapUri(Bitmap bmp, Context context) {
        Uri bmpUri = null;
        try {
            File file =  new File(context.getExternalCacheDir(), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();

            bmpUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Lists monthly steps from date1 while they are still before date2, as "yyyy-MM-dd": a start
     * on day 15 of one month and an end on day 10 three months later give three entries, and the
     * end month is left out. Calendar.add clamps to shorter months, so a day 31 start drops to a
     * month's last day and stays there. A date that does not parse leaves its Calendar at the
     * current time.
     */
    public static ArrayList<String> getMonthBetweenTwoDate(String date1, String date2) {
        ArrayList<String> listMonths = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        try {
            start.setTime(sdf.parse(date1));
            end.setTime(sdf.parse(date2));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        while (start.before(end)) {

            String formattedMonth = sdf1.format(start.getTime()).toUpperCase();
            System.out.println(formattedMonth);

            listMonths.add(formattedMonth);
            start.add(Calendar.MONTH, 1);
        }
        return listMonths;
    }

    /**
     * nextInt(91) yields 0 to 90, so the result is 10 to 100 inclusive.
     */
    public static int getRandomNumber() {
        Random rand = new Random();
        int randomNum = rand.nextInt((100 - 10) + 1) + 10;
        return randomNum;
    }

    /**
     * Builds, without starting it, a plain-text send intent aimed at one package with the app name
     * as title; starting it when that package is not installed throws ActivityNotFoundException.
     */
    public static Intent getShareIntent(Context context, String packageName, String text) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.setPackage(packageName);
        share.putExtra(Intent.EXTRA_TITLE, context.getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, text);

        return share;
    }

    /**
     * Current time in the 24-hour "dd/MM/yyyy HH:mm:ss" form that getTimeDiffInHrForSync parses.
     */
    public static String getSyncDate() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());

        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

    /**
     * Turns a past "dd/MM/yyyy hh:mm:ss a" timestamp into a label in the largest whole unit, each
     * unit truncated: 90 minutes gives "1 hour ago", 47 hours "1 day ago", 65 days "2 months ago"
     * since a month counts as 30 days. Text that does not parse gives "few seconds ago".
     */
    public static String getTimeDiff(String date) {
        // The current time is formatted and parsed with the same pattern, so both sides lose
        // milliseconds alike and the difference is in whole seconds.
        String currentTime = Utility.formateDate(new Date(), "dd/MM/yyyy hh:mm:ss a");
        Logging.d("getTimeDiff","currentDate : "+currentTime+" date: "+date);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
        Date d1 = null;
        Date d2 = null;
        String timeDiff = "";
        try {
            d1 = format.parse(date);
            d2 = format.parse(currentTime);

            // in milliseconds
            long diff = d2.getTime() - d1.getTime();

            // Seconds and minutes are remainders within the next unit, while hours are the total,
            // from which days and then months are derived.
            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000);
            long diffInDays = diffHours / 24;
            long diffInMonth = diffInDays / 30;

            if (diffInMonth != 0) {
                System.out.println("Time in month: " + diffInMonth + " months ago");
                if (diffInMonth == 1) {
                    timeDiff = (diffInMonth + " month ago");
                } else {
                    timeDiff = (diffInMonth + " months ago");
                }
            } else if (diffInDays != 0) {
                if (diffInDays == 1) {
                    timeDiff = (diffInDays + " day ago");
                } else {
                    timeDiff = (diffInDays + " days ago");
                }
            } else if (diffHours != 0) {
                if (diffHours == 1) {
                    timeDiff = (diffHours + " hour ago");
                } else {
                    timeDiff = (diffHours + " hours ago");
                }
            } else if (diffMinutes != 0) {
                System.out.println("Time in min: " + diffMinutes + " min ago");
                timeDiff = (diffMinutes + " min ago");
            } else {
                System.out.println("Time in month: " + diffSeconds + " sec ago");
                // A timestamp one second in the future gives -1 here and also reads as "few
                // seconds ago".
                if (diffSeconds == -1 || diffSeconds == 0) {
                    timeDiff = ("few seconds ago");
                } else {
                    timeDiff = (diffSeconds + " second ago");
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            timeDiff = ("few seconds ago");
        }
        return timeDiff;
    }

    /**
     * Whole hours elapsed since a "dd/MM/yyyy hh:mm:ss a" timestamp, truncated, so 23 hours 59
     * minutes gives 23; a future timestamp gives a negative count and unparseable text gives 0.
     */
    public static long getTimeDiffInHr(String date) {
        String currentTime = Utility.formateDate(new Date(), "dd/MM/yyyy hh:mm:ss a");
        Logging.d("check24hr","currentDate : "+currentTime+" date: "+date);
        System.out.println("currentDate : "+currentTime+" date: "+date);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
        Date d1 = null;
        Date d2 = null;
        long diffHours = 0;
        try {
            d1 = format.parse(date);
            d2 = format.parse(currentTime);

            Logging.d("check24hr","d2.getTime() : "+d2.getTime()+" d1.getTime(): "+d1.getTime());
            // in milliseconds
            long diff = d2.getTime() - d1.getTime();

            Logging.d("check24hr","diff : "+diff);
            diffHours = diff / (60 * 60 * 1000);
            Logging.d("check24hr","diffHours: "+diffHours);
        } catch (ParseException e) {
            Logging.d("check24hr","exception: "+e.getMessage());
            e.printStackTrace();
        }
        return diffHours;
    }
    /**
     * Same as getTimeDiffInHr for the 24-hour strings from getSyncDate, so input must come from
     * that pattern: a 12-hour string would still parse, with its AM/PM marker ignored as trailing
     * text, and afternoon hours would read 12 less.
     */
    public static long getTimeDiffInHrForSync(String date) {
        String currentTime = Utility.formateDate(new Date(), "dd/MM/yyyy HH:mm:ss");
        Logging.d("check24hr","currentDate : "+currentTime+" date: "+date);
        System.out.println("currentDate : "+currentTime+" date: "+date);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date d1 = null;
        Date d2 = null;
        long diffHours = 0;
        try {
            d1 = format.parse(date);
            d2 = format.parse(currentTime);

            Logging.d("check24hr","d2.getTime() : "+d2.getTime()+" d1.getTime(): "+d1.getTime());
            // in milliseconds
            long diff = d2.getTime() - d1.getTime();

            Logging.d("check24hr","diff : "+diff);
            diffHours = diff / (60 * 60 * 1000);
            Logging.d("check24hr","diffHours: "+diffHours);
        } catch (ParseException e) {
            Logging.d("check24hr","exception: "+e.getMessage());
            e.printStackTrace();
        }
        return diffHours;
    }


    /**
     * Short youtu.be links return everything after the last "/", with any query such as "?t=5"
     * still attached; other URLs return the text after "watch?v=", "/videos/" or "embed/" up to
     * the next "#", "&" or "?", so "...watch?v=abc123&t=5" gives "abc123". Returns null when no
     * marker is found, and a null URL throws.
     */
    public static String getYoutubeVideoIdFromUrl(String inUrl) {
        if (inUrl.toLowerCase().contains("youtu.be")) {
            return inUrl.substring(inUrl.lastIndexOf("/") + 1);
        }
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(inUrl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return null;
        }
    }

    /**
     * Hides the keyboard using the focused view's window token, so with no focused view nothing
     * happens; the overload taking an EditText uses that field instead.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * True only when an active network exists and is fully CONNECTED; a network that is still
     * connecting counts as offline.
     */
    public static boolean checkInternetConnection(Context con) {
        ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED;
    }

    public static boolean isEmailValid(String email) {
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        return matcher.matches();
    }

    /**
     * Rate-limits data refresh with the stored fetch timestamp: an empty stamp is set to now and
     * returns false, so the first call never refreshes; afterwards it returns true, restarting the
     * clock, only once more than 24 whole hours have passed, which means at 25 hours since
     * getTimeDiffInHr truncates.
     */
    public static boolean isValidToRefreshData(Context context) {
        if (PreferenceHelper.getInstance(context).getDataFetchTimeStamp() != null &&
                PreferenceHelper.getInstance(context).getDataFetchTimeStamp().length() <= 0) {
            PreferenceHelper.getInstance(context).setDataFetchTimeStamp(Utility.formateDate(new Date(), "dd/MM/yyyy hh:mm:ss a"));
            return false;
        }
        if (Utility.getTimeDiffInHr(PreferenceHelper.getInstance(context).
                getDataFetchTimeStamp()) > 24) {
            Logging.d("refresh","isValidToRefreshData returns true");
            PreferenceHelper.getInstance(context).setDataFetchTimeStamp(Utility.formateDate(new Date(), "dd/MM/yyyy hh:mm:ss a"));
            return true;
        }
        Logging.d("refresh","isValidToRefreshData returns true");
        return false;
    }

    /**
     * Local-only logout: clears the database, the image folder and both preference stores, then
     * relaunches SplashActivity as a new task; unlike logoutApi it makes no server call and does
     * not sign out of Firebase.
     */
    public static void logout(Context context) {
        try {
            Preference pref = Preference.getInstance(context);
            PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);

            DBHelper.getInstance(context).clearAllTableRecord();
            Utility.deleteOyeExamsDir(context);

            pref.clear(context);
            preferenceHelper.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent1 = new Intent(context, SplashActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);
    }

    /**
     * Fully opaque color with each RGB channel drawn from 0 to 255.
     */
    public static int randomColor() {
        Random random = new Random();
        int color = Color.argb(255, random.nextInt(256),
                random.nextInt(256), random.nextInt(256));
        return color;
    }

    /**
     * Queries MediaStore's external Files table, passing the MIME type mapped from the "pdf"
     * extension as the selection argument, and builds one PDFGalleryModel per returned row with
     * its name, path and extension.
     */
    public static ArrayList<PDFGalleryModel>  readFile(Context context)
    {
        ArrayList<PDFGalleryModel> pdfFiles = new ArrayList<>();
        pdfFiles.clear();
        PDFGalleryModel pdfGalleryModel;
        String pdf = "pdf";
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(pdf);
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection =
                new String[] {
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.TITLE ,
                        MediaStore.Files.FileColumns.MIME_TYPE,
                        MediaStore.Files.FileColumns.MEDIA_TYPE,
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                        MediaStore.Files.FileColumns._ID
                };

        String selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?"+" OR "
                + MediaStore.Files.FileColumns.MIME_TYPE + "=?"+" OR "+ MediaStore.Files.FileColumns.MIME_TYPE + "=?"+" OR "+
                MediaStore.Files.FileColumns.MIME_TYPE + "=?"+" OR "+ MediaStore.Files.FileColumns.MIME_TYPE + "=?"+" OR "+
                MediaStore.Files.FileColumns.MIME_TYPE + "=?"+" OR "+ MediaStore.Files.FileColumns.MIME_TYPE + "=?"+" OR "+
                MediaStore.Files.FileColumns.MIME_TYPE + "=?"+" OR "+ MediaStore.Files.FileColumns.MIME_TYPE + "=?"+" OR "+
                MediaStore.Files.FileColumns.MIME_TYPE + "=?"+" OR "+ MediaStore.Files.FileColumns.MIME_TYPE + "=?" ;
        String[] selectionArgs = new String[] {mimeType};
        Cursor c = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        String nameOfFile;

        int count = 0;

        // Rows are visited by absolute position, from 0 to getCount() - 1.
        while (count < c.getCount())
        {
            pdfGalleryModel= new PDFGalleryModel();
            c.moveToPosition(count);
            nameOfFile = c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
            String cursorTitle = c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
            String docPath = c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            String getMimeType = c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
            // The extension comes from the row's MIME type, so it is null for a type MimeTypeMap
            // does not know.
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getMimeType);

            // DISPLAY_NAME is preferred; an empty or null one falls back to TITLE.
            if(!TextUtils.isEmpty(nameOfFile)){
                pdfGalleryModel.setName(nameOfFile);
            }
            else {
                pdfGalleryModel.setName(cursorTitle);
            }

            pdfGalleryModel.setPath(docPath);
            pdfGalleryModel.setType(ext);
            pdfFiles.add(pdfGalleryModel);
            count ++;
        }
      return pdfFiles;
    }

    /**
     * The layout's background must be a GradientDrawable, such as a shape drawable, or the cast
     * throws ClassCastException; the fill and a 1 px border get the same color.
     */
    public static void setBgColor(LinearLayout layout, int color) {
        GradientDrawable mDrawable = (GradientDrawable) layout.getBackground();
        mDrawable.setColor(color);
        mDrawable.setStroke(1, color);
    }

    /**
     * Same cast requirement as setBgColor; only the fill changes and any existing stroke is kept.
     */
    public static void setBgWithOutStrokeColor(LinearLayout layout, int color) {
        GradientDrawable mDrawable = (GradientDrawable) layout.getBackground();
        mDrawable.setColor(color);
    }

    /**
     * Shows the bitmap scaled to InstitudeCodeActivity.pixel wide with its aspect ratio kept: a
     * 540 by 300 bitmap with pixel 1080 gives ratio 2 and a 1080 by 600 view. A null bitmap
     * changes nothing, and the RelativeLayout params require a RelativeLayout parent.
     */
    public static void setImageDimentions(ImageView imageView, Bitmap imageBitmap) {
        if (imageBitmap != null) {
            imageView.setImageBitmap(imageBitmap);

            Float widthRatio = InstitudeCodeActivity.pixel / imageBitmap.getWidth();

            int imageWidth = (int) (imageBitmap.getWidth() * widthRatio);

            int heightRatio = (int) (imageBitmap.getHeight() * widthRatio);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, heightRatio));
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, heightRatio));
        }
    }

    /**
     * Resets the paper-call flag to false and the saved previous position to -1, then persists
     * both through save.
     */
    public static void setNotEligibleToPaperApiCall(Context mContext) {
        Preference preference = Preference.getInstance(mContext);
        preference.setNotEligibleToPaperApiCall(false);
        preference.setPrevPosition(-1);
        preference.save(mContext);

    }

    /**
     * Resets only the solution-call flag and persists it through save.
     */
    public static void setNotEligibleToSolutionApiCall(Context mContext) {
        Preference preference = Preference.getInstance(mContext);
        preference.setNotEligibleToSolutionApiCall(false);
        preference.save(mContext);
    }

    /**
     * Text-only share through the system chooser with the app name as subject; also the fallback
     * whenever an image cannot be loaded or shared.
     */
    public static void shareByOyeExam(Context context, String shareTextContent) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareTextContent);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        context.startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    /**
     * Appends a sign-off with the user's title-cased name and shares the result as text through
     * shareByOyeExam; a null user name comes out as the word "null".
     */
    public static void shareContent(final Context context, final String text, String s) {
        String content = ((("" + text) + "\n\nThanks,\n") + toTitleCase(Preference.getInstance(context).getUserName()));
        try {
            boolean hasReadPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean hasWritPermission = hasReadPermission && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            shareByOyeExam(context, content);
        } catch (Exception ex) {
            ex.printStackTrace();

            shareByOyeExam(context, content);
        }
    }

    /**
     * Non-cancelable prompt, so Back and outside taps do not close it: Upgrade opens the app's
     * store page by package name, and Close dismisses it and finishes the calling activity.
     */
    public static void showAppUpgradeDialog(Activity mContext) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        alertDialog
                .setTitle(mContext.getResources().
                        getString(R.string.new_version));


        alertDialog
                .setMessage(mContext.getResources().
                        getString(R.string.new_update_message));

        alertDialog.setCancelable(false);

        alertDialog.setPositiveButton("Upgrade Now!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.getPackageName()));
                mContext.startActivity(intent);
                dialog.cancel();
            }
        });

        alertDialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                mContext.finish();
            }
        });

        // Showing Alert Message
        alertDialog.create().show();
    }

    /**
     * Short snackbar with the error background and red text; snackbar_text is the Material
     * library's message view id.
     */
    public static void showErrorSnackBar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);

        View sbView = snackbar.getView();
        sbView.setBackground(view.getContext().getResources().getDrawable(R.drawable.snackbar_error));

        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(view.getContext().getResources().getColor(R.color.snackbar_border_red));
        snackbar.show();
    }

    /**
     * toggleSoftInput shows the keyboard when it is hidden but hides it when it is already shown,
     * so two calls in a row close it again.
     */
    public static void showInputMethod(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Asks for logout confirmation; confirming calls logoutApi with Firebase logout recording
     * turned on, using the stored user and device ids.
     */
    public static void showLogoutDialog(Activity mContext) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        alertDialog
                .setTitle(mContext.getResources().
                        getString(R.string.Logout));


        alertDialog
                .setMessage(mContext.getResources().
                        getString(R.string.logout_message));

        alertDialog.setCancelable(false);

        alertDialog.setPositiveButton(mContext.getResources().getString(R.string.Logout), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Preference preference = Preference.getInstance(mContext);
                // A new Utility is built here because logoutApi needs the instance's API client,
                // preferences and progress dialog.
                new Utility(mContext).logoutApi(new LogOutModel(preference.getUserId(), preference.getDeviceID()), true);
                dialog.cancel();
            }
        });

        alertDialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.create().show();
    }

    /**
     * Same as showErrorSnackBar with the success background and green text.
     */
    public static void showSnackBar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);

        View sbView = snackbar.getView();
        sbView.setBackground(view.getContext().getResources().getDrawable(R.drawable.snack_bar));

        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(view.getContext().getResources().getColor(R.color.snackbar_border_green));
        snackbar.show();
    }

    /**
     * Asks the input method to show the keyboard for the given field; a null field does nothing.
     */
    public static void showSoftKeyboard(Context context, EditText edit) {
        if (edit == null)
            return;
        InputMethodManager mgr = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(edit, 0);
    }

    /**
     * Non-cancelable notice that the account was used on another device; Ok calls logoutApi
     * without recording a Firebase logout.
     */
    public static void singleDeviceLoginPopup(final Activity mContext) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog
                .setMessage(mContext.getResources().
                        getString(R.string.sinlg_device_logout));
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Utility utility = new Utility(mContext);
                Preference preference = Preference.getInstance(mContext);

                utility.logoutApi(new LogOutModel(preference.getUserId(), preference.getDeviceID()), false);
                dialog.cancel();

            }
        });
        alertDialog.create().show();
    }

    /**
     * Same flow as singleDeviceLoginPopup with the message meant for a new user.
     */
    public static void singleDeviceNewUserPopup(final Activity mContext) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog
                .setMessage(mContext.getResources().
                        getString(R.string.sinlg_device_logout_for_new_user));
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Utility utility = new Utility(mContext);
                Preference preference = Preference.getInstance(mContext);
                utility.logoutApi(new LogOutModel(preference.getUserId(), preference.getDeviceID()), false);
                dialog.cancel();

            }
        });
        alertDialog.create().show();
    }

    /**
     * Same per-word rule as capitalLetterFirst: first non-whitespace character title-cased, the
     * rest of the word lowercased, whitespace kept, null returns null.
     */
    public static String toTitleCase(String s) {
        if (s == null) {
            return null;
        }

        boolean nextTitleCase = true;
        StringBuilder sb = new StringBuilder(s);

        for (int i = 0, len = sb.length(); i < len; i++) {
            char c = sb.charAt(i);

            if (nextTitleCase) {
                if (!Character.isWhitespace(c)) {
                    sb.setCharAt(i, Character.toTitleCase(c));
                    nextTitleCase = false;
                }
            } else {

                if (Character.isWhitespace(c)) {
                    nextTitleCase = true;
                } else {
                    sb.setCharAt(i, Character.toLowerCase(c));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Callback run by the internet dialog's retry button before connectivity is checked again.
     */
    public interface onRetryButtonClick {
        void onRetryClick();
    }

    /**
     * Context passed to the constructor, used by logoutApi for connectivity, storage and
     * restarting SplashActivity.
     */
    public Context context;

    /**
     * Sunday-first day names, indexed like Calendar.DAY_OF_WEEK minus 1.
     */
    public String[] weekdays = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    public String[] months = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Days per month for a common year; calculateCalenderDate adds the leap day to February
     * itself.
     */
    public int[] daysOfMonth = {31, 28, 31, 30, /* April */31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * Length of the month being built, set by calculateCalenderDate and raised to 29 for a leap
     * February.
     */
    private int daysInMonth;

    /**
     * Day number to highlight as today; it stays 0 until setCurrentDayOfMonth is called, and then
     * no day is highlighted.
     */
    private int currentDayOfMonth;
    private int currentWeekDay;

    public RfApi apiInterface;
    public Preference preference;
    public PreferenceHelper preferenceHelper;

    /**
     * Progress dialog created per instance; logoutApi only dismisses it when it is showing.
     */
    private ProgressDialog dialog;

    /**
     * Creates the Retrofit API interface from ApiClient and takes both preference singletons, all
     * of which logoutApi uses.
     */
    public Utility(Context context) {

        this.context = context;
        apiInterface = ApiClient.getClient().create(RfApi.class);
        preference = Preference.getInstance(context);
        preferenceHelper = PreferenceHelper.getInstance(context);

        dialog = new ProgressDialog(context);

    }

    /**
     * Builds the cells of a Sunday-first grid for a 1-based month: grey leading days of the
     * previous month (type 1), the month's own days (type 3, or type 2 for currentDayOfMonth),
     * then grey days of the next month (type 1) until the count is a multiple of 7. calenderList
     * mirrors the cells as text and serves to count them.
     */
    public ArrayList<CalenderModel> calculateCalenderDate(int currentMonth, int currentYear){
        ArrayList<String> calenderList = new ArrayList<>();
        ArrayList<CalenderModel> calenderModels = new ArrayList<>();
        // zero-based index of the requested month
        int monthIndex = currentMonth - 1;
        String currentMonthName = getMonthAsString(monthIndex);
        daysInMonth = getNumberOfDaysOfMonth(monthIndex);

        // first day of the requested month
        GregorianCalendar calendar = new GregorianCalendar(currentYear, monthIndex, 1);

        // print trailing blank dates
        int prevMonth = currentMonth;
        int nextMonth = currentMonth;
        int noOfDaysInPrevMonth = daysInMonth;
        int prevYear = currentYear;
        int nextYear = currentYear;
        // December takes November as previous and January of the next year as next; January takes
        // December of the previous year; other months use their neighbours in the same year.
        if (monthIndex == 11) {
            prevMonth = monthIndex - 1;
            noOfDaysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);
            nextMonth = 0;
            nextYear = currentYear + 1;
            prevYear = currentYear;
        } else if (monthIndex == 0) {
            prevMonth = 11;
            nextMonth = 1;
            noOfDaysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);
            nextYear = currentYear;
            prevYear = currentYear - 1;
        } else {
            prevMonth = monthIndex - 1;
            nextMonth = monthIndex + 1;
            nextYear = currentYear;
            prevYear = currentYear;
            noOfDaysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);
        }

        // Compute how much to leave before the first day of the month
        // (0 for Sunday)
        int trailingSpaces = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        // In a leap year February gets 29 days and March gets February's 29 as its previous-month
        // length; the year checked is the requested one.
        if (calendar.isLeapYear(calendar.get(Calendar.YEAR)))
            if (currentMonth == 2)
                ++daysInMonth;
            else if (currentMonth == 3)
                ++noOfDaysInPrevMonth;

        // Trailing Month days
        for (int i = 0; i < trailingSpaces; i++) {

            // Leading cells count up to the previous month's last day: a month starting on
            // Wednesday gives 3 cells, and after a 30-day month they read 28, 29, 30.
            calenderList.add(String.valueOf((noOfDaysInPrevMonth - trailingSpaces + 1) + i) + "-GREY" + "-" + getMonthAsString(prevMonth) + "-" + prevYear);
            CalenderModel calenderModel = new CalenderModel();
            calenderModel.setDays((String.valueOf((noOfDaysInPrevMonth - trailingSpaces + 1) + i)));
            calenderModel.setType(1);
            calenderModel.setMonth(getMonthAsString(prevMonth));
            calenderModel.setYear(prevYear+"");
            calenderModels.add(calenderModel);
        }

        // Current Month Days
        for (int i = 1; i <= daysInMonth; i++) {

            // Only the day number is compared, so the highlight appears in whichever month is
            // built, not just the real current month.
            if (i == getCurrentDayOfMonth()) {

                calenderList.add(String.valueOf(i) + "-BLUE" + "-" + getMonthAsString(monthIndex) + "-" + currentYear);
                CalenderModel calenderModel = new CalenderModel();
                calenderModel.setType(2);
                calenderModel.setDays((String.valueOf(i)));
                calenderModel.setMonth(getMonthAsString(monthIndex));
                calenderModel.setYear(currentYear+"");
                calenderModels.add(calenderModel);

            } else {

                calenderList.add(String.valueOf(i) + "-WHITE" + "-" + getMonthAsString(monthIndex) + "-" + currentYear);
                CalenderModel calenderModel = new CalenderModel();
                calenderModel.setType(3);
                calenderModel.setDays((String.valueOf(i)));
                calenderModel.setMonth(getMonthAsString(monthIndex));
                calenderModel.setYear(currentYear+"");
                calenderModels.add(calenderModel);

            }
        }

        // for next month
        for (int i = 0; i < (calenderList.size() % 7); i++) {
            // The loop bound is re-read after every add as the list grows, so it pads to the next
            // multiple of 7: 33 cells, remainder 5, get 2 more and stop at 35, while a complete
            // last row adds none.
            calenderList.add(String.valueOf(i + 1) + "-GREY" + "-" + getMonthAsString(nextMonth) + "-" + nextYear);
            
            CalenderModel calenderModel = new CalenderModel();
            calenderModel.setType(1);
            calenderModel.setDays((String.valueOf(i + 1)));
            calenderModel.setMonth(getMonthAsString(nextMonth));
            calenderModel.setYear(nextYear+"");
            calenderModels.add(calenderModel);
            
        }

        return calenderModels;
    }

    /**
     * Month index must be 0 to 11, or the array access throws ArrayIndexOutOfBoundsException;
     * getNumberOfDaysOfMonth has the same range.
     */
    private String getMonthAsString(int i) {
        return months[i];
    }

    private String getWeekDayAsString(int i) {
        return weekdays[i];
    }

    private int getNumberOfDaysOfMonth(int i) {
        return daysOfMonth[i];
    }

    public int getCurrentDayOfMonth() {
        return currentDayOfMonth;
    }

    public void setCurrentDayOfMonth(int currentDayOfMonth) {
        this.currentDayOfMonth = currentDayOfMonth;
    }

    public int getCurrentWeekDay() {
        return currentWeekDay;
    }

    public void setCurrentWeekDay(int currentWeekDay) {
        this.currentWeekDay = currentWeekDay;
    }



    /**
     * Accepts 10 to 14 characters that PhoneNumberUtils.isGlobalPhoneNumber also accepts; an empty
     * string is rejected before that check.
     */
    public boolean isValidPhone(String phone2) {
        if (phone2.equals("")) {
            return false;
        } else {
            return PhoneNumberUtils.isGlobalPhoneNumber(phone2) && phone2.length() >= 10 && phone2.length() <= 14;
        }
    }

    public boolean isValidPhoneNumber(String phnNo) {
        String regEx = "\\d{3}-\\d{3}-\\d{4}";
        String test = "605-888-9999";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(test);

        if (m.matches()) {
            System.out.println("Phone Number Valid");
        } else {
            System.out.println("Phone Number must be in the form XXX-XXX-XXXX");
        }
        return false;
    }






    /**
     * Offline, it signs out of Firebase, clears the database and preferences at once and
     * relaunches SplashActivity without any server call; online, it enqueues performLogout and
     * does the same clearing and restart in onResponse.
     */
    public void logoutApi(LogOutModel logOutModel, boolean isNeedFireBase) {
        if (!checkInternetConnection(context)) {
            FirebaseAuth.getInstance().signOut();
            DBHelper.getInstance(context).clearAllTableRecord();
            preference.clear(context);
            preferenceHelper.clear();
            Intent intent1 = new Intent(context, SplashActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
            return;
        }
        final Call<ResponseBody> call = apiInterface.performLogout(logOutModel);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // onResponse runs for any HTTP reply, error codes included, so the local logout
                // happens whether or not the server accepted it; the Firebase logout record is
                // written first, only when requested.
                if (isNeedFireBase) {
                    if (SplashActivity.fireBaseDataController == null) {
                        SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(context);
                    }
                    SplashActivity.fireBaseDataController.insertLogoutActivity();
                }

                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                FirebaseAuth.getInstance().signOut();
                DBHelper.getInstance(context).clearAllTableRecord();
                preference.clear(context);
                preferenceHelper.clear();


                Intent intent1 = new Intent(context, SplashActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure only the call is cancelled and the dialog closed; local
                // data stays and no restart happens.
                call.cancel();
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Uses the given field's window token, so the keyboard is hidden even when another view has
     * focus.
     */
    public static void hideSoftKeyboard(Context context, EditText edit) {
        if (edit == null)
            return;
        InputMethodManager mgr = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /**
     * Like setBgColor(LinearLayout, int) but with a 2 px border in its own stroke color; the
     * RelativeLayout and TextView overloads do the same with the same cast requirement.
     */
    public static void setBgColor(LinearLayout layout, int color, int stroke) {
        GradientDrawable mDrawable = (GradientDrawable) layout.getBackground();
        mDrawable.setColor(color);
        mDrawable.setStroke(2, stroke);
    }

    public static void setBgColor(RelativeLayout mDailyTestBtn, int color, int stroke) {
        GradientDrawable mDrawable = (GradientDrawable) mDailyTestBtn.getBackground();
        mDrawable.setColor(color);
        mDrawable.setStroke(2, stroke);
    }

    /**
     * Shares text plus an image: with a non-empty URL s, Glide loads the image asynchronously and
     * the bitmap is shared when ready; an empty s, or an exception while starting the load, falls
     * back to text only, and a null s throws at s.length so the outer catch also shares text only.
     */
    public static void shareContent(final Activity context, final String text, String s, final ProgressBar barID) {
        try {
            // Kept in the static shareText because the Glide callback reads it later; another call
            // before the image arrives replaces the text the first share will send.
            shareText = text + "\n\nThanks,\n" + toTitleCase(Preference.getInstance(context).getUserName());
            if (s.length() > 0) {
                try {
                    Glide.with(context)
                            .asBitmap()
                            .load(s)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> listener) {
                                    try {
                                        if (android.os.Build.VERSION.SDK_INT >= 9) {
                                            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                                        }
                                        // Seconds-based stamp, so two shares within one second
                                        // write the same file name and the second overwrites the
                                        // first.
                                        final String timeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();


                                        // Below Android 10 the PNG goes into a hidden
                                        // ".sharedimages" folder on shared storage, which needs
                                        // storage permission; from Android 10 the bitmap is
                                        // inserted into MediaStore and its content URI is shared
                                        // with a read grant.
                                        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                                        {
                                            String file_name = "share_image_"+timeStamp+".png";

                                            File dir = new File(Environment.getExternalStorageDirectory(), ".sharedimages");
                                            if (!dir.exists())
                                                dir.mkdir();

                                            FileOutputStream fout = new FileOutputStream(dir+"/share_image_"+timeStamp + ".png");
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                                            fout.close();

                                            File myImageFile = new File(dir,file_name);

                                            Uri myImageUri = Uri.fromFile(myImageFile);

                                            Intent i = new Intent(Intent.ACTION_SEND);
                                            i.setType("image/*");
                                            i.putExtra(Intent.EXTRA_STREAM, myImageUri);
                                            i.putExtra(Intent.EXTRA_TEXT, shareText);
                                            context.startActivity(Intent.createChooser(i, "Share"));
                                        }
                                        else {
                                            String file_name = "share_image_"+timeStamp;

                                            File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), file_name);
                                            // insertImage adds a new gallery entry on every share;
                                            // dir supplies only its name, used as the image title.
                                            Uri myImageUri  = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, dir.getName(), null));

                                            Intent i = new Intent(Intent.ACTION_SEND);
                                            i.setType("image/*");
                                            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            i.putExtra(Intent.EXTRA_STREAM, myImageUri);
                                            i.putExtra(Intent.EXTRA_TEXT, shareText);
                                            context.startActivity(Intent.createChooser(i, "Share with"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }


                            });
                } catch (Exception e) {
                    System.out.println(e);
                    // Only this fallback path hides the progress bar.
                    barID.setVisibility(View.GONE);
                    shareByOyeExam(context, shareText);
                }

            } else {
                shareByOyeExam(context, shareText);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            shareByOyeExam(context, shareText);
        }


    }

    /**
     * Last composed share text, written by shareContent(Activity, ...) and read by its
     * asynchronous image callback.
     */
    public static String shareText = "";

    public static void setBgColor(TextView textView, int color, int stroke) {
        GradientDrawable mDrawable = (GradientDrawable) textView.getBackground();
        mDrawable.setColor(color);
        mDrawable.setStroke(2, stroke);
    }

    public static String androidDeveiceID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId;

    }

    /**
     * Decodes twice, so double-escaped markup resolves fully: "&amp;lt;b&amp;gt;" becomes the
     * plain text "<b>". Tags are dropped from the returned string.
     */
    public static String convertHtmlString(String text) {
        Spanned spanned = Html.fromHtml(text);
        return Html.fromHtml(spanned.toString()) + "";
    }

    /**
     * Current time of day in 24-hour "HH:mm:ss" form, default locale.
     */
    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());
        return currentDateandTime;

    }

    /**
     * Each share template joins fixed English text with the stored institute name and ends with
     * Constant.playStoreUrl on its own line.
     */
    public static String getShareBlockTitle(Preference preference) {
        String shareableContent = "Hi," +
                "\nRead this amazing article on " + preference.getInstituteName() + "'s App " +
                " student community. Get the app from:" +
                "\n" + Constant.playStoreUrl;
        return shareableContent;
    }

    public static String getShareProfileTitle(Preference preference) {
        String shareableContent = "Hi," +
                "\nI am using " + preference.getInstituteName() + "'s App" +
                " for my regular studies and exam preparation. This app provides" +
                " complete study material, video series, practice and reference material." +
                "\nGet the app from:" +
                "\n" + Constant.playStoreUrl;
        return shareableContent;
    }

    public static String getSharePromotionTitle(Preference preference) {
        String shareableContent = "Hi," +
                "\n" + preference.getInstituteName() + " brought this amazing offer for us. Let's act smart." +
                "Download app and save thousands on study material. Get the app from:" +
                "\n" + Constant.playStoreUrl;
        return shareableContent;
    }

    public static String getShareQuestionTitle(Preference preference) {
        String shareableContent = "Hi," +
                "\nCan you solve this question posted on " + preference.getInstituteName() +
                "'s  student community? Get the app from:" +
                "\n" + Constant.playStoreUrl;
        return shareableContent;
    }

    /**
     * Returns only an opening that ends mid-sentence, without the institute name or store link;
     * getShareVideoDetails1 supplies a continuation that starts mid-sentence and carries both.
     */
    public static String getShareVideoDetails(Preference preference) {
        String shareableContent = "Hi," +
                "\nI am watching this";
        return shareableContent;
    }

    public static String getShareVideoDetails1(Preference preference) {
        String shareableContent =
                "video series on " + preference.getInstituteName() + "'s App." +
                        " Try it now." +
                        " Join me on:" +
                        "\n" + Constant.playStoreUrl;
        return shareableContent;
    }

    public static String getShareVideoTitle(Preference preference) {
        String shareableContent = "Hi," +
                "\nI am watching this really cool video posted on " + preference.getInstituteName() + "'s App " +
                "student community." +
                "Download the app and join me:" +
                "\n" + Constant.playStoreUrl;
        return shareableContent;
    }

    /**
     * Returns HTML font markup with "Terms and Conditions" underlined in its own color, so it must
     * go through an HTML renderer such as Html.fromHtml to display as styled text.
     */
    public static String getTermsConditionText(Context context) {
        String text = "<font color='#537991'> By joining us, you agree to our </font>" + "<font color='#228FFF'><u>Terms and Conditions</u> </font><font color='#537991'> and </font>";

        return text;
    }

    /**
     * Builds the thumbnail image address from the id that getYoutubeVideoIdFromUrl extracts; when
     * no id is found the text "null" ends up in the path.
     */
    public static String getYoutubeThumbnailUrlFromVideoUrl(String videoUrl) {
        return "http://img.youtube.com/vi/" + getYoutubeVideoIdFromUrl(videoUrl) + "/hqdefault.jpg";
    }


    /**
     * Registers the one static retry listener; a later call replaces the earlier one, and the
     * static field keeps the listener reachable until it is replaced.
     */
    public static void setOnRetryClick(onRetryButtonClick  result) {
        onRetryButtonClick = result;
    }


}
