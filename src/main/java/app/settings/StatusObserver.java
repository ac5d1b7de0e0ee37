/*
 * Updates the fragment's binding with each LiveData value. Kind 0 shows a status string in
 * firstLabel, kind 1 enables or disables secondButton from a Boolean, and any other kind shows a
 * string in secondLabel.
 */
package app.settings;

import androidx.lifecycle.Observer;

import app.databinding.ViewBindings;

import com.github.elderex.compass.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StatusObserver implements Observer {
    // Selects which view of the fragment's binding this observer updates.
    public final int kind;
    /**
     * The binding is read on every change rather than kept, so the view that is current at the
     * time is the one updated.
     */
    public final SettingsFragment fragment;

    public StatusObserver(SettingsFragment settingsFragment, int kind) {
      this.kind = kind;
      this.fragment = settingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
      switch (this.kind) {
        case 0:
          String str = (String) obj;
          Intrinsics.checkNotNullParameter(str, "status");
          ViewBindings viewBindings = this.fragment.binding;
          // Intrinsics.checkNotNull throws if a value arrives while the fragment's binding is
          // null. The same holds for the other kinds.
          Intrinsics.checkNotNull(viewBindings);
          viewBindings.firstLabel.setText(str);
          return;
        case 1:
          // Unboxing here throws if the LiveData ever carries a null instead of a Boolean.
          boolean booleanValue = (Boolean) obj;
          ViewBindings viewBindings2 = this.fragment.binding;
          Intrinsics.checkNotNull(viewBindings2);
          viewBindings2.secondButton.setEnabled(booleanValue);
          return;
        default:
          String str2 = (String) obj;
          Intrinsics.checkNotNullParameter(str2, "status");
          ViewBindings viewBindings3 = this.fragment.binding;
          Intrinsics.checkNotNull(viewBindings3);
          viewBindings3.secondLabel.setText(str2);
          return;
      }
    }
  }
