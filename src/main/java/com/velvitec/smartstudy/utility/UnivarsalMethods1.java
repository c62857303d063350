/*
 * Builds the bottom-sheet dialogs that let a user like, dislike, report or view details of a
 * question item, and sends the favourite, unfavourite and caution requests through a Retrofit
 * RfApi, handing each outcome to an onResponse listener. The sheets chain into one another: the
 * info sheet opens the like or dislike sheet, and each of those can open the other, passing the
 * same position, view and UniversalModel along. The activity, the listener and the RfApi instance
 * are the state these methods share, and the network callbacks call the listener without a null
 * check. Sharing turns a view into a bitmap and sends it through a chooser intent, writing either
 * a file or a MediaStore entry depending on the API level.
 */
package com.velvitec.smartstudy.utility;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.model.CautionModel;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfcaution.RfCaution;
import com.velvitec.smartstudy.repository.pojo.rffavourite.RfFavourite;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import androidx.core.content.ContextCompat;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every dialog and network method reads the activity field, so an instance must have a non-null
 * activity before any of them is called; only the constructors that take an activity also create
 * the RfApi.
 */
public class UnivarsalMethods1 {

    /**
     * Used as the context for every sheet, for string lookup and for startActivity. It is public
     * and can be replaced through setActivity, and sheets built afterwards use the new value.
     */
    public Activity activity;
    /**
     * Set only by the two constructors that take an activity. The no-argument constructor leaves
     * it null, so markFavourite, unMarkFavourite and postCaution need one of the other
     * constructors.
     */
    public RfApi apiInterface;
    /**
     * Created only by the single-argument constructor. Nothing here shows it, but the favourite
     * callbacks check for null and for isShowing before dismissing, so with the other constructors
     * that step is skipped.
     */
    private ProgressDialog dialog;
    /**
     * The feedback button in dialogDisLike and the share icons in dialogLike check this for null
     * first. The network callbacks call it directly, so it must be set before a request is
     * enqueued.
     */
    private onResponse listener;
    /**
     * Written by the feedback button in dialogDisLike just before onItemCaution is called. Being
     * an instance field, it keeps the last reason between sheets until the next press overwrites
     * it.
     */
    public String message = "";
    /**
     * Static, so one CompositeDisposable is shared by all instances of this class for the life of
     * the process.
     */
    public static CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Callbacks for the host screen. This class calls onItemCaution, onItemShareClick,
     * onNextFavourite, onErrorFavourite, onNextUnFavourite, onErrorUnFavourite and onNextCaution,
     * and leaves closing the passed sheet to the receiver where a sheet is passed.
     */
    public interface onResponse {
        void onItemFavouriteClick(View view, int position, CheckBox isFavourite);

        void onNextFavourite(RfFavourite rfFavourite, int position);

        void onErrorFavourite(RfFavourite rfFavourite, int position);

        void onNextUnFavourite(RfFavourite rfFavourite, int position);

        void onErrorUnFavourite(RfFavourite rfFavourite, int position);

        void onItemCaution(View view, int position, String message, BottomSheetDialog bottomSheetDialog);

        void onItemShareClick(View view, int position, String play, BottomSheetDialog bottomSheetDialog);

        void onErrorCaution(View view, int position, String message, BottomSheetDialog bottomSheetDialog);

        void onNextCaution(RfCaution rfCaution);

        void onSeeAnswerClick(View view, int position);
    }

    /**
     * Leaves activity, listener, apiInterface and dialog null; setActivity must be called before
     * any dialog method, and the network methods still have no RfApi.
     */
    public UnivarsalMethods1() {

    }

    /**
     * Takes the listener separately, so the activity need not implement onResponse; no progress
     * dialog is created here.
     */
    public UnivarsalMethods1(Activity activity, onResponse listener) {
        this.activity = activity;
        this.listener = listener;
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }

    /**
     * The activity must implement onResponse, or the cast below throws ClassCastException when the
     * object is built.
     */
    public UnivarsalMethods1(Activity activity) {
        this.activity = activity;
        dialog = new ProgressDialog(activity);
        listener = (onResponse) activity;
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Replaces only the activity; the listener, dialog and RfApi chosen at construction stay as
     * they were.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true only when both the write and read storage permissions are granted; one granted
     * and one denied gives false.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PERMISSION_GRANTED && result1 == PERMISSION_GRANTED;
    }

    /**
     * Renders the view as it is currently laid out into a new bitmap of the same size. A view with
     * zero width or height makes createBitmap throw IllegalArgumentException, so call this only
     * after layout.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // A new ARGB_8888 bitmap starts transparent, so without a background drawable it is filled
        // white to give the shared image a solid base.
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        // Drawn after the background so the view's content sits on top of it.
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Writes a snapshot of drawView into a folder under the public Pictures directory and asks the
     * media scanner to index it, returning the file object.
     */
    private File saveBitMap(Context context, View drawView) {

        File pictureFileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Logicchip");
        // When the folder does not exist it is created and the method returns null at once without
        // writing. Only a call made when the folder is already there produces a file.
        if (!pictureFileDir.exists()) {
            pictureFileDir.mkdirs();
            return null;
        }
        // The name is the current time in milliseconds, so a clock value of 123456 gives
        // 123456.jpg; two calls in the same millisecond would use the same path.
        String path = pictureFileDir.getPath() + File.separator
                + System.currentTimeMillis() + ".jpg";

        File file = new File(path);
        Bitmap bitmap = getBitmapFromView(drawView);
        // An IOException while creating or writing is only printed. The method then goes on to
        // scan and return the file even if nothing was written.
        try {
            file.createNewFile();
            FileOutputStream ostream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
            ostream.flush();
            ostream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Registers the new path so the gallery can see the image without waiting for a later full
        // scan.
        scanGallery(context, file.getAbsolutePath());
        return file;
    }

    // used for scanning gallery
    private void scanGallery(Context cntx, String path) {
        // The scan runs in the background and its completion callback is empty, so nothing waits
        // for or reacts to the result. Any exception from starting it is only printed.
        try {
            // Passing null for the MIME types lets the scanner work out the type from the file
            // extension.
            MediaScannerConnection.scanFile(cntx, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the report sheet for one item. Four radio buttons and a free-text field choose a
     * reason, and the feedback button hands that reason to onItemCaution together with this sheet.
     * The position, view and result are passed unchanged when the sheet switches to the like or
     * info sheet.
     */
    public void dialogDisLike(final int position, final View view, final UniversalModel result) {
        final BottomSheetDialog bottomSheetDialog1 = new BottomSheetDialog(activity);
        bottomSheetDialog1.setContentView(R.layout.bottom_dialog_info_dislike);
        final ImageView imgInfo = bottomSheetDialog1.findViewById(R.id.imgInfo);
        // The info icon in this layout is always hidden on this sheet.
        imgInfo.setVisibility(View.GONE);
        final ImageView imgLike = bottomSheetDialog1.findViewById(R.id.imgLike);
        final RelativeLayout relativeLayoutOne = bottomSheetDialog1.findViewById(R.id.relativeLayoutOne);
        final RelativeLayout relativeLayoutTwo = bottomSheetDialog1.findViewById(R.id.relativeLayoutTwo);
        final RelativeLayout relativeLayoutThree = bottomSheetDialog1.findViewById(R.id.relativeLayoutThree);
        final RelativeLayout relativeLayoutFour = bottomSheetDialog1.findViewById(R.id.relativeLayoutFour);
        final RelativeLayout relativeLike = bottomSheetDialog1.findViewById(R.id.relativeLike);
        final RelativeLayout relativeMore = bottomSheetDialog1.findViewById(R.id.relativeLayout);
        final RelativeLayout relativeLayoutOError = bottomSheetDialog1.findViewById(R.id.relativeLayoutOError);
        final Button btShareFeedback = bottomSheetDialog1.findViewById(R.id.btShareFeedback);
        final LinearLayout linearOther = bottomSheetDialog1.findViewById(R.id.linearOther);
        final EditText etReport = bottomSheetDialog1.findViewById(R.id.etReport);

        final RadioButton cbQWrong = bottomSheetDialog1.findViewById(R.id.cbQWrong);
        final RadioButton cbAnsWrong = bottomSheetDialog1.findViewById(R.id.cbAnsWrong);
        final RadioButton cbIrrAnswer = bottomSheetDialog1.findViewById(R.id.cbIrrAnswer);
        final RadioButton cbImgNotAvail = bottomSheetDialog1.findViewById(R.id.cbImgNotAvail);

        // The radio buttons are kept mutually exclusive by hand. When one is checked it clears the
        // other three, and those unchecks call their own listeners with isChecked false, which do
        // nothing, so the chain stops after one level.
        CompoundButton.OnCheckedChangeListener checkQWrongListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Setting the button that is already checked to checked does not fire its
                    // listener again, so this line cannot recurse.
                    cbQWrong.setChecked(true);
                    cbAnsWrong.setChecked(false);
                    cbIrrAnswer.setChecked(false);
                    cbImgNotAvail.setChecked(false);
                    // Clearing the text comes after the checks are set. The text watcher then sees
                    // length 0 and leaves the new selection alone; if it saw text, it would
                    // uncheck every box.
                    etReport.setText("");
                }
            }
        };
        cbQWrong.setOnCheckedChangeListener(checkQWrongListener);


        // Unlike the question-wrong choice, this choice and the next two also hide the error
        // section that the other row reveals.
        CompoundButton.OnCheckedChangeListener checkAnsWrongListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbAnsWrong.setChecked(true);
                    cbQWrong.setChecked(false);
                    cbIrrAnswer.setChecked(false);
                    cbImgNotAvail.setChecked(false);
                    etReport.setText("");
                    relativeLayoutOError.setVisibility(View.GONE);
                }
            }
        };
        cbAnsWrong.setOnCheckedChangeListener(checkAnsWrongListener);


        CompoundButton.OnCheckedChangeListener checkboxIrrAnswerListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbIrrAnswer.setChecked(true);
                    cbQWrong.setChecked(false);
                    cbAnsWrong.setChecked(false);
                    cbImgNotAvail.setChecked(false);
                    etReport.setText("");
                    relativeLayoutOError.setVisibility(View.GONE);
                }
            }
        };
        cbIrrAnswer.setOnCheckedChangeListener(checkboxIrrAnswerListener);


        CompoundButton.OnCheckedChangeListener checkboxImgNotAvailListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbImgNotAvail.setChecked(true);
                    cbQWrong.setChecked(false);
                    cbAnsWrong.setChecked(false);
                    cbIrrAnswer.setChecked(false);
                    etReport.setText("");
                    relativeLayoutOError.setVisibility(View.GONE);
                }
            }
        };
        cbImgNotAvail.setOnCheckedChangeListener(checkboxImgNotAvailListener);

        // Each row forwards a tap to its radio button. performClick on a RadioButton only checks
        // it and never unchecks it, so tapping a selected row again keeps the selection.
        relativeLayoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbQWrong.performClick();
            }
        });

        relativeLayoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbAnsWrong.performClick();
            }
        });

        relativeLayoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbIrrAnswer.performClick();
            }
        });

        relativeLayoutFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbImgNotAvail.performClick();
            }
        });

        // The more-info row is hidden here, so its click handler below only runs if the layout is
        // made visible again.
        relativeMore.setVisibility(View.GONE);
        relativeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog1.dismiss();
                dialogMoreInfo(position, result, view);
            }
        });


        // Closes this sheet before opening the like sheet, so only one of them is on screen at a
        // time.
        relativeLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog1.dismiss();
                dialogLike(position, view, result);
            }
        });


        // Free text and the fixed reasons exclude each other: typing any character clears all four
        // radio buttons.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks length rather than the change counts, so the programmatic setText("")
                // from the radio listeners leaves the boxes alone.
                if (etReport.length() != 0) {
                    cbImgNotAvail.setChecked(false);
                    cbQWrong.setChecked(false);
                    cbAnsWrong.setChecked(false);
                    cbIrrAnswer.setChecked(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        etReport.addTextChangedListener(textWatcher);


        btShareFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no reason chosen and no text, onItemCaution is still called, but with the
                // not_empty string resource as the message, so the receiver decides how to warn
                // the user.
                if (!cbAnsWrong.isChecked() && !cbImgNotAvail.isChecked() && !cbIrrAnswer.isChecked() && !cbQWrong.isChecked() && etReport.getText().toString().isEmpty()) {
                    message = activity.getResources().getString(R.string.not_empty);
                    if (listener != null) {
                        listener.onItemCaution(view, position, message, bottomSheetDialog1);
                    }
                } else {
                    // The fixed reasons win over the text in the order answer, image, irrelevant,
                    // question. The watcher and the listeners usually keep only one of these set
                    // at a time, so the order only matters if several are set at once.
                    if (cbAnsWrong.isChecked())
                        message = "Answer is wrong";
                    else if (cbImgNotAvail.isChecked())
                        message = "Images not available";
                    else if (cbIrrAnswer.isChecked())
                        message = "Irrelevant Answer";
                    else if (cbQWrong.isChecked())
                        message = "Question is wrong";
                    else if (!etReport.getText().toString().isEmpty())
                        message = etReport.getText().toString();

                    // Both branches call onItemCaution with this sheet; the receiver is expected
                    // to post the caution or dismiss the sheet, since nothing here closes it.
                    if (listener != null) {
                        listener.onItemCaution(view, position, message, bottomSheetDialog1);
                    }
                }
            }
        });

        // Tapping the other-reason area only reveals the error section; choosing any radio reason
        // except question-wrong hides it again.
        linearOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeLayoutOError.setVisibility(View.VISIBLE);
            }
        });


        // Every handler above is attached before show, so the first tap already sees them.
        bottomSheetDialog1.show();
    }

    /**
     * Shows the details sheet for an item: subject, textbook, chapter and page rows appear only
     * when the model has a value for them, and the like and dislike rows switch to those sheets
     * for the same item.
     */
    public void dialogMoreInfo(final int position, final UniversalModel result, final View view) {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);

        bottomSheetDialog.setContentView(R.layout.bottom_dialog_info);

        final RelativeLayout relativeLayouttb = bottomSheetDialog.findViewById(R.id.rlTbSolutions);
        final RelativeLayout relativeLayouQpaper = bottomSheetDialog.findViewById(R.id.rLQpaper);

        final RelativeLayout relativeLayout = bottomSheetDialog.findViewById(R.id.relativeLayout);

        final RelativeLayout relativeDisLike = bottomSheetDialog.findViewById(R.id.relativeDisLike);
        final RelativeLayout relativeLike = bottomSheetDialog.findViewById(R.id.relativeLike);

        final RelativeLayout rr_pageNo = bottomSheetDialog.findViewById(R.id.rr_pageNo);

        final RelativeLayout relativeLayoutThree = bottomSheetDialog.findViewById(R.id.relativeLayoutThree);
        final RelativeLayout relativeLayoutTwo = bottomSheetDialog.findViewById(R.id.relativeLayoutTwo);

        final ImageView imgLike = bottomSheetDialog.findViewById(R.id.imgLike);
        final ImageView imgUnLike = bottomSheetDialog.findViewById(R.id.imgUnLike);

        TextView tvSubName = bottomSheetDialog.findViewById(R.id.tvSubName);
        TextView tvChapterName = bottomSheetDialog.findViewById(R.id.tvChapterName);
        TextView tvTextBookName = bottomSheetDialog.findViewById(R.id.tvTextBookName);
        TextView tvPage = bottomSheetDialog.findViewById(R.id.tvPage);


        // A page number counts as missing when it is null, empty or the text null in any case; for
        // example "NULL" hides the page row while "12" shows it.
        if (result.getPageNumber() != null && !result.getPageNumber().isEmpty() && !result.getPageNumber().equalsIgnoreCase("null")) {
            tvPage.setText(result.getPageNumber());

        } else
            rr_pageNo.setVisibility(View.GONE);


        // Only the subject text view is toggled; any label next to it stays visible.
        if (result.getSubjectNameDisp() != null && result.getSubjectNameDisp().length() > 0) {
            tvSubName.setText(Utility.toTitleCase(result.getSubjectNameDisp()));
            tvSubName.setVisibility(View.VISIBLE);
        } else {
            tvSubName.setVisibility(View.GONE);
        }

        // The textbook text and its whole row are shown or hidden together, so an empty name
        // leaves no empty row.
        if (result.getTextBookName() != null && result.getTextBookName().length() > 0) {
            tvTextBookName.setText(Utility.toTitleCase(result.getTextBookName()));
            tvTextBookName.setVisibility(View.VISIBLE);
            relativeLayoutThree.setVisibility(View.VISIBLE);
        } else {
            tvTextBookName.setVisibility(View.GONE);
            relativeLayoutThree.setVisibility(View.GONE);
        }


        // The chapter row is hidden as a whole when the name is missing; the text view itself is
        // only filled.
        if (result.getChapterName() != null && result.getChapterName().length() > 0) {
            tvChapterName.setText(Utility.toTitleCase(result.getChapterName()));
            relativeLayoutTwo.setVisibility(View.VISIBLE);
        } else {
            relativeLayoutTwo.setVisibility(View.GONE);
        }

        // This sheet always shows the textbook-solutions block and hides the question-paper block,
        // whatever the model holds.
        relativeLayouQpaper.setVisibility(View.GONE);
        relativeLayouttb.setVisibility(View.VISIBLE);

        // This row only closes the sheet.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // Records the event before switching, then opens the like sheet with the same position,
        // view and model.
        relativeLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                bottomSheetDialog.dismiss();
                AnalyticsUtil.getInstance().trackEvent("Like", "IQ Question Like", "");
                dialogLike(position, view, result);
            }
        });

        // Same switch as the like row, but opening the report sheet.
        relativeDisLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                bottomSheetDialog.dismiss();
                AnalyticsUtil.getInstance().trackEvent("Dislike", "IQ Question Like", "");
                dialogDisLike(position, view, result);
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Same details sheet as dialogMoreInfo, but labelled for a question paper: the chapter label
     * reads Paper Name and the textbook row is never shown.
     */
    public void dialogMoreInfo1(final int position, final UniversalModel result, final View view) {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);

        bottomSheetDialog.setContentView(R.layout.bottom_dialog_info);

        final RelativeLayout relativeLayouttb = bottomSheetDialog.findViewById(R.id.rlTbSolutions);
        final RelativeLayout relativeLayouQpaper = bottomSheetDialog.findViewById(R.id.rLQpaper);

        final RelativeLayout relativeLayout = bottomSheetDialog.findViewById(R.id.relativeLayout);

        final RelativeLayout relativeDisLike = bottomSheetDialog.findViewById(R.id.relativeDisLike);
        final RelativeLayout relativeLike = bottomSheetDialog.findViewById(R.id.relativeLike);

        final RelativeLayout rr_pageNo = bottomSheetDialog.findViewById(R.id.rr_pageNo);

        final RelativeLayout relativeLayoutThree = bottomSheetDialog.findViewById(R.id.relativeLayoutThree);
        final RelativeLayout relativeLayoutTwo = bottomSheetDialog.findViewById(R.id.relativeLayoutTwo);

        // Hidden here and again after the textbook branch below, so the branch only fills the text
        // view.
        relativeLayoutThree.setVisibility(View.GONE);

        final ImageView imgLike = bottomSheetDialog.findViewById(R.id.imgLike);
        final ImageView imgUnLike = bottomSheetDialog.findViewById(R.id.imgUnLike);

        TextView tvSubName = bottomSheetDialog.findViewById(R.id.tvSubName);
        TextView tvChapterName = bottomSheetDialog.findViewById(R.id.tvChapterName);
        TextView chapterStatic = bottomSheetDialog.findViewById(R.id.chapterStatic);
        TextView tvTextBookName = bottomSheetDialog.findViewById(R.id.tvTextBookName);
        TextView tvPage = bottomSheetDialog.findViewById(R.id.tvPage);


        // Replaces the static chapter caption, so tvChapterName is read as a paper name on this
        // sheet.
        chapterStatic.setText("Paper Name");


        if (result.getPageNumber() != null && !result.getPageNumber().isEmpty() && !result.getPageNumber().equalsIgnoreCase("null")) {
            tvPage.setText(result.getPageNumber());

        } else
            rr_pageNo.setVisibility(View.GONE);


        if (result.getSubjectNameDisp() != null && result.getSubjectNameDisp().length() > 0) {
            tvSubName.setText(Utility.toTitleCase(result.getSubjectNameDisp()));
            tvSubName.setVisibility(View.VISIBLE);
        } else {
            tvSubName.setVisibility(View.GONE);
        }

        if (result.getTextBookName() != null && result.getTextBookName().length() > 0) {
            tvTextBookName.setText(Utility.toTitleCase(result.getTextBookName()));
            tvTextBookName.setVisibility(View.VISIBLE);
            relativeLayoutThree.setVisibility(View.VISIBLE);

        } else {
            tvTextBookName.setVisibility(View.GONE);
            relativeLayoutThree.setVisibility(View.GONE);
        }

        // Applied after the branch above, so the textbook row stays hidden even when the model has
        // a textbook name.
        relativeLayoutThree.setVisibility(View.GONE);

        if (result.getChapterName() != null && result.getChapterName().length() > 0) {
            tvChapterName.setText(Utility.toTitleCase(result.getChapterName()));
            relativeLayoutTwo.setVisibility(View.VISIBLE);
        } else {
            relativeLayoutTwo.setVisibility(View.GONE);
        }


        relativeLayouQpaper.setVisibility(View.GONE);
        relativeLayouttb.setVisibility(View.VISIBLE);


        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        relativeLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                bottomSheetDialog.dismiss();
                AnalyticsUtil.getInstance().trackEvent("Like", "IQ Question Like", "");
                dialogLike(position, view, result);
            }
        });

        relativeDisLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                bottomSheetDialog.dismiss();
                AnalyticsUtil.getInstance().trackEvent("Dislike", "IQ Question Like", "");
                dialogDisLike(position, view, result);
            }
        });

        bottomSheetDialog.show();
    }


    /**
     * Variant of dialogMoreInfo that labels the chapter row Paper Set Name; unlike
     * dialogMoreInfo1, the textbook row follows the model data here.
     */
    public void dialogMoreInfo(final int position, final UniversalModel result, final View view, String type) {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);

        bottomSheetDialog.setContentView(R.layout.bottom_dialog_info);

        final RelativeLayout relativeLayouttb = bottomSheetDialog.findViewById(R.id.rlTbSolutions);
        final RelativeLayout relativeLayouQpaper = bottomSheetDialog.findViewById(R.id.rLQpaper);

        final RelativeLayout relativeLayout = bottomSheetDialog.findViewById(R.id.relativeLayout);

        final RelativeLayout relativeDisLike = bottomSheetDialog.findViewById(R.id.relativeDisLike);
        final RelativeLayout relativeLike = bottomSheetDialog.findViewById(R.id.relativeLike);

        final RelativeLayout rr_pageNo = bottomSheetDialog.findViewById(R.id.rr_pageNo);

        final RelativeLayout relativeLayoutThree = bottomSheetDialog.findViewById(R.id.relativeLayoutThree);
        final RelativeLayout relativeLayoutTwo = bottomSheetDialog.findViewById(R.id.relativeLayoutTwo);

        TextView chapterStatic = bottomSheetDialog.findViewById(R.id.chapterStatic);
        final ImageView imgLike = bottomSheetDialog.findViewById(R.id.imgLike);
        final ImageView imgUnLike = bottomSheetDialog.findViewById(R.id.imgUnLike);

        TextView tvSubName = bottomSheetDialog.findViewById(R.id.tvSubName);
        TextView tvChapterName = bottomSheetDialog.findViewById(R.id.tvChapterName);
        TextView tvTextBookName = bottomSheetDialog.findViewById(R.id.tvTextBookName);
        TextView tvPage = bottomSheetDialog.findViewById(R.id.tvPage);

        // Overwrites the caption before the rows are filled; the chapter value is shown under this
        // label.
        chapterStatic.setText("Paper Set Name");

        if (result.getPageNumber() != null && !result.getPageNumber().isEmpty() && !result.getPageNumber().equalsIgnoreCase("null")) {
            tvPage.setText(result.getPageNumber());

        } else
            rr_pageNo.setVisibility(View.GONE);


        if (result.getSubjectNameDisp() != null && result.getSubjectNameDisp().length() > 0) {
            tvSubName.setText(Utility.toTitleCase(result.getSubjectNameDisp()));
            tvSubName.setVisibility(View.VISIBLE);
        } else {
            tvSubName.setVisibility(View.GONE);
        }

        if (result.getTextBookName() != null && result.getTextBookName().length() > 0) {
            tvTextBookName.setText(Utility.toTitleCase(result.getTextBookName()));
            tvTextBookName.setVisibility(View.VISIBLE);
            relativeLayoutThree.setVisibility(View.VISIBLE);

        } else {
            tvTextBookName.setVisibility(View.GONE);
            relativeLayoutThree.setVisibility(View.GONE);
        }

        if (result.getChapterName() != null && result.getChapterName().length() > 0) {
            tvChapterName.setText(Utility.toTitleCase(result.getChapterName()));
            relativeLayoutTwo.setVisibility(View.VISIBLE);
        } else {
            relativeLayoutTwo.setVisibility(View.GONE);
        }


        relativeLayouQpaper.setVisibility(View.GONE);
        relativeLayouttb.setVisibility(View.VISIBLE);


        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        relativeLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                bottomSheetDialog.dismiss();
                AnalyticsUtil.getInstance().trackEvent("Like", "IQ Question Like", "");
                dialogLike(position, view, result);
            }
        });

        relativeDisLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                bottomSheetDialog.dismiss();
                AnalyticsUtil.getInstance().trackEvent("Dislike", "IQ Question Like", "");
                dialogDisLike(position, view, result);
            }
        });

        bottomSheetDialog.show();
    }


    /**
     * Shows the like sheet: share icons hand a target package name and this sheet to
     * onItemShareClick, the rate row opens the app's store page, and the dislike row switches to
     * the report sheet for the same item.
     */
    public void dialogLike(final int position, final View view, final UniversalModel result) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(R.layout.bottom_dialog_info_like);

        final RelativeLayout relativeLayoutRateUs = bottomSheetDialog.findViewById(R.id.relativeLayoutRateUs);
        final RelativeLayout relativeLayout = bottomSheetDialog.findViewById(R.id.relativeLayout);
        final RelativeLayout relativeDisLike = bottomSheetDialog.findViewById(R.id.relativeDisLike);
        final ImageView imgUnLike = bottomSheetDialog.findViewById(R.id.imgUnLike);
        final ImageView imgMore = bottomSheetDialog.findViewById(R.id.imgMore);
        final ImageView imgWhatsApp = bottomSheetDialog.findViewById(R.id.imgWhatsApp);
        final ImageView imgFb = bottomSheetDialog.findViewById(R.id.imgFb);
        final ImageView imgTwitter = bottomSheetDialog.findViewById(R.id.imgTwitter);

        final ImageView imgInfo = bottomSheetDialog.findViewById(R.id.imgInfo);
        // The info icon is always hidden on this sheet too.
        imgInfo.setVisibility(View.GONE);

        // Each icon passes a fixed package name as the play argument. The sheet is passed along
        // and not dismissed here, so closing it is up to the receiver.
        imgWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                AnalyticsUtil.getInstance().trackEvent("Share", "IQ Question Share", "");
                if (listener != null) {
                    listener.onItemShareClick(view, position, "com.whatsapp", bottomSheetDialog);
                }
            }
        });

        imgFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                AnalyticsUtil.getInstance().trackEvent("Share", "IQ Question Share", "");
                if (listener != null) {
                    listener.onItemShareClick(view, position, "com.facebook.katana", bottomSheetDialog);
                }
            }
        });
        imgTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                AnalyticsUtil.getInstance().trackEvent("Share", "IQ Question Share", "");
                if (listener != null) {
                    listener.onItemShareClick(view, position, "com.twitter.android", bottomSheetDialog);
                }
            }
        });

        // The more-info row is hidden, so its handler below is only reachable if the row is shown
        // again.
        relativeLayout.setVisibility(View.GONE);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {

                bottomSheetDialog.dismiss();
                dialogMoreInfo(position, result, view);

            }
        });

        // Opens the store details page for this app's package name and schedules the rating toast
        // two seconds later.
        relativeLayoutRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {

                // The market scheme needs a store app to handle it; without one, startActivity
                // throws ActivityNotFoundException and the catch opens the same page by web URL
                // instead.
                final Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK starts the store page in its own task, apart from this activity's
                // stack.
                goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(goToMarket);

                    // The toast is scheduled before the user returns, so it may appear over the
                    // store page.
                    showToast(activity);

                } catch (ActivityNotFoundException e) {

                    // The web fallback is started without a try, so if nothing handles this intent
                    // either, the exception is thrown out of the click handler.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));

                    showToast(activity);

                }

            }
        });

        // Closes this sheet first so the report sheet replaces it.
        relativeDisLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                bottomSheetDialog.dismiss();
                dialogDisLike(position, view, result);

            }
        });

        // Passes an empty package name, which lets the receiver share without a fixed target, and
        // passes the tapped icon v instead of the item view given to dialogLike.
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent("Share", "IQ Question Share", "");
                if (listener != null) {
                    listener.onItemShareClick(v, position, "", bottomSheetDialog);
                }
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Does nothing besides showing a snackbar when offline. A response without a body, as for an
     * error status, goes to onErrorFavourite like a failure. A failure closes the progress dialog,
     * logs the event and calls onErrorFavourite with a null body.
     */
    public void markFavourite(String userId, String questionsId, final int actionCode, final int position) {
        // The check runs before any request is built, so no callback fires and the listener hears
        // nothing when it fails.
        if (!Utility.checkInternetConnection(activity)) {
            Utility.showErrorSnackBar(activity.findViewById(android.R.id.content),
                    activity.getString(R.string.internet_title));
            return;
        }
        // actionCode and the ids go straight to RfApi.markFavorite; enqueue runs the call off the
        // main thread and Retrofit on Android delivers both callbacks on the main thread.
        Call<RfFavourite> call = apiInterface.markFavorite(userId, questionsId, actionCode);
        call.enqueue(new Callback<RfFavourite>() {
            @Override
            public void onResponse(Call<RfFavourite> call, Response<RfFavourite> response) {
                // body() is null for a non-2xx status as well as for an empty body, so either case
                // ends in onErrorFavourite below.
                RfFavourite result = response.body();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Runs before the null check, so it happens for every response, whether the server
                // accepted the request or not.
                FireBaseDataController.getInstance(activity).isExist("favorite_mark");
                if (result == null) {
                    listener.onErrorFavourite(null, position);
                    return;
                }
                // The success event is logged only after the listener has handled the result.
                listener.onNextFavourite(result, position);
                AnalyticsUtil.getInstance().trackEvent("Fav", "IQ Question Fav", "Success");
            }

            @Override
            public void onFailure(Call<RfFavourite> call, Throwable t) {
                // Cancels the failed call so it cannot be retried through the same object.
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                AnalyticsUtil.getInstance().trackEvent("Fav", "IQ Question Fav", "Failed");
                listener.onErrorFavourite(null, position);
            }
        });
    }

    /**
     * Same flow as markFavourite for the unmark call. On failure the progress dialog is closed,
     * the event logged and onErrorUnFavourite called with a null body.
     */
    public void unMarkFavourite(String userId, String questionsId, final int actionCode, final int position) {
        // As in markFavourite, the listener is not notified when this check fails and the method
        // returns early.
        if (!Utility.checkInternetConnection(activity)) {
            Utility.showErrorSnackBar(activity.findViewById(android.R.id.content),
                    activity.getString(R.string.internet_title));
            return;
        }
        Call<RfFavourite> call = apiInterface.unMarkFavourite(userId, questionsId, actionCode);
        call.enqueue(new Callback<RfFavourite>() {
            @Override
            public void onResponse(Call<RfFavourite> call, Response<RfFavourite> response) {
                RfFavourite result = response.body();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Unlike markFavourite, nothing is called on FireBaseDataController for this
                // response.
                if (result == null) {
                    listener.onErrorUnFavourite(null, position);
                    return;
                }
                listener.onNextUnFavourite(result, position);
                AnalyticsUtil.getInstance().trackEvent("UnFav", "IQ Question UnFav", "Success");
            }

            @Override
            public void onFailure(Call<RfFavourite> call, Throwable t) {
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                String message = Constant.DEFAULT_ID;
                AnalyticsUtil.getInstance().trackEvent("UnFav", "IQ Question UnFav", "Failed");
                listener.onErrorUnFavourite(null, position);
            }
        });
    }

    /**
     * Sends a caution report for the user without a connectivity check. The passed sheet is
     * dismissed whether the call succeeds or fails, and only failures show a snackbar.
     */
    public void postCaution(String userId, CautionModel cautionModel, final BottomSheetDialog bottomSheetDialog2) {
        Call<RfCaution> call = apiInterface.postCaution(userId, cautionModel);
        call.enqueue(new Callback<RfCaution>() {
            @Override
            public void onResponse(Call<RfCaution> call, Response<RfCaution> response) {
                // The body is handed over even when it is null, as for an error status, so
                // onNextCaution must accept a null RfCaution.
                RfCaution result = response.body();
                listener.onNextCaution(result);
                // Dismissed after the listener runs, so the receiver still sees the sheet open
                // during onNextCaution.
                bottomSheetDialog2.dismiss();
            }

            @Override
            public void onFailure(Call<RfCaution> call, Throwable t) {
                // On failure the listener is not called; the user only sees the something_wrong
                // snackbar on the activity's content view.
                call.cancel();
                bottomSheetDialog2.dismiss();
                Utility.showErrorSnackBar(activity.findViewById(android.R.id.content),
                        activity.getResources().getString(R.string.something_wrong));
            }
        });
    }


    /**
     * Captures the view as a PNG and opens a chooser with the image and shareMessage. The activity
     * parameter shadows the field, so the chooser starts from the caller's activity.
     */
    public void shareClick(Activity activity, View view, String shareMessage) {

        Bitmap bitmap = getBitmapFromView(view);

        try {
            // Installing an empty VmPolicy replaces the current one, so the file scheme URI built
            // below for API levels under 29 is not rejected when it is put in the intent.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            // Seconds, not milliseconds: a clock reading of 1234567 ms gives 1234 and the name
            // share_image_1234.png, so two shares in the same second write the same file.
            String timestamp = (System.currentTimeMillis() / 1000) + "";

            // API 29 and above use the MediaStore path below instead of writing to the external
            // storage root.
            if (Build.VERSION.SDK_INT < 29) {
                String path = "";
                String fileImageName = "share_image_" + timestamp + ".png";
                // A dot-prefixed folder at the external storage root. mkdir creates only this one
                // level, and its result is not checked; a failed write is caught below.
                File file = new File(Environment.getExternalStorageDirectory(), ".sharedimages");
                if (!file.exists()) {
                    file.mkdir();
                }
                // Same location as new File(file, fileImageName) used for the URI, built by string
                // concatenation.
                path = file + "/share_image_" + timestamp + ".png";
                FileOutputStream output = new FileOutputStream(path);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                output.close();
                // A file scheme URI, which only works because of the VmPolicy set above.
                Uri uri = Uri.fromFile(new File(file, fileImageName));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                activity.startActivity(Intent.createChooser(intent, "Share"));
            } else {
                // The File object here only supplies a display name for the MediaStore entry;
                // nothing is written at this path.
                String fileImageName = "share_image_" + timestamp;
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileImageName);

                // insertImage stores the bitmap and returns the new content URI as a string, or
                // null on failure, in which case the parse or the share fails and the catch below
                // takes over.
                String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, file.getName(), null);
                final Uri uri = Uri.parse(url);
                final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("image/*");
                // Grants the receiving app read access to the content URI for the duration of the
                // share.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                activity.startActivity(Intent.createChooser(intent, "Share with"));
            }
        } catch (Exception e) {

            // Any failure, such as a write error or a null MediaStore URL, is only printed, and no
            // chooser opens.
            e.printStackTrace();
        }
    }

    /**
     * Shows the rating toast two seconds after the call. A new Timer is created for each call, and
     * the toast appears only when the context is an Activity; any other context produces nothing.
     */
    public void showToast(final Context context) {

        Timer timer = new Timer();

        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                // TimerTask runs on the Timer's own background thread, and a Toast must be shown
                // from the UI thread, so it is posted through runOnUiThread.
                if (context instanceof Activity) {

                    ((Activity) context).runOnUiThread(new RatingToastRunnable());
                }
            }

            class RatingToastRunnable implements Runnable {

                @Override
                public void run() {
                    Toast.makeText(context, context.getResources().getString(R.string.rating), Toast.LENGTH_SHORT).show();
                }
            }
        };

        // Runs once after a 2000 ms delay; the task is never repeated.
        timer.schedule(task, 2000);
    }


}
