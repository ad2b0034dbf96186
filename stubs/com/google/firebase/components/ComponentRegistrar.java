// Stand-in for Firebase's com.google.firebase.components.ComponentRegistrar (Firebase is not available here).
package com.google.firebase.components;

import java.util.List;

/** Lists the components a Firebase library registers. */
public interface ComponentRegistrar {
    List getComponents();
}
