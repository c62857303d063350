/*
 * Identifies a view's window by the WindowId captured at construction, so two tokens are equal and
 * hash alike exactly when their WindowIds are equal.
 */
package exam.support;

public class WindowToken implements WindowIdMarker {
    public final android.view.WindowId windowId;


    public WindowToken(android.view.View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object other) {
        return ((other instanceof exam.support.WindowToken) && (((exam.support.WindowToken)other).windowId.equals(this.windowId)));
    }

    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }
}
