package exam.support;

/** The root names values of each class are wrapped in. */
public abstract class RootNameTable {
}
