package com.selneno.widgets;

import android.text.InputFilter;
import android.text.Spanned;

public class NumberRangeFilter implements InputFilter {
	private int max;
	private int min;
	
	public NumberRangeFilter( int min, int max ) {
		this.min = min;
		this.max = max;
	}
	
	// Bounds may be given in either order
	private boolean isInRange( int first, int second, int value ) {
		return second > first ? value >= first && value <= second : value >= second && value <= first;
	}
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
	    try
	    {
	        // The new text is appended to the whole current content. Typing "5" after "1" checks
	        // 15.
	        int input = Integer.parseInt(dest.toString() + source.toString());
	        if (isInRange(min, max, input))
	            return null;
	    }
	    catch (NumberFormatException nfe) { }
	    // Returning "" drops the edit. This covers non-numbers and values beyond int range, and
	    // null keeps it.
	    return "";
	}
}
