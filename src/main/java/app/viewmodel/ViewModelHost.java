package app.viewmodel;

import app.ads.AdRequestManager;

/** The activity component, as the activity's view-model factory is built from it (Hilt's ActivityEntryPoint). */
public interface ViewModelHost {
    /**
     * Gives the activity's view-model factory through this entry point.
     */
    AdRequestManager viewModelFactory();
}
