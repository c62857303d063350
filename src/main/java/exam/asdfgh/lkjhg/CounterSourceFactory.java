package exam.asdfgh.lkjhg;

/**
 * Flag read by {@link CounterSourceProvider}. No flag service runs here, so the flag keeps its plain default.
 */
final class CounterSourceFactory {
    static Object create() {
        return null;
    }
}
