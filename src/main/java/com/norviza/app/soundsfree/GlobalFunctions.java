/*
 * Loads layout numbers for each device and each screen from an XML document and returns them by
 * numeric property code. It also works out a model code from 0 to 13 for a screen and sets images
 * on views at the size that code selects. reloadLayoutSettings downloads and parses the document.
 * parseScreenSettingsDocument clears the base-layout strings and hands each models element to
 * processNode, which recurses through the tree and writes values into the static tables, carrying
 * the current model and screen numbers down by value. getScreenModelNo reads those base-layout
 * strings to step down to a smaller model code, so a load must happen before it is used. The
 * getters read the tables that processNode writes, and the drawable helpers take the code that
 * getScreenModelNo returns.
 */
package com.norviza.app.soundsfree;

import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds only static members: numeric codes for modes, screens and layout properties, a few shared
 * settings, and one table per layout property. Every int constant here is a compile-time constant,
 * so classes that use it copy its value when they are compiled. Changing a number means
 * recompiling those classes as well.
 *
 * Every table in this class is a static grid of 20 rows by 30 columns, read as [row][column]. The
 * references are final but the cells are not, so any code can overwrite a value at run time. Until
 * a cell is written, an int table reads 0 and strBaseLayout reads null, so a lookup on an unfilled
 * pair silently yields a zero size or a null layout.
 *
 * Holds per-device, per-screen layout values read from an XML settings file. Every table is
 * indexed as [model][screen], and processNode is the only code shown that fills them.
 *
 * Static helpers that pick drawables by an integer model code, plus XML parsing and device info
 * text. Model codes are matched by exact value, and a code missing from a switch usually means the
 * view keeps its current image.
 *
 * Static helpers that pick a size-specific drawable for a view from a model code and, in the icon
 * setters, an optional size value. Each call sets the resource at most twice, once per switch.
 * When neither switch matches, the view is never touched, so a null view throws
 * NullPointerException only when some case matches. Like any Android view change, these must run
 * on the UI thread.
 *
 * Holds the debug flag and log output settings, and a method that picks the countdown
 * clock background image for a given model and lifetime.
 */
public class GlobalFunctions {

	/**
	 * Row count used as the outer bound of the reset loop in parseScreenSettingsDocument. The
	 * tables themselves are sized with the literal 20, so this constant and those array sizes must
	 * change together.
	 */
	public static final int MODELS = 20;

	// APP MODES
	public static final int MODE_PRACTICE_ONE_PHONEME = 0;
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
	 * Mode codes 0 to 11 are all distinct, but this one takes 11, after MODE_PRACTICE_TYPE.
	 * Numeric order therefore does not follow the phoneme counts in the names.
	 */
	public static final int MODE_PRACTICE_5_PHONEMES = 11;

	// APP SCREENS
	public static final int SCREENS = 30;
	/**
	 * A screen code is the column index into every layout table. Assigned codes run 0 to 23, and
	 * processNode maps screen names only to these. Columns 24 to 29 of each table are therefore
	 * never written by the loader: they read 0, or an empty string in strBaseLayout after a load.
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
	/**
	 * Reuses 13, the value of SCREEN_PRACTICE_LISTEN. A practiceListen screen and a practiceWrite
	 * screen in the settings file write the same column for a model, and the element read later
	 * overrides any field both of them set.
	 */
	public static final int SCREEN_PRACTICE_WRITE = 13;
	/**
	 * Numbering continues at 16 after 15. Because 13 is used twice, the 25 screen names here share
	 * 24 distinct codes, 0 to 23.
	 */
	public static final int SCREEN_PRIVACY = 16;
	public static final int SCREEN_QUIZ_CHOOSE_OPTION = 17;
	public static final int SCREEN_QUIZ_MENU = 18;
	public static final int SCREEN_RATE_THIS_APP = 19;
	public static final int SCREEN_SELECT_LANGUAGE = 20;
	public static final int SCREEN_SELECT_WORDLIST = 21;
	public static final int SCREEN_SETTINGS = 22;
	/**
	 * 23 is the highest screen code that any name maps to in processNode.
	 */
	public static final int SCREEN_WORDLIST = 23;

	/**
	 * Public and not final. Unlike the constants above, its value is read at run time and any
	 * class can replace it.
	 */
	public static String strMacmillanAppName = "com.norviza.app.sounds";

	/**
	 * Not final and given no initialiser, so it reads false until some code sets it. The setting
	 * is shared by the whole process.
	 */
	//set this to true if a debug version should be created
	public static boolean boolDebugMode;

	/**
	 * Given no initialiser, so it is null until assigned. Readers must handle null before building
	 * a file from it.
	 */
	//output filename
	public static String strOutputFilename;

	/**
	 * Property codes are the case labels of getScreenProperty and getScreenValue, not positions in
	 * any array; each code selects one table. They are not in declaration order: the heading and
	 * arrow paddings below interleave, and 32 is never assigned.
	 */
	public static final int PROP_HEADING_FONT_SIZE = 0;
	public static final int PROP_DESCRIPTION_FONT_SIZE = 1;
	public static final int PROP_DESCRIPTION_DETAIL_FONT_SIZE = 2;
	public static final int PROP_DETAIL_FONT_SIZE = 3;
	public static final int PROP_DETAIL_WIDTH = 4;
	public static final int PROP_ROW_HEIGHT = 5;
	public static final int PROP_FLAG_WIDTH = 6;
	public static final int PROP_FLAG_HEIGHT = 7;
	public static final int PROP_SPACE_ABOVE_HEADING = 8;
	public static final int PROP_THUMBNAIL_WIDTH = 9;	
	public static final int PROP_THUMBNAIL_HEIGHT = 10;
	public static final int PROP_THUMBNAIL_PADDING_LEFT = 11;
	public static final int PROP_THUMBNAIL_PADDING_RIGHT = 12;
	public static final int PROP_THUMBNAIL_PADDING_TOP = 13;
	public static final int PROP_PRICE_MARGIN_TOP = 14;	
	public static final int PROP_PRICE_FONT_SIZE = 15;
	public static final int PROP_BUY_BOX_MARGIN = 16;
	public static final int PROP_MAIN_BOX_LEFT_MARGIN = 17;
	public static final int PROP_ROW_HEIGHT_PERCENTAGE = 18;
	public static final int PROP_DETAIL_WIDTH_PERCENTAGE = 19;
	/**
	 * getScreenProperty has no case 20 and returns -1 for it. The base layout is a string and is
	 * read through getScreenValue, whose only case is 20.
	 */
	public static final int PROP_BASE_LAYOUT = 20;
	public static final int PROP_DESC_PADDING_LEFT = 25;
	public static final int PROP_DESC_PADDING_RIGHT = 26;
	public static final int PROP_DESC_PADDING_TOP = 27;
	public static final int PROP_ARROW_PADDING_LEFT = 28;
	/**
	 * Right is 30 and top is 29, so in getScreenProperty the arrow codes run left 28, top 29,
	 * right 30, bottom 31, not in the order declared here.
	 */
	public static final int PROP_ARROW_PADDING_RIGHT = 30;
	public static final int PROP_ARROW_PADDING_TOP = 29;
	public static final int PROP_ARROW_PADDING_BOTTOM = 31;
	public static final int PROP_HEADING_PADDING_LEFT = 21;
	/**
	 * The heading codes likewise run left 21, top 22, right 23, bottom 24. Passing
	 * PROP_HEADING_PADDING_RIGHT reaches case 23, which reads intHeadingPaddingRight.
	 */
	public static final int PROP_HEADING_PADDING_RIGHT = 23;
	public static final int PROP_HEADING_PADDING_TOP = 22;
	public static final int PROP_HEADING_PADDING_BOTTOM = 24;
	/**
	 * Starts at 33 and skips 32. getScreenProperty has no case for 32 and answers it with -1.
	 */
	public static final int PROP_PRICE_PADDING = 33;
	public static final int PROP_PRICE_PADDING_TOP = 34;
	/**
	 * Case 35 reads intHeadingMargin, which processNode fills only from an element named
	 * HeadingMargin.
	 */
	public static final int PROP_HEADING_MARGIN = 35;
	public static final int PROP_PADDING_ABOVE_HEADING = 36;
	public static final int PROP_TOP_BAR_HEIGHT = 37;
	public static final int PROP_BACK_BAR_HEIGHT = 38;
	public static final int PROP_THIN_LINE_PIXELS = 39;
	public static final int PROP_FAT_LINE_PIXELS = 40;
	public static final int PROP_MARGINS_PORTRAIT = 41;
	public static final int PROP_MARGINS_LANDSCAPE = 42;
	public static final int PROP_TOP_MARGIN_PORTRAIT = 43;
	public static final int PROP_TOP_MARGIN_LANDSCAPE = 44;
	public static final int PROP_PHONETIC_FONT_SIZE = 45;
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
	public static final int PROP_GREEN_TICK_WIDTH = 66;
	public static final int PROP_CHECK_SHOW_NEXT_BUTTON_TEXT_SIZE = 67;
	public static final int PROP_SCREEN_MARGINS = 68;
	public static final int PROP_SPEAKER_WIDTH = 69;
	public static final int PROP_SHOW_NEXT_WIDTH = 70;
	public static final int PROP_SHOW_NEXT_HEIGHT = 71;
	public static final int PROP_EDIT_TEXT_WIDTH = 72;
	public static final int PROP_CHECK_BUTTON_WIDTH = 73;
	public static final int PROP_CHECK_BUTTON_HEIGHT = 74;
	/**
	 * getScreenProperty has no case 75, so this code returns -1 for every model and screen.
	 * processNode also writes no table for an element with this name.
	 */
	public static final int PROP_INPUT_TEXT_HEIGHT = 75;
	public static final int PROP_INPUT_TEXT_MARGIN_TOP = 76;
	public static final int PROP_CHECK_MARGIN_BOTTOM = 77;
	public static final int PROP_SPEAKER_LAYOUT_HEIGHT = 78;
	public static final int PROP_SHOW_NEXT_WIDTH_PERCENTAGE = 79;
	public static final int PROP_SHOW_NEXT_HEIGHT_PERCENTAGE = 80;
	public static final int PROP_EDIT_TEXT_WIDTH_PERCENTAGE = 81;
	public static final int PROP_EDIT_TEXT_HEIGHT_PERCENTAGE = 82;
	public static final int PROP_CHECK_BUTTON_WIDTH_PERCENTAGE = 83;
	public static final int PROP_CHECK_BUTTON_HEIGHT_PERCENTAGE = 84;
	public static final int PROP_HEIGHT_REVEAL_TEXT_PERCENTAGE = 85;
	public static final int PROP_SPEAKER_LAYOUT_HEIGHT_PERCENTAGE = 86;
	public static final int PROP_COUNTER_TEXT_SIZE = 87;
	/**
	 * Case 88 reads intEditTextHeight. processNode fills it from a tag named EditTextheight, and
	 * because the comparison ignores case, EditTextHeight matches too.
	 */
	public static final int PROP_EDIT_TEXT_HEIGHT = 88;
	public static final int PROP_TARGET_TEXT_HEIGHT = 89;
	public static final int PROP_TARGET_TEXT_WIDTH = 90;
	public static final int PROP_ENGLISH_TEXT_PADDING_TOP = 91;
	public static final int PROP_ENGLISH_TEXT_PADDING_BOTTOM = 92;
	public static final int PROP_CHECK_BUTTON_PADDING_TOP = 93;
	public static final int PROP_EDIT_TEXT_MARGIN_TOP = 94; 
	public static final int PROP_KEYPAD_SPACER_WRITE = 95;
	public static final int PROP_KEYPAD_SPACER_LISTEN = 96;
	public static final int PROP_TARGET_TEXT_HEIGHT_PERCENTAGE = 97;
	public static final int PROP_DESCRIPTION_WIDTH_PERCENTAGE = 98;
	public static final int PROP_DESCRIPTION_SIZE = 99;
	public static final int PROP_HEADING_SIZE = 100;
	/**
	 * Case 101 reads intArrowPaddingLeft720Phones. Only an ArrowPaddingLeft720Phones element fills
	 * it, separately from intArrowPaddingLeft.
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
	/**
	 * Case 120 reads intBackHomeBarSize, which the loader fills from a BackHomeBarSize element.
	 */
	public static final int PROP_BACK_HOME_BAR_SIZE = 120;
	public static final int PROP_REC_PLAY_SIZE = 121;
	public static final int PROP_SPEAKER_SIZE = 122;
	public static final int PROP_SEPARATOR_LINE_PIXEL_HEIGHT = 123;
	public static final int PROP_RED_CROSS_GREEN_TICK_SIZE = 124;
	/**
	 * 125 is the highest code with a case. getScreenProperty returns -1 for any larger code and
	 * for any negative code.
	 */
	public static final int PROP_SPEAKER_PADDING_PHRASES_TOP = 125;

	/**
	 * One display name per model code. The static block fills it with 14 entries, for codes 0 to
	 * 13, while the tables have 20 rows. getModelName indexes it directly.
	 */
	private static final String[] MODEL_NAMES;

	// RELATIVE LAYOUT ====================================================================
	/*
	 * The following arrays allow different parts of the layout to be
	 * configured using an xml file.
	 */
	// Details of each base layout.
	public static final String[][] strBaseLayout = new String[20][30];
	
	// BACK HOME BAR SIZE
	/**
	 * The first index is the model number taken from a model element's "model" attribute. The
	 * second is the screen number processNode assigns from a screen element's name, 0 to 23. Both
	 * are used as array indexes without a bounds check, so an index outside a table's size throws
	 * ArrayIndexOutOfBoundsException during loading.
	 */
	// Standard size of back/home bar.
	public static final int[][] intBackHomeBarSize = new int[20][30];

	// HEADING FONT SIZE
	// Standard font size for main headings
	public static final int[][] intHeadingFontSize = new int[20][30];
	
	// DESCRIPTION FONT SIZE
	// Standard font size for main description
	public static final int[][] intDescriptionFontSize = new int[20][30];
	
	// DESCRIPTION SIZE
	public static final int[][] intDescriptionSize = new int[20][30];

	// DESCRIPTION WIDTH
	// Standard width for main menu description
	public static final int[][] intDescriptionWidth = new int[20][30];

	// DESCRIPTION WIDTH %
	public static final int[][] intDescriptionWidthPercentage = new int[20][30];
	
	// HEADING SIZE
	public static final int[][] intHeadingSize = new int[20][30];
	
	// DESCRIPTION DETAIL FONT SIZE
	// Standard font size for main description details
	public static final int[][] intDescriptionDetailFontSize = new int[20][30];
	
	// DETAIL FONT SIZE
	public static final int[][] intDetailFontSize = new int[20][30];
	
	// DETAIL WIDTH
	public static final int[][] intDetailWidth = new int[20][30];
	
	// ROW HEIGHT
	// Standard row height
	public static final int[][] intRowHeight = new int[20][30];

	// FLAG WIDTH
	// Standard flag size
	public static final int[][] intFlagWidth = new int[20][30];
	
	// FLAG HEIGHT
	public static final int[][] intFlagHeight = new int[20][30];
	
	// SPACE ABOVE HEADING
	// Standard space above headings
	public static final int[][] intSpaceAboveHeading = new int[20][30];
	
	// THUMBNAIL WIDTH
	// Thumbnail size and padding
	public static final int[][] intThumbnailWidth = new int[20][30];
	
	// THUMBNAIL HEIGHT
	public static final int[][] intThumbnailHeight = new int[20][30];

	// THUMBNAIL PADDING LEFT
	public static final int[][] intThumbnailPaddingLeft = new int[20][30];
	
	// THUMBNAIL PADDING RIGHT
	public static final int[][] intThumbnailPaddingRight = new int[20][30];
	
	// THUMBNAIL PADDING TOP
	public static final int[][] intThumbnailPaddingTop = new int[20][30];

	// DESCRIPTION PADDING LEFT
	// Standard padding for description texts
	// Left, Right, Top padding respectively
	public static final int[][] intDescPaddingLeft = new int[20][30];
	
	// DESCRIPTION PADDING RIGHT
	public static final int[][] intDescPaddingRight = new int[20][30];
	
	// DESCRIPTION PADDING TOP
	public static final int[][] intDescPaddingTop = new int[20][30];

	// HEADING PADDING LEFT
	// Standard padding for headings texts
	public static final int[][] intHeadingPaddingLeft = new int[20][30];
	
	// HEADING PADDING RIGHT
	public static final int[][] intHeadingPaddingRight = new int[20][30];
	
	// HEADING PADDING TOP
	public static final int[][] intHeadingPaddingTop = new int[20][30];

	// HEADING PADDING BOTTOM
	public static final int[][] intHeadingPaddingBottom = new int[20][30];
	
	// ARROW PADDING LEFT
	// Standard padding for arrows
	public static final int[][] intArrowPaddingLeft = new int[20][30];

	// ARROW PADDING LEFT (720 PHONES)
	public static final int[][] intArrowPaddingLeft720Phones = new int[20][30];
	
	// ARROW PADDING RIGHT
	public static final int[][] intArrowPaddingRight = new int[20][30];
	
	// ARROW PADDING TOP
	public static final int[][] intArrowPaddingTop = new int[20][30];

	// ARROW PADDING BOTTOM
	public static final int[][] intArrowPaddingBottom = new int[20][30];
	
	// PRICE MARGIN TOP
	// Standard padding for price box
	public static final int[][] intPriceMarginTop = new int[20][30];
	
	// PRICE PADDING TOP
	public static final int[][] intPricePaddingTop = new int[20][30];
	
	// PRICE FONT SIZE
	public static final int[][] intPriceFontSize = new int[20][30];
	
	// PRICE PADDING
	public static final int[][] intPricePadding = new int[20][30];
	
	// BUY BOX MARGIN
	// Buy box margin
	public static final int[][] intBuyBoxMargin = new int[20][30];
	
	// MAIN BOX LEFT MARGIN
	// Main box left margin
	public static final int[][] intMainBoxLeftMargin = new int[20][30];
	
	// ROW HEIGHT PERCENTAGE
	// Row height as a percentage
	public static final int[][] intRowHeightPercentage = new int[20][30];
	
	// DETAIL WIDTH PERCENTAGE
	// Detail width as a percentage
	public static final int[][] intDetailWidthPercentage = new int[20][30];
	
	// PADDING ABOVE HEADING
	// Padding above headings
	public static final int[][] intPaddingAboveHeading = new int[20][30];
	
	// TOP BAR HEIGHT
	// Standard button and row heights
	public static final int[][] intTopBarHeight = new int[20][30];
	
	// BACK BAR HEIGHT
	public static final int[][] intBackBarHeight = new int[20][30];
	
	// THIN LINE PIXELS
	// Line thickness in pixels
	public static final int[][] intThinLinePixels = new int[20][30];
	
	// FAT LINE PIXELS
	public static final int[][] intFatLinePixels = new int[20][30];
	
	// MARGINS PORTRAIT
	// Margins for portrait and landscape
	public static final int[][] intMarginsPortrait = new int[20][30];
	
	// MARGINS LANDSCAPE
	public static final int[][] intMarginsLandscape = new int[20][30];
	
	// TOP MARGIN PORTRAIT
	// Top margin Portrait and landscape
	public static final int[][] intTopMarginPortrait = new int[20][30];
	
	// TOP MARGIN LANDSCAPE
	public static final int[][] intTopMarginLandscape = new int[20][30];
	
	// PHONETIC FONT SIZE
	// Phonetic font size
	public static final int[][] intPhoneticFontSize = new int[20][30];
	
	// HIGH SCORES PROMPT TEXT SIZE
	// Standard font size for high scores
	public static final int[][] intHighScoresPromptTextSize = new int[20][30];

	// HIGH SCORES HEADER TEXT SIZE
	public static final int[][] intHighScoresHeaderTextSize = new int[20][30];
	
	// KEYPAD BUTTON TEXT SIZE
	// Standard text size for keypad
	public static final int[][] intKeypadButtonTextSize = new int[20][30];

	// KEYPAD TEXT SIZE
	public static final int[][] intKeypadTextSize = new int[20][30];
	
	// KEYPAD PADDING
	public static final int[][] intKeypadPadding = new int[20][30];
	
	// CHOOSE OPTION TEXT SIZE
	// Choose Quiz Option to Play Text Size
	public static final int[][] intChooseOptionTextSize = new int[20][30];

	// ENGLISH TEXT HEIGHT
	// English Text height
	public static final int[][] intEnglishTextHeight = new int[20][30];

    // KEYPAD SPACER WRITE
    public static final int[][] intKeypadSpacerWrite;

    // KEYPAD SPACER LISTEN
    public static final int[][] intKeypadSpacerListen;

	// KEYPAD LINE PIXELS
	// Lines on Keypad
	public static final int[][] intKeypadLinePixels = new int[20][30];
	
	// CHANGE WORDLIST BUTTON HEIGHT PERCENTAGE
	// 'Change Wordlist' Button Height Percentage
	public static final int[][] intChangeWordlistButtonHeightPercentage = new int[20][30];

	// PROMPT TEXT SIZE
	// Prompt and header text sizes
	public static final int[][] intPromptTextSize = new int[20][30];

	// HEADER TEXT SIZE
	public static final int[][] intHeaderTextSize = new int[20][30];

	// FREE HEADER TEXT SIZE
	public static final int[][] intFreeHeaderTextSize = new int[20][30];
	
	// FREE BUY NOW TEXT SIZE
	public static final int[][] intFreeBuyNowTextSize = new int[20][30];

	// HEIGHT OFF REVEAL TEXT
	// Height of reveal text
	public static final int[][] intHeightRevealText = new int[20][30];

	// PHONETIC TEXT SIZE
	// Phonetic and English text sizes
	public static final int[][] intPhoneticTextSize = new int[20][30];

	// ENGLISH TEXT SIZE
	public static final int[][] intEnglishTextSize = new int[20][30];

	// ENGLISH TEXT PADDING LEFT
	public static final int[][] intEnglishTextPaddingLeft = new int[20][30];

	// ENGLISH TEXT PADDING RIGHT
	public static final int[][] intEnglishTextPaddingRight;

	// ENGLISH TEXT MARGIN
	public static final int[][] intEnglishTextMargin = new int[20][30];

	// GREEN TICK PADDING
	public static final int[][] intGreenTickPadding = new int[20][30];

	// GREEN TICK PADDING TOP
	public static final int[][] intGreenTickPaddingTop = new int[20][30];

	// GREEN TICK WIDTH
	// Standard green tick sizes
	public static final int[][] intGreenTickWidth = new int[20][30];

	// CHECK SHOW NEXT BUTTON TEXT SIZE
	// Standard text size for 'Check' and 'Show Next'.
	public static final int[][] intCheckShowNextButtonTextSize = new int[20][30];

	// SCREEN MARGINS
	public static final int[][] intScreenMargins = new int[20][30];

	// SPEAKER WIDTH
	public static final int[][] intSpeakerWidth = new int[20][30];

	// SHOW NEXT WIDTH
	public static final int[][] intShowNextWidth = new int[20][30];

	// SHOW NEXT HEIGHT
	public static final int[][] intShowNextHeight = new int[20][30];

	// EDIT TEXT WIDTH
	public static final int[][] intEditTextWidth = new int[20][30];

	// EDIT TEXT HEIGHT
	public static final int[][] intEditTextHeight = new int[20][30];

	// EDIT TEXT PADDING LEFT
	public static final int[][] intEditTextPaddingLeft = new int[20][30];

	// CHECK BUTTON WIDTH
	public static final int[][] intCheckButtonWidth = new int[20][30];

	// CHECK BUTTON HEIGHT
	public static final int[][] intCheckButtonHeight = new int[20][30];

	// INPUT TEXT MARGIN TOP
	public static final int[][] intInputTextMarginTop = new int[20][30];

	// CHECK MARGIN BOTTOM
	public static final int[][] intCheckMarginBottom = new int[20][30];

	// SPEAKER LAYOUT HEIGHT
	public static final int[][] intSpeakerLayoutHeight = new int[20][30];

	// SHOW NEXT WIDTH PERCENTAGE
	public static final int[][] intShowNextWidthPercentage = new int[20][30];

	// SHOW NEXT HEIGHT PERCENTAGE
	public static final int[][] intShowNextHeightPercentage = new int[20][30];

	// EDIT TEXT WIDTH PERCENTAGE
	public static final int[][] intEditTextWidthPercentage = new int[20][30];

	// EDIT TEXT HEIGHT PERCENTAGE
	public static final int[][] intEditTextHeightPercentage = new int[20][30];

	// TARGET TEXT HEIGHT PERCENTAGE
	public static final int[][] intTargetTextHeightPercentage = new int[20][30];

	// CHECK BUTTON WIDTH PERCENTAGE
	public static final int[][] intCheckButtonWidthPercentage = new int[20][30];

	// CHECK BUTTON HEIGHT PERCENTAGE
	public static final int[][] intCheckButtonHeightPercentage = new int[20][30];

	// HEIGHT REVEAL TEXT PERCENTAGE
	public static final int[][] intHeightRevealTextPercentage = new int[20][30];

	// SPEAKER LAYOUT HEIGHT PERCENTAGE
	public static final int[][] intSpeakerLayoutHeightPercentage = new int[20][30];

	// COUNTER TEXT SIZE
	public static final int[][] intCounterTextSize = new int[20][30];

	// EDIT TEXT SIZE
	public static final int[][] intEditTextSize = new int[20][30];

	// TARGET TEXT HEIGHT
	public static final int[][] intTargetTextHeight = new int[20][30];

	// TARGET TEXT WIDTH
	public static final int[][] intTargetTextWidth = new int[20][30];

	// ENGLISH TEXT PADDING TOP
	public static final int[][] intEnglishTextPaddingTop = new int[20][30];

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

	/**
	 * Runs once, when the class is first initialised, after the field initialisers that appear
	 * above it in source order. It creates every table declared without an initialiser, so all
	 * table references are non-null before any method of the class runs. It also sets the debug
	 * settings and the model names.
	 */
	static 
	{
		// Each blank final table must be assigned exactly once here or the class does not compile.
		// Each gets the same 20 by 30 shape as the tables created at their declarations, so every
		// [model][screen] lookup shares one index range.
		intEnglishTextPaddingBottom = new int[20][30];
		intCheckButtonPaddingTop = new int[20][30];
		intEditTextMarginTop = new int[20][30];
		intKeypadSpacerWrite = new int[20][30];
		intKeypadSpacerListen = new int[20][30];
		intEnglishTextWidth = new int[20][30];
		intPhoneticTextWidth = new int[20][30];
		intHeaderHeightPhrases = new int[20][30];
		intRowHeightPhrases = new int[20][30];
		intAlphabeticButtonTextSize = new int[20][30];
		intAlphabeticButtonWidth = new int[20][30];
		intAlphabeticButtonHeight = new int[20][30];
		intEnglishTextPaddingRight = new int[20][30];
		intPhoneticWordPaddingLeft = new int[20][30];
		intPhoneticWordPaddingTop = new int[20][30];
		intAlphaHeaderPaddingLeft = new int[20][30];
		intAlphaHeaderPaddingTop = new int[20][30];
		intAlphaHeaderPaddingBottom = new int[20][30];
		intSpeakerPaddingLeft = new int[20][30];
		intSpeakerPaddingTop = new int[20][30];
		intSpeakerPaddingRight = new int[20][30];
		intHeadingMargin = new int[20][30];
		intRecPlaySize = new int[20][30];
		intSpeakerSize = new int[20][30];
		intSeparatorLinePixelHeight = new int[20][30];
		intRedCrossGreenTickSize = new int[20][30];
		intSpeakerPaddingPhrasesTop = new int[20][30];
		
		// Assigning false matches the default a static boolean already has. Debug logging stays
		// off until some code sets the flag, and writeLogFile checks it on every call.
		boolDebugMode = false;
		// Gives the log a relative file name. writeLogFile opens it with FileWriter in append
		// mode, so where the file lands depends on the process working directory. If code later
		// sets this to null, each debug write throws inside writeLogFile, which catches the
		// exception and prints it.
		strOutputFilename = "mmdebug.log";
		
		// Fourteen names, indexed by model codes 0 to 13, the same range getScreenModelNo can
		// return. Codes 14 to 19 are valid table rows but have no name here.
		MODEL_NAMES = new String[] { "240px Wide", "320px Wide", "480px Wide", 
			"600px Wide", "800px Wide", "High Density", "XHD Phone", "XHD Tablet", "XXHD Phone", 
			"XXHD Tablet", "XXXHD Phones", "XXXHD Tablets", "> 2048px Wide", "HTC ONE S" };
	}

    /**
     * Downloads the settings document for the given version code, parses it and loads it into the
     * tables. The call blocks its thread on the network; under Android's default policy, calling
     * it from the main thread throws NetworkOnMainThreadException. IOException from the connection
     * and parser exceptions from parseXML pass straight to the caller before any table is touched,
     * so a failed download leaves the earlier settings in place.
     */
    public static void reloadLayoutSettings(int intVersionCode) throws IOException, Exception {
        // doc stays null only if building the URL fails; every other failure leaves the method by
        // exception.
        Document doc = null;
        try {
            // The file name embeds the version code, so code 12 requests layout_settings.12.xml.
            // If the server has no file for that code, getInputStream throws an IOException such
            // as FileNotFoundException.
            URL url = new URL("http://layouts.example/app/layout_settings." + intVersionCode + ".xml");
            // openConnection does not contact the server; the request goes out when getInputStream
            // is called on the next line.
            URLConnection connection = url.openConnection();
            // The whole response is parsed into an in-memory DOM tree before any value is stored.
            // A parse failure therefore changes nothing in the tables.
            doc = parseXML(connection.getInputStream());
        } catch (MalformedURLException e) {
            // If this branch runs, doc stays null. The call below then clears strBaseLayout and
            // throws NullPointerException.
            e.printStackTrace();
        }

        // This method and parseScreenSettingsDocument log the same message, so one successful
        // reload writes it twice.
        parseScreenSettingsDocument(doc);
        Log.d("Load Settings", "Screen Settings Loaded");
    }


    /**
     * Only strBaseLayout is reset. The int tables keep values from any earlier load wherever the
     * new document has no entry, so a reload adds and overwrites numbers but never removes them.
     * This must run before getScreenModelNo is called for any model above 0, because that method
     * calls equals on these strings and would throw on the null cells left from array creation.
     */
    static void parseScreenSettingsDocument(Document doc) {

        // Writes an empty string into all 20 by 30 cells, including screen columns no name maps
        // to. Every cell is then non-null, and a screen with no BaseLayout element reads as empty
        // rather than null.
        for (int i=0; i<MODELS; i++){
            for (int k=0; k<SCREENS; k++){
                strBaseLayout[i][k] = "";
            }
        }

        // getElementsByTagName matches the exact, case-sensitive tag models anywhere in the
        // document, in document order. A models element nested inside another would be walked
        // twice, once on its own and once as a descendant of the outer one.
        NodeList modelNodes = doc.getElementsByTagName("models");  //gets the nodes that match the model tags

        // Each models element starts a fresh walk with no model or screen set, so no setting
        // carries over from one models element to the next.
        for (int i=0; i < modelNodes.getLength(); i++) {                   //loops through the models

            // Starting state for each walk. Model -1 means no model element has been seen yet, and
            // processNode writes nothing while it holds. Screen -1 is carried until a screen
            // element sets it. The empty parent name matches none of the generic field branches.
            int intLevel = 0;
            int intModel = -1;
            int intScreenNo = -1;
            String strElementName = "";
            processNode(modelNodes.item(i), intLevel, intModel, intScreenNo, strElementName);
        }


        Log.d("Load Settings", "Screen Settings Loaded");


    }


    /**
     * Reads one number by a switch from property code to table. The argument order is screen, then
     * model, but the tables are indexed [model][screen]: getScreenProperty(SCREEN_MAINMENU, 2,
     * PROP_ROW_HEIGHT) reads intRowHeight[2][6]. A cell never written returns 0 and a code without
     * a case returns -1. A model outside 0 to 19 or a screen outside 0 to 29 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getScreenProperty(int intScreenNo, int intModel, int intPropertyNo) {
        // -1 survives only for codes no case covers, such as 20, 32 and 75. For any covered code
        // the table value, which may be 0, replaces it.
        int intValue = -1;
        switch (intPropertyNo){
            // Each case reads exactly one cell and breaks, so one table is consulted per call;
            // nothing here checks whether that cell was ever loaded.
            case 0: intValue = intHeadingFontSize[intModel][intScreenNo];
                break;
            case 1: intValue = intDescriptionFontSize[intModel][intScreenNo];
                break;
            case 2: intValue = intDescriptionDetailFontSize[intModel][intScreenNo];
                break;
            case 3: intValue = intDetailFontSize[intModel][intScreenNo];
                break;
            case 4: intValue = intDetailWidth[intModel][intScreenNo];
                break;
            case 5: intValue = intRowHeight[intModel][intScreenNo];
                break;
            // intFlagWidth and intFlagHeight have no dedicated tag in processNode. Only Width and
            // Height elements whose parent is a Flag element fill them.
            case 6: intValue = intFlagWidth[intModel][intScreenNo];
                break;
            case 7: intValue = intFlagHeight[intModel][intScreenNo];
                break;
            case 8: intValue = intSpaceAboveHeading[intModel][intScreenNo];
                break;
            case 9: intValue = intThumbnailWidth[intModel][intScreenNo];
                break;
            case 10: intValue = intThumbnailHeight[intModel][intScreenNo];
                break;
            case 11: intValue = intThumbnailPaddingLeft[intModel][intScreenNo];
                break;
            case 12: intValue = intThumbnailPaddingRight[intModel][intScreenNo];
                break;
            case 13: intValue = intThumbnailPaddingTop[intModel][intScreenNo];
                break;
            // intPriceMarginTop is filled only by a MarginTop element whose parent is Price; no
            // other tag reaches it.
            case 14: intValue = intPriceMarginTop[intModel][intScreenNo];
                break;
            // intPriceFontSize is likewise filled only by a FontSize element under a Price parent.
            case 15: intValue = intPriceFontSize[intModel][intScreenNo];
                break;
            case 16: intValue = intBuyBoxMargin[intModel][intScreenNo];
                break;
            case 17: intValue = intMainBoxLeftMargin[intModel][intScreenNo];
                break;
            case 18: intValue = intRowHeightPercentage[intModel][intScreenNo];
                break;
            case 19: intValue = intDetailWidthPercentage[intModel][intScreenNo];
                break;
            // There is no case 20 between 19 and 21; getScreenValue handles that code.
            case 21: intValue = intHeadingPaddingLeft[intModel][intScreenNo];
                break;
            case 22: intValue = intHeadingPaddingTop[intModel][intScreenNo];
                break;
            case 23: intValue = intHeadingPaddingRight[intModel][intScreenNo];
                break;
            case 24: intValue = intHeadingPaddingBottom[intModel][intScreenNo];
                break;
            case 25: intValue = intDescPaddingLeft[intModel][intScreenNo];
                break;
            case 26: intValue = intDescPaddingRight[intModel][intScreenNo];
                break;
            case 27: intValue = intDescPaddingTop[intModel][intScreenNo];
                break;
            // The arrow tables can be filled by dedicated tags such as ArrowPaddingLeft or by
            // PaddingLeft under an Arrow parent. Both write the same cell, so the value returned
            // here comes from whichever element appeared later in the document.
            case 28: intValue = intArrowPaddingLeft[intModel][intScreenNo];
                break;
            case 29: intValue = intArrowPaddingTop[intModel][intScreenNo];
                break;
            case 30: intValue = intArrowPaddingRight[intModel][intScreenNo];
                break;
            case 31: intValue = intArrowPaddingBottom[intModel][intScreenNo];
                break;
            // Case 32 is absent, so getScreenProperty returns -1 for it. intPricePadding is filled
            // only by a Padding element under a Price parent.
            case 33: intValue = intPricePadding[intModel][intScreenNo];
                break;
            // intPricePaddingTop is filled only by PaddingTop under a Price parent.
            case 34: intValue = intPricePaddingTop[intModel][intScreenNo];
                break;
            case 35: intValue = intHeadingMargin[intModel][intScreenNo];
                break;
            case 36: intValue = intPaddingAboveHeading[intModel][intScreenNo];
                break;
            case 37: intValue = intTopBarHeight[intModel][intScreenNo];
                break;
            case 38: intValue = intBackBarHeight[intModel][intScreenNo];
                break;
            case 39: intValue = intThinLinePixels[intModel][intScreenNo];
                break;
            case 40: intValue = intFatLinePixels[intModel][intScreenNo];
                break;
            case 41: intValue = intMarginsPortrait[intModel][intScreenNo];
                break;
            case 42: intValue = intMarginsLandscape[intModel][intScreenNo];
                break;
            case 43: intValue = intTopMarginPortrait[intModel][intScreenNo];
                break;
            case 44: intValue = intTopMarginLandscape[intModel][intScreenNo];
                break;
            case 45: intValue = intPhoneticFontSize[intModel][intScreenNo];
                break;
            case 46: intValue = intHighScoresPromptTextSize[intModel][intScreenNo];
                break;
            case 47: intValue = intHighScoresHeaderTextSize[intModel][intScreenNo];
                break;
            case 48: intValue = intKeypadButtonTextSize[intModel][intScreenNo];
                break;
            case 49: intValue = intKeypadTextSize[intModel][intScreenNo];
                break;
            case 50: intValue = intKeypadPadding[intModel][intScreenNo];
                break;
            case 51: intValue = intChooseOptionTextSize[intModel][intScreenNo];
                break;
            case 52: intValue = intEnglishTextHeight[intModel][intScreenNo];
                break;
            case 53: intValue = intKeypadLinePixels[intModel][intScreenNo];
                break;
            case 54: intValue = intChangeWordlistButtonHeightPercentage[intModel][intScreenNo];
                break;
            // Codes 55 and 56 read the general prompt and header sizes. The high-scores prompt and
            // header have their own tables under codes 46 and 47, filled from
            // HighScoresPromptTextSize and HighScoresHeaderTextSize.
            case 55: intValue = intPromptTextSize[intModel][intScreenNo];
                break;
            case 56: intValue = intHeaderTextSize[intModel][intScreenNo];
                break;
            case 57: intValue = intFreeHeaderTextSize[intModel][intScreenNo];
                break;
            case 58: intValue = intFreeBuyNowTextSize[intModel][intScreenNo];
                break;
            case 59: intValue = intHeightRevealText[intModel][intScreenNo];
                break;
            case 60: intValue = intPhoneticTextSize[intModel][intScreenNo];
                break;
            case 61: intValue = intEnglishTextSize[intModel][intScreenNo];
                break;
            case 62: intValue = intEnglishTextPaddingLeft[intModel][intScreenNo];
                break;
            case 63: intValue = intEnglishTextMargin[intModel][intScreenNo];
                break;
            case 64: intValue = intGreenTickPadding[intModel][intScreenNo];
                break;
            case 65: intValue = intGreenTickPaddingTop[intModel][intScreenNo];
                break;
            case 66: intValue = intGreenTickWidth[intModel][intScreenNo];
                break;
            case 67: intValue = intCheckShowNextButtonTextSize[intModel][intScreenNo];
                break;
            // intScreenMargins, code 68, is a table separate from the portrait and landscape
            // margins of codes 41 to 44. Loading one never changes the others.
            case 68: intValue = intScreenMargins[intModel][intScreenNo];
                break;
            case 69: intValue = intSpeakerWidth[intModel][intScreenNo];
                break;
            case 70: intValue = intShowNextWidth[intModel][intScreenNo];
                break;
            case 71: intValue = intShowNextHeight[intModel][intScreenNo];
                break;
            case 72: intValue = intEditTextWidth[intModel][intScreenNo];
                break;
            case 73: intValue = intCheckButtonWidth[intModel][intScreenNo];
                break;
            case 74: intValue = intCheckButtonHeight[intModel][intScreenNo];
                break;
            // Case 75 is absent, so PROP_INPUT_TEXT_HEIGHT always yields -1. Case 76 reads
            // intInputTextMarginTop, which is filled from an InputTextMarginTop element.
            case 76: intValue = intInputTextMarginTop[intModel][intScreenNo];
                break;
            case 77: intValue = intCheckMarginBottom[intModel][intScreenNo];
                break;
            case 78: intValue = intSpeakerLayoutHeight[intModel][intScreenNo];
                break;
            // The percentage codes 79 to 86 return the stored integer as it is; no division by 100
            // or other conversion happens here.
            case 79: intValue = intShowNextWidthPercentage[intModel][intScreenNo];
                break;
            case 80: intValue = intShowNextHeightPercentage[intModel][intScreenNo];
                break;
            case 81: intValue = intEditTextWidthPercentage[intModel][intScreenNo];
                break;
            case 82: intValue = intEditTextHeightPercentage[intModel][intScreenNo];
                break;
            case 83: intValue = intCheckButtonWidthPercentage[intModel][intScreenNo];
                break;
            case 84: intValue = intCheckButtonHeightPercentage[intModel][intScreenNo];
                break;
            case 85: intValue = intHeightRevealTextPercentage[intModel][intScreenNo];
                break;
            case 86: intValue = intSpeakerLayoutHeightPercentage[intModel][intScreenNo];
                break;
            case 87: intValue = intCounterTextSize[intModel][intScreenNo];
                break;
            case 88: intValue = intEditTextHeight[intModel][intScreenNo];
                break;
            case 89: intValue = intTargetTextHeight[intModel][intScreenNo];
                break;
            case 90: intValue = intTargetTextWidth[intModel][intScreenNo];
                break;
            case 91: intValue = intEnglishTextPaddingTop[intModel][intScreenNo];
                break;
            case 92: intValue = intEnglishTextPaddingBottom[intModel][intScreenNo];
                break;

            case 93: intValue = intCheckButtonPaddingTop[intModel][intScreenNo];
                break;
            case 94: intValue = intEditTextMarginTop[intModel][intScreenNo];
                break;
            // Codes 95 and 96 read the keypad spacer tables, filled from KeypadSpacerWrite and
            // KeypadSpacerListen elements.
            case 95: intValue = intKeypadSpacerWrite[intModel][intScreenNo];
                break;
            case 96: intValue = intKeypadSpacerListen[intModel][intScreenNo];
                break;
            case 97: intValue = intTargetTextHeightPercentage[intModel][intScreenNo];
                break;
            case 98: intValue = intDescriptionWidthPercentage[intModel][intScreenNo];
                break;
            case 99: intValue = intDescriptionSize[intModel][intScreenNo];
                break;
            // Codes 99 and 100 read intDescriptionSize and intHeadingSize. These tables are
            // separate from the font-size tables read by codes 0 and 1.
            case 100: intValue = intHeadingSize[intModel][intScreenNo];
                break;
            case 101: intValue = intArrowPaddingLeft720Phones[intModel][intScreenNo];
                break;
            case 102: intValue = intEnglishTextWidth[intModel][intScreenNo];
                break;
            case 103: intValue = intPhoneticTextWidth[intModel][intScreenNo];
                break;
            case 104: intValue = intHeaderHeightPhrases[intModel][intScreenNo];
                break;
            case 105: intValue = intRowHeightPhrases[intModel][intScreenNo];
                break;
            case 106: intValue = intAlphabeticButtonTextSize[intModel][intScreenNo];
                break;
            case 107: intValue = intAlphabeticButtonWidth[intModel][intScreenNo];
                break;
            case 108: intValue = intAlphabeticButtonHeight[intModel][intScreenNo];
                break;
            case 109: intValue = intEnglishTextPaddingRight[intModel][intScreenNo];
                break;
            case 110: intValue = intPhoneticWordPaddingLeft[intModel][intScreenNo];
                break;
            case 111: intValue = intPhoneticWordPaddingTop[intModel][intScreenNo];
                break;
            case 112: intValue = intAlphaHeaderPaddingLeft[intModel][intScreenNo];
                break;
            case 113: intValue = intAlphaHeaderPaddingTop[intModel][intScreenNo];
                break;
            case 114: intValue = intAlphaHeaderPaddingBottom[intModel][intScreenNo];
                break;
            case 115: intValue = intSpeakerPaddingLeft[intModel][intScreenNo];
                break;
            case 116: intValue = intSpeakerPaddingRight[intModel][intScreenNo];
                break;
            case 117: intValue = intSpeakerPaddingTop[intModel][intScreenNo];
                break;
            case 118: intValue = intDescriptionWidth[intModel][intScreenNo];
                break;
            case 119: intValue = intEditTextPaddingLeft[intModel][intScreenNo];
                break;
            case 120: intValue = intBackHomeBarSize[intModel][intScreenNo];
                break;
            case 121: intValue = intRecPlaySize[intModel][intScreenNo];
                break;
            case 122: intValue = intSpeakerSize[intModel][intScreenNo];
                break;
            case 123: intValue = intSeparatorLinePixelHeight[intModel][intScreenNo];
                break;
            case 124: intValue = intRedCrossGreenTickSize[intModel][intScreenNo];
                break;
            // 125 is the last case; any higher code leaves the -1 default.
            case 125: intValue = intSpeakerPaddingPhrasesTop[intModel][intScreenNo];
                break;

        }
        // Returns the stored value unchanged, with no scaling for density or screen size.
        return intValue;

    }

    /**
     * Returns the base-layout string when the property code is 20, and the string -1 for any other
     * code. After a load, an absent layout reads as the empty string; before any load the cell is
     * null and null is returned. The argument order matches getScreenProperty: screen, then model.
     */
    public static String getScreenValue(int intScreenNo, int intModel, int intPropertyNo) {
        String strValue = "-1";
        switch (intPropertyNo){
            // Reads [model][screen], so getScreenValue(6, 2, 20) returns strBaseLayout[2][6].
            case 20: strValue = strBaseLayout[intModel][intScreenNo];
                break;

        }
        return strValue;

    }

    /**
     * Returns a name for model codes 0 to 13. Codes 14 to 19, though valid rows in the tables, and
     * any negative code throw ArrayIndexOutOfBoundsException because the name array has only 14
     * entries.
     */
    public static String getModelName(int intModel) {
        return MODEL_NAMES[intModel];

    }



    /**
     * Chooses a model code from the screen's pixel height, width and density. It then steps down
     * to a smaller code when the chosen one has no base layout for the given screen, and finally
     * forces code 8 for one device name. The result is always between 0 and 13. Height and width
     * may be passed in either orientation.
     */
    public static int getScreenModelNo(int intScreenNo, int intHeight, int intWidth, int intDensity) {

        int intModel;
        int intScreenWidth;

        // Takes the shorter side, so a device gets the same code in portrait and landscape: 1080
        // by 1920 and 1920 by 1080 both give 1080.
        if (intHeight < intWidth){ //checks portrait or landscape for size calc
            intScreenWidth = intHeight;
        } else {
            intScreenWidth = intWidth;
        }

        // Screens with either side over 1024 pixels take the density-based branch. Smaller screens
        // are classed by pixel size alone, apart from the 540-wide, density-240 case below.
        if (intHeight > 1024 || intWidth > 1024) {
            // A side over 2048 gives code 12 whatever the density; 1600 by 2560, for example,
            // gives 12.
            if (intHeight <= 2048 && intWidth <= 2048) {
                // Density 640 or more: a shorter side up to 1080 gives 10, a wider one gives 11.
                // For example, 1080 by 1920 at 640 gives 10.
                if (intDensity >= 640) {
                    if (intScreenWidth <= 1080) {
                        intModel = 10;
                    } else {
                        intModel = 11;
                    }
                } else if (intDensity >= 480) {
                    if (intScreenWidth <= 1080) {
                        intModel = 8;
                    } else {
                        intModel = 9;
                    }
                } else if (intDensity == 320) {
                    if (intScreenWidth < 800) {
                        intModel = 6;
                    } else {
                        intModel = 7;
                    }
                } else if (intDensity == 240 || intDensity == 213) {
                    intModel = 5;
                } else {
                    intModel = 4;
                }

            } else {
                intModel = 12;
            }
        }else {
            // Checked before any size test, so a 540 by 960 screen at density 240 gets 13,
            // although its size alone would give 3 because 960 exceeds 888.
            if (intScreenWidth == 540 && intDensity == 240) {
                intModel = 13;
            } else if (intHeight <= 888 && intWidth <= 888) {

                // Both sides within 432 gives 0, and both within 480 gives 1. 240 by 320 gives 0,
                // 320 by 480 gives 1, and 480 by 800 gives 2.
                if (intHeight <= 480 && intWidth <= 480) {

                    if (intHeight <= 432 && intWidth <= 432) {
                        intModel = 0;
                    } else {
                        intModel = 1;
                    }
                } else {
                    intModel = 2;
                }
            } else {
                // Remaining small screens, with a side from 889 to 1024, get 3; 600 by 1024 is one
                // example.
                intModel = 3;
            }
        }

        //check if the value is not set and use one down

        if ((intModel > 0) && strBaseLayout[intModel][intScreenNo].equals("")){
            // The test just above calls equals on strBaseLayout cells, which are null until
            // parseScreenSettingsDocument has run, so for any code above 0 a load must come first.
            // When the chosen code's layout for this screen is empty, the loop below searches
            // downward for the nearest code that has one.
            int i;
            // The loop stops before checking code 0. If codes from intModel-1 down to 1 are all
            // empty, i ends at 0 and 0 is used whether or not it has a layout. If 8 and 7 are
            // empty and 6 is set, the result is 6; starting from 1, the body never runs and the
            // result is 0.
            for (i=intModel-1; i>0; i--){
                // Only the exact empty string counts as missing; a layout made of whitespace
                // counts as present.
                if (!strBaseLayout[i][intScreenNo].equals("")){
                    break;
                }
            }
            // i holds the search result: the first code found with a non-empty layout, or 0 when
            // the loop ran out.
            intModel=i;
        }

        // Applied after the fallback, so a device whose name contains this marker always gets 8,
        // even when code 8 has no base layout for this screen. Devices is consulted on every call.
        if (Devices.getDeviceName().contains("Note4")) {
            intModel = 8;
        }
        // The returned code is the row index that getScreenProperty, getScreenValue and the
        // drawable helpers take.
        return intModel;

    }

    /*
     * Walks the layout settings XML tree and stores each recognised value
     * in the tables for the current model and screen.
     */
    private static void processNode(Node node,int intLevel,int intModel,int intScreenNo,String strElementName)
    {
    	// Handles one DOM node, then recurses into its children. A model or screen element sets
    	// the number for its own subtree only, because the int parameters are copies and each
    	// recursive call passes the values current at this node; siblings never see each other's
    	// settings. Any other element, once a model is set, is matched by tag name, ignoring case,
    	// against the field names below. Its text is then stored in the matching table at
    	// [model][screen].
    	String strNodeName;
    	NodeList childNodes;
        int i,intValue;
        // For elements this is the tag name as written, including any prefix, because the default
        // parser factory is not namespace-aware.
        strNodeName=node.getNodeName();
        String strValue;
    	// Filled only on a screen element itself, so the log message below shows an empty screen
    	// name for ordinary fields. The number that decides where a field goes is intScreenNo,
    	// inherited from the enclosing screen.
    	String strScreenName="";
    	
    	// Text, comment and other non-element nodes end here, with no effect and no recursion.
    	if(node instanceof Element)
    	{
     	      	
    		// model, singular, carries the number; models, the element passed in from the top,
    		// only groups the model elements.
    		if(strNodeName.equalsIgnoreCase("model"))
    		{
     		  	Element e = (Element) node;
     		  	// getAttribute returns an empty string when the attribute is absent, and
     		  	// Integer.parseInt rejects that. The inherited model number, -1 at the top, is
     		  	// then kept, and the guard below skips every field in that subtree.
     		  	String attribute=e.getAttribute("model");
    	    	try {
    	    	    // The number becomes the row index without a range check. A model attribute of
    	    	    // 20 passes here and throws ArrayIndexOutOfBoundsException at the first field
    	    	    // written under it.
    	    	    intModel=Integer.parseInt(attribute);
    	    	} catch(NumberFormatException nfe) {
    	    		
    	    	}
    		}
    	
    		if(strNodeName.equalsIgnoreCase("screen"))
    		{
    		   	Element e = (Element) node;
    		  	// The name is compared, ignoring case, against a fixed list. A name not in the
    		  	// list leaves intScreenNo as inherited, which is -1 directly under a model, so the
    		  	// first recognised field in that screen throws ArrayIndexOutOfBoundsException.
    		  	strScreenName=e.getAttribute("name");
    		  	if(strScreenName.equalsIgnoreCase("buyWordlist"))
    		  	{
    		  		intScreenNo=SCREEN_BUY_WORDLIST;
    		  	} else if(strScreenName.equalsIgnoreCase("buyWordlistDetail"))
    		  	{
    		  		intScreenNo=SCREEN_BUY_WORDLIST_DETAIL;
    		  	} else if(strScreenName.equalsIgnoreCase("chart"))
    		  	{
    		  		intScreenNo=SCREEN_CHART;
    		  	} else if(strScreenName.equalsIgnoreCase("credits"))
    		  	{
    		  		intScreenNo=SCREEN_CREDITS;
    		  	} else if(strScreenName.equalsIgnoreCase("highScores"))
    		  	{
    		  		intScreenNo=SCREEN_HIGH_SCORES;
    		  	} else if(strScreenName.equalsIgnoreCase("instructions"))
    		  	{
    		  		intScreenNo=SCREEN_INSTRUCTIONS;
    		  	} else if(strScreenName.equalsIgnoreCase("moreMenu"))
    		  	{
    		  		// The tag name moreMenu maps to SCREEN_MORE. Some other names also differ from
    		  		// their constants: practiceOptions and quizOptions map to the two
    		  		// CHOOSE_OPTION screens.
    		  		intScreenNo=SCREEN_MORE;
    		  	} else if(strScreenName.equalsIgnoreCase("MainMenu"))				
    		  	{
    		  		// Matched without case like every name here, so mainmenu also selects column
    		  		// 6.
    		  		intScreenNo=SCREEN_MAINMENU;
    		  	} else if(strScreenName.equalsIgnoreCase("MoreAboutMacmillan"))
    		  	{
    		  		intScreenNo=SCREEN_MORE_ABOUT_MACMILLAN;
    		  	} else if(strScreenName.equalsIgnoreCase("MoreAboutSounds"))
    		  	{
    		  		intScreenNo=SCREEN_MORE_ABOUT_SOUNDS;
    		  	} else if(strScreenName.equalsIgnoreCase("OnlineDictionary"))
    		  	{
    		  		intScreenNo=SCREEN_ONLINE_DICTIONARY;
    		  	} else if(strScreenName.equalsIgnoreCase("practiceOptions"))
    		  	{
    		  		intScreenNo=SCREEN_PRACTICE_CHOOSE_OPTION;
    		  	} else if(strScreenName.equalsIgnoreCase("practiceMenu"))
    		  	{
    		  		intScreenNo=SCREEN_PRACTICE_MENU;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("practiceListen"))
    		  	{
    		  		intScreenNo=SCREEN_PRACTICE_LISTEN;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("practiceWrite"))
    		  	{
    		  		// practiceWrite gets 13, the same column as practiceListen.
    		  		intScreenNo=SCREEN_PRACTICE_WRITE;                                       
    		  	} 
    		  	    		  	
    		  	else if(strScreenName.equalsIgnoreCase("practiceRead"))
    		  	{
    		  		intScreenNo=SCREEN_PRACTICE_READ;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("practiceType"))
    		  	{
    		  		intScreenNo=SCREEN_PRACTICE_TYPE;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("privacy"))
    		  	{
    		  		intScreenNo=SCREEN_PRIVACY;                                       
     		  	} else if(strScreenName.equalsIgnoreCase("quizOptions"))
    		  	{
    		  		intScreenNo=SCREEN_QUIZ_CHOOSE_OPTION;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("quizMenu"))
    		  	{
    		  		intScreenNo=SCREEN_QUIZ_MENU;                                       
     		  	} else if(strScreenName.equalsIgnoreCase("RateThisApp"))
    		  	{
    		  		intScreenNo=SCREEN_RATE_THIS_APP;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("SelectLanguage"))
    		  	{
    		  		intScreenNo=SCREEN_SELECT_LANGUAGE;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("selectWordlist"))
    		  	{
    		  		intScreenNo=SCREEN_SELECT_WORDLIST;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("wordlist"))
    		  	{
    		  		intScreenNo=SCREEN_WORDLIST;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("settings"))
    		  	{
    		  		intScreenNo=SCREEN_SETTINGS;                                       
    		  	}

    		}
    		
    		// getTextContent returns the concatenated text of this node and all its descendants.
    		// For a screen or any other container, that is every nested value and the whitespace
    		// between them run together. Such a string fails parsing and is usually long, and the
    		// length filter on the log below depends on that.
    		strValue=node.getTextContent();
    		
    		boolean nonNumeric=false;
    		try {
    		    // Integer.parseInt accepts an optional sign followed by digits only: 12 and +12
    		    // parse. Text with whitespace around it, such as a value on its own indented line,
    		    // fails and stores 0.
    		    intValue=Integer.parseInt(strValue);
    		} catch(NumberFormatException nfe) {
    		    // On a parse failure a recognised numeric field is still written, with 0, and
    		    // marked as recorded. nonNumeric is what lets the log step below still report it.
    		    intValue=0;
    		    nonNumeric=true;
    		}
    		
    		// recorded tells the log step below whether any table took this node's value.
    		boolean recorded=false;
     		// Container elements are never stored, and no field is written until an enclosing
     		// model element has set a number. The screen number is not checked here, so a field
     		// under a model but outside any screen reaches the writes with -1 and throws
     		// ArrayIndexOutOfBoundsException.
     		if ((!strNodeName.equalsIgnoreCase("screen"))
    				&&(!strNodeName.equalsIgnoreCase("models"))
    	    		&&(!strNodeName.equalsIgnoreCase("model"))
    	    		&&(intModel!=-1))
    		    {
    		    // Dedicated tags come first, each naming its own table. Comparisons ignore case
    		    // and the first match in the chain wins. Each branch writes at [model][screen],
    		    // overwriting whatever an earlier element or an earlier load left in that cell.
    		    if(strNodeName.equalsIgnoreCase("HeadingFontSize"))
    		    {
    		    	// For a model element with attribute model 2, holding a screen named credits
    		    	// with a HeadingFontSize element of 18, this stores 18 in
    		    	// intHeadingFontSize[2][3].
    		    	intHeadingFontSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } else if(strNodeName.equalsIgnoreCase("HeadingFontSize"))
    		    {
    		    	intHeadingFontSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } else if(strNodeName.equalsIgnoreCase("DescriptionFontSize"))
    		    {
    		    	intDescriptionFontSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		    else if(strNodeName.equalsIgnoreCase("DescriptionDetailFontSize"))
    		    {
    		    	intDescriptionDetailFontSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    }
    		    else if(strNodeName.equalsIgnoreCase("DetailFontSize"))
    		    {
    		    	intDetailFontSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    	
    		    }
    		    else if(strNodeName.equalsIgnoreCase("DetailWidth"))
    		    {
    		    	intDetailWidth[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    	
    		    }
    		    else if(strNodeName.equalsIgnoreCase("RowHeight"))
    		    {
    		    	intRowHeight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		    else if(strNodeName.equalsIgnoreCase("SpaceAboveHeading"))
    		    {
    		    	intSpaceAboveHeading[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		    else if(strNodeName.equalsIgnoreCase("BuyBoxMargin"))
    		    {
    		    	intBuyBoxMargin[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    	
    		    }
    		    else if(strNodeName.equalsIgnoreCase("MainBoxLeftMargin"))
    		    {
    		    	intMainBoxLeftMargin[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    	
    		    }
    		    else if(strNodeName.equalsIgnoreCase("rowHeightPercentage"))
    		    {
    		    	// rowHeightPercentage and detailWidthPercentage are stored as plain integers;
    		    	// nothing here limits them to the range 0 to 100.
    		    	intRowHeightPercentage[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
     		    else if(strNodeName.equalsIgnoreCase("detailWidthPercentage"))
    		    {
    		    	intDetailWidthPercentage[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
     		    else if(strNodeName.equalsIgnoreCase("paddingAboveHeading"))
    		    {
    		    	intPaddingAboveHeading[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
     		    else if(strNodeName.equalsIgnoreCase("TopBarHeight"))
    		    {
    		    	// TopBarHeight and backBarHeight fill the tables read by codes 37 and 38.
    		    	// backBarHeight is a separate table from the one BackHomeBarSize fills.
    		    	intTopBarHeight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
     		   else if(strNodeName.equalsIgnoreCase("backBarHeight"))
    		    {
    		    	intBackBarHeight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
     		   else if(strNodeName.equalsIgnoreCase("ThinLinePixels"))
    		    {
    		    	intThinLinePixels[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
     		    else if(strNodeName.equalsIgnoreCase("FatLinePixels"))
    		    {
    		    	intFatLinePixels[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
     		   	else if(strNodeName.equalsIgnoreCase("HighScoresPromptTextSize"))
		    {
		    	intHighScoresPromptTextSize[intModel][intScreenNo]=intValue;
		    	recorded=true;
		    }
     		  else if(strNodeName.equalsIgnoreCase("HighScoresHeaderTextSize"))
		    {
		    	intHighScoresHeaderTextSize[intModel][intScreenNo]=intValue;
		    	recorded=true;
		    }
    		    		    
     		  else if(strNodeName.equalsIgnoreCase("MarginsPortrait"))
    		    {
    		    	intMarginsPortrait[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
     		  else if(strNodeName.equalsIgnoreCase("MarginsLandscape"))
    		    {
    		    	intMarginsLandscape[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
     		  else if(strNodeName.equalsIgnoreCase("TopMarginPortrait"))
    		    {
    		    	intTopMarginPortrait[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
     		 else if(strNodeName.equalsIgnoreCase("TopMarginLandscape"))
    		    {
    		    	intTopMarginLandscape[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 else if(strNodeName.equalsIgnoreCase("PhoenticFontSize"))
    		    {
    		    	intPhoneticFontSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 else if(strNodeName.equalsIgnoreCase("KeypadButtonTextSize"))
    		    {
    		    	intKeypadButtonTextSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 else if(strNodeName.equalsIgnoreCase("KeypadTextSize"))
    		    {
    		    	intKeypadTextSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
       		 else if(strNodeName.equalsIgnoreCase("KeypadPadding"))
    		    {
    		    	intKeypadPadding[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 else if(strNodeName.equalsIgnoreCase("ChooseOptionTextSize"))
    		    {
    		    	intChooseOptionTextSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 else if(strNodeName.equalsIgnoreCase("EnglishTextHeight"))
    		    {
    		    	intEnglishTextHeight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 else if(strNodeName.equalsIgnoreCase("KeypadLinePixels"))
    		    {
    		    	intKeypadLinePixels[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
       		 else if(strNodeName.equalsIgnoreCase("ChangeWordlistButtonHeightPercentage"))
    		    {
    		    	intChangeWordlistButtonHeightPercentage[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 else if(strNodeName.equalsIgnoreCase("PromptTextSize"))
    		    {
    		    	intPromptTextSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 else if(strNodeName.equalsIgnoreCase("HeaderTextSize"))
    		    {
    		    	intHeaderTextSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
			else if(strNodeName.equalsIgnoreCase("FreeHeaderTextSize"))
    		    {
    		    	intFreeHeaderTextSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
			else if(strNodeName.equalsIgnoreCase("FreeBuyNowTextSize"))
    		    {
    		    	intFreeBuyNowTextSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
      		 else if(strNodeName.equalsIgnoreCase("HeightRevealText"))
    		    {
    		    	intHeightRevealText[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
      		else if(strNodeName.equalsIgnoreCase("PhoneticTextSize"))
    		    {
    		    	intPhoneticTextSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 else if(strNodeName.equalsIgnoreCase("EnglishTextSize"))
    		    {
    		    	intEnglishTextSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 
    		 else if(strNodeName.equalsIgnoreCase("EnglishTextPaddingLeft"))
    		    {
    		    	intEnglishTextPaddingLeft[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 else if(strNodeName.equalsIgnoreCase("EnglishTextMargin"))
    		    {
    		    	intEnglishTextMargin[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		  
     		 else if(strNodeName.equalsIgnoreCase("GreenTickPadding"))
    		    {
    		    	intGreenTickPadding[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 else if(strNodeName.equalsIgnoreCase("GreenTickPaddingTop"))
    		    {
    		    	intGreenTickPaddingTop[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 else if(strNodeName.equalsIgnoreCase("GreenTickWidth"))
    		    {
    		    	intGreenTickWidth[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 
       		 else if(strNodeName.equalsIgnoreCase("CheckShowNextButtonTextSize"))
    		    {
    		    	intCheckShowNextButtonTextSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 else if(strNodeName.equalsIgnoreCase("ScreenMargins"))
    		    {
    		    	intScreenMargins[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 else if(strNodeName.equalsIgnoreCase("SpeakerWidth"))
    		    {
    		    	intSpeakerWidth[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 else if(strNodeName.equalsIgnoreCase("ShowNextWidth"))
    		    {
    		    	intShowNextWidth[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    } 
    		 else if(strNodeName.equalsIgnoreCase("ShowNextHeight"))
    		    {
    		    	intShowNextHeight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 else if(strNodeName.equalsIgnoreCase("EditTextWidth"))
    		    {
    		    	intEditTextWidth[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 else if(strNodeName.equalsIgnoreCase("EditTextheight"))
    		    {
    		    	intEditTextHeight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 else if(strNodeName.equalsIgnoreCase("EditTextPaddingLeft"))
    		    {
    		    	intEditTextPaddingLeft[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 
      		 else if(strNodeName.equalsIgnoreCase("CheckButtonWidth"))
    		    {
    		    	intCheckButtonWidth[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 else if(strNodeName.equalsIgnoreCase("CheckButtonHeight"))
    		    {
    		    	intCheckButtonHeight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 else if(strNodeName.equalsIgnoreCase("InputTextMarginTop"))
    		    {
    		    	intInputTextMarginTop[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 else if(strNodeName.equalsIgnoreCase("CheckMarginBottom"))
    		    {
    		    	intCheckMarginBottom[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 else if(strNodeName.equalsIgnoreCase("SpeakerLayoutHeight"))
    		    {
    		    	intSpeakerLayoutHeight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 else if(strNodeName.equalsIgnoreCase("ShowNextWidthPercentage"))
    		    {
    		    	intShowNextWidthPercentage[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 else if(strNodeName.equalsIgnoreCase("ShowNextHeightPercentage"))
    		    {
    		    	intShowNextHeightPercentage[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
      		 else if(strNodeName.equalsIgnoreCase("EditTextWidthPercentage"))
    		    {
    		    	intEditTextWidthPercentage[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
     		 else if(strNodeName.equalsIgnoreCase("EditTextHeightPercentage"))
    		    {
    		    	intEditTextHeightPercentage[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 else if(strNodeName.equalsIgnoreCase("CheckButtonWidthPercentage"))
    		    {
    		    	intCheckButtonWidthPercentage[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 else if(strNodeName.equalsIgnoreCase("CheckButtonHeightPercentage"))
    		    {
    		    	intCheckButtonHeightPercentage[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }  
    		 else if(strNodeName.equalsIgnoreCase("HeightRevealTextPercentage"))
    		    {
    		    	intHeightRevealTextPercentage[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    }   
    		 else if(strNodeName.equalsIgnoreCase("SpeakerLayoutHeightPercentage"))
    		    {
    		    	intSpeakerLayoutHeightPercentage[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
    		 else if(strNodeName.equalsIgnoreCase("DescriptionWidthPercentage"))
    		    {
    		    	intDescriptionWidthPercentage[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
    		 else if(strNodeName.equalsIgnoreCase("DescriptionSize"))
    		    {
    		    	intDescriptionSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
    		 else if(strNodeName.equalsIgnoreCase("HeadingSize"))
    		    {
    		    	intHeadingSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
    		 else if(strNodeName.equalsIgnoreCase("CounterTextSize"))
    		    {
    		    	intCounterTextSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
    		 else if(strNodeName.equalsIgnoreCase("EditTextSize"))
    		    {
    		    	intEditTextSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
    		 else if(strNodeName.equalsIgnoreCase("TargetTextHeight"))
    		    {
    		    	intTargetTextHeight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
    		 else if(strNodeName.equalsIgnoreCase("TargetTextWidth"))
    		    {
    		    	intTargetTextWidth[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
    		 else if(strNodeName.equalsIgnoreCase("EnglishTextPaddingTop"))
    		    {
    		    	intEnglishTextPaddingTop[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
    		 else if(strNodeName.equalsIgnoreCase("EnglishTextPaddingBottom"))
    		    {
    		    	intEnglishTextPaddingBottom[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
    		 else if(strNodeName.equalsIgnoreCase("CheckButtonPaddingTop"))
    		    {
    		    	intCheckButtonPaddingTop[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
    		 else if(strNodeName.equalsIgnoreCase("EditTextMarginTop"))
    		    {
    		    	intEditTextMarginTop[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
			else if(strNodeName.equalsIgnoreCase("KeypadSpacerWrite"))
    		    {
    		    	intKeypadSpacerWrite[intModel][intScreenNo]=intValue;
    		    	recorded=true;
					
     		    } 
			else if(strNodeName.equalsIgnoreCase("KeypadSpacerListen"))
    		    {
					intKeypadSpacerListen[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
			
	
    		else if(strNodeName.equalsIgnoreCase("ArrowPaddingLeft"))
    		    {
    		    	// ArrowPaddingLeft here and PaddingLeft under an Arrow parent write the same
    		    	// cell, so the element later in the document wins. The same holds for the
    		    	// other arrow, heading, description and thumbnail paddings and sizes that have
    		    	// both kinds of tag.
    		    	intArrowPaddingLeft[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    	
    		    }
    		 else if(strNodeName.equalsIgnoreCase("ArrowPaddingBottom"))
    		    {
    		    	intArrowPaddingBottom[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    	
    		    }
    		 else if(strNodeName.equalsIgnoreCase("ArrowPaddingRight"))
    		    {
    		    	intArrowPaddingRight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }  
    		 
    		 else if(strNodeName.equalsIgnoreCase("ArrowPaddingTop"))
    		    {
    		    	intArrowPaddingTop[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 
    		 else if(strNodeName.equalsIgnoreCase("ArrowPaddingLeft720Phones"))
    		    {
    		    	// Checked after ArrowPaddingLeft, but equalsIgnoreCase compares whole strings,
    		    	// so the shorter name never captures this tag.
    		    	intArrowPaddingLeft720Phones[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 else if(strNodeName.equalsIgnoreCase("HeadingPaddingLeft"))
    		    {
    		    	intHeadingPaddingLeft[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 
    		 else if(strNodeName.equalsIgnoreCase("HeadingPaddingBottom"))
    		    {
    		    	intHeadingPaddingBottom[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 
    		 else if(strNodeName.equalsIgnoreCase("HeadingPaddingRight"))
    		    {
    		    	intHeadingPaddingRight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 
    		 else if(strNodeName.equalsIgnoreCase("HeadingPaddingTop"))
    		    {
    		    	intHeadingPaddingTop[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		     		                    
    		 else if(strNodeName.equalsIgnoreCase("KeypadSpacerWrite"))
    		    {
    		    	intKeypadSpacerWrite[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 
    		  else if(strNodeName.equalsIgnoreCase("KeypadSpacerListen"))
    		    {
    		    	intKeypadSpacerListen[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 
    		 else if(strNodeName.equalsIgnoreCase("TargetTextHeightPercentage"))
    		    {
    		    	intTargetTextHeightPercentage[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
    		 
    		 else if(strNodeName.equalsIgnoreCase("EnglishTextWidth"))
    		    {
    		    	intEnglishTextWidth[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
				else if(strNodeName.equalsIgnoreCase("PhoneticTextWidth"))
    		    {
    		    	intPhoneticTextWidth[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
				else if(strNodeName.equalsIgnoreCase("HeaderHeightPhrases"))
    		    {
    		    	intHeaderHeightPhrases[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }
				else if(strNodeName.equalsIgnoreCase("RowHeightPhrases"))
    		    {
    		    	intRowHeightPhrases[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }                 
				else if(strNodeName.equalsIgnoreCase("AlphabeticButtonTextSize"))
    		    {
    		    	intAlphabeticButtonTextSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }                 
				else if(strNodeName.equalsIgnoreCase("AlphabeticButtonWidth"))
    		    {
    		    	intAlphabeticButtonWidth[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }                 
				else if(strNodeName.equalsIgnoreCase("AlphabeticButtonHeight"))
    		    {
    		    	intAlphabeticButtonHeight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }                 
				else if(strNodeName.equalsIgnoreCase("EnglishTextPaddingRight"))
    		    {
    		    	intEnglishTextPaddingRight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }                 
				else if(strNodeName.equalsIgnoreCase("PhoneticWordPaddingTop"))
    		    {
    		    	intPhoneticWordPaddingTop[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }                 
				else if(strNodeName.equalsIgnoreCase("PhoneticWordPaddingLeft"))
    		    {
    		    	intPhoneticWordPaddingLeft[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }                 
				else if(strNodeName.equalsIgnoreCase("DescPaddingTop"))
    		    {
    		    	// DescPaddingTop and DescPaddingLeft have dedicated tags but the right padding
    		    	// has none: intDescPaddingRight is filled only by PaddingRight under a Desc
    		    	// parent.
    		    	intDescPaddingTop[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }                 
				else if(strNodeName.equalsIgnoreCase("DescPaddingLeft"))
	    		    {
	    		    	intDescPaddingLeft[intModel][intScreenNo]=intValue;
	    		    	recorded=true;
	    		    } 
				else if(strNodeName.equalsIgnoreCase("ThumbnailPaddingRight"))
    		    {
    		    	intThumbnailPaddingRight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }                 
				else if(strNodeName.equalsIgnoreCase("ThumbnailPaddingLeft"))
    		    {
    		    	intThumbnailPaddingLeft[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }                 
				else if(strNodeName.equalsIgnoreCase("ThumbnailPaddingTop"))
    		    {
    		    	intThumbnailPaddingTop[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }                 
				else if(strNodeName.equalsIgnoreCase("ThumbnailHeight"))
    		    {
    		    	intThumbnailHeight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }                 
				else if(strNodeName.equalsIgnoreCase("ThumbnailWidth"))
    		    {
    		    	// ThumbnailWidth and ThumbnailHeight fill the same cells that Width and Height
    		    	// fill under a Thumbnail parent.
    		    	intThumbnailWidth[intModel][intScreenNo]=intValue;
    		    	recorded=true;
    		    }      				
    		 else if(strNodeName.equalsIgnoreCase("DescriptionWidth"))
    		    {
    		    	intDescriptionWidth[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
    		 else if(strNodeName.equalsIgnoreCase("AlphaHeaderPaddingLeft"))
    		    {
    		    	intAlphaHeaderPaddingLeft[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
    		 else if(strNodeName.equalsIgnoreCase("AlphaHeaderPaddingTop"))
    		    {
    		    	intAlphaHeaderPaddingTop[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    }
    		 else if(strNodeName.equalsIgnoreCase("AlphaHeaderPaddingBottom"))
    		    {
    		    	intAlphaHeaderPaddingBottom[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
 			else if(strNodeName.equalsIgnoreCase("SpeakerPaddingLeft"))
    		    {
    		    	intSpeakerPaddingLeft[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    } 
			else if(strNodeName.equalsIgnoreCase("SpeakerPaddingTop"))
    		    {
    		    	intSpeakerPaddingTop[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    }
			
			else if(strNodeName.equalsIgnoreCase("SpeakerPaddingRight"))
    		    {
    		    	intSpeakerPaddingRight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    }
			 
			else if(strNodeName.equalsIgnoreCase("HeadingMargin"))
    		    {
    		    	// HeadingMargin is the only source for intHeadingMargin, which property code
    		    	// 35 reads.
    		    	intHeadingMargin[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    }
			else if(strNodeName.equalsIgnoreCase("BackHomeBarSize"))
    		    {
    		    	intBackHomeBarSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    }
			else if(strNodeName.equalsIgnoreCase("RecPlaySize"))
    		    {
    		    	intRecPlaySize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    }
			else if(strNodeName.equalsIgnoreCase("SpeakerSize"))
    		    {
    		    	intSpeakerSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    }
			else if(strNodeName.equalsIgnoreCase("SeparatorLinePixelHeight"))
    		    {
    		    	intSeparatorLinePixelHeight[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    }
			else if(strNodeName.equalsIgnoreCase("RedCrossGreenTickSize"))
    		    {
    		    	intRedCrossGreenTickSize[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    }
			else if(strNodeName.equalsIgnoreCase("SpeakerPaddingPhrasesTop"))
    		    {
    		    	intSpeakerPaddingPhrasesTop[intModel][intScreenNo]=intValue;
    		    	recorded=true;
     		    }
			
    		 else if(strNodeName.equalsIgnoreCase("BaseLayout"))
    		    {
    		    	// BaseLayout is the one string-valued field. It stores the raw text, and
    		    	// clearing nonNumeric keeps a non-numeric layout name from being logged as a
    		    	// bad value.
    		    	strBaseLayout[intModel][intScreenNo]=strValue;
    		    	// The text stored just above is not trimmed. An empty BaseLayout element
    		    	// stores the empty string and counts as missing in getScreenModelNo's
    		    	// fallback, while whitespace counts as a layout.
    		    	recorded=true;
    		    	nonNumeric=false;
    		    }
    		   else if(strNodeName.equalsIgnoreCase("Width"))
    		   {
    			   if(strElementName.equalsIgnoreCase("Flag"))
    			   {
    				   intFlagWidth[intModel][intScreenNo]=intValue;
    				   recorded=true;
    		    	}
    			   // The parent tests are separate ifs, not else-ifs, but they compare one string
    			   // against different names, so at most one writes. A parent that matches none
    			   // leaves recorded false, and the value is only logged.
    			   if(strElementName.equalsIgnoreCase("Thumbnail"))
    			   {
    				   intThumbnailWidth[intModel][intScreenNo]=intValue;
    				   recorded=true;
    		    	}
    		   }
    		   else if(strNodeName.equalsIgnoreCase("Height"))
    		   {
    			   if(strElementName.equalsIgnoreCase("Flag"))
    			   {
    				   intFlagHeight[intModel][intScreenNo]=intValue;
    				   recorded=true;
    		    	}
    			   if(strElementName.equalsIgnoreCase("Thumbnail"))
    			   {
    				   intThumbnailHeight[intModel][intScreenNo]=intValue;
    				   recorded=true;
     		    	}
    			   
    		   }
    		   else if(strNodeName.equalsIgnoreCase("PaddingLeft"))
    		   {
    			   // PaddingLeft accepts the most parents: Arrow, Thumbnail, Desc and heading. The
    			   // lower-case heading is compared without case like the rest.
    			   if(strElementName.equalsIgnoreCase("Arrow"))
    			   {
    				   intArrowPaddingLeft[intModel][intScreenNo]=intValue;
    				   recorded=true;
    				   
    		    	}
    			   if(strElementName.equalsIgnoreCase("Thumbnail"))
    			   {
    				   intThumbnailPaddingLeft[intModel][intScreenNo]=intValue;
    				   recorded=true;
     		    	}
    			   
    			   if(strElementName.equalsIgnoreCase("Desc"))
    			   {
    				   intDescPaddingLeft[intModel][intScreenNo]=intValue;
    				   recorded=true;
    				   
    		    	}
    			   if(strElementName.equalsIgnoreCase("heading"))
    			   {
    				   intHeadingPaddingLeft[intModel][intScreenNo]=intValue;
    				   recorded=true;
     		    	}
    			   
    		   }

    		   else if(strNodeName.equalsIgnoreCase("PaddingRight"))
    		   {
    			   if(strElementName.equalsIgnoreCase("Arrow"))
    				{
    				   intArrowPaddingRight[intModel][intScreenNo]=intValue;
    				   recorded=true;
    		    	}
    			   if(strElementName.equalsIgnoreCase("Thumbnail"))
    				{
    				   intThumbnailPaddingRight[intModel][intScreenNo]=intValue;
    				   recorded=true;
     		    	}
    			   
    			   if(strElementName.equalsIgnoreCase("Desc"))
   				{
   				   intDescPaddingRight[intModel][intScreenNo]=intValue;
   				   recorded=true;

   		    	}
    			   if(strElementName.equalsIgnoreCase("Heading"))
   				{
   				   intHeadingPaddingRight[intModel][intScreenNo]=intValue;
   				   recorded=true;
     		    	}
    			   
    		   }
    		   
    		   else if(strNodeName.equalsIgnoreCase("PaddingTop"))
    		   {
    			   if(strElementName.equalsIgnoreCase("Arrow"))
    				{
    				   intArrowPaddingTop[intModel][intScreenNo]=intValue;
    				   recorded=true;
    		    	}
    			   if(strElementName.equalsIgnoreCase("Thumbnail"))
    				{
    				   intThumbnailPaddingTop[intModel][intScreenNo]=intValue;
    				   recorded=true;
     		    	}
    			   if(strElementName.equalsIgnoreCase("Desc"))
       				{
       				   intDescPaddingTop[intModel][intScreenNo]=intValue;
       				   recorded=true;
     		    	}
    			   
       			   // Price is a parent here for PaddingTop, and below for MarginTop, FontSize and
       			   // Padding. These generic tags are the only way to fill the price tables.
       			   if(strElementName.equalsIgnoreCase("Price"))
      				{
      				   intPricePaddingTop[intModel][intScreenNo]=intValue;
      				   recorded=true;
    		    	}
       			   if(strElementName.equalsIgnoreCase("Heading"))
     				{
     				   intHeadingPaddingTop[intModel][intScreenNo]=intValue;
     				   recorded=true;
   		    	}
    			   
    		   }
    		   
    		   else if(strNodeName.equalsIgnoreCase("PaddingBottom"))
    		   {
    			   if(strElementName.equalsIgnoreCase("Arrow"))
     				{
     				   intArrowPaddingBottom[intModel][intScreenNo]=intValue;
     				   recorded=true;
     		    	}  
    			   if(strElementName.equalsIgnoreCase("Heading"))
      				{
      				   intHeadingPaddingBottom[intModel][intScreenNo]=intValue;
      				   recorded=true;
    		    	}  
    			   
    		   }
    		   
    		   else if(strNodeName.equalsIgnoreCase("MarginTop"))
    		   {
    			   if(strElementName.equalsIgnoreCase("Price"))
     				{
     				   intPriceMarginTop[intModel][intScreenNo]=intValue;
     				   recorded=true;
     		    	}  
    			   
    		   }
    		   
    		   else if(strNodeName.equalsIgnoreCase("FontSize"))
    		   {
    			   if(strElementName.equalsIgnoreCase("Price"))
     				{
     				   intPriceFontSize[intModel][intScreenNo]=intValue;
     				   recorded=true;
     		    	}  
    			      			   
    		   }
    		   
    		   else if(strNodeName.equalsIgnoreCase("Padding"))
    		   {
    			   if(strElementName.equalsIgnoreCase("Price"))
     				{
     				   intPricePadding[intModel][intScreenNo]=intValue;
     				   recorded=true;
     		    	}  
    			      			   
    		   }
    		  
    		   else if(!strElementName.equalsIgnoreCase("screen"))
    		   {
    			    // Reached only when the tag matches no branch at all. The message names the
    			    // parent tag, not this node. Unknown tags directly inside a screen skip this
    			    // message and appear only in the length-filtered log below.
    			    Log.d("Load Settings","Missing Field Name:"+strElementName);
      		   }
        	
    		} 
   			// Logs when no table took the value, or when a table took 0 because the text did not
   			// parse. A RowHeight with text x stores 0 and is logged; a RowHeight of 40 is stored
   			// and not logged.
   			if ((!recorded)||nonNumeric)
   			{	
   				// Only values shorter than four characters are logged, which drops the long
   				// concatenated text of container elements. A bad field value of four or more
   				// characters, such as 12px, is stored as 0 with no message.
   				if (strValue.length()<4)
   				{
   					// The message gives the model number, the screen name (empty except on the
   					// screen element), the parent tag, this tag and the raw text.
   					Log.d("Load Settings", "Non Numeric Field:Model:"+intModel+
   								"Screen:"+strScreenName+
   								"Parent:"+strElementName+
   								"Node:"+strNodeName+
       							": value:"+strValue);
   				}
   			}
    		  		
            // The check at the top already established that node is an Element, so this cast
            // cannot fail.
            Element e = (Element) node;
            e.getTagName();
            // getChildNodes includes text and comment nodes, which the recursive call ignores.
            childNodes = e.getChildNodes();
            
            for (i = 0; i < childNodes.getLength(); i++) {
                
                    // Passes this node's tag as the parent name, along with the model and screen
                    // numbers as they stand after this node, so a model or screen element governs
                    // only its own descendants. Recursion depth equals the element nesting depth
                    // of the document, so an extremely deep document can raise StackOverflowError.
                    processNode(childNodes.item(i),intLevel,intModel,intScreenNo,strNodeName);
            }
    	}
    }
	/**
	 * Builds a DOM Document from a stream using a default DocumentBuilderFactory, which is neither
	 * namespace-aware nor validating. Any exception from the factory, builder or parse reaches the
	 * caller with its original type, such as ParserConfigurationException, SAXException or
	 * IOException.
	 */
	private static Document parseXML(InputStream stream) throws Exception {
		try {
			DocumentBuilderFactory objDocumentBuilderFactory = null;
			DocumentBuilder objDocumentBuilder = null;
			Document doc = null;
			// A new factory and builder are created on each call, so concurrent calls never share
			// a DocumentBuilder.
			objDocumentBuilderFactory = DocumentBuilderFactory.newInstance();
			objDocumentBuilder = objDocumentBuilderFactory.newDocumentBuilder();
			// parse throws SAXException on malformed XML and IOException when reading the stream
			// fails; nothing is returned in those cases.
			doc = objDocumentBuilder.parse(stream);
			
			return doc;
		} catch (Exception ex) {
			// Rethrowing the caught exception unchanged keeps its type and stack trace; the throws
			// Exception clause covers every type.
			throw ex;
		}
	}

	/**
	 * Same as parseXML, but the parser reads the given File itself. A missing or unreadable file
	 * surfaces as an IOException from parse.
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
	 * Appends device fields from android.os.Build to the caller's text: the manufacturer, then
	 * labelled Model, Product, ID and Device values, separated by a comma and a space. Nothing
	 * separates the comment from the manufacturer, so the caller supplies its own trailing
	 * separator: "Crash: " gives "Crash: " followed by the manufacturer. A null comment makes the
	 * result start with the text null, as Java string concatenation renders it.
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
		 * Formats only the count, with a leading space: 7 gives " SCORE: 7". intMode is accepted,
		 * but the text is the same for every mode.
		 */
		public static String prepareQuizScore(int intAttemptsCorrect, int intMode) {

		return  " SCORE: " + Integer.toString(intAttemptsCorrect);
	}

	/**
	 * Returns 100 for every code. The separate case groups all give the same value, so the result
	 * never depends on the model.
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
	 * Sets the lose image on one life icon. intLivesLost picks the view: 0 changes ivLife1, 1
	 * ivLife2 and 2 ivLife3; any other count changes nothing. Only the chosen view is used, so the
	 * other two may be null. Model 0 and 1 map to 320 images, 2 and 6 to 480, 3, 5, 8 and 13 to
	 * 600, and 4, 7, 9 and 12 to 800. Codes 10, 11 and above 13 leave the icon unchanged.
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
			// Codes 7, 9 and 12 share one case here and so always get the same image. Changing the
			// model mapping means editing each of the three copies of this switch, one per life
			// icon.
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
	 * Same view selection and model-to-size mapping as lostLifeDrawScreen, but sets the dead image
	 * instead of the lose image. intLivesLost 1 on model 13 sets lives_dead_600 on ivLife2.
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
			// As in lostLifeDrawScreen, the mapping is repeated in three switches, one per icon,
			// and all three must change together.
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
	 * Sets the alive image on all three views with the same model-to-size mapping as the two life
	 * methods above. Whenever the model matches, every view is dereferenced, so none may be null.
	 * Model 10, 11 or above 13 changes nothing.
	 */
	public static void newLifeDrawScreen(int intModel, ImageView ivLife1, ImageView ivLife2, ImageView ivLife3) {
		switch(intModel) {
		case 0:
			// Models 0 and 1 set identical images through separate cases.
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
	 * Sets a keypad key's background from the language, the key number and the model. A language
	 * of UK, compared without case, uses one colour layout. Any other language uses a second
	 * layout that leaves keys 4, 11, 17 and 18 with their current background. Key -2 is blue in
	 * both; keys outside the listed groups, such as 6 or 21, fall to magenta. A null language
	 * throws NullPointerException before anything is set. Model codes 10, 11 and above 13 set no
	 * background.
	 */
	public static void setSoftKeyPadButtonBackground(int intModel, String strLanguage, int intButtonNo, Button btnGeneric) {
		// to establish the background for the button according to button number and language
		if (strLanguage.equalsIgnoreCase("UK")) {
			// UK colour groups: yellow for keys 0 to 3, 7 to 10 and 14 to 17; orange for keys 4,
			// 5, 11 to 13 and 18 to 20.
			switch(intButtonNo) {
				case 0: case 1: case 2: case 3: case 7: case 8: case 9: case 10: case 14: case 15: case 16: case 17: //yellow
					// Model mapping for every UK colour: 0 and 1 to 320, 2 and 6 to 480, 3, 5 and
					// 7 to 600, and 4, 8, 9, 12 and 13 to 800. Model 7 gets 600 here, whereas the
					// life icons give it 800.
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
				// Only an explicit key number of -2 reaches blue.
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
				// Catches every key number not listed above, including negatives other than -2 and
				// numbers above 20.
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
			// Outside UK, yellow covers keys 0 to 3, 7 to 10 and 14 to 16; key 17 drops out. Keys
			// 5, 12, 13, 19 and 20 stay orange.
			switch(intButtonNo) {
			case 0: case 1: case 2: case 3: case 7: case 8: case 9: case 10: case 14: case 15: case 16: //yellow
				// Here model 0 takes the 240 images for yellow, orange and magenta, while blue
				// still uses the 320 image. The other models match the UK mapping.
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
			// On a non-UK keypad key 17 keeps whatever background it had, while on a UK keypad the
			// same key turns yellow.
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
			case -2: //blue
				switch(intModel) {
				case 0:
					// Blue uses key_blue_320 for model 0, the same as on the UK keypad.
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
		// Zero padding is set after the background because setting a background drawable that has
		// padding replaces the view's padding with the drawable's own.
		btnGeneric.setPadding(0, 0, 0, 0);
		// Padding and centring apply to every key, including keys whose background is left unchanged.
		btnGeneric.setGravity(Gravity.CENTER);
	}
	/**
	 * Only clears the backspace button's padding; the model code does not affect the result.
	 */
	public static void configureBackspaceButtonBackground(int intModel, Button btnBackspace) {
		btnBackspace.setPadding(0, 0, 0, 0);
	}

	/**
	 * Sets the backspace image for every model code. Codes 4 and 8 to 13 get the 800 image. All
	 * others, including 0 to 3, 5 to 7 and unexpected codes, get the 600 image through the default
	 * branch, so this view is always dereferenced.
	 */
	public static void configureBackspaceImageBackground(int intModel, ImageView ivBackspace) {
		switch(intModel) {
		case 4: case 8: case 9: case 10: case 11: case 12: case 13:
			ivBackspace.setBackgroundResource(R.drawable.key_backspace_800);
			break;
		default:
			ivBackspace.setBackgroundResource(R.drawable.key_backspace_600);
			break;
		}
	}

	/**
	 * Sets a phoneme cell's background from its selection status: 0 is selected, 1 selected and
	 * entered, 2 not selected. Only models 2, 5 and 6 (600 images) and 4 and 7 (800 images) are
	 * handled; any other model or status leaves the background unchanged.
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
	 * Shows the active record image. Model 0 and 1 map to 320, 2 and 7 to 480, 3, 5 and 6 to 600,
	 * and 4, 8, 9, 12 and 13 to 800. A positive intRecPlaySize of 240, 320, 480, 600 or 800 then
	 * replaces that choice, and 480 selects the unsuffixed record image rather than record_480.
	 * Model 2 with size 600 ends on record_600.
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
			// Only exact sizes match; a size such as 500 is not rounded to the nearest image and
			// keeps the model's choice.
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

	// Picks the drawable for the device model, then lets an explicit size (if any) override it
	public static void setWordlistSound(int intModel, int intRecPlaySize, ImageView ivGeneric) {		       		
		// The speaker toggle uses the same model mapping as setCanRecord. Unlike there, a size of
		// 480 selects toggle_speaker480, the same image model 2 gets.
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
	 * Same model and size mapping as setWordlistSound, applied to the information toggle images.
	 * Model 9 with size 0 shows toggle_information800.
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
	 * Inactive record image with the speaker toggle's mapping. A size of 480 selects
	 * record_inactive_480, whereas setCanRecord uses the unsuffixed record image for that size.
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
	 * Sets the link image as a background rather than as image content, and takes no size
	 * override. The mapping differs from the record helpers: 0 and 1 to 320, 2 and 6 to 480, 3 and
	 * 5 to 600, and 4, 7, 8, 9, 12 and 13 to 800.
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
	 * Stop image with the same model and size mapping as setWordlistSound. Model 7 with size 800
	 * ends on stop_800.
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
	 * Active play image with the same mapping as setStopRecord, so model 3 with no size shows
	 * play_600.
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
	 * Inactive play image with the same mapping again. Switching one view between this and
	 * setPlayActive with the same arguments changes only the active state, never the size.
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
	 * Blank tick and cross placeholder. Models 0 and 1 get the 320 icon, 4, 8, 9, 12 and 13 the
	 * 800 icon, and 2, 3, 5, 6 and 7 the unsuffixed icon. The 240 and 600 icons can be reached
	 * only through intRedCrossGreenTickSize, and size 480 selects the unsuffixed icon. Model 3
	 * with size 600 ends on empty_practice_icon600.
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

	// PracticeWords passes its own size class and no size, so no size override applies
	public static void setEmptyTickCross(int intModel, ImageView ivGeneric) {
		// With a size of 0 the override switch is skipped and the model alone decides. Model 3
		// therefore gets the unsuffixed icon, never empty_practice_icon600.
		setEmptyTickCross(intModel, 0, ivGeneric);
	}

	/**
	 * Green tick with the same model and size mapping as setEmptyTickCross. Model 12 gives
	 * green_tick800, and size 240 gives green_tick240 whatever the model.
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
	 * Red cross with the mapping of setGreenTick, so a tick and a cross drawn with the same model
	 * and size come out the same size.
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
	 * Listen speaker image. Models 0 to 2 get the unsuffixed speaker, 3, 5 and 6 the 600 image,
	 * and 4, 7, 8, 9, 12 and 13 the 800 image. speaker240 and speaker320 can be reached only
	 * through intSpeakerSize: model 0 with size 320 ends on speaker320.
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
	 * Selected speaker image with the mapping of setListenSpeaker, so switching a speaker between
	 * the two methods with the same arguments keeps its size.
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
	 * Button background with no size override: 0 and 1 to 320, 2 and 6 to 480, 3 and 5 to 600, and
	 * 4, 7, 8, 9, 12 and 13 to 800, the same grouping as setHTMLLink.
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
	 * Edit text background with the same mapping as setButtonBackground, so a button and an input
	 * field given one model code get images from the same size group.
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
    //************************************************************
    //                    Countdown Clock
    //************************************************************
    public static void setCountdownClockBackgroundSegment(int intModel, int intLifeTimeSeconds, int intCountUpClockSeconds, ImageView ctiv)
    {
        // Shows the pie frame for how far a countdown of intLifeTimeSeconds (L) has run. A count
        // of -1 leaves the sector at 0 and shows the first frame. Otherwise the factor is 1000
        // plus 100 divided by L in integer division: 1006, 1005 or 1004 for 15, 20 or 25 seconds.
        // The sector is (count times factor plus 500) divided by 1000, which equals the count for
        // every count from 0 to L. With L 15 and count 7: 7042 plus 500 is 7542, giving sector 7
        // and frame 0008.
        int intSectorToDisplay = 0;
        int intTimeConversionFactor;

        // A lifetime of 0 with any count other than -1 divides by zero and throws
        // ArithmeticException; a count of -1 skips the division.
        if (intCountUpClockSeconds != -1)
        {
            // calculate the sector to be displayed
            intTimeConversionFactor = intLifeTimeSeconds * 1000;
            // For 15 seconds: (15000 + 100) / 15 = 1006, with the remainder 10 dropped.
            intTimeConversionFactor = (intTimeConversionFactor + 100) / intLifeTimeSeconds;
            // Java integer division truncates toward zero, so a negative count other than -1 gives
            // a sector such as -1, which falls to the default branch and the last frame. Counts at
            // or past L land there too: a count of 15 with L 15 gives 15590 / 1000 = 15.
            intSectorToDisplay = (((intCountUpClockSeconds * intTimeConversionFactor) + 500) / 1000);
        }

        // Model 0 uses the 320 frames, 1 and 2 the 480 frames, and 3 to 9, 12 and 13 the 600
        // frames. Codes 10, 11 and any other code change nothing.
        switch (intModel)
        {
            case 0:
                // Only lifetimes of 15, 20 and 25 have frames; any other lifetime leaves the
                // background unchanged. Each lifetime L has L + 1 frames: sector k shows frame k +
                // 1, and every sector from L up shows frame L + 1.
                switch (intLifeTimeSeconds)
                {
                    case 15:
                        switch(intSectorToDisplay)
                        {
                            case 0:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0001);
                                break;
                            case 1:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0002);
                                break;
                            case 2:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0003);
                                break;
                            case 3:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0004);
                                break;
                            case 4:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0005);
                                break;
                            case 5:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0006);
                                break;
                            case 6:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0007);
                                break;
                            case 7:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0008);
                                break;
                            case 8:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0009);
                                break;
                            case 9:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0010);
                                break;
                            case 10:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0011);
                                break;
                            case 11:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0012);
                                break;
                            case 12:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0013);
                                break;
                            case 13:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0014);
                                break;
                            case 14:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0015);
                                break;
                            // The default covers sector 15 and above, the finished clock, as well
                            // as negative sectors.
                            default:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0016);
                        }
                        break;

                    case 20:
                        switch(intSectorToDisplay)
                        {
                            case 0:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0001);
                                break;
                            case 1:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0002);
                                break;
                            case 2:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0003);
                                break;
                            case 3:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0004);
                                break;
                            case 4:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0005);
                                break;
                            case 5:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0006);
                                break;
                            case 6:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0007);
                                break;
                            case 7:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0008);
                                break;
                            case 8:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0009);
                                break;
                            case 9:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0010);
                                break;
                            case 10:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0011);
                                break;
                            case 11:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0012);
                                break;
                            case 12:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0013);
                                break;
                            case 13:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0014);
                                break;
                            case 14:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0015);
                                break;
                            case 15:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0016);
                                break;
                            case 16:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0017);
                                break;
                            case 17:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0018);
                                break;
                            case 18:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0019);
                                break;
                            case 19:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0020);
                                break;

                            // Sector 20 and above shows the last 20-second frame.
                            default:
                                ctiv.setBackgroundResource(R.drawable.pie_20_320_0021);
                        }
                        break;
                    case 25:
                        switch(intSectorToDisplay)
                        {
                            case 0:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0001);
                                break;
                            case 1:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0002);
                                break;
                            case 2:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0003);
                                break;
                            case 3:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0004);
                                break;
                            case 4:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0005);
                                break;
                            case 5:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0006);
                                break;
                            case 6:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0007);
                                break;
                            case 7:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0008);
                                break;
                            case 8:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0009);
                                break;
                            case 9:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0010);
                                break;
                            case 10:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0011);
                                break;
                            case 11:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0012);
                                break;
                            case 12:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0013);
                                break;
                            case 13:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0014);
                                break;
                            case 14:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0015);
                                break;
                            case 15:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0016);
                                break;
                            case 16:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0017);
                                break;
                            case 17:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0018);
                                break;
                            case 18:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0019);
                                break;
                            case 19:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0020);
                                break;
                            case 20:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0021);
                                break;
                            case 21:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0022);
                                break;
                            case 22:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0023);
                                break;
                            case 23:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0024);
                                break;
                            case 24:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0025);
                                break;

                            // Sector 25 and above shows the last 25-second frame.
                            default:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0026);
                        }
                        break;
                }
                break;

            // Model 1 shares the 480 frames with model 2, whereas the icon helpers give model 1
            // the 320 images.
            case 1:
                switch (intLifeTimeSeconds)
                {
                    case 15:
                        switch(intSectorToDisplay)
                        {
                            case 0:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0001);
                                break;
                            case 1:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0002);
                                break;
                            case 2:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0003);
                                break;
                            case 3:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0004);
                                break;
                            case 4:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0005);
                                break;
                            case 5:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0006);
                                break;
                            case 6:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0007);
                                break;
                            case 7:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0008);
                                break;
                            case 8:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0009);
                                break;
                            case 9:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0010);
                                break;
                            case 10:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0011);
                                break;
                            case 11:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0012);
                                break;
                            case 12:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0013);
                                break;
                            case 13:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0014);
                                break;
                            case 14:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0015);
                                break;
                            default:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0016);
                        }
                        break;

                    case 20:
                        switch(intSectorToDisplay)
                        {
                            case 0:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0001);
                                break;
                            case 1:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0002);
                                break;
                            case 2:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0003);
                                break;
                            case 3:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0004);
                                break;
                            case 4:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0005);
                                break;
                            case 5:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0006);
                                break;
                            case 6:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0007);
                                break;
                            case 7:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0008);
                                break;
                            case 8:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0009);
                                break;
                            case 9:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0010);
                                break;
                            case 10:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0011);
                                break;
                            case 11:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0012);
                                break;
                            case 12:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0013);
                                break;
                            case 13:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0014);
                                break;
                            case 14:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0015);
                                break;
                            case 15:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0016);
                                break;
                            case 16:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0017);
                                break;
                            case 17:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0018);
                                break;
                            case 18:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0019);
                                break;
                            case 19:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0020);
                                break;

                            default:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0021);
                        }
                        break;

                    case 25:
                        switch(intSectorToDisplay)
                        {
                            case 0:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0001);
                                break;
                            case 1:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0002);
                                break;
                            case 2:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0003);
                                break;
                            case 3:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0004);
                                break;
                            case 4:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0005);
                                break;
                            case 5:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0006);
                                break;
                            case 6:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0007);
                                break;
                            case 7:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0008);
                                break;
                            case 8:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0009);
                                break;
                            case 9:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0010);
                                break;
                            case 10:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0011);
                                break;
                            case 11:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0012);
                                break;
                            case 12:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0013);
                                break;
                            case 13:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0014);
                                break;
                            case 14:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0015);
                                break;
                            case 15:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0016);
                                break;
                            case 16:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0017);
                                break;
                            case 17:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0018);
                                break;
                            case 18:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0019);
                                break;
                            case 19:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0020);
                                break;
                            case 20:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0021);
                                break;
                            case 21:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0022);
                                break;
                            case 22:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0023);
                                break;
                            case 23:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0024);
                                break;
                            case 24:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0025);
                                break;

                            default:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0026);
                        }
                        break;
                }
                break;

            case 2:
                switch (intLifeTimeSeconds)
                {
                    case 15:
                        switch(intSectorToDisplay)
                        {
                            case 0:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0001);
                                break;
                            case 1:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0002);
                                break;
                            case 2:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0003);
                                break;
                            case 3:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0004);
                                break;
                            case 4:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0005);
                                break;
                            case 5:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0006);
                                break;
                            case 6:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0007);
                                break;
                            case 7:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0008);
                                break;
                            case 8:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0009);
                                break;
                            case 9:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0010);
                                break;
                            case 10:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0011);
                                break;
                            case 11:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0012);
                                break;
                            case 12:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0013);
                                break;
                            case 13:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0014);
                                break;
                            case 14:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0015);
                                break;
                            default:
                                ctiv.setBackgroundResource(R.drawable.pie_15_480_0016);
                        }
                        break;

                    case 20:
                        switch(intSectorToDisplay)
                        {
                            case 0:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0001);
                                break;
                            case 1:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0002);
                                break;
                            case 2:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0003);
                                break;
                            case 3:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0004);
                                break;
                            case 4:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0005);
                                break;
                            case 5:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0006);
                                break;
                            case 6:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0007);
                                break;
                            case 7:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0008);
                                break;
                            case 8:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0009);
                                break;
                            case 9:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0010);
                                break;
                            case 10:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0011);
                                break;
                            case 11:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0012);
                                break;
                            case 12:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0013);
                                break;
                            case 13:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0014);
                                break;
                            case 14:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0015);
                                break;
                            case 15:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0016);
                                break;
                            case 16:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0017);
                                break;
                            case 17:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0018);
                                break;
                            case 18:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0019);
                                break;
                            case 19:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0020);
                                break;

                            default:
                                ctiv.setBackgroundResource(R.drawable.pie_20_480_0021);
                        }
                        break;

                    case 25:
                        switch(intSectorToDisplay)
                        {
                            case 0:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0001);
                                break;
                            case 1:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0002);
                                break;
                            case 2:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0003);
                                break;
                            case 3:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0004);
                                break;
                            case 4:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0005);
                                break;
                            case 5:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0006);
                                break;
                            case 6:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0007);
                                break;
                            case 7:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0008);
                                break;
                            case 8:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0009);
                                break;
                            case 9:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0010);
                                break;
                            case 10:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0011);
                                break;
                            case 11:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0012);
                                break;
                            case 12:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0013);
                                break;
                            case 13:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0014);
                                break;
                            case 14:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0015);
                                break;
                            case 15:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0016);
                                break;
                            case 16:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0017);
                                break;
                            case 17:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0018);
                                break;
                            case 18:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0019);
                                break;
                            case 19:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0020);
                                break;
                            case 20:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0021);
                                break;
                            case 21:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0022);
                                break;
                            case 22:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0023);
                                break;
                            case 23:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0024);
                                break;
                            case 24:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0025);
                                break;

                            default:
                                ctiv.setBackgroundResource(R.drawable.pie_25_480_0026);
                        }
                        break;
                }
                break;

            // Every model from 3 up except 10 and 11 shares the 600 frames, including models that
            // get 800 images from the icon helpers.
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 12:
            case 13:
                switch (intLifeTimeSeconds)
                {
                    case 15:
                        switch(intSectorToDisplay)
                        {
                            case 0:
                                ctiv.setBackgroundResource(R.drawable.pie_15_600_0001);
                                break;
                            case 1:
                                ctiv.setBackgroundResource(R.drawable.pie_15_600_0002);
                                break;
                            case 2:
                                ctiv.setBackgroundResource(R.drawable.pie_15_600_0003);
                                break;
                            case 3:
                                ctiv.setBackgroundResource(R.drawable.pie_15_600_0004);
                                break;
                            case 4:
                                ctiv.setBackgroundResource(R.drawable.pie_15_600_0005);
                                break;
                            case 5:
                                ctiv.setBackgroundResource(R.drawable.pie_15_600_0006);
                                break;
                            case 6:
                                ctiv.setBackgroundResource(R.drawable.pie_15_600_0007);
                                break;
                            case 7:
                                ctiv.setBackgroundResource(R.drawable.pie_15_600_0008);
                                break;
                            case 8:
                                ctiv.setBackgroundResource(R.drawable.pie_15_600_0009);
                                break;
                            case 9:
                                ctiv.setBackgroundResource(R.drawable.pie_15_600_0010);
                                break;
                            case 10:
                                ctiv.setBackgroundResource(R.drawable.pie_15_600_0011);
                                break;
                            case 11:
                                ctiv.setBackgroundResource(R.drawable.pie_15_600_0012);
                                break;
                            case 12:
                                ctiv.setBackgroundResource(R.drawable.pie_15_600_0013);
                                break;
                            case 13:
                                ctiv.setBackgroundResource(R.drawable.pie_15_600_0014);
                                break;
                            case 14:
                                ctiv.setBackgroundResource(R.drawable.pie_15_600_0015);
                                break;
                            default:
                                ctiv.setBackgroundResource(R.drawable.pie_15_600_0016);
                        }
                        break;

                    case 20:
                        switch(intSectorToDisplay)
                        {
                            case 0:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0001);
                                break;
                            case 1:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0002);
                                break;
                            case 2:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0003);
                                break;
                            case 3:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0004);
                                break;
                            case 4:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0005);
                                break;
                            case 5:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0006);
                                break;
                            case 6:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0007);
                                break;
                            case 7:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0008);
                                break;
                            case 8:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0009);
                                break;
                            case 9:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0010);
                                break;
                            case 10:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0011);
                                break;
                            case 11:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0012);
                                break;
                            case 12:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0013);
                                break;
                            case 13:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0014);
                                break;
                            case 14:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0015);
                                break;
                            case 15:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0016);
                                break;
                            case 16:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0017);
                                break;
                            case 17:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0018);
                                break;
                            case 18:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0019);
                                break;
                            case 19:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0020);
                                break;

                            default:
                                ctiv.setBackgroundResource(R.drawable.pie_20_600_0021);
                        }
                        break;

                    case 25:
                        switch(intSectorToDisplay)
                        {
                            case 0:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0001);
                                break;
                            case 1:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0002);
                                break;
                            case 2:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0003);
                                break;
                            case 3:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0004);
                                break;
                            case 4:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0005);
                                break;
                            case 5:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0006);
                                break;
                            case 6:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0007);
                                break;
                            case 7:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0008);
                                break;
                            case 8:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0009);
                                break;
                            case 9:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0010);
                                break;
                            case 10:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0011);
                                break;
                            case 11:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0012);
                                break;
                            case 12:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0013);
                                break;
                            case 13:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0014);
                                break;
                            case 14:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0015);
                                break;
                            case 15:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0016);
                                break;
                            case 16:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0017);
                                break;
                            case 17:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0018);
                                break;
                            case 18:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0019);
                                break;
                            case 19:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0020);
                                break;
                            case 20:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0021);
                                break;
                            case 21:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0022);
                                break;
                            case 22:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0023);
                                break;
                            case 23:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0024);
                                break;
                            case 24:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0025);
                                break;

                            default:
                                ctiv.setBackgroundResource(R.drawable.pie_25_600_0026);
                        }
                        break;
                }
                break;
        }
    }

    //debug function
    public static void writeLogFile(String classname, String message)
    {
        // Does nothing unless boolDebugMode is true, so with the flag false no file is opened.
        if(boolDebugMode)
        {
            try
            {
                // Opens strOutputFilename for appending on every call and closes it after one
                // line, so each message is flushed when the call returns. A relative name resolves
                // against the process working directory.
                BufferedWriter bw = new BufferedWriter(new FileWriter(strOutputFilename, true));
                // Each entry is the class name, a colon and a space, then the message; newLine
                // adds the platform line separator.
                bw.write(classname + ": " + message);
                bw.newLine();
                bw.close();
            }
            catch (Exception e)
            {
                // Any failure, including an unwritable path or a null file name, is printed and
                // swallowed, so callers never see an exception from logging.
                e.printStackTrace();
            }
        }
    }
}
