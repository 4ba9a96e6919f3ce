/*
 * Callback receiving a Bitmap together with a path string when a save completes.
 */
package best.photogrid.photocollage.myinterface;

import android.graphics.Bitmap;

public interface ISaveCrop {
    void onSave(Bitmap b, String path);
}
