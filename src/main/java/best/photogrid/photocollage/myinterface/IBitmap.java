/*
 * Callback interface that hands a finished Bitmap to the code waiting for it.
 */
package best.photogrid.photocollage.myinterface;

import android.graphics.Bitmap;

public interface IBitmap {
    void onCompleted(Bitmap bitmap);
}
