package com.norviza.app.soundsfree;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Static helpers that pick a size-specific drawable for a view from a model code and, in the icon
 * setters, an optional size value. Each call sets the resource at most twice, once per switch.
 * When neither switch matches, the view is never touched, so a null view throws
 * NullPointerException only when some case matches. Like any Android view change, these must run
 * on the UI thread.
 */
public class GlobalFunctions {	
	
	// Picks the drawable for the device model, then lets an explicit size (if any) override it
	public static void setWordlistSound(int intModel, int intRecPlaySize, ImageView ivGeneric) {		       		
		// Models 10, 11 and anything outside 0 to 9, 12 and 13 match no case. For those, the view
		// keeps its current image unless the size switch below sets one. Models 0 and 1 share the
		// 320 image, 2 and 7 share 480, and 3, 5 and 6 share 600.
		switch (intModel) {
   		case 0:
   			ivGeneric.setImageResource(R.drawable.toggle_speaker320);
   			break;
   		case 1:
   			ivGeneric.setImageResource(R.drawable.toggle_speaker320);
   			break;
   		case 2:
   			ivGeneric.setImageResource(R.drawable.toggle_speaker480);
   			break;
   		case 3:
   			ivGeneric.setImageResource(R.drawable.toggle_speaker600);
   			break;
   		case 4: case 8: case 9: case 12: case 13:
   			ivGeneric.setImageResource(R.drawable.toggle_speaker800);
   			break;
   		case 7:
   			ivGeneric.setImageResource(R.drawable.toggle_speaker480);
   			break;
   		case 6:
   			ivGeneric.setImageResource(R.drawable.toggle_speaker600);
   			break;
   		case 5:
   			ivGeneric.setImageResource(R.drawable.toggle_speaker600);
   			break;
		}
		   				
		// Runs after the model switch so that a recognised size replaces the model's choice. For
		// example, model 4 with size 240 ends up showing toggle_speaker240. A zero or negative
		// size, or any value other than 240, 320, 480, 600 and 800, keeps the model's image. This
		// switch is the only way to reach a 240 image.
		if (intRecPlaySize > 0) {
			switch (intRecPlaySize) {
			case 240:
				ivGeneric.setImageResource(R.drawable.toggle_speaker240);
				break;
			case 320:
				ivGeneric.setImageResource(R.drawable.toggle_speaker320);
				break;
			case 480:
				ivGeneric.setImageResource(R.drawable.toggle_speaker480);
				break;
			case 600:
				ivGeneric.setImageResource(R.drawable.toggle_speaker600);
				break;
			case 800:
				ivGeneric.setImageResource(R.drawable.toggle_speaker800);
				break;
			}
		}
	}

	/**
	 * Same model and size tables as setWordlistSound, using the toggle_information drawables; a
	 * recognised size wins over the model.
	 */
	public static void setWordlistDefinition(int intModel, int intRecPlaySize, ImageView ivGeneric) {		       		
		switch (intModel) {
   		case 0:
   			ivGeneric.setImageResource(R.drawable.toggle_information320);
   			break;
   		case 1:
   			ivGeneric.setImageResource(R.drawable.toggle_information320);
   			break;
   		case 2:
   			ivGeneric.setImageResource(R.drawable.toggle_information480);
   			break;
   		case 3:
   			ivGeneric.setImageResource(R.drawable.toggle_information600);
   			break;
   		case 4: case 8: case 9: case 12: case 13:
   			ivGeneric.setImageResource(R.drawable.toggle_information800);
   			break;
   		case 7:
   			ivGeneric.setImageResource(R.drawable.toggle_information480);
   			break;
           case 6:
              	ivGeneric.setImageResource(R.drawable.toggle_information600);
              	break;
           case 5:
              	ivGeneric.setImageResource(R.drawable.toggle_information600);
              	break;
		}
		   				
		if (intRecPlaySize > 0) {
			switch (intRecPlaySize) {
			case 240:
				ivGeneric.setImageResource(R.drawable.toggle_information240);
				break;
			case 320:
				ivGeneric.setImageResource(R.drawable.toggle_information320);
				break;
			case 480:
				ivGeneric.setImageResource(R.drawable.toggle_information480);
				break;
			case 600:
				ivGeneric.setImageResource(R.drawable.toggle_information600);
				break;
			case 800:
				ivGeneric.setImageResource(R.drawable.toggle_information800);
				break;
			}
		}
	}
	
	/**
	 * Same tables as setWordlistSound, with the record_inactive drawables; a recognised size wins
	 * over the model.
	 */
	public static void setCannotRecord(int intModel, int intRecPlaySize, ImageView ivGeneric) {		       		
		switch (intModel) {
   		case 0:
   			ivGeneric.setImageResource(R.drawable.record_inactive_320);
   			break;
   		case 1:
   			ivGeneric.setImageResource(R.drawable.record_inactive_320);
   			break;
   		case 2:
   			ivGeneric.setImageResource(R.drawable.record_inactive_480);
   			break;
   		case 3:
   			ivGeneric.setImageResource(R.drawable.record_inactive_600);
   			break;
   		case 4: case 8: case 9: case 12: case 13:
   			ivGeneric.setImageResource(R.drawable.record_inactive_800);
   			break;
   		case 7:
   			ivGeneric.setImageResource(R.drawable.record_inactive_480);
   			break;
           case 6:
              	ivGeneric.setImageResource(R.drawable.record_inactive_600);
              	break;
           case 5:
              	ivGeneric.setImageResource(R.drawable.record_inactive_600);
              	break;
		}
		   				
		if (intRecPlaySize > 0) {
			switch (intRecPlaySize) {
			case 240:
				ivGeneric.setImageResource(R.drawable.record_inactive_240);
				break;
			case 320:
				ivGeneric.setImageResource(R.drawable.record_inactive_320);
				break;
			case 480:
				ivGeneric.setImageResource(R.drawable.record_inactive_480);
				break;
			case 600:
				ivGeneric.setImageResource(R.drawable.record_inactive_600);
				break;
			case 800:
				ivGeneric.setImageResource(R.drawable.record_inactive_800);
				break;
			}
		}
	}

	/**
	 * Unlike the icon setters, this sets the background rather than the image and takes no size
	 * override. Its model table also differs: model 7 gets the 800 link and model 6 the 480 link,
	 * where the icon setters give 7 the 480 image and 6 the 600 image, so the two tables can't be
	 * shared.
	 */
	public static void setHTMLLink(int intModel, ImageView ivGeneric) {		       		
		switch (intModel) {
   		case 0:
   			ivGeneric.setBackgroundResource(R.drawable.link320);
   			break;
   		case 1:
   			ivGeneric.setBackgroundResource(R.drawable.link320);
   			break;
   		case 2:
   			ivGeneric.setBackgroundResource(R.drawable.link480);
   			break;
   		case 3:
			ivGeneric.setBackgroundResource(R.drawable.link600);
			break;
		case 4: case 8: case 9: case 12: case 13:
			ivGeneric.setBackgroundResource(R.drawable.link800);
   			break;
   		// Model 7 gets the 800 image here, although the icon setters give it the 480 one.
   		case 7:
			ivGeneric.setBackgroundResource(R.drawable.link800);
   			break;
           case 6:
        	   ivGeneric.setBackgroundResource(R.drawable.link480);
        	   	break;
           case 5:
        	   ivGeneric.setBackgroundResource(R.drawable.link600);
        	   	break;
		}
	}

	/**
	 * Same tables as setWordlistSound, with the stop drawables; a recognised size wins over the
	 * model.
	 */
	public static void setStopRecord(int intModel, int intRecPlaySize, ImageView ivGeneric) {		       		
		switch (intModel) {
   		case 0:
   			ivGeneric.setImageResource(R.drawable.stop_320);
   			break;
   		case 1:
   			ivGeneric.setImageResource(R.drawable.stop_320);
   			break;
   		case 2:
   			ivGeneric.setImageResource(R.drawable.stop_480);
   			break;
   		case 3:
   			ivGeneric.setImageResource(R.drawable.stop_600);
   			break;
   		case 4: case 8: case 9: case 12: case 13:
   			ivGeneric.setImageResource(R.drawable.stop_800);
   			break;
   		case 7:
   			ivGeneric.setImageResource(R.drawable.stop_480);
   			break;
           case 6:
              	ivGeneric.setImageResource(R.drawable.stop_600);
              	break;
           case 5:
              	ivGeneric.setImageResource(R.drawable.stop_600);
              	break;
		}
		   				
		if (intRecPlaySize > 0) {
			switch (intRecPlaySize) {
			case 240:
				ivGeneric.setImageResource(R.drawable.stop_240);
				break;
			case 320:
				ivGeneric.setImageResource(R.drawable.stop_320);
				break;
			case 480:
				ivGeneric.setImageResource(R.drawable.stop_480);
				break;
			case 600:
				ivGeneric.setImageResource(R.drawable.stop_600);
				break;
			case 800:
				ivGeneric.setImageResource(R.drawable.stop_800);
				break;
			}
		}
	}

	/**
	 * Same tables as setWordlistSound, with the play drawables; a recognised size wins over the
	 * model.
	 */
	public static void setPlayActive(int intModel, int intRecPlaySize, ImageView ivGeneric) {		       		
		switch (intModel) {
   		case 0:
   			ivGeneric.setImageResource(R.drawable.play_320);
   			break;
   		case 1:
   			ivGeneric.setImageResource(R.drawable.play_320);
   			break;
   		case 2:
   			ivGeneric.setImageResource(R.drawable.play_480);
   			break;
   		case 3:
   			ivGeneric.setImageResource(R.drawable.play_600);
   			break;
   		case 4: case 8: case 9: case 12: case 13:
   			ivGeneric.setImageResource(R.drawable.play_800);
   			break;
   		case 7:
   			ivGeneric.setImageResource(R.drawable.play_480);
   			break;
           case 6:
              	ivGeneric.setImageResource(R.drawable.play_600);
              	break;
           case 5:
              	ivGeneric.setImageResource(R.drawable.play_600);
              	break;
		}
		   				
		if (intRecPlaySize > 0) {
			switch (intRecPlaySize) {
			case 240:
				ivGeneric.setImageResource(R.drawable.play_240);
				break;
			case 320:
				ivGeneric.setImageResource(R.drawable.play_320);
				break;
			case 480:
				ivGeneric.setImageResource(R.drawable.play_480);
				break;
			case 600:
				ivGeneric.setImageResource(R.drawable.play_600);
				break;
			case 800:
				ivGeneric.setImageResource(R.drawable.play_800);
				break;
			}
		}
	}

	/**
	 * Same tables as setWordlistSound, with the play_inactive drawables; a recognised size wins
	 * over the model.
	 */
	public static void setPlayInactive(int intModel, int intRecPlaySize, ImageView ivGeneric) {		       		
		switch (intModel) {
   		case 0:
   			ivGeneric.setImageResource(R.drawable.play_inactive_320);
   			break;
   		case 1:
   			ivGeneric.setImageResource(R.drawable.play_inactive_320);
   			break;
   		case 2:
   			ivGeneric.setImageResource(R.drawable.play_inactive_480);
   			break;
   		case 3:
   			ivGeneric.setImageResource(R.drawable.play_inactive_600);
   			break;
   		case 4: case 8: case 9: case 12: case 13:
   			ivGeneric.setImageResource(R.drawable.play_inactive_800);
   			break;
   		case 7:
   			ivGeneric.setImageResource(R.drawable.play_inactive_480);
   			break;
           case 6:
              	ivGeneric.setImageResource(R.drawable.play_inactive_600);
              	break;
           case 5:
              	ivGeneric.setImageResource(R.drawable.play_inactive_600);
              	break;
		}
		   				
		if (intRecPlaySize > 0) {
			switch (intRecPlaySize) {
			case 240:
				ivGeneric.setImageResource(R.drawable.play_inactive_240);
				break;
			case 320:
				ivGeneric.setImageResource(R.drawable.play_inactive_320);
				break;
			case 480:
				ivGeneric.setImageResource(R.drawable.play_inactive_480);
				break;
			case 600:
				ivGeneric.setImageResource(R.drawable.play_inactive_600);
				break;
			case 800:
				ivGeneric.setImageResource(R.drawable.play_inactive_800);
				break;
			}
		}
	}

	/**
	 * The unsuffixed empty_practice_icon is the 480 image, as the size switch shows. Models 2, 3,
	 * 5, 6 and 7 all get it, so the 600 image is reached only through an explicit size of 600.
	 */
	public static void setEmptyTickCross(int intModel, int intRedCrossGreenTickSize, ImageView ivGeneric) {		       		
		switch (intModel) {
   		case 0:
   			ivGeneric.setImageResource(R.drawable.empty_practice_icon320);
   			break;
   		case 1:
   			ivGeneric.setImageResource(R.drawable.empty_practice_icon320);
   			break;
   		case 2:
   			ivGeneric.setImageResource(R.drawable.empty_practice_icon);
   			break;
   		case 3:
   			ivGeneric.setImageResource(R.drawable.empty_practice_icon);
   			break;
   		case 4: case 8: case 9: case 12: case 13:
   			ivGeneric.setImageResource(R.drawable.empty_practice_icon800);
   			break;
   		case 7:
   			ivGeneric.setImageResource(R.drawable.empty_practice_icon);
   			break;
           case 6:
              	ivGeneric.setImageResource(R.drawable.empty_practice_icon);
              	break;
           case 5:
              	ivGeneric.setImageResource(R.drawable.empty_practice_icon);
              	break;
		}
		   				
		if (intRedCrossGreenTickSize > 0) {
			switch (intRedCrossGreenTickSize) {
			case 240:
				ivGeneric.setImageResource(R.drawable.empty_practice_icon240);
				break;
			case 320:
				ivGeneric.setImageResource(R.drawable.empty_practice_icon320);
				break;
			// 480 maps to the unsuffixed drawable, since there is no empty_practice_icon480.
			case 480:
				ivGeneric.setImageResource(R.drawable.empty_practice_icon);
				break;
			case 600:
				ivGeneric.setImageResource(R.drawable.empty_practice_icon600);
				break;
			case 800:
				ivGeneric.setImageResource(R.drawable.empty_practice_icon800);
				break;
			}
		}
	}

	/**
	 * Same tables as setEmptyTickCross. The unsuffixed green_tick is the 480 image and is shared
	 * by models 2, 3, 5, 6 and 7; green_tick600 comes only from a size of 600.
	 */
	public static void setGreenTick(int intModel, int intRedCrossGreenTickSize, ImageView ivGeneric) {		       		
		switch (intModel) {
   		case 0:
   			ivGeneric.setImageResource(R.drawable.green_tick320);
   			break;
   		case 1:
   			ivGeneric.setImageResource(R.drawable.green_tick320);
   			break;
   		case 2:
   			ivGeneric.setImageResource(R.drawable.green_tick);
   			break;
   		case 3:
   			ivGeneric.setImageResource(R.drawable.green_tick);
   			break;
   		case 4: case 8: case 9: case 12: case 13:
   			ivGeneric.setImageResource(R.drawable.green_tick800);
   			break;
   		case 7:
   			ivGeneric.setImageResource(R.drawable.green_tick);
   			break;
           case 6:
              	ivGeneric.setImageResource(R.drawable.green_tick);
              	break;
           case 5:
              	ivGeneric.setImageResource(R.drawable.green_tick);
              	break;
		}
		   				
		if (intRedCrossGreenTickSize > 0) {
			switch (intRedCrossGreenTickSize) {
			case 240:
				ivGeneric.setImageResource(R.drawable.green_tick240);
				break;
			case 320:
				ivGeneric.setImageResource(R.drawable.green_tick320);
				break;
			case 480:
				ivGeneric.setImageResource(R.drawable.green_tick);
				break;
			case 600:
				ivGeneric.setImageResource(R.drawable.green_tick600);
				break;
			case 800:
				ivGeneric.setImageResource(R.drawable.green_tick800);
				break;
			}
		}
	}

	/**
	 * Same tables as setGreenTick, with the red_cross drawables, where the unsuffixed one is the
	 * 480 image.
	 */
	public static void setRedCross(int intModel, int intRedCrossGreenTickSize, ImageView ivGeneric) {		       		
		switch (intModel) {
   		case 0:
   			ivGeneric.setImageResource(R.drawable.red_cross320);
   			break;
   		case 1:
   			ivGeneric.setImageResource(R.drawable.red_cross320);
   			break;
   		case 2:
   			ivGeneric.setImageResource(R.drawable.red_cross);
   			break;
   		case 3:
   			ivGeneric.setImageResource(R.drawable.red_cross);
   			break;
   		case 4: case 8: case 9: case 12: case 13:
   			ivGeneric.setImageResource(R.drawable.red_cross800);
   			break;
   		case 7:
   			ivGeneric.setImageResource(R.drawable.red_cross);
   			break;
           case 6:
              	ivGeneric.setImageResource(R.drawable.red_cross);
              	break;
           case 5:
              	ivGeneric.setImageResource(R.drawable.red_cross);
              	break;
		}
		   				
		if (intRedCrossGreenTickSize > 0) {
			switch (intRedCrossGreenTickSize) {
			case 240:
				ivGeneric.setImageResource(R.drawable.red_cross240);
				break;
			case 320:
				ivGeneric.setImageResource(R.drawable.red_cross320);
				break;
			case 480:
				ivGeneric.setImageResource(R.drawable.red_cross);
				break;
			case 600:
				ivGeneric.setImageResource(R.drawable.red_cross600);
				break;
			case 800:
				ivGeneric.setImageResource(R.drawable.red_cross800);
				break;
			}
		}
	}

	/**
	 * Here the unsuffixed speaker drawable is the 480 image, and models 0, 1 and 2 all get it.
	 * That means speaker320 is reached only through an explicit size of 320. Model 7 gets the 800
	 * image, unlike in the wordlist setters.
	 */
	public static void setListenSpeaker(int intModel, int intSpeakerSize, ImageView ivGeneric) {		       		
		switch (intModel) {
   		case 0:
   			ivGeneric.setImageResource(R.drawable.speaker);
   			break;
   		case 1:
   			ivGeneric.setImageResource(R.drawable.speaker);
   			break;
   		case 2:
   			ivGeneric.setImageResource(R.drawable.speaker);
   			break;
   		case 3:
   			ivGeneric.setImageResource(R.drawable.speaker600);
   			break;
   		case 4: case 8: case 9: case 12: case 13:
   			ivGeneric.setImageResource(R.drawable.speaker800);
   			break;
   		case 7:
   			ivGeneric.setImageResource(R.drawable.speaker800);
   			break;
           case 6:
              	ivGeneric.setImageResource(R.drawable.speaker600);
              	break;
           case 5:
              	ivGeneric.setImageResource(R.drawable.speaker600);
              	break;
		}
		   				
		if (intSpeakerSize > 0) {
			switch (intSpeakerSize) {
			case 240:
				ivGeneric.setImageResource(R.drawable.speaker240);
				break;
			case 320:
				ivGeneric.setImageResource(R.drawable.speaker320);
				break;
			case 480:
				ivGeneric.setImageResource(R.drawable.speaker);
				break;
			case 600:
				ivGeneric.setImageResource(R.drawable.speaker600);
				break;
			case 800:
				ivGeneric.setImageResource(R.drawable.speaker800);
				break;
			}
		}
	}

	/**
	 * Same tables as setListenSpeaker, with the speakerselected drawables.
	 */
	public static void setSpeakerSelected(int intModel, int intSpeakerSize, ImageView ivGeneric) {		       		
		switch (intModel) {
   		case 0:
   			ivGeneric.setImageResource(R.drawable.speakerselected);
   			break;
   		case 1:
   			ivGeneric.setImageResource(R.drawable.speakerselected);
   			break;
   		case 2:
   			ivGeneric.setImageResource(R.drawable.speakerselected);
   			break;
   		case 3:
   			ivGeneric.setImageResource(R.drawable.speakerselected600);
   			break;
   		case 4: case 8: case 9: case 12: case 13:
   			ivGeneric.setImageResource(R.drawable.speakerselected800);
   			break;
   		case 7:
   			ivGeneric.setImageResource(R.drawable.speakerselected800);
   			break;
           case 6:
              	ivGeneric.setImageResource(R.drawable.speakerselected600);
              	break;
           case 5:
              	ivGeneric.setImageResource(R.drawable.speakerselected600);
              	break;
		}
		   				
		if (intSpeakerSize > 0) {
			switch (intSpeakerSize) {
			case 240:
				ivGeneric.setImageResource(R.drawable.speakerselected240);
				break;
			case 320:
				ivGeneric.setImageResource(R.drawable.speakerselected320);
				break;
			case 480:
				ivGeneric.setImageResource(R.drawable.speakerselected);
				break;
			case 600:
				ivGeneric.setImageResource(R.drawable.speakerselected600);
				break;
			case 800:
				ivGeneric.setImageResource(R.drawable.speakerselected800);
				break;
			}
		}
	}

	/**
	 * Follows the setHTMLLink table, not the icon one: 5 gives 600, 6 gives 480 and 7 gives 800.
	 * With no size override, a model outside the listed cases leaves the button's current
	 * background in place.
	 */
	public static void setButtonBackground(int intModel, Button btnGeneric) {		       		
		switch (intModel) {
   		case 0:
   			btnGeneric.setBackgroundResource(R.drawable.button320);
   			break;
   		case 1:
   			btnGeneric.setBackgroundResource(R.drawable.button320);
   			break;
   		case 2:
   			btnGeneric.setBackgroundResource(R.drawable.button480);
   			break;
   		case 3:
   			btnGeneric.setBackgroundResource(R.drawable.button600);
   			break;
   		case 4: case 8: case 9: case 12: case 13:
   			btnGeneric.setBackgroundResource(R.drawable.button800);
   			break;
   		case 7:
   			btnGeneric.setBackgroundResource(R.drawable.button800);
   			break;
           case 6:
           		btnGeneric.setBackgroundResource(R.drawable.button480);
              	break;
           case 5:
           		btnGeneric.setBackgroundResource(R.drawable.button600);
              	break;
		}
	}

	/**
	 * Same model table as setButtonBackground; an unlisted model leaves the field's current
	 * background in place.
	 */
	public static void setEditTextBackground(int intModel, EditText etGeneric) {		       		
		switch (intModel) {
   		case 0:
   			etGeneric.setBackgroundResource(R.drawable.edittext320);
   			break;
   		case 1:
   			etGeneric.setBackgroundResource(R.drawable.edittext320);
   			break;
   		case 2:
   			etGeneric.setBackgroundResource(R.drawable.edittext480);
   			break;
   		case 3:
   			etGeneric.setBackgroundResource(R.drawable.edittext600);
   			break;
   		case 4: case 8: case 9: case 12: case 13:
   			etGeneric.setBackgroundResource(R.drawable.edittext800);
   			break;
   		case 7:
   			etGeneric.setBackgroundResource(R.drawable.edittext800);
   			break;
           case 6:
              	etGeneric.setBackgroundResource(R.drawable.edittext480);
              	break;
           case 5:
              	etGeneric.setBackgroundResource(R.drawable.edittext600);
              	break;
		}
	}
}
