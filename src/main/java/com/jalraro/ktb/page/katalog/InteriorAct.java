/*
 * Shows one catalog's interior items. The Catalog in the intent's "catalog" extra is loaded
 * through a ProductLoader, the loaded interiors fill the gallery adapter, and the first item is
 * then shown. Picking a gallery item sets the title, description and main image. A sliding drawer
 * fades that text while dragged and flips its arrow when opened or closed. Loading starts only
 * after mAdapter exists, because the success callback pushes into it.
 */
package com.jalraro.ktb.page.katalog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.InteriorAdapter;
import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.dao.Product;
import com.jalraro.ktb.loader.ProductLoader;
import com.jalraro.ktb.model.Interior;
import com.jalraro.ktb.view.WrappingSlidingDrawer;
import com.nostra13.universalimageloader.core.ImageLoader;

public class InteriorAct extends BaseAct implements AdapterView.OnItemClickListener{

	private ProductLoader loader;
	@InjectView(R.id.normal_image) ImageView mNormalImage;
    @InjectView(R.id.blurred_image) ImageView mBlurredImage;

	@InjectView(R.id.btnHome) ImageButton btnHome;
	@InjectView(R.id.btnBack) ImageButton btnBack;

    @InjectView(R.id.txtTitle) TextView txtTitle;
	@InjectView(R.id.txtTitleDesc) TextView txtTitleDesc;
	@InjectView(R.id.txtDesc) TextView txtDesc;
	@InjectView(R.id.txtCaption) TextView txtCaption;

	@InjectView(R.id.lyBackground) RelativeLayout lyBackground;
	@InjectView(R.id.gallery) Gallery gallery;
	@InjectView(R.id.wrap) WrappingSlidingDrawer wrap;
	@InjectView(R.id.handle) RelativeLayout handle;

	@InjectView(R.id.imgArrow) ImageView imgArrow;

	private InteriorAdapter mAdapter;
	private Catalog catalog;
	private ImageLoader imageLoader;


	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The injector requires every bound id to exist in this layout, or onCreate fails at the
		// next line.
		setContentView(R.layout.activity_exterior);
		Views.inject(this);

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		btnHome.setVisibility(View.GONE);
		btnBack.setVisibility(View.VISIBLE);
		
		// Precondition: the intent must carry extras with a "catalog" entry; missing extras throw
		// here, and a null catalog fails at getName below.
		catalog  = (Catalog) getIntent().getExtras().get("catalog");

		loader = new ProductLoader(this){
			@Override
			protected void onLoadSucces(Product data) {
				super.onLoadSucces(data);
				mAdapter.pushInterior(data.getInteriors());
				// Shows the first interior by calling the click handler directly; onItemClick
				// ignores parent and view, so passing null for the view is harmless.
				onItemClick(gallery, null , 0, 0);
			}
		};

		imageLoader = ImageLoader.getInstance();

		txtTitle.setText("INTERIOR");
		txtCaption.setText(catalog.getName());

		mAdapter = new InteriorAdapter(this);
		gallery.setAdapter(mAdapter);
		gallery.setOnItemClickListener(this);
		loader.loadProductWithCatalog(catalog);


		wrap.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// fade the description out as the drawer handle is dragged up
				if (event.getAction() ==MotionEvent.ACTION_MOVE) {
					// Alpha follows the handle's top edge: a top of 150 gives 0.5, a top of 0
					// makes the text fully transparent.
					float alpha=handle.getTop()/300f;
					txtTitleDesc.setAlpha(alpha);
					txtDesc.setAlpha(alpha);
                }
				// Returning false leaves the event unconsumed so the drawer still handles the drag
				// itself.
				return false;
			}});



		wrap.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener(){
			@Override
			public void onDrawerClosed() {
				txtTitleDesc.setAlpha(1);
				txtDesc.setAlpha(1);
				imgArrow.setImageResource(R.drawable.ic_arrow_slide_up);
			}
		});

		wrap.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener(){
			@Override
			public void onDrawerOpened() {
				txtTitleDesc.setAlpha(0);
				txtDesc.setAlpha(0);

				// Flips the up-arrow 180 degrees so it points down while the drawer is open;
				// closing restores the original resource.
				Bitmap bMap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_slide_up);
				Matrix matrix = new Matrix();
				matrix.postRotate(180);
				Bitmap bMapRotate = Bitmap.createBitmap(bMap, 0, 0, bMap.getWidth(), bMap.getHeight(), matrix, true);
				imgArrow.setImageBitmap(bMapRotate);
			}
		});

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Position indexes straight into the adapter's interiors, so position 0 is the first item
		// pushed by the loader.
		Interior data = mAdapter.getItem(position);
		txtTitleDesc.setText(data.getTitle());
		txtDesc.setText(data.getDescription());
		// The image loader fetches the URL into the normal image view; the text above changes at
		// once, while the picture may appear later.
		imageLoader.displayImage(data.getImage_url(), mNormalImage);
	}


}
