package exam.support;

/** Describes the kind of key to make: its type, format and output prefix. */
public class KeyTemplate {
}
