/*
 * Shows one catalog's exterior, interior or accessory images as a thumbnail gallery and a
 * swipeable pager, with the selected item's title and description in a sliding drawer. onCreate
 * reads the catalog and the mode from the intent and attaches the adapter pair for that mode to
 * the gallery and pager. It then starts a ProductLoader whose callback fills both adapters and
 * selects the first item once. Gallery taps and pager swipes both lead to showDescription, so the
 * text follows the current item. The click listener handed to each pager adapter calls
 * toggleInformation, which slides the header, drawer and description panel away or back.
 */
package com.jalraro.ktb.page.katalog;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.R;
import com.jalraro.ktb.adapter.AccesoriesAdapter;
import com.jalraro.ktb.adapter.AccessoriesPagerAdapter;
import com.jalraro.ktb.adapter.ExteriorAdapter;
import com.jalraro.ktb.adapter.ExteriorPagerAdaper;
import com.jalraro.ktb.adapter.InteriorAdapter;
import com.jalraro.ktb.adapter.InteriorPagerAdapter;
import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.dao.Product;
import com.jalraro.ktb.loader.ProductLoader;
import com.jalraro.ktb.util.Logger;
import com.jalraro.ktb.view.WrappingSlidingDrawer;

/**
 * Lint's new-API check is suppressed for the whole class, so setAlpha, getTranslationY and
 * setTranslationY below are called without any version check.
 */
@SuppressLint("NewApi")
public class ExteriorAct extends BaseAct implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {
    @InjectView(R.id.btnHome)
    ImageButton btnHome;
    @InjectView(R.id.btnBack)
    ImageButton btnBack;
    @InjectView(R.id.txtTitle)
    TextView txtTitle;
    @InjectView(R.id.txtTitleDesc)
    TextView txtTitleDesc;
    @InjectView(R.id.txtDesc)
    TextView txtDesc;
    @InjectView(R.id.lyDesc)
    LinearLayout lyDesc;
    @InjectView(R.id.txtCaption)
    TextView txtCaption;
    @InjectView(R.id.lyBackground)
    RelativeLayout lyBackground;
    @InjectView(R.id.gallery)
    Gallery gallery;
    @InjectView(R.id.wrap)
    WrappingSlidingDrawer wrap;
    @InjectView(R.id.handle)
    RelativeLayout handle;
    @InjectView(R.id.imgArrow)
    ImageView imgArrow;
    @InjectView(R.id.pager_exterior)
    ViewPager pagerExterior;
    /**
     * True until the first load result arrives, so only that first result auto-selects item 0;
     * later results keep the current selection.
     */
    private boolean first=true;
    /**
     * Read from the "name" extra. Only "exterior", "interior" and "accesories" choose an adapter
     * pair, and every branch in this class compares against those same three strings.
     */
    private String mode;
    /**
     * One gallery adapter and one pager adapter exist per mode. Only the pair matching mode is
     * attached and filled, so the gallery and the pager index the same list.
     */
    private ExteriorPagerAdaper exteriorPagerAdaper;
    private InteriorPagerAdapter interiorPagerAdapter;
    private AccessoriesPagerAdapter accessoriesPagerAdapter;
    private ExteriorAdapter exteriorAdapter;
    private InteriorAdapter interiorAdapter;
    private AccesoriesAdapter accesoriesAdapter;
    private Catalog catalog;
    private ProductLoader loader;
    /**
     * True while the header, drawer and description are in their starting positions. It is flipped
     * only when the header's animation ends.
     */
    private boolean toggleInformation=true;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The layout must be set before Views.inject, which finds each bound view by id and throws if
	// one is missing.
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
	
	// The intent must carry extras with a Catalog under "catalog" and the mode under "name". mode
	// is later dereferenced with equals, so a null value throws a NullPointerException.
	catalog=(Catalog) this.getIntent().getExtras().get("catalog");
	mode=this.getIntent().getExtras().getString("name");
	
	// The callback uses adapters that are assigned only further down. That is why
	// loadProductWithCatalog is called at the very end of onCreate and not here.
	loader=new ProductLoader(this){
	    @Override
	    protected void onLoadSucces(Product data) {
		super.onLoadSucces(data);
		if (mode.equals("exterior")) {
		    exteriorAdapter.pushExterior(data.getExteriors());
		    exteriorPagerAdaper.pushExterior(data.getExteriors());
		}else if (mode.equals("interior")) {
		    interiorAdapter.pushInterior(data.getInteriors());
		    interiorPagerAdapter.pushInterior(data.getInteriors());
		}else if (mode.equals("accesories")) {
		    accesoriesAdapter.pushAccesories(data.getAccesoriess());
		    accessoriesPagerAdapter.pushAccesories(data.getAccesoriess());
		}
		// Passing position 0 to onItemClick moves the pager to the first page and fills the
		// description as if the first thumbnail had been tapped. The null view and the id 0 are
		// never read.
		if (first) {
		    onItemClick(gallery, null, 0, 0);
		}
		first=false;
	    }
	};
	//adapter
	exteriorAdapter = new ExteriorAdapter(this);
	interiorAdapter = new InteriorAdapter(this);
	accesoriesAdapter = new AccesoriesAdapter(this);
	//pager adapter
	exteriorPagerAdaper = new ExteriorPagerAdaper(this, new View.OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
		toggleInformation();
		
	    }
	});
	interiorPagerAdapter = new InteriorPagerAdapter(this, new View.OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
		toggleInformation();
		
	    }
	});
	accessoriesPagerAdapter = new AccessoriesPagerAdapter(this, new View.OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
		toggleInformation();
		
	    }
	});
	
	// If mode matches none of the three strings, neither widget gets an adapter and the title
	// keeps its layout text.
	if (mode.equals("exterior")) {
	    gallery.setAdapter(exteriorAdapter);
	    pagerExterior.setAdapter(exteriorPagerAdaper);
	    txtTitle.setText("EXTERIOR");
	}else if (mode.equals("interior")) {
	    gallery.setAdapter(interiorAdapter);
	    txtTitle.setText("INTERIOR");
	    pagerExterior.setAdapter(interiorPagerAdapter);
	}else if (mode.equals("accesories")) {
	    gallery.setAdapter(accesoriesAdapter);
	    txtTitle.setText("ACCESSORIES");
	    pagerExterior.setAdapter(accessoriesPagerAdapter);
	}
	txtCaption.setText(catalog.getName());																			
	
	gallery.setOnItemClickListener(this);
	
	wrap.setOnTouchListener(new View.OnTouchListener() {
	    
	    @Override
	    public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction()==MotionEvent.ACTION_MOVE) {
		    // fade the description as the handle is dragged
		    float alpha=handle.getTop()/300f;
		    // Alpha follows the handle's top edge over a 300 px span. A handle at top 150 gives
		    // 0.5, and at top 0 it gives 0, fully hidden. Exceptions from setAlpha are swallowed
		    // so the drag goes on.
		    try {
			txtTitleDesc.setAlpha(alpha);
			txtDesc.setAlpha(alpha);
		    } catch (Exception e) {}
		}
		
		// Returning false leaves the event unconsumed, so the drawer still handles the drag
		// itself.
		return false;
	    }
	});
	wrap.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
	    
	    @Override
	    public void onDrawerClosed() {
		// Closing restores full opacity, undoing any partial fade left by the drag, and shows the
		// up arrow again.
		txtTitleDesc.setAlpha(1);
		txtDesc.setAlpha(1);
		imgArrow.setImageResource(R.drawable.ic_arrow_slide_up);
		
		
	    }
	});
	wrap.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
	    
	    @Override
	    public void onDrawerOpened() {
		txtTitleDesc.setAlpha(0);
		txtDesc.setAlpha(0);
		
		// The open state reuses the up-arrow drawable turned 180 degrees instead of a separate
		// image. Each open decodes and rotates a fresh bitmap, with filtering turned on by the
		// last createBitmap argument.
		Bitmap bMap=BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_slide_up);
		
		Matrix matrix=new Matrix();
		matrix.postRotate(180);
		Bitmap bMapRotate=Bitmap.createBitmap(bMap, 0, 0, bMap.getWidth(), bMap.getHeight(), matrix, true);
		imgArrow.setImageBitmap(bMapRotate);
	    }
	});
	// Started only after every adapter exists and one pair is attached, because onLoadSucces
	// pushes into them and then calls onItemClick.
	loader.loadProductWithCatalog(catalog);
	pagerExterior.setOnPageChangeListener(this);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	// Gallery position and pager page share one index, because onLoadSucces filled both adapters
	// of the mode from the same list.
	pagerExterior.setCurrentItem(position);
	showDescription(position);
	
    }
    /**
     * Reads from the mode's gallery adapter rather than the pager adapter. Both hold the same
     * list, so an index from either widget fits. With an unknown mode both strings stay empty,
     * which clears the two text views.
     */
    private void showDescription(int position){
	String title="";
	String desc="";
	if (mode.equals("exterior")) {
	    title=exteriorAdapter.getItem(position).getTitle();
	    desc=exteriorAdapter.getItem(position).getDescription();
	}else if (mode.equals("interior")) {
	    title=interiorAdapter.getItem(position).getTitle();
	    desc=interiorAdapter.getItem(position).getDescription();
	}else if (mode.equals("accesories")) {
	    title=accesoriesAdapter.getItem(position).getTitle();
	    desc=accesoriesAdapter.getItem(position).getDescription();
	}
	
	txtTitleDesc.setText(title);
	txtDesc.setText(desc);
    }
    /**
     * Slides three views at once. The header (lyBackground) moves up by its own height, while the
     * drawer and the description panel move down by theirs. The next call reverses each move by
     * the same amounts. Example: a header 120 high at translationY 0 goes to -120, and the next
     * call takes it from -120 back to 0.
     */
    public void toggleInformation(){
	Logger.log(Log.INFO, "toggleInformation");
	float headerTranslationY=lyBackground.getTranslationY();
	float wrapTranslationY=wrap.getTranslationY();
	float descTranslationY= lyDesc.getTranslationY();
	
	float headerTranslationYTemp=0;
	float wrapTranslationYTemp=0;
	float descTranslationYTemp=0;

	Animation anim;
	if (toggleInformation) {
	    headerTranslationYTemp= lyBackground.getTranslationY()-lyBackground.getHeight();
	    wrapTranslationYTemp= wrap.getTranslationY()+wrap.getHeight();
	    descTranslationYTemp= lyDesc.getTranslationY()+lyDesc.getHeight();
	    anim = new TranslateAnimation(lyBackground.getTranslationX(), lyBackground.getTranslationX(), lyBackground.getTranslationY(), headerTranslationYTemp);
	}else{
	    headerTranslationYTemp= lyBackground.getTranslationY()+lyBackground.getHeight();
	    wrapTranslationYTemp= wrap.getTranslationY()-wrap.getHeight();
	    descTranslationYTemp= lyDesc.getTranslationY()-lyDesc.getHeight();
	    anim = new TranslateAnimation(lyBackground.getTranslationX(), lyBackground.getTranslationX(), lyBackground.getTranslationY(), headerTranslationYTemp);
	}
	
	// Final copies of the targets are needed so the anonymous listeners can read them when each
	// animation ends.
	final float headerTranslationY2=headerTranslationYTemp;
	// All three animations last 200 ms and are started one after another here, so the panels move
	// in step.
	anim.setDuration(200);
	anim.setAnimationListener(new Animation.AnimationListener() {
	    
	    @Override
	    public void onAnimationStart(Animation animation) {
		
	    }
	    
	    @Override
	    public void onAnimationRepeat(Animation animation) {
		
	    }
	    
	    @Override
	    public void onAnimationEnd(Animation animation) {
		// A TranslateAnimation moves only the drawing, not the view's translation property. The
		// end target is therefore written here so the view stays where the animation left it. Only
		// this listener flips the state flag.
		lyBackground.setTranslationY(headerTranslationY2);
		toggleInformation=!toggleInformation;
	    }
	});
	lyBackground.startAnimation(anim);
	final float wrapTranslationY2=wrapTranslationYTemp;
	Animation wrapAnim = new TranslateAnimation(wrap.getTranslationX(), wrap.getTranslationX(), wrap.getTranslationY(), wrapTranslationY2);
	wrapAnim.setDuration(200);
	wrapAnim.setAnimationListener(new Animation.AnimationListener() {
	    
	    @Override
	    public void onAnimationStart(Animation animation) {
		
	    }
	    
	    @Override
	    public void onAnimationRepeat(Animation animation) {
		
	    }
	    
	    @Override
	    public void onAnimationEnd(Animation animation) {
		// Commits the drawer's final offset, for the same reason as the header.
		wrap.setTranslationY(wrapTranslationY2);
	    }
	});
	wrap.startAnimation(wrapAnim);
	final float descTranslationY2=descTranslationYTemp;
	
	Animation descAnim=new TranslateAnimation(lyDesc.getTranslationX(), lyDesc.getTranslationX(), lyDesc.getTranslationY(), descTranslationY2);
	descAnim.setDuration(200);
	descAnim.setAnimationListener(new Animation.AnimationListener() {
	    
	    @Override
	    public void onAnimationStart(Animation animation) {
		
	    }
	    
	    @Override
	    public void onAnimationRepeat(Animation animation) {
		
	    }
	    
	    @Override
	    public void onAnimationEnd(Animation animation) {
		// Commits the description panel's final offset, so its next toggle starts from the moved
		// position.
		lyDesc.setTranslationY(descTranslationY2);
	    }
	});
	lyDesc.startAnimation(descAnim);
    }
    
    /**
     * Required by the page-change interface but left empty; only onPageSelected is used.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
	
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	
    }
    @Override
    public void onPageSelected(int position) {
	// Swiping the pager updates the text for the newly selected page; the gallery selection is not
	// moved to match.
	showDescription(position);
	
    }
}
