/*
 * Button that keeps the Source it was built from and shows that source's name as its text.
 */
package widgets;

import android.content.Context;
import android.widget.Button;

import com.zambianewsapp.app.model.modules.web.Source;

public class ModuleButton extends Button {
    public final Source source;

    public ModuleButton(Context context, Source source) {
        super(context);
        this.source = source;
        setText(source.name);
    }
}
