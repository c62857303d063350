/*
 * Sets the transformer's matrix to map chart coordinates into view space, either directly or
 * mirrored horizontally.
 */
package exam.support;

public class FlipTransformation extends ChartTransformer {

    // When flipped, the x axis is mirrored around the right edge.
    @Override
    public void setFlipped(boolean enabled) {
        // Clearing first stops repeated calls from stacking transforms. Both branches put the
        // origin at the bottom offset; for example, height 50 and bottom offset 5 give a y shift
        // of 45.
        matrix.reset();
        if (!enabled) {
            matrix.postTranslate(state.getLeftOffset(), state.getHeight() - state.getBottomOffset());
        } else {
            matrix.setTranslate(-(state.getWidth() - state.getRightOffset()), state.getHeight() - state.getBottomOffset());
            matrix.postScale(-1, 1);
        }
    }

    public FlipTransformation(ViewportState state) {
        super(state);
    }
}
