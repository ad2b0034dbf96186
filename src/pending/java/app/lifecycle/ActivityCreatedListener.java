package app.lifecycle;

import o.j_2;

public interface ActivityCreatedListener {
    /**
     * Called for each tracked activity as it is created.
     */
    void onActivityReady(j_2 activity);
}
