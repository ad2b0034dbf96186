/*
 * Value object pairing an int value with an optional Integer accuracy, with equality and hashing
 * over both.
 */
package app.measure;

public final class Orientation {
    public final Integer accuracy;
    public final int value;

    public Orientation(Integer num, int i) {
        this.value = i;
        this.accuracy = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Orientation)) {
            return false;
        }
        Orientation orientation = (Orientation) obj;
        if (this.value != orientation.value) {
            return false;
        }
        // Accuracy is compared null-safely, so equal values with both accuracies null count as
        // equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.accuracy, orientation.accuracy);
    }

    @Override
    public final int hashCode() {
        // Example: value 2 and accuracy 3 give 2*31 + 3 = 65; a null accuracy adds 0, giving 62.
        int i = this.value * 31;
        Integer num = this.accuracy;
        return i + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "OrientationImpl(value=" + this.value + ", accuracy=" + this.accuracy + ")";
    }
}
