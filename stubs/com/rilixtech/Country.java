// Stands in for CountryCodePicker's Country (com.rilixtech, not served): a country's ISO code,
// phone code and name.
package com.rilixtech;

import java.util.Locale;

public class Country {
    private final String iso;
    private final String phoneCode;

    public Country(String iso, String phoneCode) {
        this.iso = iso;
        this.phoneCode = phoneCode;
    }

    public String getIso() {
        return iso;
    }

    /** The calling code without the plus sign, e.g. "91". */
    public String getPhoneCode() {
        return phoneCode;
    }

    public String getName() {
        return new Locale("", iso).getDisplayCountry();
    }
}
