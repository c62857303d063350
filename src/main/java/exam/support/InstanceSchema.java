package exam.support;

/** Creates new instances of lite messages. */
public class InstanceSchema {
}
