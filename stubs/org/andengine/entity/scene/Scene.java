// Stand-in for AndEngine.
package org.andengine.entity.scene;

import java.util.ArrayList;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();

	public Scene() { super(0, 0, 0, 0); }
	public void registerTouchArea(Entity pArea) { mTouchAreas.add(pArea); }
	public void unregisterTouchArea(Entity pArea) { mTouchAreas.remove(pArea); }

	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			Entity area = mTouchAreas.get(i);
			float x = pEvent.mX, y = pEvent.mY;
			// Sums parent offsets only; AndEngine also applies scale and rotation.
			for (Entity e = area; e != null; e = e.getParent()) {
				x -= e.getX();
				y -= e.getY();
			}
			if (x >= 0 && y >= 0 && x < area.getWidth() && y < area.getHeight() && area.onAreaTouched(pEvent, x, y))
				return true;
		}
		return false;
	}
}
