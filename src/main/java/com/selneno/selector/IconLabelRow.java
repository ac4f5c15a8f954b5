/*
 * Lays out an image and a text label side by side in one horizontal row, and exposes only the
 * label's text and the icon's image to callers.
 */
package com.selneno.selector;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row showing an icon next to a text label.
 */
public class IconLabelRow extends LinearLayout {

	public IconLabelRow( Context context ) {
		super( context );

		setOrientation( LinearLayout.HORIZONTAL );

		icon = new ImageView( context );
		label = new TextView( context );

		// Both children take zero width with weights 1 and 3, so the icon gets a quarter of the
		// row and the label three quarters.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( 0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1 );
		params.weight = 1;

		addView( icon, params );
		addView( label, new LinearLayout.LayoutParams( 0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 3 ) );
	}

	public CharSequence getText() {
		return label.getText();
	}

	public void setImageResource( int resId ) {
		// A resId of -1 sets the icon to GONE, which drops it from layout so the label fills the
		// row.
		if( resId == -1 )
			icon.setVisibility( View.GONE );
		else
			icon.setImageResource( resId );
	}

	public void setText( String text ) {
		label.setText( text );
	}

	private ImageView icon;
	private TextView label;
}
