/*
 * Orders Message2 values so that undefined ones sort after all others and tie with each other.
 * Other values compare by their string form, or by a resolver function when one is given. In that
 * case, the function's numeric result is truncated to an int.
 */
package exam.asdfgh.lkjhg;

import exam.support.BuiltinFunction;
import exam.support.Message2;
import exam.support.MessageBuilder2;
import exam.support.UndefinedMessage;
import java.util.Arrays;
import java.util.Comparator;

public final class MessageComparator implements Comparator {

    public final BuiltinFunction resolver;
    public final MessageBuilder2 builder;

    @Override
    public final int compare(Object first, Object second) {
        Message2 left = (Message2) first;
        Message2 right = (Message2) second;
        final BuiltinFunction resolver = this.resolver;
        final MessageBuilder2 builder = this.builder;
        int result;
        if (left instanceof UndefinedMessage) {
            // Both undefined gives 0; only the left undefined gives 1, pushing it last.
            result = right instanceof UndefinedMessage ? 0 : 1;
        } else if (right instanceof UndefinedMessage) {
            result = -1;
        } else {
            if (resolver == null) {
                // Without a resolver the order is lexical, so "10" sorts before "9".
                result = left.stringValue().compareTo(right.stringValue());
            } else {
                // a custom comparison function decides the order
                result = (int) NumberUtil.truncate(
                        resolver.call(builder, Arrays.asList(left, right)).numberValue().doubleValue());
            }
        }
        return result;
    }

    public MessageComparator(BuiltinFunction resolver, MessageBuilder2 builder) {
        this.resolver = resolver;
        this.builder = builder;
    }
}
