/*
 * Shows a catalog's overview as four full-screen pages stacked in a vertical scroll: a short
 * description page followed by three text-and-image pages. onCreate reads the Catalog from the
 * intent, works out a page height and starts a ProductLoader. The first successful load builds the
 * pages from the loaded Overview, installs a ScrollPager on the outer scroll, scrolls to the
 * container's top padding and hides the spinner. Each page has its own inner ObservableScrollView.
 * Its touch listener stops the outer scroll from intercepting touches until that page's end flag
 * is set by its scroll listener, after which the outer scroll may take over the gesture.
 */
package com.jalraro.ktb.page.katalog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.R;
import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.dao.Product;
import com.jalraro.ktb.loader.ProductLoader;
import com.jalraro.ktb.model.Overview;
import com.jalraro.ktb.util.ImageUtils;
import com.jalraro.ktb.util.ScrollPager;
import com.jalraro.ktb.view.ObservableScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class OverviewAct extends BaseAct {

    @InjectView(R.id.lyOverview)
    LinearLayout lyOverview;

    @InjectView(R.id.lyBackground)
    RelativeLayout lyBackground;

    @InjectView(R.id.btnBack)
    ImageButton btnBack;

    @InjectView(R.id.btnHome)
    ImageButton btnHome;

    @InjectView(R.id.txtTitle)
    TextView txtTitle;

    @InjectView(R.id.scrollOverview)
    ObservableScrollView parentScroll;

    @InjectView(R.id.progress)
    ProgressBar progress;

    /**
     * Taken from the launching intent; its name, and on the first page its tagline, are shown on
     * the pages, and it keys the product load.
     */
    private Catalog catalog;

    /**
     * Null until the first successful load; every add method reads it, so they may run only from
     * onLoadSucces.
     */
    private Overview overview;

    private ProductLoader loader;

    private ImageLoader imageLoader;

    /**
     * Each ScrollEnd flag is true once its page's inner scroll has reached the edge its scroll
     * listener tests, letting the outer scroll intercept; a new touch-down clears it.
     */
    private boolean descScrollEnd = false;

    private boolean kehandalanScrollEnd = false;

    private boolean keamananScrollEnd = false;

    private boolean kenyamananScrollEnd = false;

    private ObservableScrollView descScroll;

    /**
     * Page height in pixels, set in onCreate before the load starts, and used for every page and
     * for every tagline block.
     */
    private int height = 0;

    private ObservableScrollView keamananScroll;

    private ObservableScrollView kenyamananScroll;

    private ObservableScrollView kehandalanScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overview);
        Views.inject(this);

        // The activity's spinner is tinted red and stays visible until the pages are first built.
        progress.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        lyBackground.setBackgroundColor(Color.TRANSPARENT);
        btnHome.setVisibility(View.GONE);
        btnBack.setVisibility(View.VISIBLE);
        txtTitle.setText("");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // When the platform has no status_bar_height dimen, getIdentifier returns 0 and the full
        // screen height is used; for example a 1280 px screen with a 50 px status bar gives pages
        // 1230 px tall.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        // Each overview page fills the screen below the status bar
        height = ImageUtils.getScreenHeight(this) - result;

        // Requires the intent to carry a Catalog extra under "catalog"; an intent with no extras
        // makes getExtras() return null and fails here.
        catalog = (Catalog) getIntent().getExtras().get("catalog");
        loader = new ProductLoader(this) {

            @Override
            protected void onLoadSucces(Product data) {
                super.onLoadSucces(data);

                // overview is replaced on every successful load, but the pages read it only when
                // they are first built.
                overview = data.getOverviews();

                // Spinner visibility acts as a built-once flag: the first load builds the pages
                // and hides the spinner, so later loads only replace overview.
                if (progress.getVisibility() != View.GONE) {

                    // Call order sets page order in lyOverview: short description, kehandalan,
                    // kenyamanan, then keamanan.
                    addShortDesc();
                    addKehandalan();
                    addKenyamanan();
                    addKeamanan();

                    // The pager is installed only after all four pages are in lyOverview.
                    parentScroll.setOnTouchListener(new ScrollPager(parentScroll, lyOverview));

                    // Posting defers the scroll until after the new pages are laid out, so the
                    // offset lies inside the scrollable content.
                    parentScroll.post(new Runnable() {
                        @Override
                        public void run() {
                            // With a top padding of 0 this simply starts on the first page.
                            parentScroll.scrollTo(0, lyOverview.getPaddingTop());
                        }
                    });

                    progress.setVisibility(View.GONE);
                }
            }
        };

        imageLoader = ImageLoader.getInstance();
        // The load starts last because the callback's add methods use imageLoader and height,
        // which must already be set.
        loader.loadProductWithCatalog(catalog);
    }

    /**
     * Builds the fourth page and always appends it, unlike the two pages before it.
     */
    private void addKeamanan() {
        View keamananView = getLayoutInflater().inflate(R.layout.fragment_overview_keamanan, null);
        keamananView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        // The tagline block is made one page tall, so the text area starts below the first screen
        // of the page.
        RelativeLayout lyTagLine = (RelativeLayout) keamananView.findViewById(R.id.lyTagline);
        lyTagLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        lyOverview.addView(keamananView);

        ((TextView) keamananView.findViewById(R.id.txtTitle)).setText(catalog.getName());
        ((TextView) keamananView.findViewById(R.id.txtShortDesc)).setText(Html.fromHtml(overview.getKeamanan()));

        imageLoader.displayImage(overview.getKeamanan_image_url(), (ImageView) keamananView.findViewById(R.id.normal_image));

        keamananScroll = (ObservableScrollView) keamananView.findViewById(R.id.childScroll);

        // On each touch-down the flag is cleared so this inner scroll claims the gesture; while
        // the flag is false the parent chain is asked not to intercept. Returning false still lets
        // the scroll view handle the event itself.
        keamananScroll.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    keamananScrollEnd = false;
                }
                v.getParent().requestDisallowInterceptTouchEvent(!keamananScrollEnd);
                return false;
            }
        });

        keamananScroll.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                View view = scrollView.getChildAt(0);

                int diff = (view.getTop() - (scrollView.getScrollY()));

                // diff equals getTop() only when scrollY is 0, so only being scrolled to the top
                // sets the flag for this page; reaching the bottom does not.
                if (diff == view.getTop()) {

                    keamananScrollEnd = true;

                }

            }
        });


    }

    private void addKenyamanan() {
        View kenyamananView = getLayoutInflater().inflate(R.layout.fragment_overview_kenyamanan, null);
        kenyamananView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        RelativeLayout lyTagLine = (RelativeLayout) kenyamananView.findViewById(R.id.lyTagline);
        lyTagLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        // Called after addShortDesc and addKehandalan, lyOverview holds 2 children, so this page
        // is added and the count becomes 3; if 3 children were already present the page would be
        // filled but never attached.
        if (lyOverview.getChildCount() != 3) {
            lyOverview.addView(kenyamananView);
        }
        ((TextView) kenyamananView.findViewById(R.id.txtTitle)).setText(catalog.getName());
        ((TextView) kenyamananView.findViewById(R.id.txtDesc)).setText(Html.fromHtml(overview.getKenyamanan()));

        imageLoader.displayImage(overview.getKenyamanan_image_url(), (ImageView) kenyamananView.findViewById(R.id.normal_image));

        kenyamananScroll = (ObservableScrollView) kenyamananView.findViewById(R.id.childScroll);

        kenyamananScroll.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    kenyamananScrollEnd = false;
                }

                v.getParent().requestDisallowInterceptTouchEvent(!kenyamananScrollEnd);
                return false;
            }
        });

        kenyamananScroll.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                View view = scrollView.getChildAt(0);

                int diff = (view.getTop() - (scrollView.getScrollY()));

                // Sets the flag at the top (first child's top equal to scrollY) or once the last
                // child's bottom is at or above the visible bottom, e.g. bottom 1500, height 1230,
                // scrollY 270 gives 0.
                if (diff == 0) {

                    kenyamananScrollEnd = true;

                } else if ((scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom()

                        - (scrollView.getHeight() + scrollView.getScrollY())) <= 0) {

                    kenyamananScrollEnd = true;

                }

            }
        });
    }

    /**
     * Builds the second page; called right after addShortDesc, when lyOverview has 1 child, so the
     * guard below passes.
     */
    private void addKehandalan() {
        View kehandalanView = getLayoutInflater().inflate(R.layout.fragment_overview_kehandalan, null);
        kehandalanView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        RelativeLayout lyTagLine = (RelativeLayout) kehandalanView.findViewById(R.id.lyTagline);
        lyTagLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        if (lyOverview.getChildCount() != 3) {
            lyOverview.addView(kehandalanView);
        }

        ((TextView) kehandalanView.findViewById(R.id.txtTitle)).setText(catalog.getName());
        ((TextView) kehandalanView.findViewById(R.id.txtShortDesc)).setText(Html.fromHtml(overview.getKehandalan()));

        imageLoader.displayImage(overview.getKehandalan_image_url(), (ImageView) kehandalanView.findViewById(R.id.normal_image));

        kehandalanScroll = (ObservableScrollView) kehandalanView.findViewById(R.id.childScroll);

        kehandalanScroll.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    kehandalanScrollEnd = false;
                }

                v.getParent().requestDisallowInterceptTouchEvent(!kehandalanScrollEnd);
                return false;
            }
        });

        kehandalanScroll.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                View view = scrollView.getChildAt(0);

                int diff = (view.getTop() - (scrollView.getScrollY()));

                // Same two edges as kenyamanan, but the bottom case needs a difference of exactly
                // 0 instead of 0 or less.
                if (diff == 0) {

                    kehandalanScrollEnd = true;

                } else if ((scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom()

                        - (scrollView.getHeight() + scrollView.getScrollY())) == 0) {

                    kehandalanScrollEnd = true;

                }

            }
        });
    }


    /**
     * First page. Its caption, tagline and short text appear once its image has loaded, failed or
     * been cancelled.
     */
    private void addShortDesc() {
        // Appended before any other page, so it is the top page.
        final View tagLineView = getLayoutInflater().inflate(R.layout.fragment_overview_short_desc1, null);
        tagLineView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        lyOverview.addView(tagLineView);

        // The arrow stays hidden until the image load ends; onLoadingComplete shows it.
        final ImageView imgArrow = (ImageView) tagLineView.findViewById(R.id.imgArrow);
        imgArrow.setVisibility(View.GONE);
        // A copy of the up arrow rotated 180 degrees is built once and reused by the scroll
        // listener whenever the text is not at its top.
        Bitmap bMap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_slide_up);
        Matrix matrix = new Matrix();
        matrix.postRotate(180.0f);
        final Bitmap bMapRotate = Bitmap.createBitmap(bMap, 0, 0, bMap.getWidth(),
                bMap.getHeight(), matrix, true);

        RelativeLayout lyTagLine = (RelativeLayout) tagLineView.findViewById(R.id.lyTagline);
        // The slide-up label is hidden, and nothing in this class shows it again.
        View slideup = tagLineView.findViewById(R.id.txtSlideUp);
        slideup.setVisibility(View.GONE);


        // This local spinner belongs to the page; it shadows the activity's progress field and is
        // hidden in onLoadingComplete.
        ProgressBar progress = ((ProgressBar) tagLineView.findViewById(R.id.progress));
        progress.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        lyTagLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        RelativeLayout lyShortDesc = ((RelativeLayout) tagLineView.findViewById(R.id.lyShortDesc));
        // Short description block is also one page tall.
        lyShortDesc.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        // Title, caption and short text are set in onLoadingComplete, which failure and cancel
        // call too, so the page spinner stops and the arrow shows either way.
        imageLoader.displayImage(overview.getShort_desc_image_url(), ((ImageView) tagLineView.findViewById(R.id.normal_image)),
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        onLoadingComplete(s, view, null);
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        ((TextView) tagLineView.findViewById(R.id.txtTitle)).setText(catalog.getName());
                        ((TextView) tagLineView.findViewById(R.id.txtCaption)).setText(catalog.getTagline());
                        ((TextView) tagLineView.findViewById(R.id.txtShortDesc)).setText(overview.getShort_desc());

                        ((ProgressBar) tagLineView.findViewById(R.id.progress)).setVisibility(View.GONE);
                        imgArrow.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {
                        onLoadingComplete(s, view, null);
                    }
                }
        );
        // This page's inner scroll; its flag decides whether the outer scroll may intercept
        // touches.
        descScroll = (ObservableScrollView) tagLineView.findViewById(R.id.childScroll);

        // Touching the outer scroll logs and re-allows interception above descScroll; returning
        // false leaves the touch unconsumed.
        parentScroll.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.v("KTB", "PARENT TOUCH");
                descScroll.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });


        // Same touch rule as the other pages: cleared on touch-down, interception blocked until
        // descScrollEnd is set.
        descScroll.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    descScrollEnd = false;
                }
                v.getParent().requestDisallowInterceptTouchEvent(!descScrollEnd);
                return false;
            }
        });

        descScroll.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                // Distance from the last child's bottom to the visible bottom; e.g. bottom 2000,
                // height 1230, scrollY 770 gives 0.
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);

                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                        .getScrollY()));

                // Only reaching the bottom sets the flag for this page; being at the top does not.
                if (diff == 0) {
                    descScrollEnd = true;
                }

                // Arrow points up at the top of the text, down otherwise
                if ((scrollView.getChildAt(0).getTop() - scrollView.getScrollY()) == 0) {
                    imgArrow.setImageResource(R.drawable.ic_arrow_slide_up);
                } else {
                    imgArrow.setImageBitmap(bMapRotate);
                }

            }
        });
    }
}
