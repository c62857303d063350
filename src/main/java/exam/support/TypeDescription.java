package exam.support;

/** The description of a bean class as readers and writers are built from it. */
public abstract class TypeDescription extends TargetDescription {
}
