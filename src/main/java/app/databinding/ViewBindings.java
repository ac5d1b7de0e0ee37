/*
 * Groups the child views of one ConstraintLayout screen into final fields: two buttons, a text
 * input, two radio buttons and two labels. All seven are set once in the constructor and never
 * reassigned.
 */
package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewBindings {
    public final Button firstButton;
    public final Button secondButton;
    public final EditText editText;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final TextView firstLabel;
    public final TextView secondLabel;

    /**
     * root is accepted but not kept; callers that need the root view must hold it themselves.
     */
    public ViewBindings(ConstraintLayout root, Button firstButton, Button secondButton,
                        EditText editText, RadioButton firstRadio,
                        RadioButton secondRadio, TextView firstLabel,
                        TextView secondLabel) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.editText = editText;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
