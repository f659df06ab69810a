/*
 * Shows the color variants of the Catalog passed in the intent under "catalog". ProductLoader
 * loads the product, ColorAdapter fills the grid with its colors, and the first color is selected
 * once at least one exists. Selecting a color updates the selected flags in the adapter's items,
 * blanks the main image to white, shows the spinner, and loads that color's image. The spinner is
 * hidden again whether the load finishes, fails or is cancelled.
 */
package com.jalraro.ktb.page.katalog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.ColorAdapter;
import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.dao.Product;
import com.jalraro.ktb.loader.ProductLoader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ColorAct extends BaseAct implements AdapterView.OnItemClickListener {

    @InjectView(R.id.normal_image) ImageView mNormalImage;
    @InjectView(R.id.gridColor) GridView gridColor;
    @InjectView(R.id.btnHome) ImageButton btnHome;
    @InjectView(R.id.btnBack) ImageButton btnBack;
    @InjectView(R.id.txtTitle) TextView txtTitle;
    @InjectView(R.id.progress) ProgressBar progress;
    private ProductLoader loader;
    private Catalog catalog;
    private ColorAdapter adapter;
    private ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color);
        Views.inject(this);

        // Multiplying the indeterminate drawable by red tints the spinner.
        progress.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ColorAct.this.finish();
            }
        });

        btnHome.setVisibility(View.GONE);
        btnBack.setVisibility(View.VISIBLE);
        txtTitle.setText("COLOR");


        // A Catalog extra under "catalog" is required; the loader receives it without a null
        // check.
        catalog = (Catalog) getIntent().getExtras().get("catalog");
        loader = new ProductLoader(this) {
            @Override protected void onLoadSucces(Product data){
                super.onLoadSucces(data);

                adapter.push(data.getColors());

                // Auto-selection runs only when colors arrived, so an empty result leaves the main
                // image and spinner as they were.
                if (adapter.getCount() > 0) {
                    onItemClick(gridColor, null, 0, 0);
                }
            }
        };
        imageLoader = ImageLoader.getInstance();

        // The adapter is created before loadProductWithCatalog below, because the success callback
        // pushes into it and reads its count.
        adapter = new ColorAdapter(this);
        gridColor.setAdapter(adapter);
        gridColor.setOnItemClickListener(this);

        loader.loadProductWithCatalog(catalog);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Clears every selection and sets only this position, so at most one color is selected. An
        // out-of-range position selects nothing and starts no image load.
        for (int m=0; m<adapter.getCount(); m++) {
            adapter.getItem(m).setSelected(false);
            if (m == position) {
                // A white placeholder replaces the previous color's image while the new one loads.
                mNormalImage.setImageResource(R.color.white);
                progress.setVisibility(View.VISIBLE);
                adapter.getItem(m).setSelected(true);
                // Each of the failed, complete and cancelled callbacks hides the spinner, so it
                // does not stay visible after a load ends. onLoadingStarted does nothing because
                // the spinner was already shown above.
                imageLoader.displayImage(adapter.getItem(m).getImage_url(), mNormalImage, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {
                        progress.setVisibility(View.GONE);
                    }
                });
            }
        }
        // Redraws the grid after the loop so the changed selected flags appear on every cell,
        // including the one that was deselected.
        adapter.notifyDataSetChanged();

    }
}
