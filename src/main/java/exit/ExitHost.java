/*
 * Builds its screen in code rather than from a layout: a vertical column with the exit question
 * text above a confirm button. The button's click goes to a DialogClickListener holding this
 * activity and code 2. The button is kept in a public field that is set in onCreate.
 */
package exit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zambianewsapp.app.R;

import app.ui.support.DialogClickListener;

public class ExitHost extends Activity {
    public Button exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout l = new LinearLayout(this);
        l.setOrientation(LinearLayout.VERTICAL);
        TextView question = new TextView(this);
        question.setText(R.string.exit_question);
        l.addView(question);
        exit = new Button(this);
        exit.setText(R.string.exit_confirm);
        exit.setOnClickListener(new DialogClickListener(this, 2));
        l.addView(exit);
        setContentView(l);
    }
}
