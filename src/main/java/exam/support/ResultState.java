/*
 * Abstract holder of four public fields with matching getters and no setters, so the fields are
 * assigned directly; cancelled is a boxed Boolean and can therefore be null.
 */
package exam.support;

public abstract class ResultState
{
    public ResultConfig.Value resultField;
    public CallbackConfig.Value callbacks;
    public TrackerConfig.Value tracker;
    public Boolean cancelled;

    public ResultConfig.Value getResultField() {
        return resultField;
    }

    public CallbackConfig.Value getCallbacks() {
        return callbacks;
    }

    public TrackerConfig.Value getTracker() {
        return tracker;
    }

    public Boolean isCancelled() {
        return cancelled;
    }

}
