package editor;

/**
 * Told before the editor switches panels or captures its canvas.
 */
public interface PanelChangeListener {
    void onPanelChange();
}
