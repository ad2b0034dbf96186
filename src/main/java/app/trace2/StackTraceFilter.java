/*
 * Maps an array of stack trace elements to a filtered array.
 */
package app.trace2;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement stackTraceElement[]);
}
