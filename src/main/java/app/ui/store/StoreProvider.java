package app.ui.store;

/** The activity component, as MainActivity's injected fields are filled from it. */
public interface StoreProvider {}
