package exam.support;

/**
 * The linear system the rows belong to; variables is indexed by variable id.
 */
public class LinearSystem {
    /**
     * Starts with 32 slots, so ids 0 to 31 fit without growing the array.
     */
    public SolverVariable[] variables = new SolverVariable[32];
}
