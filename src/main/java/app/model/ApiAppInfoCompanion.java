/*
 * Hands out the one shared ApiAppInfoSerializer for decoding and encoding ApiAppInfo.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ApiAppInfoCompanion {
    public final KSerializer<ApiAppInfo> serializer() {
        return ApiAppInfoSerializer.INSTANCE;
    }
}
