/*
 * Passes a button's check change to UrlSettings.saveUrl, which stores the button's text as "url"
 * when the button becomes checked. Both kinds act the same.
 */
package app.settings;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class UrlCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public UrlCheckListener(UrlSettings urlSettings, int kind) {
      this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      switch (this.kind) {
        case 0:
          Intrinsics.checkNotNullParameter(compoundButton, "p0");
          // isChecked is boxed to Boolean for saveUrl. An uncheck stores nothing, so the last
          // saved url stays until another button is checked.
          UrlSettings.saveUrl(compoundButton, isChecked);
          return;
        default:
          Intrinsics.checkNotNullParameter(compoundButton, "p0");
          UrlSettings.saveUrl(compoundButton, isChecked);
          return;
      }
    }
  }
