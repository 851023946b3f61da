/*
 * Shows a four-page swipeable intro whose pages differ only in background, with a radio group of
 * dots beside the pager. GuidePagerAdapter inflates each page on demand, and only the last page
 * shows the button that leaves the intro. GuidePageChangeListener receives the activity on
 * creation.
 */
package net.velrotia.owner;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class GuideActivity extends BaseActivity {

    private ViewPager viewPager;
    RadioGroup dotsGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        dotsGroup = (RadioGroup) findViewById(R.id.dotsGroup);

        viewPager.setAdapter(new GuidePagerAdapter(this));
        // The pager raises no page-change event for its starting page 0, so the first dot is
        // checked directly.
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));

        ((RadioButton) dotsGroup.getChildAt(0)).setChecked(true);
    }

    class GuidePagerAdapter extends PagerAdapter {
        Context context;

        public GuidePagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View celeView = inflater.inflate(R.layout.layout_guide, null);
            Button openMainPageBtn = (Button) celeView.findViewById(R.id.openMainPageBtn);
            if (position == 0) {
                celeView.setBackgroundResource(R.drawable.bg_guide_1);
                openMainPageBtn.setVisibility(View.GONE);

            } else if (position == 1) {
                celeView.setBackgroundResource(R.drawable.bg_guide_2);
                openMainPageBtn.setVisibility(View.GONE);

            } else if (position == 2) {
                celeView.setBackgroundResource(R.drawable.bg_guide_3);
                openMainPageBtn.setVisibility(View.GONE);

            } else if (position == 3) {
                celeView.setBackgroundResource(R.drawable.bg_guide_4);
                openMainPageBtn.setVisibility(View.VISIBLE);
                openMainPageBtn.setOnClickListener(new GuideOpenMainClickListener(this));
            }
            container.addView(celeView);
            return celeView;
        }

        @Override
        public int getCount() {
            // Fixed at 4 to match the four position branches in instantiateItem, so positions 0 to
            // 3 are the only ones requested.
            return 4;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so an identity check finds
            // the match.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that the pager no longer keeps.
            container.removeView((View) object);
        }
    }
}
