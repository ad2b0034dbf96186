package banner

/** A banner placed by the ads library; release() removes it and stops its loading. */
interface BannerHolder {
    /**
     * After release the banner is gone.
     */
    fun release()
}
