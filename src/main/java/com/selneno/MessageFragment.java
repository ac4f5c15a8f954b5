/*
 * Base fragment that binds to its host activity as a FragmentMessageListener on attach, and hides
 * the soft keyboard each time it becomes visible to the user.
 */
package com.selneno;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.log.DebugLog;

public class MessageFragment extends Fragment {

    public FragmentMessageListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DebugLog.trace();
        // The cast fails here if the host does not implement FragmentMessageListener, with a
        // message naming the activity, instead of failing later at the first listener call.
        try {
            listener = (FragmentMessageListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement FragmentMessageListener");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        DebugLog.trace();

        super.setUserVisibleHint(isVisibleToUser);
        Activity activity = this.getActivity();
        // The activity is null while detached, and only a focused view can supply the window token
        // needed to close the keyboard.
        if (isVisibleToUser && activity != null) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            }
        }
    }
}
