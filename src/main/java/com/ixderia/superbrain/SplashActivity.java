package com.ixderia.superbrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Splash screen between LogoActivity and the game. With jumpGame (the default) it starts
 * LaunchActivity; started with jumpGame=false on the way back from background, it only returns
 * to the game. Either way it finishes.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("jumpGame", true)) {
            startActivity(new Intent(this, LaunchActivity.class));
        }
        finish();
    }
}
