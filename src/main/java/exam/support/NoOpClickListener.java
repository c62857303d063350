package exam.support;

import android.view.View;

/**
 * Click listener that ignores clicks.
 */
public class NoOpClickListener implements View.OnClickListener {
    /**
     * Clicks are taken and nothing happens.
     */
    @Override
    public void onClick(View v) {
    }
}
