// Stand-in for emoji2's EmojiSpan over one emoji's metadata, as app.support.DataHolder2 names it.
package app.emoji;

/** The span marking one emoji. */
public final class GlyphSpan {
    public final GlyphMetadata metadata;

    public GlyphSpan(GlyphMetadata metadata) {
        this.metadata = metadata;
    }
}
