/*
 * Callback contract for view events: onViewEvent receives the view and one of the nested event
 * types, each an empty subclass of ViewEvent whose only state is an optional Bundle of extras.
 */
package exam.support;

import android.os.Bundle;
import android.view.View;

public interface ViewEventListener {
    boolean onViewEvent(View view, ViewEvent viewEvent);

    final class ClickEvent extends ViewEvent {
    }

    final class LongClickEvent extends ViewEvent {
    }

    final class TouchEvent extends ViewEvent {
    }

    final class DragEvent extends ViewEvent {
    }

    final class HoverEvent extends ViewEvent {
    }

    final class FocusEvent extends ViewEvent {
    }

    final class KeyEvent extends ViewEvent {
    }

    public abstract class ViewEvent {
        public Bundle extras;

        public void setExtras(Bundle bundle) {
            extras = bundle;
        }
    }
}
