/*
 * Comparator for the lifecycle manager's (listener, priority) pairs. Passing second before first
 * to compareValues sorts 0.9 ahead of 0.2, so higher priorities are asked first.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android;

import java.util.Comparator;

import lang.Pair;

import priority.Priority;

import stdlib.StdlibKt;

public final class PriorityComparator<T> implements Comparator {
   // Orders by descending priority value.
   @Override
   public final int compare(Object first, Object second) {
      return StdlibKt.compareValues(Priority.getValue((LifecycleManager.AppStartPriority)((Pair)second).second), Priority.getValue((LifecycleManager.AppStartPriority)((Pair)first).second));
   }
}
