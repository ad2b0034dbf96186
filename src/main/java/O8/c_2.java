/*
 * Abstract base that implements a_2 and leaves all three of its methods to subclasses.
 */
package O8;

public abstract class c_2 implements a_2 {
}
