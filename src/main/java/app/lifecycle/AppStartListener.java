package app.lifecycle;

import kotlin.coroutines.Continuation;

import androidx.appcompat.app.AppCompatActivity;

public interface AppStartListener {
    /**
     * Suspending hook run when the app comes to the foreground.
     */
    Object onAppStart(AppCompatActivity activity, Continuation continuation);
}
