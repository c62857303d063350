package exam.support;

public class TimedRecord extends BaseRecord {
  public long timestamp;

  public TimedRecord() {
    // Passes 1 to BaseRecord; timestamp stays 0 until assigned.
    super(1);

  }

}
