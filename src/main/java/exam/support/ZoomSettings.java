package exam.support;

/**
 * Scale and zoom limits for the page views of a PDF pager.
 */
public class ZoomSettings {
    public float scale = 1f;
    /**
     * Both limits stay 0 until set; scale starts at 1.
     */
    public float minZoom;
    public float maxZoom;

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }
}
