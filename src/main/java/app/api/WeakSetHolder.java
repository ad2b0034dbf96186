/*
 * Loading the class creates a set whose entries are held as weak keys of a WeakHashMap.
 */
package app.api;

import java.util.Collections;
import java.util.WeakHashMap;

public abstract class WeakSetHolder {
   static {
      Collections.newSetFromMap(new WeakHashMap());
   }
}
