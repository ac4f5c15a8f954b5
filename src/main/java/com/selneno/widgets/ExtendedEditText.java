package com.selneno.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * A text input box which fires an event when the user presses the back button.
 */
public class ExtendedEditText extends EditText {

	int lineTop;
	private ImeBackListener imeBackListener;
	TextPaint textPaint = new TextPaint();
	String suffix = "";
    Rect lineBounds = new Rect();
    
	public class PrefixDrawable extends Drawable
	{
    	public String text = "";
    	
    	public void setText(String s) {
    		text = s;
    		
    		// The bounds are set to the text's measured width. The view then reserves that much
    		// room before the text.
    		setBounds( 0, 0, getIntrinsicWidth(), getIntrinsicHeight() );
    		invalidateSelf();
    	}

        /** Draw this in the given area */
		@Override
		public void draw(Canvas canvas) {
			// lineTop is the first line's baseline from getLineBounds, so the prefix sits on the
			// same baseline as the text.
			canvas.drawText( text, 0, lineTop + canvas.getClipBounds().top, textPaint);
		}

		@Override
		public int getIntrinsicHeight() {
			return (int) textSize;
		}

		@Override
		public int getIntrinsicWidth() {
			return (int) textPaint.measureText( text );
		}

		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		public void setAlpha(int alpha) {
			
		}

		@Override
		public void setColorFilter(ColorFilter cf) {
		}
	}
	PrefixDrawable prefix = new PrefixDrawable();
	/**
	 * Field initializers run after the superclass constructor, so this captures the text size from
	 * the attributes, once.
	 */
	float textSize = getTextSize();

	/**
	 * Constructs a new EditText.
	 * 
	 * @param context
	 * @param attrs
	 */
	public ExtendedEditText( Context context, AttributeSet attrs ) {
		super( context, attrs );
		
		// Prefix and suffix are drawn in the hint colour, set apart from the entered text.
		textPaint.setColor( getCurrentHintTextColor() );
	    textPaint.setTextSize(textSize);
	    textPaint.setTextAlign(Paint.Align.LEFT);
	    
	    // Relative compound drawables are available from API 17
	    if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 )
	    	this.setCompoundDrawablesRelative( prefix, null, null, null);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		// This must run before super.onDraw, which draws the compound drawables and so reads
		// lineTop.
		lineTop = getLineBounds(0 /* first line */, lineBounds);
		
		super.onDraw(canvas);
		// The suffix starts right after the typed text. For example, text 40px wide with 8px left
		// padding and a 12px prefix puts it at x = 60.
		canvas.drawText(suffix, (int)textPaint.measureText( getText().toString() ) + getCompoundPaddingLeft(), getBaseline(), textPaint);
	}

	// Detect when the back button is pressed on the software keyboard
	@Override
	public boolean onKeyPreIme( int keyCode, KeyEvent event ) {
		// The listener fires only on release, so once per back press. The event is still
		// dispatched afterwards.
		if( event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP ) {
			// Fire the listener
			if( imeBackListener != null ) {
				imeBackListener.onImeBack( this, this.getText().toString() );
			}
		}

		return super.dispatchKeyEvent( event );
	}

	/**
	 * Register a callback to be invoked when the back button is pressed on the
	 * soft keyboard.
	 * 
	 * @param listener
	 *            the listener to be invoked
	 */
	public void setOnEditTextImeBackListener( ImeBackListener listener ) {
		imeBackListener = listener;
	}

	public void setPrefix( String prefix ) {
		this.prefix.setText(prefix);
		
		// Relative compound drawables are available from API 17
	    if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 )
	    	this.setCompoundDrawablesRelative( this.prefix, null, null, null);
	}
    
	public void setSuffix( String suffix ) {		
		this.suffix = suffix;

		// Relative compound drawables are available from API 17
	    if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 )
	    	this.setCompoundDrawablesRelative( prefix, null, null, null);
	}

	@Override
	public void setTypeface(Typeface tf) {
		super.setTypeface(tf);
		
		// The superclass constructor can call this before the field initializers run, so textPaint
		// may still be null.
		if( textPaint != null )
			textPaint.setTypeface( tf );
		
		postInvalidate();
	}
}
