/*
 * Pairs an AdManager source with a mutable Producer completion that starts out null.
 */
package app.adreward;

import app.ads.AdManager;

import app.functional.Producer;

public final class PresentationState {

    public Producer completion;

    public final AdManager source;

    public PresentationState(AdManager source) {
        this.source = source;
    }

}
