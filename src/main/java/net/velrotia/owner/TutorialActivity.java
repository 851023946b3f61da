/*
 * Shows the tutorial layout with its title set, and gives the back button a TutorialCloseListener
 * that holds this activity.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.widget.TextView;

public class TutorialActivity extends BaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        TextView titleTV = (TextView)findViewById(R.id.titleTV);
        titleTV.setText(R.string.title_activity_tutorial);

        findViewById(R.id.backBtn).setOnClickListener(new TutorialCloseListener(this));
    }


}
