/*
 * Shows a two-pane category screen: a left list of menu entries fetched by the menulist request,
 * and a right list filled from one of three sources, which are a category's goods, search results
 * or featured goods. A menu click or the first selection calls setCategoryListData, which starts a
 * request with no listener; the right list is filled when the fragment's one bus subscriber,
 * setCategoryDetailData, receives a CategoryDetailList on the main thread. Search and featured
 * results come back through listener callbacks instead. Each source installs a new adapter on the
 * right list, and every one routes a cart tap through addShoppingCart. That method repeats the
 * login check with stored credentials before adding, then reports the result to a Handler that
 * shows a toast.
 */
package com.jalnotix.clz.cailanzi.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.activity.ChooseLoginOrRegisterActivity;
import com.jalnotix.clz.cailanzi.activity.ProductDetailsActivity;
import com.jalnotix.clz.cailanzi.adapter.CategoryDetailAdapter;
import com.jalnotix.clz.cailanzi.adapter.CategoryFeaturedAdapter;
import com.jalnotix.clz.cailanzi.adapter.CategorySearchAdapter;
import com.jalnotix.clz.cailanzi.adapter.CategoryTextAdapter;
import com.jalnotix.clz.cailanzi.entity.Allcommodities;
import com.jalnotix.clz.cailanzi.entity.CategoryDetailList;
import com.jalnotix.clz.cailanzi.entity.NewGoodsListBean;
import com.jalnotix.clz.cailanzi.entity.SearchBean;
import com.jalnotix.clz.cailanzi.model.AddShoppingCartListener;
import com.jalnotix.clz.cailanzi.model.AddShoppingCartModel;
import com.jalnotix.clz.cailanzi.model.CategoryDetailModel;
import com.jalnotix.clz.cailanzi.model.FeaturedFoodsListener;
import com.jalnotix.clz.cailanzi.model.FeaturedGoodsModel;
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
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class CategoryFragment extends Fragment implements CategoryTextAdapter.OnItemClickLitener, FeaturedFoodsListener {
    /**
     * Starts empty and is handed to the adapter. The menu response reaches the adapter through
     * setDatas, not through this list.
     */
    private List<HomePageBannerModel.Menu> categorys;
    @BindView(R.id.category_text)
    RecyclerView categoryTextView;
    @BindView(R.id.category_detail)
    RecyclerView categoryDetailView;
    @BindView(R.id.category_search_text)
    EditText categorySearchText;
    /**
     * Read again from the sharedLoginInfo preferences each time a right-list adapter is built, so
     * each adapter gets the value stored at that moment.
     */
    private String companycode;
    public CategoryTextAdapter categoryTextAdapter;
    private int newPos;
    /**
     * True from onStart until onDestroyView. It is public, so other classes can read it.
     */
    public boolean viewStarted;

    public CategoryFragment() {
    }

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy, which clears the
     * bound views and their click listeners.
     */
    private Unbinder unbinder;

    @Override
    public void onStart() {
        super.onStart();
        viewStarted = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        viewStarted = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registers here but unregisters in onDestroy, so a view created a second time finds the
        // subscriber already registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Must come after ButterKnife.bind, because it attaches a listener to the bound search
        // field.
        initSearch();

        HomePageBannerModel model = new HomePageBannerModel(getActivity());

        // This only builds the call; nothing is fetched until enqueue below.
        Call<ArrayList<HomePageBannerModel.Menu>> call = model.getRetrofit().create(HomePageBannerModel.HomePageBannerService.class).menulist();

        // The adapter, layout and click listener are all in place before the request is queued, so
        // the response callback always has an existing adapter to fill.
        categorys = new ArrayList<>();
        categoryTextAdapter = new CategoryTextAdapter(getContext(), categorys);
        categoryTextView.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryTextView.setAdapter(categoryTextAdapter);
        categoryTextView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        categoryTextAdapter.setOnItemClickLitener(this);

        call.enqueue(new retrofit2.Callback<ArrayList<HomePageBannerModel.Menu>>() {
            @Override
            public void onResponse(Call<ArrayList<HomePageBannerModel.Menu>> call, final Response<ArrayList<HomePageBannerModel.Menu>> response) {
                // getActivity() is null once the fragment is detached; a later response is dropped.
                if (getActivity() == null) return;
                // An unsuccessful response is dropped with no message, leaving the left list empty
                // and no right list loaded.
                if (response.isSuccessful()) {
                    // Switches to the UI thread before touching the adapter. If the callback is
                    // already on that thread, runOnUiThread runs the block at once.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<HomePageBannerModel.Menu> body = response.body();
                            categoryTextAdapter.setDatas(body);
                            categoryTextAdapter.notifyDataSetChanged();
                            // Must run after setDatas, because its default branch reads the first
                            // entry of the loaded menu.
                            initFirstSelected();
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

    /**
     * With no arguments, selects and loads the first category; an empty menu list loads nothing.
     * A "featured" argument shows the featured goods; a "menu" argument selects and loads that
     * menu; otherwise the "searchText" argument is searched.
     */
    private void initFirstSelected() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            // Guards the get(0) below.
            if (categoryTextAdapter.getDatas().isEmpty()) return;
            categoryTextAdapter.setPosition(0);
            // The int type is joined to an empty string to get the String that setCategoryListData
            // takes; for example, type 3 becomes "3".
            setCategoryListData(categoryTextAdapter.getDatas().get(0).getType() + "");
        } else if (arguments.getBoolean("featured")) {
            getFeatured();
        } else {
            if (arguments.getSerializable("menu") == null) {
                // If the bundle has no "searchText" either, getString returns null and that null
                // is passed to doSearch.
                String searchText = arguments.getString("searchText");
                categoryTextAdapter.notifyDataSetChanged();
                doSearch(searchText);
            } else {
                // This menu is a Serializable value taken from the arguments, not an element of
                // the loaded list.
                HomePageBannerModel.Menu menu = (HomePageBannerModel.Menu) arguments.getSerializable("menu");
                categoryTextAdapter.setCurrentMenu(menu);
                setCategoryListData(menu.getType() + "");
            }

        }
    }

    public void getFeatured() {
        // The result comes back to this fragment through onFeaturedFoodsSuccess or
        // onFeaturedFoodsError.
        FeaturedGoodsModel mFeaturedGoodsModel = new FeaturedGoodsModel("category");
        mFeaturedGoodsModel.getFeaturedGoodsList(this);
    }

    @OnClick(R.id.category_clear_input)
    public void clearEdit() {
        categorySearchText.setText("");
    }

    @OnClick(R.id.category_go_search)
    public void categoryGoSearch() {
        // Trimming makes input of only spaces count as empty, so it just hides the keyboard.
        String searchT = categorySearchText.getText().toString().trim();
        if (TextUtil.isEmpty(searchT)) {
            CommonUtil.HideSoftInput(getContext(), categorySearchText);
        } else {
            doSearch(searchT);
        }
    }

    /**
     * 初始化搜索框
     * 点击键盘上的回车才开始搜索
     */
    private void initSearch() {
        categorySearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Any other editor action is ignored here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchT = categorySearchText.getText().toString().trim();
                    if (TextUtil.isEmpty(searchT)) {
                        CommonUtil.HideSoftInput(getContext(), categorySearchText);
                    } else {
                        doSearch(searchT);
                    }
                }
                // Returning false leaves the action unconsumed, so the default IME handling still
                // runs after the search starts.
                return false;
            }
        });
    }

    /**
     * 发送一个网络查询请求
     */
    public void doSearch(String searchText) {
        // Each call builds a new SearchModel and keeps no handle to it.
        SearchModel model = new SearchModel(searchText);
        model.getSearchResult(new SearchListener() {
            @Override
            public void searchSucc(final List<SearchBean> list) {
                // The box is cleared only on success, so the typed text stays after a failure.
                categorySearchText.setText("");
                companycode = SharedpreferencedUtil.getCompanyCode("sharedLoginInfo", Context.MODE_PRIVATE, getContext());
                // Search results replace whatever adapter the right list held before, whether it
                // showed category goods or featured goods.
                final CategorySearchAdapter adapter = new CategorySearchAdapter(getContext(), list, companycode);
                categoryDetailView.setLayoutManager(new LinearLayoutManager(getContext()));
                categoryDetailView.setAdapter(adapter);
                adapter.setOnSearchClickLitener(new CategorySearchAdapter.OnSearchClickLitener() {
                    @Override
                    public void onSearchClickLitener(View view, final int position) {
                        // The row and its cart button both report through this one callback. The
                        // view id decides whether to open the details screen or add one unit to
                        // the cart.
                        switch (view.getId()) {
                            case R.id.item_category_detail:
                                final Intent intent = new Intent();
                                // Only the cId is passed, under the featuredGoodsCId key; all
                                // three right-list sources use this same key.
                                intent.putExtra("featuredGoodsCId", list.get(position).getCId());
                                intent.setClass(getContext(), ProductDetailsActivity.class);
                                startActivity(intent);
                                break;
                            case R.id.item_category_detail_shoppingcart:
                                addShoppingCart(list.get(position).getCId(), 1);
                                break;

                        }
                    }
                });
            }

            @Override
            public void searchFailt() {

                Toast.makeText(getContext(), "请稍后重试...", Toast.LENGTH_SHORT).show();
            }
        });
        // Hides the keyboard right after the request is queued, without waiting for the result.
        CommonUtil.HideSoftInput(getContext(), categorySearchText);
    }

    /**
     * 按分类类型加载分类条目的列表数据
     */
    public void setCategoryListData(String commodityType) {
        // A new model is built for each load and given no listener; the result can only reach the
        // screen as a posted CategoryDetailList.
        CategoryDetailModel mCategoryDetailModel = new CategoryDetailModel(commodityType);
        mCategoryDetailModel.getCategoryDetailList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs once for each fragment instance, while onCreateView binds again every time the view
        // is recreated.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(View view, TextView tv, int position) {
        // Stores the new position and redraws the whole list so the highlight moves, then loads
        // the right list using the clicked menu's type.
        categoryTextAdapter.setPosition(position);
        categoryTextAdapter.notifyDataSetChanged();
        setCategoryListData(categoryTextAdapter.getDatas().get(position).getType() + "");
    }

    /**
     * 接收一个列表对象然后使用适配器加载到界面里面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCategoryDetailData(CategoryDetailList mCategoryDetailList) {
        // Captured final so the click listener below indexes the same list the adapter shows.
        final List<Allcommodities> list = mCategoryDetailList.getAllcommodities();
        companycode = SharedpreferencedUtil.getCompanyCode("sharedLoginInfo", Context.MODE_PRIVATE, getContext());
        // Like the search and featured paths, this builds a fresh adapter with the current company
        // code and replaces the previous one.
        final CategoryDetailAdapter adapter = new CategoryDetailAdapter(getContext(), list, companycode);
        categoryDetailView.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryDetailView.setAdapter(adapter);
        adapter.setOnCategoryDetailItemClickLitener(new CategoryDetailAdapter.OnCategoryDetailItemClickLitener() {
            @Override
            public void OnCategoryDetailItemClickLitener(View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_category_detail:
                        final Intent intent = new Intent();
                        intent.putExtra("featuredGoodsCId", list.get(position).getCId());
                        intent.setClass(getContext(), ProductDetailsActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.item_category_detail_shoppingcart:
                        addShoppingCart(list.get(position).getCId(), 1);
                        break;
                }
            }
        });
    }

    /**
     * 添加到购物车的处理
     */
    private void addShoppingCart(final String cId, final int number) {
        // Reads the credentials saved at the last login, so that every cart add first checks the
        // session again.
        SharedPreferences sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        sp.getString("j_session_id", "");
        sp.getString("user_id", "");
        String telephone = sp.getString("user_account", "");
        String psw = sp.getString("user_psw", "");
        // After the check, loginSucc reads j_session_id from the preferences again rather than
        // using a value read before the check.
        LoginModel mLoginModel = new LoginModel(getContext(), telephone, psw);
        mLoginModel.checkRegisterInfo(new LoginListener() {
            @Override
            public void loginSucc() {
                // Skips the add if the fragment has left its activity, because getContext() would
                // then return null.
                if (getActivity() == null) return;
                String newSessionID = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE).getString("j_session_id", "");
                AddShoppingCartModel mAddShoppingCartModel = new AddShoppingCartModel(cId, number, newSessionID);
                mAddShoppingCartModel.addShoppingCart(new AddShoppingCartListener() {
                    @Override
                    public void addShoppingCartSucc() {
                        handler.obtainMessage();
                        // The outcome goes to the Handler as a code, 1 for success and 0 for
                        // failure, and the Handler shows the toast on its own thread.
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
                // If the check fails, nothing is added and the user is sent to the screen for
                // choosing login or registration.
                startActivity(new Intent(getContext(), ChooseLoginOrRegisterActivity.class));
            }
        });
    }

    /**
     * Built with the no-argument constructor, so it is tied to the Looper of the thread that
     * creates the fragment, which is normally the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A result that arrives after the fragment left its activity shows nothing.
            if (getActivity() == null) return;
            // Codes other than 0 and 1 are ignored.
            switch (msg.what) {
                case 0:
                    Toast.makeText(getActivity(), "加入失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(getActivity(), "加入成功", Toast.LENGTH_SHORT).show();

                    break;
            }
        }
    };


    @Override
    public void onFeaturedFoodsSuccess(final List<NewGoodsListBean> mList) {
        // Third way of filling the right list. It reads the company code again and installs its
        // own adapter over the previous one.
        companycode = SharedpreferencedUtil.getCompanyCode("sharedLoginInfo", Context.MODE_PRIVATE, getContext());
        final CategoryFeaturedAdapter adapter = new CategoryFeaturedAdapter(getContext(), mList, companycode);
        categoryDetailView.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryDetailView.setAdapter(adapter);
        adapter.setOnFeaturedClickLitener(new CategoryFeaturedAdapter.OnFeaturedClickLitener() {
            @Override
            public void onFeaturedClickLitener(View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_category_detail:
                        final Intent intent = new Intent();
                        // Indexes mList, the same list given to the adapter, so the position
                        // matches the row that was tapped.
                        intent.putExtra("featuredGoodsCId", mList.get(position).getCId());
                        intent.setClass(getContext(), ProductDetailsActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.item_category_detail_shoppingcart:
                        addShoppingCart(mList.get(position).getCId(), 1);
                        break;
                }
            }
        });
    }

    /**
     * On failure the right list is left as it was and no message is shown.
     */
    @Override
    public void onFeaturedFoodsError() {

    }
}
