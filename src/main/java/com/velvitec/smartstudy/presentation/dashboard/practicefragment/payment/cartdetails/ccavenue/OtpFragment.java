/*
 * Inflates the OTP layout and starts a 30-second countdown that writes the remaining whole seconds
 * into its timer label once a second; the countdown does nothing when it finishes. onCreate and
 * onAttach only call the superclass.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.ccavenue;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvitec.smartstudy.R;

public class OtpFragment extends Fragment {

    public TextView timerText;

    public OtpFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.otp_fragment, container, false);
        timerText = view.findViewById(R.id.timerText);

        // 30000 ms in all with 1000 ms ticks; 29999 ms remaining shows 29 because of integer
        // division. A new timer starts on each onCreateView, and no reference to it is kept.
        new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                timerText.setText("Time remaining: " + millisUntilFinished / 1000);
            }

            public void onFinish() {

            }
        }.start();


        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


}
