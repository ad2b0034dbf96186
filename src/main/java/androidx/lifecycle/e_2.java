package androidx.lifecycle;

/** The R8 name of DefaultLifecycleObserver: the callbacks under their obfuscated names, called from the real ones. */
public interface e_2 extends DefaultLifecycleObserver {
    void a(LifecycleOwner owner);

    void b(LifecycleOwner owner);

    void c(LifecycleOwner owner);

    void i(LifecycleOwner owner);

    void k(LifecycleOwner owner);

    void r(LifecycleOwner owner);

    @Override
    default void onCreate(LifecycleOwner owner) {
        a(owner);
    }

    @Override
    default void onStart(LifecycleOwner owner) {
        k(owner);
    }

    @Override
    default void onResume(LifecycleOwner owner) {
        c(owner);
    }

    @Override
    default void onPause(LifecycleOwner owner) {
        i(owner);
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        r(owner);
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
        b(owner);
    }
}
