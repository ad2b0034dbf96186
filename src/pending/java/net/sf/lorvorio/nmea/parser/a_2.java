package net.sf.lorvorio.nmea.parser;

import app.errors.NoWhenBranchException;

/**
 * Runtime exception that may be thrown while parsing sentences.
 */
public final class a_2 extends NoWhenBranchException {

    /**
     * Constructor with message.
     * @param message Description
     */
    public a_2(String message) {
        // Extends NoWhenBranchException, so one catch of that type also covers the "Data not
        // available" error from k.
        super(message);
    }

    /**
     * Constructor with message and already caught exception.
     * @param msg Description
     * @param t Throwable
     */
    public a_2(String msg, Throwable t) {
        super(msg, t);
    }
}
