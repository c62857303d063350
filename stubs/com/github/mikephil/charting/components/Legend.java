// Stands in for MPAndroidChart 2.0's Legend (MPAndroidChart is not served).
package com.github.mikephil.charting.components;

public class Legend {
    /**
     * This stub never draws a legend; the library draws it while enabled.
     */
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
