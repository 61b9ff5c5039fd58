package com.norviza.app.soundsfree;

import android.widget.ImageView;

import java.io.BufferedWriter;
import java.io.FileWriter;

/**
 * Holds the debug flag and log output settings, and a method that picks the countdown
 * clock background image for a given model and lifetime.
 */
public class GlobalFunctions {
    //set this to true if a debug version should be created
    public static boolean boolDebugMode;

    //output filename
    public static String strOutputFilename;

    //************************************************************
    //                    Countdown Clock
    //************************************************************
    public static void setCountdownClockBackgroundSegment(int intModel, int intLifeTimeSeconds, int intCountUpClockSeconds, ImageView ctiv)
    {
        // Sets the background of ctiv to one pie frame chosen by model, lifetime and count. The
        // sector starts at 0 so that a count of -1, which skips the calculation, shows the first
        // frame of the set. When a case matches, a null ctiv throws NullPointerException at
        // setBackgroundResource.
        int intSectorToDisplay = 0;
        int intTimeConversionFactor;

        // A count of -1 is the only value that skips the sector calculation. Every other value,
        // including other negatives, goes through it.
        if (intCountUpClockSeconds != -1)
        {
            // calculate the sector to be displayed
            intTimeConversionFactor = intLifeTimeSeconds * 1000;
            // The factor is (L * 1000 + 100) / L in integer math, which is 1000 plus 100 / L
            // rounded down. Lifetime 15 gives 15100 / 15 = 1006, 20 gives 20100 / 20 = 1005, and
            // 25 gives 25100 / 25 = 1004. A lifetime of 0 throws ArithmeticException here, because
            // the count is not -1.
            intTimeConversionFactor = (intTimeConversionFactor + 100) / intLifeTimeSeconds;
            // Adding 500 before dividing by 1000 rounds to the nearest whole sector. The extra 4
            // to 6 thousandths in the factor nudge each count slightly upward, so the sector
            // normally equals the count itself. For lifetime 15, count 7 gives (7042 + 500) / 1000
            // = 7, and count 15 gives (15090 + 500) / 1000 = 15. Counts above about two million
            // overflow int in the multiplication.
            intSectorToDisplay = (((intCountUpClockSeconds * intTimeConversionFactor) + 500) / 1000);
        }

        // Each model picks one drawable set. Model 0 uses the 320 set, models 1 and 2 use the 480
        // set, and models 3 to 9, 12 and 13 use the 600 set. Any other model value matches no
        // case, and the background stays as it was.
        switch (intModel)
        {
            case 0:
                // Only lifetimes 15, 20 and 25 have frames. Any other lifetime sets nothing and
                // leaves the previous image in place.
                switch (intLifeTimeSeconds)
                {
                    // A lifetime of L has L + 1 frames, numbered 0001 to L + 1. Sector n shows
                    // frame n + 1, so sector 0 shows 0001 and sector 14 shows 0015.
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
                            // Sectors of 15 or more land here and show the last frame, so a count
                            // that reaches or passes the lifetime keeps the final image. Negative
                            // sectors also land here. Count -2 gives (-2012 + 500) / 1000 = -1,
                            // because Java division truncates toward zero.
                            default:
                                ctiv.setBackgroundResource(R.drawable.pie_15_320_0016);
                        }
                        // Without this break, control would fall into the 20 case and replace the
                        // image with a frame from the 20 set.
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

                            // Sectors of 20 or more, and negative sectors, show frame 0021, the
                            // last frame of the 20 set.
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

                            // Sectors of 25 or more, and negative sectors, show frame 0026, the
                            // last frame of the 25 set.
                            default:
                                ctiv.setBackgroundResource(R.drawable.pie_25_320_0026);
                        }
                        break;
                }
                // Without this break, model 0 would fall into case 1 and its 320 image would be
                // replaced by a 480 one.
                break;

            // Model 1 and model 2 map every sector to the same 480 drawables. The two branches are
            // separate copies, so an edit to one does not carry over to the other.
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

            // This branch uses the same 480 drawables as model 1, case for case.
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

            // These nine models share one branch through stacked case labels. Models 10 and 11 are
            // not listed, so they get no background from this method.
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
        // Does nothing unless boolDebugMode is true. As a static boolean it starts false, so
        // logging is off until something sets it.
        if(boolDebugMode)
        {
            try
            {
                // The true argument opens the file in append mode, so each call adds to it instead
                // of replacing it. The file is opened and closed on every call. If
                // strOutputFilename is still null, FileWriter throws NullPointerException, which
                // the catch below handles.
                BufferedWriter bw = new BufferedWriter(new FileWriter(strOutputFilename, true));
                // Each entry is written as "classname: message" followed by a line break. A
                // message that holds its own line breaks spans several lines in the file.
                bw.write(classname + ": " + message);
                bw.newLine();
                bw.close();
            }
            catch (Exception e)
            {
                // Any failure is printed and then dropped, including a null, missing or unwritable
                // output file. Logging therefore never throws to the caller.
                e.printStackTrace();
            }
        }
    }
}
