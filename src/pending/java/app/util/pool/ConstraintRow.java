/*
 * Holds one linear row of a constraint solver: an optional pivot variable equal to a constant plus
 * weighted variables, with the terms kept in a LinkedVariables list. The create methods fill a
 * fresh row, getPivotCandidate chooses a variable to solve for, and updatePivot rewrites the row
 * around it. removeFromRow and combineRow substitute known values or other rows, and a row left
 * with no terms marks itself and the EquationSystem as solved.
 */
package app.util.pool;

import app.core5.TileCache;

import text.StringFormatter;

import java.util.ArrayList;

public class ConstraintRow {

    public final LinkedVariables variables;

    /**
     * Pivot the row is solved for; null means the row reads 0 = constant + terms.
     */
    public Variable constantVariable = null;

    public float constant = 0;

    public final ArrayList pool = new ArrayList();

    public boolean solved = false;

    public ConstraintRow(TileCache cache) {
        this.variables = new LinkedVariables(this, cache);
    }

    public final void addSingleError(EquationSystem system, int values) {
        variables.put(system.errorVariable(values), 1.0F);
        variables.put(system.errorVariable(values), -1.0F);
    }

    /**
     * A negative value is made positive and every coefficient flipped, which negates the whole row
     * so constant stays non-negative. Example: value -5 gives constant 5 with +first, -second and
     * -third. Zero leaves constant untouched.
     */
    public final void createRowLowerThan(Variable first, Variable second, Variable third, int value) {
        boolean reverse = false;

        if (value != 0) {
            if (value < 0) {
                value = value * -1;
                reverse = true;
            }

            constant = value;
        }

        if (!reverse) {
            variables.put(first, -1.0F);
            variables.put(second,  1.0F);
            variables.put(third,  1.0F);
        } else {
            variables.put(first,  1.0F);
            variables.put(second, -1.0F);
            variables.put(third, -1.0F);
        }
    }

    /**
     * Same sign handling as createRowLowerThan, except that third carries the sign opposite to
     * second.
     */
    public final void createRowGreaterThan(Variable first, Variable second, Variable third, int value) {
        boolean reverse = false;

        if (value != 0) {
            if (value < 0) {
                value = value * -1;
                reverse = true;
            }

            constant = value;
        }

        if (!reverse) {
            variables.put(first, -1.0F);
            variables.put(second,  1.0F);
            variables.put(third, -1.0F);
        } else {
            variables.put(first,  1.0F);
            variables.put(second, -1.0F);
            variables.put(third,  1.0F);
        }
    }

    public Variable pickPivot(boolean[] values) {
        return getPivotCandidate(values, null);
    }

    public boolean isEmpty() {
        return constantVariable == null && constant == 0 && variables.size() == 0;
    }

    /**
     * Returns the type 3 or 4 variable with the most negative coefficient, skipping exclude and
     * any id flagged true in orientation, or null if none qualifies. Example: coefficients -1
     * (type 3), -3 (type 4) and -5 (type 1) select the -3 variable.
     */
    public final Variable getPivotCandidate(boolean[] orientation, Variable exclude) {
        int size = variables.size();
        Variable pivotCandidate = null;
        float pivotValue = 0;

        for (int i = 0; i < size; i++) {
            float value = variables.getCoefficientAt(i);

            if (value < 0) {
                Variable variable = variables.getVariableAt(i);

                if ((orientation == null || !orientation[variable.id]) && variable != exclude) {
                    int type = variable.type;

                    if ((type == 3 || type == 4) && value < pivotValue) {
                        pivotValue = value;
                        pivotCandidate = variable;
                    }
                }
            }
        }

        return pivotCandidate;
    }

    /**
     * Solves the row for variable. Any existing pivot first goes back into the terms with
     * coefficient -1, then dividing by minus the variable's coefficient isolates it. Example: 0 =
     * 4 + 2v - x gives divisor -2, so v = -2 + 0.5x.
     */
    public final void updatePivot(Variable variable) {
        if (constantVariable != null) {
            variables.put(constantVariable, -1f);
            constantVariable.rowIndex = -1;
            constantVariable = null;
        }

        float divisor = variables.remove(variable, true) * -1f;

        constantVariable = variable;

        // A divisor of 1 means the coefficient was already -1, so no scaling is needed.
        if (divisor == 1.0F) {
            return;
        }

        constant /= divisor;
        int current = variables.head;
        int i = 0;

        while (current != -1 && i < variables.size) {
            variables.weights[current] = variables.weights[current] / divisor;
            current = variables.nextIndices[current];
            i++;
        }
    }

    /**
     * Only a non-null variable marked final is substituted: its coefficient times computedValue
     * moves into constant. Example: coefficient 2 and computedValue 3 add 6.
     */
    public final void removeFromRow(EquationSystem system, Variable variable, boolean updateRows) {
        if (variable == null || !variable.isFinal) {
            return;
        }

        float value = variables.getCoefficient(variable);
        constant += value * variable.computedValue;

        variables.remove(variable, updateRows);

        if (updateRows) {
            variable.detachRow(this);
        }

        if (variables.size() == 0) {
            solved = true;
            system.rowsSolved = true;
        }
    }

    /**
     * Substitutes other's definition for its pivot: the coefficient of that pivot here, 0 when
     * absent, scales other's terms and constant into this row. Example: y = 1 + 2x combined with x
     * = 3 + z gives y = 7 + 2z.
     */
    public void combineRow(EquationSystem system, ConstraintRow other, boolean updateRows) {
        float value = variables.getCoefficient(other.constantVariable);
        variables.remove(other.constantVariable, updateRows);
        LinkedVariables otherVariables = other.variables;
        int size = otherVariables.size();

        for (int i = 0; i < size; i++) {
            Variable variable = otherVariables.getVariableAt(i);
            float coefficient = otherVariables.getCoefficient(variable);
            // add accumulates onto existing terms and drops any that cancel to near zero.
            this.variables.add(variable, value * coefficient, updateRows);
        }

        constant += other.constant * value;

        if (updateRows) {
            other.constantVariable.detachRow(this);
        }

        // Only a row with a pivot counts as solved when its terms run out.
        if (constantVariable != null && this.variables.size() == 0) {
            solved = true;
            system.rowsSolved = true;
        }
    }

    @Override
    public String toString() {
        // Output reads pivot = constant, then the terms. The first term gets a leading '- ' only
        // if it is negative, later ones get ' + ' or ' - ' with the magnitude, and a magnitude of
        // 1 prints just the name.
        String result = StringFormatter.concat(constantVariable == null ? "0" : "" + constantVariable, " = ");
        boolean hasTerm = false;
        if (constant != 0.0F) {
            result = result + constant;
            hasTerm = true;
        }

        int count = variables.size();

        for (int i = 0; i < count; i += 1) {
            Variable v = variables.getVariableAt(i);
            if (v != null) {
                float value = variables.getCoefficientAt(i);
                if (value != 0.0F) {
                    String name = v.toString();
                    if (!hasTerm) {
                        if (value < 0.0F) {
                            result = StringFormatter.concat(result, "- ");
                            value *= -1.0F;
                        }
                    } else if (value > 0.0F) {
                        result = StringFormatter.concat(result, " + ");
                    } else {
                        result = StringFormatter.concat(result, " - ");
                        value *= -1.0F;
                    }

                    if (value == 1.0F) {
                        result = StringFormatter.concat(result, name);
                    } else {
                        result = result + value + " " + name;
                    }
                    hasTerm = true;
                }
            }
        }

        return hasTerm ? result : StringFormatter.concat(result, "0.0");
    }
}
