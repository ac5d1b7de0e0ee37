// Stand-in for androidx's Fragment: what the navigation controller creates and shows in its host.
package fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelStore;

import viewmodel.CreationExtras;

public abstract class Fragment {
    public Context host;
    public Bundle arguments;
    public SavedStateViewModelFactory defaultFactory;
    // Set once the view is gone; live data then stops telling this fragment's observers.
    public boolean viewDestroyed;
    private final ViewModelStore viewModelStore = new ViewModelStore();

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public CreationExtras getDefaultCreationExtras() {
        return new CreationExtras();
    }

    public final Fragment getViewLifecycleOwner() {
        // Returns the fragment itself, unlike androidx, which returns a separate view owner and
        // throws while there is no view.
        return this;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void clearBinding();
}
