/*
 * Receives a loaded icon drawable and wraps it for the owning DecompositionDrawable according to
 * kind. Kind 0 wraps it in a RotateDrawable stored in imageDrawables under the Icon, kind 1 in a
 * RowDrawable stored in numberDrawables, and any other kind in a GlyphFontDrawable stored in
 * colorNumberDrawables. The target parcelable must match the kind, since it is cast to Icon,
 * FontComponent or CustomFontComponent. Every branch ends by invalidating the owner so that it
 * redraws with the new drawable.
 */
package app.watchface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.RotateDrawable;
import android.os.Parcelable;
import android.support.wearable.watchface.decomposition.CustomFontComponent;
import android.support.wearable.watchface.decomposition.FontComponent;
import android.support.wearable.watchface.decomposition.GlyphDescriptor;
import android.support.wearable.watchface.decomposition.KerningPair;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;

public final class DrawableLoadedCallback implements Icon.OnDrawableLoadedListener {
    // 0: rotatable image, 1: font component, otherwise custom glyph font component.
    public final int kind;
    public final DecompositionDrawable owner;
    public final Parcelable target;

    public DrawableLoadedCallback(DecompositionDrawable decompositionDrawable, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.owner = decompositionDrawable;
        this.target = parcelable;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        switch (this.kind) {
            case 0:
                RotateDrawable rotateDrawable = new RotateDrawable();
                rotateDrawable.setDrawable(drawable);
                // With relative pivots turned off, the pivot coordinates are taken as absolute
                // pixels rather than as fractions of the bounds.
                rotateDrawable.setPivotXRelative(false);
                rotateDrawable.setPivotYRelative(false);
                this.owner.imageDrawables.put((Icon) this.target, rotateDrawable);
                this.owner.invalidateSelf();
                return;
            case 1:
                DecompositionDrawable decompositionDrawable = this.owner;
                RowDrawable rowDrawable = new RowDrawable();
                rowDrawable.drawable = drawable;
                rowDrawable.setAlpha(rowDrawable.getAlpha());
                rowDrawable.setColorFilter(rowDrawable.getColorFilter());
                // The row count comes from the font component's f(), and the numberDrawables key
                // comes from its e().
                rowDrawable.rowCount = ((FontComponent) this.target).f();
                decompositionDrawable.numberDrawables.put(((FontComponent) this.target).e(), rowDrawable);
                this.owner.invalidateSelf();
                return;
            default:
                DecompositionDrawable decompositionDrawable2 = this.owner;
                GlyphFontDrawable glyphFontDrawable = new GlyphFontDrawable();
                glyphFontDrawable.drawable = drawable;
                // The glyph bitmap is the drawable's own bitmap when it is a BitmapDrawable.
                // Otherwise the drawable is drawn at its intrinsic size into a new ALPHA_8 bitmap,
                // which keeps only the alpha channel. A null drawable leaves bitmap null.
                Bitmap bitmap = null;
                if (drawable != null) {
                    if (drawable instanceof BitmapDrawable) {
                        bitmap = ((BitmapDrawable) drawable).getBitmap();
                    }
                    if (bitmap == null) {
                        int intrinsicWidth = glyphFontDrawable.drawable.getIntrinsicWidth();
                        int intrinsicHeight = glyphFontDrawable.drawable.getIntrinsicHeight();
                        bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ALPHA_8);
                        Canvas canvas = new Canvas(bitmap);
                        glyphFontDrawable.drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                        glyphFontDrawable.drawable.draw(canvas);
                    }
                }
                glyphFontDrawable.bitmap = bitmap;
                if (glyphFontDrawable.drawable != null) {
                    glyphFontDrawable.drawable.setAlpha(glyphFontDrawable.getAlpha());
                }
                // The glyph and kerning lists are cast to ArrayList, so the component must supply
                // ArrayLists here or a ClassCastException follows.
                glyphFontDrawable.glyphs = ((CustomFontComponent) this.target).f();
                glyphFontDrawable.rowCount = ((ArrayList) glyphFontDrawable.glyphs).size();
                glyphFontDrawable.glyphIndex = new SparseArray(((ArrayList) glyphFontDrawable.glyphs).size());
                // Maps each character code to the index of its first glyph, and a later duplicate
                // is logged and skipped. For codes 'A', 'B', 'A', the index holds 0x41 to 0 and
                // 0x42 to 1, and the third glyph logs code 0x0041.
                for (int index = 0; index < ((ArrayList) glyphFontDrawable.glyphs).size(); index++) {
                    char code = ((GlyphDescriptor) ((ArrayList) glyphFontDrawable.glyphs).get(index)).b;
                    if (glyphFontDrawable.glyphIndex.indexOfKey(code) < 0) {
                        glyphFontDrawable.glyphIndex.put(code, index);
                    } else {
                        Log.e("GlyphDrawable", String.format("duplicate glyph with character code 0x%04X", new Object[]{Integer.valueOf(code)}));
                    }
                }
                glyphFontDrawable.kerningPairs = ((CustomFontComponent) this.target).h();
                glyphFontDrawable.kerningIndex = new SparseArray(((ArrayList) glyphFontDrawable.kerningPairs).size());
                for (int index = 0; index < ((ArrayList) glyphFontDrawable.kerningPairs).size(); index++) {
                    KerningPair kerningPair = (KerningPair) ((ArrayList) glyphFontDrawable.kerningPairs).get(index);
                    // Packs the pair's two values into one int key, with the first shifted into
                    // the upper 16 bits, so 0x41 and 0x56 give 0x00410056. Duplicates again keep
                    // the first index and log the pair.
                    int key = (kerningPair.b << 16) | kerningPair.c;
                    if (glyphFontDrawable.kerningIndex.indexOfKey(key) < 0) {
                        glyphFontDrawable.kerningIndex.put(key, index);
                    } else {
                        Log.e("GlyphDrawable", String.format("duplicate kerning pair (0x%04X, 0x%04X)", new Object[]{Integer.valueOf(kerningPair.b), Integer.valueOf(kerningPair.c)}));
                    }
                }
                decompositionDrawable2.colorNumberDrawables.put(((CustomFontComponent) this.target).e(), glyphFontDrawable);
                this.owner.invalidateSelf();
                return;
        }
    }
}
