/*
 * Stores a row's terms as a singly linked list threaded through three parallel arrays,
 * variableIds, weights and nextIndices, starting from head. Nodes stay in ascending id order
 * because add and put insert after the last node with a smaller id. Variables are looked up by id
 * in the Variable array held in cache.third, and each insertion or removal also updates the
 * variable's usageCount and its attachment to owner. Slots are handed out in sequence until the
 * array is full; after that, freed slots are reused, and the arrays double when none is free.
 */
package app.util.pool;

import app.core5.TileCache;

import text.StringFormatter;

import java.util.Arrays;

public final class LinkedVariables {

    public final ConstraintRow owner;

    /**
     * Number of linked nodes; traversals stop after size steps as well as at -1.
     */
    public int size = 0;

    public int capacity = 8;

    public int[] variableIds = new int[8];

    public int[] nextIndices = new int[8];

    public float[] weights = new float[8];

    /**
     * Slot of the first node, or -1 when the list is empty.
     */
    public int head = -1;

    /**
     * Before full, the last slot handed out in sequence; after full, the slot most recently freed
     * by remove.
     */
    public int tail = -1;

    public boolean full = false;

    public final TileCache cache;

    public LinkedVariables(ConstraintRow owner, TileCache cache) {
        this.owner = owner;
        this.cache = cache;
    }

    /**
     * Adds value to the variable's weight, inserting the variable if absent. Values within 0.001
     * of zero are ignored, and a sum that lands in that band unlinks the node: 0.5 plus -0.4995
     * leaves 0.0005, which becomes 0 and is removed. allowAdded decides whether the variable is
     * detached from owner.
     */
    public final void add(Variable variable, float value, boolean allowAdded) {
        if (value > -0.001f && value < 0.001f) {
            return;
        }

        // An empty list always restarts at slot 0.
        if (head == -1) {
            head = 0;
            weights[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.attachRow(owner);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        int current = head;
        int lastEmptySlot = -1;

        for (int i = 0; current != -1 && i < size; i++) {
            int storedId = variableIds[current];

            if (storedId == variable.id) {
                weights[current] += value;

                if (weights[current] > -0.001f && weights[current] < 0.001f) {
                    weights[current] = 0.0f;
                }
                if (weights[current] == 0f) {
                    if (current == head) {
                        head = nextIndices[current];
                    } else {
                        nextIndices[lastEmptySlot] = nextIndices[current];
                    }

                    if (allowAdded) {
                        variable.detachRow(owner);
                    }

                    if (full) {
                        tail = current;
                    }

                    variable.usageCount--;
                    size--;
                }
                return;
            } else if (storedId < variable.id) {
                // Tracks the last node with a smaller id, which becomes the predecessor both for
                // unlinking here and for insertion below.
                lastEmptySlot = current;
            }

            current = nextIndices[current];
        }

        int newIndex = tail + 1;

        if (full) {
            // once filled, reuse the slot freed at the tail if there is one
            newIndex = tail;
            // A tail slot still holding an id is taken, so newIndex is pushed past the end to
            // trigger the search or growth below.
            if (variableIds[tail] != -1) {
                newIndex = variableIds.length;
            }
        }
        // If no slot has been found yet but there are fewer nodes than slots, take the first slot
        // marked -1 by remove.
        if (newIndex >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    newIndex = i;
                    break;
                }
            }
        }
        // Growth example: with all 8 slots used, newIndex 8 doubles capacity to 16, copies the
        // arrays and sets tail to 7, so the increment below leaves tail at 8.
        if (newIndex >= variableIds.length) {
            newIndex = variableIds.length;
            capacity *= 2;
            full = false;
            tail = newIndex - 1;
            weights = Arrays.copyOf(weights, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variableIds[newIndex] = variable.id;
        weights[newIndex] = value;

        // Linking after the smaller-id predecessor, or at head when there is none, keeps ascending
        // id order.
        if (lastEmptySlot != -1) {
            nextIndices[newIndex] = nextIndices[lastEmptySlot];
            nextIndices[lastEmptySlot] = newIndex;
        } else {
            nextIndices[newIndex] = head;
            head = newIndex;
        }

        variable.usageCount++;
        variable.attachRow(owner);
        size++;

        if (!full) {
            tail++;
        }

        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    /**
     * Detaches owner from each listed variable and resets the list indexes; array contents are
     * left in place and usageCount is not changed.
     */
    public final void clear() {
        int current = head;

        for (int i = 0; current != -1 && i < size; i++) {
            Variable var = ((Variable[]) cache.third)[variableIds[current]];

            if (var != null) {
                var.detachRow(owner);
            }

            current = nextIndices[current];
        }

        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    public final float getCoefficient(Variable variable) {
        int current = head;
        int i = 0;

        while (current != -1 && i < size) {
            if (variableIds[current] == variable.id) {
                return weights[current];
            }

            current = nextIndices[current];
            i++;
        }

        return 0f;
    }

    public final int size() {
        return size;
    }

    /**
     * Positional access walks from head on every call, so looping over all positions costs
     * quadratic time in size; returns null for an index out of range.
     */
    public final Variable getVariableAt(int index) {
        int current = head;
        int elementIndex = 0;

        while (current != -1 && elementIndex < size) {
            if (elementIndex == index) {
                return ((Variable[]) cache.third)[variableIds[current]];
            }

            current = nextIndices[current];
            elementIndex++;
        }

        return null;
    }

    /**
     * Same walk as getVariableAt; returns 0 for an index out of range.
     */
    public final float getCoefficientAt(int index) {
        int current = head;
        int elementIndex = 0;

        while (current != -1 && elementIndex < size) {
            if (elementIndex == index) {
                return weights[current];
            }

            current = nextIndices[current];
            elementIndex++;
        }

        return 0f;
    }


    /**
     * Sets the weight outright instead of accumulating; a value of exactly 0 removes the variable
     * instead and detaches it from owner.
     */
    public final void put(Variable variable, float value) {
        if (value == 0) {
            remove(variable, true);
            return;
        }

        if (head == -1) {
            head = 0;
            weights[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.attachRow(owner);
            size++;

            if (!full) {
                tail++;

                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }

            return;
        }

        int current = head;
        int lastEmptySlot = -1;

        for (int i = 0; current != -1 && i < size; i++) {
            int storedId = variableIds[current];

            if (storedId == variable.id) {
                weights[current] = value;
                return;
            }

            if (storedId < variable.id) {
                lastEmptySlot = current;
            }

            current = nextIndices[current];
        }

        int newIndex = tail + 1;

        if (full) {
            // once filled, reuse the slot freed at the tail if there is one
            newIndex = tail;
            if (variableIds[tail] != -1) {
                newIndex = variableIds.length;
            }
        }
        if (newIndex >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    newIndex = i;
                    break;
                }
            }
        }
        if (newIndex >= variableIds.length) {
            newIndex = variableIds.length;
            capacity *= 2;
            full = false;
            tail = newIndex - 1;
            weights = Arrays.copyOf(weights, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variableIds[newIndex] = variable.id;
        weights[newIndex] = value;

        if (lastEmptySlot != -1) {
            nextIndices[newIndex] = nextIndices[lastEmptySlot];
            nextIndices[lastEmptySlot] = newIndex;
        } else {
            nextIndices[newIndex] = head;
            head = newIndex;
        }

        variable.usageCount++;
        variable.attachRow(owner);
        size++;

        if (!full) {
            tail++;
        }

        // Unlike add, this marks the list full as soon as size reaches the array length.
        if (size >= variableIds.length) {
            full = true;
        }

        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    /**
     * Unlinks the variable and returns its weight. add and put store only nonzero weights, so a 0
     * return normally means the variable was absent. The slot is marked -1 so the reuse logic in
     * add and put can find it, and when full, tail points to it.
     */
    public final float remove(Variable variable, boolean removed) {
        int current = head;

        if (current == -1) {
            return 0f;
        }

        int i = 0;
        int previous = -1;

        while (current != -1 && i < size) {
            if (variableIds[current] == variable.id) {
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[previous] = nextIndices[current];
                }

                // removed controls only the detach from owner; usageCount and size drop either
                // way.
                if (removed) {
                    variable.detachRow(owner);
                }

                variable.usageCount--;
                size--;
                variableIds[current] = -1;

                if (full) {
                    tail = current;
                }

                return weights[current];
            }

            previous = current;
            current = nextIndices[current];
            i++;
        }

        return 0f;
    }

    /**
     * Lists each node as ' -> weight : variable' in link order.
     */
    @Override
    public final String toString() {
        String result = "";
        int current = head;

        for (int i = 0; current != -1 && i < size; i++) {
            Variable var = ((Variable[]) cache.third)[variableIds[current]];
            result = StringFormatter.concat(result, " -> ");
            result += weights[current] + " : " + var;
            current = nextIndices[current];
        }

        return result;
    }
}
