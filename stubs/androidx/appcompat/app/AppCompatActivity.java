/*
 * Stand-in for AndroidX's AppCompatActivity, which the registries reached here do not serve:
 * a plain Activity, from which MainActivity inherits every member it calls.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
