/*
 * Checks GlobalFunctions' choice of screen model against the bundled settings, and its XML parsing
 * against a small hand-written document. tearDown reloads the bundled settings because parsing a
 * document changes the stored values, which later tests read.
 */
package com.norviza.app.soundsfree;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The layout settings that every screen reads: which model row a screen size picks, and where
 * the generic padding tags under an Arrow element are stored.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutSettingsTest {

	@After
	public void tearDown() throws Exception {
		Screens.loadLayoutSettings();
	}

	@Test
	public void smallScreenKeepsModelZeroOrFallsBackToIt() throws Exception {
		// Starts from the bundled settings, not from whatever an earlier test parsed.
		Screens.loadLayoutSettings();
		// 240x320 is model 0; credits has no row for any model, so it stays on row 0.
		assertEquals(0, GlobalFunctions.getScreenModelNo(GlobalFunctions.SCREEN_CREDITS, 320, 240, 120));
		// 320x470 is model 1, which has a main menu row of its own.
		assertEquals(1, GlobalFunctions.getScreenModelNo(GlobalFunctions.SCREEN_MAINMENU, 470, 320, 160));
	}

	@Test
	public void arrowPaddingsGoToTheArrowKeys() throws Exception {
		// Each padding tag holds its position in props (1 to 8), so a value stored under the wrong
		// key fails with that property named in the message. The Arrow tags share names with the
		// Thumbnail tags and must still reach the ARROW keys.
		String xml = "<models><model model=\"1\"><screen name=\"buyWordlist\">"
				+ "<Thumbnail><PaddingLeft>1</PaddingLeft><PaddingRight>2</PaddingRight><PaddingTop>3</PaddingTop></Thumbnail>"
				+ "<Heading><PaddingBottom>4</PaddingBottom></Heading>"
				+ "<Arrow><PaddingLeft>5</PaddingLeft><PaddingRight>6</PaddingRight><PaddingTop>7</PaddingTop><PaddingBottom>8</PaddingBottom></Arrow>"
				+ "</screen></model></models>";
		GlobalFunctions.parseScreenSettingsDocument(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))));
		int screen = GlobalFunctions.SCREEN_BUY_WORDLIST;
		int[] props = { GlobalFunctions.PROP_THUMBNAIL_PADDING_LEFT, GlobalFunctions.PROP_THUMBNAIL_PADDING_RIGHT,
				GlobalFunctions.PROP_THUMBNAIL_PADDING_TOP, GlobalFunctions.PROP_HEADING_PADDING_BOTTOM,
				GlobalFunctions.PROP_ARROW_PADDING_LEFT, GlobalFunctions.PROP_ARROW_PADDING_RIGHT,
				GlobalFunctions.PROP_ARROW_PADDING_TOP, GlobalFunctions.PROP_ARROW_PADDING_BOTTOM };
		for (int i = 0; i < props.length; i++) {
			// Values are read back for model 1, the only model the document declares.
			assertEquals("property " + props[i], i + 1, GlobalFunctions.getScreenProperty(screen, 1, props[i]));
		}
	}
}
