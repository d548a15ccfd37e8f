// Stand-in for media3's PlayerControlView: a settings button whose popup opens the text and audio menus; renders nothing.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zambianewsapp.app.R;

import app.ui.support.DialogClickListener;
import app.ui.support.ItemClickListener;
import app.ui.support.MenuClickListener;
import app.ui.support.PlayerActionClickListener;
import m1.l0_2;

public class c_2 extends FrameLayout {
    public l0_2 h0;
    public final LinearLayout menu;
    public final PopupWindow k;
    public final SettingsAdapter f = new SettingsAdapter(this);
    public final i_2 g = new i_2(this);
    public final a_2 i = new a_2(this);
    public final View z;

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        k = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Button settings = new Button(context);
        settings.setText(R.string.exo_controls_settings_description);
        settings.setOnClickListener(new PlayerActionClickListener(this, 0));
        addView(settings);
        z = settings;
    }

    public static void a(c_2 view) {
        view.e(view.f, view.z);
    }

    public final void e(Menu adapter, View anchor) {
        menu.removeAllViews();
        adapter.addRows(menu);
        k.dismiss();
        k.showAsDropDown(anchor);
    }

    static void row(LinearLayout box, CharSequence text, View.OnClickListener listener) {
        TextView row = new TextView(box.getContext());
        row.setText(text);
        row.setOnClickListener(listener);
        box.addView(row);
    }

    public abstract static class Menu {
        abstract void addRows(LinearLayout box);
    }

    public static final class SettingsAdapter extends Menu {
        private static final int[] TITLES = {R.string.exo_track_selection_title_text, R.string.exo_track_selection_title_audio};
        public final String[] e = {"", ""};
        private final c_2 outer;

        SettingsAdapter(c_2 outer) {
            this.outer = outer;
        }

        @Override
        void addRows(LinearLayout box) {
            for (int p = 0; p < TITLES.length; p++) {
                row(box, box.getResources().getString(TITLES[p]) + "\n" + e[p], new ItemClickListener(new f_2(outer, p), 0));
            }
        }
    }

    public static final class f_2 {
        public final c_2 this$0;
        private final int position;

        f_2(c_2 outer, int position) {
            this.this$0 = outer;
            this.position = position;
        }

        public int c() {
            return position;
        }
    }

    public static final class i_2 extends Menu {
        public final c_2 this$0$;

        i_2(c_2 outer) {
            this.this$0$ = outer;
        }

        @Override
        void addRows(LinearLayout box) {
            row(box, box.getResources().getString(R.string.exo_track_selection_none), new DialogClickListener(this, 0));
        }
    }

    public static final class a_2 extends Menu {
        public final c_2 this$0$;

        a_2(c_2 outer) {
            this.this$0$ = outer;
        }

        @Override
        void addRows(LinearLayout box) {
            row(box, box.getResources().getString(R.string.exo_track_selection_auto), new MenuClickListener(this, 0));
        }
    }
}
