/*
 * Handles a tap on the fourth auth tab of the shops screen. It gives that tab the checked
 * background and the other five the normal one, then passes auth level "4" to
 * ShopsFragment.setAuthLevel. Finally it posts an AuthTab4ResetRunnable on the fragment's handler,
 * which closes the mShuaiXuanBtn popup 100 ms later.
 */
package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.TextView;

import net.velrotia.owner.R;

/**
 * Holds all six tab views, so one click can restyle every tab; after onClick exactly one of them
 * shows btn_auth_checked.
 */
class AuthTab4ClickListener implements View.OnClickListener {

    final TextView tab1;
    final TextView tab2;
    final TextView tab3;
    final TextView tab4;
    final TextView tab5;
    final TextView tab6;
    final ShopsFragment shopsFragment;

    AuthTab4ClickListener(ShopsFragment shopsFragment1, TextView tab1Val,
                          TextView tab2Val,
                          TextView tab3Val,
                          TextView tab4Val,
                          TextView tab5Val,
                          TextView tab6Val) {
        shopsFragment=shopsFragment1;
        tab1=tab1Val;
        tab2=tab2Val;
        tab3=tab3Val;
        tab4=tab4Val;
        tab5=tab5Val;
        tab6=tab6Val;
    }

    @Override
    public void onClick(View view) {
        tab1.setBackgroundResource(R.drawable.btn_auth_normal);
        tab2.setBackgroundResource(R.drawable.btn_auth_normal);
        tab3.setBackgroundResource(R.drawable.btn_auth_normal);
        tab4.setBackgroundResource(R.drawable.btn_auth_checked);
        tab5.setBackgroundResource(R.drawable.btn_auth_normal);
        tab6.setBackgroundResource(R.drawable.btn_auth_normal);
        // Auth level "4" goes with the fourth tab.
        shopsFragment.setAuthLevel("4");
        // The popup is not closed at once. It closes on the fragment's handler 100 ms later, after
        // the backgrounds and auth level above are already set.
        shopsFragment.handler.postDelayed(new AuthTab4ResetRunnable(this), 100);
    }

}
