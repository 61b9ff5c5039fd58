package com.norviza.app.soundsfree;

import android.util.Log;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds per-device, per-screen layout values read from an XML settings file. Every table is
 * indexed as [model][screen], and processNode is the only code shown that fills them.
 */
public class GlobalFunctions {
	
	/*
	 * The following arrays allow different parts of the layout to be
	 * configured using an xml file.
	 */
	
	public static final String[][] strBaseLayout;
	/**
	 * The first index is the model number taken from a model element's "model" attribute. The
	 * second is the screen number processNode assigns from a screen element's name, 0 to 23. Both
	 * are used as array indexes without a bounds check, so an index outside a table's size throws
	 * ArrayIndexOutOfBoundsException during loading.
	 */
	public static final int[][] intBackHomeBarSize;
	public static final int[][] intHeadingFontSize;
	public static final int[][] intDescriptionFontSize;
	public static final int[][] intDescriptionSize;
	public static final int[][] intDescriptionWidth;
	public static final int[][] intHeadingSize;
	public static final int[][] intDescriptionDetailFontSize;
	public static final int[][] intDetailFontSize;
	public static final int[][] intDetailWidth;
	public static final int[][] intRowHeight;

	public static final int[][] intFlagWidth;
	public static final int[][] intFlagHeight;
	public static final int[][] intSpaceAboveHeading;

	public static final int[][] intThumbnailWidth;
	public static final int[][] intThumbnailHeight;
	public static final int[][] intThumbnailPaddingLeft;
	public static final int[][] intThumbnailPaddingRight;
	public static final int[][] intThumbnailPaddingTop;
	
	public static final int[][] intDescPaddingLeft;
	public static final int[][] intDescPaddingRight;
	public static final int[][] intDescPaddingTop;

	public static final int[][] intHeadingPaddingLeft;
	public static final int[][] intHeadingPaddingRight;
	public static final int[][] intHeadingPaddingTop;
	public static final int[][] intHeadingPaddingBottom;
	
	public static final int[][] intArrowPaddingLeft;
	public static final int[][] intArrowPaddingLeft720Phones;
	public static final int[][] intArrowPaddingRight;	
	public static final int[][] intArrowPaddingTop;
	public static final int[][] intArrowPaddingBottom;
	
	public static final int[][] intPriceMarginTop;	
	public static final int[][] intPricePaddingTop;
	public static final int[][] intPriceFontSize;
	public static final int[][] intPricePadding;
	
	public static final int[][] intBuyBoxMargin;
	
	public static final int[][] intMainBoxLeftMargin;
	
	public static final int[][] introwHeightPercentage;
	
	public static final int[][] intDetailWidthPercentage;
	
	public static final int[][] intPaddingAboveHeading;
	
	public static final int[][] intTopBarHeight;
	public static final int[][] intBackBarHeight;
	
	public static final int[][] intThinLinePixels;
	public static final int[][] intFatLinePixels;
	
	public static final int[][] intMarginsPortrait;
	public static final int[][] intMarginsLandscape;

	public static final int[][] intTopMarginPortrait;
	public static final int[][] intTopMarginLandscape;

	public static final int[][] intPhoneticFontSize;
	public static final int[][] intHighScoresPromptTextSize;
	public static final int[][] intHighScoresHeaderTextSize;
	public static final int[][] intKeypadButtonTextSize;
	public static final int[][] intKeypadTextSize;
	public static final int[][] intKeypadPadding;
	public static final int[][] intChooseOptionTextSize;
	public static final int[][] intEnglishTextHeight;
	public static final int[][] intKeypadLinePixels;
	public static final int[][] intChangeWordlistButtonHeightPercentage;
	public static final int[][] intPromptTextSize;
	public static final int[][] intHeaderTextSize;
	public static final int[][] intFreeHeaderTextSize;
	public static final int[][] intFreeBuyNowTextSize;
	public static final int[][] intHeightRevealText;
	public static final int[][] intPhoneticTextSize;
	public static final int[][] intEnglishTextSize;
	public static final int[][] intEnglishTextPaddingLeft;
	public static final int[][] intEnglishTextMargin;
	public static final int[][] intGreenTickPadding;
	public static final int[][] intGreenTickPaddingTop;
	public static final int[][] intGreenTickWidth;
	public static final int[][] intCheckShowNextButtonTextSize;
	public static final int[][] intScreenMargins;
	public static final int[][] intSpeakerWidth;
	public static final int[][] intShowNextWidth;
	public static final int[][] intShowNextHeight;
	public static final int[][] intEditTextWidth;
	public static final int[][] intEditTextHeight;
	public static final int[][] intEditTextPaddingLeft;
	public static final int[][] intCheckButtonWidth;
	public static final int[][] intCheckButtonHeight;
	public static final int[][] intInputTextMarginTop;
	public static final int[][] intCheckMarginBottom;
	public static final int[][] intSpeakerLayoutHeight;


	public static final int[][] intShowNextWidthPercentage;
	public static final int[][] intShowNextHeightPercentage;
	public static final int[][] intEditTextWidthPercentage;
	public static final int[][] intEditTextHeightPercentage;
	public static final int[][] intTargetTextHeightPercentage;
	public static final int[][] intCheckButtonWidthPercentage;
	public static final int[][] intCheckButtonHeightPercentage;
	public static final int[][] intHeightRevealTextPercentage;
	public static final int[][] intSpeakerLayoutHeightPercentage;
	public static final int[][] intDescriptionWidthPercentage;
	public static final int[][] intCounterTextSize;
	public static final int[][] intEditTextSize;
	public static final int[][] intTargetTextHeight;
	public static final int[][] intTargetTextWidth;
	public static final int[][] intEnglishTextPaddingTop;

    /*
     * Walks the layout settings XML tree and stores each recognised value
     * in the tables for the current model and screen.
     */
    private static void processNode(Node node,int intLevel,int intModel,int intScreenNo,String strElementName)
    {
    	// intModel, intScreenNo and strElementName are passed by value. A model or screen element
    	// therefore changes them only for its own subtree, and sibling elements keep the values
    	// inherited from their parent.
    	String strNodeName;
    	NodeList subNode;
        int i,intValue;
        // Every tag comparison below uses equalsIgnoreCase, so "RowHeight" and "rowheight" in the
        // file are treated the same.
        strNodeName=node.getNodeName();
        String strValue;
    	String strScreenName="";
    	
    	// Only element nodes are handled. Text, comment and other node types fall through without
    	// being stored, logged or descended into.
    	if(node instanceof Element)
    	{
     	      	
    		// A model element sets the model index for everything nested inside it. The model
    		// element itself is never stored as a value.
    		if(strNodeName.equalsIgnoreCase("model"))
    		{
     		  	Element e = (Element) node;
     		  	String attribute=e.getAttribute("model");
    	    	// If the attribute is missing or not an integer, the exception is swallowed and
    	    	// intModel keeps the inherited value. If that value is -1, the whole subtree is
    	    	// then skipped by the storing guard below.
    	    	try {
    	    	    intModel=Integer.parseInt(attribute);
    	    	} catch(NumberFormatException nfe) {
    	    		
    	    	}
    		}
    	
    		if(strNodeName.equalsIgnoreCase("screen"))
    		{
    		   	Element e = (Element) node;
    		  	strScreenName=e.getAttribute("name");
    		  	// A screen name that matches none of these cases leaves intScreenNo at the
    		  	// inherited value. Its children then write into whatever screen column the parent
    		  	// had.
    		  	if(strScreenName.equalsIgnoreCase("buyWordlist"))
    		  	{
    		  		intScreenNo=0;
    		  	} else if(strScreenName.equalsIgnoreCase("buyWordlistDetail"))
    		  	{
    		  		intScreenNo=1;
    		  	} else if(strScreenName.equalsIgnoreCase("chart"))
    		  	{
    		  		intScreenNo=2;
    		  	} else if(strScreenName.equalsIgnoreCase("credits"))
    		  	{
    		  		intScreenNo=3;
    		  	} else if(strScreenName.equalsIgnoreCase("highScores"))
    		  	{
    		  		intScreenNo=4;
    		  	} else if(strScreenName.equalsIgnoreCase("instructions"))
    		  	{
    		  		intScreenNo=5;
    		  	} else if(strScreenName.equalsIgnoreCase("moreMenu"))
    		  	{
    		  		intScreenNo=7;
    		  	} else if(strScreenName.equalsIgnoreCase("MainMenu"))				
    		  	{
    		  		intScreenNo=6;
    		  	} else if(strScreenName.equalsIgnoreCase("MoreAboutMacmillan"))
    		  	{
    		  		intScreenNo=8;
    		  	} else if(strScreenName.equalsIgnoreCase("MoreAboutSounds"))
    		  	{
    		  		intScreenNo=9;
    		  	} else if(strScreenName.equalsIgnoreCase("OnlineDictionary"))
    		  	{
    		  		intScreenNo=10;
    		  	} else if(strScreenName.equalsIgnoreCase("practiceOptions"))
    		  	{
    		  		intScreenNo=11;
    		  	} else if(strScreenName.equalsIgnoreCase("practiceMenu"))
    		  	{
    		  		intScreenNo=12;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("practiceListen"))
    		  	{
    		  		// practiceListen and practiceWrite share column 13. A value given under either
    		  		// screen overwrites the same cell, and whichever appears later in the file
    		  		// wins.
    		  		intScreenNo=13;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("practiceWrite"))
    		  	{
    		  		intScreenNo=13;                                       
    		  	} 
    		  	    		  	
    		  	else if(strScreenName.equalsIgnoreCase("practiceRead"))
    		  	{
    		  		intScreenNo=14;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("practiceType"))
    		  	{
    		  		intScreenNo=15;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("privacy"))
    		  	{
    		  		intScreenNo=16;                                       
     		  	} else if(strScreenName.equalsIgnoreCase("quizOptions"))
    		  	{
    		  		intScreenNo=17;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("quizMenu"))
    		  	{
    		  		intScreenNo=18;                                       
     		  	} else if(strScreenName.equalsIgnoreCase("RateThisApp"))
    		  	{
    		  		intScreenNo=19;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("SelectLanguage"))
    		  	{
    		  		intScreenNo=20;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("selectWordlist"))
    		  	{
    		  		intScreenNo=21;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("wordlist"))
    		  	{
    		  		// 23 is the highest screen index assigned here, so each table's second
    		  		// dimension needs at least 24 entries.
    		  		intScreenNo=23;                                       
    		  	} else if(strScreenName.equalsIgnoreCase("settings"))
    		  	{
    		  		intScreenNo=22;                                       
    		  	}

    		}
    		
    		// getTextContent returns the text of all descendants joined together. For a leaf like
    		// <RowHeight>48</RowHeight> this is "48". For a container element it is the children's
    		// text plus the whitespace between them, which will not parse as an integer.
    		strValue=node.getTextContent();
    		
    		boolean nonMatching=false;
    		// Integer.parseInt accepts an optional sign and digits only. It does not trim, so "
    		// 48" or "48\n" fails just like "4.5".
    		try {
    		    intValue=Integer.parseInt(strValue);
    		} catch(NumberFormatException nfe) {
    		    // On a parse failure a recognised numeric field is still written, with 0, and
    		    // marked as recorded. nonMatching is what lets the log step below still report it.
    		    intValue=0;
    		    nonMatching=true;
    		}
    		
    		boolean recorded=false;
     		// Values are stored only under a model whose number is not -1. The structural tags
     		// screen, models and model are never stored themselves.
     		if ((!strNodeName.equalsIgnoreCase("screen"))
    				&&(!strNodeName.equalsIgnoreCase("models"))
    	    		&&(!strNodeName.equalsIgnoreCase("model"))
    	    		&&(intModel!=-1))
    		    {
    		    // The chain is checked top to bottom, and only the first name that matches is
    		    // written.
    		    if(strNodeName.equalsIgnoreCase("HeadingFontSize"))
    		    {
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
    		    	introwHeightPercentage[intModel][intScreenNo]=intValue;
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
    		    	// clearing nonMatching keeps a non-numeric layout name from being logged as a
    		    	// bad value.
    		    	strBaseLayout[intModel][intScreenNo]=strValue;
    		    	recorded=true;
    		    	nonMatching=false;
    		    }
    		   else if(strNodeName.equalsIgnoreCase("Width"))
    		   {
    			   // Generic tags such as Width, Height, PaddingLeft, PaddingRight, PaddingTop,
    			   // PaddingBottom, MarginTop, FontSize and Padding are resolved by their parent
    			   // element's name. For example, <Flag><Width>40</Width></Flag> stores 40 in
    			   // intFlagWidth. Under any parent not listed, the value is not recorded and
    			   // falls through to the log step.
    			   if(strElementName.equalsIgnoreCase("Flag"))
    			   {
    				   intFlagWidth[intModel][intScreenNo]=intValue;
    				   recorded=true;
    		    	}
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
    			   if(strElementName.equalsIgnoreCase("Arrow"))
    			   {
    				   intThumbnailPaddingLeft[intModel][intScreenNo]=intValue;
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
    				   intThumbnailPaddingRight[intModel][intScreenNo]=intValue;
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
    				   intThumbnailPaddingTop[intModel][intScreenNo]=intValue;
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
     				   intHeadingPaddingBottom[intModel][intScreenNo]=intValue;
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
    			    // Reached for any element inside a model whose name matches nothing above. The
    			    // message carries the parent's name, not this node's name. Elements directly
    			    // under a screen element are not reported here.
    			    Log.d("Load Settings","Missing Field Name:"+strElementName);
      		   }
        	
    		} 
   			// This check runs for every element, including model and screen elements and anything
   			// outside a model. It fires when nothing was stored, or when a recognised numeric
   			// field failed to parse and was stored as 0.
   			if ((!recorded)||nonMatching)
   			{	
   				// The length limit keeps container elements, whose joined child text is usually
   				// long, out of the log. A short bad value is logged while a longer one is not:
   				// "4.5" (length 3) is logged, "12.5" (length 4) is not.
   				if (strValue.length()<4)
   				{
   					Log.d("Load Settings", "Non Numeric Field:Model:"+intModel+
   								"Screen:"+strScreenName+
   								"Parent:"+strElementName+
   								"Node:"+strNodeName+
       							": value:"+strValue);
   				}
   			}
    		  		
            // This cast cannot fail because the code is still inside the instanceof Element block.
            Element b = (Element) node;
            b.getTagName();
            subNode = b.getChildNodes();
            
            // Children are visited in document order. When the file sets the same field more than
            // once for a model and screen, the value that appears later overwrites the earlier
            // one.
            for (i = 0; i < subNode.getLength(); i++) {
                
                    // This node's name becomes the child's strElementName, which lets generic tags
                    // like Width look at their immediate parent. The model and screen indexes,
                    // possibly updated above, are passed down unchanged.
                    processNode(subNode.item(i),intLevel,intModel,intScreenNo,strNodeName);
            }
    	}
    }
}
