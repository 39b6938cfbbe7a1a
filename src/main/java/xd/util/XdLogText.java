/*
 * Keeps a three-line scrolling log on a HUD. Fields are static, so every instance shares one set
 * of Texts and one HUD.
 */
package xd.util;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.text.Text;

public final class XdLogText {

	private static Text text1;
	private static Text text2;
	private static Text text3;
	
	private static HUD hud;
	
    //-------------------------------------
    // CONSTRUTORES
    //-------------------------------------
	public XdLogText() {
	}
	
	public XdLogText(final Text ptext1, final Text ptext2, final Text ptext3, final HUD phud, final boolean paddHud) {
		text1 = ptext1;
		text2 = ptext2;
		text3 = ptext3;
		
		hud = phud;
		
		if (paddHud) {
			addOnHud();
		}
	}
	
	public void setText(final Text ptext1, final Text ptext2, final Text ptext3) {
		text1 = ptext1;
		text2 = ptext2;
		text3 = ptext3;
	}

	public void setHUD(final HUD phud) {
		hud = phud;
	}
	
	public void addOnHud() {
		hud.attachChild(text3);
		hud.attachChild(text2);
		hud.attachChild(text1);
	}
	
	/**
	 * Shifts lines down before writing: text3 takes text2, text2 takes text1, then text1 shows the
	 * new message, so the oldest line is lost. Does nothing until text1 is set.
	 */
	public void setLogText(final String text) {
		if (text1 != null) {
			text3.setText(text2.getText());
			text2.setText(text1.getText());
			text1.setText(text);
		}
	}
}
