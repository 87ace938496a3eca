/*
 * Runs the coin-flicking game screen. It builds a full-screen play view holding three coins plus a
 * banner ad, lets a single tap choose the active coin, and turns a fling that starts near that
 * coin into its velocity. Selection and lock state live on the coin objects and on gameView, so
 * onSingleTapUp must select a coin before onFling moves anything. manageLock then locks the thrown
 * coin, so the next tap has to pick another one. Pausing before game over, or pressing Back or
 * Menu, leaves the game and ends the process.
 */
package com.pritetro.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class playMain extends Activity  implements OnGestureListener{
	private AdView adView;
	private GestureDetector gestureScanner;
	/**
	 * Fling thresholds in pixels and pixels per second. A fling counts when it travels at least 20
	 * pixels along one axis with a speed of at least 200 on that same axis. It is rejected when
	 * its vertical travel exceeds 1000.
	 */
	private static final int SWIPE_MIN_DISTANCE = 20;
	private static final int SWIPE_MAX_OFF_PATH = 1000;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    int touchCount;
    play gameView;
    Bundle b = null;
    int picNo = -1;
    private coin coin1;
	private coin coin2;
	private coin coin3;
	/**
	 * The coin a fling acts on. It is reassigned at the start of each onFling from the first of
	 * coin1, coin2 and coin3 that reports selected, checked in that order, and otherwise keeps its
	 * previous value.
	 */
	private coin coinAct;
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// The no-title feature can only be requested before content is added, so both window calls
    	// come ahead of setContentView.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play);
        
        touchCount = 0;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        FrameLayout frame = (FrameLayout) findViewById( R.id.graphics_holder );
        // The play view gets the table drawable and the full display size in pixels, and is placed
        // in the frame from the play layout.
        gameView = new play( this, R.drawable.place_table, dm.widthPixels, dm.heightPixels);
        frame.addView( gameView );
        adView = new AdView(this,AdSize.BANNER,"YOUR_ADMOB_PUBLISHER_ID");
        AdRequest adRequest = new AdRequest();
        adRequest.addTestDevice("6.0.1");
        adView.loadAd(adRequest);
        adView.setGravity(Gravity.NO_GRAVITY);
        // FrameLayout draws its children in the order they are added, so the banner sits on top of
        // gameView.
        frame.addView(adView);
        // hide the banner after ten seconds
        Handler mHandler = new Handler();
     	Runnable mRunnable = new Runnable() {
     	@Override
     	public void run() { 
     		adView.setVisibility(View.GONE);
      			} 
     			};
        // The Handler is created on the UI thread, so the runnable also runs there 10000 ms later,
        // where changing a view's visibility is allowed.
        mHandler.postDelayed(mRunnable, 10000);
        // The activity is itself the OnGestureListener, so the detector calls back into onFling,
        // onSingleTapUp and the other listener methods below.
        gestureScanner = new GestureDetector(this);
        coin1 = gameView.getCoin1();
        coin2 = gameView.getCoin2();
        coin3 = gameView.getCoin3();
        // Starting positions in pixels with zero speed. coin1 then goes through the same steps a
        // tap uses to select a coin, so a fling works before any tap.
        coin2.newCoord(200, 300, 0, 0);
        coin3.newCoord(250, 100, 0, 0);
        coin1.newCoord(0, 200, 0, 0);
        coin1.setBmp();
		coin1.setSelected(true);
		coin1.setFirstCoordX(coin1.getX());
		coin1.setFirstCoordY(coin1.getY());
		gameView.setSelected(coin1);   
    	
    }

	@Override
     	protected void onDestroy() {
         super.onDestroy();
         // Music is stopped first, and then the three MediaPlayer fields of gameView are released;
         // a released player cannot be used again.
         gameView.stopClassMus();
         adView.destroy();
         gameView.mpCollision.release();
         gameView.mpSplash.release();
         gameView.mpClass.release();
        }
    
    @Override
    protected void onPause() {
        // Any pause before game over abandons the game. It starts the CLEARSCREEN action, finishes
        // and calls System.exit, so super.onPause runs only once the game is over.
        if(!gameView.isGameOver()){
            gameView.stopClassMus();
            Intent myIntent = new Intent("com.pritetro.game.CLEARSCREEN");
            startActivity(myIntent);
            finish();
        System.exit(0);
       
        }
        else
        	super.onPause();
        
    }
    
    
   @Override
   protected void onResume() {
	  super.onResume();
	  
	
   }
   
    @Override
    protected void onStart() {
    	
      super.onStart();
    	
    }
    
    @Override
    protected void onStop() {
     super.onStop();
      }
	
	
  	
	 public boolean onTouchEvent(MotionEvent me){
		return gestureScanner.onTouchEvent(me); 
	}
	
	/**
	 * Throws the selected coin. A coin that is unselected or locked gets a hint Toast and does not
	 * move. Otherwise the fling must start within about 50 pixels of the coin's bitmap box, and
	 * the coin must not already be in flight (isOnFill). Each direction branch keeps both velocity
	 * components, so a diagonal fling keeps its full direction. Example: going from x 300 to x 260
	 * at velocityX -900 passes the first branch, since 40 ≥ 20 and 900 ≥ 200.
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (coin1.isSelected()) {
        	coinAct = coin1;
        }
        else if (coin2.isSelected()){
        	coinAct = coin2;
        }
        else if (coin3.isSelected()){
        	coinAct = coin3;
        }
        if (coinAct.isSelected() && !coinAct.isLocked()){}
        else {
        	Toast.makeText(getApplicationContext(),"You should select a coin with single touching on one of them" , Toast.LENGTH_LONG).show();
        	return true;
        }
        // the fling must start near the selected coin
        if ((!coinAct.isOnFill()) && (e1.getX()>coinAct.getX()-50) && (e1.getX()-(coinAct.getBMP().getWidth()/2)<coinAct.getX()+50+coinAct.getBMP().getWidth()) && (e1.getY()>coinAct.getY()-50) && (e1.getY()-(coinAct.getBMP().getWidth()/2)<coinAct.getY()+50+coinAct.getBMP().getHeight())){
        	
        	// This is the only path that returns false; every other outcome consumes the fling.
        	if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
            return false;
        	
	        // Branches are tried as left, right, up, down, and only the first match runs. A fling
	        // that is too short or too slow in every direction leaves the coin untouched.
	        if(e1.getX() - e2.getX() >= SWIPE_MIN_DISTANCE && Math.abs(velocityX) >= SWIPE_THRESHOLD_VELOCITY) {
	            // The in-flight flag and the lock are set before the new velocity is applied, so
	            // neither a second fling nor a tap can act on this coin while it moves.
	            coinAct.setOnFill(true);
	        	manageLock(coinAct);
	        	coinAct.newCoord(coinAct.getX(), coinAct.getY(), velocityX, velocityY);
	        	
	        }	
	        else if(e2.getX() - e1.getX() >= SWIPE_MIN_DISTANCE && Math.abs(velocityX) >= SWIPE_THRESHOLD_VELOCITY) {
	        	coinAct.setOnFill(true);
	        	manageLock(coinAct);
	        	coinAct.newCoord(coinAct.getX(), coinAct.getY(), velocityX, velocityY);
	        	
	        		
	        }
	        else if (e1.getY() - e2.getY() >= SWIPE_MIN_DISTANCE&& Math.abs(velocityY) >= SWIPE_THRESHOLD_VELOCITY) {
	        	coinAct.setOnFill(true);
	        	manageLock(coinAct);
	        	coinAct.newCoord(coinAct.getX(), coinAct.getY(), velocityX, velocityY);
	        
	        		
	        }
	        else if (e2.getY() - e1.getY() >= SWIPE_MIN_DISTANCE && Math.abs(velocityY) >= SWIPE_THRESHOLD_VELOCITY) {
	        	coinAct.setOnFill(true);
	        	manageLock(coinAct);
	        	coinAct.newCoord(coinAct.getX(), coinAct.getY(), velocityX, velocityY);
	        	
	        	 
	        }
}
        
        	
      
        return true;
    }
	@Override
	public boolean onDown(MotionEvent arg0) {
		return true;
	}
	@Override
	public void onLongPress(MotionEvent arg0) {
		
	}
	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return true;
	}
	@Override
	public void onShowPress(MotionEvent arg0) {
		
	}
	// locks the thrown coin and unlocks the other two
	public void manageLock(coin currCoin)
    {
		
    	// The coin is matched by getId against the three fields; an id matching none of them
    	// changes no lock. After a throw exactly one coin is locked, and the other two become
    	// selectable again.
    	int id = currCoin.getId();
    		
    		if(coin1.getId()==id)
    		{
    			currCoin.setLock(true);
    			coin2.setLock(false);
    	    	coin3.setLock(false);
    		}
    		else if(coin2.getId()==id)
    		{
    			currCoin.setLock(true);
    			coin1.setLock(false);
    	    	coin3.setLock(false);
    		}
    		else if(coin3.getId()==id)
    		{
    			currCoin.setLock(true);
    			coin1.setLock(false);
    	    	coin2.setLock(false);
    		}
    		
		
	}
    

    
	 /**
	  * Selects the tapped coin. Each coin's hit box starts at its x,y and is extended by its
	  * radius on the right and bottom. If gameView already has a selected coin, possibly this same
	  * one, the switch happens only when that coin has stopped (both speeds zero) and the tapped
	  * coin is unlocked. The old coin is then deselected, redrawn with setUnBmp and taken out of
	  * flight. The three tests run independently, so a tap over overlapping coins ends on the last
	  * one that passes.
	  */
	 public boolean onSingleTapUp(MotionEvent me)
	 {
		 if (
				 (me.getX() > coin1.getX()) && 
				 (me.getX()-coin1.getRad() < (coin1.getX() + coin1.getWidth())) &&
				 (me.getY() > coin1.getY()) && 
				 (me.getY()-coin1.getRad() < (coin1.getY() + coin1.getHeight())))
			
		    {
				if (gameView.hasSelectedBall() ) {
					if(gameView.getSelected().getXSpeed()==0 && gameView.getSelected().getYSpeed()==0 && !coin1.isLocked()){
						gameView.getSelected().setSelected(false);
						gameView.getSelected().setUnBmp();
			            gameView.getSelected().setOnFill(false);
						coin1.setBmp();
						coin1.setFirstCoordX(coin1.getX());
						coin1.setFirstCoordY(coin1.getY());
						coin1.setSelected(true);
						gameView.setSelected(coin1);
					}
				}
				else if (!coin1.isLocked()){
					
					// With nothing selected yet, only the lock is checked, and there is no
					// previous coin to reset.
					coin1.setBmp();
					coin1.setFirstCoordX(coin1.getX());
					coin1.setFirstCoordY(coin1.getY());
					coin1.setSelected(true);
					gameView.setSelected(coin1);
				}
			}
		 	
		 
			 if (	(me.getX() > coin2.getX()) && 
					 (me.getX()-coin2.getRad() < (coin2.getX() + coin2.getWidth())) &&
					 (me.getY() > coin2.getY()) && 
					 (me.getY()-coin2.getRad() < (coin2.getY() + coin2.getHeight())))		
		    {
				if (gameView.hasSelectedBall() ) {
					if(gameView.getSelected().getXSpeed()==0 && gameView.getSelected().getYSpeed()==0 && !coin2.isLocked()){
						gameView.getSelected().setSelected(false);
						gameView.getSelected().setUnBmp();
			            gameView.getSelected().setOnFill(false);
						coin2.setBmp();
						coin2.setFirstCoordX(coin2.getX());
						coin2.setFirstCoordY(coin2.getY());
						coin2.setSelected(true);
						gameView.setSelected(coin2);
					}
				}
				else if (!coin2.isLocked()){
					
					coin2.setBmp();
					coin2.setFirstCoordX(coin2.getX());
					coin2.setFirstCoordY(coin2.getY());
					coin2.setSelected(true);
					gameView.setSelected(coin2);
				}
			}
		 
			 if( (me.getX() > coin3.getX()) && 
					 (me.getX()-coin3.getRad() < (coin3.getX() + coin3.getWidth())) &&
					 (me.getY() > coin3.getY()) && 
					 (me.getY()-coin3.getRad() < (coin3.getY() + coin3.getHeight())))		
							 	
		    {
					if (gameView.hasSelectedBall() ) {
						if(gameView.getSelected().getXSpeed()==0 && gameView.getSelected().getYSpeed()==0 && !coin3.isLocked()){
							gameView.getSelected().setSelected(false);
							gameView.getSelected().setUnBmp();
				            gameView.getSelected().setOnFill(false);
							coin3.setBmp();
							coin3.setFirstCoordX(coin3.getX());
							coin3.setFirstCoordY(coin3.getY());
							coin3.setSelected(true);
							gameView.setSelected(coin3);
						}
					}
					else if (!coin3.isLocked()){
						
						coin3.setBmp();
						coin3.setFirstCoordX(coin3.getX());
						coin3.setFirstCoordY(coin3.getY());
						coin3.setSelected(true);
						gameView.setSelected(coin3);
					}
				}	
			
			 // Returning false leaves the tap unconsumed after any selection change.
			 return false;
			 
		 	 
	  }
	 public void gameOver() {
		 // Replaces the whole content view, so gameView and the banner are no longer shown.
		 setContentView(R.layout.gameover);
		 
	 }

	@Override
		public boolean onKeyDown( int keyCode, KeyEvent event )  {
			boolean result;
			// Only the first press of Menu or Back is handled (repeat count 0). Held-key repeats
			// and all other keys go to the default handling.
			if ( keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0 )
			{
				Toast.makeText(getApplicationContext(),"You should select a coin with single touching on one of them" , Toast.LENGTH_LONG).show();
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				// FLAG_ACTIVITY_NEW_TASK lets the home-screen intent start outside this activity's
				// task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
				System.exit(0);
				result = true;
			}
			else if ( keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 )
			{
				// Back takes the same exit path as a pause before game over: music off,
				// CLEARSCREEN action, finish, then System.exit.
				gameView.stopClassMus();
				Intent myIntent = new Intent("com.pritetro.game.CLEARSCREEN");
				startActivity(myIntent);
				finish();
				System.exit(0);
				
				result = true;
			}
			else
			{
				result = super.onKeyDown( keyCode, event );
			}
			return result;
		}
	
    
   
    
  
    
}
