/*
 * Touch callbacks for an AndEngine Sprite; each handler receives a sprite and returns a Sprite.
 */
package best.photogrid.photocollage.myinterface;

import org.andengine.entity.sprite.Sprite;

public interface IButtonSprite {
    Sprite onClick(Sprite sprite);

    Sprite onDown(Sprite sprite);

    Sprite onUp(Sprite sprite);

    Sprite onMove(Sprite sprite);

    Sprite onMoveOut(Sprite sprite);
}
