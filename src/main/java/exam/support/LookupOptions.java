package exam.support;

/** Options a lookup registry is made with. */
public class LookupOptions {
}
