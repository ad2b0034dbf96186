// Stand-in for Play services' PendingResultUtil.ResultConverter, under the name this tree uses.
package common;

import app.api.ResultValue;

/** Turns an API result into the value a task completes with. */
public interface FlagParcelCreator {
    Object convert(ResultValue result);
}
