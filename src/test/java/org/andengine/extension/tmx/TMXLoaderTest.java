package org.andengine.extension.tmx;

import static org.junit.Assert.assertThrows;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TMXLoaderTest {
	@Test
	public void aMissingOrMalformedMapRaisesTMXLoadException() {
		final TMXLoader loader = new TMXLoader(RuntimeEnvironment.getApplication().getAssets(), null, null, null, null);
		assertThrows(TMXLoadException.class, () -> loader.loadFromAsset("tmx/missing.tmx"));
		assertThrows(TMXLoadException.class, () -> loader.loadFromAsset("gfx/logo_texto.png"));
	}
}
