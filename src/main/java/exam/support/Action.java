package exam.support;

/** Performs an action. */
    public interface Action {

        /** Performs the action. */
        void perform();
    }
