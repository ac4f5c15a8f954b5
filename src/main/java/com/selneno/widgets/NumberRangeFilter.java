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
	
	// A number below the range is kept while more digits typed after it can still bring it into range
	private boolean canGrowIntoRange( int first, int second, int value ) {
		long low = Math.min(first, second), high = Math.max(first, second);
		for( long from = value * 10L, to = from + 9; value > 0 && from <= high; from *= 10, to = to * 10 + 9 )
			if( to >= low )
				return true;
		return false;
	}
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
	    // The text as it reads after the edit: the new characters replace dest from dstart to dend.
	    // Typing "1" before "9" checks 19.
	    String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
	    try
	    {
	        int input = Integer.parseInt(result);
	        if (isInRange(min, max, input) || canGrowIntoRange(min, max, input))
	            return null;
	    }
	    catch (NumberFormatException nfe) { }
	    // Returning "" drops the edit. This covers non-numbers and values beyond int range, and
	    // null keeps it, as it keeps an emptied field.
	    return result.isEmpty() ? null : "";
	}
}
