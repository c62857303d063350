/*
 * Iterable view over a splitter's pieces for one separator, with a fresh iterator built on each
 * call. toString formats the pieces as a bracketed, comma-separated list.
 */
package exam.support;

import java.io.IOException;
import java.util.Iterator;

public final class JoinedIterable implements Iterable {

    public final Splitter source;

    public final CharSequence separator;

    public JoinedIterable(Splitter source, CharSequence separator) {
        this.source = source;
        this.separator = separator;
    }

    @Override
    public final Iterator iterator() {
        return Splitter.splitIterator(this.source, this.separator);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        Iterator iterator = iterator();
        try {
           // An empty sequence gives "[]", and two pieces give "[p1, p2]", where each piece is
           // first passed through Joiner.join.
           if (iterator.hasNext()) {
               sb.append(Joiner.join(iterator.next(), ", "));
               while (iterator.hasNext()) {
                   sb.append(", ");
                   sb.append(Joiner.join(iterator.next(), ", "));
               }
           }
           sb.append(']');
           return sb.toString();
        } catch (IOException e) {
           throw new AssertionError(e);
       }
    }
}
