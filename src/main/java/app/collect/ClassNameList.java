package app.collect;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** A fixed set of class names. */
public final class ClassNameList {
    private final Set<String> names;

    private ClassNameList(Set<String> names) {
        this.names = names;
    }

    /** The first count of the given names. */
    public static ClassNameList of(int count, String... names) {
        // count must be between 0 and names.length, or subList throws. Duplicate names collapse
        // into one entry of the set.
        return new ClassNameList(new HashSet<>(Arrays.asList(names).subList(0, count)));
    }

    public boolean contains(String name) {
        return this.names.contains(name);
    }
}
