package exam.support;

/**
 * Receives clock ticks, with the tick value passed as a long.
 */
public interface TickListener extends Listener<TimedRecord, ClockEvent, ClockSource> {

    void onTick(long tickWave);
}
