package app.ads;

import app.collect.ClassNameList;
import app.state.StateBinder;

/**
 * What the activity's view-model factory is made of (Hilt's InternalFactoryFactory): the names of
 * the view models the graph builds, and the builder of their components. kind is the R8 merge's
 * selector.
 */
public final class AdRequestManager {
    public final ClassNameList viewModelKeys;
    public final int kind;
    public final StateBinder componentBuilder;

    /**
     * The three values are stored as given and are neither checked nor copied.
     */
    public AdRequestManager(ClassNameList viewModelKeys, int kind, StateBinder componentBuilder) {
        this.viewModelKeys = viewModelKeys;
        this.kind = kind;
        this.componentBuilder = componentBuilder;
    }
}
