/*
 * An IllegalArgumentException subtype built from a message, with or without a cause.
 */
package O8;

public class d_2 extends IllegalArgumentException {
    public d_2(String str) {
        super(str);
    }

    public d_2(String str, Throwable cause) {
        super(str, cause);
    }
}
