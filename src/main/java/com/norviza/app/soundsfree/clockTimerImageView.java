/*
 * Draws a 40-pixel pie timer as a custom View. Each onDraw fills a translucent full circle and a
 * green arc from mStart over mSweep degrees, then grows the sweep by 2. Once the sweep passes 360,
 * the start angle also moves 10 degrees per draw, wrapping below 360. The view takes whatever size
 * its parent's measure specs give.
 */
package com.norviza.app.soundsfree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class clockTimerImageView extends View {

	private  Paint mPaints1;
	private  Paint mPaints2;
	private  RectF mBigOval;
	private int intWidth = 0;
	private int intHeight = 0;
	private Canvas myCanvas = null;
	private float mStart;
	private float mSweep;
			

	public clockTimerImageView(Context context) {
		super(context);
		init();
	}
	
	public clockTimerImageView(Context context, AttributeSet attrs){
		super(context, attrs);
		init();
	}
	
	public clockTimerImageView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init();
	}
	
	private void init(){
		mPaints1 = new Paint();
		mPaints2 = new Paint();
		mPaints1.setAntiAlias(true);
		mPaints1.setStyle(Paint.Style.FILL);
		mPaints1.setColor(0x88000000);	
		mPaints2 = new Paint(mPaints1);
		mPaints2.setColor(0x8800FF00);
		// The oval is fixed at 40 by 40 pixels from the top-left corner, whatever size the view is
		// measured at.
		mBigOval = new RectF(0f, 0f, 40f, 40f);
		// Canvas angles run clockwise from three o'clock, so 270 starts the arc at the top.
		mStart=270f;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		setMeasuredDimension(measureWidth(widthMeasureSpec),measureHeight(heightMeasureSpec));
	}
	
	private int measureWidth(int measureSpec){
		int result = 0;
		
		// Uses the spec size in every measure mode.
		int specSize = MeasureSpec.getSize(measureSpec);
		
			result = specSize;
		
		
		return result;
	}


	private int measureHeight(int measureSpec){
		int result = 0;
		
		int specSize = MeasureSpec.getSize(measureSpec);
		result = specSize;
		return result;
	}
	
	private void drawArcs(Canvas canvas, RectF oval, boolean useCenter, float fltStart, float fltSweep, Paint paint){
		 canvas.drawArc(oval, fltStart, fltSweep, useCenter, paint);
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		if (myCanvas==null) myCanvas=canvas;
		
		canvas.drawColor(Color.TRANSPARENT);
        drawArcs(canvas, mBigOval, false, 270f, 360f, mPaints1);
        // With useCenter false and a fill paint, a partial sweep fills the area between the arc
        // and its chord rather than a wedge; sweeps of 360 or more fill the whole circle.
        drawArcs(canvas, mBigOval, false, mStart, mSweep, mPaints2);
        mSweep += 2;

        //Once the sweep is complete, rotate the start angle
        if (mSweep>360f){
     	  mStart+=10;
     	  if (mStart>=360f) mStart-=360f;
        }
	}
	
	public void setWidth(int Width){
		intWidth=Width;
	}
	
	public void setHeight(int Height){
		intHeight=Height;
	}
	
	
	
}
