// Stand-in for the Play Billing library's internal immutable list (obfuscated in the library), under the name this tree uses.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An immutable list; o copies a collection. */
public class B_2 extends AbstractList {
    public static y_2 b;
    private final List items;

    B_2(List items) {
        this.items = items;
    }

    public static B_2 o(Collection collection) {
        return new B_2(new ArrayList(collection));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
