/*
 * Declares an empty FileProvider subclass that inherits all behavior unchanged.
 */
package com.melralor.gps.area.calculator.application;

import androidx.core.content.FileProvider;

public final class GenericFileProvider extends FileProvider {
}
