/*
 * A value type that identifies a screen by key, with an optional options-menu id and an
 * orientation mode; equality and hashing cover all three.
 */
package app.orientation;

public final class Navigation implements ScreenKey {
    public final String key;
    public final Integer optionsMenuId;
    public final OrientationMode orientationMode;

    public Navigation(String key, Integer optionsMenuId, OrientationMode orientationMode) {
        this.key = key;
        this.optionsMenuId = optionsMenuId;
        this.orientationMode = orientationMode;
    }

    /**
     * Default-argument form: bit 2 of i replaces num with null, and bit 4 replaces orientationMode
     * with Unlocked. With i = 6 both passed values are ignored and the result is (str, null,
     * Unlocked); with i = 0 both are kept.
     */
    public Navigation(String str, Integer num, OrientationMode orientationMode, int i) {
        this(str, (i & 2) != 0 ? null : num, (i & 4) != 0 ? OrientationMode.Unlocked : orientationMode);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Navigation)) {
            return false;
        }
        Navigation other = (Navigation) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.key, other.key) &&
               kotlin.jvm.internal.Intrinsics.areEqual(this.optionsMenuId, other.optionsMenuId) &&
               this.orientationMode == other.orientationMode;
    }

    @Override
    public final int hashCode() {
        // key and orientationMode are hashed without null checks, so neither may be null.
        int result = this.key.hashCode() * 31;
        Integer num = this.optionsMenuId;
        return this.orientationMode.hashCode() + ((result + (num == null ? 0 : num.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "Navigation(key=" + this.key + ", optionsMenuId=" + this.optionsMenuId + ", orientationMode=" + this.orientationMode + ")";
    }
}
