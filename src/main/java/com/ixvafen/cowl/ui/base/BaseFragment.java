/*
 * Base for fragments whose layout comes from getContentView and whose setup runs in init once the
 * view exists.
 */
package com.ixvafen.cowl.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment base: onCreateView inflates getContentView, and init runs from onViewCreated with that
 * view.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getContentView();

    protected abstract void init(View view, @Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getContentView(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses can look up child views from view here, since onCreateView has already
        // returned it.
        init(view, savedInstanceState);
    }
}
