/*
 * A two-argument suspend lambda that checks that a named file of the owning tile cache exists.
 * invoke builds a fresh copy bound to the given continuation and runs its body at once. The body
 * resolves the path through TileCache.getFile, throws IllegalArgumentException when nothing exists
 * there and otherwise finishes with Unit.
 */
package capture;

import core.Unit;

import java.io.File;
import java.io.Serializable;

import functions.Function2;

import support.CoroutineUtils;

import scope.CoroutineScope;

import cache.TileCache;
import coroutines.Continuation;
import files.FileUtils;
import internal.SuspendLambda;
import app.coroutine.CoroutineSingletons;

/**
 * Represents suspension function.
 */
public final class CheckPathCoroutine extends SuspendLambda implements Function2 {
  public final TileCache owner;
  /**
   * Name handed to TileCache.getFile to locate the file being checked; create copies it into each
   * new instance.
   */
  public final String path;

  public CheckPathCoroutine(TileCache tileCache, String string, Continuation continuation) {
    super(2, continuation);
    this.owner = tileCache;
    this.path = string;
  }

  /**
   * Creates a new instance of this coroutine bound to the given continuation.
   */
  @Override
  public final Continuation create(Continuation continuation, Object object) {
    return new CheckPathCoroutine(owner, path, continuation);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    CoroutineScope coroutineScope = (CoroutineScope) object;
    Continuation continuation = (Continuation) object2;
    // The scope argument is not used; only owner and path carry over into the new instance.
    CheckPathCoroutine coroutine = (CheckPathCoroutine) create(continuation, coroutineScope);
    Unit unit = Unit.INSTANCE;
    // The body's return value is discarded; invoke always returns Unit, and failures surface only
    // as exceptions.
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    CoroutineUtils.throwOnFailure(object);
    Serializable file = TileCache.getFile(owner, path);
    CoroutineUtils.throwOnFailure(file);
    if (FileUtils.exists((File) file)) {
      return Unit.INSTANCE; /* Represents an empty value. */
    }
    throw new IllegalArgumentException("Failed requirement.");
  }
}
