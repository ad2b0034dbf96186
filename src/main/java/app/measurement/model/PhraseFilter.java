/*
 * Holds one non-null search phrase as a parcelable filter criterion. writeToParcel writes only
 * that string, and CREATOR, a ParcelCreator of kind 0, reads it back into a new PhraseFilter.
 * equals and hashCode depend on the phrase alone, so two filters with the same text are equal.
 */
package app.measurement.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import textutil.StringFormatter;

public final class PhraseFilter implements FilterCriterion {
    /**
     * Kind 0 selects the PhraseFilter branch in ParcelCreator; this number and that branch must
     * stay paired.
     */
    public static final Parcelable.Creator<PhraseFilter> CREATOR = new ParcelCreator(0);
    public final String phrase;

    public PhraseFilter(String phrase) {
        Intrinsics.checkNotNullParameter(phrase, "phrase");
        this.phrase = phrase;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhraseFilter)) {
            return false;
        }
        PhraseFilter phraseFilter = (PhraseFilter) obj;
        if (!Intrinsics.areEqual(this.phrase, phraseFilter.phrase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.phrase.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.build(new StringBuilder("ContainsPhrase(phrase="), this.phrase, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The single string is the entire parcel layout for this type, matching the single
        // readString in ParcelCreator.
        parcel.writeString(this.phrase);
    }
}
