/*
 * Lists the variants of one catalog in a pull-to-refresh list, over the catalog's large image and
 * a blurred copy, and opens a specification screen for a tapped variant. onCreate reads the
 * Catalog from the intent, attaches an empty ProductAdapter, shows the refresh indicator and
 * starts a VariantLoader. The loader's success callback fills the adapter, ends the indicator and
 * builds the blurred image from the normal one. Pulling the list repeats the load. A tap passes
 * the chosen Variant to SpesifikasiAct under the "variant" extra.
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
import com.jalraro.ktb.adapter.ProductAdapter;
import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.dao.Variant;
import com.jalraro.ktb.loader.VariantLoader;
import com.jalraro.ktb.util.ImageUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class InformasiProductAct extends BaseAct {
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
    private ProductAdapter adapter;
    private VariantLoader variantLoader;
    private Catalog catalog;
    private ImageLoader imageLoader;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_list_product);
    	Views.inject(this);
    	catalog=(Catalog) this.getIntent().getExtras().get("catalog");
    	imageLoader = ImageLoader.getInstance();
    	// The callback uses adapter, which is assigned just below. The load is started only after
    	// the adapter exists and is attached to the list.
    	variantLoader=new VariantLoader(this){
    		@Override
    		protected void onLoadSucces(List<Variant> listData) {
    	    	    	super.onLoadSucces(listData);
    	    	    	try {
    	    	    	    	if (listData.size()==0) {
							new Exception();
						}
    	    	    	    	// The loader's list is cast to ArrayList for push. Any exception
    	    	    	    	// in this block, including one from the cast or the blur step, is
    	    	    	    	// caught and ignored.
    	    	    	    	adapter.push((ArrayList<Variant>) listData);
    	    	    	    	listProduct.onRefreshComplete();
    	    	    	    	//apply blur filter
    	    	    	    	ImageUtils.makeBlurImage(InformasiProductAct.this, mNormalImage, mBlurredImage);
    	    	    	} catch (Exception e) {
				}
    	    	}
    	};
    	adapter = new ProductAdapter(this);
    	listProduct.setAdapter(adapter);
    	
    	// Shows the indicator for the first load just as a pull would; onRefreshComplete in the
    	// callback hides it.
    	listProduct.setRefreshing();
    	variantLoader.loadAllVariantWithCatalog(catalog.getId());
    	listProduct.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

    	    @Override
    	    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    		// A pull re-runs the same load as onCreate for the same catalog id, calling
    		// clearUpdate on the loader first.
    		listProduct.setRefreshing();
    		variantLoader.clearUpdate();
    		variantLoader.loadAllVariantWithCatalog(catalog.getId());
    	    }
    	});
    	listProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    @Override
	    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
		// List positions run one ahead of adapter indexes, so a tap on the first row (pos 1) maps
		// to item 0.
		Variant v=adapter.getItem(pos-1);
		Intent i=new Intent(InformasiProductAct.this, SpesifikasiAct.class);
		i.putExtra("variant", v);
		startActivity(i);
	    }
    	});
    	btnBack.setOnClickListener(new View.OnClickListener() {
    	    
    	    @Override
    	    public void onClick(View v) {
    		InformasiProductAct.this.finish();
    		
    	    }
    	});
    	
    	btnHome.setVisibility(View.GONE);
    	btnBack.setVisibility(View.VISIBLE);
    	
    	// The Catalog is read from the extras a second time here, before its big image URL is
    	// handed to the shared ImageLoader for mNormalImage.
    	catalog=(Catalog) this.getIntent().getExtras().get("catalog");
    	imageLoader.displayImage(catalog.getBig_image_url(), mNormalImage);
    	txtTitle.setText("MODEL & SPECIFICATION");
    	}
}
