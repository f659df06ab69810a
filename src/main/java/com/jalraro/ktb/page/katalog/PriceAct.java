/*
 * Lists the price variants of one catalog in a pull-to-refresh list under a header image with a
 * blurred copy. onCreate reads the Catalog from the intent, creates a VariantLoader whose success
 * callback fills the adapter, ends the refresh indicator and redoes the blur, then starts the
 * first load with the indicator showing. Pulling the list clears the loader's update state and
 * reloads the same catalog id. Tapping a row opens SpesifikasiAct with that Variant, and the back
 * button finishes the activity.
 */
package com.jalraro.ktb.page.katalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.PriceAdapter;
import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.dao.Variant;
import com.jalraro.ktb.loader.VariantLoader;
import com.jalraro.ktb.util.ImageUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PriceAct extends BaseAct {


    @InjectView(R.id.listProduct)
    PullToRefreshListView listProduct;

    @InjectView(R.id.normal_image)
    ImageView mNormalImage;

    @InjectView(R.id.blurred_image)
    ImageView mBlurredImage;

    @InjectView(R.id.btnHome)
    ImageButton btnHome;

    @InjectView(R.id.btnBack)
    ImageButton btnBack;

    @InjectView(R.id.txtTitle)
    TextView txtTitle;

    private VariantLoader variantLoader;

    private PriceAdapter adapter;

    private Catalog catalog;

    private ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_product);

        Views.inject(this);

        // Requires a Catalog extra under "catalog"; its id drives every load and its big image
        // fills the header.
        catalog = (Catalog) getIntent().getExtras().get("catalog");

        imageLoader = ImageLoader.getInstance();

        // The callback runs after each successful load, first or pulled, so every refresh pushes
        // the list, stops the indicator and rebuilds the blurred image from both image views.
        variantLoader = new VariantLoader(this) {

            @Override
            protected void onLoadSucces(List<Variant> listData) {
                super.onLoadSucces(listData);
                try {
                    // The cast requires the loader to deliver the list as an ArrayList.
                    adapter.push((ArrayList<Variant>) listData);

                    listProduct.onRefreshComplete();

                    ImageUtils.makeBlurImage(PriceAct.this, mNormalImage ,mBlurredImage);

                } catch (Exception e) {
                }
            }
        };

        // The adapter is created and attached before the first load starts below, so the callback
        // always finds a non-null adapter.
        adapter = new PriceAdapter(this);

        listProduct.setAdapter(adapter);

        // Shows the indicator for the first load; onRefreshComplete in the callback hides it.
        listProduct.setRefreshing();
        variantLoader.loadAllVariantWithCatalog(catalog.getId());
        listProduct.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                listProduct.setRefreshing();
                // On a pull, clearUpdate runs before reloading with the same catalog id as the
                // first load.
                variantLoader.clearUpdate();
                variantLoader.loadAllVariantWithCatalog(catalog.getId());
            }
        });

        listProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position is offset by the pull-to-refresh header
                Variant v = adapter.getItem(position - 1);

                // The tapped Variant goes to the detail screen under the extra key "variant".
                Intent i = new Intent(PriceAct.this, SpesifikasiAct.class);

                i.putExtra("variant", v);
                startActivity(i);
            }
        });

        // Back finishes this activity directly rather than going through onBackPressed.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The header shows back and hides home, the same as the overview screen.
        btnHome.setVisibility(View.GONE);
        btnBack.setVisibility(View.VISIBLE);
        // The header image starts loading here; the blurred copy is made later, on each successful
        // variant load.
        imageLoader.displayImage(catalog.getBig_image_url(), mNormalImage);
        // The title is the fixed text "PRICE", not the catalog name.
        txtTitle.setText("PRICE");
    }
}
