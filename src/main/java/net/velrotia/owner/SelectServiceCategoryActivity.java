/*
 * Shows repair categories in a grid for multiple selection and returns the checked names to the
 * caller. Categories are loaded on a new thread by CategoryLoadOnSubscribe and delivered on the
 * main thread to CategoriesAdapterAction. clickSure reads each item's checked flag from
 * categoryAdapter and joins the names. The intent's "content" extra is kept in currentSelection.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.adapter.SelectServiceCategoryAdapter;
import net.velrotia.owner.bean.MainCategory;

import rx.schedulers.Schedulers;

public class SelectServiceCategoryActivity extends BaseActivity {

    @Bind(R.id.gv) GridView mGridView;
    @Bind(R.id.titleTV) TextView mTitleTV;

    SelectServiceCategoryAdapter categoryAdapter;

    public static final String EXTRA_CONTENT = "content";
    String currentSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentSelection = getIntent().getStringExtra(EXTRA_CONTENT);
        setContentView(R.layout.activity_select_service_category);
        //内置View Injection框架
        ButterKnife.bind(this);

        mTitleTV.setText("维修种类");
        loadCategories();
    }

    @OnClick(R.id.sureBtn)
    void clickSure() {
        // Walks every adapter position, so names are collected in grid order.
        int count = categoryAdapter.getCount();
        List<String> names = new ArrayList<>();
        for(int i = 0; i < count; i++){
            MainCategory category = categoryAdapter.getCategory(i);
            if(category.isChecked()){
                names.add(category.getName());
            }
        }

        // With nothing checked, the screen stays open and only a toast is shown.
        if(names.isEmpty()){
            Toast.makeText(this,"请选择维修种类",Toast.LENGTH_SHORT).show();
        }else{
            StringBuilder builder = new StringBuilder();

            int size = names.size();
            // Commas go only between names, so checked "A", "B" and "C" give "A,B,C" and a single
            // "A" gives "A".
            for(int i = 0; i < size; i++){
                builder.append(names.get(i));
                if(i < size - 1){
                    builder.append(",");
                }
            }
            String value = builder.toString();
            Intent intent = new Intent();
            intent.putExtra("name",value);
            // The caller receives RESULT_OK with the joined names under the "name" key.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick(R.id.backBtn)
    void clickBack() {
        // Finishing without setResult gives the caller RESULT_CANCELED and no data.
        finish();
    }

    private void loadCategories() {
        rx.Observable.create(new CategoryLoadOnSubscribe(this))
                .subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CategoriesAdapterAction(this));
    }
}
