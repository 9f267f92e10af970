/*
 * Renders a circular progress indicator: a grey-by-default background ring and, over it, a
 * round-capped arc coloured by a two-colour sweep gradient that starts at 9 o'clock and runs
 * clockwise. setAngle moves the arc to a new angle, optionally after a short scale pulse.
 * changeAngle records the previous and target angles and starts BarAnimation, whose per-frame
 * callback writes mSweepAngle and requests a redraw. onDraw adds mSweepAngle to mOldAngle, so the
 * drawn arc glides from the old angle to the new one. While that animation runs, further setAngle
 * calls do nothing.
 */
package com.ixvafen.cowl.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.ixvafen.cowl.R;

/**
 * Draws a full background ring and the gradient progress arc on top of it. It listens to
 * barAnimation so that isAnimation is true only while that animation runs.
 */
public class RoundView extends View implements Animation.AnimationListener {
	
	/**
	 * barAnimation moves the arc; scaleAnimation is the 100 ms pulse played before it when
	 * setAngle asks for animation.
	 */
	private BarAnimation barAnimation ;
	private ScaleAnimation scaleAnimation;

	private Paint mRingPaint;

	/**
	 * Animated offset that onDraw adds to mOldAngle; its starting value of 1 makes the arc show as
	 * a 1-degree stub before any angle is set.
	 */
	private float mSweepAngle = 1;
	/**
	 * Angles in degrees that the current animation runs from and to; changeAngle shifts the target
	 * into the start before setting a new target.
	 */
	private float mOldAngle = 0;
	private float mNewAngle = 0;


	/**
	 * A width of zero here or in mProgressRingWidth means onDraw derives it: the ring from the
	 * radius, and the progress arc from the ring.
	 */
	private float mRingWidth = 0;
	private int mRingColor = 0;

	private float mProgressRingWidth = 0;
	private int mProgressRingStartColor = 0;
	private int mProgressRingEndColor = 0;
	private Paint mProgressRingPaint;
	private Shader mProgressRingShader;

	/**
	 * Zero means fit the smaller half-dimension of the view.
	 */
	private float mRadius = 0;

	//颜色渐变时的颜色数组
	private int[] arcColors = {};

	private boolean isAnimation = false;

	public RoundView(Context context) {
		this(context,null);
	}
	
	public RoundView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Attributes are read by their position within R.styleable.RoundView, so these indices
		// must follow that array's order; unset dimensions stay 0 and unset colours take the given
		// defaults.
		TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.RoundView);
		mRingWidth = typedArray.getDimension(6,0);
		mRingColor = typedArray.getColor(4, Color.parseColor("#CBCBCB"));
		mProgressRingWidth = typedArray.getDimension(3,0);
		mProgressRingStartColor = typedArray.getColor(2, Color.parseColor("#f90aa9"));
		mProgressRingEndColor = typedArray.getColor(1, Color.parseColor("#931c80"));
		mRadius = typedArray.getDimension(0,0);

		typedArray.recycle();

		init();

	}

	/**
	 * The ring paint gets no stroke width here because onDraw may derive it from the view size;
	 * the gradient shader likewise waits for the first draw.
	 */
	private void init() {

		mRingPaint = new Paint();
		mRingPaint.setAntiAlias(true);
		mRingPaint.setStyle(Paint.Style.STROKE);
		mRingPaint.setColor(mRingColor);
		arcColors = new int[]{mProgressRingStartColor, mProgressRingEndColor};
		
		mProgressRingPaint = new Paint();
		mProgressRingPaint.setAntiAlias(true);
		mProgressRingPaint.setStyle(Paint.Style.STROKE);
		mProgressRingPaint.setStrokeCap(Paint.Cap.ROUND);
		mProgressRingPaint.setStrokeWidth(mProgressRingWidth);

		barAnimation = new BarAnimation();
		barAnimation.setAnimationListener(this);
		scaleAnimation = new ScaleAnimation();
		scaleAnimation.setDuration(100);
	}

	/**
	 * With isNeedAnimation the pulse plays first and its end callback starts the arc move; the
	 * pulse itself does not set isAnimation.
	 */
	public void setAngle(final float newAngle,boolean isNeedAnimation) {
		if (!isAnimation) {
			if (isNeedAnimation) {
				scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						changeAngle(newAngle);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});
				startAnimation(scaleAnimation);
			}else {
				changeAngle(newAngle);
			}
		}
	}
	/**
	 * Chaining example: from 30 to 90 the arc starts at 30° and grows by 60°. The logged figure is
	 * 15 ms per degree of change (900 here), while the duration actually used is a fixed 2000 ms.
	 */
	private void changeAngle(float newAngle) {
		mOldAngle = mNewAngle;
		mNewAngle = newAngle;
		Log.e("1511", "duration:" + (int) (Math.abs(mNewAngle - mOldAngle) * 15f));
		barAnimation.setDuration(2000);
		startAnimation(barAnimation);
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		float centerX = getWidth() / 2;
		float centerY = getHeight() / 2;
		float radius ;
		float ringRadius;
		float progressRingRadius;

		// getWidth()/2 is integer division, so odd sizes round down before the minimum is taken.
		if (mRadius == 0){
			radius = Math.min(getWidth()/2,getHeight()/2);
		}else {
			radius = mRadius;
		}

		if (mRingWidth == 0) {
			ringRadius = radius / 5f;
		}else {
			ringRadius = mRingWidth;
		}
		// The stroke is centred on the path, so moving the path in by half the width keeps the
		// outer edge on the radius: a 200×300 view without attributes gives radius 100, ring width
		// 20 and a path radius of 90.
		radius = radius - ringRadius / 2;
		mRingPaint.setStrokeWidth(ringRadius);
		canvas.drawCircle(centerX, centerY, radius, mRingPaint);

		// The gradient is centred on the view, which is only known after layout, so it is built on
		// the first draw and reused afterwards; with null positions the two colours spread evenly
		// over the full 360°.
		if (mProgressRingShader == null){
			mProgressRingShader = new SweepGradient(centerX, centerY, this.arcColors, null);
			mProgressRingPaint.setShader(mProgressRingShader);
		}
		if (mProgressRingWidth != 0){
			progressRingRadius = mProgressRingWidth;
		}else {
			progressRingRadius = ringRadius;
		}

		mProgressRingPaint.setStrokeWidth(progressRingRadius);

		// X is the angle at the centre spanned by half the stroke width, which is how far the
		// round cap reaches past the arc start: a 20 px stroke on a 90 px path gives asin(10/90) ≈
		// 6.4°.
		double X = radianToAngle(progressRingRadius, radius);

		// Y works out to -(180 + X) degrees, since the multiply by π/180 and toDegrees cancel.
		// This puts the gradient's 0° seam at the outer edge of the start cap, so the start colour
		// begins where the drawn shape does.
		double Y = Math.toDegrees((180 + X) * -0.017453292519943295);

		// save/restore confines the rotation to the arc, so super.onDraw draws unrotated. The
		// sweep, mOldAngle + mSweepAngle, reaches mNewAngle when the bar animation ends, and a
		// negative change shrinks the arc.
		canvas.save();
		//旋转画布，调整SweepGradient渐变色的起始位置
		canvas.rotate((float) Y, centerX, centerY);
		// In screen terms the start is X + Y = -180°, the 9 o'clock point; the gradient arc sweeps
		// clockwise from there to the animated angle.
		canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), (float) X, mOldAngle + mSweepAngle, false, mProgressRingPaint);

		canvas.restore();
		super.onDraw(canvas);
	}
	/**
	 * 根据圆环宽度与半径求半个环宽所对应的圆心角（角度）
	 */
	private double radianToAngle(float rRadius, float wRadius) {
		// f must not exceed 1, or asin returns NaN; the stroke may therefore be at most twice the
		// path radius.
		double f = rRadius / 2 / wRadius;
		Log.e("1511", "aa:" + f + " width:" + rRadius);
		return Math.toDegrees(Math.asin(f));
	}

	@Override
	public void onAnimationStart(Animation animation) {
		isAnimation = true;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		isAnimation = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	/**
	 * Pulses about the view centre in four equal quarters, scaling 1→1.1, 1.1→1.0, 1.0→0.9 and
	 * then 0.9→1.0, so the view ends at its normal size.
	 */
	public class ScaleAnimation extends Animation{
		private int centerX;
		private int centerY;

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			centerX = width/2;
			centerY = height/2;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			super.applyTransformation(interpolatedTime, t);
			if (interpolatedTime < 0.25f) {
				float i = 1+interpolatedTime*0.4f;
				t.getMatrix().setScale(i,i,centerX,centerY);
			}else if (interpolatedTime >= 0.25f && interpolatedTime < 0.5f) {
				float i = 1+(0.5f-interpolatedTime)*0.4f;
				t.getMatrix().setScale(i,i,centerX,centerY);
			}else if (interpolatedTime >= 0.5f && interpolatedTime < 0.75f) {
				float i = 0.9f+(0.75f-interpolatedTime)*0.4f;
				t.getMatrix().setScale(i,i,centerX,centerY);
			}else if (interpolatedTime >= 0.75f&&interpolatedTime <= 1) {
				float i = 0.6f+interpolatedTime*0.4f;
				t.getMatrix().setScale(i,i,centerX,centerY);
			}

		}
	}


	/**
	 * Each frame sets mSweepAngle to the elapsed fraction of mNewAngle − mOldAngle; at half-time
	 * from 30 to 90 it is 30, so onDraw sweeps 60°.
	 */
	public class BarAnimation extends Animation {
		public BarAnimation() {
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation transformation) {
			super.applyTransformation(interpolatedTime, transformation);
			if (mNewAngle - mOldAngle >= 0) {
				mSweepAngle = interpolatedTime*(mNewAngle - mOldAngle);
			} else {
				mSweepAngle = interpolatedTime*(mNewAngle - mOldAngle);
			}
			postInvalidate();
		}
	}
}
