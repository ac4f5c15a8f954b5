/*
 * Handles the confirm click of a FileDialog by joining the typed name to the dialog's current
 * directory and checking that file against the mode. A problem shows a centred short toast and
 * leaves the dialog open; otherwise the full path goes to the host's callback and the dialog is
 * dismissed.
 */
package com.selneno.selector;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.cieprintdemo2.R;

import java.io.File;

public class SaveLoadClickListener implements android.view.View.OnClickListener {

	public SaveLoadClickListener( FileMode mode, FileDialog host, Context context ) {
		this.mode_ = mode;
		this.host_ = host;
		this.context_ = context;
	}

	private final FileMode mode_;
	private final FileDialog host_;
	private final Context context_;

	@Override
	public void onClick( final View v ) {

		String fileName = host_.getEnteredName();
		if( !validateFileName( fileName ) )
			return;

		String filePath = host_.getCurrentDir().getAbsolutePath() + File.separator + fileName;
		File file = new File( filePath );

		// Zero means no problem; any nonzero string resource stops the selection.
		int resId = 0;
		switch ( mode_ ) {
		case SAVE:
			// Saving to a file that does not exist yet is allowed.
			if( file.exists() && !file.canWrite() )
				resId = R.string.cannotSaveFileMessage;
			break;
		case LOAD:
			if( !file.exists() )
				resId = R.string.missingFile;
			else if( !file.canRead() )
				resId = R.string.accessDenied;
			break;
		}
		if( resId != 0 ) {
			Toast t = Toast.makeText( context_, resId, Toast.LENGTH_SHORT );

			t.setGravity( Gravity.CENTER, 0, 0 );
			t.show();
		} else {
			host_.callback.onPathSelected( filePath );
			host_.dismiss();
		}
	}

	/**
	 * Check to make sure the file name is valid.
	 * 
	 * @param fileName
	 *            the name to validate
	 * @return false if the name is not valid and tells the user
	 */
	boolean validateFileName( String fileName ) {
		// Only an empty name is rejected here.
		if( fileName.length() == 0 ) {
			AlertDialog.Builder dialog = new AlertDialog.Builder( context_ );
			dialog.setTitle( R.string.information );
			dialog.setMessage( R.string.fileNameFirstMessage );
			dialog.setNeutralButton( R.string.okButtonText, null );
			dialog.show();
			return false;
		}
		return true;
	}
}
