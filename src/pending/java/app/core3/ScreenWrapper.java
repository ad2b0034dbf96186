/*
 * Final subclass of BaseScreen that only passes its Pipeline to the superclass constructor.
 */
package app.core3;

public final class ScreenWrapper extends BaseScreen {
    public ScreenWrapper(Pipeline pipeline) {
        super(pipeline);
    }
}
