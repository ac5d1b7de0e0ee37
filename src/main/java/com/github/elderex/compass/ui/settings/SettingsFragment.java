/*
 * Builds the settings screen. It gets the DeviceViewModel from the fragment's ViewModelStore,
 * inflates the settings layout and checks that each required view exists, then fills the address
 * field from the stored preference. Three StatusObserver instances are tied to the model's status,
 * connected and voltage values for the view's lifetime. Two buttons get GattClickListener
 * handlers, and the two radio buttons show the stored url and change it through one shared
 * UrlSettings. clearBinding drops the binding once the view is gone.
 */
package com.github.elderex.compass.ui.settings;

import app.settings.StatusObserver;
import app.settings.DeviceViewModel;
import app.settings.GattClickListener;
import app.settings.UrlSettings;
import app.settings.UrlCheckListener;

import support.ActionBar;
import support.ViewModelProvider;

import fragment.FragmentManager;
import fragment.Fragment;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelStore;

import viewmodel.CreationExtras;

import navigationui.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import app.databinding.ViewBindings;

import app.ble.PreferenceStore;

import com.github.elderex.compass.R;

public final class SettingsFragment extends Fragment {

    /**
     * Assigned near the end of createView and set back to null by clearBinding; the checkNotNull
     * calls show that code using it between those two points relies on it being non-null.
     */
    public ViewBindings binding;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewModelStore store = getViewModelStore();
        // Checked after getViewModelStore: a detached fragment cannot get ViewModels.
        if (this.host == null) {
            throw new IllegalStateException("Can't access ViewModels from detached fragment");
        }
        // The default factory is built once and reused on later createView calls.
        if (this.defaultFactory == null) {
            // Walk the context wrappers to find the Application for the default factory.
            Context context = requireContext().getApplicationContext();
            Application application = null;
            while (true) {
                // Stops at the first Application found; if the chain ends at a context that is not
                // a wrapper, application stays null and the factory is built without it.
                if (!(context instanceof ContextWrapper)) {
                    break;
                } else if (context instanceof Application) {
                    application = (Application) context;
                    break;
                } else {
                    context = ((ContextWrapper) context).getBaseContext();
                }
            }
            // Logged only when FragmentManager logging is enabled at Log.DEBUG.
            if (application == null && FragmentManager.isLoggingEnabled(Log.DEBUG)) {
                Log.d("FragmentManager", "Could not find Application instance from Context " + requireContext().getApplicationContext() + ", you will need CreationExtras to use AndroidViewModel with the default ViewModelProvider.Factory");
            }
            this.defaultFactory = new SavedStateViewModelFactory(application, this, arguments);
        }
        SavedStateViewModelFactory factory = this.defaultFactory;
        CreationExtras extras = getDefaultCreationExtras();
        Intrinsics.checkNotNullParameter(factory, "factory");
        ViewModelProvider viewModelProvider = new ViewModelProvider(store, factory, extras);
        // The key is the DefaultKey prefix plus the class's qualified name, so every request for
        // DeviceViewModel from this store gets the same instance.
        KClass modelClass = Reflection.getOrCreateKotlinClass(DeviceViewModel.class);
        String key = ActionBar.qualifiedNameOf(modelClass);
        // Local and anonymous classes have no qualified name, which makes key null for them.
        if (key == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        DeviceViewModel viewModel = (DeviceViewModel) viewModelProvider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key);
        View inflate = inflater.inflate(R.layout.settings, container, false);
        // i is updated before each lookup so the error after the chain names the first missing
        // view; radio_group, textView5 and textView6 must exist even though they are not kept.
        int i = R.id.button_1;
        Button button1 = (Button) ViewUtils.findChildViewById(inflate, R.id.button_1);
        if (button1 != null) {
            i = R.id.button_2;
            Button button2 = (Button) ViewUtils.findChildViewById(inflate, R.id.button_2);
            if (button2 != null) {
                i = R.id.editTextPlainMAC;
                EditText text = (EditText) ViewUtils.findChildViewById(inflate, R.id.editTextPlainMAC);
                if (text != null) {
                    i = R.id.first_radio;
                    RadioButton radio1 = (RadioButton) ViewUtils.findChildViewById(inflate, R.id.first_radio);
                    if (radio1 != null) {
                        i = R.id.radio_group;
                        if (ViewUtils.findChildViewById(inflate, R.id.radio_group) != null) {
                            i = R.id.second_radio;
                            RadioButton radio2 = (RadioButton) ViewUtils.findChildViewById(inflate, R.id.second_radio);
                            if (radio2 != null) {
                                i = R.id.textDevice;
                                TextView textDevice = (TextView) ViewUtils.findChildViewById(inflate, R.id.textDevice);
                                if (textDevice != null) {
                                    i = R.id.textView5;
                                    if (ViewUtils.findChildViewById(inflate, R.id.textView5) != null) {
                                        i = R.id.textView6;
                                        if (ViewUtils.findChildViewById(inflate, R.id.textView6) != null) {
                                            i = R.id.textView7;
                                            TextView textView7 = (TextView) ViewUtils.findChildViewById(inflate, R.id.textView7);
                                            if (textView7 != null) {
                                                // The inflated ConstraintLayout is the root and is
                                                // returned as the fragment's view.
                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                this.binding = new ViewBindings(root, button1, button2, text, radio1, radio2, textDevice, textView7);
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                ViewBindings viewBindings = this.binding;
                                                Intrinsics.checkNotNull(viewBindings);
                                                TextView textView = viewBindings.editText;
                                                SharedPreferences sharedPreferences = PreferenceStore.preferences;
                                                // If preferences are not set yet or no address is
                                                // stored, the field gets null and shows empty.
                                                String string = sharedPreferences != null ? sharedPreferences.getString("address", null) : null;
                                                textView.setText(string);
                                                // The second argument tells the observers apart: 0
                                                // is paired with status, 1 with connected and 2 with
                                                // voltage in the observe calls below.
                                                StatusObserver statusObserver = new StatusObserver(this, 0);
                                                StatusObserver connectedObserver = new StatusObserver(this, 1);
                                                StatusObserver voltageObserver = new StatusObserver(this, 2);
                                                // Observing with the view lifecycle owner ties each
                                                // subscription to this view rather than to the
                                                // fragment.
                                                viewModel.status.observe(getViewLifecycleOwner(), statusObserver);
                                                viewModel.connected.observe(getViewLifecycleOwner(), connectedObserver);
                                                ViewBindings viewBindings2 = this.binding;
                                                Intrinsics.checkNotNull(viewBindings2);
                                                // GattClickListener 0 goes on the second button and
                                                // 1 on the first.
                                                viewBindings2.secondButton.setOnClickListener(new GattClickListener(0));
                                                ViewBindings viewBindings3 = this.binding;
                                                Intrinsics.checkNotNull(viewBindings3);
                                                viewBindings3.firstButton.setOnClickListener(new GattClickListener(1));
                                                viewModel.voltage.observe(getViewLifecycleOwner(), voltageObserver);
                                                UrlSettings urlSettings = new UrlSettings();
                                                SharedPreferences sharedPreferences2 = PreferenceStore.preferences;
                                                // Any other stored value, including none, leaves the
                                                // first radio button checked instead.
                                                String string2 = sharedPreferences2 != null ? sharedPreferences2.getString("url", null) : null;
                                                // The second radio button stands for the default service URL.
                                                if (Intrinsics.areEqual(string2, "https://assist.riichimahjong.org")) {
                                                    ViewBindings viewBindings4 = this.binding;
                                                    Intrinsics.checkNotNull(viewBindings4);
                                                    viewBindings4.secondRadio.setChecked(true);
                                                    ViewBindings viewBindings5 = this.binding;
                                                    Intrinsics.checkNotNull(viewBindings5);
                                                    viewBindings5.firstRadio.setChecked(false);
                                                } else {
                                                    ViewBindings viewBindings5 = this.binding;
                                                    Intrinsics.checkNotNull(viewBindings5);
                                                    viewBindings5.secondRadio.setChecked(false);
                                                    ViewBindings viewBindings6 = this.binding;
                                                    Intrinsics.checkNotNull(viewBindings6);
                                                    viewBindings6.firstRadio.setChecked(true);
                                                }
                                                ViewBindings viewBindings7 = this.binding;
                                                Intrinsics.checkNotNull(viewBindings7);
                                                // Listeners are attached only after the initial
                                                // setChecked calls, so restoring the saved choice
                                                // does not fire them.
                                                viewBindings7.firstRadio.setOnCheckedChangeListener(new UrlCheckListener(urlSettings, 0));
                                                ViewBindings viewBindings8 = this.binding;
                                                Intrinsics.checkNotNull(viewBindings8);
                                                viewBindings8.secondRadio.setOnCheckedChangeListener(new UrlCheckListener(urlSettings, 1));
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * After this the views from createView are no longer referenced, and the Intrinsics.checkNotNull
     * calls on binding would throw.
     */
    @Override
    public final void clearBinding() {
        this.viewDestroyed = true;
        // Dropping the reference lets the old view tree be released while the fragment itself
        // lives on.
        this.binding = null;
    }
}
