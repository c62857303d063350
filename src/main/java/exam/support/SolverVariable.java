package exam.support;

import java.util.Arrays;

/**
 * A variable of the linear system: its id, kind, the row that defines it and the rows using it.
 */
public class SolverVariable {

    public enum VariableType {
        UNRESTRICTED,
        CONSTANT,
        SLACK,
        ERROR,
        UNKNOWN
    }

    /**
     * Stays at -1 until an id is assigned.
     */
    public int id = -1;
    /** Index of the row that defines this variable, -1 while none does. */
    public int rowIndex = -1;
    /** Number of rows whose expression holds this variable. */
    public int usageCount = 0;
    public VariableType type;

    /**
     * Starts with eight slots and doubles when full, going 8, 16, 32.
     */
    public ArrayRow[] rows = new ArrayRow[8];
    public int rowCount = 0;

    public SolverVariable(VariableType type) {
        this.type = type;
    }

    /** Records that the row uses this variable; a row is recorded once. */
    public final void addRow(ArrayRow row) {
        // The scan compares by identity, so each row is kept at most once.
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == row) {
                return;
            }
        }
        if (rowCount >= rows.length) {
            rows = Arrays.copyOf(rows, rows.length * 2);
        }
        rows[rowCount++] = row;
    }

    public final void removeRow(ArrayRow row) {
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == row) {
                // Shifts the later rows down to keep their order, then nulls the freed last slot.
                System.arraycopy(rows, i + 1, rows, i, rowCount - i - 1);
                rowCount--;
                rows[rowCount] = null;
                return;
            }
        }
    }
}
