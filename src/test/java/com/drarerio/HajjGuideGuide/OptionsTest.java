/*
 * Robolectric tests of the launcher menu Options, its BackgroundSoundService and the Settings
 * sound toggle. The menu tests resolve the manifest's launch intent, click each button and read
 * the started intents in order. The lifecycle test drives Options through stop and restart and
 * checks that the service is started, stopped and started again. The service tests register media
 * info for the raw talbiyah resource so the shadow player can be prepared, and they write the
 * SOUND_ON preference to switch sound off.
 */
package com.drarerio.HajjGuideGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The launcher, the main menu, its background sound and the Settings sound toggle. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	/**
	 * Robolectric sets up a fresh application with cleared preferences for each test, so the
	 * SOUND_ON values written below do not carry over.
	 */
	Application app = RuntimeEnvironment.getApplication();

	@Test
	@SuppressWarnings("unchecked")
	public void launcherIntentStartsOptions() throws ClassNotFoundException {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity started = Robolectric.buildActivity(launcher, launch).setup().get();
		assertTrue(started instanceof Options);
		assertEquals("About", ((Button) started.findViewById(R.id.btnAbout)).getText().toString());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		int[] buttons = { R.id.btnAbout, R.id.btnHistory, R.id.btnManasik, R.id.qhrefs, R.id.btnStream, R.id.btnMore, R.id.settingsBtn };
		Class<?>[] screens = { About.class, History.class, Manasik.class, QuranHadithRefs.class, LiveStream.class, MoreApps.class, AppSettings.class };
		Options options = Robolectric.buildActivity(Options.class).setup().get();
		for (int i = 0; i < buttons.length; i++) {
			options.findViewById(buttons[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each turn sees only the
			// intent its own click started.
			Intent started = shadowOf(options).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertFalse(options.isFinishing());
		}
	}

	@Test
	public void menuRestartsTheAudioWhenItComesBack() {
		ActivityController<Options> controller = Robolectric.buildActivity(Options.class).setup();
		assertEquals(BackgroundSoundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Leaving the menu must stop the service.
		controller.pause().stop();
		assertEquals(BackgroundSoundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		controller.restart().start().resume();
		assertEquals(BackgroundSoundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void serviceLoopsTheTalbiyahWhileStartedAndSoundIsOn() {
		// ShadowMediaPlayer needs media info for a data source before it can prepare it; this
		// registers a 3000 ms clip with no preparation delay under the android.resource URI of
		// R.raw.talbiyah, which the service must use.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.talbiyah)), new MediaInfo(3000, 0));
		ServiceController<BackgroundSoundService> controller = Robolectric.buildService(BackgroundSoundService.class).create().startCommand(0, 1);
		android.media.MediaPlayer player = controller.get().player;
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
		assertTrue(player.isLooping());
		controller.destroy();
		// destroy must release the player, and a released MediaPlayer is in the END state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void serviceStaysSilentWhenSoundIsOff() {
		// commit writes synchronously, so the preference is in place before the service is
		// created.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(BackgroundSoundService.SOUND_ON, false).commit();
		BackgroundSoundService service = Robolectric.buildService(BackgroundSoundService.class).create().startCommand(0, 1).get();
		assertEquals(null, service.player);
	}

	@Test
	public void soundToggleNamesNewStateAndIsKept() {
		AppSettings settings = Robolectric.buildActivity(AppSettings.class).setup().get();
		ToggleButton toggle = (ToggleButton) settings.findViewById(R.id.SoundBtn);
		// Sound counts as on while the preference has never been written.
		assertTrue(toggle.isChecked());
		toggle.performClick();
		assertEquals("Sound OFF", ShadowToast.getTextOfLatestToast());

		// A second AppSettings reads the saved value, proving the click was stored and not only
		// shown.
		AppSettings reopened = Robolectric.buildActivity(AppSettings.class).setup().get();
		ToggleButton kept = (ToggleButton) reopened.findViewById(R.id.SoundBtn);
		assertFalse(kept.isChecked());
		kept.performClick();
		assertEquals("Sound ON", ShadowToast.getTextOfLatestToast());
		// The default false here means a true can only come from the stored value.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(BackgroundSoundService.SOUND_ON, false));
	}
}
