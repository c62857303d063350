/*
 * When run, stores the timeout in the owner's sessionTimeout preference and then logs that value
 * at verbose level. Constructing the task writes nothing.
 */
package exam.support;

public final class SessionTimeoutTask implements Runnable {
    public final MeasurementService owner;
    public final long timeoutMillis;

    /**
     * 构造函数
     * @param owner 所属测量服务
     * @param timeout 超时时间
     */
    public SessionTimeoutTask(MeasurementService owner, long timeout) {
        this.owner = owner;
        this.timeoutMillis = timeout;
    }

    @Override
    public final void run() {
        this.owner.instance.getPreferenceStore().sessionTimeout.set(timeoutMillis);
        this.owner.instance.getLogger().getVerbose().log("Session timeout duration set", timeoutMillis);
    }
}
