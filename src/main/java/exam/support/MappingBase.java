package exam.support;

/** Base of the mapping classes. */
public abstract class MappingBase {
}
