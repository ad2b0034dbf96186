/*
 * Exposes the AndroidX FileProvider under this module's own class name.
 */
package com.quanoria.android.apps.terrain.radar.lib.android.model.util;

public final class FileProvider extends androidx.core.content.FileProvider {
}
