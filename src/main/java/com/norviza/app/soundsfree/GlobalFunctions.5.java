package com.norviza.app.soundsfree;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Static helpers that pick drawables by an integer model code, plus XML parsing and device info
 * text. Model codes are matched by exact value, and a code missing from a switch usually means the
 * view keeps its current image.
 */
public class GlobalFunctions {

	/**
	 * Builds a fresh factory and builder on each call. Default factory settings apply, so parsing
	 * is not namespace-aware. Parse and configuration exceptions reach the caller unchanged
	 * through the rethrow.
	 */
	private static Document parseXML(InputStream stream) throws Exception {
		try {
			DocumentBuilderFactory objDocumentBuilderFactory = null;
			DocumentBuilder objDocumentBuilder = null;
			Document doc = null;
			objDocumentBuilderFactory = DocumentBuilderFactory.newInstance();
			objDocumentBuilder = objDocumentBuilderFactory.newDocumentBuilder();
			doc = objDocumentBuilder.parse(stream);
			
			return doc;
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Same parsing as parseXML but reads from a File. Any failure, such as a missing file or
	 * malformed XML, propagates to the caller unchanged.
	 */
	private static Document parseXMLFile(File file) throws Exception {
		try {
			DocumentBuilderFactory objDocumentBuilderFactory = null;
			DocumentBuilder objDocumentBuilder = null;
			Document doc = null;
			objDocumentBuilderFactory = DocumentBuilderFactory.newInstance();
			objDocumentBuilder = objDocumentBuilderFactory.newDocumentBuilder();
			doc = objDocumentBuilder.parse(file);
			return doc;
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * The comment is prepended with no separator, so a caller wanting one must end strComment with
	 * it. For "Hi " the result is "Hi " + manufacturer + ", Model:…, Product:…, ID:…, Device:…". A
	 * null comment becomes the text "null" through string concatenation.
	 */
	public static String PrepareDumpInfo(String strComment) {
		String strMessageBody = null;
		strMessageBody = strComment;
		strMessageBody = strMessageBody + android.os.Build.MANUFACTURER + ", ";
		strMessageBody = strMessageBody + "Model:" + android.os.Build.MODEL + ", ";
		strMessageBody = strMessageBody + "Product:" + android.os.Build.PRODUCT + ", ";
		strMessageBody = strMessageBody + "ID:" + android.os.Build.ID + ", ";
		strMessageBody = strMessageBody + "Device:" + android.os.Build.DEVICE;
		return strMessageBody;
	}
	
		/**
		 * The result always starts with a space, for example 7 → " SCORE: 7". Only the
		 * correct-attempt count appears in it.
		 */
		public static String prepareQuizScore(int intAttemptsCorrect, int intMode) {

		String strScore = "";
		strScore = Integer.toString(intAttemptsCorrect);

		return  " SCORE: " + strScore;
	}

	/**
	 * Every model currently yields 100. The separate cases keep a place for per-model values
	 * without changing callers.
	 */
	public static int getWebViewScaling(int intModel) {
		switch(intModel) {
		case 7: case 9: case 12: 
			return 100;
		case 0: 
			return 100;
		case 1:
			return 100;
		default:
			return 100;
		}
	}

	/**
	 * Marks one life as lost. intLivesLost 0, 1 or 2 selects ivLife1, ivLife2 or ivLife3; any
	 * other value draws nothing. Only the selected view changes, so earlier lost lives keep their
	 * images. Models 10, 11 and 14+ draw nothing.
	 */
	public static void lostLifeDrawScreen(int intLivesLost, int intModel, ImageView ivLife1, ImageView ivLife2, ImageView ivLife3) {
		switch(intLivesLost) {
		case 0:
			switch(intModel) {
			case 0:
				ivLife1.setBackgroundResource(R.drawable.lives_lose_320);
				break;
			case 1:
				ivLife1.setBackgroundResource(R.drawable.lives_lose_320);
				break;
			case 2:
				ivLife1.setBackgroundResource(R.drawable.lives_lose_480);
				break;
			case 3:
				ivLife1.setBackgroundResource(R.drawable.lives_lose_600);
				break;
			case 4:
				ivLife1.setBackgroundResource(R.drawable.lives_lose_800);
				break;
			case 5:
				ivLife1.setBackgroundResource(R.drawable.lives_lose_600);
				break;
			case 6:
				ivLife1.setBackgroundResource(R.drawable.lives_lose_480);
				break;
			case 7: case 9: case 12:
				ivLife1.setBackgroundResource(R.drawable.lives_lose_800);
				break;
			case 8: case 13:
				ivLife1.setBackgroundResource(R.drawable.lives_lose_600);
				break;
			}
			break;
		case 1:
			switch(intModel) {
			case 0:
				ivLife2.setBackgroundResource(R.drawable.lives_lose_320);
				break;
			case 1:
				ivLife2.setBackgroundResource(R.drawable.lives_lose_320);
				break;
			case 2:
				ivLife2.setBackgroundResource(R.drawable.lives_lose_480);
				break;
			case 3:
				ivLife2.setBackgroundResource(R.drawable.lives_lose_600);
				break;
			case 4:
				ivLife2.setBackgroundResource(R.drawable.lives_lose_800);
				break;
			case 5:
				ivLife2.setBackgroundResource(R.drawable.lives_lose_600);
				break;
			case 6:
				ivLife2.setBackgroundResource(R.drawable.lives_lose_480);
				break;
			case 7: case 9: case 12:
				ivLife2.setBackgroundResource(R.drawable.lives_lose_800);
				break;
			case 8: case 13:
				ivLife2.setBackgroundResource(R.drawable.lives_lose_600);
				break;
			}
			break;
		case 2:
			switch(intModel) {
			case 0:
				ivLife3.setBackgroundResource(R.drawable.lives_lose_320);
				break;
			case 1:
				ivLife3.setBackgroundResource(R.drawable.lives_lose_320);
				break;
			case 2:
				ivLife3.setBackgroundResource(R.drawable.lives_lose_480);
				break;
			case 3:
				ivLife3.setBackgroundResource(R.drawable.lives_lose_600);
				break;
			case 4:
				ivLife3.setBackgroundResource(R.drawable.lives_lose_800);
				break;
			case 5:
				ivLife3.setBackgroundResource(R.drawable.lives_lose_600);
				break;
			case 6:
				ivLife3.setBackgroundResource(R.drawable.lives_lose_480);
				break;
			case 7: case 9: case 12:
				ivLife3.setBackgroundResource(R.drawable.lives_lose_800);
				break;
			case 8: case 13:
				ivLife3.setBackgroundResource(R.drawable.lives_lose_600);
				break;
			}
			break;
		}
	}

	/**
	 * Same selection rules as lostLifeDrawScreen, but with the dead images. intLivesLost picks a
	 * single view, and the other two are left as they are.
	 */
	public static void losingLifeDrawScreen(int intLivesLost, int intModel, ImageView ivLife1, ImageView ivLife2, ImageView ivLife3) {
		switch(intLivesLost) {
		case 0:
			switch(intModel) {
			case 0:
				ivLife1.setBackgroundResource(R.drawable.lives_dead_320);
				break;
			case 1:
				ivLife1.setBackgroundResource(R.drawable.lives_dead_320);
				break;
			case 2:
				ivLife1.setBackgroundResource(R.drawable.lives_dead_480);
				break;
			case 3:
				ivLife1.setBackgroundResource(R.drawable.lives_dead_600);
				break;
			case 4:
				ivLife1.setBackgroundResource(R.drawable.lives_dead_800);
				break;
			case 5:
				ivLife1.setBackgroundResource(R.drawable.lives_dead_600);
				break;
			case 6:
				ivLife1.setBackgroundResource(R.drawable.lives_dead_480);
				break;
			case 7: case 9: case 12:
				ivLife1.setBackgroundResource(R.drawable.lives_dead_800);
				break;
			case 8: case 13:
				ivLife1.setBackgroundResource(R.drawable.lives_dead_600);
				break;
			}
			break;
		case 1:
			switch(intModel) {
			case 0:
				ivLife2.setBackgroundResource(R.drawable.lives_dead_320);
				break;
			case 1:
				ivLife2.setBackgroundResource(R.drawable.lives_dead_320);
				break;
			case 2:
				ivLife2.setBackgroundResource(R.drawable.lives_dead_480);
				break;
			case 3:
				ivLife2.setBackgroundResource(R.drawable.lives_dead_600);
				break;
			case 4:
				ivLife2.setBackgroundResource(R.drawable.lives_dead_800);
				break;
			case 5:
				ivLife2.setBackgroundResource(R.drawable.lives_dead_600);
				break;
			case 6:
				ivLife2.setBackgroundResource(R.drawable.lives_dead_480);
				break;
			case 7: case 9: case 12:
				ivLife2.setBackgroundResource(R.drawable.lives_dead_800);
				break;
			case 8: case 13:
				ivLife2.setBackgroundResource(R.drawable.lives_dead_600);
				break;
			}
			break;
		case 2:
			switch(intModel) {
			case 0:
				ivLife3.setBackgroundResource(R.drawable.lives_dead_320);
				break;
			case 1:
				ivLife3.setBackgroundResource(R.drawable.lives_dead_320);
				break;
			case 2:
				ivLife3.setBackgroundResource(R.drawable.lives_dead_480);
				break;
			case 3:
				ivLife3.setBackgroundResource(R.drawable.lives_dead_600);
				break;
			case 4:
				ivLife3.setBackgroundResource(R.drawable.lives_dead_800);
				break;
			case 5:
				ivLife3.setBackgroundResource(R.drawable.lives_dead_600);
				break;
			case 6:
				ivLife3.setBackgroundResource(R.drawable.lives_dead_480);
				break;
			case 7: case 9: case 12:
				ivLife3.setBackgroundResource(R.drawable.lives_dead_800);
				break;
			case 8: case 13:
				ivLife3.setBackgroundResource(R.drawable.lives_dead_600);
				break;
			}
			break;
		}
	}

	/**
	 * Resets all three lives to the alive image in one call. Buckets: 0-1→320, 2/6→480,
	 * 3/5/8/13→600, 4/7/9/12→800. Unlisted models keep their old images, including any lost or
	 * dead state.
	 */
	public static void newLifeDrawScreen(int intModel, ImageView ivLife1, ImageView ivLife2, ImageView ivLife3) {
		switch(intModel) {
		case 0:
			ivLife1.setBackgroundResource(R.drawable.lives_alive_320);
			ivLife2.setBackgroundResource(R.drawable.lives_alive_320);
			ivLife3.setBackgroundResource(R.drawable.lives_alive_320);
			break;
		case 1:
			ivLife1.setBackgroundResource(R.drawable.lives_alive_320);
			ivLife2.setBackgroundResource(R.drawable.lives_alive_320);
			ivLife3.setBackgroundResource(R.drawable.lives_alive_320);
			break;
		case 2: case 6:
			ivLife1.setBackgroundResource(R.drawable.lives_alive_480);
			ivLife2.setBackgroundResource(R.drawable.lives_alive_480);
			ivLife3.setBackgroundResource(R.drawable.lives_alive_480);
			break;
		case 3: case 8: case 13:
			ivLife1.setBackgroundResource(R.drawable.lives_alive_600);
			ivLife2.setBackgroundResource(R.drawable.lives_alive_600);
			ivLife3.setBackgroundResource(R.drawable.lives_alive_600);
			break;
		case 4: case 7: case 9: case 12:
			ivLife1.setBackgroundResource(R.drawable.lives_alive_800);
			ivLife2.setBackgroundResource(R.drawable.lives_alive_800);
			ivLife3.setBackgroundResource(R.drawable.lives_alive_800);
			break;
		case 5:
			ivLife1.setBackgroundResource(R.drawable.lives_alive_600);
			ivLife2.setBackgroundResource(R.drawable.lives_alive_600);
			ivLife3.setBackgroundResource(R.drawable.lives_alive_600);
			break;
		}
	}
	/**
	 * Picks a key background from the language, key number and model. A null strLanguage throws
	 * NullPointerException before anything is drawn. Size buckets here are 0-1→320, 2/6→480,
	 * 3/5/7→600 and 4/8/9/12/13→800. They differ from the lives methods (7→800, 8/13→600), so one
	 * shared table would change the output.
	 */
	public static void setSoftKeyPadButtonBackground(int intModel, String strLanguage, int intButtonNo, Button btnGeneric) {
		// to establish the background for the button according to button number and language
		if (strLanguage.equalsIgnoreCase("UK")) {
			// The UK layout differs from the others: key 17 is yellow and key 4 is orange, while
			// the other layouts leave 4 and 17 alone. A UK model 0 uses 320 images where the other
			// layouts use 240.
			switch(intButtonNo) {
				case 0: case 1: case 2: case 3: case 7: case 8: case 9: case 10: case 14: case 15: case 16: case 17: //yellow
					switch(intModel) {
					case 0:
						btnGeneric.setBackgroundResource(R.drawable.key_yellow_320);
						break;
					case 1:
						btnGeneric.setBackgroundResource(R.drawable.key_yellow_320);
						break;
					case 2: case 6:
						btnGeneric.setBackgroundResource(R.drawable.key_yellow_480);
						break;
					case 3:
						btnGeneric.setBackgroundResource(R.drawable.key_yellow_600);
						break;
					case 4: case 8: case 9: case 12: case 13:
						btnGeneric.setBackgroundResource(R.drawable.key_yellow_800);
						break;
					case 5:
						btnGeneric.setBackgroundResource(R.drawable.key_yellow_600);
						break;
					case 7:
						btnGeneric.setBackgroundResource(R.drawable.key_yellow_600);
						break;
					}
					break;
				case 4: case 5: case 11: case 12: case 13: case 18: case 19: case 20: //orange
					switch(intModel) {
					case 0:
						btnGeneric.setBackgroundResource(R.drawable.key_orange_320);
						break;
					case 1:
						btnGeneric.setBackgroundResource(R.drawable.key_orange_320);
						break;
					case 2: case 6:
						btnGeneric.setBackgroundResource(R.drawable.key_orange_480);
						break;
					case 3:
						btnGeneric.setBackgroundResource(R.drawable.key_orange_600);
						break;
					case 4: case 8: case 9: case 12: case 13:
						btnGeneric.setBackgroundResource(R.drawable.key_orange_800);
						break;
					case 5:
						btnGeneric.setBackgroundResource(R.drawable.key_orange_600);
						break;
					case 7:
						btnGeneric.setBackgroundResource(R.drawable.key_orange_600);
						break;
					}
					break;
				case -2: //blue
					switch(intModel) {
					case 0:
						btnGeneric.setBackgroundResource(R.drawable.key_blue_320);
						break;
					case 1:
						btnGeneric.setBackgroundResource(R.drawable.key_blue_320);
						break;
					case 2: case 6:
						btnGeneric.setBackgroundResource(R.drawable.key_blue_480);
						break;
					case 3:
						btnGeneric.setBackgroundResource(R.drawable.key_blue_600);
						break;
					case 4: case 8: case 9: case 12: case 13:
						btnGeneric.setBackgroundResource(R.drawable.key_blue_800);
						break;
					case 5:
						btnGeneric.setBackgroundResource(R.drawable.key_blue_600);
						break;
					case 7:
						btnGeneric.setBackgroundResource(R.drawable.key_blue_600);
						break;
					}
					break;
				// Any other key number lands here, such as -1, 6 or 21. A model not listed below,
				// such as 10, 11 or 14, leaves the background unchanged.
				default: //magenta
					switch(intModel) {
					case 0:
						btnGeneric.setBackgroundResource(R.drawable.key_magenta_320);
						break;
					case 1:
						btnGeneric.setBackgroundResource(R.drawable.key_magenta_320);
						break;
					case 2: case 6:
						btnGeneric.setBackgroundResource(R.drawable.key_magenta_480);
						break;
					case 3:
						btnGeneric.setBackgroundResource(R.drawable.key_magenta_600);
						break;
					case 4: case 8: case 9: case 12: case 13:
						btnGeneric.setBackgroundResource(R.drawable.key_magenta_800);
						break;
					case 5:
						btnGeneric.setBackgroundResource(R.drawable.key_magenta_600);
						break;
					case 7:
						btnGeneric.setBackgroundResource(R.drawable.key_magenta_600);
						break;
					}
			}
		} else {
			switch(intButtonNo) {
			case 0: case 1: case 2: case 3: case 7: case 8: case 9: case 10: case 14: case 15: case 16: //yellow
				switch(intModel) {
				case 0:
					btnGeneric.setBackgroundResource(R.drawable.key_yellow_240);
					break;
				case 1:
					btnGeneric.setBackgroundResource(R.drawable.key_yellow_320);
					break;
				case 2: case 6:
					btnGeneric.setBackgroundResource(R.drawable.key_yellow_480);
					break;
				case 3:
					btnGeneric.setBackgroundResource(R.drawable.key_yellow_600);
					break;
				case 4: case 8: case 9: case 12: case 13:
					btnGeneric.setBackgroundResource(R.drawable.key_yellow_800);
					break;
				case 5:
					btnGeneric.setBackgroundResource(R.drawable.key_yellow_600);
					break;
				case 7:
					btnGeneric.setBackgroundResource(R.drawable.key_yellow_600);
					break;
				}
				break;
			case 4: case 11: case 17: case 18: //these keys keep their current background
				break;
			case 5: case 12: case 13: case 19: case 20: //orange
				switch(intModel) {
				case 0:
					btnGeneric.setBackgroundResource(R.drawable.key_orange_240);
					break;
				case 1:
					btnGeneric.setBackgroundResource(R.drawable.key_orange_320);
					break;
				case 2: case 6:
					btnGeneric.setBackgroundResource(R.drawable.key_orange_480);
					break;
				case 3:
					btnGeneric.setBackgroundResource(R.drawable.key_orange_600);
					break;
				case 4: case 8: case 9: case 12: case 13:
					btnGeneric.setBackgroundResource(R.drawable.key_orange_800);
					break;
				case 5:
					btnGeneric.setBackgroundResource(R.drawable.key_orange_600);
					break;
				case 7:
					btnGeneric.setBackgroundResource(R.drawable.key_orange_600);
					break;
				}
				break;
			// The blue key uses 320 for model 0 in every layout, unlike yellow, orange and
			// magenta.
			case -2: //blue
				switch(intModel) {
				case 0:
					btnGeneric.setBackgroundResource(R.drawable.key_blue_320);
					break;
				case 1:
					btnGeneric.setBackgroundResource(R.drawable.key_blue_320);
					break;
				case 2: case 6:
					btnGeneric.setBackgroundResource(R.drawable.key_blue_480);
					break;
				case 3:
					btnGeneric.setBackgroundResource(R.drawable.key_blue_600);
					break;
				case 4: case 8: case 9: case 12: case 13:
					btnGeneric.setBackgroundResource(R.drawable.key_blue_800);
					break;
				case 5:
					btnGeneric.setBackgroundResource(R.drawable.key_blue_600);
					break;
				case 7:
					btnGeneric.setBackgroundResource(R.drawable.key_blue_600);
					break;
				}
				break;
			default: //magenta
				switch(intModel) {
				case 0:
					btnGeneric.setBackgroundResource(R.drawable.key_magenta_240);
					break;
				case 1:
					btnGeneric.setBackgroundResource(R.drawable.key_magenta_320);
					break;
				case 2: case 6:
					btnGeneric.setBackgroundResource(R.drawable.key_magenta_480);
					break;
				case 3:
					btnGeneric.setBackgroundResource(R.drawable.key_magenta_600);
					break;
				case 4: case 8: case 9: case 12: case 13:
					btnGeneric.setBackgroundResource(R.drawable.key_magenta_800);
					break;
				case 5:
					btnGeneric.setBackgroundResource(R.drawable.key_magenta_600);
					break;
				case 7:
					btnGeneric.setBackgroundResource(R.drawable.key_magenta_600);
					break;
				}
		}}
		btnGeneric.setPadding(0, 0, 0, 0);
		// 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 plus CENTER_VERTICAL 16). Padding and centring
		// apply to every key, including keys whose background is left unchanged.
		btnGeneric.setGravity(17);
	}
	/**
	 * Only clears padding; the background set elsewhere is kept. intModel does not affect the
	 * result.
	 */
	public static void configureBackspaceButtonBackground(int intModel, Button btnBackspace) {
		btnBackspace.setPadding(0, 0, 0, 0);
	}

	public static void configureBackspaceImageBackground(int intModel, ImageView btnBackspace) {
	}

	/**
	 * Only models 2, 5 and 6 (600 images) and models 4 and 7 (800 images) are handled. Any other
	 * model, or a status outside 0-2, leaves the background unchanged.
	 */
	public static void configureSelectPhonemeBackground(int intModel, TextView tvPhoneme, int intSelectedStatus) {
		switch(intModel) {
		case 2: case 5: case 6:
			switch(intSelectedStatus) {
				case 0: //Selected
					tvPhoneme.setBackgroundResource(R.drawable.text_view_select_phoneme_selected600);
					break;
				case 1: //Selected and entered
					tvPhoneme.setBackgroundResource(R.drawable.text_view_select_phoneme_selected_entered600);
					break;
				case 2: //Not Selected
					tvPhoneme.setBackgroundResource(R.drawable.text_view_select_phoneme_not_selected600);
					break;
				default:
					break;
			}	
			break;
			
		case 4: case 7:
			switch(intSelectedStatus) {
			case 0: //Selected
				tvPhoneme.setBackgroundResource(R.drawable.text_view_select_phoneme_selected800);
				break;
			case 1: //Selected and entered
				tvPhoneme.setBackgroundResource(R.drawable.text_view_select_phoneme_selected_entered800);
				break;
			case 2: //Not Selected
				tvPhoneme.setBackgroundResource(R.drawable.text_view_select_phoneme_not_selected800);
				break;
			}
			break;
		}
	}

	/**
	 * Sets the record image from the model first, then lets a positive intRecPlaySize override it.
	 * Models 6→600 and 7→480 here differ from the lives mapping. Models 10, 11 and 14+ with size 0
	 * leave the image as it was.
	 */
	public static void setCanRecord(int intModel, int intRecPlaySize, ImageView ivGeneric) {
		switch(intModel) {
		case 0:
					ivGeneric.setImageResource(R.drawable.record_320);
					break;
		case 1:
					ivGeneric.setImageResource(R.drawable.record_320);
					break;
		case 2:
					ivGeneric.setImageResource(R.drawable.record_480);
					break;
		case 3:
					ivGeneric.setImageResource(R.drawable.record_600);
					break;
		case 4:
					ivGeneric.setImageResource(R.drawable.record_800);
					break;
		case 5:
					ivGeneric.setImageResource(R.drawable.record_600);
					break;
		case 6:
					ivGeneric.setImageResource(R.drawable.record_600);
					break;
		case 7:
					ivGeneric.setImageResource(R.drawable.record_480);
					break;
		case 8: case 9: case 12: case 13:
			ivGeneric.setImageResource(R.drawable.record_800);
			break;
		}
		// an explicit record/play size overrides the model's default image
		if (intRecPlaySize > 0) {
			// Only these exact sizes replace the model's image. Any other positive value, such as
			// 500, keeps the image chosen above. 480 maps to the unsuffixed record drawable.
			switch(intRecPlaySize) {
			case 240:
				ivGeneric.setImageResource(R.drawable.record_240);
				break;
			case 320:
				ivGeneric.setImageResource(R.drawable.record_320);
				break;
			case 480:
				ivGeneric.setImageResource(R.drawable.record);
				break;
			case 600:
				ivGeneric.setImageResource(R.drawable.record_600);
				break;
			case 800:
				ivGeneric.setImageResource(R.drawable.record_800);
				break;
			}
		}
	}

}
