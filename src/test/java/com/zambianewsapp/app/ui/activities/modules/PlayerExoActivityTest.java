package com.zambianewsapp.app.ui.activities.modules;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.zambianewsapp.app.ui.activities.modules.mav.MavPlayerExoActivity;
import com.zambianewsapp.app.ui.activities.modules.mic.MicPlayerExoActivity;
import com.zambianewsapp.app.ui.activities.modules.mub.MubPlayerExoActivity;
import com.zambianewsapp.app.ui.activities.modules.muv.MuvPlayerExoActivity;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import m1.r0_2;
import m1.s0_2;
import m1.t0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerExoActivityTest {
    private void pick(PlayerExoActivity a, int settingsRow) {
        a.controlView.z.performClick();
        a.controlView.menu.getChildAt(settingsRow).performClick();
        a.controlView.menu.getChildAt(0).performClick();
    }

    @Test
    public void audioAutoAndTextOffFromSettingsMenuOnlyWithCommand29() {
        r0_2 audio = new r0_2(1);
        r0_2 text = new r0_2(3);
        PlayerExoActivity a = Robolectric.setupActivity(MavPlayerExoActivity.class);
        a.player.T(a.player.R().b().a(new s0_2(audio, List.of(0))).a(new s0_2(text, List.of(0))).k(1, true).b());
        t0_2 before = a.player.R();
        a.player.commands.clear();
        a.controlView.performClick();
        assertEquals(2, a.controlView.menu.getChildCount());
        pick(a, 1);
        pick(a, 0);
        assertSame(before, a.player.R());
        assertEquals("", a.controlView.f.e[1]);
        assertTrue(a.controlView.k.isShowing());

        a.player.commands.add(29);
        pick(a, 1);
        t0_2 p = a.player.R();
        assertFalse(p.overrides.containsKey(audio) || p.disabledTypes.contains(1));
        assertTrue(p.overrides.containsKey(text));
        assertEquals("Auto", a.controlView.f.e[1]);
        assertFalse(a.controlView.k.isShowing());
        pick(a, 0);
        assertTrue(a.player.R().overrides.isEmpty() && a.player.R().textIgnored);
    }

    @Test
    public void retryPreparesAgainFromSavedState() throws Exception {
        Bundle saved = new Bundle();
        saved.putLong(PlayerExoActivity.POSITION, 5000);
        for (Class<? extends PlayerExoActivity> c : List.of(MavPlayerExoActivity.class, MubPlayerExoActivity.class,
                MicPlayerExoActivity.class, MuvPlayerExoActivity.class)) {
            PlayerExoActivity a = Robolectric.buildActivity(c).setup(saved).get();
            a.player.seekTo(9000);
            a.retryButton.performClick();
            CountDownLatch done = new CountDownLatch(1);
            a.executorHolder.executor.execute(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
            shadowOf(getMainLooper()).idle();
            assertEquals(c.getSimpleName(), 5000, a.player.position);
            assertEquals(2, a.player.prepareCount);
        }
    }
}
