/*
 * Builds the home screen: a category grid, an auto-rotating banner with dot indicators, a
 * two-column list of featured goods, a search box, and a login button shown only while no session
 * id is stored. onCreateView binds the views, registers with EventBus and starts three loads: the
 * menu list through a Retrofit call filtered to flag 1, featured goods through FeaturedGoodsModel
 * with this fragment as listener, and banner data through HomePageBannerModel. The banner is drawn
 * when a HomePageBannerListEvent arrives on the bus. The shared handler shows add-to-cart toasts
 * (what 0 and 1) and advances the banner every 3000 ms (what 2). Pull-to-refresh repeats the
 * featured and banner loads, while category taps and searches go to MainActivity.
 */
package com.jalnotix.clz.cailanzi.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jalnotix.clz.cailanzi.MainActivity;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.activity.ChooseLoginOrRegisterActivity;
import com.jalnotix.clz.cailanzi.activity.ProductDetailsActivity;
import com.jalnotix.clz.cailanzi.adapter.FeaturedGoodsAdapter;
import com.jalnotix.clz.cailanzi.adapter.GridAdpater;
import com.jalnotix.clz.cailanzi.adapter.HomePageBannerAdapter;
import com.jalnotix.clz.cailanzi.constant.Constant;
import com.jalnotix.clz.cailanzi.entity.HomePageBannerList;
import com.jalnotix.clz.cailanzi.entity.NewGoodsListBean;
import com.jalnotix.clz.cailanzi.entity.SearchBean;
import com.jalnotix.clz.cailanzi.entity.eventEntity.HomePageBannerListEvent;
import com.jalnotix.clz.cailanzi.entity.eventEntity.HomepageBannerEvent;
import com.jalnotix.clz.cailanzi.entity.eventEntity.MessageEvent;
import com.jalnotix.clz.cailanzi.entity.eventEntity.SearchEvent;
import com.jalnotix.clz.cailanzi.model.AddShoppingCartListener;
import com.jalnotix.clz.cailanzi.model.AddShoppingCartModel;
import com.jalnotix.clz.cailanzi.model.FeaturedFoodsListener;
import com.jalnotix.clz.cailanzi.model.FeaturedGoodsModel;
import com.jalnotix.clz.cailanzi.model.HomePageBannerListener;
import com.jalnotix.clz.cailanzi.model.HomePageBannerModel;
import com.jalnotix.clz.cailanzi.model.LoginListener;
import com.jalnotix.clz.cailanzi.model.LoginModel;
import com.jalnotix.clz.cailanzi.model.SearchListener;
import com.jalnotix.clz.cailanzi.model.SearchModel;
import com.jalnotix.clz.cailanzi.util.CommonUtil;
import com.jalnotix.clz.cailanzi.util.SharedpreferencedUtil;
import com.jalnotix.clz.cailanzi.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 首页
 */
public class HomePageFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnFocusChangeListener,
        SwipeRefreshLayout.OnRefreshListener, FeaturedFoodsListener, HomePageBannerListener {

    @BindView(R.id.homepage_banner)
    ViewPager homepageBanner;
    @BindView(R.id.homepage_head)
    ImageView homepageHead;
    @BindView(R.id.homepage_login)
    Button homepageLogin;
    @BindView(R.id.homepage_point_group)
    LinearLayout homepagePoint;
    @BindView(R.id.homepage_category)
    GridView gridView;
    @BindView(R.id.homepage_search_text)
    EditText searchText;
    @BindView(R.id.homepage_featured_item)
    RecyclerView homepageFeaturedItem;
    @BindView(R.id.homepage_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;//定义swipeRefreshLayout刷新控件
    /**
     * These three text views show banner tips: onBannerEvent hides the price line and writes the
     * first two tip descriptions into count and express.
     */
    @BindView(R.id.item_obligation_price)
    TextView item_obligation_price;
    @BindView(R.id.item_obligation_count)
    TextView item_obligation_count;
    @BindView(R.id.item_obligation_express)
    TextView item_obligation_express;
    /**
     * Returned by ButterKnife.bind; calling unbind nulls every bound field and removes the click
     * listeners.
     */
    private Unbinder unbinder;
    /**
     * Category grid adapter; the menu callback replaces its data with the flag-1 menus, and
     * onItemClick reads the tapped item from it by position.
     */
    GridAdpater adapter;
    /**
     * Only the initial empty list given to the grid adapter; the shown code never adds to it,
     * because later menus go in through adapter.setDatas.
     */
    List<HomePageBannerModel.Menu> homePageCategorys;
    private Handler mHandler = new Handler();
    FeaturedGoodsAdapter featuredAdapter;
    /**
     * Re-read from shared preferences on every featured-goods load and passed to the featured
     * adapter.
     */
    String companycode;

    @OnClick(R.id.homepage_login)
    public void homepageLogin() {
        // The button is visible only while no session id is stored; see initHead and setHead.
        startActivity(new Intent(getContext(), ChooseLoginOrRegisterActivity.class));
    }

    @OnClick(R.id.homepage_go_featured_item)
    public void homepageGoFeaturedItem() {
        // Posts the plain string "featured" on the default EventBus for any subscriber that takes
        // a String event; this class subscribes only to its own event types.
        EventBus.getDefault().post("featured");
    }

    @OnClick(R.id.homepage_clear_input)
    public void homepageClearInput() {
        searchText.setText("");
    }

    //点击搜索
    @OnClick(R.id.homepage_go_search)
    public void homepageGoSearch() {
        String searchText_result = searchText.getText().toString();
        // Empty input only closes the keyboard. doSearch repeats this check after trimming, so
        // text made only of spaces also ends there.
        if (TextUtil.isEmpty(searchText_result)) {
            CommonUtil.HideSoftInput(getContext(), searchText);
            return;
        }
        doSearch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Guarded because onCreateView can run again on the same instance while unregister happens
        // only in onDestroy, and EventBus throws when one subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        //获取全部菜单
        HomePageBannerModel model = new HomePageBannerModel(getActivity());
        Retrofit retrofit = model.getRetrofit();
        HomePageBannerModel.HomePageBannerService service = retrofit.create(HomePageBannerModel.HomePageBannerService.class);
        // The call is only created here; it is enqueued at the end of this method, after the grid
        // adapter it fills exists.
        Call<ArrayList<HomePageBannerModel.Menu>> call = service.menulist();

        homePageCategorys = new ArrayList<>();
        // The grid starts empty and is filled by the menu callback below.
        adapter = new GridAdpater(getContext(), homePageCategorys);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        initSearch();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.GREEN);

        //展示推荐商品
        getFeaturedFoodsData();

        // Turns off nested scrolling for the featured list, so its scroll is not dispatched to an
        // enclosing nested-scrolling parent.
        homepageFeaturedItem.setNestedScrollingEnabled(false);
        //轮播
        getBanner();

        call.enqueue(new Callback<ArrayList<HomePageBannerModel.Menu>>() {
            @Override
            public void onResponse(final Call<ArrayList<HomePageBannerModel.Menu>> call, final Response<ArrayList<HomePageBannerModel.Menu>> response) {
                // Both callbacks return early once the fragment is detached (getActivity() is
                // null), so no UI is touched afterwards.
                if (getActivity() == null) return;
                // A non-2xx response is dropped without any message; only failures that reach
                // onFailure show a toast.
                if (response.isSuccessful()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<HomePageBannerModel.Menu> body = response.body();
                            ArrayList<HomePageBannerModel.Menu> datas = new ArrayList<>();
                            // Keeps only the menus whose flag is 1. For example, flags [1, 0, 1]
                            // leave two grid cells.
                            for (HomePageBannerModel.Menu menu : body) {
                                if (menu.getFlag() == 1) {
                                    datas.add(menu);
                                }
                            }
                            // The filtered list replaces the adapter's data outright.
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ArrayList<HomePageBannerModel.Menu>> call, final Throwable t) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新头部显示
        initHead();
    }

    /**
     * 显示头部图片，已登录时隐藏登录按钮
     */
    private void initHead() {
        // The login button is hidden exactly when a non-empty j_session_id is stored in the
        // sharedLoginInfo preferences; setHead applies the same rule without reloading the logo.
        SharedPreferences sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String sessionID = sp.getString("j_session_id", "");
        Glide.with(this).load(R.drawable.logot).into(homepageHead);

        if (!TextUtil.isEmpty(sessionID)) {
            homepageLogin.setVisibility(View.GONE);
        } else {
            homepageLogin.setVisibility(View.VISIBLE);
        }
    }

    private void getFeaturedFoodsData() {
        FeaturedGoodsModel mFeaturedGoodsModel = new FeaturedGoodsModel("home");
        // Passing this makes onFeaturedFoodsSuccess and onFeaturedFoodsError the result callbacks.
        mFeaturedGoodsModel.getFeaturedGoodsList(this);
    }

    private void getBanner() {
        HomePageBannerModel model = new HomePageBannerModel(getContext());
        // This fragment is passed as the listener, but homePageBannerSucc and homePageBannerFailt
        // are empty; the banner itself is built in onBannerEvent.
        model.getHomePageBannerList(this);
    }

    private void initSearch() {
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH starts a search. Returning false lets the editor's
                // default handling of the action run as well.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH: {
                        doSearch();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden 当前Fragment是否被隐藏
        if (!hidden) {
            setHead();//根据登录状态显示登录按钮
        }
    }

    private void doSearch() {
        // Trimmed, so "  " counts as empty and only hides the keyboard.
        final String searchT = searchText.getText().toString().trim();

        if (TextUtil.isEmpty(searchT)) {
            CommonUtil.HideSoftInput(getContext(), searchText);
            return;
        }
        SearchModel model = new SearchModel(searchT);
        model.getSearchResult(new SearchListener() {
            @Override
            public void searchSucc(List<SearchBean> list) {
                SearchEvent event = new SearchEvent();
                event.setList(list);
                // On success the box is cleared, and MainActivity receives null as the category
                // together with the query text.
                searchText.setText("");
                // Assumes the host activity is a MainActivity; any other host makes this cast
                // throw ClassCastException.
                MainActivity activity = (MainActivity) getActivity();
                activity.setBottomAndClickCategory(null, searchT);
            }

            @Override
            public void searchFailt() {
                Toast.makeText(getContext(), "请稍后重试...", Toast.LENGTH_SHORT).show();
            }
        });
        // The keyboard is hidden as soon as the request starts, not when it completes.
        CommonUtil.HideSoftInput(getContext(), searchText);
    }

    private void setHead() {
        SharedPreferences sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String sessionID = sp.getString("j_session_id", "");
        if (!TextUtil.isEmpty(sessionID)) {
            homepageLogin.setVisibility(View.GONE);
        } else {
            homepageLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Binding and bus registration are released in onDestroy rather than onDestroyView,
        // matching the guarded register in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Sets the shared Constant.FROM_HOMEPAGE flag to "0" before the tapped category is handed
        // to MainActivity, which is again assumed to be the host.
        Constant.FROM_HOMEPAGE = "0";
        MainActivity activity = (MainActivity) getActivity();
        activity.setBottomAndClickCategory(adapter.getItem(position));
    }

    @Override
    public void onFocusChange(View view, boolean b) {
    }

    @Override
    public void onRefresh() {
        getFeaturedFoodsData();
        getBanner();
    }

    @Override
    public void onFeaturedFoodsSuccess(final List<NewGoodsListBean> mList) {
        if (getActivity() == null) return;
        // Stops the pull-to-refresh spinner started by onRefresh; this has no effect when no
        // refresh is running.
        mSwipeRefreshLayout.setRefreshing(false);

        //展示推荐商品数据
        homepageFeaturedItem.setLayoutManager(new GridLayoutManager(getContext(), 2));

        companycode = SharedpreferencedUtil.getCompanyCode("sharedLoginInfo", Context.MODE_PRIVATE, getContext());

        FeaturedGoodsAdapter adapter = new FeaturedGoodsAdapter(getContext(), mList, companycode);
        homepageFeaturedItem.setAdapter(adapter);
        //设置Item点击监听
        adapter.setOnFeaturedItemClickLitener(new FeaturedGoodsAdapter.OnFeaturedItemClickLitener() {
            @Override
            public void OnFeaturedItemClickLitener(View v, int pos) {
                // The card and its add-to-cart button both report through this single callback and
                // are told apart by view id. pos indexes into mList, the same list given to the
                // adapter.
                switch (v.getId()) {
                    case R.id.item_homepage_recyclerview:
                        // A card tap goes out as an "itemClick" MessageEvent and is received by
                        // onEvent in this class, which opens the product details.
                        EventBus.getDefault().post(new MessageEvent(mList.get(pos).getCId(), "itemClick"));
                        break;

                    case R.id.item_homepage_recy_add_cart:
                        // The cart button always adds one unit.
                        addShoppingCart(mList.get(pos).getCId(), 1);
                        break;
                }

            }
        });
    }

    @Override
    public void onFeaturedFoodsError() {
        if (getActivity() == null) return;
        if (mSwipeRefreshLayout != null) {
            // The spinner is stopped only after 6000 ms. The runnable checks the view again
            // because unbind may have nulled it in the meantime, and this separate Handler is not
            // cleared in onDestroyView.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                }
            }, 6000);
        }
        Toast.makeText(getContext(), "刷新失败，请稍后重试。。。", Toast.LENGTH_SHORT).show();
    }

    @Subscribe
    public void onEvent(MessageEvent data) {
        if (data.eventPostTag == "itemClick") {
            // Opens product details with the goods' CId under the "featuredGoodsCId" extra, the
            // same extra homePageClick uses.
            Intent intent = new Intent();
            intent.putExtra("featuredGoodsCId", data.eventPostData);
            intent.setClass(getContext(), ProductDetailsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the fragment.
     * Messages with what 0 and 1 report the cart result. A what 2 message advances the banner and
     * then re-posts itself, so one message keeps the rotation going until it is removed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // After detachment the message is dropped, which also ends the banner loop because
            // nothing reschedules it.
            if (getActivity() == null) return;
            switch (msg.what) {
                case 0:
                    Toast.makeText(HomePageFragment.this.getContext(), "加入失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    break;

                case 1:
                    Toast.makeText(HomePageFragment.this.getContext(), "加入成功", Toast.LENGTH_SHORT).show();
                    break;

                case 2:
                    int position1 = HomePageFragment.this.homepageBanner.getCurrentItem();
                    // Wraps to page 0 after the last page. With 4 banners, page 3 goes to 0;
                    // otherwise page 1 goes to 2.
                    if (position1 == HomePageFragment.this.homepageBanner.getAdapter().getCount() - 1) {
                        HomePageFragment.this.homepageBanner.setCurrentItem(0);
                    } else {
                        HomePageFragment.this.homepageBanner.setCurrentItem(position1 + 1);
                    }
                    // 3000 ms between advances.
                    handler.sendEmptyMessageDelayed(2, 3000);
                    break;
            }
        }
    };


    @Subscribe
    public void onBannerEvent(HomePageBannerListEvent mHomePageBannerListEvent) {
        // Rebuilds the whole banner from the event: tip texts, one dot per item with the first
        // selected, a new adapter, a single page listener, and a restarted rotation.
        final List<HomePageBannerList.AllcommoditiesBean> list = mHomePageBannerListEvent.getmAllcommoditiesBean();
        List<HomePageBannerList.Tip> tips = mHomePageBannerListEvent.getTips();
        // With one tip only the count line changes, and with two the express line does too.
        // Further tips are ignored, and the price line is hidden as soon as any tip exists.
        if (tips != null) {
            if (tips.size() > 0) {
                item_obligation_price.setVisibility(View.GONE);
                item_obligation_count.setText(tips.get(0).getMasterDesc());
            }
            if (tips.size() > 1) {
                item_obligation_express.setText(tips.get(1).getMasterDesc());
            }
        }
        HomePageBannerAdapter adapter = new HomePageBannerAdapter(list, getContext());
        // Old dots are removed so that a refresh does not append a second set.
        homepagePoint.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView pointImage = new ImageView(getContext());
            pointImage.setImageResource(R.drawable.banner_point_selector);
            int PointSize = getResources().getDimensionPixelSize(R.dimen.point_size);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(PointSize, PointSize);
            // Every dot after the first gets a left margin, so margins fall only between dots.
            if (i > 0) {
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.point_margin);
                pointImage.setSelected(false);
            } else {
                pointImage.setSelected(true);
            }
            pointImage.setLayoutParams(params);
            homepagePoint.addView(pointImage);
        }

        homepageBanner.setAdapter(adapter);
        // Removing earlier listeners stops each past refresh from also moving the dots.
        homepageBanner.clearOnPageChangeListeners();
        homepageBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0, matching the first dot selected above.
            int lastPosition;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Maps the page to its dot, selects the new dot and deselects the previous one.
                // For example, with 3 banners, page 2 selects dot 2 and clears dot 1.
                int current = position % list.size();
                homepagePoint.getChildAt(current).setSelected(true);
                homepagePoint.getChildAt(lastPosition).setSelected(false);
                lastPosition = current;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Removing pending what 2 messages first keeps a single rotation loop. Without this, each
        // banner refresh would start another loop and the paging would speed up.
        handler.removeMessages(2);
        handler.obtainMessage();
        // Sent without delay, so the first advance happens at once and the following ones every
        // 3000 ms.
        handler.sendEmptyMessage(2);
    }

    @Subscribe
    public void homePageClick(HomepageBannerEvent event) {
        // Same navigation as an itemClick MessageEvent, but the cId comes from a
        // HomepageBannerEvent.
        Intent intent = new Intent();
        intent.putExtra("featuredGoodsCId", event.getcId());
        intent.setClass(getContext(), ProductDetailsActivity.class);
        startActivity(intent);
    }

    @Override
    public void homePageBannerSucc() {

    }

    @Override
    public void homePageBannerFailt() {

    }

    private void addShoppingCart(String cId, final int number) {
        //获得缓存的账户密码
        SharedPreferences sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String sessionID = sp.getString("j_session_id", "");
        String open_id = sp.getString("user_id", "");
        String telephone = sp.getString("user_account", "");
        String psw = sp.getString("user_psw", "");
        final String cId_ = cId;
        //用缓存的账号密码重新登录
        LoginModel mLoginModel = new LoginModel(getContext(), telephone, psw);
        mLoginModel.checkRegisterInfo(new LoginListener() {
            @Override
            public void loginSucc() {
                if (getActivity() == null) return;
                //登录成功
                //重新获取本地sharedPreferences
                SharedPreferences sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
                final String newSessionID = sp.getString("j_session_id", "");
                final AddShoppingCartModel mAddShoppingCartModel = new AddShoppingCartModel(cId_, number, newSessionID);
                mAddShoppingCartModel.addShoppingCart(new AddShoppingCartListener() {
                    @Override
                    public void addShoppingCartSucc() {
                        // The result goes through handler, which shows the toast: what 1 means
                        // success and what 0 means failure.
                        handler.obtainMessage();
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void addShoppingCartFailt() {
                        handler.obtainMessage();
                        handler.sendEmptyMessage(0);
                    }
                });
            }

            @Override
            public void loginFailt() {
                // A failed re-login sends the user to the login-or-register choice instead of
                // retrying.
                startActivity(new Intent(getContext(), ChooseLoginOrRegisterActivity.class));
            }
        });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroyView() {
        // Drops pending cart toasts and the banner rotation before the views go away, so
        // handleMessage never reaches a released ViewPager.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
