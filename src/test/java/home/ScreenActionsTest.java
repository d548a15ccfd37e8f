/*
 * Robolectric tests that drive screen widgets with simulated clicks and check what follows. Exit,
 * up and back buttons must finish their activity, a password toggle must switch its masking, a
 * description must expand while its arrow turns, and settings fragments must write the chosen
 * option to PreferenceStore. Fragments go through show into the activity held by the field, and
 * the options are then read back through PreferenceStore.
 */
package home;

import static org.junit.Assert.*;

import android.app.*;
import android.text.method.PasswordTransformationMethod;

import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.activities.NoneActivity;

import app.prefs.PreferenceStore;
import exit.ExitHost;
import feed.PlayerSettingsFragment;
import input.PasswordField;
import listing.ListSettingsFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ScreenActionsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own set-up
     * plain activity to host fragments.
     */
    private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();

    private <T extends Fragment> T show(T f) {
        // commitNow runs the transaction synchronously, so the fragment's view and fields exist
        // when show returns; android.R.id.content places it in the activity's root.
        a.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void exitAndBackFinishTheActivity() {
        ExitHost exit = Robolectric.buildActivity(ExitHost.class).setup().get();
        exit.exit.performClick();
        assertTrue(exit.isFinishing());
        NoneActivity none = Robolectric.buildActivity(NoneActivity.class).setup().get();
        none.up.performClick();
        assertTrue(none.isFinishing());
        // A new NoneActivity is built because the first one is already finishing after the up
        // click.
        none = Robolectric.buildActivity(NoneActivity.class).setup().get();
        none.back.performClick();
        assertTrue(none.isFinishing());
    }

    @Test
    public void passwordToggleUnmasksAndMasksKeepingTheCursor() {
        PasswordField p = new PasswordField(a, null);
        p.editText.setText("secret");
        // The cursor sits at 3 of the 6 characters so the loop can check that each toggle keeps it
        // there.
        p.editText.setSelection(3);
        // The first click must unmask the text (masked false) and the second must mask it again.
        for (boolean masked : new boolean[]{false, true}) {
            p.toggle.performClick();
            assertEquals(masked, p.editText.getTransformationMethod() instanceof PasswordTransformationMethod);
            assertEquals(3, p.editText.getSelectionEnd());
            // After unmasking, the button must offer password_hide; after masking, password_show.
            assertEquals(a.getString(masked ? R.string.password_show : R.string.password_hide), p.toggle.getText().toString());
        }
    }

    @Test
    public void descriptionTogglesAndTurnsTheArrow() {
        ExpandableDescriptionFragment f = show(new ExpandableDescriptionFragment());
        for (boolean expanded : new boolean[]{true, false}) {
            // Clicks go to the fragment's root view: the first must expand and turn the arrow to
            // 180 degrees, the second collapse it back to 0.
            f.getView().performClick();
            assertEquals(expanded, f.description.expanded);
            assertEquals(expanded ? 180f : 0f, f.arrow.getRotation(), 0);
        }
    }

    @Test
    public void settingsApplyStoresTheChoice() {
        PlayerSettingsFragment player = show(new PlayerSettingsFragment());
        // The stored value is read first, so the test holds for either default; toggling and
        // applying must then store its inverse.
        boolean shown = PreferenceStore.isShowMuvTitle(a);
        player.showTitle.toggle();
        player.apply.performClick();
        assertEquals(!shown, PreferenceStore.isShowMuvTitle(a));

        ListSettingsFragment list = show(new ListSettingsFragment());
        list.card.setChecked(true);
        list.apply.performClick();
        assertEquals("layout_type_card", PreferenceStore.getEntryLayoutType(a));
        // A newly shown ListSettingsFragment must read the stored card layout back into its card
        // option.
        assertTrue(show(new ListSettingsFragment()).card.isChecked());
    }
}
