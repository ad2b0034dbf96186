package app.listener;

/** Told when consent allows ads to be requested, so it can start loading them. */
public interface ConsentListener {
    /**
     * Only starts ad loading; consent has already been settled when this is called.
     */
    void startObserving();
}
