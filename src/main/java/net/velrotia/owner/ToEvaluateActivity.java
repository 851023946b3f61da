/*
 * Shows the activity_to_evaluate layout and does nothing more.
 */
package net.velrotia.owner;

import android.os.Bundle;

public class ToEvaluateActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_evaluate);
    }
}
