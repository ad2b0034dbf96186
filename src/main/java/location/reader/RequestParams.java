/*
 * Field-less value type. Every instance equals every other, shares the constant hash 1228341 and
 * prints all three request flags as false.
 */
package location.reader;

public final class RequestParams {

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof RequestParams;
    }

    @Override
    public int hashCode() {
        return 1228341;
    }

    @Override
    public String toString() {
        return "RequestParams(requestAddress=false, requestAltitudeApi=false, requestAltitude=false)";
    }
}
