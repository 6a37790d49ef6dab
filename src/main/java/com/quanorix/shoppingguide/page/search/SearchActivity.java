/*
 * Runs a goods search from a keyword box, falling back to the hot word that the launching intent
 * sets as the box's hint. The intent may also carry a keyword, which is put in the box and
 * searched at once. Each search shows the loading block and hands the list route with the keyword
 * to a goods list loader, which was given the result list and the same loading and error views.
 */
package com.quanorix.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListAdapter;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListLoader;
import com.quanorix.shoppingguide.util.common.NetStateUtil;

/**
 * The search screen: a keyword box with the hot word as its hint, and the goods the server finds. An empty
 * box searches the hot word; with no hot word either, the search is refused.
 */
public class SearchActivity extends FragmentActivity {

    public static final String INTENT_FROM = "intent_from";
    /**
     * The hot word becomes the hint and the keyword triggers an immediate search; both are read
     * from the launching intent in onCreate.
     */
    public static final String INTENT_HOT_WORD = "intent_hot_word";
    public static final String INTENT_KEYWORD = "intent_keyword";

    private EditText keywordEdit;
    private GoodsListLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        keywordEdit = findViewById(R.id.et_search_keyword);
        keywordEdit.setHint(getIntent().getStringExtra(INTENT_HOT_WORD));
        RecyclerView results = findViewById(R.id.recycler_search_result);
        results.setLayoutManager(new LinearLayoutManager(this));
        results.setAdapter(new GoodsListAdapter(this));
        loader = new GoodsListLoader(results, null, findViewById(R.id.linear_loading),
                findViewById(R.id.linear_net_error_reload), findViewById(R.id.btn_net_error_reload));
        findViewById(R.id.tv_search_do).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        String keyword = getIntent().getStringExtra(INTENT_KEYWORD);
        if (!TextUtils.isEmpty(keyword)) {
            keywordEdit.setText(keyword);
            search();
        }
    }

    private void search() {
        // Trimmed, so a box holding only spaces counts as empty and falls back to the hint.
        // Example: input "  " with hint "phone" searches "phone"; with no hot word extra, getHint
        // is null, the keyword stays empty and the search is refused with a toast.
        String keyword = keywordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword) && keywordEdit.getHint() != null) {
            keyword = keywordEdit.getHint().toString();
        }
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, R.string.input_keyword, Toast.LENGTH_SHORT).show();
            return;
        }
        // Hides any earlier error block and shows loading before the new request starts.
        NetStateUtil.showLoading(findViewById(R.id.linear_loading), findViewById(R.id.linear_net_error_reload));
        loader.load(ApiUtils.route("goods/list", "keyword", keyword));
    }
}
