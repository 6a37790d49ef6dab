/*
 * Runs the collect tab over a CollectView. init must come first: it creates the adapter, attaches
 * the float button and wires the login, manage, select-all, select-invalid and delete taps.
 * loadData and a confirmed delete both go through one request method, and its answer replaces the
 * rows, unchecks both boxes and sets the counts. Selection lives in the adapter as a set of goods
 * ids. Entering or leaving manage mode clears that set, and so does each new list.
 */
package com.quanorix.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.model.BaseResponse;
import com.quanorix.shoppingguide.model.CollectBean;
import com.quanorix.shoppingguide.model.GoodsBean;
import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.net.HttpClient;
import com.quanorix.shoppingguide.page.favorite.CollectView;
import com.quanorix.shoppingguide.page.goods.adapter.GoodsListAdapter;
import com.quanorix.shoppingguide.page.personal.login.UserLoginActivity;
import com.quanorix.shoppingguide.ui.widget.dialog.ConfirmDialog;
import com.quanorix.shoppingguide.ui.widget.dialog.DismissListener;
import com.quanorix.shoppingguide.util.common.LoginChecker;
import com.quanorix.shoppingguide.util.common.NetStateUtil;
import com.quanorix.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.ArrayList;
import java.util.Map;

import rx.functions.Action1;

public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;
    private GoodsListAdapter adapter;
    /**
     * Mirrors the adapter's select mode; toggleSelection ignores taps while it is false.
     */
    private boolean selectMode;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    private Activity activity() {
        return view.getHostActivity();
    }

    @Override
    public void init() {
        adapter = new GoodsListAdapter(activity());
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(activity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        // Looks up the float button through the loading layout's parent, so the layout must
        // contain relative_float_btn and its child views, or this fails.
        View floatButton = ((View) view.getLoadingLayout().getParent()).findViewById(R.id.relative_float_btn);
        new FloatButtonHelper(view.getRecyclerGoodsList(), floatButton, floatButton.findViewById(R.id.linear_float_btn_num),
                floatButton.findViewById(R.id.tv_float_btn_num_current), floatButton.findViewById(R.id.tv_float_btn_num_total),
                floatButton.findViewById(R.id.linear_float_btn_to_top));
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity().startActivity(new Intent(activity(), UserLoginActivity.class));
            }
        });
        view.getCollectManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectMode(!selectMode);
            }
        });
        view.getAllBaseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the box's state from before the tap; toggleSelection flips it, so the
                // whole row acts as the checkbox.
                toggleSelection(view.getCollectAllCheckBox().isChecked(), false);
            }
        });
        view.getInvalidBaseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(view.getCollectInvalidCheckBox().isChecked(), true);
            }
        });
        view.getCollectDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });
    }

    /**
     * Entering or leaving manage mode also clears the adapter's selection and unchecks both boxes,
     * so the boxes never claim a selection that no longer exists.
     */
    private void setSelectMode(boolean on) {
        selectMode = on;
        adapter.setSelectMode(on);
        view.getCollectManageText().setText(on ? "完成" : "管理");
        int visibility = on ? View.VISIBLE : View.GONE;
        view.getAllCbxLayout().setVisibility(visibility);
        view.getInvalidCbxLayout().setVisibility(visibility);
        view.getCollectDeleteLayout().setVisibility(visibility);
        view.getCollectAllCheckBox().setChecked(false);
        view.getCollectInvalidCheckBox().setChecked(false);
    }

    /**
     * Example: the all box is unchecked, so it becomes checked and every row's id is added. The
     * invalid box is checked, so it is unchecked and only invalid rows' ids are removed, leaving
     * other picks. The other box is not touched.
     */
    private void toggleSelection(boolean wasChecked, boolean invalidOnly) {
        if (!selectMode) {
            return;
        }
        (invalidOnly ? view.getCollectInvalidCheckBox() : view.getCollectAllCheckBox()).setChecked(!wasChecked);
        adapter.selectAll(invalidOnly, !wasChecked);
    }

    private void confirmDelete() {
        // An empty selection shows no dialog; with 3 ids picked the message asks about 3 goods.
        final int count = adapter.getSelectedIds().size();
        if (count == 0) {
            return;
        }
        new ConfirmDialog.Builder(activity())
                .setMessage("确定删除选中的" + count + "个商品吗？")
                .setNegativeListener(DismissListener.INSTANCE)
                .setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Joins the selected ids with commas, for example "a,b,c". The answer goes
                        // through the same handler as a list load, so its CollectBean replaces the
                        // rows.
                        request(ApiUtils.route("collect/delete", "ids", TextUtils.join(",", adapter.getSelectedIds())));
                    }
                })
                .create().show();
    }

    @Override
    public void loadData(int loadType) {
        // When logged out, the not-logged-in block shows, manage is hidden, the list is emptied,
        // the counts show 0 and no request is sent.
        boolean loggedIn = LoginChecker.isLoggedIn(activity());
        view.getNotLoginLayout().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getCollectManageLayout().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (!loggedIn) {
            adapter.setGoods(new ArrayList<GoodsBean>());
            showCounts(0, 0);
            return;
        }
        // The loading block appears only when there are no rows yet, so a pull-to-refresh keeps
        // the current rows on screen.
        if (adapter.getGoods().isEmpty()) {
            NetStateUtil.showLoading(view.getLoadingLayout(), view.getErrorReloadLayout());
        }
        request(ApiUtils.route("collect/list"));
    }

    /**
     * On any answer the refresh ends and content shows, but only status 200 replaces the rows.
     * Replacing the rows also clears the adapter's selection, so both boxes are unchecked to
     * match. On a failure the error block's reload runs loadData again.
     */
    private void request(Map<String, Object> params) {
        HttpClient.request(HttpClient.api().getCollect(ApiUtils.buildParams(params, activity())),
                new Action1<BaseResponse<CollectBean>>() {
                    @Override
                    public void call(BaseResponse<CollectBean> response) {
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        NetStateUtil.showContent(view.getLoadingLayout(), view.getErrorReloadLayout());
                        if (response.isOk()) {
                            adapter.setGoods(response.getData().getList());
                            view.getCollectAllCheckBox().setChecked(false);
                            view.getCollectInvalidCheckBox().setChecked(false);
                            showCounts(response.getData().getAll(), response.getData().getInvalid());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        NetStateUtil.showError(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton(), new Runnable() {
                            @Override
                            public void run() {
                                loadData(70002);
                            }
                        });
                    }
                });
    }

    /**
     * Both counts come straight from the answer's all and invalid fields, or are 0 when logged
     * out.
     */
    private void showCounts(int all, int invalid) {
        view.getCollectAllNumText().setText(String.valueOf(all));
        view.getInvalidNumText().setText(String.valueOf(invalid));
    }
}
