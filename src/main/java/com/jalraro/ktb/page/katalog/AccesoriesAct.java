/*
 * Shows the accessories of the Catalog passed in the intent under "catalog". ProductLoader fetches
 * the product, the gallery adapter receives its accessories, and the first one is displayed
 * without a tap. Tapping a gallery item sets the title, the description and the main image through
 * the shared ImageLoader. A sliding drawer fades that text as its handle moves, hides it fully
 * when opened, and shows it again when closed, swapping the arrow icon between up and down.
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
import com.jalraro.ktb.adapter.AccesoriesAdapter;
import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.dao.Product;
import com.jalraro.ktb.loader.ProductLoader;
import com.jalraro.ktb.model.Accesories;
import com.jalraro.ktb.view.WrappingSlidingDrawer;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AccesoriesAct extends BaseAct implements AdapterView.OnItemClickListener {

    /**
     * These fields stay null until Views.inject runs in onCreate after setContentView.
     */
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

    private AccesoriesAdapter mAdapter;
    private Catalog catalog;
    private ProductLoader loader;
    private ImageLoader imageLoader;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exterior);
        Views.inject(this);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AccesoriesAct.this.finish();
            }
        });

        btnHome.setVisibility(View.GONE);
        btnBack.setVisibility(View.VISIBLE);

        // The intent must carry a Catalog extra under "catalog"; catalog.getName() below
        // dereferences it without a check.
        catalog = (Catalog) getIntent().getExtras().get("catalog");
        // The success callback uses mAdapter, so the load starts once the adapter is set.
        loader = new ProductLoader(this) {
            @Override protected void onLoadSucces(Product data){
                super.onLoadSucces(data);
                mAdapter.pushAccesories(data.getAccesoriess());
                // Acts as a tap on position 0 so the first accessory is shown once data arrives;
                // onItemClick uses only the position, so the null view and zero id do not matter.
                onItemClick(gallery, null, 0, 0);
            }
        };
        imageLoader = ImageLoader.getInstance();

        txtTitle.setText("AKSESORIES");
        txtCaption.setText(catalog.getName());

        // The adapter must exist and be attached before loadProductWithCatalog, since the success
        // callback pushes into mAdapter.
        mAdapter = new AccesoriesAdapter(this);
        gallery.setAdapter(mAdapter);
        gallery.setOnItemClickListener(this);
        loader.loadProductWithCatalog(catalog);

        wrap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Alpha follows the handle's top offset divided by 300, so a top of 150 gives
                    // 0.5 and a top of 0 gives 0. Returning false lets the drawer still handle the
                    // drag itself.
                    float alpha = (float) handle.getTop() / 300;
                    txtTitleDesc.setAlpha(alpha);
                    txtDesc.setAlpha(alpha);
                }
                return false;
            }
        });
        wrap.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override public void onDrawerClosed() {
                // Closing restores full opacity, which undoes any partial fade left by a drag.
                txtTitleDesc.setAlpha(1);
                txtDesc.setAlpha(1);

                imgArrow.setImageResource(R.drawable.ic_arrow_slide_up);
            }
        });
        wrap.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override public void onDrawerOpened() {
                txtTitleDesc.setAlpha(0);
                txtDesc.setAlpha(0);

                // The down arrow is made by rotating the up-arrow drawable 180 degrees. A new
                // bitmap is decoded and rotated each time the drawer opens.
                Bitmap bMap = BitmapFactory.decodeResource(getResources() ,R.drawable.ic_arrow_slide_up);
                Matrix matrix = new Matrix();
                matrix.postRotate(180);
                Bitmap bMapRotate = Bitmap.createBitmap(bMap, 0, 0, bMap.getWidth(), bMap.getHeight(), matrix, true);

                imgArrow.setImageBitmap(bMapRotate);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The text and image all come from the adapter entry at this position; the view and id
        // arguments are not read.
        Accesories accesories = mAdapter.getItem(position);

        txtTitleDesc.setText(accesories.getTitle());
        txtDesc.setText(accesories.getDescription());
        imageLoader.displayImage(accesories.getImage_url(), mNormalImage);
    }
}
