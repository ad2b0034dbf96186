package app.viewmodel;

/** The retained component, as the view-model components are built from it. */
public interface ViewModelLookup {}
