/*
 * Marks a Provider that ScopedProvider.of can wrap so that its result is built once and then
 * cached.
 */
package app.di;

import javax.inject.Provider;

public interface ScopedFactory extends Provider {
}
