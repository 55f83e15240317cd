package com.jalnotix.clz.cailanzi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.adapter.CollectionAdapter;
import com.jalnotix.clz.cailanzi.entity.Collection;
import com.jalnotix.clz.cailanzi.model.CollectionListener;
import com.jalnotix.clz.cailanzi.model.MyCollectionModel;
import com.jalnotix.clz.cailanzi.model.ProductDetailCancelCollectionModel;
import com.jalnotix.clz.cailanzi.model.ProductDetailCollectionListener;
import com.jalnotix.clz.cailanzi.util.SharedpreferencedUtil;

import java.util.List;

/**
 * The stored user's collected goods; a row opens the product, its delete button cancels the
 * collection and the list is fetched again.
 */
public class MyCollectionActivity extends AppCompatActivity implements CollectionListener {

    @BindView(R.id.my_collection_view)
    RecyclerView myCollectionView;

    private String j_session_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        myCollectionView.setLayoutManager(new LinearLayoutManager(this));
        SharedPreferences sp = getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        j_session_id = sp.getString("j_session_id", "");
        getData();
    }

    private void getData() {
        MyCollectionModel mMyCollectionModel = new MyCollectionModel(j_session_id);
        mMyCollectionModel.getMyCollection(this);
    }

    @OnClick(R.id.my_collection_back)
    public void myCollectionBack() {
        finish();
    }

    // MyCollectionModel calls back on OkHttp's thread.
    @Override
    public void collectionSucc(final List<Collection> mList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setData(mList);
            }
        });
    }

    @Override
    public void collectionFailt() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "请稍后重试...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setData(final List<Collection> list) {
        String companyCode = SharedpreferencedUtil.getCompanyCode("sharedLoginInfo", Context.MODE_PRIVATE, this);
        CollectionAdapter adapter = new CollectionAdapter(this, list, companyCode);
        adapter.setOnCollectionDeleteClickLitener(new CollectionAdapter.OnCollectionDeleteClickLitener() {
            @Override
            public void onCollectionItemClickLitener(View view, int position) {
                if (view.getId() == R.id.item_collection_delete) {
                    new ProductDetailCancelCollectionModel(j_session_id, list.get(position).getCId()).cancelCollection(new ProductDetailCollectionListener() {
                        @Override
                        public void productDetailCollectionSucc(String result) {
                            getData();
                        }

                        @Override
                        public void productDetailCollectionFailt() {
                            collectionFailt();
                        }
                    });
                } else {
                    Intent intent = new Intent(MyCollectionActivity.this, ProductDetailsActivity.class);
                    intent.putExtra("featuredGoodsCId", list.get(position).getCId());
                    startActivity(intent);
                }
            }
        });
        myCollectionView.setAdapter(adapter);
    }
}
