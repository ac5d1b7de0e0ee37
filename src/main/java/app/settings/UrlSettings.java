package app.settings;

import android.widget.CompoundButton;

import app.ble.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class UrlSettings implements c1.a_2 {
    // Stores the text of the checked button as the url setting.
    public static void saveUrl(CompoundButton compoundButton, Boolean bool) {
      Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
      // Unchecking a button leaves the stored url unchanged. A null value throws when unboxed.
      if (bool.booleanValue()) {
        PreferenceStore.saveString("url", compoundButton.getText().toString());
      }
    }
  }
