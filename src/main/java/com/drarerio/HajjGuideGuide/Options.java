/*
 * Main menu that opens each section of the app and plays background audio while it is on screen.
 * onCreate fades in a half-transparent background image and wires each button to start its
 * activity without finishing this one, so Back from any section returns here. onResume starts
 * BackgroundSoundService and onPause stops it, so the audio is tied to this menu being in the
 * foreground.
 */
package com.drarerio.HajjGuideGuide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

public class Options extends Activity {
	
	Button about ;
	/**
	 * Because a field here is named Settings, the simple name Settings inside this class refers to
	 * this Button, not to a class of that name.
	 */
	Button history, manasik, stream, Settings, qhrefs;
    Button Exit;
    Button more;
    
	ImageView alphaBackground;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);

		about = (Button)findViewById(R.id.btnAbout);
		history = (Button)findViewById(R.id.btnHistory);
		manasik = (Button)findViewById(R.id.btnManasik);
		qhrefs = (Button)findViewById(R.id.qhrefs);
		stream = (Button)findViewById(R.id.btnStream);
		more = (Button)findViewById(R.id.btnMore);
		Settings = (Button)findViewById(R.id.settingsBtn);
		
		alphaBackground = (ImageView) findViewById(R.id.alphaBackground);
		// Drawable alpha runs from 0 to 255, so 100 is about 39% opaque (100 / 255 ≈ 0.39).
		alphaBackground.getBackground().setAlpha(100);
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.tween);
		alphaBackground.startAnimation(myFadeInAnimation);
		
		about.setOnClickListener(new View.OnClickListener() {

        	@Override
			public void onClick(View arg0) {
				// Unlike the section screens, the menu never calls finish(), so it stays on the
				// back stack under each screen it opens.
				startActivity(new Intent(getApplicationContext(), About.class ));
        	}

        });
		history.setOnClickListener(new View.OnClickListener() {

        	@Override
			public void onClick(View arg0) {
				startActivity(new Intent(getApplicationContext(), History.class ));
	          
        	}

        });
		
		manasik.setOnClickListener(new View.OnClickListener() {

        	@Override
			public void onClick(View arg0) {
				startActivity(new Intent(getApplicationContext(), Manasik.class ));		      
        	}

        });
		qhrefs.setOnClickListener(new View.OnClickListener() {

        	@Override
			public void onClick(View arg0) {
				startActivity(new Intent(getApplicationContext(), QuranHadithRefs.class ));
        	}

        });
		
		stream.setOnClickListener(new View.OnClickListener() {

        	@Override
			public void onClick(View arg0) {
				startActivity(new Intent(getApplicationContext(), LiveStream.class ));
				
        	}

        });
		
		
		
		more.setOnClickListener(new View.OnClickListener() {

        	@Override
			public void onClick(View arg0) {
				startActivity(new Intent(getApplicationContext(), MoreApps.class ));
        	}

        });
		
		Settings.setOnClickListener(new View.OnClickListener() {

        	@Override
			public void onClick(View arg0) {
				// Open Settings class
				Intent setActivity = new Intent(getApplicationContext(), AppSettings.class);
				startActivity(setActivity);
        	}

        });
		

	}
	
	
	@Override
	protected void onResume() {
		super.onResume();

		// play background audio
		Intent svc = new Intent(Options.this, BackgroundSoundService.class);
		// Started in onResume, the mirror of onPause, so the audio comes back whenever this
		// screen returns to the front.
		startService(svc);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// stop audio service
		Intent svc = new Intent(Options.this, BackgroundSoundService.class);
		// Leaving for any section stops the audio, and coming back runs onResume again, which
		// restarts it; startService on a service that is already running delivers a new start
		// request rather than a second instance.
		stopService(svc);

		

	}

}
