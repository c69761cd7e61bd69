package de.telsatro.fightchess;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    private MainView mV;

    @Override
    //standard method, called when activity is first created
    //fullscreen with landscape mode
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mV = new MainView(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(mV);
    }

    @Override
    //called after onCreate, if activity has been destroyed and needs to be created again
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // Landscape
        // A new view replaces the one built in onCreate; nothing is read back from the bundle.
        mV = new MainView(this);
        setContentView(mV);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // Landscape
    }

    @Override
    //standard method, called whenever the activity becomes inactive
    public void onPause() {
        super.onPause();
    }

    @Override
    //standard method, is called when user resumes his activity
    public void onResume() {
        super.onResume();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // Landscape
        // Needs mV from onCreate; the hide flags are set again on every resume.
        mV.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    //standard method, is called when activity is not visible
    public void onStop() {
        super.onStop();
        // Ends the whole process once the activity is no longer visible, so no game survives; the
        // next launch builds a new view and shows the splash again.
        System.exit(0);
    }
}
