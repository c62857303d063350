package exam.support;

/** A class with the annotations of it and its members, as read for serialization. */
public abstract class AnnotatedClassItem extends AnnotatedItem {
}
