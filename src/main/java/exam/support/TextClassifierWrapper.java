/*
 * Holds a TextView and an optional TextClassifier. When no classifier has been set, it falls back
 * to the system classifier from the view's context.
 */
package exam.support;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextClassifierWrapper {
    public TextClassifier textClassifier;
    public TextView textView;

    public TextClassifierWrapper(TextView textView) {
        // A null view is rejected here, at construction, rather than later in getTextClassifier.
        this.textView = androidx.core.util.Preconditions.checkNotNull(textView);
    }

    public TextClassifier getTextClassifier() {
        TextClassifier classifier = this.textClassifier;
        // The system classifier is looked up on every call and not stored, so setting null brings
        // the fallback back.
        return classifier == null ? Api28Helper.getSystemTextClassifier(this.textView) : classifier;
    }

    public void setTextClassifier(TextClassifier textClassifier) {
        this.textClassifier = textClassifier;
    }

    public static final class Api28Helper {
        public static TextClassifier getSystemTextClassifier(TextView view) {
            TextClassificationManager tcm = view.getContext().getSystemService(TextClassificationManager.class);
            // Without a TextClassificationManager the result is TextClassifier.NO_OP, so this
            // helper never returns null.
            if (tcm != null) {
                return tcm.getTextClassifier();
            }
            return TextClassifier.NO_OP;
        }
    }
}
