/*
 * Runs a three-coin flicking game on a SurfaceView: the constructor loads sounds, bitmaps, three
 * coin objects and three life markers, and ties a playThread to the surface's lifecycle. Each
 * onDraw first calls update, which bounces overlapping coin pairs with an equal-mass elastic
 * collision and then hands the selected coin to checkScore. checkScore follows one turn through
 * the shared fields startedMove, gotScore, twoscore and threescore. A turn opens while the active
 * coin reports isOnFill and closes when it stops, adding 100, 200 or 300 points for a pass between
 * the other two coins or else taking a life. At zero lives checkGameOver stores the score in
 * shared preferences and starts the game-over activity.
 */
package com.pritetro.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class play extends SurfaceView {
	/**
	 * Set once mpClass has been started, so the background track is started a single time after
	 * the splash sound ends rather than on every frame.
	 */
	private boolean isMusicPlayed = false;
	/**
	 * Life markers drawn in the bottom-right corner; checkGameOver removes one per lost life,
	 * picking it by the remaining life count used as an index.
	 */
	private List<life> lives = new ArrayList<life>();
	private GestureDetector gestureScanner;
	private ImageView image1;
	coin [] coinArray = new coin[3];
	/**
	 * Started again on every collision found in update; the same player instance serves all three
	 * pair checks.
	 */
	final MediaPlayer mpCollision;
	MediaPlayer mpSplash;
	MediaPlayer mpClass;
	private Context cont;
	/**
	 * Remaining lives, starting at 3; lowered only when a turn ends without a pass, and the game
	 * ends when it reaches 0.
	 */
	private int life;
	private long lastClick;
	/**
	 * True from the frame the active coin reports isOnFill until the first frame it no longer
	 * does; that change is what ends a turn in checkScore, and clearing it makes the turn end run
	 * once.
	 */
	private boolean startedMove;
	/**
	 * gotScore, twoscore and threescore are set during a turn and cleared together only when a
	 * scoring turn ends; when both tier flags are set, threescore decides the points and the
	 * badge.
	 */
	private boolean gotScore;
	boolean twoscore;
	boolean threescore;
	private int scoreNo;
	private boolean isGameOver; 
    /**
     * Replaced by a new instance in surfaceDestroyed, so the next surfaceCreated starts an
     * instance that has not run yet.
     */
    private playThread gameLoopThread;
    private SurfaceHolder holder;
    private int pictureNo;
    /**
     * Surface size passed in by the caller; used to scale the background and to place the badges
     * and life markers against the right and bottom edges.
     */
    private double windowWidth;
    private double windowHeight;
    private double coinWidth;
    private double coinHeight;

	private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;

    private Bitmap bmp; 
    private Bitmap bmpSelected;
    private Bitmap bmp1; 
    private Bitmap bmpSelected1;
    private Bitmap bmp2; 
    private Bitmap bmpSelected2;
    private Bitmap bmp3; 
    private Bitmap bmpSelected3;
    private coin coin1, coin2, coin3;
    private Bitmap lifeBmp;
    private Bitmap twoscoreBmp;
    /**
     * twoscoreShow, threescoreShow and onescoreShow are badges placed in the top-right corner;
     * onDraw shows at most one of them, chosen from the current turn's flags.
     */
    private life twoscoreShow;
    private Bitmap threescoreBmp;
    private life threescoreShow;
    private Bitmap onescoreBmp;
    private life onescoreShow;
    /**
     * life1 is not in lives, so the drawing loop in onDraw does not paint it; its height sets the
     * score text size.
     */
    private life life1;
    /**
     * Set by hasSelectedBall or setSelected; update picks the coin for checkScore on its own
     * through isSelected, not from this field.
     */
    private coin selectedCoin;
    
    
    /**
     * picNo is a drawable resource id decoded as the background on every onDraw; width and height
     * should be the surface size in pixels, since every marker and badge position is computed from
     * them.
     */
    public play(Context context,int picNo,int width,int height) {
    	
        super(context);
        cont = context; 
        life = 3;
		mpCollision = MediaPlayer.create(cont, R.raw.collision); 
		mpSplash = MediaPlayer.create(cont, R.raw.ringlast); 
		// The splash sound starts at construction; update waits for it to stop playing before
		// starting mpClass.
		mpSplash.start();
		mpClass = MediaPlayer.create(cont, R.raw.classtwo); 
		startedMove = false;
		gotScore = false;
		twoscore = false;
		threescore = false;
		scoreNo = 0;
		isGameOver = false;
        // The first loop thread is built here but only started by surfaceCreated, once the surface
        // exists to draw on.
        gameLoopThread = new playThread(this);
        holder = getHolder();
        pictureNo = picNo;
        
        windowWidth = width;
        windowHeight = height;
		
        holder.addCallback(new SurfaceHolder.Callback() {
 
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                 // join is retried until it completes without an interruption, so this callback
                 // returns only after the loop thread has ended and can no longer touch the
                 // surface.
                 boolean retry = true;
                 gameLoopThread.setRunning(false);
                 while (retry) {
                     try {
                         gameLoopThread.join();
                         retry = false;
                     } catch (InterruptedException e) {
                     }
                 }
                 // A Java thread can be started only once, so a new playThread is prepared here
                 // for the next surfaceCreated to start.
                 gameLoopThread = new playThread(play.this);
            }
 
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            	// The running flag is set before start so the thread's loop sees it as true from
            	// its first pass. Each surface gets a fresh thread object: the constructor makes the
            	// first, and surfaceDestroyed makes the next, as a finished thread cannot start again.
            	gameLoopThread.setRunning(true);
				gameLoopThread.start();
            }
 
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width,
                    int height) {
            }
        }); 

		//		  ----  Coin Images  ----
				bmp = 
						BitmapFactory.decodeResource(getResources(), R.drawable.coinlast);
				bmpSelected = 
						BitmapFactory.decodeResource(getResources(), R.drawable.coinselect);
				bmp1 = 
						BitmapFactory.decodeResource(getResources(), R.drawable.coinunselone);
				bmpSelected1 = 
						BitmapFactory.decodeResource(getResources(), R.drawable.coinselone);
				bmp2 = 
						BitmapFactory.decodeResource(getResources(), R.drawable.coinunseltwo);
				bmpSelected2 = 
						BitmapFactory.decodeResource(getResources(), R.drawable.coinseltwo);
				bmp3 = 
						BitmapFactory.decodeResource(getResources(), R.drawable.coinunselthree);
				bmpSelected3 = 
						BitmapFactory.decodeResource(getResources(), R.drawable.coinselthree);
		//		   ----  Coin Objects  ----
				coin1 = new coin(1,this,bmp1,bmpSelected1);
				coin2 = new coin(2,this,bmp2,bmpSelected2);
				coin3 = new coin(3,this,bmp3,bmpSelected3);
								
				//		   ----  Life  ----
				lifeBmp = 
						BitmapFactory.decodeResource(getResources(), R.drawable.life);
				
				twoscoreBmp = 
						BitmapFactory.decodeResource(getResources(), R.drawable.twoscore);
				// Each badge sits flush with the right edge at the top: x is the window width
				// minus the bitmap width and y is 0. Example: a 720 pixel window and a 120 pixel
				// wide badge give x 600.
				twoscoreShow = new life(this,(windowWidth-twoscoreBmp.getWidth()),0,3,twoscoreBmp);
				
				threescoreBmp = 
						BitmapFactory.decodeResource(getResources(), R.drawable.threescore);
				threescoreShow = new life(this,(windowWidth-threescoreBmp.getWidth()),0,3,threescoreBmp);
				
				onescoreBmp = 
						BitmapFactory.decodeResource(getResources(), R.drawable.onescore);
				onescoreShow = new life(this,(windowWidth-onescoreBmp.getWidth()),0,4,onescoreBmp);
				

				// Markers share the bottom row, each one bitmap width left of the next. With a 60
				// by 60 bitmap on a 720 by 1280 window they sit at x 540, 600 and 660, all at y
				// 1220, and index 0 is the leftmost.
				life1 = new life(this,(windowWidth-lifeBmp.getWidth()*3),(windowHeight-lifeBmp.getHeight()),3,lifeBmp);
				lives.add(new life(this,(windowWidth-lifeBmp.getWidth()*3),(windowHeight-lifeBmp.getHeight()),3,lifeBmp));
				lives.add(new life(this,(windowWidth-lifeBmp.getWidth()*2),(windowHeight-lifeBmp.getHeight()),2,lifeBmp));
				// Index 2 is the rightmost marker, so it is the first one checkGameOver removes
				// when life drops from 3 to 2.
				lives.add(new life(this,(windowWidth-lifeBmp.getWidth()),(windowHeight-lifeBmp.getHeight()),1,lifeBmp));
    }
    
    
    
    /**
     * Runs one game step and then paints the frame, so the simulation advances exactly once per
     * draw call. Layers in order are background, the three coins, the life markers, at most one
     * score badge, and the score text on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {		
			update();	
			
			//Get picture by number			
    		Bitmap  background = BitmapFactory.decodeResource(getResources(),pictureNo);
    		background = Bitmap.createScaledBitmap(background, (int)windowWidth, (int)windowHeight, true);
			
    				// Two paints draw the same text twice: p1 is a 7 pixel black stroke and p is a
    				// yellow fill laid over it, giving outlined text. Both take their size from
    				// the life marker's height.
    				Paint p = new Paint();
    					Paint p1 = new Paint();
    					p1.setStyle(Paint.Style.STROKE);
    					p1.setColor(Color.BLACK);
    					p1.setTextSize((int)life1.getHeight());
    					p1.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    					p1.setStrokeWidth(7);
    					
    					p.setStyle(Paint.Style.FILL_AND_STROKE);
    					p.setAntiAlias(true);
    					p.setColor(Color.YELLOW);
    					p.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    					p.setTextSize((int)life1.getHeight());

				    canvas.drawBitmap(background, 0, 0, new Paint());
			// coin3 is drawn first and coin2 last, so where coins overlap coin2 appears on top.
			coin3.onDraw(canvas);
			coin1.onDraw(canvas);
            coin2.onDraw(canvas);
    			for(life life1 : lives){
    			life1.onDraw(canvas);
    				}  
    			// At most one badge shows: threescore wins, twoscore shows only without it, and
    			// the one-point badge needs gotScore with neither tier set. The flags clear when a
    			// scoring turn ends, so the badge stays up until then.
    			if (twoscore && (!threescore))
    				twoscoreShow.onDraw(canvas);
    			else if (threescore)
    				threescoreShow.onDraw(canvas);
    			else if ((!threescore) && (!twoscore) && gotScore)
    				onescoreShow.onDraw(canvas);
    		
            
            // The text is drawn at x 0 with its baseline 5 pixels above the bottom edge; the
            // stroke pass must come first so the yellow fill is not covered by it.
            canvas.drawText("Score : " + scoreNo , 0,(int)windowHeight - 5, p1);
            canvas.drawText("Score : " + scoreNo , 0, (int)windowHeight - 5, p);
}
    
				/**
				 * Checks the pairs 1-2, 1-3 and 2-3 in that order with the same bounce math, then
				 * scores the selected coin. Later pair checks read positions and speeds already
				 * changed by earlier ones in the same call.
				 */
				private void update() {
					
					// Starts the background track once the splash sound is no longer playing;
					// isMusicPlayed stops this from calling start again on later frames.
					if (!isMusicPlayed && !mpSplash.isPlaying()){
						mpClass.start();
						isMusicPlayed= true;
					}
					//		      ----  Collision control  ----
					coinWidth = coin1.getBMP().getWidth()/2 - coin1.getBMP().getHeight()/15;
					coinHeight = coin1.getBMP().getWidth()/2 - coin1.getBMP().getHeight()/15;
				
					// Every coin is treated as a circle of this radius taken from coin1's bitmap,
					// with its center at its position plus rad on each axis; integer division
					// drops half a pixel for odd widths.
					int rad = coin1.getBMP().getWidth()/2;
					
			        double coin1CentX = coin1.getX()+rad;
			        double coin1CentY = coin1.getY()+rad;       
			        double coin2CentX = coin2.getX()+rad;
			        double coin2CentY = coin2.getY()+rad;
			        double coin3CentX = coin3.getX()+rad;
			        double coin3CentY = coin3.getY()+rad;
			                                                                                                                  // Mesafe uakın çizgi
			        double vDx = coin2CentX - coin1CentX - coin1.getXSpeed()/10;                                       
			        double vDy = coin2CentY - coin1CentY - coin1.getYSpeed()/10;
			                                                                                                                   //  Sahte Seyahat mesafesi
			        double fDist = Math.sqrt((vDx*vDx)+(vDy*vDy));		
			                                                                                                                    //  Çakışma Kontrolu
			        if(fDist < 2*rad){
			            //  collision_angle = atan(dy, dx)
			              double collision_angle = Math.atan2(vDy, vDx);
			                                                                                                                    //    magnitude = sqrt((ux*2)+(uy*2))
			              double magnitude_1 = Math.sqrt((coin1.getXSpeed()*coin1.getXSpeed())+
			                                             (coin1.getYSpeed()*coin1.getYSpeed()));
			                                                                                                                  //    magnitude_2 = sqrt((vx*2)+(vy*2))
			              double magnitude_2 = Math.sqrt((coin2.getXSpeed()*coin2.getXSpeed())+
			                                             (coin2.getYSpeed()*coin2.getYSpeed()));
			                                                                                                                  //    (Direction_1 = atan(uy, ux)
			              double direction_1 = Math.atan2(coin1.getYSpeed(), coin1.getXSpeed());
			                                                                                                                  //    (Direction_2 = atan(vy, vx)
			              double direction_2 = Math.atan2(coin2.getYSpeed(), coin2.getXSpeed());
			                                                                                                                  //    new_xspeed_1 = magnitude_1 * cos(Direction_1 - collision_angle)
			              double new_xspeed_1 = magnitude_1 * Math.cos(direction_1 - 
			                                                           collision_angle);
			                                                                                                                  //    new_xspeed_2 = magnitude_2 * cos(Direction_2 - collision_angle)
			              double new_xspeed_2 = magnitude_2 * Math.cos(direction_2 - 
			                                                           collision_angle);
			                                                                                                                  //    new_yspeed_1 = magnitude_1 * sin(Direction_1 - collision_angle)
			              double new_yspeed_1 = magnitude_1 * Math.sin(direction_1 - 
			                                                           collision_angle);
			                                                                                                                  //    new_yspeed_2 = magnitude_2 * sin(Direction_2 - collision_angle)
			              double new_yspeed_2 = magnitude_2 * Math.sin(direction_2 - 
			                                                           collision_angle);
			                                                                                                                  //    final_xspeed_1 = ((m1 - m2) * new_xspeed_1 + (m2 + m2) * new_xspeed_2) / ( m1 + m2)
			              double final_xspeed_1 = ((1 - 1) * new_xspeed_1 + (1 + 1) * new_xspeed_2) / (1+1);
			                                                                                                                  //    final_xspeed_2 = ((m1 + m1) * new_xspeed_1 + (m2 - m1) * new_xspeed_2) / ( m1 + m2)
			              double final_xspeed_2 = ((1 + 1) * new_xspeed_1 + (1 - 1) * new_xspeed_2) / (1+1);
			                                                                                                                  //    final_yspeed_1 = new_yspeed_1
			              double final_yspeed_1 = new_yspeed_1;
			                                                                                                                  //    final_yspeed_2 = new_yspeed_2
			              double final_yspeed_2 = new_yspeed_2;
			                                                                            //  BOn_1_Xspeed        = cos(collision_angle) * final_xspeed_1 + cos(collision_angle + π / 2) * final_yspeed_1
			              double last_ball_xspeed = Math.cos(collision_angle)*final_xspeed_1 +
			                                        Math.cos(collision_angle + Math.PI/2) * 
			                                        final_yspeed_1;
			                                                                            //  BOn_1_Yspeed        = sin(collision_angle) * final_xspeed_1 + sin(collision_angle + π / 2) * final_yspeed_1
			              double last_ball_yspeed = Math.sin(collision_angle)*final_xspeed_1 + 
			                                        Math.sin(collision_angle + Math.PI/2) * 
			                                        final_yspeed_1;
			                                                                            //  BOn_2_Xspeed        = cos(collision_angle) * final_xspeed_2 + cos(collision_angle + π / 2) * final_yspeed_2
			              double last_ball2_xspeed = Math.cos(collision_angle)*final_xspeed_2 + 
			                                         Math.cos(collision_angle + Math.PI/2) * 
			                                         final_yspeed_2;
			                                                                             //  BOn_2_Yspeed        = sin(collision_angle) * final_xspeed_2 + sin(collision_angle + π / 2) * final_yspeed_2
			              double last_ball2_yspeed = Math.sin(collision_angle)*final_xspeed_2 + 
			                                         Math.sin(collision_angle + Math.PI/2) * 
			                                         final_yspeed_2;
			                                                                             //   collisionCoord = 2*rad-fDist
			              double collisionCoord = 2*rad-fDist;
			              // The block above rotates both velocities onto the line of centers; with
			              // both masses 1 the formulas reduce to swapping the along-line parts
			              // while the across-line parts stay, then rotates back. Example: coin1 at
			              // speed (10,0) hitting coin2 at rest at angle 0 ends at (0,0) and coin2
			              // at (10,0).
			              mpCollision.start();
			                                                                             
			              // coin1 is pushed back along the collision angle by the overlap 2*rad
			              // minus fDist so the pair no longer overlaps; with rad 50 and fDist 95
			              // it moves 5 pixels back. Both new speeds are multiplied by 30 before
			              // newCoord receives them.
			              coin1.newCoord(coin1.getX()-(Math.cos(collision_angle)*collisionCoord),
			            		         coin1.getY()-(Math.sin(collision_angle)*collisionCoord),
			            		         30.0*last_ball_xspeed,
			            		         30.0*last_ball_yspeed);
			           
			              // The second coin of the pair keeps its position and only takes its new
			              // speed; all separation is applied to the first coin.
			              coin2.newCoord(coin2.getX()
			            		         , coin2.getY() ,
					            		  30.0*last_ball2_xspeed,
					            		  30.0*last_ball2_yspeed);              		  
			            }
			        
			        
			        
			        
			                                                                                                                   // Mesafe uakın çizgi
			        vDx = coin3CentX - coin1CentX - (coin1.getXSpeed()/10);                                       
			        // Pair 1-3 repeats the check with the same lookahead from coin1's speed, now
			        // against coin3's center.
			        vDy = coin3CentY - coin1CentY - (coin1.getYSpeed()/10);
			                                                                                                                    //  Sahte Seyahat mesafesi
			        fDist = Math.sqrt((vDx*vDx)+(vDy*vDy));
			        
			                                                                                                                     //  Çakışma Kontrolu
			        if(fDist < 2*rad){
			            //  collision_angle = atan(dy, dx)
			              double collision_angle = Math.atan2(vDy, vDx);
			                                                                                                                    //    magnitude = sqrt((ux*2)+(uy*2))
			              double magnitude_1 = Math.sqrt((coin1.getXSpeed()*coin1.getXSpeed())+
			                                             (coin1.getYSpeed()*coin1.getYSpeed()));
			                                                                                                                    //    magnitude_2 = sqrt((vx*2)+(vy*2))
			              double magnitude_2 = Math.sqrt((coin3.getXSpeed()*coin3.getXSpeed())+
			                                             (coin3.getYSpeed()*coin3.getYSpeed()));
			                                                                                                                    //    (Direction_1 = atan(uy, ux)
			              double direction_1 = Math.atan2(coin1.getYSpeed(), coin1.getXSpeed());
			                                                                                                                    //    (Direction_2 = atan(vy, vx)
			              double direction_2 = Math.atan2(coin3.getYSpeed(), coin3.getXSpeed());
			                                                                                                                    //    new_xspeed_1 = magnitude_1 * cos(Direction_1 - collision_angle)
			              double new_xspeed_1 = magnitude_1 * Math.cos(direction_1 - 
			                                                           collision_angle);
			                                                                                                                    //    new_xspeed_2 = magnitude_2 * cos(Direction_2 - collision_angle)
			              double new_xspeed_2 = magnitude_2 * Math.cos(direction_2 - 
			                                                           collision_angle);
			                                                                                                                    //    new_yspeed_1 = magnitude_1 * sin(Direction_1 - collision_angle)
			              double new_yspeed_1 = magnitude_1 * Math.sin(direction_1 - 
			                                                           collision_angle);
			                                                                                                                    //    new_yspeed_2 = magnitude_2 * sin(Direction_2 - collision_angle)
			              double new_yspeed_2 = magnitude_2 * Math.sin(direction_2 - 
			                                                           collision_angle);
			                                                                                                                    //    final_xspeed_1 = ((m1 - m2) * new_xspeed_1 + (m2 + m2) * new_xspeed_2) / ( m1 + m2)
			              double final_xspeed_1 = ((1 - 1) * new_xspeed_1 + (1 + 1) * new_xspeed_2) / (1+1);
			                                                                                                                    //    final_xspeed_2 = ((m1 + m1) * new_xspeed_1 + (m2 - m1) * new_xspeed_2) / ( m1 + m2)
			              double final_xspeed_2 = ((1 + 1) * new_xspeed_1 + (1 - 1) * new_xspeed_2) / (1+1);
			                                                                                                                           //    final_yspeed_1 = new_yspeed_1
			              double final_yspeed_1 = new_yspeed_1;
			                                                                                                                            //    final_yspeed_2 = new_yspeed_2
			              double final_yspeed_2 = new_yspeed_2;
			                                                                             //  BOn_1_Xspeed        = cos(collision_angle) * final_xspeed_1 + cos(collision_angle + π / 2) * final_yspeed_1
			              double last_ball_xspeed = Math.cos(collision_angle)*final_xspeed_1 +
			                                        Math.cos(collision_angle + Math.PI/2) * 
			                                        final_yspeed_1;
			                                                                             //  BOn_1_Yspeed        = sin(collision_angle) * final_xspeed_1 + sin(collision_angle + π / 2) * final_yspeed_1
			              double last_ball_yspeed = Math.sin(collision_angle)*final_xspeed_1 + 
			                                        Math.sin(collision_angle + Math.PI/2) * 
			                                        final_yspeed_1;
			                                                                              //  BOn_2_Xspeed        = cos(collision_angle) * final_xspeed_2 + cos(collision_angle + π / 2) * final_yspeed_2
			              double last_ball2_xspeed = Math.cos(collision_angle)*final_xspeed_2
			            		  					 + Math.cos(collision_angle + Math.PI/2) * 
			                                         final_yspeed_2;
			                                                                              //  BOn_2_Yspeed        = sin(collision_angle) * final_xspeed_2 + sin(collision_angle + π / 2) * final_yspeed_2
			              double last_ball2_yspeed = Math.sin(collision_angle)*final_xspeed_2 + 
			                                         Math.sin(collision_angle + Math.PI/2) * 
			                                         final_yspeed_2;
			                                                                              //   collisionCoord = 2*rad-fDist
			              double collisionCoord = 2*rad-fDist;
			              // As in the first pair, coin1 takes the separation and the sound plays,
			              // while coin3 only receives its new speed.
			              mpCollision.start();
			                                                                              
			              coin1.newCoord(coin1.getX()-(Math.cos(collision_angle)*collisionCoord)
			            		         , coin1.getY()-(Math.sin(collision_angle)*collisionCoord) ,30.0*last_ball_xspeed ,30.0*last_ball_yspeed);
			              coin3.newCoord(coin3.getX()
				            		         , coin3.getY() ,
						            		  30.0*last_ball2_xspeed,
						            		  30.0*last_ball2_yspeed);
			            }
			        
			        
			        // Pair 2-3 looks ahead with coin2's speed, so coin2 takes the role coin1 had
			        // in the two earlier checks and is the one pushed back.
			        vDx = coin3CentX - coin2CentX - (coin2.getXSpeed()/10);                                       
			        vDy = coin3CentY - coin2CentY - (coin2.getYSpeed()/10);
			                                                                                                                    //  Sahte Seyahat mesafesi
			        fDist = Math.sqrt((vDx*vDx)+(vDy*vDy));
			        
			                                                                                                                     //  Çakışma Kontrolu
			        if(fDist < 2*rad){
			            //  collision_angle = atan(dy, dx)
			              double collision_angle = Math.atan2(vDy, vDx);
			                                                                                                                    //    magnitude = sqrt((ux*2)+(uy*2))
			              double magnitude_1 = Math.sqrt((coin2.getXSpeed()*coin2.getXSpeed())+
			                                             (coin2.getYSpeed()*coin2.getYSpeed()));
			                                                                                                                    //    magnitude_2 = sqrt((vx*2)+(vy*2))
			              double magnitude_2 = Math.sqrt((coin3.getXSpeed()*coin3.getXSpeed())+
			                                             (coin3.getYSpeed()*coin3.getYSpeed()));
			                                                                                                                    //    (Direction_1 = atan(uy, ux)
			              double direction_1 = Math.atan2(coin2.getYSpeed(), coin2.getXSpeed());
			                                                                                                                    //    (Direction_2 = atan(vy, vx)
			              double direction_2 = Math.atan2(coin3.getYSpeed(), coin3.getXSpeed());
			                                                                                                                    //    new_xspeed_1 = magnitude_1 * cos(Direction_1 - collision_angle)
			              double new_xspeed_1 = magnitude_1 * Math.cos(direction_1 - 
			                                                           collision_angle);
			                                                                                                                    //    new_xspeed_2 = magnitude_2 * cos(Direction_2 - collision_angle)
			              double new_xspeed_2 = magnitude_2 * Math.cos(direction_2 - 
			                                                           collision_angle);
			                                                                                                                    //    new_yspeed_1 = magnitude_1 * sin(Direction_1 - collision_angle)
			              double new_yspeed_1 = magnitude_1 * Math.sin(direction_1 - 
			                                                           collision_angle);
			                                                                                                                    //    new_yspeed_2 = magnitude_2 * sin(Direction_2 - collision_angle)
			              double new_yspeed_2 = magnitude_2 * Math.sin(direction_2 - 
			                                                           collision_angle);
			                                                                                                                    //    final_xspeed_1 = ((m1 - m2) * new_xspeed_1 + (m2 + m2) * new_xspeed_2) / ( m1 + m2)
			              double final_xspeed_1 = ((1 - 1) * new_xspeed_1 + (1 + 1) * new_xspeed_2) / (1+1);
			                                                                                                                    //    final_xspeed_2 = ((m1 + m1) * new_xspeed_1 + (m2 - m1) * new_xspeed_2) / ( m1 + m2)
			              double final_xspeed_2 = ((1 + 1) * new_xspeed_1 + (1 - 1) * new_xspeed_2) / (1+1);
			                                                                                                                           //    final_yspeed_1 = new_yspeed_1
			              double final_yspeed_1 = new_yspeed_1;
			                                                                                                                            //    final_yspeed_2 = new_yspeed_2
			              double final_yspeed_2 = new_yspeed_2;
			                                                                              //  BOn_1_Xspeed        = cos(collision_angle) * final_xspeed_1 + cos(collision_angle + π / 2) * final_yspeed_1
			              double last_ball_xspeed = Math.cos(collision_angle)*final_xspeed_1 +
			                                        Math.cos(collision_angle + Math.PI/2) * 
			                                        final_yspeed_1;
			                                                                              //  BOn_1_Yspeed        = sin(collision_angle) * final_xspeed_1 + sin(collision_angle + π / 2) * final_yspeed_1
			              double last_ball_yspeed = Math.sin(collision_angle)*final_xspeed_1 + 
			                                        Math.sin(collision_angle + Math.PI/2) * 
			                                        final_yspeed_1;
			                                                                                //  BOn_2_Xspeed        = cos(collision_angle) * final_xspeed_2 + cos(collision_angle + π / 2) * final_yspeed_2
			              double last_ball2_xspeed = Math.cos(collision_angle)*final_xspeed_2 + 
			                                         Math.cos(collision_angle + Math.PI/2) * 
			                                         final_yspeed_2;
			                                                                              //  BOn_2_Yspeed        = sin(collision_angle) * final_xspeed_2 + sin(collision_angle + π / 2) * final_yspeed_2
			              double last_ball2_yspeed = Math.sin(collision_angle)*final_xspeed_2 + 
			                                         Math.sin(collision_angle + Math.PI/2) * 
			                                         final_yspeed_2;
			                                                                              //   collisionCoord = 2*rad-fDist
			              double collisionCoord = 2*rad-fDist;
			              mpCollision.start();
			                                                                              
			              // coin2 is moved back by the overlap along the angle from its center
			              // toward coin3's, mirroring what coin1 got in the other pairs.
			              coin2.newCoord(coin2.getX()-(Math.cos(collision_angle)*collisionCoord)
			            		         , coin2.getY()-(Math.sin(collision_angle)*collisionCoord) ,
			            		         30.0*last_ball_xspeed ,
			            		         30.0*last_ball_yspeed);
			              coin3.newCoord(coin3.getX()
				            		         , coin3.getY() ,
						            		  30.0*last_ball2_xspeed,
						            		  30.0*last_ball2_yspeed);
			            }
			        
			            // Only the first coin, in order 1, 2, 3, whose isSelected returns true is
			            // scored in a frame; if none does, no turn makes progress this frame.
			            if (coin1.isSelected())
			        	checkScore(coin1);
			        else if (coin2.isSelected())
			        	checkScore(coin2);
			        else if (coin3.isSelected())
			        	checkScore(coin3);
			            
}
				
				/**
				 * Stops the background player; a stopped MediaPlayer has to be prepared again
				 * before start can play it once more.
				 */
				public void stopClassMus(){					
					mpClass.stop();				
				}
				
				/**
				 * The getters return the same coin instances that update and onDraw work on, so
				 * changes made through them show in the next frame.
				 */
				public coin getCoin1(){					
					return coin1;					
				}
				
				public coin getCoin2(){					
					return coin2;					
				}

				public coin getCoin3(){					
					return coin3;
					
				}
				
				
				// Checks whether the active coin passed between the other two coins
				public void checkScore(coin coinActive) {
					// Centers are recomputed here because update has just moved coins during the
					// collision step of this frame.
					int rad = coin1.getBMP().getWidth()/2;
			        double coin1CentX = coin1.getX()+rad;
			        double coin1CentY = coin1.getY()+rad;       
			        double coin2CentX = coin2.getX()+rad;
			        double coin2CentY = coin2.getY()+rad;
			        double coin3CentX = coin3.getX()+rad;
			        double coin3CentY = coin3.getY()+rad;
			                                                                                            
			        double vDx = 0;                                       
			        double vDy = 0;
			                                                                                             //  Sahte Seyahat mesafesi
			        double fDist = 0;
			        
					// Coin 1 is active: the gate is coins 2 and 3, and vD runs from coin2's center
					// to coin3's.
					if (coinActive.getId() == 1){
						
						 vDx = coin3CentX - coin2CentX;                                       
				         vDy = coin3CentY - coin2CentY;
				                                                                                                                    //  Sahte Seyahat mesafesi
				         fDist = Math.sqrt((vDx*vDx)+(vDy*vDy));
				         
				         // The turn opens here; startedMove stays true while coin1 reports
				         // isOnFill, and the end check below waits for that to stop.
				         if (coin1.isOnFill()){
								startedMove = true;
							}
							// Gate coins closer than 2*rad leave no gap, so no pass is tested; the
							// turn can still end below without a score and cost a life.
							if (fDist >= (2*rad)){
								double bigX,smallX,bigY,smallY;
								// bigX, smallX, bigY and smallY are the bounding box of the two
								// gate centers; every pass test requires the active center to lie
								// inside the matching range.
								if (coin2CentX>=coin3CentX){
									bigX = coin2CentX;
									smallX = coin3CentX;
								}
								else{
									bigX = coin3CentX;
									smallX = coin2CentX;
								}
								if (coin2CentY>=coin3CentY){
									bigY=coin2CentY;
									smallY = coin3CentY;
								}
								else{
									bigY =coin3CentY;
									smallY=coin2CentY;
								}
							
								// Read only in the nearly horizontal case, where the branch order
								// guarantees an x distance of at least 50, so the division there
								// is by a nonzero value.
								double slope = (coin2CentY-coin3CentY)/(coin2CentX-coin3CentX);
						          double y,x;
						          y = coin1CentY;
						          x = coin1CentX;
						          // Nearly vertical gap: judge by the x movement
						          if((bigX-smallX)<50){
						              // The start point is reset when the coin goes round the
						              // gate: if it started left of the midline and is now right
						              // of it but outside the gate's y range, it did not pass
						              // between, so its current position becomes the new start.
						              if((coin1.getFirstCoordX()<((coin2CentX+coin3CentX)/2)) && 
						                 !((coin1CentY < bigY) && (coin1CentY > smallY))){
						                  if((coin1CentX>((coin2CentX+coin3CentX)/2)) && 
						                     !((coin1CentY < bigY) && (coin1CentY > smallY))){
						                      // Offsetleme
						                      coin1.setFirstCoordX(coin1.getX());
						                      coin1.setFirstCoordY(coin1.getY());
						                  }
						              }
						              else if(coin1.getFirstCoordX()>=((coin2CentX+coin3CentX)/2) && 
						                      !((coin1CentY < bigY) && (coin1CentY > smallY)) && 
						                      (coin1CentX < ((coin2CentX+coin3CentX)/2)) && 
						                      !((coin1CentY < bigY) && (coin1CentY > smallY))){
						                  // Offsetleme
						                  coin1.setFirstCoordX(coin1.getX());
						                  coin1.setFirstCoordY(coin1.getY());
						              }
						              // Moving right from a start left of smallX, a pass counts
						              // once the center reaches the midline x inside the y range.
						              // Example: gate centers at x 200 and 230, y 100 and 400; a
						              // coin that started at x 100 scores when its center reaches
						              // x 215 with y between 100 and 400.
						              if(coin1.getXSpeed() > 0 && coin1.getFirstCoordX() < smallX){
						                  if (coin1CentX >= (bigX+smallX)/2 && (coin1CentY>=smallY && coin1CentY<=bigY) && startedMove){
						                      gotScore = true;
						                      // The tier depends on the gate width: under 5*rad
						                      // sets threescore, under 7*rad twoscore, and a wider
						                      // gate leaves only gotScore. Example: rad 40 and
						                      // fDist 180 is below 200, so threescore.
						                      if ((fDist>=(2*rad)) && (fDist<(5*rad)))
						                          threescore = true;
						                      else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
						                          twoscore = true;
						                  }
						              }
						              else if(coin1.getXSpeed()<0 && coin1.getFirstCoordX()>=smallX){
						                  // The mirror test for leftward motion from a start at or
						                  // right of smallX: the center must reach the midline x
						                  // from the other side.
						                  if (coin1CentX <= (bigX+smallX)/2 && (coin1CentY>=smallY && coin1CentY<=bigY) && startedMove){
						                      gotScore = true;
						                      if ((fDist>=(2*rad)) && (fDist<(5*rad)))
						                          threescore = true;
						                      else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
						                          twoscore = true;
						                  }      
						              }
						          }
						          // Nearly horizontal gap: judge by the side of the line
						          else if((bigY-smallY)<50){
						              // Moving down (screen y grows downward) from a start above
						              // smallY: the center must be on or below the line through
						              // the gate centers, at or past the midline y, and within the
						              // gate's x range.
						              if(coin1.getYSpeed() > 0 && coin1.getFirstCoordY()<smallY){
						                  if(y - coin3CentY - (x-coin3CentX)*slope >= 0 && coin1CentY >= (bigY+smallY)/2 && 
						                     (coin1CentX >= smallX && coin1CentX <= bigX) && startedMove){
						                      gotScore = true;
						                      if ((fDist>=(2*rad)) && (fDist<(5*rad)))
						                          threescore = true;
						                      else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
						                          twoscore = true;
						                  }
						              }
						              else if(coin1.getYSpeed() < 0 && coin1.getFirstCoordY()>=smallY){
						                  // Moving up from a start at or below smallY: the center
						                  // must be on or above the line and at or above the
						                  // midline y, again within the x range.
						                  if(y - coin3CentY - (x-coin3CentX)*slope <= 0 && coin1CentY <= (bigY+smallY)/2 && 
						                     (coin1CentX >= smallX && coin1CentX <= bigX) && startedMove){
						                      gotScore = true;
						                      if ((fDist>=(2*rad)) && (fDist<(5*rad)))
						                          threescore = true;
						                      else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
						                          twoscore = true;
						                  }
						              } 
						          }
						          // Otherwise compare the side of the line at the first touch and now
						          else{
						        	 // The cross product's sign tells which side of the line from
						        	 // coin2's center along vD a point is on. Example: gate
						        	 // (100,100) to (300,300), start (300,100) gives 0*200 minus
						        	 // 200*200, so -40000; a center at (100,300) gives 40000,
						        	 // inside the box, so it scores.
						        	 if(((coin1.getFirstCoordY() - coin2CentY)*vDx - (coin1.getFirstCoordX() - coin2CentX)*vDy)<= 0 ){
						        		 if(((coin1CentY - coin2CentY)*vDx - (coin1CentX - coin2CentX)*vDy) > 0 && 
							                        (coin1CentX >= smallX && coin1CentX <= bigX) && (coin1CentY>=smallY && coin1CentY<=bigY) && startedMove){
						        			 gotScore = true;
						        			 if ((fDist>=(2*rad)) && (fDist<(5*rad)))
						        				 threescore = true;
						        			 else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
						        				 twoscore = true;
						        		 }
						            }
						            else{
						            	// Starting on the positive side, the pass needs the center
						            	// to be strictly on the negative side and inside the box.
						            	if(((coin1CentY - coin2CentY)*vDx - (coin1CentX - coin2CentX)*vDy) < 0 && 
							                        (coin1CentX >= smallX && coin1CentX <= bigX) && (coin1CentY>=smallY && coin1CentY<=bigY) && startedMove){
						            		gotScore = true;
						            		if ((fDist>=(2*rad)) && (fDist<(5*rad)))
						            			threescore = true;
						            		else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
						            			twoscore = true;
						            	}
						            }
						          }
					     }
					     
					     // The turn ends on the first frame with startedMove set in which coin1 no
					     // longer reports isOnFill; clearing startedMove keeps this block from
					     // running twice for one turn.
					     if (startedMove){
					      if (!coin1.isOnFill()){
							startedMove = false;
				        	 if (gotScore){
				        		 // Points are 300 with threescore, 200 with twoscore alone and 100
				        		 // otherwise. Clearing all three flags hides the badge and lets
				        		 // the next turn start fresh.
				        		 if (twoscore && !threescore){
				        			 int oldScore = getScore();
				        			 setScore(oldScore + 200);
				        		 }
				        		 else if(threescore){
				        			 int oldScore = getScore();
				        			 setScore(oldScore + 300);
				        		 }
				        		 else{
				        			 int oldScore = getScore();
				        			 setScore(oldScore + 100);
				        		 }
				        		 twoscore = false;
				        		 threescore = false;
				        		 gotScore = false;
				        	 }
				        	 else{
				        		 // A turn that ends without a pass costs one life; checkGameOver
				        		 // then removes a marker or ends the game.
				        		 life--;
				        		 checkGameOver();
				        	 }
						
					       } 
					     }
					}
					 else if (coinActive.getId() == 2){
						 
						 // Coin 2 is active: the gate is coins 1 and 3, vD runs from coin3's
						 // center to coin1's, and coin3's center is the reference point for the
						 // slope and side tests.
						 vDx = coin1CentX - coin3CentX;                                       
				         vDy = coin1CentY - coin3CentY;
				                                                                                                                    //  Sahte Seyahat mesafesi
				         fDist = Math.sqrt((vDx*vDx)+(vDy*vDy));
				         
				         // The turn opens while coin2 reports isOnFill, sharing the same
				         // startedMove field as the other two branches.
				         if (coin2.isOnFill()){
								startedMove = true;
							}
							if ((fDist >= (2*rad))){
								double bigX,smallX,bigY,smallY;
								// The strict comparison sends ties to coin3 as the big value;
								// either choice gives the same box.
								if (coin1CentX>coin3CentX){
									bigX = coin1CentX;
									smallX = coin3CentX;
								}
								else{
									bigX = coin3CentX;
									smallX = coin1CentX;
								}
								if (coin1CentY>coin3CentY){
									bigY=coin1CentY;
									smallY = coin3CentY;
								}
								else{
									bigY =coin3CentY;
									smallY=coin1CentY;
								}
							
								// As in the coin 1 branch, this slope matters only in the nearly
								// horizontal case, where the x distance is at least 50.
								double slope = (coin1CentY-coin3CentY)/(coin1CentX-coin3CentX);
						          double y,x;
						          y = coin2CentY;
						          x = coin2CentX;
						          // Nearly vertical gap: judge by the x movement
						          if((bigX-smallX)<50){
						              if((coin2.getFirstCoordX()<((coin1CentX+coin3CentX)/2)) && 
						                 !((coin2CentY < bigY) && (coin2CentY > smallY))){
						                  if((coin2CentX>((coin1CentX+coin3CentX)/2)) && 
						                     !((coin2CentY < bigY) && (coin2CentY > smallY))){
						                      // Offsetleme
						                      coin2.setFirstCoordX(coin2.getX());
						                      coin2.setFirstCoordY(coin2.getY());
						                  }
						              }
						              else if(coin2.getFirstCoordX()>=((coin1CentX+coin3CentX)/2) && 
						                      !((coin2CentY < bigY) && (coin2CentY > smallY)) && 
						                      (coin2CentX < ((coin1CentX+coin3CentX)/2)) && 
						                      !((coin2CentY < bigY) && (coin2CentY > smallY))){
						                  // Offsetleme
						                  coin2.setFirstCoordX(coin2.getX());
						                  coin2.setFirstCoordY(coin2.getY());
						              }
						              // Moving right from left of the gate box, the pass needs
						              // coin2's center at or beyond the midline x and within the
						              // gate's y range.
						              if(coin2.getXSpeed() > 0 && coin2.getFirstCoordX() < smallX){
						                  if (coin2CentX >= (bigX+smallX)/2 && (coin2CentY>=smallY && coin2CentY<=bigY) && startedMove){
						                      gotScore = true;
						                      if ((fDist>=(2*rad)) && (fDist<(5*rad)))
						                          threescore = true;
						                      else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
						                          twoscore = true;
						                  }
						              }
						              else if(coin2.getXSpeed()<0 && coin2.getFirstCoordX()>=smallX){
						                  if (coin2CentX <= (bigX+smallX)/2 && (coin2CentY>=smallY && coin2CentY<=bigY) && startedMove){
						                      gotScore = true;
						                      if ((fDist>=(2*rad)) && (fDist<(5*rad)))
						                          threescore = true;
						                      else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
						                          twoscore = true;
						                  }      
						              }
						          }
						          // Nearly horizontal gap: judge by the side of the line
						          else if((bigY-smallY)<50){
						              if(coin2.getYSpeed() > 0 && coin2.getFirstCoordY()<smallY){
						                  // The side test uses coin3's center as the point on the
						                  // line; being on or below it while moving down counts as
						                  // crossing.
						                  if(y - coin3CentY - (x-coin3CentX)*slope >= 0 && coin2CentY >= (bigY+smallY)/2 && 
						                     (coin2CentX >= smallX && coin2CentX <= bigX) && startedMove){
						                      gotScore = true;
						                      if ((fDist>=(2*rad)) && (fDist<(5*rad)))
						                          threescore = true;
						                      else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
						                          twoscore = true;
						                  }
						              }
						              else if(coin2.getYSpeed() < 0 && coin2.getFirstCoordY()>=smallY){
						                  if(y - coin3CentY - (x-coin3CentX)*slope <= 0 && coin2CentY <= (bigY+smallY)/2 && 
						                     (coin2CentX >= smallX && coin2CentX <= bigX) && startedMove){ 
						                      gotScore = true;
						                      if ((fDist>=(2*rad)) && (fDist<(5*rad)))
						                          threescore = true;
						                      else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
						                          twoscore = true;
						                  }
						              } 
						          }
						          // Otherwise compare the side of the line at the first touch and now
						          else{
						        	 // The same cross-product side test with coin3's center as
						        	 // origin; here a start exactly on the line falls to the else
						        	 // branch and must end on the negative side.
						        	 if(((coin2.getFirstCoordY() - coin3CentY)*vDx - (coin2.getFirstCoordX() - coin3CentX)*vDy)< 0 ){
						        		 if(((coin2CentY - coin3CentY)*vDx - (coin2CentX - coin3CentX)*vDy) > 0 && 
							                        (coin2CentX >= smallX && coin2CentX <= bigX) && (coin2CentY>=smallY && coin2CentY<=bigY) && startedMove){
						        			 gotScore = true;
						        			 if ((fDist>=(2*rad)) && (fDist<(5*rad)))
						        				 threescore = true;
						        			 else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
						        				 twoscore = true;
						        		 }
						            }
						            else{
						            	if(((coin2CentY - coin3CentY)*vDx - (coin2CentX - coin3CentX)*vDy) < 0 && 
							                        (coin2CentX >= smallX && coin2CentX <= bigX) && (coin2CentY>=smallY && coin2CentY<=bigY) && startedMove){
						            		gotScore = true;
						            		if ((fDist>=(2*rad)) && (fDist<(5*rad)))
						            			threescore = true;
						            		else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
						            			twoscore = true;
						            	}
						            }
						          }
							}
					      
					      // Ends coin2's turn on the first frame it stops reporting isOnFill,
					      // awarding points or taking a life as in the coin 1 branch.
					      if (startedMove){
					      if (!coin2.isOnFill()){
							startedMove = false;
				        	 if (gotScore){
				        		 if (twoscore && !threescore){
				        			 int oldScore = getScore();
				        			 setScore(oldScore + 200);
				        		 }
				        		 else if(threescore){
				        			 int oldScore = getScore();
				        			 setScore(oldScore + 300);
				        		 }
				        		 else{
				        			 int oldScore = getScore();
				        			 setScore(oldScore + 100);
				        		 }
				        		 twoscore = false;
				        		 threescore = false;
				        		 gotScore = false;
				        	 }
				        	 else{
				        		 // A missed pass with coin2 costs a life the same way as with
				        		 // coin1.
				        		 life--;
				        		 checkGameOver();
				        	 }
					      }
					      }
					}
					else if (coinActive.getId() == 3){
					    	
					    	// Coin 3 is active: the gate is coins 1 and 2, vD runs from coin2's
					    	// center to coin1's, and coin2's center is the reference point.
					    	vDx = coin1CentX - coin2CentX;                                       
					         vDy = coin1CentY - coin2CentY;
					                                                                                                                    //  Sahte Seyahat mesafesi
					         fDist = Math.sqrt((vDx*vDx)+(vDy*vDy));
					         
					         // The turn opens while coin3 reports isOnFill.
					         if (coin3.isOnFill()){
									startedMove = true;
								}
								if (fDist >= (2*rad)){
									double bigX,smallX,bigY,smallY;
									if (coin1CentX>coin2CentX){
										bigX = coin1CentX;
										smallX = coin2CentX;
									}
									else{
										bigX = coin2CentX;
										smallX = coin1CentX;
									}
									if (coin1CentY>coin2CentY){
										bigY=coin1CentY;
										smallY = coin2CentY;
									}
									else{
										bigY =coin2CentY;
										smallY=coin1CentY;
									}
								
									// Here the slope runs through coin1 and coin2's centers and is
									// read only in the nearly horizontal case below.
									double slope = (coin1CentY-coin2CentY)/(coin1CentX-coin2CentX);
							          double y,x;
							          y = coin3CentY;
							          x = coin3CentX;
							          // Nearly vertical gap: judge by the x movement
							          if((bigX-smallX)<50){
							              // In this branch the left-of-midline test includes the
							              // midline itself, while the other start check needs a
							              // start strictly past it.
							              if((coin3.getFirstCoordX()<=((coin2CentX+coin1CentX)/2)) && 
							                 !((coin3CentY < bigY) && (coin3CentY > smallY))){
							                  if((coin3CentX>((coin2CentX+coin1CentX)/2)) && 
							                     !((coin3CentY < bigY) && (coin3CentY > smallY))){
							                      // Offsetleme
							                      coin3.setFirstCoordX(coin3.getX());
							                      coin3.setFirstCoordY(coin3.getY());
							                  }
							              }
							              else if(coin3.getFirstCoordX()>((coin2CentX+coin1CentX)/2) && 
							                      !((coin3CentY < bigY) && (coin3CentY > smallY)) && 
							                      (coin3CentX < ((coin2CentX+coin1CentX)/2)) && 
							                      !((coin3CentY < bigY) && (coin3CentY > smallY))){
							                  // Offsetleme
							                  coin3.setFirstCoordX(coin3.getX());
							                  coin3.setFirstCoordY(coin3.getY());
							              }
							              // Moving right from left of smallX, coin3 scores on
							              // reaching the midline x within the gate's y range.
							              if(coin3.getXSpeed() > 0 && coin3.getFirstCoordX() < smallX){
							                  if (coin3CentX >= (bigX+smallX)/2 && (coin3CentY>=smallY && coin3CentY<=bigY) && startedMove){
							                      gotScore = true;
							                      if ((fDist>=(2*rad)) && (fDist<(5*rad)))
							                          threescore = true;
							                      else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
							                          twoscore = true;
							                  }
							              }
							              else if(coin3.getXSpeed()<0 && coin3.getFirstCoordX()>=smallX){
							                  if (coin3CentX <= (bigX+smallX)/2 && (coin3CentY>=smallY && coin3CentY<=bigY) && startedMove){
							                      gotScore = true;
							                      if ((fDist>=(2*rad)) && (fDist<(5*rad)))
							                          threescore = true;
							                      else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
							                          twoscore = true;
							                  }      
							              }
							          }
							          // Nearly horizontal gap: judge by the side of the line
							          else if((bigY-smallY)<50){
							              if(coin3.getYSpeed() > 0 && coin3.getFirstCoordY()<smallY){
							                  // The line test here is anchored at coin2's center,
							                  // the point the slope was taken from.
							                  if(y - coin2CentY - (x-coin2CentX)*slope >= 0 && coin3CentY >= (bigY+smallY)/2 && 
							                     (coin3CentX >= smallX && coin3CentX <= bigX) && startedMove){
							                      gotScore = true;
							                      if ((fDist>=(2*rad)) && (fDist<(5*rad)))
							                          threescore = true;
							                      else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
							                          twoscore = true;
							                  }
							              }
							              else if(coin3.getYSpeed() < 0 && coin3.getFirstCoordY()>=smallY){
							                  if(y - coin2CentY - (x-coin2CentX)*slope <= 0 && coin3CentY <= (bigY+smallY)/2 && 
							                     (coin3CentX >= smallX && coin3CentX <= bigX) && startedMove){
							                      gotScore = true;
							                      if ((fDist>=(2*rad)) && (fDist<(5*rad)))
							                          threescore = true;
							                      else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
							                          twoscore = true;
							                  }
							              } 
							          }
							          // Otherwise compare the side of the line at the first touch and now
							          else{
							        	 // Side test with coin2's center as origin; a start
							        	 // exactly on the line goes to the else branch.
							        	 if(((coin3.getFirstCoordY() - coin2CentY)*vDx - (coin3.getFirstCoordX() - coin2CentX)*vDy)< 0 ){
							        		 if(((coin3CentY - coin2CentY)*vDx - (coin3CentX - coin2CentX)*vDy) > 0 && 
								                        (coin3CentX >= smallX && coin3CentX <= bigX) && (coin3CentY>=smallY && coin3CentY<=bigY) && startedMove){
							        			 gotScore = true;
							        			 if ((fDist>=(2*rad)) && (fDist<(5*rad)))
							        				 threescore = true;
							        			 else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
							        				 twoscore = true;
							        		 }
							            }
							            else{
							            	if(((coin3CentY - coin2CentY)*vDx - (coin3CentX - coin2CentX)*vDy) < 0 && 
								                        (coin3CentX >= smallX && coin3CentX <= bigX) && (coin3CentY>=smallY && coin3CentY<=bigY) && startedMove){
							            		gotScore = true;
							            		if ((fDist>=(2*rad)) && (fDist<(5*rad)))
							            			threescore = true;
							            		else if ((fDist>=(5*rad)) && (fDist<(7*rad)))
							            			twoscore = true;
							            	}
							            }
							          }
								}
						      
						      // Ends coin3's turn on the first frame it stops reporting isOnFill,
						      // with the same scoring as the other branches.
						      if (startedMove){
					      if (!coin3.isOnFill()){
							startedMove = false;
				        	 if (gotScore){
				        		 if (twoscore && !threescore){
				        			 int oldScore = getScore();
				        			 setScore(oldScore + 200);
				        		 }
				        		 else if(threescore){
				        			 int oldScore = getScore();
				        			 setScore(oldScore + 300);
				        		 }
				        		 else{
				        			 int oldScore = getScore();
				        			 setScore(oldScore + 100);
				        		 }
				        		 twoscore = false;
				        		 threescore = false;
				        		 gotScore = false;
				        	 }
				        	 else{
				        		 // A missed pass with coin3 costs a life.
				        		 life--;
				        		 checkGameOver();
				        	 }
						
					    }
						      }
					}
					}
				
				
				/**
				 * With lives left it removes the marker found at index life: with 3 markers, life
				 * 2 removes index 2, the rightmost, then life 1 removes index 1 of the remaining
				 * two. At 0 it records the score and opens the game-over screen instead of
				 * removing the last marker.
				 */
				public void checkGameOver(){
					if(life == 0){
						isGameOver = true;
						checkHighScore();
						// The Intent names only an action, so Android must find an activity that
						// declares this action for the launch to succeed.
						cont.startActivity(new Intent("com.pritetro.game.GAMEOVER"));
					}else{
						lives.remove(lives.get(life));
					}
						
				}
				/**
				 * Checks the coins in order 1, 2, 3 and stores the first whose getSelected is true
				 * in selectedCoin; when none is, false is returned and selectedCoin keeps its
				 * previous value.
				 */
				public boolean hasSelectedBall(){
					if(coin1.getSelected()){
						selectedCoin = coin1;
						return true;
					}
					else if(coin2.getSelected()){
						selectedCoin = coin2;
						return true;
					}
					else if(coin3.getSelected()){
						selectedCoin = coin3;
						return true;
					}
					return false;
				}
				public void setSelected(coin coinsel) {					
					selectedCoin = coinsel;					
				}
				
				public coin getSelected() {					
					return selectedCoin;					
				}
				
				public int getScore(){
					return scoreNo;
				}
				
				/**
				 * Overwrites the score; checkScore adds points by reading getScore and writing the
				 * sum back here.
				 */
				public void setScore(int Score){
					
					scoreNo = Score;
					
				}
				
				/**
				 * Takes effect on the next onDraw, which decodes the background from this id.
				 */
				public void setPicNo(int Pic){
					pictureNo = Pic;
				}
				
				/**
				 * Writes the finished score under goscore on every call and under score only when
				 * it beats the stored best. A missing best reads as "0", so a first positive score
				 * becomes the best, while a score equal to the best leaves it unchanged.
				 */
				public void checkHighScore(){
					String oldScore = readDataFromPreferencesFile(cont, "scores", "score");
					String scoretext = ""+getScore();
					saveDataToPreferencesFile(cont, "scores", "goscore", scoretext);
					
					if (Integer.parseInt(oldScore) < getScore()){
						saveDataToPreferencesFile(cont, "scores", "score", scoretext);
					}
					
				}
				
				public boolean isGameOver(){
					return isGameOver;
				}
				
				/**
				 * data is read as key and value pairs: data[0] is a key with data[1] its value,
				 * and so on, so the count must be even or data[i+1] runs past the end. commit
				 * writes to storage before returning.
				 */
				public void saveDataToPreferencesFile(Context ctx, String filename,String ... data){

					SharedPreferences prefs = ctx.getSharedPreferences(filename, Context.MODE_PRIVATE);
					SharedPreferences.Editor editor;
					editor = prefs.edit();

					int i;
					for(i=0; i< data.length; i+=2)
					{
						editor.putString(data[i], data[i+1]);
					}
					editor.commit();

				}

				/**
				 * Returns the stored string, or "0" when the key is missing, which checkHighScore
				 * then parses as a number.
				 */
				public String readDataFromPreferencesFile(Context ctx, String filename, String key)
				{
					SharedPreferences prefs = ctx.getSharedPreferences(filename, Context.MODE_PRIVATE);
					return prefs.getString(key, "0");
				}
				}
