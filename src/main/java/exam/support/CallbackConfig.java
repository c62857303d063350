package exam.support;

/** Settings of one kind, as declared on a type; Value holds one declaration. */
public class CallbackConfig {
    public static class Value {
    }
}
