/*
 * A two-argument suspend lambda that checks that the owning tile cache's base directory exists.
 * invoke builds a fresh copy bound to the given continuation and runs its body at once. The body
 * throws IllegalArgumentException when the directory is absent and otherwise finishes with Unit.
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
public final class CheckFileCoroutine extends SuspendLambda implements Function2 {
  public final TileCache owner;

  public CheckFileCoroutine(TileCache tileCache, Continuation continuation) {
    super(2, continuation);
    this.owner = tileCache;
  }

  /**
   * Creates a new instance of this coroutine bound to the given continuation.
   */
  @Override
  public final Continuation create(Continuation continuation, Object object) {
    return new CheckFileCoroutine(owner, continuation);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    CoroutineScope coroutineScope = (CoroutineScope) object;
    Continuation continuation = (Continuation) object2;
    // create ignores the scope argument and copies only the owner, so each call starts from fresh
    // state.
    CheckFileCoroutine coroutine = (CheckFileCoroutine) create(continuation, coroutineScope);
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
    // The directory is cast to File after the failure check, so a failed result throws instead of
    // reaching the existence test.
    Serializable file = owner.getBaseDirectory();
    CoroutineUtils.throwOnFailure(file);
    if (FileUtils.exists((File) file)) {
      return Unit.INSTANCE; /* Represents an empty value. */
    }
    throw new IllegalArgumentException("Failed requirement.");
  }
}
