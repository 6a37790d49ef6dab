/*
 * Drives the rush-buy tab. loadPager shows loading and fetches the rounds from ddq/rounds. On
 * success it shows the content and builds one IndexDdqNewListFragment per round. On failure the
 * error view's reload button runs loadPager again. The indicator and the pager are kept in step
 * both ways: a page swipe selects the indicator round, a round click moves the pager, and both
 * start on the current round.
 */
package com.quanorix.shoppingguide.page.index.ddq.presenter;

import android.support.v4.view.ViewPager;

import com.quanorix.shoppingguide.model.BaseResponse;
import com.quanorix.shoppingguide.model.RushBuyRoundBean;
import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.net.HttpClient;
import com.quanorix.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.quanorix.shoppingguide.page.index.ddq.IndexDdqNewView;
import com.quanorix.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.quanorix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.quanorix.shoppingguide.util.common.NetStateUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class IndexDdqNewPresenterImpl implements IndexDdqNewPresenter {

    private final IndexDdqNewView view;

    public IndexDdqNewPresenterImpl(IndexDdqNewView view) {
        this.view = view;
    }

    @Override
    public void loadPager() {
        NetStateUtil.showLoading(view.getLoadingLayout(), view.getNetErrorLayout());
        HttpClient.request(HttpClient.api().getRounds(ApiUtils.buildParams(ApiUtils.route("ddq/rounds"), view.getHostActivity())),
                new Action1<BaseResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void call(BaseResponse<List<RushBuyRoundBean>> response) {
                        NetStateUtil.showContent(view.getLoadingLayout(), view.getNetErrorLayout());
                        showRounds(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        NetStateUtil.showError(view.getLoadingLayout(), view.getNetErrorLayout(), view.getReloadButton(), new Runnable() {
                            @Override
                            public void run() {
                                loadPager();
                            }
                        });
                    }
                });
    }

    private void showRounds(final List<RushBuyRoundBean> rounds) {
        // The last round flagged current wins, and with none flagged index 0 is used. Example:
        // flags false, true, true give 2.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).isCurrent()) {
                current = i;
            }
        }
        final RecyclerIndicatorView indicator = view.getIndicatorView();
        final ViewPager viewPager = view.getViewPager();
        List<IndexDdqNewListFragment> pages = new ArrayList<>();
        for (int i = 0; i < rounds.size(); i++) {
            // The index passed matches the page position, so round index, page position and
            // indicator position are the same number.
            pages.add(IndexDdqNewListFragment.newInstance(rounds.get(i), i));
        }
        viewPager.setAdapter(new FragmentListPagerAdapter(view.getHostFragmentManager(), pages, null));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Also fires when a round click moves the pager, which only selects the round the
                // user just clicked.
                indicator.setSelectedPosition(position);
            }
        });
        indicator.setOnRoundClickListener(new RecyclerIndicatorView.OnRoundClickListener() {
            @Override
            public void onRoundClick(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        // The indicator gets the current round first. The jump below fires onPageSelected when the
        // page changes, and that selects the same round again.
        indicator.setRounds(rounds, current);
        // false skips the smooth scroll, so the pager opens directly on the current round.
        viewPager.setCurrentItem(current, false);
    }
}
