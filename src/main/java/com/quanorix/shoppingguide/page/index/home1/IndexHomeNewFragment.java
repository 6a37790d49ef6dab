/*
 * Runs the home screen fragment. createView inflates the layout and stores many of its views in
 * static fields. initView wires click and page listeners and asks an IndexHomePresenter, which
 * receives this fragment as its view, to refresh and to load banners, a floating ad and tabs. The
 * static fields let other classes reach the newest home's views through static getters, and let
 * static helpers such as setCategoryOpen and onBackKeyPressed act without an instance. A category
 * popup opens and closes through setCategoryOpen; it is closed before a search, a sign-in, a tab
 * pick or a pushed link. onDestroyView unbinds the annotated fields and clears the statics only
 * while they still belong to this instance.
 */
package com.quanorix.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.aapush.bean.IntentDataBean;
import com.quanorix.shoppingguide.core.data.PageStateCache;
import com.quanorix.shoppingguide.page.index.home1.presenter.IndexHomePresenter;
import com.quanorix.shoppingguide.page.personal.login.UserLoginActivity;
import com.quanorix.shoppingguide.page.point.SignInActivity;
import com.quanorix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quanorix.shoppingguide.ui.widget.HackyViewPager;
import com.quanorix.shoppingguide.ui.widget.MyGridView;
import com.quanorix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.quanorix.shoppingguide.util.common.DensityUtil;
import com.quanorix.shoppingguide.util.common.LogUtil;
import com.quanorix.shoppingguide.util.common.LoginChecker;
import com.quanorix.shoppingguide.util.track.TrackUtil;
import com.quanorix.shoppingguide.util.intent.IntentUtil;

public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    public static boolean isHomeVisible = false;
    /**
     * Holds the last argument passed to setCategoryOpen. It is set even when closing a popup that
     * was not showing.
     */
    public static boolean isCategoryOpen = false;
    private HackyViewPager viewPager;
    /**
     * Static, so refresh and the static popup helpers can reach it. Each initPresenter call
     * replaces it, and the owning instance's onDestroyView clears it.
     */
    private static IndexHomePresenter presenter;
    private static Animation categoryAnim;
    private static LinearLayout floatBtnToTop;
    /**
     * 0 while the category popup is closed and 1 while it is open. The pick-open click handler
     * reads it to decide whether to open or close. Closing resets it to 0 only if the popup was
     * showing at the time.
     */
    private static int categoryPickState;
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;

    /**
     * Hidden whenever the category popup opens and shown again when an open popup is dismissed.
     */
    static LinearLayout floatAdView;
    private static View bannerBackground;
    private static View norBackground;
    private static View norBackground1;
    private static View norBackground2;
    private static View snapTopLine;
    private static View snapBottomLine;
    private static LinearLayout strategyBase;
    private static LinearLayout categoryPopBase;
    private static MyGridView categoryGrid;
    private static View categoryPopClose;
    private static LinearLayout pickFixationBase1;
    private static LinearLayout pickFixationBase2;
    private static LinearLayout pickFixationBase3;
    private static LinearLayout pickFixationBase4;
    private static LinearLayout floatBtnNum;

    /**
     * Besides being the floating button, this field is what onDestroyView compares against to
     * decide whether the statics still belong to the instance being destroyed.
     */
    private static RelativeLayout floatBtn;
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    //悬浮窗
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    //网络异常
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Receives true from onVisible and false from onInvisible. Both callers check for null, so a
     * listener is optional.
     */
    private IndexHomeNewFragment.HomeVisibilityListener visibilityListener;
    private CustomTabLayout indexTabLayout;

    /**
     * Shown when the popup opens and hidden as soon as the dismiss animation starts.
     */
    private static LinearLayout categoryPickRemind;
    private static ImageView categoryPickPic;

    /**
     * A true result means the key was consumed. Back with the category popup showing closes the
     * popup and returns true; back with the popup hidden returns false so the caller can handle
     * it; any other key code returns true. This needs categoryPopBase to have been set by
     * createView.
     */
    public static boolean onBackKeyPressed(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (categoryPopBase.isShown()) {
                setCategoryOpen(false);
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Closes the popup first, so picking from the grid or tapping the fixed header both collapse
     * it, then scrolls to page i with animation.
     */
    private void selectTab(int i) {
        setCategoryOpen(false);
        viewPager.setCurrentItem(i, true);
    }

    /**
     * Runs each time the popup opens. It reloads categories through the presenter and replaces the
     * item listener. A grid position is used directly as a ViewPager page, so grid order must
     * match page order. For example, tapping the third item (position 2) shows page 2 and hides
     * floatBtn.
     */
    private void setupCategoryGrid() {
        presenter.loadCategories();
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectTab(position);
                floatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchClick() {
        setCategoryOpen(false);
        presenter.openSearch();
    }

    /**
     * Closes the popup, then starts SignInActivity if LoginChecker reports a logged-in user, or
     * UserLoginActivity otherwise.
     */
    private void onSignClick() {
        setCategoryOpen(false);
        if (LoginChecker.isLoggedIn(getContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * The static getters return views from the most recently created home. They are null before
     * createView and after the owning instance's onDestroyView has released them.
     */
    public static View getBannerBackground() {
        return bannerBackground;
    }

    public static View getNorBackground() {
        return norBackground;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getSnapTopLine() {
        return snapTopLine;
    }

    public static View getSnapBottomLine() {
        return snapBottomLine;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getFloatAdView() {
        return floatAdView;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    /**
     * Works only while a home view exists, because presenter is set in initPresenter and cleared
     * in onDestroyView.
     */
    public static void refresh() {
        presenter.refresh();
    }

    /**
     * The tag is stored in the arguments under the key "tag".
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The end values also switch visibility: 1 shows norBackground1 and pickFixationBase3, and 0
     * sets them GONE. Values in between change only the alpha, so 0.5 after 0 leaves both views
     * GONE at alpha 0.5. Any exception, such as one raised when the statics have been released, is
     * swallowed.
     */
    private static void applyNorAlpha(float alpha) {
        try {
            if (alpha == 1) {
                norBackground1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                norBackground1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            norBackground1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception ignored) {
        }
    }

    /**
     * The same rule as applyNorAlpha, applied to norBackground2 and pickFixationBase4.
     * setCategoryOpen drives it with 1 on open and 0 on close.
     */
    private static void applyPickAlpha(float alpha) {
        try {
            if (alpha == 1) {
                norBackground2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                norBackground2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            norBackground2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception ignored) {
        }
    }

    /**
     * The open path always runs. The close path always resets the icon, but it hides the popup,
     * restores floatAdView and resets categoryPickState only when the popup isShown. isShown also
     * requires every ancestor view to be visible.
     */
    private static void setCategoryOpen(boolean open) {
        isCategoryOpen = open;
        if (open) { //打开分类
            applyPickAlpha(1);
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            // A fresh Animation is loaded on every open and every close. Only the dismiss
            // animation gets a listener.
            categoryAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnim);
            categoryPickRemind.setVisibility(View.VISIBLE);
            categoryPickState = 1;
            floatBtn.setVisibility(View.GONE);
            floatAdView.setVisibility(View.GONE);
        } else { //关闭分类
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            //隐藏分类
            if (categoryPopBase.isShown()) {
                applyPickAlpha(0);
                floatAdView.setVisibility(View.VISIBLE);
                categoryAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnim);
                categoryAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The popup is set GONE only when the dismiss animation ends, so the
                        // animation plays while the popup is still visible.
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                categoryPickState = 0;
            }
        }
    }

    /**
     * The IndexHomeView getters hand this fragment's views to the presenter. The ButterKnife-bound
     * ones return null after onDestroyView.
     */
    @Override
    public View getHolderView() {
        return v_p_holder;
    }

    /**
     * Returns the static strategyBase found in createView, not the bound index_home_strategy_base
     * field, although both come from the same id.
     */
    @Override
    public LinearLayout getStrategyLayout() {
        return strategyBase;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Fragment getFragmentManagerHost() {
        return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return indexTabLayout;
    }

    //领取异常状况时显示view，显示页面
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatAdLayout() {
        return floatAdView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.d("IndexTodayNewsFragment_onCreateView---->");

        return view;
    }

    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    // Handles push intents forwarded by the host activity
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.d("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.d("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (null != intentFromType && null != intentDataBean) {
            int type = intentDataBean.getType();
            if (6 == type) {
                String linkUrl = intentDataBean.getUrl();
                setCategoryOpen(false);
                presenter.openUrl(linkUrl);
            } else if (13 == type) {
                // The jump to page 0 is made without animation, before the intent is forwarded to
                // the page-0 fragment.
                viewPager.setCurrentItem(0, false);
                presenter.getTabFragment(0).onNewIntent(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Records the page through TrackUtil with an empty name. A failure in presenter.resume is
     * logged and swallowed, so the listener is still told the home is visible.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        TrackUtil.trackPage(getContext(), "");
        try {
            presenter.resume();
        }catch (Exception e){
            LogUtil.error("IndexHomeNewFragment-onVisible-resume-error-->" + e.toString());
        }
        if (null != visibilityListener) {
            visibilityListener.onVisibilityChanged(true);
        }


    }


    /**
     * Notifies the listener before anything else. The log line is written only when
     * isVisibleToUser is set.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (null != visibilityListener) {
            visibilityListener.onVisibilityChanged(false);
        }
        if (this.isVisibleToUser) {
            LogUtil.d("IndexTodayNewsFragment_onInvisible--END-->" + "tab_today");
        }
    }

    /**
     * Called from initView. Tapping the net-setting text hands the host activity to
     * IntentUtil.goNetSetting.
     */
    public void setupNetErrorSettings() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.goNetSetting(getActivity());
            }
        });
    }

    @Override
    public RelativeLayout getSignRelativeBase() {
        return relative_index_home_sign_base;
    }

    /**
     * The tab strip is inflated with attachToRoot false and then added to the frame by hand.
     * indexTabLayout is looked up after that, before the presenter loads run, so getTabLayout
     * returns it from this point on.
     */
    @Override
    protected void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View tabView = layoutInflater.inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false);
        frame_index_home_tab_base.addView(tabView);
        indexTabLayout = frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        indexTabLayout.setTabTextSize(14f, 14f);
        // The scroll offset is negative: with dp2px(28.0) returning 84, the offset is -84.
        int scrollOffset = -DensityUtil.dp2px(28.0);
        indexTabLayout.setScrollOffset(scrollOffset);
        presenter.refresh();

        presenter.loadBanners();
        presenter.loadFloatAd();
        presenter.loadTabs();
        //按钮点击事件
        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        // The popup icon and state are reset here so the popup starts out closed.
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryPickState = 0;

        // Both the close view and the popup's own backdrop dismiss the popup.
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCategoryOpen(false);
            }
        });
        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCategoryOpen(false);
            }
        });
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In state 0 the grid is reloaded and then opened; in state 1 the popup is closed.
                if (categoryPickState == 0) {
                    setupCategoryGrid();
                    setCategoryOpen(true);
                } else if (categoryPickState == 1) {
                    setCategoryOpen(false);
                    viewPager.setFocusable(false);
                }

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets color_white text and the overlay hidden through applyNorAlpha(0).
                // Every other page gets color_white_70 text and the overlay shown.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    applyNorAlpha(0);

                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    applyNorAlpha(1);
                }

            }

        });

        // Scrolls the tab strip back to its start and smoothly selects page 0.
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indexTabLayout.scrollTo(0, 0);
                selectTab(0);
            }
        });
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
        setupNetErrorSettings();


    }

    /**
     * The statics are reassigned on every creation, so they always point into the newest home's
     * rootView. applyNorAlpha and applyPickAlpha run only after their four views are found,
     * because they read those statics; running them earlier would leave the overlays in their
     * layout state instead of GONE.
     */
    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        bannerBackground = rootView.findViewById(R.id.v_home_all_bac_banner);
        norBackground = rootView.findViewById(R.id.v_home_all_bac_nor);
        norBackground1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        norBackground2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        applyNorAlpha(0);
        applyPickAlpha(0);

        snapTopLine = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottomLine = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBase = rootView.findViewById(R.id.index_home_strategy_base);
        categoryPopBase = rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        viewPager = rootView.findViewById(R.id.viewpager);
        categoryPickRemind = rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = rootView.findViewById(R.id.img_index_home_category_pick_pic);
        floatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = rootView.findViewById(R.id.relative_float_btn);
        floatAdView = rootView.findViewById(R.id.drag_float_view_index_ad);


    }


    /**
     * Replaces the static presenter, so every instance and every static helper now uses this one.
     */
    @Override
    public void initPresenter() {
        presenter = new IndexHomePresenter(this);
    }

    /**
     * 获取未签到状态显示的控件
     */
    @Override
    public LinearLayout getNotSignBase(){
        return linear_index_home_not_sign_base ;
    }
    /**
     * 获取已签到状态显示的控件
     */
    @Override
    public LinearLayout getSignBase(){
        return linear_index_home_sign_base ;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The static views and presenter are this view's: released with it, unless a newer home holds them.
        if (floatBtn == rootView.findViewById(R.id.relative_float_btn)) {
            presenter = null;
            floatBtnToTop = null;
            floatBtnNumCurrent = null;
            floatBtnNumTotal = null;
            floatAdView = null;
            bannerBackground = null;
            norBackground = null;
            norBackground1 = null;
            norBackground2 = null;
            snapTopLine = null;
            snapBottomLine = null;
            strategyBase = null;
            categoryPopBase = null;
            categoryGrid = null;
            categoryPopClose = null;
            pickFixationBase1 = null;
            pickFixationBase2 = null;
            pickFixationBase3 = null;
            pickFixationBase4 = null;
            floatBtnNum = null;
            floatBtn = null;
            categoryPickRemind = null;
            categoryPickPic = null;
        }
        // The current-page marker and isHomeVisible are reset whether or not the statics were
        // cleared.
        PageStateCache.setCurrentPage("-1");
        isHomeVisible = false;
        LogUtil.d("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    /**
     * Only the search and sign views register this listener, in initView. Any other id falls
     * through to default and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //搜索
            case R.id.linear_index_home_search_base:
                onSearchClick();
                break;
            //签到
            case R.id.relative_index_home_sign_base:
                onSignClick();
                break;
            default:
                break;
        }
    }


    /**
     * This getter and getFloatContentImage return ButterKnife-bound views, which are null after
     * onDestroyView.
     */
    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }


    /**
     * onVisible calls the implementation with true and onInvisible with false.
     */
    public interface HomeVisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

}
