/* Stand-in for AndEngine's HUD (AndEngine is served by no registry here): a layer drawn above every scene. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.Entity;

public class HUD extends Entity {
}
