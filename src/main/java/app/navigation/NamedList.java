/*
 * Holds a mutable name together with a growable list of untyped items.
 */
package app.navigation;

import java.util.ArrayList;

public final class NamedList {
    public final ArrayList items = new ArrayList();
    public String name;
}
