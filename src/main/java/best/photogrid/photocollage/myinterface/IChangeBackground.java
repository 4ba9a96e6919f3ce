/*
 * Callback for choosing a background, given either as a color int or as an image path.
 */
package best.photogrid.photocollage.myinterface;

public interface IChangeBackground {
    void onColorClick(int color);

    void onImageClick(String path);
}
