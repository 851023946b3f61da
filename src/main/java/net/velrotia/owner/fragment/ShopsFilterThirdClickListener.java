package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.TextView;

import net.velrotia.owner.R;

/**
 * Marks the third of six filter tabs checked and the other five normal, then sets auth level "3"
 * on the fragment. Only one tab is ever shown checked after a click.
 */
class ShopsFilterThirdClickListener implements View.OnClickListener {
    final ShopsFragment fragment;
    final TextView tab1;
    final TextView tab2;
    final TextView tab3;
    final TextView tab4;
    final TextView tab5;
    final TextView tab6;

    ShopsFilterThirdClickListener(ShopsFragment shopsFragment, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.fragment = shopsFragment;
        this.tab1 = textView;
        this.tab2 = textView2;
        this.tab3 = textView3;
        this.tab4 = textView4;
        this.tab5 = textView5;
        this.tab6 = textView6;
    }

    @Override
    public void onClick(View view) {
        this.tab1.setBackgroundResource(R.drawable.btn_auth_normal);
        this.tab2.setBackgroundResource(R.drawable.btn_auth_normal);
        this.tab3.setBackgroundResource(R.drawable.btn_auth_checked);
        this.tab4.setBackgroundResource(R.drawable.btn_auth_normal);
        this.tab5.setBackgroundResource(R.drawable.btn_auth_normal);
        this.tab6.setBackgroundResource(R.drawable.btn_auth_normal);
        this.fragment.setAuthLevel("3");
        // The close of mShuaiXuanBtn is posted 100 ms later on the fragment's handler, so it runs
        // after this click has returned.
        this.fragment.handler.postDelayed(new ShopsFilterThirdResetTask(this), 100L);
    }
}
