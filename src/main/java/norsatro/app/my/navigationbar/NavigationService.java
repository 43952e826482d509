package norsatro.app.my.navigationbar;

import android.accessibilityservice.AccessibilityService;
import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class NavigationService extends AccessibilityService implements AnimationListener

{
	
	// global variables
	public static Context context;
	// the running service, for the global actions of the bar that addview rebuilds
	static NavigationService instance;
	static WindowManager mWindowManager;
	static WindowManager.LayoutParams mParams;
	// key values for main items;
	public static ImageView mainIcon;
	public static ImageView backIcon;
	public static ImageView slideIcon;
	public static ImageView recentIcon;
	public static ImageView homeIcon;
	public static ImageView silentIcon;
	public static ImageView lockIcon;
	// key values
	static int screenHeight;
	static int screenWidth;
	static int buttonHeight;
	//layout
	public static LinearLayout	mMouseView;
	// create objects
	private ImageView imageView;
	private boolean isMoving;
	RelativeLayout relativeLayout;
	private LinearLayout linearLayout;
	private Handler mHandler;
	private static final long DELAY_MILLIS = 2000;
	static SharedPreferences sharedPref;
	static Animation moveAnimation;
	static Animation slidingAnimation;
	static AudioManager audiomanager;
	/*
	 * initialize and create float view
	 * 
	 * (non-Javadoc)
	 * @see android.app.Service#onCreate()
	 */

	@Override
	public void onCreate()
	{
		super.onCreate();
		// The application context and the service are kept in static fields, so that addview and
		// the other static helpers can rebuild the bar and perform its global actions.
		context = this.getApplicationContext();
		instance = this;
		createFloatView();
	}
	// onstartCommand
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// START_STICKY asks the system to restart the service if it is killed.
		return Service.START_STICKY;
	}
	// onDestroy
	@Override
	public void onDestroy()
	{
		if (mWindowManager != null)
		{
			if (mMouseView != null)
			{
				mWindowManager.removeView(mMouseView);
			}
		}
	}

	private Runnable mRunnable = new Runnable()

	{

		@Override
		public void run()
		{
		}
	};
	/*
	 * otherMethods 1. removeview 2. create view 3.change opacity/transparency
	 */

	public static void remove()
	{
		if (mWindowManager != null)
		{
			if (mMouseView != null)
			{
				// The bar is only hidden here; createview makes it visible again. Only onDestroy
				// detaches it from the window manager.
				mMouseView.setVisibility(View.GONE);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void createFloatView()
	{
		sharedPref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// A new bar starts collapsed, whatever "activated" an earlier bar left stored.
		sharedPref.edit().putBoolean("activated", false).commit();
		mMouseView = new LinearLayout(getApplicationContext());
		// Variables for hold main image view
		//create image view and add to layout
		mainIcon = new ImageView(getApplicationContext());
		// Set image resource
		mainIcon.setImageDrawable(getResources().getDrawable(R.drawable.main_navigation));
		//add image to layout
		mMouseView.addView(mainIcon);
		// check progress state in shared preference object
		Boolean pro = sharedPref.getBoolean("progress1", false);
		// get progress value
		int progress = sharedPref.getInt("progress", 0);
		// if progress state enable adjust image alpha else nothing
	    if (pro)
		{
			// The stored "progress" value is used directly as an image alpha, so it is expected to
			// be in the range 0 to 255. The default of 0 makes the icon fully transparent.
			mainIcon.setAlpha(progress);
		}
	    //get and store layout height in buttonheight
	    buttonHeight=mainIcon.getLayoutParams().height;
	    //audio manager object
		audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// create windowmanager object to add image in the windows
		mWindowManager = (WindowManager) getApplicationContext()
				.getSystemService(WINDOW_SERVICE);
		// create layout parameter for windowmnager object
		mParams = new WindowManager.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// A system-alert window draws the bar above other apps.
		mParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
		mParams.format = PixelFormat.RGBA_8888;
		// FLAG_NOT_FOCUSABLE leaves key input with the app underneath. FLAG_NOT_TOUCH_MODAL lets
		// touches outside the bar pass through to that app.
		mParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		mParams.width = LayoutParams.WRAP_CONTENT;
		mParams.height = LayoutParams.WRAP_CONTENT;

		// define display metrics for get display width and height
		DisplayMetrics dm = new DisplayMetrics();

		mWindowManager.getDefaultDisplay().getMetrics(dm);

		// full hight
		screenHeight = dm.heightPixels;
		// screen Width
		screenWidth = dm.widthPixels;
		//store paramters for recall the coordinates
		sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());
		Boolean flag = sharedPref.getBoolean("params",false);
		if (flag)
		{
			sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
			mParams.x = sharedPref.getInt("paramsx", 0);
			mParams.y = sharedPref.getInt("paramsy", 0);
		}

		// define animation object for various actions
		moveAnimation = AnimationUtils.loadAnimation(this
				.getApplicationContext(), R.anim.move);
		slidingAnimation = AnimationUtils.loadAnimation(this
				.getApplicationContext(), R.anim.sliding);
		// This class receives both animations' callbacks, and all three callback methods are
		// empty.
		slidingAnimation.setAnimationListener(this);
		moveAnimation.setAnimationListener(this);

		mMouseView.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sharedPref = PreferenceManager
						.getDefaultSharedPreferences(getApplicationContext());
				// "activated" records whether the six action icons are currently shown. Because
				// this value is read once, before either branch runs, each tap runs exactly one
				// branch: expand or collapse.
				boolean flag = sharedPref.getBoolean("activated", false);
				if (!flag)
				{
					sharedPref = PreferenceManager
							.getDefaultSharedPreferences(getApplicationContext());
					
					//get sharedpreference orientation rad 
					Boolean orientationSet = sharedPref.getBoolean("orientation1",false);
					//get value for orientation
					String orientation = sharedPref.getString("orientation", null);
					//check orientation to display  if israndom layout  radio button is selected
					/*if any radio button of orienatation is not selected */
					if(orientationSet==false){
						// The padding of every icon below depends on Util.isHorizontal.
						Util.isHorizontal=false;
						// only vertical alignment
						mMouseView.setOrientation(LinearLayout.VERTICAL);
						//width for image layout
						mParams.width=LayoutParams.WRAP_CONTENT;
						//height for image layout
						mParams.height= buttonHeight;
					 }
					/*if anyone radio button is selected. either horizontal or vertical*/
					else if(orientationSet==true&orientation.equalsIgnoreCase("Horizontal")){
						Util.isHorizontal=true;
						// horizontal alignment
						mMouseView.setOrientation(LinearLayout.HORIZONTAL);
						//adjust the width and hight
						mParams.width=buttonHeight;
						// In a horizontal bar the fixed button size becomes the window width and
						// the height wraps its content. The vertical case does the reverse.
						mParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
					}
					else if(orientationSet==true&orientation.equalsIgnoreCase("Vertical")){
						Util.isHorizontal=false;
						// only vertical alignments
						mMouseView.setOrientation(LinearLayout.VERTICAL);
						
						//adjust the width and height
						mParams.width=LayoutParams.WRAP_CONTENT;
						mParams.height= buttonHeight;
					}
					/*set main icon fully opaque*/
					mainIcon.setAlpha(255);

					backIcon = new ImageView(getApplicationContext());
					backIcon.setImageDrawable(getResources().getDrawable(
							R.drawable.back));
					// Every icon shares the single slidingAnimation instance, and it plays only
					// when the "anim" preference is true.
					Boolean anim = sharedPref.getBoolean("anim",false);
					if(anim){
						backIcon.startAnimation(slidingAnimation);
					}
					mMouseView.addView(backIcon);
					if(Util.isHorizontal){
						
						// A horizontal bar spaces icons with left padding, a vertical bar with top
						// padding. The lock icon, added last, also gets trailing padding (right or
						// bottom) to close off the bar.
						backIcon.setPadding(30, 20, 0, 0);
					}else{
						backIcon.setPadding(0,20, 0, 0);	
					}

					slideIcon = new ImageView(getApplicationContext());
					slideIcon.setImageDrawable(getResources().getDrawable(
							R.drawable.slide));
					if(anim){
						slideIcon.startAnimation(slidingAnimation);
					}
					mMouseView.addView(slideIcon);
					if(Util.isHorizontal){
						
						slideIcon.setPadding(30, 20, 0, 0);
					}else{
						slideIcon.setPadding(0, 30, 0, 0);	
					}

					recentIcon = new ImageView(getApplicationContext());
					recentIcon.setImageDrawable(getResources().getDrawable(
							R.drawable.recent));
					if(anim){
						recentIcon.startAnimation(slidingAnimation);
					}
					mMouseView.addView(recentIcon);
					if(Util.isHorizontal){
						
						recentIcon.setPadding(30, 20, 0, 0);
					}else{
						recentIcon.setPadding(0,30, 0, 0);	
					}

					homeIcon = new ImageView(getApplicationContext());
					homeIcon.setImageDrawable(getResources().getDrawable(
							R.drawable.home));
					if(anim){
						homeIcon.startAnimation(slidingAnimation);
					}
					mMouseView.addView(homeIcon);
					if(Util.isHorizontal){
						
						homeIcon.setPadding(30, 20, 0, 0);
					}else{
						homeIcon.setPadding(0,30, 0, 0);	
					}

					silentIcon = new ImageView(getApplicationContext());
					silentIcon.setImageDrawable(getResources().getDrawable(
							R.drawable.silent));
					if(anim){
						silentIcon.startAnimation(slidingAnimation);
					}
					mMouseView.addView(silentIcon);
					if(Util.isHorizontal){
						
						silentIcon.setPadding(30, 20, 0, 0);
					}else{
						silentIcon.setPadding(0,30, 0, 0);	
					}

					lockIcon = new ImageView(getApplicationContext());
					lockIcon.setImageDrawable(getResources().getDrawable(
							R.drawable.lock));
					if(anim){
						lockIcon.startAnimation(slidingAnimation);
					}
				
					mMouseView.addView(lockIcon);
					
					if(Util.isHorizontal){
						
						lockIcon.setPadding(30, 20, 30, 0);
					}else{
						lockIcon.setPadding(0, 30, 0,30);	
					}
					
					// updateViewLayout only works on a view already attached to the window
					// manager. That attach happens at the end of createFloatView, before any tap
					// can arrive.
					mWindowManager.updateViewLayout(mMouseView, mParams);

					backIcon.setOnClickListener(new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							try
							{
								// performGlobalAction is available only to an accessibility
								// service. It needs API 16, which is why the class targets
								// JELLY_BEAN.
								performGlobalAction(GLOBAL_ACTION_BACK);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					});

					slideIcon.setOnClickListener(new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							try
							{
								performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					});

					recentIcon.setOnClickListener(new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{

							try
							{
								performGlobalAction(GLOBAL_ACTION_RECENTS);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					});

					homeIcon.setOnClickListener(new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{

							try
							{
								performGlobalAction(GLOBAL_ACTION_HOME);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					});

					silentIcon.setOnClickListener(new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{

							// Each tap moves the ringer one step along the cycle normal, vibrate,
							// silent, then back to normal.
							switch (audiomanager.getRingerMode())
							{

								case AudioManager.RINGER_MODE_SILENT:
									audiomanager
											.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
									break;

								case AudioManager.RINGER_MODE_VIBRATE:
									audiomanager
											.setRingerMode(AudioManager.RINGER_MODE_SILENT);
									break;

								case AudioManager.RINGER_MODE_NORMAL:
									audiomanager
											.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
									break;
							}

						}
					});

					lockIcon.setOnClickListener(new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{

							{
								Intent i = new Intent(NavigationService.this,
										LockMyScreen.class);
								// The activity is started from a service context rather than an
								// activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
								i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(i);

							}
						}
					});
					SharedPreferences.Editor e = sharedPref.edit();
					e.putBoolean("activated", true);
					e.commit();
				}
				if (flag)
				{
					// Only the six action icons are removed. mainIcon stays as the collapsed bar,
					// and the window goes back to wrapping its content.
					mMouseView.removeView(backIcon);
					mMouseView.removeView(slideIcon);
					mMouseView.removeView(recentIcon);
					mMouseView.removeView(homeIcon);
					mMouseView.removeView(silentIcon);
					mMouseView.removeView(lockIcon);
					mParams.width=LayoutParams.WRAP_CONTENT;
					mParams.height=LayoutParams.WRAP_CONTENT;
					Boolean pro = sharedPref.getBoolean("progress1", false);
					int progress = sharedPref.getInt("progress", 0);
					// if progress state change
					if (pro)
					{
						// The icons removed above still exist, so their alpha can be updated here,
						// ready for the next expand.
						mMouseView.getBackground().setAlpha(progress);
						mainIcon.setAlpha(progress);
						backIcon.setAlpha(progress);
						slideIcon.setAlpha(progress);
						recentIcon.setAlpha(progress);
						homeIcon.setAlpha(progress);
						silentIcon.setAlpha(progress);
						lockIcon.setAlpha(progress);

					}
					mWindowManager.updateViewLayout(mMouseView, mParams);
					SharedPreferences.Editor e = sharedPref.edit();
					e.putBoolean("activated", false);
					e.commit();
				}

			}
		});

		// Drag handler. It returns false so the layout's click listener still gets a tap and can
		// toggle the bar. The new position is the window position at ACTION_DOWN plus how far
		// the finger has moved since then. For example, a down at raw x 100 with mParams.x 50,
		// followed by a move to raw x 130, gives mParams.x 80.
		mMouseView.setOnTouchListener(new OnTouchListener()
		{
			int paramX, paramY;
			int lastX, lastY;

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// When the "touch" preference is true the bar cannot be dragged, but taps still
				// reach the click listener because this method returns false either way.
				Boolean posLock = sharedPref.getBoolean("touch", false);
				if (!posLock)
				{

					switch (event.getAction())
					{
						case MotionEvent.ACTION_DOWN:
							lastX = (int) event.getRawX();
							lastY = (int) event.getRawY();

							paramX = mParams.x;
							paramY = mParams.y;
							break;
						// Only the final position of a drag is written, to "paramsx" and
						// "paramsy". It is read back on the next creation only when the "params"
						// preference is true.
						case MotionEvent.ACTION_UP:
							// The bar followed the finger, so after a drag the lift is still on it:
							// unpressed, the bar does not take the lift as a tap.
							if (Math.abs(mParams.x - paramX) + Math.abs(mParams.y - paramY) > ViewConfiguration
									.get(v.getContext()).getScaledTouchSlop())
							{
								v.setPressed(false);
							}
							Util.x = mParams.x;
							Util.y = mParams.y;
							sharedPref = PreferenceManager
									.getDefaultSharedPreferences(getApplicationContext());
							SharedPreferences.Editor e = sharedPref.edit();
							e.putInt("paramsx", Util.x);
							e.putInt("paramsy", Util.y);
							e.commit();
							break;

						case MotionEvent.ACTION_MOVE:

							int mX = ((int) event.getRawX() - lastX);
							int mY = ((int) event.getRawY() - lastY);

							mParams.x = paramX + mX;
							mParams.y = paramY + mY;

							mWindowManager.updateViewLayout(mMouseView,
									mParams);
					}
				}
				return false;
			}
		});
		// check shared preference for imap background color
		// true for favourite color selected
		Boolean colorSet = sharedPref.getBoolean("clr1", false);
		// true for services opted
		Boolean serv = sharedPref.getBoolean("service", false);

		// The stored colour is used only when both "clr1" and "service" are true. In every other
		// case the background is opaque black.
		int color = sharedPref.getInt("clr", 0);
		// check shared preference for progress bar state
		Boolean bgPro = sharedPref.getBoolean("progress1", false);
		// get progress value
		int bgProgress = sharedPref.getInt("progress", 0);

		// initially set background color of image is
		if (colorSet && serv)
		{

			mMouseView.setBackgroundColor(color);
		}
		else
		{
			mMouseView.setBackgroundColor(Color.BLACK);
		}

		// if progress state enable
		if (bgPro)
		{
			// Background alpha and icon alpha share the same "progress" value, so the bar fades as
			// a whole.
			mMouseView.getBackground().setAlpha(bgProgress);
			mainIcon.setAlpha(bgProgress);
		}
		// The view is attached last, after its listeners, background and alpha are set up, so it
		// appears in its final state.
		mWindowManager.addView(mMouseView, mParams);
	}

	/**
	 * This expects all six action icons to have been created, which first happens when the bar is
	 * expanded.
	 */
	public static void alpha(int progress)
	{
		mMouseView.getBackground().setAlpha(progress);
		mainIcon.setAlpha(progress);
		backIcon.setAlpha(progress);
		slideIcon.setAlpha(progress);
		recentIcon.setAlpha(progress);
		homeIcon.setAlpha(progress);
		silentIcon.setAlpha(progress);
		lockIcon.setAlpha(progress);
	}

	/**
	 * Static rebuild of the overlay from the stored application context. It creates a new layout,
	 * new window parameters and new animations, and attaches them at the end.
	 */
	public static void addview()
	{

		sharedPref = PreferenceManager
				.getDefaultSharedPreferences(context);
		sharedPref.edit().putBoolean("activated", false).commit();
		mMouseView = new LinearLayout(context);
		// Variables for hold main image view
		mainIcon = new ImageView(context);
		// Set image resource
		mainIcon.setImageDrawable(context.getResources().getDrawable(
				R.drawable.main_navigation));
		mMouseView.addView(mainIcon);
	    // check progress state in shared preference object
		Boolean pro = sharedPref.getBoolean("progress1", false);
		// get progress value
		int progress = sharedPref.getInt("progress", 0);
		// if progress state enable adjust image alpha else nothing
	    if (pro)
		{
			mainIcon.setAlpha(progress);
		}
	    //get and store layout height in buttonheight
	    buttonHeight=mainIcon.getLayoutParams().height;
	    //audio manager object
		audiomanager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// create windowmanager object to add image in the windows
		mWindowManager = (WindowManager) context
				.getSystemService(WINDOW_SERVICE);
		// create layout parameter for windowmnager object
		mParams = new WindowManager.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
		mParams.format = PixelFormat.RGBA_8888;
		mParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

		mParams.width = LayoutParams.WRAP_CONTENT;
		mParams.height = LayoutParams.WRAP_CONTENT;

		DisplayMetrics dm = new DisplayMetrics();

		mWindowManager.getDefaultDisplay().getMetrics(dm);

		// full hight
		screenHeight = dm.heightPixels;
		// screen Width
		screenWidth = dm.widthPixels;
		//supose all ready set paramter call to recall the postion
		sharedPref = PreferenceManager
				.getDefaultSharedPreferences(context);
		// As in createFloatView, the saved position is restored only when the "params" preference
		// is true. Otherwise the window takes the default x and y of 0.
		Boolean flag = sharedPref.getBoolean("params",false);
		if (flag)
		{
			sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
			mParams.x = sharedPref.getInt("paramsx", 0);
			mParams.y = sharedPref.getInt("paramsy", 0);
		}

		// define animation object for various actions
		moveAnimation = AnimationUtils.loadAnimation(context,
				R.anim.move);
		slidingAnimation = AnimationUtils.loadAnimation(context,
				R.anim.sliding);

		mMouseView.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
				boolean flag = sharedPref.getBoolean("activated", false);
				if (!flag)
				{

					sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
					//get sharedpreference orientation rad 
					Boolean orientationSet = sharedPref.getBoolean("orientation1",false);
					//get value for orientation
					String orientation = sharedPref.getString("orientation", null);
					//check orientation to display  if israndom layout  radio button is selected
					/*if any radio button of orienatation is not selected */
					if(orientationSet==false){
						Util.isHorizontal=false;
						// only vertical alignment
						mMouseView.setOrientation(LinearLayout.VERTICAL);
						//width for image layout
						mParams.width=LayoutParams.WRAP_CONTENT;
						//height for image layout
						mParams.height= buttonHeight;
					 }
					/*if anyone radio button is selected. either horizontal or vertical*/
					else if(orientationSet==true&orientation.equalsIgnoreCase("Horizontal")){
						Util.isHorizontal=true;
						// horizontal alignment
						mMouseView.setOrientation(LinearLayout.HORIZONTAL);
						//adjust the width and hight
						mParams.width=buttonHeight;
						mParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
					}
					else if(orientationSet==true&orientation.equalsIgnoreCase("Vertical")){
						Util.isHorizontal=false;
						// only vertical alignments
						mMouseView.setOrientation(LinearLayout.VERTICAL);
						
						//adjust the width and height
						mParams.width=LayoutParams.WRAP_CONTENT;
						mParams.height= buttonHeight;
					}
					mainIcon.setAlpha(255);

					backIcon = new ImageView(context);
					backIcon.setImageDrawable(context.getResources().getDrawable(
							R.drawable.back));
					Boolean anim = sharedPref.getBoolean("anim",false);
					if(anim){
						backIcon.startAnimation(slidingAnimation);
					}
					mMouseView.addView(backIcon);
					if(Util.isHorizontal){
						
						backIcon.setPadding(30, 20, 0, 0);
					}else{
						backIcon.setPadding(0,20, 0, 0);	
					}
				

					slideIcon = new ImageView(context);
					slideIcon.setImageDrawable(context.getResources().getDrawable(
							R.drawable.slide));
					if(anim){
						slideIcon.startAnimation(slidingAnimation);
					}
					mMouseView.addView(slideIcon);
					if(Util.isHorizontal){
						
						slideIcon.setPadding(30, 20, 0, 0);
					}else{
						slideIcon.setPadding(0, 30, 0, 0);	
					}

					recentIcon = new ImageView(context);
					recentIcon.setImageDrawable(context.getResources().getDrawable(
							R.drawable.recent));
					if(anim){
						recentIcon.startAnimation(slidingAnimation);
					}
					mMouseView.addView(recentIcon);
					if(Util.isHorizontal){
						
						recentIcon.setPadding(30, 20, 0, 0);
					}else{
						recentIcon.setPadding(0,30, 0, 0);	
					}

					homeIcon = new ImageView(context);
					homeIcon.setImageDrawable(context.getResources().getDrawable(
							R.drawable.home));
					if(anim){
						homeIcon.startAnimation(slidingAnimation);
					}
					mMouseView.addView(homeIcon);
					if(Util.isHorizontal){
						
						homeIcon.setPadding(30, 20, 0, 0);
					}else{
						homeIcon.setPadding(0,30, 0, 0);	
					}

					silentIcon = new ImageView(context);
					silentIcon.setImageDrawable(context.getResources().getDrawable(
							R.drawable.silent));
					if(anim){
						silentIcon.startAnimation(slidingAnimation);
					}
					mMouseView.addView(silentIcon);
					if(Util.isHorizontal){
						
						silentIcon.setPadding(30, 20, 0, 0);
					}else{
						silentIcon.setPadding(0,30, 0, 0);	
					}

					lockIcon = new ImageView(context);
					lockIcon.setImageDrawable(context.getResources().getDrawable(
							R.drawable.lock));
					if(anim){
						lockIcon.startAnimation(slidingAnimation);
					}
					
					mMouseView.addView(lockIcon);
					
					if(Util.isHorizontal){
						
						lockIcon.setPadding(30, 20, 30, 0);
					}else{
						lockIcon.setPadding(0, 30, 0,30);	
					}
					mWindowManager.updateViewLayout(mMouseView, mParams);

					backIcon.setOnClickListener(new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							try
							{
								instance.performGlobalAction(GLOBAL_ACTION_BACK);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					});

					slideIcon.setOnClickListener(new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							try
							{
								instance.performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					});

					recentIcon.setOnClickListener(new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							try
							{
								instance.performGlobalAction(GLOBAL_ACTION_RECENTS);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					});

					homeIcon.setOnClickListener(new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							try
							{
								instance.performGlobalAction(GLOBAL_ACTION_HOME);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					});

					silentIcon.setOnClickListener(new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{

							switch (audiomanager.getRingerMode())
							{

								case AudioManager.RINGER_MODE_SILENT:
									audiomanager
											.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
									break;

								case AudioManager.RINGER_MODE_VIBRATE:
									audiomanager
											.setRingerMode(AudioManager.RINGER_MODE_SILENT);
									break;

								case AudioManager.RINGER_MODE_NORMAL:
									audiomanager
											.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
									break;
							}

						}
					});

					lockIcon.setOnClickListener(new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{

							{
								Intent i = new Intent(context,
										LockMyScreen.class);
								i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								// Started through the stored application context, so
								// FLAG_ACTIVITY_NEW_TASK is required here as well.
								context.startActivity(i);

							}
						}
					});
					SharedPreferences.Editor e = sharedPref.edit();
					e.putBoolean("activated", true);
					e.commit();
				}
				if (flag)
				{
					mMouseView.removeView(backIcon);
					mMouseView.removeView(slideIcon);
					mMouseView.removeView(recentIcon);
					mMouseView.removeView(homeIcon);
					mMouseView.removeView(silentIcon);
					mMouseView.removeView(lockIcon);
					mParams.width=LayoutParams.WRAP_CONTENT;
					mParams.height=LayoutParams.WRAP_CONTENT;
					Boolean pro = sharedPref.getBoolean("progress1", false);
					int progress = sharedPref.getInt("progress", 0);
					// if progress state change
					if (pro)
					{
						mMouseView.getBackground().setAlpha(progress);
						mainIcon.setAlpha(progress);
						backIcon.setAlpha(progress);
						slideIcon.setAlpha(progress);
						recentIcon.setAlpha(progress);
						homeIcon.setAlpha(progress);
						silentIcon.setAlpha(progress);
						lockIcon.setAlpha(progress);

					}
					mWindowManager.updateViewLayout(mMouseView, mParams);
					SharedPreferences.Editor e = sharedPref.edit();
					e.putBoolean("activated", false);
					e.commit();
				}

			}
		});

		mMouseView.setOnTouchListener(new OnTouchListener()
		{
			int paramX, paramY;
			int lastX, lastY;

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// The same position lock as in createFloatView, read from the shared preferences
				// field at each touch.
				Boolean posLock = sharedPref.getBoolean("touch", false);
				if (!posLock)
				{

					switch (event.getAction())
					{
						case MotionEvent.ACTION_DOWN:
							lastX = (int) event.getRawX();
							lastY = (int) event.getRawY();

							paramX = mParams.x;
							paramY = mParams.y;
							break;
						case MotionEvent.ACTION_UP:
							if (Math.abs(mParams.x - paramX) + Math.abs(mParams.y - paramY) > ViewConfiguration
									.get(v.getContext()).getScaledTouchSlop())
							{
								v.setPressed(false);
							}
							Util.x = mParams.x;
							Util.y = mParams.y;
							sharedPref = PreferenceManager
									.getDefaultSharedPreferences(context);
							SharedPreferences.Editor e = sharedPref.edit();
							e.putInt("paramsx", Util.x);
							e.putInt("paramsy", Util.y);
							e.commit();
							break;

						case MotionEvent.ACTION_MOVE:

							int mX = ((int) event.getRawX() - lastX);
							int mY = ((int) event.getRawY() - lastY);

							mParams.x = paramX + mX;
							mParams.y = paramY + mY;

							mWindowManager.updateViewLayout(mMouseView,
									mParams);
					}
				}
				return false;
			}
		});
		// check shared preference for imap background color
		// true for favourite color selected
		Boolean colorSet = sharedPref.getBoolean("clr1", false);
		// true for services opted
		Boolean serv = sharedPref.getBoolean("service", false);

		int color = sharedPref.getInt("clr", 0);
		// check shared preference for progress bar state
		Boolean bgPro = sharedPref.getBoolean("progress1", false);
		// get progress value
		int bgProgress = sharedPref.getInt("progress", 0);

		// initially set background color of image is
		if (colorSet && serv)
		{

			mMouseView.setBackgroundColor(color);
		}
		else
		{
			mMouseView.setBackgroundColor(Color.BLACK);
		}

		// if progress state enable
		if (bgPro)
		{
			mMouseView.getBackground().setAlpha(bgProgress);
			mainIcon.setAlpha(bgProgress);
		}
		mWindowManager.addView(mMouseView, mParams);
	}

	/**
	 * Makes the bar visible again after remove, without re-adding it to the window manager.
	 */
	public static void createview()
	{
		mMouseView.setVisibility(View.VISIBLE);

	}

	/**
	 * The argument is a packed colour int, applied as is to the layout background.
	 */
	public static void background(int color)
	{

		mMouseView.setBackgroundColor(color);
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
	}

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event)
	{
		
	}

	@Override
	public void onInterrupt()
	{
	}
	
}
