package com.jalnotix.clz.cailanzi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.constant.Constant;
import com.jalnotix.clz.cailanzi.entity.Product;
import com.jalnotix.clz.cailanzi.model.AddShoppingCartListener;
import com.jalnotix.clz.cailanzi.model.AddShoppingCartModel;
import com.jalnotix.clz.cailanzi.model.LoginListener;
import com.jalnotix.clz.cailanzi.model.LoginModel;
import com.jalnotix.clz.cailanzi.model.ProductDetailAddCollectionModel;
import com.jalnotix.clz.cailanzi.model.ProductDetailCancelCollectionModel;
import com.jalnotix.clz.cailanzi.model.ProductDetailCollectionListener;
import com.jalnotix.clz.cailanzi.model.ProductDetailListener;
import com.jalnotix.clz.cailanzi.model.ProductDetailModel;
import com.jalnotix.clz.cailanzi.util.MyTextWatcher;
import com.jalnotix.clz.cailanzi.util.SharedpreferencedUtil;
import com.jalnotix.clz.cailanzi.util.TextUtil;

/**
 * One product ("featuredGoodsCId"): picture, name, market or VIP price, collect / cancel collect
 * and add to cart with a quantity. Collecting and adding first log in again with the stored account.
 */
public class ProductDetailsActivity extends AppCompatActivity implements ProductDetailListener, ProductDetailCollectionListener {

    @BindView(R.id.product_details_img)
    ImageView productDetailsImg;
    @BindView(R.id.product_details_name)
    TextView productDetailsName;
    @BindView(R.id.product_details_price)
    TextView productDetailsPrice;
    @BindView(R.id.product_details_spec)
    TextView productDetailsSpec;
    @BindView(R.id.product_details_description)
    TextView productDetailsDescription;
    @BindView(R.id.product_details_collect)
    Button productDetailsCollect;
    @BindView(R.id.product_details_number)
    EditText productDetailsNumber;
    @BindView(R.id.product_details_add_cart)
    Button productDetailsAddCart;

    private String cId;
    private boolean collected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        cId = getIntent().getStringExtra("featuredGoodsCId");

        //购买数量显示在按钮上, 例如 加入购物车(2)
        String label = getString(R.string.product_details_add_cart);
        productDetailsAddCart.setText(label + '(' + 1 + ')');
        productDetailsNumber.addTextChangedListener(new MyTextWatcher(this, label, productDetailsAddCart));

        getProductDetail();
    }

    private void getProductDetail() {
        String sessionId = getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE).getString("j_session_id", "");
        ProductDetailModel mProductDetailModel = new ProductDetailModel(sessionId, cId);
        mProductDetailModel.getProductDetail(this);
    }

    @Override
    public void productDetailSucc(Product product, boolean collected) {
        this.collected = collected;
        Glide.with(this).load(Constant.BASE_URL + product.getImage()).placeholder(R.drawable.ic_launcher).fitCenter().into(productDetailsImg);
        productDetailsName.setText(product.getName());
        String companyCode = SharedpreferencedUtil.getCompanyCode("sharedLoginInfo", Context.MODE_PRIVATE, this);
        if (TextUtil.isEmpty(companyCode)) {
            productDetailsPrice.setText("¥" + product.getMarket_price());
        } else {
            productDetailsPrice.setText("¥" + product.getVip_price());
        }
        productDetailsSpec.setText("规格:" + product.getSpecification());
        productDetailsDescription.setText(product.getDescription());
        productDetailsCollect.setText(collected ? R.string.product_details_cancel_collect : R.string.product_details_collect);
    }

    @Override
    public void productDetailFailt() {
        Toast.makeText(this, "请稍后重试...", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.product_details_back)
    public void productDetailsBack() {
        finish();
    }

    @OnClick(R.id.product_details_collect)
    public void productDetailsCollect() {
        reLogin(new Runnable() {
            @Override
            public void run() {
                String sessionId = getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE).getString("j_session_id", "");
                if (collected) {
                    new ProductDetailCancelCollectionModel(sessionId, cId).cancelCollection(ProductDetailsActivity.this);
                } else {
                    new ProductDetailAddCollectionModel(sessionId, cId).addCollection(ProductDetailsActivity.this);
                }
            }
        });
    }

    /**
     * Called on OkHttp's thread; the page reloads so the button follows the server's collected state.
     */
    @Override
    public void productDetailCollectionSucc(String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getProductDetail();
            }
        });
    }

    @Override
    public void productDetailCollectionFailt() {
        showToast("请稍后重试...");
    }

    @OnClick(R.id.product_details_add_cart)
    public void productDetailsAddCart() {
        String count = productDetailsNumber.getText().toString().trim();
        final int number = TextUtil.isEmpty(count) ? 1 : Integer.parseInt(count);
        reLogin(new Runnable() {
            @Override
            public void run() {
                String sessionId = getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE).getString("j_session_id", "");
                AddShoppingCartModel mAddShoppingCartModel = new AddShoppingCartModel(cId, number, sessionId);
                mAddShoppingCartModel.addShoppingCart(new AddShoppingCartListener() {
                    @Override
                    public void addShoppingCartSucc() {
                        showToast("加入成功");
                    }

                    @Override
                    public void addShoppingCartFailt() {
                        showToast("加入失败，请稍后重试");
                    }
                });
            }
        });
    }

    /**
     * 用缓存的账号密码重新登录, 成功后执行 next, 失败打开登录/注册选择页
     */
    private void reLogin(final Runnable next) {
        SharedPreferences sp = getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String telephone = sp.getString("user_account", "");
        String psw = sp.getString("user_psw", "");
        LoginModel mLoginModel = new LoginModel(this, telephone, psw);
        mLoginModel.checkRegisterInfo(new LoginListener() {
            @Override
            public void loginSucc() {
                next.run();
            }

            @Override
            public void loginFailt() {
                startActivity(new Intent(ProductDetailsActivity.this, ChooseLoginOrRegisterActivity.class));
            }
        });
    }

    private void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
