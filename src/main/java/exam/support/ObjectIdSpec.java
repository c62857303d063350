package exam.support;

/** How a class's object ids are made and named. */
public abstract class ObjectIdSpec {
}
