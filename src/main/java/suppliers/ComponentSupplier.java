package suppliers;

import android.content.Context;

import app.gpsdata.AppComponent;

import appmodule.ModuleConfig;

/**
 * Hilt's ComponentSupplier under its R8 name: kind selects the component built; kind 27 is the
 * application's singleton component (App), built from the application context.
 */
public final class ComponentSupplier {
    public final int kind;
    public final Object owner;

    public ComponentSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Each call builds a new component. owner must be a Context for kind 27, and any other kind
     * throws.
     */
    public Object get() {
        switch (this.kind) {
            case 27:
                return new AppComponent(new ModuleConfig((Context) this.owner, false));
            default:
                throw new IllegalStateException("No component of kind " + this.kind);
        }
    }
}
