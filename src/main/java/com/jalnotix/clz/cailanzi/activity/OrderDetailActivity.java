/*
 * Shows the details of one order. onCreate inflates the layout and binds the views, then getData
 * fills the screen from the MyOrderBean passed in the launching intent: the address, the phone and
 * name, the remark, and a vertical product list drawn by MyOrderObligationProductAdapter.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.adapter.MyOrderObligationProductAdapter;
import com.jalnotix.clz.cailanzi.entity.MyOrderBean;
import com.jalnotix.clz.cailanzi.entity.MyOrderProduct;

import java.util.List;

public class OrderDetailActivity extends AppCompatActivity {

    @BindView(R.id.order_detail_address)
    TextView address;

    @BindView(R.id.order_detail_telephone_and_name)
    TextView telephoneAndName;

    @BindView(R.id.order_detail_product)
    RecyclerView product;
    
    @BindView(R.id.order_detail_remark)
    TextView remark;


    private MyOrderBean bean;


    @OnClick(R.id.order_detail_back)
    public void orderDetailBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once the
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_order_detail);
        // Binding must follow setContentView so the views exist; getData needs these fields to be
        // non-null.
        ButterKnife.bind(this);

        getData();
    }

    private void getData() {
        Intent intent = getIntent();
        // The caller must put a MyOrderBean under "myOrderBean"; if it is absent, bean is null and
        // the next line throws.
        bean = (MyOrderBean) intent.getSerializableExtra("myOrderBean");
        // The district part of the address is a fixed prefix; only the rest comes from the bean.
        address.setText("上海市 上海市 闵行区 "+bean.getUAddress());
        telephoneAndName.setText(bean.getUTelephone() + " " + bean.getUName());
        remark.setText(bean.getRemark());

        // The adapter gets the bean's own list, so it shows exactly the products carried in the
        // intent.
        List<MyOrderProduct> list = bean.getList();
        MyOrderObligationProductAdapter adapter = new MyOrderObligationProductAdapter(this, list);
        product.setLayoutManager(new LinearLayoutManager(this));
        product.setAdapter(adapter);
    }
}
