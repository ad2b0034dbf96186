package app.viewmodel;

/** The retained component, as the activity component is built from it. */
public interface ViewModelSource {}
