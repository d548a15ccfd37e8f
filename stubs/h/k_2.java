// Stand-in for appcompat's AppCompatDialog: hands on to android.app.Dialog.
package h;

import android.app.Dialog;
import android.content.Context;

public class k_2 extends Dialog {
    public k_2(Context context, int theme) {
        super(context, theme);
    }
}
