/*
 * Stands in for the addapp pickers' LineConfig (cn.addapp.pickers), which no registry serves:
 * how the divider lines around a wheel's selected row look. Written from this app's callers.
 */
package cn.addapp.pickers.common;

public class LineConfig {

    private int color = 0xFF83CDE6;
    private int alpha = 220;
    private boolean visible = true;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The colour with the alpha applied. */
    public int getColor() {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    public boolean isVisible() {
        return visible;
    }
}
