package com.velvitec.smartstudy.utility;

/**
 * Shared progress handle. No dialog is ever shown through it, so hideProgress has nothing to
 * dismiss.
 */
public class CustomProgress {

    private static CustomProgress customProgress;

    public static CustomProgress getInstance() {
        if (customProgress == null) {
            customProgress = new CustomProgress();
        }
        return customProgress;
    }

    public void hideProgress() {
    }
}
