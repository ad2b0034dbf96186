package app.measure;

import z8.r_2;

/**
 * Holds a single result value passed in at construction.
 */
public final class ResultHolder {
    public final r_2 result;

    public ResultHolder(r_2 changeSource) {
        this.result = changeSource;
    }
}
