// Stand-in for emoji2's internal TypefaceEmojiRasterizer metadata, as app.support.DataHolder2 names it.
package app.emoji;

/** An emoji's metadata; flags bit 4 marks one that is drawn already. */
public class GlyphMetadata {
    public int flags;
}
