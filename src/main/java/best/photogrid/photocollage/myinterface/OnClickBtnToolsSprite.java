/*
 * Callbacks for tool buttons; rotation, zoom and flip pass their parameters, while the other
 * clicks carry none.
 */
package best.photogrid.photocollage.myinterface;

public interface OnClickBtnToolsSprite {
    void OnColorClick();


    void OnCropClick();


    void OnRotationClick(float angle);


    void OnZoomClick(float x, float y, float zoomScaleX_tg);


    void OnFlipClick(boolean flipHorizontal, boolean flipVertical);


    void OnEffectsClick();
}
