package com.norviza.app.soundsfree;
import android.util.Log;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class GlobalFunctions {

    public static final String[][] strBaseLayout;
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
    public static final int[][] intTargetTextHeight;
    public static final int[][] intTargetTextWidth;
    public static final int[][] intEnglishTextPaddingTop;
    public static final int[][] intEnglishTextPaddingBottom;
    public static final int[][] intEditTextMarginTop;


    public static void reloadLayoutSettings(int intVersionCode) throws IOException, Exception {
        Document doc = null;
        try {
            URL url = new URL("http://layouts.example/app/layout_settings." + intVersionCode + ".xml");
            URLConnection connection = url.openConnection();
            doc = parseXML(connection.getInputStream());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        parseScreenSettingsDocument(doc);
        Log.d("Load Settings", "Screen Settings Loaded");
    }


    static void parseScreenSettingsDocument(Document doc) {

        for (int i=0; i<20; i++){
            for (int k=0; k<30; k++){
                strBaseLayout[i][k] = "";
            }
        }

        NodeList modelNodes = doc.getElementsByTagName("models");  //gets the nodes that match the model tags

        for (int i=0; i < modelNodes.getLength(); i++) {                   //loops through the models

            int intLevel = 0;
            int intModel = -1;
            int intScreenNo = -1;
            String strElementName = "";
            processNode(modelNodes.item(i), intLevel, intModel, intScreenNo, strElementName);
        }


        Log.d("Load Settings", "Screen Settings Loaded");


    }


    public static int getScreenProperty(int intScreenNo, int intModel, int intPropertyNo) {
        int intValue = -1;
        switch (intPropertyNo){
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
            case 14: intValue = intPriceMarginTop[intModel][intScreenNo];
                break;
            case 15: intValue = intPriceFontSize[intModel][intScreenNo];
                break;
            case 16: intValue = intBuyBoxMargin[intModel][intScreenNo];
                break;
            case 17: intValue = intMainBoxLeftMargin[intModel][intScreenNo];
                break;
            case 18: intValue = introwHeightPercentage[intModel][intScreenNo];
                break;
            case 19: intValue = intDetailWidthPercentage[intModel][intScreenNo];
                break;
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
            case 28: intValue = intArrowPaddingLeft[intModel][intScreenNo];
                break;
            case 30: intValue = intArrowPaddingRight[intModel][intScreenNo];
                break;
            case 31: intValue = intArrowPaddingBottom[intModel][intScreenNo];
                break;
            case 33: intValue = intPricePadding[intModel][intScreenNo];
                break;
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
            case 76: intValue = intInputTextMarginTop[intModel][intScreenNo];
                break;
            case 77: intValue = intCheckMarginBottom[intModel][intScreenNo];
                break;
            case 78: intValue = intSpeakerLayoutHeight[intModel][intScreenNo];
                break;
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
            case 125: intValue = intSpeakerPaddingPhrasesTop[intModel][intScreenNo];
                break;

        }
        return intValue;

    }

    public static String getScreenValue(int intScreenNo, int intModel, int intPropertyNo) {
        String strValue = "-1";
        switch (intPropertyNo){
            case 20: strValue = strBaseLayout[intModel][intScreenNo];
                break;

        }
        return strValue;

    }

    public static String getScreenName(int intScreenNo) {
        String strScreenName = MODEL_NAMES[intScreenNo];
        return strScreenName;

    }



    public static int getScreenModelNo(int intScreenNo, int intHeight, int intWidth, int intDensity) {

        int intModel;
        int intScreenWidth;

        if (intHeight < intWidth){ //checks portrait or landscape for size calc
            intScreenWidth = intHeight;
        } else {
            intScreenWidth = intWidth;
        }

        if (intHeight > 1024 || intWidth > 1024) {
            if (intHeight <= 2048 && intWidth <= 2048) {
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
            if (intScreenWidth == 540 && intDensity == 240) {
                intModel = 13;
            } else if (intHeight <= 888 && intWidth <= 888) {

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
                intModel = 3;
            }
        }

        //check if the value is not set and use one down

        if (strBaseLayout[intModel][intScreenNo].equals("")){
            int i;
            for (i=intModel-1; i>0; i--){
                if (!strBaseLayout[i][intScreenNo].equals("")){
                    break;
                }
            }
            intModel=i;
        }

        if (Devices.getDeviceName().contains("Note4")) {
            intModel = 8;
        }
        return intModel;

    }

}
