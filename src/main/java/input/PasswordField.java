/*
 * Pairs a password-type EditText, which takes all the width beside it, with a toggle button whose
 * click goes to a MenuClickListener with code 1. refresh sets the button label from whether the
 * text is masked.
 */
package input;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zambianewsapp.app.R;

import app.ui.support.MenuClickListener;

public class PasswordField extends LinearLayout {
    public final EditText editText;
    public final Button toggle;

    public PasswordField(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        toggle = new Button(context);
        toggle.setOnClickListener(new MenuClickListener(this, 1));
        addView(toggle);
        refresh();
    }

    /**
     * Reads the transformation method, not the input type, so it must run again after masking
     * changes to keep the label right.
     */
    public void refresh() {
        boolean masked = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        toggle.setText(masked ? R.string.password_show : R.string.password_hide);
    }
}
