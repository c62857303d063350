/*
 * Mutable holder of five public long durations, each zero until assigned.
 */
package exam.support;

public final class Timings {

  public long ifDuration;

  public long forDuration;

  public long tryDuration;

  public long newDuration;

  public long doDuration;

}
