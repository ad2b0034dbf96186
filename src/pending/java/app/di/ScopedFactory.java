package app.di;

import Y7.a_2;

/**
 * Marker type for factories that ScopedProvider wraps.
 */
public interface ScopedFactory extends a_2 {
}
