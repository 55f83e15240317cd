/*
 * Hosts four bottom-navigation tabs, each backed by one fragment in mFragments, and switches tabs
 * by hiding the shown fragment and showing the chosen one, adding it first if needed. onCreate
 * binds views, registers on the default EventBus, reads the installed version code, builds the
 * fragments with only home added, sets up the bar and then asks for the latest version.
 * setBottomAndClickCategory and any posted String event route into the category tab. They either
 * leave arguments for a CategoryFragment whose view has not started or drive its adapter directly.
 * A remote version code above the installed one opens a dialog whose confirm button views the
 * download URL.
 */
package com.jalnotix.clz.cailanzi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.jalnotix.clz.cailanzi.adapter.CategoryTextAdapter;
import com.jalnotix.clz.cailanzi.entity.VersionBean;
import com.jalnotix.clz.cailanzi.fragment.CategoryFragment;
import com.jalnotix.clz.cailanzi.fragment.HomePageFragment;
import com.jalnotix.clz.cailanzi.fragment.PersonalFragment;
import com.jalnotix.clz.cailanzi.fragment.ShoppingCartFragment;
import com.jalnotix.clz.cailanzi.model.HomePageBannerModel;
import com.jalnotix.clz.cailanzi.model.UpDateVersionListener;
import com.jalnotix.clz.cailanzi.model.UpDateVersionModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AppCompatActivity implements BottomNavigationBar.OnTabSelectedListener {


    @BindView(R.id.bottom_navigation_bar)
    public BottomNavigationBar mBottomNavigationBar;

    @BindView(R.id.main_frame_view)
    FrameLayout mainView;
    /**
     * Indexes match tab positions: 0 home, 1 category, 2 shopping cart, 3 personal.
     */
    private Fragment[] mFragments;
    /**
     * Index of the fragment now shown; its default 0 matches the home fragment that initFragments
     * adds.
     */
    private int mIndex;

    /**
     * Kept in its own field so the routing methods can reach CategoryFragment members without
     * casting from mFragments.
     */
    CategoryFragment categoryFragment;


    /**
     * Stays 0 if the package lookup fails, and then any remote version code above 0 brings up the
     * update dialog.
     */
    int currentVersionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved fragments are not restored: initFragments always adds a fresh set, starting at home.
        super.onCreate(null);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去掉这行代码会出现ActionBar
        setContentView(R.layout.activity_main);


        ButterKnife.bind(this);
        // Needed for onEvent to receive posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Runs before getVersion so that the comparison in getVersionSucc uses the installed code.
        getCurrentVersion();
        // Must come before any tab switch or routing call, since those read mFragments and
        // categoryFragment.
        initFragments();
        initBottom();
        getVersion();

    }

    private void getCurrentVersion() {
        PackageManager pm = this.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(this.getPackageName(), 0);
            currentVersionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setBottomAndClickCategory(HomePageBannerModel.Menu menu) {
        this.setBottomAndClickCategory(menu, null);
    }

    public void setBottomAndClickCategory(HomePageBannerModel.Menu menu, String searchText) {
        mBottomNavigationBar.selectTab(1);
        // Before the fragment's view has started, only arguments are stored for it to read later; after
        // that, its adapter and list are updated directly.
        if (!categoryFragment.viewStarted) {
            // The bundle carries the menu and the search text, either of which may be null, for
            // CategoryFragment to read once its view starts.
            Bundle bundle = new Bundle();
            bundle.putSerializable("menu", menu);
            bundle.putString("searchText", searchText);
            categoryFragment.setArguments(bundle);
        } else {
            CategoryTextAdapter adapter = categoryFragment.categoryTextAdapter;
            // A null menu means a text search: the adapter goes back to position 0, the search
            // runs and the list is redrawn.
            if (null == menu) {
                categoryFragment.categoryTextAdapter.setPosition(0);
                categoryFragment.doSearch(searchText);
                adapter.notifyDataSetChanged();

            } else {
                // Otherwise the menu becomes current and the list reloads by its type as a string,
                // e.g. type 3 becomes "3".
                categoryFragment.categoryTextAdapter.setCurrentMenu(menu);
                categoryFragment.setCategoryListData(menu.getType() + "");
            }
        }
    }

    private void initBottom() {
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        mBottomNavigationBar.toggle();
        mBottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_DEFAULT);
        mBottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.item_homepage_icon_selector, R.string.bottom_homepage)
                        .setActiveColorResource(R.color.colorAccent))
                .addItem(new BottomNavigationItem(R.drawable.item_homepage_category_selector, R.string.bottom_category)
                        .setActiveColorResource(R.color.colorAccent))
                .addItem(new BottomNavigationItem(R.drawable.item_homepage_shopping_cart_selector, R.string.bottom_shoppingCart)
                        .setActiveColorResource(R.color.colorAccent))
                .addItem(new BottomNavigationItem(R.drawable.item_homepage_me_selector, R.string.bottom_personal)
                        .setActiveColorResource(R.color.colorAccent))
                .setFirstSelectedPosition(0)
                .initialise();
        // The listener is attached after initialise, and the bar then starts on position 0.
        mBottomNavigationBar.setTabSelectedListener(this);
        mBottomNavigationBar.setAutoHideEnabled(true);
    }

    private void initFragments() {
        HomePageFragment homePageFragment = new HomePageFragment();
        categoryFragment = new CategoryFragment();
        ShoppingCartFragment shoppingCartFragment = new ShoppingCartFragment();
        PersonalFragment personalFragment = new PersonalFragment();
        mFragments = new Fragment[]{homePageFragment, categoryFragment, shoppingCartFragment, personalFragment};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_frame_view, homePageFragment)
                .commit();
    }

    public void setIndexSelected(int index) {
        // Choosing the tab already shown commits nothing, so reselecting does not hide and reshow
        // the same fragment.
        if (mIndex == index) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Hiding instead of replacing keeps each visited fragment and its state alive in the
        // container.
        ft.hide(mFragments[mIndex]);
        // Fragments other than home are added on their first visit, e.g. the first trip to the
        // cart adds it and later trips only show it.
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.main_frame_view, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        mIndex = index;
    }

    /**
     * Time of the last press that showed the toast; starting at 0 makes the first press always
     * show it.
     */
    long startTime = 0;

    @Override
    public void onBackPressed() {
        long pressTime = System.currentTimeMillis();
        // Example: presses at t and t+1500 ms finish the activity, while a second press at t+2500
        // shows the toast again and restarts the window.
        if ((pressTime - startTime) > 2000) {
            startTime = pressTime;
            Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }


    @Override
    public void onTabSelected(int position) {
        // Each position from 0 to 3 maps to the same fragment index; any other value is ignored.
        switch (position) {
            case 0:
                setIndexSelected(0);
                break;
            case 1:
                setIndexSelected(1);
                break;
            case 2:
                setIndexSelected(2);
                break;
            case 3:
                setIndexSelected(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Any String posted on the default EventBus switches to the category tab, whatever its
     * content, and shows the featured goods there.
     */
    @Subscribe
    public void onEvent(String str) {
        mBottomNavigationBar.selectTab(1);
        // Same pattern as setBottomAndClickCategory, but setArguments swaps in a new bundle, so a
        // menu or search text left there earlier is dropped for the featured flag.
        if (!categoryFragment.viewStarted) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("featured", true);
            categoryFragment.setArguments(bundle);
        } else {
            categoryFragment.getFeatured();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取版本更新
     */
    private void getVersion() {
        UpDateVersionModel model = new UpDateVersionModel();
        model.getVersion(new UpDateVersionListener() {
            @Override
            public void getVersionSucc(VersionBean bean) {
                // Only a strictly higher remote code shows the dialog; an equal or lower one does
                // nothing.
                if (bean.getVersionCode() > currentVersionCode) {
                    //更新
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("有新版本啦")
                            .setMessage(bean.getDesc())
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                // 设置"确定"按钮的点击事件
                                public void onClick(DialogInterface dialog, int id) {
                                    // 在这里添加点击确定后的逻辑
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    // The URL from the version response is opened with the VIEW
                                    // action, so whichever app handles that link shows it.
                                    Uri content_url = Uri.parse(bean.getUrl());
                                    intent.setData(content_url);
                                    startActivity(intent);

                                }
                            })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        // 设置"取消"按钮的点击事件

                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();  // 使对话框消失
                                        }
                                    })
                            .create().show();

                }
            }

            @Override
            public void getVersionFailt() {
                // A failed version check is only logged and the user sees nothing.
                Log.e("获取新版本失败", "获取新版本失败");
            }

        });

    }
}
