// Stand-in for emoji2's internal EmojiProcessor.EmojiProcessCallback, as app.support.DataHolder2 names it.
package app.emoji;

/** Handles each emoji found in a text and gives the result. */
public interface SpanFilter {
    boolean filter(CharSequence sequence, int start, int end, GlyphMetadata metadata);

    Object getValue();
}
