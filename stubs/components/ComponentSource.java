// Stand-in for Firebase's com.google.firebase.components.ComponentFactory, under the name this tree uses.
package components;

import app.navigation.DeepLinkBuilder;

public interface ComponentSource {
    Object createComponent(DeepLinkBuilder container);
}
