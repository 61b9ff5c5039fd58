package com.norviza.app.soundsfree;

/**
 * Every table in this class is a static grid of 20 rows by 30 columns, read as [row][column]. The
 * references are final but the cells are not, so any code can overwrite a value at run time. Until
 * a cell is written, an int table reads 0 and strBaseLayout reads null, so a lookup on an unfilled
 * pair silently yields a zero size or a null layout.
 */
public class GlobalFunctions 
{
	// Details of each base layout.
	public static final String[][] strBaseLayout = new String[20][30];
	
	// Standard size of back/home bar.
	public static final int[][] intBackHomeBarSize = new int[20][30];
	
	// Standard font size for main headings
	public static final int[][] intHeadingFontSize = new int[20][30];
	
	// Standard font size for main description
	public static final int[][] intDescriptionFontSize = new int[20][30];
	
	// Standard font size for main description details
	public static final int[][] intDescriptionDetailFontSize = new int[20][30];
	
	public static final int[][] intDescriptionSize = new int[20][30];
	
	// Standard width for main menu description
	public static final int[][] intDescriptionWidth = new int[20][30];
	
	public static final int[][] intHeadingSize = new int[20][30];
	
	public static final int[][] intDetailFontSize = new int[20][30];
	
	public static final int[][] intDetailWidth = new int[20][30];
	
	// Standard row height
	public static final int[][] intRowHeight = new int[20][30];
	
	// Standard flag size
	public static final int[][] intFlagWidth = new int[20][30];
	public static final int[][] intFlagHeight = new int[20][30];
	
	// Standard space above headings
	public static final int[][] intSpaceAboveHeading = new int[20][30];
	
	// Thumbnail size and padding
	public static final int[][] intThumbnailWidth = new int[20][30];
	/**
	 * Width and height are held in separate tables, so a thumbnail size is read from both with the
	 * same row and column pair.
	 */
	public static final int[][] intThumbnailHeight = new int[20][30];
	public static final int[][] intThumbnailPaddingLeft = new int[20][30];
	public static final int[][] intThumbnailPaddingRight = new int[20][30];
	public static final int[][] intThumbnailPaddingTop = new int[20][30];
	
	// Standard padding for description texts
	// Left, Right, Top padding respectively
	public static final int[][] intDescPaddingLeft = new int[20][30];
	public static final int[][] intDescPaddingRight = new int[20][30];
	public static final int[][] intDescPaddingTop = new int[20][30];
	
	// Standard padding for headings texts
	public static final int[][] intHeadingPaddingLeft = new int[20][30];
	public static final int[][] intHeadingPaddingRight = new int[20][30];
	public static final int[][] intHeadingPaddingTop = new int[20][30];
	public static final int[][] intHeadingPaddingBottom = new int[20][30];
	
	// Standard padding for arrows
	public static final int[][] intArrowPaddingLeft = new int[20][30];
	public static final int[][] intArrowPaddingLeft720Phones = new int[20][30];
	public static final int[][] intArrowPaddingRight = new int[20][30];
	public static final int[][] intArrowPaddingTop = new int[20][30];
	public static final int[][] intArrowPaddingBottom = new int[20][30];
	
	// Standard padding for price box
	public static final int[][] intPriceMarginTop = new int[20][30];
	/**
	 * Price margin, padding, font size and overall padding are four independent tables; changing
	 * one does not change the others.
	 */
	public static final int[][] intPricePaddingTop = new int[20][30];
	public static final int[][] intPriceFontSize = new int[20][30];
	public static final int[][] intPricePadding = new int[20][30];
	
	// Buy box margin
	public static final int[][] intBuyBoxMargin = new int[20][30];
	
	// Main box left margin
	public static final int[][] intMainBoxLeftMargin = new int[20][30];
	
	// Row height as a percentage
	public static final int[][] introwHeightPercentage = new int[20][30];
	
	// Detail width as a percentage
	public static final int[][] intDetailWidthPercentage = new int[20][30];
		
	// Padding above headings
	public static final int[][] intPaddingAboveHeading = new int[20][30];

	// Standard button and row heights
	public static final int[][] intTopBarHeight = new int[20][30];
	/**
	 * The top bar and the back bar each have their own height table, indexed the same way as the
	 * rest.
	 */
	public static final int[][] intBackBarHeight = new int[20][30];
	
	// Line thickness in pixels
	public static final int[][] intThinLinePixels = new int[20][30];
	public static final int[][] intFatLinePixels = new int[20][30];
	
	// Margins for portrait and landscape
	public static final int[][] intMarginsPortrait = new int[20][30];
	public static final int[][] intMarginsLandscape = new int[20][30];

	// Top margin Portrait and landscape
	public static final int[][] intTopMarginPortrait = new int[20][30];
	public static final int[][] intTopMarginLandscape = new int[20][30];
	
	// Phonetic font size
	public static final int[][] intPhoneticFontSize = new int[20][30];
	
	// Standard font size for high scores
	public static final int[][] intHighScoresPromptTextSize = new int[20][30];
	public static final int[][] intHighScoresHeaderTextSize = new int[20][30];
	
	// Standard text size for keypad
	public static final int[][] intKeypadButtonTextSize = new int[20][30];
	public static final int[][] intKeypadTextSize = new int[20][30];
	public static final int[][] intKeypadPadding = new int[20][30];

	// Choose Quiz Option to Play Text Size
	public static final int[][] intChooseOptionTextSize = new int[20][30];

	// English Text height
	public static final int[][] intEnglishTextHeight = new int[20][30];
	
	// Lines on Keypad
	public static final int[][] intKeypadLinePixels = new int[20][30];
	
	// 'Change Wordlist' Button Height Percentage
	public static final int[][] intChangeWordlistButtonHeightPercentage = new int[20][30];
	
	// Prompt and header text sizes
	public static final int[][] intPromptTextSize = new int[20][30];
	public static final int[][] intHeaderTextSize = new int[20][30];
	public static final int[][] intFreeHeaderTextSize = new int[20][30];
	public static final int[][] intFreeBuyNowTextSize = new int[20][30];
	
	// Height of reveal text
	public static final int[][] intHeightRevealText = new int[20][30];
	
	// Phonetic and English text sizes
	public static final int[][] intPhoneticTextSize = new int[20][30];
	public static final int[][] intEnglishTextSize = new int[20][30];

	public static final int[][] intEnglishTextPaddingLeft = new int[20][30];
	public static final int[][] intEnglishTextPaddingTop = new int[20][30];
	public static final int[][] intEnglishTextMargin = new int[20][30];
	public static final int[][] intGreenTickPadding = new int[20][30];
	public static final int[][] intGreenTickPaddingTop = new int[20][30];
	
	// Standard green tick sizes
	public static final int[][] intGreenTickWidth = new int[20][30];
	
	// Standard text size for 'Check' and 'Show Next'.
	public static final int[][] intCheckShowNextButtonTextSize = new int[20][30];
	

	public static final int[][] intScreenMargins = new int[20][30];
	public static final int[][] intSpeakerWidth = new int[20][30];
	public static final int[][] intShowNextWidth = new int[20][30];
	public static final int[][] intShowNextHeight = new int[20][30];
	public static final int[][] intEditTextWidth = new int[20][30];
	public static final int[][] intEditTextHeight = new int[20][30];
	public static final int[][] intEditTextPaddingLeft = new int[20][30];
	public static final int[][] intCheckButtonWidth = new int[20][30];
	public static final int[][] intCheckButtonHeight = new int[20][30];
	public static final int[][] intInputTextMarginTop = new int[20][30];
	public static final int[][] intCheckMarginBottom = new int[20][30];
	public static final int[][] intSpeakerLayoutHeight = new int[20][30];
	/**
	 * The percentage tables are plain int grids like the absolute-size tables beside them, so a
	 * stored percentage has no fractional part; for example, 33.5 can only be kept as 33 or 34.
	 */
	public static final int[][] intShowNextWidthPercentage = new int[20][30];
	public static final int[][] intShowNextHeightPercentage = new int[20][30];
	public static final int[][] intEditTextWidthPercentage = new int[20][30];
	public static final int[][] intEditTextHeightPercentage = new int[20][30];
	public static final int[][] intTargetTextHeightPercentage = new int[20][30];
	public static final int[][] intCheckButtonWidthPercentage = new int[20][30];
	public static final int[][] intCheckButtonHeightPercentage = new int[20][30];
	public static final int[][] intHeightRevealTextPercentage = new int[20][30];
	public static final int[][] intSpeakerLayoutHeightPercentage = new int[20][30];
	public static final int[][] intDescriptionWidthPercentage = new int[20][30];
	
	public static final int[][] intCounterTextSize = new int[20][30];
	public static final int[][] intEditTextSize = new int[20][30];
	public static final int[][] intTargetTextHeight = new int[20][30];
	public static final int[][] intTargetTextWidth = new int[20][30];
	
	
	/**
	 * This block runs once, when the class is first initialized, after the field initializers
	 * above it. Each table it creates gets the same 20 by 30 shape as the ones declared above.
	 * Keeping that shape lets one row and column pair index any table; a pair outside 0-19 by 0-29
	 * throws ArrayIndexOutOfBoundsException.
	 */
	static 
	{
		// These assignments run in textual order, each creating a fresh zero-filled table. A table
		// assigned here has the same read-before-write behaviour as the ones above, so its values
		// are 0 until filled.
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
		
		// Debug output is off after class initialization unless boolDebugMode is changed later.
		// strOutputFilename is a bare name with no directory part.
		boolDebugMode = false;
		strOutputFilename = "mmdebug.log";
		
		// MODEL_NAMES holds 14 entries, so its valid indices run from 0 to 13. The layout tables
		// allow 20 rows, so a row number from 14 to 19 has no entry in this list.
		MODEL_NAMES = new String[] { "240px Wide", "320px Wide", "480px Wide", 
			"600px Wide", "800px Wide", "High Density", "XHD Phone", "XHD Tablet", "XXHD Phone", 
			"XXHD Tablet", "XXXHD Phones", "XXXHD Tablets", "> 2048px Wide", "HTC ONE S" };
	}
}
