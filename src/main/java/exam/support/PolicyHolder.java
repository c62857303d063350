package exam.support;

/**
 * Shared holder of the current configuration; a newer configuration only
 * replaces the held one when its level is higher.
 */
public final class PolicyHolder {

    public static PolicyHolder instance;
    public final static ParcelConfig defaultState = new ParcelConfig(0, false,
            false, 0, 0);
    public ParcelConfig state;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static PolicyHolder getInstance() {
        if (PolicyHolder.instance == null) {
            PolicyHolder.instance = new PolicyHolder();
        }
        return PolicyHolder.instance;
    }

    public ParcelConfig getState() {
        return state;
    }

    public final synchronized void setState(final ParcelConfig state) {
        // Null resets to the defaults whatever the level, even over a higher-level state.
        if (state == null) {
            this.state = defaultState;
        } else {
            // An equal level keeps the held state; only a strictly higher level replaces it.
            if ((this.state == null)
                    || (this.state.getLevel() < state.getLevel())) {
                this.state = state;
            }
        }
    }

}
