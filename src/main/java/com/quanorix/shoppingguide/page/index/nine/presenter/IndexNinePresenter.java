/*
 * Runs the 9块9 tab as a chain of two requests. loadData shows loading and requests the navigation.
 * On success it fills a four-column grid, then requests the categories, and their success shows
 * the content and builds one NineGoodsFragment per category in the pager, with the category names
 * as tab titles. Both requests fail into the shared showError, whose retry runs the full chain
 * again. refresh reloads the navigation and only the page currently on screen, and it relies on
 * the pages list that showPages keeps in pager order.
 */
package com.quanorix.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.model.BaseResponse;
import com.quanorix.shoppingguide.model.LinkBean;
import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.net.HttpClient;
import com.quanorix.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.quanorix.shoppingguide.page.index.nine.IndexNineView;
import com.quanorix.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.quanorix.shoppingguide.page.index.nine.NineGoodsFragment;
import com.quanorix.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.quanorix.shoppingguide.util.common.NetStateUtil;
import com.quanorix.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The 9块9 tab: the top navigation (each entry opens its goods list) and one page of 9.9 goods per category.
 */
public class IndexNinePresenter {

    private final IndexNineView view;
    /**
     * Kept in the same order as the pager's pages, so a pager position indexes straight into this
     * list.
     */
    private final List<NineGoodsFragment> pages = new ArrayList<>();

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * Shared by both requests and by refresh. Whichever request fails, the retry button restarts
     * the whole loadData chain.
     */
    private final Action1<Throwable> showError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            // Stops the refresh spinner too, because refresh's navigation request also fails into
            // this handler.
            view.getSwipeToLoadLayout().setRefreshing(false);
            NetStateUtil.showError(view.getLinearLoading(), view.getLinearErrorReload(), view.getBtnErrorReload(), new Runnable() {
                @Override
                public void run() {
                    loadData(70002);
                }
            });
        }
    };

    /** Loads the navigation, then the category pages. */
    public void loadData(int loadType) {
        NetStateUtil.showLoading(view.getLinearLoading(), view.getLinearErrorReload());
        // Categories are requested only after the navigation has loaded. A navigation failure
        // means no category request is made.
        loadNavigation(new Runnable() {
            @Override
            public void run() {
                loadCategories();
            }
        });
    }

    /** Pull-to-refresh: the navigation and the page on screen. */
    public void refresh() {
        // The spinner stops when the navigation succeeds. On failure showError stops it instead.
        loadNavigation(new Runnable() {
            @Override
            public void run() {
                view.getSwipeToLoadLayout().setRefreshing(false);
            }
        });
        // Before the categories have loaded there are no pages, so only the navigation is
        // refreshed. The current page reloads alongside the navigation request.
        if (!pages.isEmpty()) {
            pages.get(view.getViewPager().getCurrentItem()).reload();
        }
    }

    public void jumpToPage(String url) {
        IntentUtil.openUrl(view.getHostActivity(), url);
    }

    private void loadNavigation(final Runnable then) {
        HttpClient.request(HttpClient.api().getLinks(ApiUtils.buildParams(ApiUtils.route("nine/nav"), view.getHostActivity())),
                new Action1<BaseResponse<List<LinkBean>>>() {
                    @Override
                    public void call(BaseResponse<List<LinkBean>> response) {
                        // The grid is rebuilt with a new adapter on every successful load.
                        showNavigation(response.getData());
                        // The follow-up runs only after the grid shows the new entries.
                        then.run();
                    }
                }, showError);
    }

    private void loadCategories() {
        HttpClient.request(HttpClient.api().getCategoryPro(ApiUtils.buildParams(ApiUtils.route("home/agg-class", "type", "1"), view.getHostActivity())),
                new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        // The error or loading state is replaced by the content before the pages
                        // are built.
                        NetStateUtil.showContent(view.getLinearLoading(), view.getLinearErrorReload());
                        showPages(response.getData());
                    }
                }, showError);
    }

    private void showNavigation(final List<LinkBean> entries) {
        RecyclerView navigation = view.getRecyclerNavigation();
        // Four entries per row. For example, 10 entries fill rows of 4, 4 and 2.
        navigation.setLayoutManager(new GridLayoutManager(view.getHostActivity(), 4));
        navigation.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An empty anonymous subclass is needed because ViewHolder is abstract. The cell
                // layout's root is treated as a TextView in onBindViewHolder.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_cell, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Reads from the list captured when the adapter was made. A later navigation load
                // supplies a new list through a new adapter.
                final LinkBean entry = entries.get(position);
                ((TextView) holder.itemView).setText(entry.getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title and tag extras are what the gather goods list reads.
                        // GatherGoodsListPresenter takes "intent_tag" from them.
                        Intent intent = new Intent(view.getHostActivity(), NineGatherGoodsListActivity.class);
                        intent.putExtra("intent_title", entry.getTitle());
                        intent.putExtra("intent_tag", entry.getTag());
                        view.getHostActivity().startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        });
    }

    private void showPages(List<ResponseCategoryPro.DataBean> categories) {
        // Cleared so a repeated load replaces the pages instead of appending to the old ones.
        pages.clear();
        List<String> titles = new ArrayList<>();
        for (ResponseCategoryPro.DataBean category : categories) {
            // Pages and titles are added in the same loop, so title i always belongs to page i, in
            // category order.
            pages.add(NineGoodsFragment.newInstance(category.getCid()));
            titles.add(category.getName());
        }
        view.getViewPager().setAdapter(new FragmentListPagerAdapter(view.getHostFragmentManager(), pages, titles));
        // The tabs are bound only after the pager has its new adapter.
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
