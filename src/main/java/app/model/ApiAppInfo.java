/*
 * Holds one recommendation exactly as decoded from the API, with every field a nullable String,
 * including the rating. ApiAppInfoSerializer builds instances through the seen-mask constructor,
 * which requires that all six keys were present even when their values are null; equals, hashCode
 * and toString then cover all six fields.
 */
package app.model;

import S8.P;

import i1.r_2;

/**
 * An app recommendation as received from the recommendation API. All fields must be present in
 * the payload, but each may be null.
 */
public final class ApiAppInfo {
    public static final ApiAppInfoCompanion Companion = new ApiAppInfoCompanion();
    public final String domain;
    public final String imageUrl;
    public final String name;
    public final String description;
    public final String rating;
    public final String firebaseUrl;

    /**
     * seen has one bit per field, with index i at 1 << i, so a complete payload gives 63 (binary
     * 111111). If rating was missing, seen would be 47, and 47 & 0x3f is 47, not 63. The mask, the
     * required 63 and the descriptor then go to P.f, and the constructor does not return.
     */
    public ApiAppInfo(int seen, String domain, String imageUrl, String name, String description, String rating,
            String firebaseUrl) {
        // All six fields are required
        if (63 != (seen & 0x3f)) {
            P.f(seen, 63, ApiAppInfoSerializer.descriptor);
            throw null;
        }
        this.domain = domain;
        this.imageUrl = imageUrl;
        this.name = name;
        this.description = description;
        this.rating = rating;
        this.firebaseUrl = firebaseUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiAppInfo)) {
            return false;
        }
        ApiAppInfo other = (ApiAppInfo) o;
        // Intrinsics.areEqual treats two nulls as equal, so a field that is null in both objects
        // still matches.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(domain, other.domain)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(imageUrl, other.imageUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(rating, other.rating)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(firebaseUrl, other.firebaseUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field adds 0, and the running total is multiplied by 31 before each next field,
        // so two all-null instances both hash to 0.
        int result = (domain == null ? 0 : domain.hashCode()) * 31;
        result = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        result = (result + (rating == null ? 0 : rating.hashCode())) * 31;
        return result + (firebaseUrl != null ? firebaseUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return r_2.g(new StringBuilder("ApiAppInfo(domain=").append(domain).append(", imageUrl=").append(imageUrl)
                .append(", name=").append(name).append(", description=").append(description).append(", rating=")
                .append(rating).append(", firebaseUrl="), firebaseUrl, ")");
    }
}
