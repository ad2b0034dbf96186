/*
 * Immutable display item with a required title and an optional description, compared by value on
 * both fields.
 */
package app.model2;

import app.text.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderData implements DisplayItem {
    public final String description;
    public final String title;

    public HeaderData(String title, String description) {
        // Only the title is checked; the description may be null, and equals, hashCode and
        // toString each handle that case.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderData)) {
            return false;
        }
        HeaderData headerData = (HeaderData) obj;
        return Intrinsics.areEqual(this.title, headerData.title) && Intrinsics.areEqual(this.description, headerData.description);
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the title hash plus the description hash, using 0 for a null
        // description; for example, a title hash of 2 with a null description gives 62.
        return (this.description == null ? 0 : this.description.hashCode()) + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The text begins with Header rather than the class name; the description and closing
        // parenthesis go to StringFormatter.appendAndBuild.
        return StringFormatter.appendAndBuild(new StringBuilder("Header(title=").append(this.title).append(", description="), this.description, ")");
    }
}
