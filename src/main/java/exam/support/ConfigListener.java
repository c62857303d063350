package exam.support;

/** Listens for the remote configs of a config cache. */
public interface ConfigListener {
}
