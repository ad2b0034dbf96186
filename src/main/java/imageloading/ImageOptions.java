package imageloading;

/** Shim: the fields of Picasso's Request.Builder that the R8-inlined image code sets. */
public final class ImageOptions {
    public int targetWidth;
    public int targetHeight;
    public boolean centerCrop;
    /**
     * 17 is Gravity.CENTER, so a centre crop keeps the middle by default.
     */
    public int cropGravity = 17;

    public void resize(int width, int height) {
        this.targetWidth = width;
        this.targetHeight = height;
    }
}
