package app.observer;

/**
 * Shape of the visibility holder that FeatureLambda kinds 20 and 21 drive (an older banner holder
 * version): its owner (a FragmentActivity or a Fragment) and its show/hide callbacks. The current
 * program has no implementation and nothing builds those kinds.
 */
public abstract class ObserverHolder {
    /**
     * Either a FragmentActivity or a Fragment, typed Object, so check which before casting.
     */
    public Object owner;

    public abstract void onActivityShow();

    public abstract void onActivityHide();

    public abstract void onShow();

    public abstract void onHide();
}
