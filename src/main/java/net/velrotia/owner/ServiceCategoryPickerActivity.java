/*
 * Screen that hosts SelectCategoryFragment from its layout under a title bar. The back button and
 * a category pick both finish it, through ServiceCategoryPickerBackListener and
 * ServiceCategoryPickedCallback. The fragment is found by the categoryFragment id, so the layout
 * must declare it for setCallback to be reached.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.widget.TextView;

import net.velrotia.owner.fragment.SelectCategoryFragment;

/**
 * 选择服务类型：显示服务类型网格，点选后进入发布需求界面（带 categoryCode），本界面随即关闭
 */
public class ServiceCategoryPickerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_category_picker);
        TextView titleTV = (TextView) findViewById(R.id.titleTV);
        titleTV.setText(R.string.select_service_category);
        findViewById(R.id.backBtn).setOnClickListener(new ServiceCategoryPickerBackListener(this));

        // 网格和点选后打开发布界面都由 SelectCategoryFragment 完成，这里只在选中后关闭本界面
        SelectCategoryFragment fragment = (SelectCategoryFragment) getSupportFragmentManager()
                .findFragmentById(R.id.categoryFragment);
        fragment.setCallback(new ServiceCategoryPickedCallback(this));
    }
}
