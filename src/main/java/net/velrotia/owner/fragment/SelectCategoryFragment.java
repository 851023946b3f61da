/*
 * Shows main categories in a grid. Loading starts through CategoryPresenter2 once the host
 * activity exists. The presenter calls back into onMainCategories, which builds a fresh adapter
 * and attaches a CategorySelectListener. The host supplies a SelectCategoryCallback through
 * setCallback.
 */
package net.velrotia.owner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.adapter.MainCategoryAdapter;
import net.velrotia.owner.bean.MainCategory;
import net.velrotia.owner.presenter.CategoryPresenter2;
import net.velrotia.owner.presenter.Reloadable;
import net.velrotia.owner.view.MainCategoryCallback;
import net.velrotia.owner.widgets.ExpandableHeightGridView;

public class SelectCategoryFragment extends BaseFragment implements MainCategoryCallback {

    private ExpandableHeightGridView categoryGrid;
    MainCategoryAdapter categoryAdapter;
    /**
     * Held as Reloadable, so reload is the only call this fragment makes on it.
     */
    private Reloadable categoryPresenter;

    /**
     * Package-private and null until setCallback is called.
     */
    SelectCategoryCallback callback;

    public static SelectCategoryFragment newInstance() {
        return new SelectCategoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryPresenter = new CategoryPresenter2(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_select_category, container, false);

        categoryGrid = (ExpandableHeightGridView)contentView.findViewById(R.id.categoryGridView);
        categoryGrid.setEnabled(true);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here, after onCreateView has assigned categoryGrid.
        categoryPresenter.reload();
    }

    @Override
    public void onMainCategories(List<MainCategory> categories) {
        // Each delivery replaces the adapter and listener rather than updating the existing ones.
        categoryAdapter = new MainCategoryAdapter(activity, categories);
        categoryGrid.setAdapter(categoryAdapter);
        categoryGrid.setOnItemClickListener(new CategorySelectListener(this));
    }

    public void setCallback(SelectCategoryCallback callback){
        this.callback = callback;
    }

    public interface SelectCategoryCallback{

        void onCategorySelected();
    }
}
