package com.obranix.jikejiayou.ui;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/** Base of the tabs: mActivity holds the fragment. */
public class BaseFragment extends Fragment {

    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }
}
