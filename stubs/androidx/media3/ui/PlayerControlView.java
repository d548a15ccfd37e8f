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
import androidx.media3.common.Player;

public class PlayerControlView extends FrameLayout {
    public Player player;
    public final LinearLayout menu;
    public final PopupWindow settingsWindow;
    public final SettingsAdapter settingsAdapter = new SettingsAdapter(this);
    public final TextTrackSelectionAdapter textTrackSelectionAdapter = new TextTrackSelectionAdapter(this);
    public final AudioTrackSelectionAdapter audioTrackSelectionAdapter = new AudioTrackSelectionAdapter(this);
    public final View settingsButton;

    /**
     * Unlike media3, which inflates a full control layout with play and pause buttons, a time bar
     * and more, this constructor adds only one settings button, so no playback controls appear.
     */
    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        settingsWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Button settings = new Button(context);
        settings.setText(R.string.exo_controls_settings_description);
        settings.setOnClickListener(new PlayerActionClickListener(this, 0));
        addView(settings);
        settingsButton = settings;
    }

    public void onSettingButtonClicked() {
        displaySettingsWindow(settingsAdapter, settingsButton);
    }

    public final void displaySettingsWindow(Menu adapter, View anchor) {
        menu.removeAllViews();
        adapter.addRows(menu);
        settingsWindow.dismiss();
        settingsWindow.showAsDropDown(anchor);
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
        public final String[] subTexts = {"", ""};
        private final PlayerControlView outer;

        SettingsAdapter(PlayerControlView outer) {
            this.outer = outer;
        }

        @Override
        void addRows(LinearLayout box) {
            for (int p = 0; p < TITLES.length; p++) {
                row(box, box.getResources().getString(TITLES[p]) + "\n" + subTexts[p], new ItemClickListener(new SettingViewHolder(outer, p), 0));
            }
        }
    }

    public static final class SettingViewHolder {
        public final PlayerControlView outer;
        private final int position;

        SettingViewHolder(PlayerControlView outer, int position) {
            this.outer = outer;
            this.position = position;
        }

        public int getAdapterPosition() {
            return position;
        }
    }

    public static final class TextTrackSelectionAdapter extends Menu {
        public final PlayerControlView outer;

        TextTrackSelectionAdapter(PlayerControlView outer) {
            this.outer = outer;
        }

        /**
         * Only a None row is built here, where media3 also lists each text track; likewise the
         * audio menu below offers only Auto and no tracks.
         */
        @Override
        void addRows(LinearLayout box) {
            row(box, box.getResources().getString(R.string.exo_track_selection_none), new DialogClickListener(this, 0));
        }
    }

    public static final class AudioTrackSelectionAdapter extends Menu {
        public final PlayerControlView outer;

        AudioTrackSelectionAdapter(PlayerControlView outer) {
            this.outer = outer;
        }

        @Override
        void addRows(LinearLayout box) {
            row(box, box.getResources().getString(R.string.exo_track_selection_auto), new MenuClickListener(this, 0));
        }
    }
}
