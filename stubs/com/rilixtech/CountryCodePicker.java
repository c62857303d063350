// Stands in for CountryCodePicker (com.rilixtech, not served): shows the selected country's calling
// code; a tap opens a list of countries, and picking one selects it and tells the listener.
package com.rilixtech;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends TextView {

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    // ISO code and calling code of each country offered.
    private static final String[][] COUNTRIES = {
            {"IN", "91"}, {"AE", "971"}, {"AF", "93"}, {"AU", "61"}, {"BD", "880"}, {"BH", "973"},
            {"BT", "975"}, {"CA", "1"}, {"CN", "86"}, {"DE", "49"}, {"EG", "20"}, {"FR", "33"},
            {"GB", "44"}, {"ID", "62"}, {"IT", "39"}, {"JP", "81"}, {"KE", "254"}, {"KW", "965"},
            {"LK", "94"}, {"MM", "95"}, {"MU", "230"}, {"MV", "960"}, {"MY", "60"}, {"NG", "234"},
            {"NP", "977"}, {"NZ", "64"}, {"OM", "968"}, {"PH", "63"}, {"PK", "92"}, {"QA", "974"},
            {"RU", "7"}, {"SA", "966"}, {"SG", "65"}, {"TH", "66"}, {"TZ", "255"}, {"UG", "256"},
            {"US", "1"}, {"ZA", "27"}
    };

    private final List<Country> countries = new ArrayList<>();
    private Country selected;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub offers only the 38 countries in its table and ignores the picker's own XML
        // attributes, unlike the CountryCodePicker library, which lists every country and reads
        // attributes such as a default country. Here the first entry, India, is selected unless
        // the device locale's country is in the table.
        for (String[] c : COUNTRIES) {
            countries.add(new Country(c[0], c[1]));
        }
        selected = countries.get(0);
        String deviceIso = Locale.getDefault().getCountry();
        for (Country c : countries) {
            if (c.getIso().equalsIgnoreCase(deviceIso)) {
                selected = c;
                break;
            }
        }
        setGravity(Gravity.CENTER_VERTICAL);
        showSelected();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    /** The selected country's calling code without the plus sign. */
    public String getSelectedCountryCode() {
        return selected.getPhoneCode();
    }

    private void showSelected() {
        setText("(" + selected.getIso() + ") +" + selected.getPhoneCode());
    }

    private void showPicker() {
        String[] names = new String[countries.size()];
        for (int i = 0; i < names.length; i++) {
            Country c = countries.get(i);
            names[i] = c.getName() + " (" + c.getIso() + ") +" + c.getPhoneCode();
        }
        new AlertDialog.Builder(getContext())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selected = countries.get(which);
                        showSelected();
                        if (listener != null) {
                            listener.onCountrySelected(selected);
                        }
                    }
                })
                .show();
    }
}
