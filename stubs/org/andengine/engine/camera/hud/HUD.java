package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** Stand-in for the engine's HUD: a scene drawn in screen coordinates over the camera's view. */
public class HUD extends Scene {
}
