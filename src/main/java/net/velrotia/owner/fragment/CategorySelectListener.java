/*
 * Turns a tap in SelectCategoryFragment's category list into a start of PublishDemandActivity. The
 * tapped category's id is passed as the "categoryCode" extra.
 */
package net.velrotia.owner.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.PublishDemandActivity;
import net.velrotia.owner.bean.MainCategory;

class CategorySelectListener  implements AdapterView.OnItemClickListener {

    final SelectCategoryFragment selectCategoryFragment;

    CategorySelectListener(SelectCategoryFragment selectCategoryFragment1) {
        selectCategoryFragment=selectCategoryFragment1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tap position i is used directly as the index into the fragment's category adapter.
        MainCategory category = selectCategoryFragment.categoryAdapter.getCategory(i);
        Intent intent = new Intent(selectCategoryFragment.activity, PublishDemandActivity.class);
        intent.putExtra("categoryCode", category.getId());
        selectCategoryFragment.startActivity(intent);
        // The callback is optional. When it is set, it is told after the activity start has been
        // requested; when it is null, this step is skipped.
        if(selectCategoryFragment.callback != null) {
            selectCategoryFragment.callback.onCategorySelected();
        }
    }

}
