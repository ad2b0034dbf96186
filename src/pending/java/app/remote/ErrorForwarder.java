/*
 * Failure listener that passes the exception to the CompletionCallback held in the holder's
 * secondary field. Every kind value takes the same action.
 */
package app.remote;

import app.futures.CompletionCallback;

import app.support.DataHolder2;

import app.tasks5.FailureListener;

public final class ErrorForwarder implements FailureListener {

    public final DataHolder2 callback;

    public final int kind;

    public ErrorForwarder(DataHolder2 holder, int kind) {
        this.kind = kind;
        this.callback = holder;
    }

    @Override
    public final void onFailure2(Exception exception) {
        switch (kind) {
            case 0 ->
                ((CompletionCallback) callback.secondary).setException(exception);
            case 1 ->
                ((CompletionCallback) callback.secondary).setException(exception);
            default ->
                ((CompletionCallback) callback.secondary).setException(exception);
        }
    }

}
