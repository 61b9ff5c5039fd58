package com.norviza.app.soundsfree;

/**
 * Holds only static members: numeric codes for modes, screens and layout properties, a few shared
 * settings, and one table per layout property. Every int constant here is a compile-time constant,
 * so classes that use it copy its value when they are compiled. Changing a number means
 * recompiling those classes as well.
 */
public class GlobalFunctions {

	/**
	 * The count is fixed at 20 here. Tables that depend on it have to agree with it by hand, since
	 * nothing in this class ties their lengths to it.
	 */
	public static final int MODELS = 20;

	// APP MODES
	public static final int MODE_PRACTICE_ONE_PHONEME = 0;
	/**
	 * Mode codes are only labels and do not follow the phoneme counts. The 5-phoneme mode comes
	 * last with 11, after the type mode's 10. Code that tests a range such as "between 10 and 50
	 * phonemes" cannot rely on numeric order.
	 */
	public static final int MODE_PRACTICE_10_PHONEMES = 1;
	public static final int MODE_PRACTICE_25_PHONEMES = 2;
	public static final int MODE_PRACTICE_50_PHONEMES = 3;
	public static final int MODE_QUIZ_3_MINUTES = 4;
	public static final int MODE_QUIZ_3_LIVES = 5;
	public static final int MODE_READ = 6;
	public static final int MODE_WRITE = 7;
	public static final int MODE_LISTEN = 8;
	public static final int MODE_HIGH_SCORES = 9;
	public static final int MODE_PRACTICE_TYPE = 10;
	/**
	 * Added after MODE_PRACTICE_TYPE, so it takes the next free value rather than a slot beside
	 * the other practice sizes. A new mode should take 12 so it does not clash with an existing
	 * one.
	 */
	public static final int MODE_PRACTICE_5_PHONEMES = 11;

	// APP SCREENS
	public static final int SCREENS = 30;
	/**
	 * SCREENS is 30 while the screen codes below reach only 23. An array sized by SCREENS can
	 * therefore be indexed by any of these codes with room to spare. A new screen code must stay
	 * below SCREENS.
	 */
	public static final int SCREEN_BUY_WORDLIST = 0;
	public static final int SCREEN_BUY_WORDLIST_DETAIL = 1;
	public static final int SCREEN_CHART = 2;
	public static final int SCREEN_CREDITS = 3;
	public static final int SCREEN_HIGH_SCORES = 4;
	public static final int SCREEN_INSTRUCTIONS = 5;
	public static final int SCREEN_MAINMENU = 6;
	public static final int SCREEN_MORE = 7;
	public static final int SCREEN_MORE_ABOUT_MACMILLAN = 8;
	public static final int SCREEN_MORE_ABOUT_SOUNDS = 9;
	public static final int SCREEN_ONLINE_DICTIONARY = 10;
	public static final int SCREEN_PRACTICE_CHOOSE_OPTION = 11;
	public static final int SCREEN_PRACTICE_MENU = 12;
	public static final int SCREEN_PRACTICE_LISTEN = 13;
	public static final int SCREEN_PRACTICE_READ = 14;
	public static final int SCREEN_PRACTICE_TYPE = 15;
	public static final int SCREEN_PRACTICE_WRITE = 13;
	public static final int SCREEN_PRIVACY = 16;
	public static final int SCREEN_QUIZ_CHOOSE_OPTION = 17;
	public static final int SCREEN_QUIZ_MENU = 18;
	public static final int SCREEN_RATE_THIS_APP = 19;
	public static final int SCREEN_SELECT_LANGUAGE = 20;
	public static final int SCREEN_SELECT_WORDLIST = 21;
	public static final int SCREEN_SETTINGS = 22;
	public static final int SCREEN_WORDLIST = 23;

	/**
	 * Not final, so any class can replace it at run time, and every reader sees the change. The
	 * value differs from this class's own package name, which ends in "soundsfree", so the two
	 * strings are not interchangeable.
	 */
	public static String strMacmillanAppName = "com.norviza.app.sounds";

	/**
	 * Not final and given no initialiser, so it reads false until some code sets it. The setting
	 * is shared by the whole process.
	 */
	public static boolean boolDebugMode;

	/**
	 * Given no initialiser, so it is null until assigned. Readers must handle null before building
	 * a file from it.
	 */
	public static String strOutputFilename;

	/**
	 * PROP_ keys are meant to be distinct numbers, but they are not declared in numeric order.
	 * Before adding a key, check the whole list, not just the line above.
	 */
	public static final int PROP_HEADING_FONT_SIZE = 0;
	public static final int PROP_DESCRIPTION_FONT_SIZE = 1;
	public static final int PROP_DESCRIPTION_DETAIL_FONT_SIZE = 2;
	public static final int PROP_DETAIL_FONT_SIZE = 3;
	public static final int PROP_DETAIL_WIDTH = 4;
	public static final int PROP_ROW_HEIGHT = 5;
	public static final int PROP_FLAG_WIDTH = 6;
	/**
	 * Flag size comes as a separate width key and height key, so each can change without the
	 * other.
	 */
	public static final int PROP_FLAG_HEIGHT = 7;
	public static final int PROP_SPACE_ABOVE_HEADING = 8;
	public static final int PROP_THUMBNAIL_WIDTH = 9;	
	public static final int PROP_THUMBNAIL_HEIGHT = 10;
	public static final int PROP_THUMBNAIL_PADDING_LEFT = 11;
	public static final int PROP_THUMBNAIL_PADDING_RIGHT = 12;
	public static final int PROP_THUMBNAIL_PADDING_TOP = 13;
	/**
	 * Price keys are spread out: margin top here, font size at 15, padding at 33 and padding top
	 * at 34. Keep this in mind when searching for every price setting.
	 */
	public static final int PROP_PRICE_MARGIN_TOP = 14;	
	public static final int PROP_PRICE_FONT_SIZE = 15;
	public static final int PROP_BUY_BOX_MARGIN = 16;
	public static final int PROP_MAIN_BOX_LEFT_MARGIN = 17;
	/**
	 * Many sizes come in two forms, a plain key and a _PERCENTAGE key, such as this one and
	 * PROP_ROW_HEIGHT at 5. They are separate keys with separate numbers. Changing one does not
	 * change its partner.
	 */
	public static final int PROP_ROW_HEIGHT_PERCENTAGE = 18;
	public static final int PROP_DETAIL_WIDTH_PERCENTAGE = 19;
	public static final int PROP_BASE_LAYOUT = 20;
	/**
	 * Values resume at 25 here because 21 to 24 belong to the heading padding keys declared
	 * further down.
	 */
	public static final int PROP_DESC_PADDING_LEFT = 25;
	public static final int PROP_DESC_PADDING_RIGHT = 26;
	public static final int PROP_DESC_PADDING_TOP = 27;
	public static final int PROP_ARROW_PADDING_LEFT = 28;
	/**
	 * RIGHT is 30 and TOP is 29, the reverse of their order in this list. The arrow padding keys
	 * run left 28, top 29, right 30, bottom 31.
	 */
	public static final int PROP_ARROW_PADDING_RIGHT = 30;
	public static final int PROP_ARROW_PADDING_TOP = 29;
	public static final int PROP_ARROW_PADDING_BOTTOM = 31;
	/**
	 * Heading padding takes values 21 to 24, placed between PROP_BASE_LAYOUT and the description
	 * padding keys. RIGHT is 23 and TOP is 22, so they are not in declaration order either.
	 */
	public static final int PROP_HEADING_PADDING_LEFT = 21;
	public static final int PROP_HEADING_PADDING_RIGHT = 23;
	public static final int PROP_HEADING_PADDING_TOP = 22;
	public static final int PROP_HEADING_PADDING_BOTTOM = 24;
	/**
	 * Numbering continues at 33. No key in this class uses 32.
	 */
	public static final int PROP_PRICE_PADDING = 33;
	public static final int PROP_PRICE_PADDING_TOP = 34;
	public static final int PROP_HEADING_MARGIN = 35;
	public static final int PROP_PADDING_ABOVE_HEADING = 36;
	public static final int PROP_TOP_BAR_HEIGHT = 37;
	public static final int PROP_BACK_BAR_HEIGHT = 38;
	public static final int PROP_THIN_LINE_PIXELS = 39;
	public static final int PROP_FAT_LINE_PIXELS = 40;
	/**
	 * Portrait and landscape have separate keys for margins (41, 42) and for top margin (43, 44).
	 * A change for one orientation does not carry over to the other.
	 */
	public static final int PROP_MARGINS_PROTRAIT = 41;
	public static final int PROP_MARGINS_LANDSCAPE = 42;
	public static final int PROP_TOP_MARGIN_PORTRAIT = 43;
	public static final int PROP_TOP_MARGIN_LANDSCAPE = 44;
	public static final int PROP_PHOENETC_FONT_SIZE = 45;
	public static final int PROP_HIGH_SCORES_PROMPT_SIZE = 46;
	public static final int PROP_HIGH_SCORES_HEADER_SIZE = 47;	
	public static final int PROP_KEYPAD_BUTTON_TEXT_SIZE = 48;
	public static final int PROP_KEYPAD_TEXT_SIZE = 49;
	public static final int PROP_KEYPAD_PADDING = 50;
	public static final int PROP_CHOOSE_OPTION_TEXT_SIZE = 51;
	public static final int PROP_ENGLISH_TEXT_HEIGHT = 52;
	public static final int PROP_KEYPAD_LINE_PIXELS = 53;
	public static final int PROP_CHANGE_WORDLIST_BTN_HGHT_PERC = 54;
	public static final int PROP_PROMPT_TEXT_SIZE = 55;
	public static final int PROP_HEADER_TEXT_SIZE = 56;
	public static final int PROP_FREE_HEADER_TEXT_SIZE = 57;
	public static final int PROP_FREE_BUY_NOW_TEXT_SIZE = 58;
	public static final int PROP_HEIGHT_REVEAL_TEXT = 59;
	public static final int PROP_PHONETIC_TEXT_SIZE = 60;
	public static final int PROP_ENGLISH_TEXT_SIZE = 61;
	public static final int PROP_ENGLISH_TEXT_PADDING_LEFT = 62;
	public static final int PROP_ENGLISH_TEXT_MARGIN = 63;
	public static final int PROP_GREEN_TICK_PADDING = 64;
	public static final int PROP_GREEN_TICK_PADDING_TOP = 65;
	public static final int PROP_GREEN_TICK__WIDTH = 66;
	public static final int PROP_CHECK_SHOW_NEXT_BUTTON_TEXT_SIZE = 67;
	public static final int PROP_SCREEN_MARGINS = 68;
	public static final int PROP_SPEAKER_WIDTH = 69;
	public static final int PROP_SHOW_NEXT_WIDTH = 70;
	public static final int PROP_SHOW_NEXT_HEIGHT = 71;
	public static final int PROP_EDIT_TEXT_WIDTH = 72;
	public static final int PROP_CHECK_BUTTON_WIDTH = 73;
	public static final int PROP_CHECK_BUTTON_HEIGHT = 74;
	public static final int PROP_INPUT_TEXT_HEIGHT = 75;
	public static final int PROP_INPUT_TEXT_MARGIN_TOP = 76;
	public static final int PROP_CHECK_MARGIN_BOTTOM = 77;
	public static final int PROP_SPEAKER_LAYOUT_HEIGHT = 78;
	/**
	 * Keys 79 to 86 are the percentage partners of width and height keys declared earlier, such as
	 * PROP_SHOW_NEXT_WIDTH at 70 and PROP_EDIT_TEXT_WIDTH at 72. The plain key
	 * PROP_EDIT_TEXT_HEIGHT is declared later, at 88.
	 */
	public static final int PROP_SHOW_NEXT_WIDTH_PERCENTAGE = 79;
	public static final int PROP_SHOW_NEXT_HEIGHT_PERCENTAGE = 80;
	public static final int PROP_EDIT_TEXT_WIDTH_PERCENTAGE = 81;
	public static final int PROP_EDIT_TEXT_HEIGHT_PERCENTAGE = 82;
	public static final int PROP_CHECK_BUTTON_WIDTH_PERCENTAGE = 83;
	public static final int PROP_CHECK_BUTTON_HEIGHT_PERCENTAGE = 84;
	public static final int PROP_HEIGHT_REVEAL_TEXT_PERCENTAGE = 85;
	public static final int PROP_SPEAKER_LAYOUT_HEIGHT_PERCENTAGE = 86;
	public static final int PROP_COUNTER_TEXT_SIZE = 87;
	public static final int PROP_EDIT_TEXT_HEIGHT = 88;
	public static final int PROP_TARGET_TEXT_HEIGHT = 89;
	public static final int PROP_TARGET_TEXT_WIDTH = 90;
	public static final int PROP_ENGLISH_TEXT_PADDING_TOP = 91;
	public static final int PROP_ENGLISH_TEXT_PADDING_BOTTOM = 92;
	public static final int PROP_CHECK_BUTTON_PADDING_TOP = 93;
	public static final int PROP_EDIT_TEXT_MARGIN_TOP = 94; 
	public static final int PROP_KEYPAD_SPACER_WRITE = 95;
	public static final int PROP_KEYPAD_SPACER_LISTEN = 96;
	/**
	 * Percentage partner of PROP_TARGET_TEXT_HEIGHT at 89. Each plain key and its percentage key
	 * are kept as separate numbers.
	 */
	public static final int PROP_TARGET_TEXT_HEIGHT_PERCENTAGE = 97;
	public static final int PROP_DESCRIPTION_WIDTH_PERCENTAGE = 98;
	public static final int PROP_DESCRIPTION_SIZE = 99;
	public static final int PROP_HEADING_SIZE = 100;
	/**
	 * A second key for left arrow padding, separate from PROP_ARROW_PADDING_LEFT at 28. Setting
	 * one does not change the other.
	 */
	public static final int PROP_ARROW_PADDING_LEFT_720_PHONES = 101;
	public static final int PROP_ENGLISH_TEXT_WIDTH = 102;
	public static final int PROP_PHONETIC_TEXT_WIDTH = 103;
	public static final int PROP_HEADER_HEIGHT_PHRASES = 104;
	public static final int PROP_ROW_HEIGHT_PHRASES = 105;
	public static final int PROP_ALPHABETIC_BUTTON_TEXT_SIZE = 106;
	public static final int PROP_ALPHABETIC_BUTTON_WIDTH = 107;
	public static final int PROP_ALPHABETIC_BUTTON_HEIGHT = 108;
	public static final int PROP_ENGLISH_TEXT_PADDING_RIGHT = 109;
	public static final int PROP_PHONETIC_WORD_PADDING_LEFT = 110;
	public static final int PROP_PHONETIC_WORD_PADDING_TOP = 111;
	public static final int PROP_ALPHA_HEADER_PADDING_LEFT = 112;
	public static final int PROP_ALPHA_HEADER_PADDING_TOP = 113;
	public static final int PROP_ALPHA_HEADER_PADDING_BOTTOM = 114;
	public static final int PROP_SPEAKER_PADDING_LEFT = 115;
	public static final int PROP_SPEAKER_PADDING_RIGHT = 116;
	public static final int PROP_SPEAKER_PADDING_TOP = 117;
	public static final int PROP_DESCRIPTION_WIDTH = 118;
	public static final int PROP_EDIT_TEXT_PADDING_LEFT = 119;
	public static final int PROP_BACK_HOME_BAR_SIZE = 120;
	public static final int PROP_REC_PLAY_SIZE = 121;
	public static final int PROP_SPEAKER_SIZE = 122;
	public static final int PROP_SEPARATOR_LINE_PIXEL_HEIGHT = 123;
	public static final int PROP_RED_CROSS_GREEN_TICK_SIZE = 124;
	/**
	 * 125 is the highest key in use, so the next new key should take 126.
	 */
	public static final int PROP_SPEAKER_PADDING_PHRASES_TOP = 125;

	/**
	 * This field and every table below are blank finals. Java requires each one to be assigned
	 * exactly once while the class initialises, or the class will not compile. final fixes only
	 * the reference: elements of the arrays can still be overwritten at run time, and the change
	 * is seen by every caller.
	 */
	private static final String[] MODEL_NAMES;

	// RELATIVE LAYOUT ====================================================================
	public static final String[][] strBaseLayout;
	
	// BACK HOME BAR SIZE
	public static final int[][] intBackHomeBarSize;

	// HEADING FONT SIZE
	public static final int[][] intHeadingFontSize;
	
	// DESCRIPTION FONT SIZE
	public static final int[][] intDescriptionFontSize;
	
	// DESCRIPTION SIZE
	public static final int[][] intDescriptionSize;

	// DESCRIPTION WIDTH
	public static final int[][] intDescriptionWidth;

	// DESCRIPTION WIDTH %
	public static final int[][] intDescriptionWidthPercentage;
	
	// HEADING SIZE
	public static final int[][] intHeadingSize;
	
	// DESCRIPTION DETAIL FONT SIZE
	public static final int[][] intDescriptionDetailFontSize;
	
	// DETAIL FONT SIZE
	public static final int[][] intDetailFontSize;
	
	// DETAIL WIDTH
	public static final int[][] intDetailWidth;
	
	// ROW HEIGHT
	public static final int[][] intRowHeight;

	// FLAG WIDTH
	public static final int[][] intFlagWidth;
	
	// FLAG HEIGHT
	public static final int[][] intFlagHeight;
	
	// SPACE ABOVE HEADING
	public static final int[][] intSpaceAboveHeading;
	
	// THUMBNAIL WIDTH
	public static final int[][] intThumbnailWidth;
	
	// THUMBNAIL HEIGHT
	public static final int[][] intThumbnailHeight;

	// THUMBNAIL PADDING LEFT
	public static final int[][] intThumbnailPaddingLeft;
	
	// THUMBNAIL PADDING RIGHT
	public static final int[][] intThumbnailPaddingRight;
	
	// THUMBNAIL PADDING TOP
	public static final int[][] intThumbnailPaddingTop;

	// DESCRIPTION PADDING LEFT
	public static final int[][] intDescPaddingLeft;
	
	// DESCRIPTION PADDING RIGHT
	public static final int[][] intDescPaddingRight;
	
	// DESCRIPTION PADDING TOP
	public static final int[][] intDescPaddingTop;

	// HEADING PADDING LEFT
	public static final int[][] intHeadingPaddingLeft;
	
	// HEADING PADDING RIGHT
	public static final int[][] intHeadingPaddingRight;
	
	// HEADING PADDING TOP
	public static final int[][] intHeadingPaddingTop;

	// HEADING PADDING BOTTOM
	public static final int[][] intHeadingPaddingBottom;
	
	// ARROW PADDING LEFT
	public static final int[][] intArrowPaddingLeft;

	// ARROW PADDING LEFT (720 PHONES)
	public static final int[][] intArrowPaddingLeft720Phones;
	
	// ARROW PADDING RIGHT
	public static final int[][] intArrowPaddingRight;
	
	// ARROW PADDING TOP
	public static final int[][] intArrowPaddingTop;

	// ARROW PADDING BOTTOM
	public static final int[][] intArrowPaddingBottom;
	
	// PRICE MARGIN TOP
	public static final int[][] intPriceMarginTop;
	
	// PRICE PADDING TOP
	public static final int[][] intPricePaddingTop;
	
	// PRICE FONT SIZE
	public static final int[][] intPriceFontSize;
	
	// PRICE PADDING
	public static final int[][] intPricePadding;
	
	// BUY BOX MARGIN
	public static final int[][] intBuyBoxMargin;
	
	// MAIN BOX LEFT MARGIN
	public static final int[][] intMainBoxLeftMargin;
	
	// ROW HEIGHT PERCENTAGE
	public static final int[][] introwHeightPercentage;
	
	// DETAIL WIDTH PERCENTAGE
	public static final int[][] intDetailWidthPercentage;
	
	// PADDING ABOVE HEADING
	public static final int[][] intPaddingAboveHeading;
	
	// TOP BAR HEIGHT
	public static final int[][] intTopBarHeight;
	
	// BACK BAR HEIGHT
	public static final int[][] intBackBarHeight;
	
	// THIN LINE PIXELS
	public static final int[][] intThinLinePixels;
	
	// FAT LINE PIXELS
	public static final int[][] intFatLinePixels;
	
	// MARGINS PORTRAIT
	public static final int[][] intMarginsPortrait;
	
	// MARGINS LANDSCAPE
	public static final int[][] intMarginsLandscape;
	
	// TOP MARGIN PORTRAIT
	public static final int[][] intTopMarginPortrait;
	
	// TOP MARGIN LANDSCAPE
	public static final int[][] intTopMarginLandscape;
	
	// PHONETIC FONT SIZE
	public static final int[][] intPhoneticFontSize;
	
	// HIGH SCORES PROMPT TEXT SIZE
	public static final int[][] intHighScoresPromptTextSize;

	// HIGH SCORES HEADER TEXT SIZE
	public static final int[][] intHighScoresHeaderTextSize;
	
	// KEYPAD BUTTON TEXT SIZE
	public static final int[][] intKeypadButtonTextSize;

	// KEYPAD TEXT SIZE
	public static final int[][] intKeypadTextSize;
	
	// KEYPAD PADDING
	public static final int[][] intKeypadPadding;
	
	// CHOOSE OPTION TEXT SIZE
	public static final int[][] intChooseOptionTextSize;

	// ENGLISH TEXT HEIGHT
	public static final int[][] intEnglishTextHeight;

    // KEYPAD SPACER WRITE
    public static final int[][] intKeypadSpacerWrite;

    // KEYPAD SPACER LISTEN
    public static final int[][] intKeypadSpacerListen;

	// KEYPAD LINE PIXELS
	public static final int[][] intKeypadLinePixels;
	
	// CHANGE WORDLIST BUTTON HEIGHT PERCENTAGE
	public static final int[][] intChangeWordlistButtonHeightPercentage;

	// PROMPT TEXT SIZE
	public static final int[][] intPromptTextSize;

	// HEADER TEXT SIZE
	public static final int[][] intHeaderTextSize;

	// FREE HEADER TEXT SIZE
	public static final int[][] intFreeHeaderTextSize;
	
	// FREE BUY NOW TEXT SIZE
	public static final int[][] intFreeBuyNowTextSize;

	// HEIGHT OFF REVEAL TEXT
	public static final int[][] intHeightRevealText;

	// PHONETIC TEXT SIZE
	public static final int[][] intPhoneticTextSize;

	// ENGLISH TEXT SIZE
	public static final int[][] intEnglishTextSize;

	// ENGLISH TEXT PADDING LEFT
	public static final int[][] intEnglishTextPaddingLeft;

	// ENGLISH TEXT PADDING RIGHT
	public static final int[][] intEnglishTextPaddingRight;

	// ENGLISH TEXT MARGIN
	public static final int[][] intEnglishTextMargin;

	// GREEN TICK PADDING
	public static final int[][] intGreenTickPadding;

	// GREEN TICK PADDING TOP
	public static final int[][] intGreenTickPaddingTop;

	// GREEN TICK WIDTH
	public static final int[][] intGreenTickWidth;

	// CHECK SHOW NEXT BUTTON TEXT SIZE
	public static final int[][] intCheckShowNextButtonTextSize;

	// SCREEN MARGINS
	public static final int[][] intScreenMargins;

	// SPEAKER WIDTH
	public static final int[][] intSpeakerWidth;

	// SHOW NEXT WIDTH
	public static final int[][] intShowNextWidth;

	// SHOW NEXT HEIGHT
	public static final int[][] intShowNextHeight;

	// EDIT TEXT WIDTH
	public static final int[][] intEditTextWidth;

	// EDIT TEXT HEIGHT
	public static final int[][] intEditTextHeight;

	// EDIT TEXT PADDING LEFT
	public static final int[][] intEditTextPaddingLeft;

	// CHECK BUTTON WIDTH
	public static final int[][] intCheckButtonWidth;

	// CHECK BUTTON HEIGHT
	public static final int[][] intCheckButtonHeight;

	// INPUT TEXT MARGIN TOP
	public static final int[][] intInputTextMarginTop;

	// CHECK MARGIN BOTTOM
	public static final int[][] intCheckMarginBottom;

	// SPEAKER LAYOUT HEIGHT
	public static final int[][] intSpeakerLayoutHeight;

	// SHOW NEXT WIDTH PERCENTAGE
	public static final int[][] intShowNextWidthPercentage;

	// SHOW NEXT HEIGHT PERCENTAGE
	public static final int[][] intShowNextHeightPercentage;

	// EDIT TEXT WIDTH PERCENTAGE
	public static final int[][] intEditTextWidthPercentage;

	// EDIT TEXT HEIGHT PERCENTAGE
	public static final int[][] intEditTextHeightPercentage;

	// TARGET TEXT HEIGHT PERCENTAGE
	public static final int[][] intTargetTextHeightPercentage;

	// CHECK BUTTON WIDTH PERCENTAGE
	public static final int[][] intCheckButtonWidthPercentage;

	// CHECK BUTTON HEIGHT PERCENTAGE
	public static final int[][] intCheckButtonHeightPercentage;

	// HEIGHT REVEAL TEXT PERCENTAGE
	public static final int[][] intHeightRevealTextPercentage;

	// SPEAKER LAYOUT HEIGHT PERCENTAGE
	public static final int[][] intSpeakerLayoutHeightPercentage;

	// COUNTER TEXT SIZE
	public static final int[][] intCounterTextSize;

	// EDIT TEXT SIZE
	public static final int[][] intEditTextSize;

	// TARGET TEXT HEIGHT
	public static final int[][] intTargetTextHeight;

	// TARGET TEXT WIDTH
	public static final int[][] intTargetTextWidth;

	// ENGLISH TEXT PADDING TOP
	public static final int[][] intEnglishTextPaddingTop;

	// ENGLISH TEXT PADDING BOTTOM
	public static final int[][] intEnglishTextPaddingBottom;

	// CHECK BUTTON PADDING TOP
	public static final int[][] intCheckButtonPaddingTop;

	// EDIT TEXT MARGIN TOP
	public static final int[][] intEditTextMarginTop;

	// ENGLISH TEXT WIDTH
	public static final int[][] intEnglishTextWidth;

	// PHONETIC TEXT WIDTH
	public static final int[][] intPhoneticTextWidth;

	// HEADER HEIGHT PHRASES
	public static final int[][] intHeaderHeightPhrases;

	// ROW HEIGHT PHRASES
	public static final int[][] intRowHeightPhrases;

	// ALPHABETIC BUTTON TEXT SIZE
	public static final int[][] intAlphabeticButtonTextSize;

	// ALPHABETIC BUTTON WIDTH
	public static final int[][] intAlphabeticButtonWidth;

	// ALPHABETIC BUTTON HEIGHT
	public static final int[][] intAlphabeticButtonHeight;

	// PHONETIC WORD PADDING LEFT
	public static final int[][] intPhoneticWordPaddingLeft;

	// PHONETIC WORD PADDING TOP
	public static final int[][] intPhoneticWordPaddingTop;

	// ALPHA HEADER PADDING LEFT
	public static final int[][] intAlphaHeaderPaddingLeft;

	// ALPHA HEADER PADDING TOP
	public static final int[][] intAlphaHeaderPaddingTop;

	// ALPHA HEADER PADDING BOTTOM
	public static final int[][] intAlphaHeaderPaddingBottom;

	// SPEAKER PADDING LEFT
	public static final int[][] intSpeakerPaddingLeft;

	// SPEAKER PADDING TOP
	public static final int[][] intSpeakerPaddingTop;

	// SPEAKER PADDING RIGHT
	public static final int[][] intSpeakerPaddingRight;
	
	// HEADING MARGIN
	public static final int[][] intHeadingMargin;

	// REC PLAY SIZE
	public static final int[][] intRecPlaySize;

	// SPEAKER SIZE
	public static final int[][] intSpeakerSize;

	// SEPARATOR LINE PIXEL HEIGHT
	public static final int[][] intSeparatorLinePixelHeight;

	// RED CROSS GREEN TICK SIZE
	public static final int[][] intRedCrossGreenTickSize;

	// SPEAKER PADDING PHRASES TOP
	public static final int[][] intSpeakerPaddingPhrasesTop;
}
