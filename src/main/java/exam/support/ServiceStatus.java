/*
 * Three boolean queries, enabled, valid and locked, for implementations to answer.
 */
package exam.support;

public interface ServiceStatus {

  boolean isEnabled();

  boolean isValid();

  boolean isLocked();
}
