/*
 * Resolves the MAIN/LAUNCHER intent for the app's own package, so the test follows whichever
 * activity the manifest names. It then runs that activity through Robolectric's full setup and
 * walks its decor view recursively into a text dump. The only check is that the dump contains the
 * main_content id.
 */
package com.zambianewsapp.app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.*;
import android.widget.TextView;

import org.robolectric.*;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Starts the app as a launcher would and prints the launcher activity's screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherActivityStartsAndShowsItsScreen() throws Exception {
        // This cast fails if the manifest's application class is not MyApplication.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        assertNotNull(info);
        // Naming the resolved class on the intent means the activity receives the same intent a
        // launcher would deliver.
        main.setClassName(app, info.activityInfo.name);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        StringBuilder out = new StringBuilder(info.activityInfo.name).append('\n');
        print(activity.getWindow().getDecorView(), "", out);
        System.out.println(out);
        // The check runs on the text dump, so it passes only when some view's id resolved to the
        // entry name main_content.
        assertTrue(out.toString().contains("main_content"));
    }

    private static void print(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        // Only positive ids are looked up; an id with no resource entry makes getResourceEntryName
        // throw, which is swallowed so the view prints without a name.
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Any view that is not VISIBLE, whether INVISIBLE or GONE, is tagged as hidden.
        out.append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)").append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces, so the indent shows how deep a view is nested.
                print(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
