package exam.support;

/** A group value written into a coded output. */
public interface GroupWriter {
}
