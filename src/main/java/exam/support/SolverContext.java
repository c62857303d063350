package exam.support;

/**
 * State shared by the solver while it picks pivots.
 */
public class SolverContext {
}
