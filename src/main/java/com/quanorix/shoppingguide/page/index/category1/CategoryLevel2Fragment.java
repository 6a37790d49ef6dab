/*
 * Builds one level-2 page from a CategoryLevel2Base passed in the fragment arguments, with no
 * request of its own. newInstance stores the category, and initEvents marks the fragment ready and
 * calls loadData. loadData walks the items once: it fills the title, shows the banner and collects
 * sub-class names for the grid. A tap on a grid cell sends that cell's name to the search screen.
 */
package com.quanorix.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.quanorix.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.quanorix.shoppingguide.ui.fragment.base.BaseFragment;
import com.quanorix.shoppingguide.ui.widget.MyGridView;
import com.quanorix.shoppingguide.util.intent.IntentUtil;
import com.quanorix.shoppingguide.util.picload.PicLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A level-2 page of the category tab: the category's title, its banner and its sub-classes; a tap on a
 * sub-class searches its name.
 */
public class CategoryLevel2Fragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance and loadData; both must use the same key for the category
     * to be found.
     */
    private static final String ARG_CATEGORY = "page_category";

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base category) {
        Bundle bundle = new Bundle();
        // putSerializable requires CategoryLevel2Base and every CategoryLevel2 in its list to be
        // Serializable.
        bundle.putSerializable(ARG_CATEGORY, category);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category_level2, container, false);
    }

    @Override
    protected void initEvents() {
        // Set before loadData because loadData returns early while isPrepared is false, so calls
        // made before the views exist do nothing.
        isPrepared = true;
        loadData();
    }

    /** Shows the page's items, which came with the page. */
    @Override
    protected void loadData() {
        if (!isPrepared) {
            return;
        }
        CategoryLevel2Base category = (CategoryLevel2Base) getArguments().getSerializable(ARG_CATEGORY);
        final List<String> subClasses = new ArrayList<>();
        // The item list must be non-null, since it is iterated directly.
        for (CategoryLevel2 item : category.getCategoryLevel2()) {
            // If there are several title or banner items, the last one wins, because each one
            // writes to the same view.
            if (item.getItem_type() == CategoryLevel2.TYPE_TITLE) {
                ((TextView) rootView.findViewById(R.id.tv_category_level2_title)).setText(item.getTitle());
            } else if (item.getItem_type() == CategoryLevel2.TYPE_BANNER) {
                ImageView banner = rootView.findViewById(R.id.img_category_level2_banner);
                // The banner becomes visible only when a banner item exists; otherwise it keeps
                // the visibility set in the layout.
                banner.setVisibility(View.VISIBLE);
                PicLoadUtil.loadImage(mActivity, item.getPic(), banner);
            } else {
                // Any other type lands here and becomes a grid cell, for example TYPE_SUB_CLASS 1
                // or an unlisted 3.
                subClasses.add(item.getTitle());
            }
        }
        MyGridView grid = rootView.findViewById(R.id.grid_category_level2);
        // Grid cell positions equal indices in subClasses, which is why the click handler can look
        // up the name by position.
        grid.setAdapter(new ArrayAdapter<>(mActivity, R.layout.item_text_cell, subClasses));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with items title, banner, "A", "B", a tap on the second cell searches
                // "B".
                IntentUtil.startSearch(mActivity, subClasses.get(position));
            }
        });
    }
}
