package exam.support;

/** Turns the primitives of a registry into their outward form. */
public interface Codec {
}
