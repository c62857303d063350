package exam.support;

/** How a creator takes its arguments. */
public abstract class CreatorMode {
}
