/*
 * Shows one catalog taken from the launching intent: a large image, and below a screen-high header
 * a list of section names. onCreate binds the views, sets up the list and its click routing, and
 * starts loading the image. It then starts a ProductLoader whose success callback fills
 * listDetailMenu from the product's status flags and refreshes the adapter. A click maps the
 * chosen section name to a screen and passes the catalog on. As the list scrolls, onScroll sets
 * the alpha of mBlurredImage from how far the header has moved and swaps the arrow image.
 */
package com.jalraro.ktb.page.katalog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.DetailKatalogAdapter;
import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.dao.Product;
import com.jalraro.ktb.loader.ProductLoader;
import com.jalraro.ktb.util.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own scroll listener, registered in onCreate, so onScroll can follow the
 * header's position.
 */
@SuppressLint("NewApi")
public class DetailKatalogAct extends BaseAct implements AbsListView.OnScrollListener {

	@InjectView(R.id.normal_image)
	ImageView mNormalImage;
	@InjectView(R.id.blurred_image)
	ImageView mBlurredImage;
	@InjectView(R.id.btnHome)	
	ImageButton btnHome;
	
	@InjectView(R.id.btnBack)	
	ImageButton btnBack;
		
	@InjectView(R.id.list)
	ListView list;
	
	@InjectView(R.id.lyBackground)
	RelativeLayout lyBackground;
				
	@InjectView(R.id.progress)
	ProgressBar progress;
	
	@InjectView(R.id.txtCaption)
	TextView txtCaption;	
	
	@InjectView(R.id.txtTagLine)
	TextView txtTagLine;	
				
	/**
	 * Read from the intent in onCreate, then handed to the product loader and to every screen
	 * opened from the list.
	 */
	private Catalog catalog;
		
	private View headerView;
	private ImageLoader imageLoader;	
	
	/**
	 * Rows of the adapter. It stays empty until the product load succeeds and is read by position
	 * in the click handler, so its order is the order shown.
	 */
	private List<String> listDetailMenu = new ArrayList<String>();
	private DetailKatalogAdapter adapter;
	/**
	 * The slide-up arrow turned by 180 degrees, built once in onCreate and shown whenever the
	 * header has moved.
	 */
	private Bitmap bMapRotate; 
	
	private float alpha;
	private ImageView imgArrow;
	
	private ProductLoader productLoader;
	ProgressBar pbProduct;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_product);
		// Must follow setContentView because injection looks the views up in that layout; every
		// use of the injected fields below depends on it.
		Views.inject(this);
		
		adapter = new DetailKatalogAdapter(this,listDetailMenu);		
		
		progress.getIndeterminateDrawable()
		.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
		
		txtTagLine.setTypeface(null, Typeface.ITALIC);
		
		// The "catalog" extra is required. Without extras or that key, the cast or later calls on
		// catalog fail.
		catalog = (Catalog) getIntent().getExtras().get("catalog");

		imageLoader = ImageLoader.getInstance();
		  
		headerView = getLayoutInflater().inflate(R.layout.fragment_detail_product_slide_up, null);
		// A header as tall as the screen keeps the section rows below the fold until the user
		// scrolls up.
		headerView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ImageUtils.getScreenHeight(this)));
		
		imgArrow = (ImageView) headerView.findViewById(R.id.imgArrow);
		pbProduct = (ProgressBar) headerView.findViewById(R.id.pbProduct);
		// Consumes clicks on the header so they do not reach the list's item click handler
		headerView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		btnBack.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				finish();
			}
		});		
		
		lyBackground.setBackgroundResource(android.R.color.transparent);	    
				
		btnHome.setVisibility(View.GONE);
		btnBack.setVisibility(View.VISIBLE);
		
		// Add the ListView header as a transparent spacer
		list.addHeaderView(headerView);
		list.setOnScrollListener(this);
		// The header is added before setAdapter, an order that older platform versions require for
		// list headers.
		list.setAdapter(adapter);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				final Intent i;
				// Position counts the header as row 0, so the menu index is position minus one:
				// tapping the first section row gives position 1 and index 0.
				switch (listDetailMenu.get(position-1)) {
					case "OVERVIEW":
						i = new Intent(DetailKatalogAct.this,OverviewAct.class);
						break;
					case "EXTERIOR":
						i = new Intent(DetailKatalogAct.this,ExteriorAct.class);
						// ExteriorAct serves three sections, told apart by this name extra; the
						// values are passed as written.
						i.putExtra("name", "exterior");
						break;
					case "COLOR":
						i = new Intent(DetailKatalogAct.this,ColorAct.class);
						break;
					case "INTERIOR":
						i = new Intent(DetailKatalogAct.this,ExteriorAct.class);
						i.putExtra("name", "interior");
						break;
					case "MODEL & SPECIFICATION":
						i = new Intent(DetailKatalogAct.this,InformasiProductAct.class);
						break;
					case "PRICE":
						i = new Intent(DetailKatalogAct.this,PriceAct.class);
						break;
					case "ACCESSORIES":
						i = new Intent(DetailKatalogAct.this,ExteriorAct.class);
						i.putExtra("name", "accesories");
						break;			
					default:
						i = new Intent(DetailKatalogAct.this,InformasiProductAct.class);
						break;
				}
				
				// Every target screen gets the same catalog object under the key this activity
				// read it from.
				i.putExtra("catalog", catalog);
				startActivity(i);
					
			}
		});
				
		loadImage(catalog.getBig_image_url());
		
		Bitmap bMap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_slide_up);
		Matrix matrix = new Matrix();
		matrix.postRotate(180);
		// A half turn about the origin with filtering; for 180 degrees the result keeps the source
		// width and height.
		bMapRotate = Bitmap.createBitmap(bMap, 0, 0, bMap.getWidth(), bMap.getHeight(), matrix, true);
		
		productLoader = new ProductLoader(this) {
			
			@Override
			protected void onLoadSucces(Product data) {
				super.onLoadSucces(data);
				
				// Clearing first keeps a repeated success from adding each section twice.
				listDetailMenu.clear();
				
				pbProduct.setVisibility(View.GONE);
				imgArrow.setVisibility(View.VISIBLE);
				
				// Each true flag adds one row, in this fixed order; a product with every flag
				// false leaves the list empty.
				if (data.getOverviewstatus())
					listDetailMenu.add("OVERVIEW");
				if (data.getExteriorstatus())
					listDetailMenu.add("EXTERIOR");
				if (data.getColorstatus())
					listDetailMenu.add("COLOR");
				if (data.getInteriorstatus())
					listDetailMenu.add("INTERIOR");
				if (data.getSpecstatus())
					listDetailMenu.add("MODEL & SPECIFICATION");
				if (data.getVariantstatus())
					listDetailMenu.add("PRICE");
				if (data.getAccstatus())
					listDetailMenu.add("ACCESSORIES");
				
				adapter.notifyDataSetChanged();
			}
		};
		
		// The header spinner is shown before the request and hidden in onLoadSucces.
		pbProduct.setVisibility(View.VISIBLE);
		productLoader.loadProductWithCatalog(catalog);

	}
	
	private void loadImage(String image_url) {
		// A blank or whitespace-only URL returns before the load starts, so the callback that
		// hides progress and sets the texts does not run.
		if (image_url.trim().length() == 0)
			return;
		
		try {
			imageLoader.displayImage(image_url,
					mNormalImage, new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
						
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,FailReason failReason) {
							onLoadingComplete(imageUri, view, null);
						}

						@Override
						public void onLoadingComplete(String imageUri,View view, Bitmap loadedImage) {
														
							// Errors from the blur step are swallowed so the lines below still
							// run.
							try {
								ImageUtils.makeBlurImage(DetailKatalogAct.this,mNormalImage, mBlurredImage);								
							} catch (Exception e) {								
							}
							
							// These run once the image finishes loading; failure and cancel call
							// this too, so the spinner stops and the texts show either way.
							progress.setVisibility(View.GONE);																					
							txtTagLine.setText(catalog.getTagline());
							txtCaption.setText(catalog.getName());
						}
						
						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							onLoadingComplete(imageUri, view, null);
						}
					});

		} catch (Exception e) {

		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		 // The header's top is 0 or negative once scrolled. For a list 1000 px high with the
		 // header top at -250, alpha is 250 / 750 = 0.33. At -500 it is 1. When the denominator
		 // reaches 0 the float division gives Infinity, and past it a negative value; the next line
		 // clamps both to 1.
		 alpha = (float) -headerView.getTop() / (list.getHeight() + headerView.getTop());		
		 if (alpha>1 || alpha<0) alpha = 1;
		 try {
			 // Any error from setting the alpha is swallowed, so the arrow update below still
			 // runs.
			 mBlurredImage.setAlpha(alpha);			
		} catch (Exception e) {
			
		}		 
		 // Only a header top of exactly 0 gives alpha 0 and the upward arrow. A 1 px scroll on a
		 // 1000 px list gives 1 / 999, so the turned arrow shows.
		 if (alpha==0){
			 imgArrow.setImageResource(R.drawable.ic_arrow_slide_up);			
		 }else{
			 imgArrow.setImageBitmap(bMapRotate);			 
		 }
	}

	/**
	 * Required by the listener interface; scroll state changes need no handling here.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	
}
