/*
 * Wraps an optional TransformationMethod and passes its output through EmojiCompat once emoji data
 * has loaded. Text is left untouched in edit mode, and focus changes go to the delegate.
 */
package exam.support;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public class TransformationWrapper implements TransformationMethod {

  public final TransformationMethod delegate;

  public TransformationWrapper(TransformationMethod delegate) {
    this.delegate = delegate;
  }

   @Override
  public CharSequence getTransformation(
      CharSequence source, View view) {
    // In the layout editor the source comes back unchanged, and both the delegate and emoji
    // processing are skipped.
    if (view.isInEditMode()) {
      return source;
    }

    CharSequence seq = source;
    // A null delegate is allowed; the source then goes straight to the emoji step.
    if (delegate != null) {
      seq = delegate.getTransformation(seq, view);
    }
    // load state 1: emoji data loaded successfully
    if (seq != null
        && androidx.emoji2.text.EmojiCompat.get().getLoadState() == 1) {
      seq = androidx.emoji2.text.EmojiCompat.get().process(seq);
    }
    return seq;
  }

  @Override
  public void onFocusChanged(View view, CharSequence sourceText, boolean focused,
      int direction, Rect previouslyFocusedRect) {
    if (delegate != null) {
      delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
    }
  }

  public TransformationMethod getDelegate() {
    return delegate;
  }
}
