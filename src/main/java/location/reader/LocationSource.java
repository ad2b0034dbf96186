package location.reader;

/**
 * Each implementation delegates both support checks to NavUiUtils.
 */
public interface LocationSource {
    boolean getSupportsBackground();

    boolean getSupportsForeground();
}
