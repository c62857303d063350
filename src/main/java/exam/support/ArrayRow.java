package exam.support;

/**
 * One row of the linear system: variable = constantValue + the sum of its variables' terms.
 */
public class ArrayRow {
    public SolverVariable variable = null;
    /**
     * Zero until set, in which case the row reads variable = sum of its terms.
     */
    public float constantValue = 0;
    /** A simple row holds only its constant. */
    public boolean isSimple = false;
    public final ArrayLinkedVariables variables;

    public ArrayRow(LinearSystem system) {
        // Each row owns its own term list, which links back to this row.
        variables = new ArrayLinkedVariables(this, system);
    }
}
