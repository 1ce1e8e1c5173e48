/*
 * Loops a raw audio resource as a started service, gated by a boolean in the default shared
 * preferences. onStartCommand creates the single player only while none exists, and onDestroy
 * stops and releases it, then clears the field so a later start can build a new one.
 */
package com.drarerio.HajjGuideGuide;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.preference.PreferenceManager;

/**
 * Plays the Talbiyah in a loop while it is started, if the sound toggle of AppSettings is on.
 */
public class BackgroundSoundService extends Service {

	/** Default SharedPreferences key of the sound toggle; the sound is on when it is not set. */
	public static final String SOUND_ON = "sound_on";

	MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Options starts the service on every onResume, so a second start keeps the running player.
		if (player == null && PreferenceManager.getDefaultSharedPreferences(this).getBoolean(SOUND_ON, true)) {
			player = MediaPlayer.create(this, R.raw.talbiyah);
			player.setLooping(true);
			player.start();
		}
		// START_STICKY asks the system to restart the service after it is killed; the restart runs
		// onStartCommand again, which rereads the toggle.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}
}
