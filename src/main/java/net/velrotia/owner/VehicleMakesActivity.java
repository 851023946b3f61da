/*
 * Shows the vehicle makes passed in the "vehicleMakes" string-list extra as a grid, with a title
 * and a back button.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import net.velrotia.owner.adapter.VehicleMakeAdapter;

public class VehicleMakesActivity extends BaseActivity{

    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取车型列表
        ArrayList<String> vehicleList = getIntent().getStringArrayListExtra("vehicleMakes");
        // A null or empty list means nothing to show, so no layout is set and the activity
        // finishes at once.
        if(vehicleList!=null&&!vehicleList.isEmpty()){
            setContentView(R.layout.activity_vehicle_makes);

            TextView title = (TextView)findViewById(R.id.titleTV);
            title.setText(R.string.title_vehicle_makes);

            findViewById(R.id.backBtn).setOnClickListener(new VehicleMakesBackClickListener(this));

            gridView = (GridView)findViewById(R.id.gridView);
            // The adapter is given the same list read from the intent, one grid cell per entry.
            gridView.setAdapter(new VehicleMakeAdapter(this,vehicleList));
        }else{
            finish();
        }
    }
}
