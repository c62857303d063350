/*
 * Stores one row's sparse coefficients as a singly linked list threaded through three parallel
 * arrays: variableIds and values hold each entry, nextIndices links the slots, and head starts the
 * chain. Every walk stops at -1 or after currentSize steps. add and addToValue insert a new entry
 * after the last node with a smaller id, so a list built through them stays sorted by id. remove
 * marks freed slots -1 for reuse, and the arrays double when no slot is left. Insertions and
 * removals keep each variable's usageCount and row links in step through addRow and removeRow, and
 * substitute, updateFromRows and the two pivot pickers build on these primitives.
 */
package exam.support;

import java.util.Arrays;

public class ArrayLinkedVariables {
    public final ArrayRow owner;
    /**
     * Number of linked entries; it also bounds every traversal to that many steps.
     */
    public int currentSize = 0;
    /**
     * Current length of all three arrays, starting at 8 and doubled together with them when no
     * free slot remains.
     */
    public int CAPACITY = 8;
    public final LinearSystem system;
    public SolverVariable lastAddedVariable = null;
    public int[] variableIds = new int[CAPACITY];
    public int[] nextIndices = new int[CAPACITY];
    public float[] values = new float[CAPACITY];
    /**
     * Slot of the first entry, or -1 when the list is empty.
     */
    public int head = -1;
    /**
     * Last slot handed out in order; once full is set it instead points at the most recently freed
     * slot, which the next insertion tries first.
     */
    public int tail = -1;
    /**
     * Set when tail reaches the last slot or currentSize reaches the array length; cleared by
     * growth and by clear.
     */
    public boolean full = false;
    public ArrayLinkedVariables(ArrayRow row,LinearSystem system) {
        owner = row;
        this.system = system;
    }

    /**
     * Flips the sign of each coefficient in list order; ids and links stay unchanged.
     */
    public void negateValues() {
        int current = head;
        int iterations = 0;
        while (current != -1 && iterations < currentSize) {
            values[current] *= -1;
            current = nextIndices[current];
            iterations++;
        }
    }

    public final boolean contains(SolverVariable variable) {
        if (head == -1) {
            return false;
        }
        int current = head;
        int iterations = 0;
        while (current != -1 && iterations < currentSize) {
            // Matches by id, so any SolverVariable carrying the same id counts as present.
            if (variableIds[current] == variable.id) {
                return true;
            }
            current = nextIndices[current];
            iterations++;
        }
        return false;
    }

    /**
     * Linear search by id; an absent variable reads as 0, the same as a stored zero.
     */
    public final float getVariableValue(SolverVariable variable) {
        int current = head;
        int iterations = 0;
        while (current != -1 && iterations < currentSize) {
            if (variableIds[current] == variable.id) {
                return values[current];
            }
            current = nextIndices[current];
            iterations++;
        }
        return 0;
    }

    /**
     * Detaches this row from each listed variable through removeRow before resetting the pointers;
     * old slot contents stay in the arrays but become unreachable with head -1 and currentSize 0.
     */
    public final void clear() {
        int current = head;
        int iterations = 0;
        while (current != -1 && iterations < currentSize) {
            SolverVariable variable = system.variables[variableIds[current]];
            // The slot's id may map to no entry in system.variables, in which case there is
            // nothing to detach.
            if (variable != null) {
                variable.removeRow(owner);
            }
            current = nextIndices[current];
            iterations++;
        }
        head = -1;
        tail = -1;
        full = false;
        currentSize = 0;
    }

    /**
     * index counts positions along the list, not array slots: with head in slot 5 linking to slot
     * 2, index 1 returns the variable in slot 2. Past the end it returns null.
     */
    public final SolverVariable getVariable(int index) {
        int current = head;
        int iterations = 0;
        while (current != -1 && iterations < currentSize) {
            if (iterations == index) {
                return system.variables[variableIds[current]];
            }
            current = nextIndices[current];
            iterations++;
        }
        return null;
    }

    /**
     * Same positional addressing as getVariable; an out-of-range index gives 0.
     */
    public final float getValueAt(int index) {
        int current = head;
        int iterations = 0;
        while (current != -1 && iterations < currentSize) {
            if (iterations == index) {
                return values[current];
            }
            current = nextIndices[current];
            iterations++;
        }
        return 0;
    }

    @Override
    public String toString() {
        String result = "";
        int current = head;
        int iterations = 0;
        while (current != -1 && iterations < currentSize) {
            result += " -> ";
            result += values[current] + " : ";
            result += system.variables[variableIds[current]];
            current = nextIndices[current];
            iterations++;
        }
        return result;
    }

    /**
     * Sets rather than accumulates a coefficient. A value of 0 means removal, dropping the row
     * link too. For an id already present only the value is overwritten; usageCount and links stay
     * as they are.
     */
    public final void add(SolverVariable variable, float value) {
        if (value == 0) {
            remove(variable, true);
            return;
        }
        // An empty list always starts in slot 0; after clear, tail is -1, so tail++ makes it 0.
        if (head == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addRow(owner);
            currentSize++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
        } else {
            int prev = -1;
            int current = head;
            int iterations = 0;
            // One walk both finds an existing entry and leaves prev on the last node with a
            // smaller id, the insertion point. Example: ids 2→5→9 and adding 7 leaves prev on the
            // 5 node, giving 2→5→7→9. prev -1 means the new entry becomes head.
            while (current != -1 && iterations < currentSize) {
                if (variableIds[current] == variable.id) {
                    values[current] = value;
                    return;
                }
                if (variableIds[current] < variable.id) {
                    prev = current;
                }
                current = nextIndices[current];
                iterations++;
            }
            // Takes the next in-order slot after tail. When full, it reuses the slot at tail if
            // remove freed it (id -1); otherwise the array length signals that no slot is free.
            int targetIndex = tail + 1;
            if (full) {
                if (variableIds[tail] != -1) {
                    targetIndex = variableIds.length;
                } else {
                    targetIndex = tail;
                }
            }

            // Before growing, scans for any slot freed by remove, but only when live entries are
            // fewer than slots.
            if (targetIndex >= variableIds.length && currentSize < variableIds.length) {
                for (int i = 0; i < variableIds.length; i++) {
                    if (variableIds[i] == -1) {
                        targetIndex = i;
                        break;
                    }
                }
            }

            // Growth example: capacity 8, 8 live entries, full, tail 7 gives targetIndex 8 and
            // CAPACITY 16. The copies are zero-padded and tail is set to 7, so after the insertion
            // tail is 8 and full stays false.
            if (targetIndex >= variableIds.length) {
                targetIndex = variableIds.length;
                CAPACITY *= 2;
                full = false;
                tail = targetIndex - 1;
                values = Arrays.copyOf(values, CAPACITY);
                variableIds = Arrays.copyOf(variableIds, CAPACITY);
                nextIndices = Arrays.copyOf(nextIndices, CAPACITY);
            }

            variableIds[targetIndex] = variable.id;
            values[targetIndex] = value;
            // Splices the new slot in after prev, or makes it the new head.
            if (prev != -1) {
                nextIndices[targetIndex] = nextIndices[prev];
                nextIndices[prev] = targetIndex;
            } else {
                nextIndices[targetIndex] = head;
                head = targetIndex;
            }
            variable.usageCount++;
            variable.addRow(owner);
            currentSize++;
            // tail only advances while slots are handed out in order; in full mode it stays on the
            // reused slot.
            if (!full) {
                tail++;
            }

            if (currentSize >= variableIds.length) {
                full = true;
            }

            if (tail >= variableIds.length) {
                full = true;
                tail = variableIds.length - 1;
            }
        }
    }

    /**
     * Unlinks the entry with this variable's id and returns its coefficient, or 0 if absent.
     * removeLink decides whether removeRow also detaches this row from the variable; usageCount
     * drops either way. The slot's id becomes -1 so later insertions can reuse it, while its value
     * stays in values and is what gets returned.
     */
    public final float remove(SolverVariable variable, boolean removeLink) {
        // lastAddedVariable is forgotten even when the variable turns out not to be in the list.
        if (lastAddedVariable == variable) {
            lastAddedVariable = null;
        }
        // не удаляется если хед -1
        if (head == -1) {
            return 0;
        }
        int current = head;
        int prev = -1;
        int iterations = 0;
        while (current != -1 && iterations < currentSize) {
            if (variableIds[current] == variable.id) {
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[prev] = nextIndices[current];
                }
                if (removeLink) {
                    variable.removeRow(owner);
                }
                variable.usageCount--;
                currentSize--;
                variableIds[current] = -1;
                // In full mode the freed slot becomes tail, so the next insertion takes it without
                // scanning.
                if (full) {
                    tail = current;
                }
                return values[current];
            }

            prev = current;
            current = nextIndices[current];
            iterations++;
        }
        return 0;
    }

    /**
     * Accumulates value into the variable's coefficient; a zero increment changes nothing.
     * Example: stored 1.5 plus -1.5 unlinks the entry, while stored 1.5 plus -1 leaves 0.5. A new
     * variable is inserted in id order using the same slot rules as add, and removeFromUnused
     * controls whether an entry that cancels out is also detached through removeRow.
     */
    public final void addToValue(SolverVariable var, float value, boolean removeFromUnused) {
        if (value == 0) {
            return;
        }
        if (head == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = var.id;
            nextIndices[head] = -1;
            var.usageCount++;
            var.addRow(owner);
            currentSize++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        int prev = -1;
        int current = head;
        int iterations = 0;

        while (current != -1 && iterations < currentSize) {
            if (variableIds[current] == var.id) {
                values[current] += value;
                // Exact float comparison, so a residue such as 1e-7 stays in the list; pickPivot
                // later snaps such tiny values to zero.
                if (values[current] == 0) {
                    if (current == head) {
                        head = nextIndices[current];
                    } else {
                        nextIndices[prev] = nextIndices[current];
                    }
                    if (removeFromUnused) {
                        var.removeRow(owner);
                    }
                    if (full) {
                        tail = current;
                    }
                    var.usageCount--;
                    currentSize--;
                }
                return;
            }

            if (variableIds[current] < var.id) {
                prev = current;
            }
            current = nextIndices[current];
            iterations++;
        }

        // Same slot selection, free-slot scan and growth as in add.
        int insertIndex = tail + 1;
        if (full) {
            if (variableIds[tail] != -1) {
                insertIndex = variableIds.length;
            } else {
                insertIndex = tail;
            }
        }

        if (insertIndex >= variableIds.length && currentSize < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    insertIndex = i;
                    break;
                }
            }
        }

        if (insertIndex >= variableIds.length) {
            insertIndex = variableIds.length;
            CAPACITY *= 2;
            full = false;
            tail = insertIndex - 1;
            values = Arrays.copyOf(values, CAPACITY);
            variableIds = Arrays.copyOf(variableIds, CAPACITY);
            nextIndices = Arrays.copyOf(nextIndices, CAPACITY);
        }

        variableIds[insertIndex] = var.id;
        values[insertIndex] = value;
        if (prev != -1) {
            nextIndices[insertIndex] = nextIndices[prev];
            nextIndices[prev] = insertIndex;
        } else {
            nextIndices[insertIndex] = head;
            head = insertIndex;
        }

        var.usageCount++;
        var.addRow(owner);
        currentSize++;
        if (!full) {
            tail++;
        }

        // Clamps tail to the last slot and switches to full mode once in-order slots run out.
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    /**
     * Divides every coefficient in place; by float rules a divisor of 0 yields infinities or NaN.
     */
    public void divideAll(float divisor) {
        int current = head;
        int iterations = 0;

        while (current != -1 && iterations < currentSize) {
            values[current] /= divisor;
            current = nextIndices[current];
            iterations++;
        }
    }
    /**
     * Replaces each listed variable whose rowIndex is not -1 with the terms of rows[rowIndex]
     * scaled by its coefficient, and adds the scaled constant to targetRow. Example: coefficient 3
     * on x, where x's row holds y:2, z:-1 and constant 4, adds 6 to y, -3 to z and 12 to
     * targetRow.constantValue. A source row marked isSimple contributes only its constant.
     */
    public void updateFromRows(ArrayRow targetRow, ArrayRow[] rows) {
        int current = head;
        int iterations = 0;

        while (current != -1 && iterations < currentSize) {
            SolverVariable variable = system.variables[variableIds[current]];
            if (variable.rowIndex != -1) {
                float value = values[current];
                remove(variable, true);

                ArrayRow sourceRow = rows[variable.rowIndex];
                if (!sourceRow.isSimple) {
                    ArrayLinkedVariables sourceVariables = sourceRow.variables;
                    int sourceCurrent = sourceVariables.head;
                    int sourceIterations = 0;

                    while (sourceCurrent != -1 && sourceIterations < sourceVariables.currentSize) {
                        SolverVariable sourceVar = system.variables[sourceVariables.variableIds[sourceCurrent]];
                        this.addToValue(sourceVar, sourceVariables.values[sourceCurrent] * value, true);
                        sourceCurrent = sourceVariables.nextIndices[sourceCurrent];
                        sourceIterations++;
                    }
                }

                targetRow.constantValue += sourceRow.constantValue * value;
                sourceRow.variable.removeRow(targetRow);

                // Restarts from head because the removal and additions rewired the list; the loop
                // ends only when no listed variable has a rowIndex.
                current = head;
                iterations = 0;
            } else {
                current = nextIndices[current];
                iterations++;
            }
        }
    }
    /**
     * Returns the SLACK or ERROR variable with the most negative coefficient, skipping ids flagged
     * in restrictions (which may be null) and restrictedVariable. Example: slack -2, error -5,
     * slack -3 picks the error variable at -5. Returns null if nothing qualifies.
     */
    public SolverVariable getPivotCandidate(boolean[] restrictions, SolverVariable restrictedVariable) {
        int current = head;
        int iterations = 0;
        SolverVariable pivotCandidate = null;
        float maxValue = 0;

        while (current != -1 && iterations < currentSize) {
            if (values[current] < 0) {
                SolverVariable variable = system.variables[variableIds[current]];
                if (restrictions != null && restrictions[variable.id]) {

                } else if (variable == restrictedVariable) {

                } else if (variable.type == SolverVariable.VariableType.SLACK ||
                        variable.type == SolverVariable.VariableType.ERROR) {
                    if (values[current] < maxValue) {
                        maxValue = values[current];
                        pivotCandidate = variable;
                    }
                }
            }
            current = nextIndices[current];
            iterations++;
        }
        return pivotCandidate;
    }

    /**
     * While definition.variable is in this list, it is replaced by the definition's terms scaled
     * by its coefficient, and the scaled definition constant is added to row.constantValue.
     * removeFromUnused is passed on to remove and addToValue, and when set it also detaches
     * definition.variable from row. Each round searches again from head and returns once the
     * variable is no longer found.
     */
    public final void substitute(ArrayRow row, ArrayRow definition, boolean removeFromUnused) {
        int current;

        while (true) {
            current = head;
            int iterations = 0;

            while (current != -1) {
                // Returns once currentSize nodes have been checked without a match.
                if (iterations >= currentSize) {
                    return;
                }
                if (variableIds[current] == definition.variable.id) {
                    break;
                }

                current = nextIndices[current];
                iterations++;
            }
            if (current == -1) {
                return;
            }

            float scale = values[current];
            remove(definition.variable, removeFromUnused);

            ArrayLinkedVariables definitionVariables = definition.variables;
            int definitionCurrent = definitionVariables.head;
            int definitionIterations = 0;

            while (definitionCurrent != -1 && definitionIterations < definitionVariables.currentSize) {
                SolverVariable definitionVar = system.variables[definitionVariables.variableIds[definitionCurrent]];
                this.addToValue(definitionVar, definitionVariables.values[definitionCurrent] * scale, removeFromUnused);

                definitionCurrent = definitionVariables.nextIndices[definitionCurrent];
                definitionIterations++;
            }

            row.constantValue += definition.constantValue * scale;
            if (removeFromUnused) {
                definition.variable.removeRow(row);
            }
        }
    }

    /**
     * First zeroes in place every coefficient strictly between -0.001 and 0.001 and calls
     * removeRow for its variable; the entry stays linked. Then any nonzero UNRESTRICTED variable
     * wins, otherwise the most negative coefficient among other types. A smaller value replaces
     * the current best, and a droppable variable also replaces a non-droppable best whatever its
     * value. Example: unrestricted 2 (usage 3), then -1 (usage 2), then 4 (usage 1): -1 beats 2,
     * then 4 replaces it because it is droppable.
     */
    public SolverVariable pickPivot(SolverContext context) {
        int current = head;
        int iterations = 0;
        SolverVariable bestVariable = null;
        float bestValueNegative = 0;
        SolverVariable bestVariableUnrestricted = null;
        float bestValueUnrestricted = 0;
        boolean isBlacklistedNegative = false;
        boolean isBlacklistedUnrestricted = false;

        while (current != -1 && iterations < currentSize) {
            float currentValue = values[current];
            SolverVariable variable = system.variables[variableIds[current]];
            if (currentValue < 0) {
                if (currentValue > -.001f) {
                    values[current] = 0;
                    variable.removeRow(owner);
                    currentValue = 0;
                }
            } else {
                if (currentValue < .001f) {
                    values[current] = 0;
                    variable.removeRow(owner);
                    currentValue = 0;
                }
            }
            if (currentValue == 0) {
                // zero coefficients are never pivot candidates
            } else if (variable.type == SolverVariable.VariableType.UNRESTRICTED) {
                if (bestVariableUnrestricted == null) {
                    isBlacklistedUnrestricted = isDroppable(variable, context);
                } else if (bestValueUnrestricted > currentValue) {
                    isBlacklistedUnrestricted = isDroppable(variable, context);
                } else if (!isBlacklistedUnrestricted && isDroppable(variable, context)) {
                    isBlacklistedUnrestricted = true;
                } else {
                    current = nextIndices[current];
                    iterations++;
                    continue;
                }
                bestValueUnrestricted = currentValue;
                bestVariableUnrestricted = variable;
            } else if (bestVariableUnrestricted == null && currentValue < 0) {
                if (bestVariable == null) {
                    isBlacklistedNegative = isDroppable(variable, context);
                } else if (bestValueNegative > currentValue) {
                    isBlacklistedNegative = isDroppable(variable, context);
                } else if (!isBlacklistedNegative && isDroppable(variable, context)) {
                    isBlacklistedNegative = true;
                } else {
                    current = nextIndices[current];
                    iterations++;
                    continue;
                }
                bestValueNegative = currentValue;
                bestVariable = variable;
            }
            current = nextIndices[current];
            iterations++;
        }
        if (bestVariableUnrestricted != null) {
            return bestVariableUnrestricted;
        }
        return bestVariable;
    }
    /**
     * True when usageCount is 1 or less.
     */
    public final boolean isDroppable(SolverVariable variable, SolverContext cache) {
        if (variable.usageCount <= 1) {
            return true;
        }
        return false;
    }
}
