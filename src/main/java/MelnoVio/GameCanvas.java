/*
 * Runs the gameplay screen. The constructor scales its images to the AdSettings screen size,
 * builds the ScoreScreen and GameScreen, and attaches sprites to the GameScreen's board and
 * player. startGame then loads the stored best score, restarts the GameScreen and starts one
 * GameTask timer. Two static values steer the work: state picks play, score-menu or other painting
 * and input routing, while screenMode picks the overlay during play. Key and pointer handlers move
 * a selection across the top ad, the game and the bottom ad, pass number keys and grid taps to the
 * player, and repaint at once through refresh.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.AdManager;
import unnamed.GameScreen;

/**
 * Gameplay canvas.
 */
public final class GameCanvas extends Canvas {

    private static Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	
	private String maxScoreText = "";
	
    /**
     * Fixed from AdSettings at construction; sizeChanged only compares against these and never
     * updates them.
     */
    private int screenHeight = AdSettings.height, screenWidth = AdSettings.width;
	/**
	 * The STATE values double as screenMode values. screenMode 3 (STATE_OVER) marks game over, 1
	 * (STATE_PLAY) draws no overlay, 0 draws the pause banner and 2 the ready banner.
	 */
	public static int STATE_PLAY = 1;
	private static int STATE_MENU = 2;
	public static int STATE_OVER = 3;
	public static int state = STATE_PLAY;
    /**
     * Index of the game itself in the selection order: 0 is the top ad, bottomAdIndex is the game,
     * and bottomAdIndex + 1 is the bottom ad.
     */
    private int bottomAdIndex = 1;
    int selection = 1;
	/**
	 * Wraparound bounds for selection: 0 to 2 with ads on, and 1 to 1 with ads off, so then the
	 * selection never leaves the game.
	 */
	private int firstSelectable, lastSelectable;
	private static boolean[] adEnabled = {true, true};
    /**
     * False while the canvas size differs from AdSettings. paint then shows an orientation notice,
     * and keys and pointer presses and releases are ignored.
     */
    private boolean layoutOk = true;
	public static int screenMode = 0;
	private static Image readyImage, gameOverImage, pauseImage;
	public static Image plateImage, abcImage, hammerImage;
	private static Image backgroundImage;
	/**
	 * 15 on screens 320 px tall or less, which pushes both 50 px ad bands 15 px outward. For
	 * example, the top ad's lower edge moves from y 50 to y 35.
	 */
	public static int adOffset = 0;
	public static double currentScore = 0;
	/**
	 * Folded into currentScore and reset to 0 by each paintGame call, so points added between
	 * frames appear on the next frame.
	 */
	public static double pendingScore = 0;
	public static double maxScore = 0;

	private Timer gameTimer;
	ApplicationMidlet midlet;
	private ScoreScreen menu;
	GameScreen world;
	private AdManager adManager;
    private int shortSide = 0;
    private int longSide = 0;
	/**
	 * Period in milliseconds of the GameTask scheduled by startGame.
	 */
	public static int frameDelay = 100;
	public static int loadState;
	private static Image highScoreImage, scoreImage;

    protected final void sizeChanged(int width, int height) {
        // A mismatch in either dimension clears layoutOk; only an exact match with AdSettings
        // restores it.
        if (width != AdSettings.width) {
            layoutOk = false;
        } else if (height != AdSettings.height) {
            layoutOk = false;
        } else {
            layoutOk = true;
        }
    }

	public GameCanvas (ApplicationMidlet midlet){
        setFullScreenMode(true);
        if (screenHeight <= 320)
            adOffset = 15;
        else
            adOffset = 0;
        // shortSide and longSide size the score, hammer and ABC images the same way in either
        // orientation.
        if (screenWidth < screenHeight) {
            shortSide = screenWidth;
            longSide = screenHeight;
        } else {
            shortSide = screenHeight;
            longSide = screenWidth;
        }
		this.midlet = midlet;
		adManager = new AdManager(this.midlet);

		// Each image loads inside its own try, so one failed load does not stop the rest.
		try {
            System.out.println("imgReady");
			// On a 240x320 screen the banner is scaled to (int)(0.8333…×240) = 200 by
			// (int)(0.25×320) = 80; the game-over and pause banners get the same size.
			readyImage = ImageScaler.scale(Image.createImage("/res/item/decorator/ready.png"), (int)(0.8333333333333334 * screenWidth), (int)(0.25 * screenHeight));
		} catch (Exception ex) {
		}
		try {
            System.out.println("imgGameOver");
			gameOverImage = ImageScaler.scale(Image.createImage("/res/item/decorator/gameover.png"), (int)(0.8333333333333334 * screenWidth), (int)(0.25 * screenHeight));
		} catch (Exception ex) {
		}
		try {
            System.out.println("imgPause");
			pauseImage = ImageScaler.scale(Image.createImage("/res/item/decorator/pause.png"), (int)(0.8333333333333334 * screenWidth), (int)(0.25 * screenHeight));
		} catch (Exception ex) {
		}
		try {
            System.out.println("tempImg");
            // Both ad slots share one image scaled to the full width and 50 px high.
            AdImages.topAdImage = AdImages.bottomAdImage = ImageScaler.scale(Image.createImage("/res/add.png"), screenWidth, 50);
		} catch (Exception ex) {
		}
		try {
            System.out.println("imgbg");
            backgroundImage = ImageScaler.scale(Image.createImage("/res/item/background/black.png"), screenWidth , screenHeight);
		} catch (Exception ex) {
		}
		try {
            System.out.println("imgScore");
			scoreImage = ImageScaler.scale(Image.createImage("/res/item/decorator/score.png"), (int)(0.20833333333333334 * this.shortSide), (int)(0.078125 * this.longSide));
		} catch (Exception ex) {
		}
		try {
            System.out.println("imgplate");
			plateImage = ImageScaler.scale(Image.createImage("/res/item/gameObjects/plate.png"), (int)(0.2916666666666667 * screenWidth), (int)(0.109375 * screenHeight));
		} catch (Exception ex) {
		}
		try {
            System.out.println("imgHighScore");            
			highScoreImage = ImageScaler.scale(Image.createImage("/res/item/decorator/high_score.png"), (int)(0.4166666666666667 * this.shortSide), (int)(0.078125 * this.longSide));
		} catch (Exception ex) {
		}

        adManager.setSize(this.shortSide, this.longSide);
        System.out.println("loadHammer");
		loadHammerImage();
        System.out.println("loadInsect");
		loadAbcImage();
        System.out.println("loadInsectDonme");
		menu = new ScoreScreen(this, midlet);
		world = new GameScreen(this, midlet);
        loadState = 1;
        System.out.println("PLT Create Sprite");
		// Frame widths divide each image by its frame count: 4 for the ABC image and 3 for the
		// hammer, matching the multipliers in loadAbcImage and loadHammerImage.
		world.board.plateSprite = new Sprite(plateImage, plateImage.getWidth(), plateImage.getHeight());
		world.board.abcSprite = new Sprite(abcImage, abcImage.getWidth() / 4, abcImage.getHeight());
        System.out.println("hmobj Create Sprite");
		world.player.sprite = new Sprite(hammerImage, hammerImage.getWidth() / 3, hammerImage.getHeight());
        System.out.println("in create sprite");
        System.out.println("hmobj Create Sprite Done.....");
        layoutOk = true;
		// Both ad flags follow isAdOn, and the selection bounds below follow the flags.
		if (ApplicationMidlet.isAdOn) {
			adEnabled[0] = true;
			adEnabled[1] = true;
		} else {
			adEnabled[0] = false;
			adEnabled[1] = false;
		}
		if (adEnabled[0]) {
			firstSelectable = 0;
		} else {
			firstSelectable = 1;
		}

		if (adEnabled[1]) {
			lastSelectable = bottomAdIndex + 1;
		} else {
			lastSelectable = bottomAdIndex;
		}
	}

	/**
	 * screenMode 2 shows the ready banner until input changes it. The GameTask timer is created
	 * only once, so a restart after game over does not add a second task.
	 */
	final void startGame() {
		screenMode = 2;
		state = STATE_PLAY;

		maxScoreText = ScoreStore.load("MAXscore");
		// An empty stored value sets the best score to 0; a value that fails to parse leaves
		// maxScore as it was.
		if (maxScoreText.length() == 0) {
			maxScore = 0;
		} else {
			try {
				maxScore = Integer.parseInt(maxScoreText);
			} catch (Exception e) {
			}
		}
		currentScore = 0;
		pendingScore = 0;
		world.start();
		world.startTimer();

		if (gameTimer == null) {
            gameTimer = new Timer();
            gameTimer.schedule(new GameTask(this), 1, frameDelay);
        }
	}

	/**
	 * Hiding the canvas sets screenMode 0, so the pause banner shows when play resumes; a game
	 * over stays.
	 */
	protected final void hideNotify() {
		super.hideNotify();
		if (screenMode != STATE_OVER) {
			screenMode = 0;
		}
	}
	
	/**
	 * Loads the three-frame hammer image scaled to the screen.
	 */
	private void loadHammerImage() {
		try {		
			// With shortSide 240, each frame is (int)(0.2083…×240) = 50 px wide, and the whole
			// image is 150 px wide for three frames.
			hammerImage = ImageScaler.scale(Image.createImage("/res/item/gameObjects/hammer.png"), (int)(0.20833333333333337 * shortSide) * 3, (int)(0.15625 * longSide));
		} catch (Exception e) {
		}
	}
	
	/**
	 * Loads the four-frame ABC image scaled to the screen.
	 */
	private void loadAbcImage() {
		try {
			// With shortSide 240, each frame is (int)(0.125×240) = 30 px, and the image is 120 px
			// wide for four frames.
			abcImage = ImageScaler.scale(Image.createImage("/res/item/gameObjects/ABC.png"), (int)(0.125 * shortSide) * 4, (int)(0.09375 * longSide));
		} catch (Exception ex) {
		}
	}
	public final void paint(Graphics g) {
        // Forcing screenMode 0 here means the pause banner is waiting when the original
        // orientation returns.
        if (!layoutOk) {
            screenMode = 0;
            int width = getWidth();
            int height = getHeight();
            g.setColor(0x19, 0x19, 0x19);
            g.fillRect(0, 0, width, height);
            g.setColor(0xffffff);
            g.drawString("screen orientation change", width / 2, 55, Graphics.HCENTER | Graphics.TOP);
            g.drawString("is not supported", width / 2, 75, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Please switch back to", width / 2, 95, Graphics.HCENTER | Graphics.TOP);
            g.drawString("previous screen orientation", width / 2, 115, Graphics.HCENTER | Graphics.TOP);
            return;
        } else {
            g.setColor(0x19, 0x19, 0x19);
            g.fillRect(0, 0, screenWidth, screenHeight);
            g.drawImage(backgroundImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            g.setClip(0, 0, screenWidth, screenHeight);
            g.setColor(0xffffff);
        }		
		// Game over is painted as the game screen plus whatever the ad manager draws over it.
		if (state == STATE_PLAY) {
			paintGame(g);
		} else if (state == STATE_MENU) {
			menu.drawScores(g);
		} else if (state == STATE_OVER) {
			paintGame(g);
			adManager.drawAd(g);
		}

        /* Paint ads */
        if (ApplicationMidlet.isAdOn) {
            try {
                // A selected top ad gets a 2 px bar along its lower edge; a selected bottom ad
                // gets a filled block starting 2 px above its slot.
                if (this.selection == 0) {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, 50 - this.adOffset, AdImages.bottomAdImage.getWidth(), 2);
                }

                if (this.selection == this.bottomAdIndex + 1) {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, this.screenHeight - 50 - 2 + this.adOffset, AdImages.topAdImage.getWidth(), AdImages.topAdImage.getHeight());
                }
                if (adEnabled[0]) {
                    // The top ad is anchored at its bottom edge and the bottom ad at its top edge.
                    // With adOffset 15, a 50 px ad spans y -15 to 35, so 15 px of it lies
                    // off-screen.
                    g.drawImage(AdImages.topAdImage, 0, 50 - this.adOffset, Graphics.LEFT | Graphics.BOTTOM);
                }
                if (adEnabled[1]) {
                    g.drawImage(AdImages.bottomAdImage, 0, this.screenHeight - 50 + this.adOffset, Graphics.LEFT | Graphics.TOP);
                }
            } catch (Exception e) {
            }
        }

        // Drawn last so it sits on top in the bottom-right corner; pointer handlers treat that
        // same rectangle as the exit area.
        g.drawImage(ImageScaler.exitIcon, screenWidth - ImageScaler.exitIcon.getWidth(), screenHeight - ImageScaler.exitIcon.getHeight(), Graphics.LEFT | Graphics.TOP);
        g.setColor(0x19, 0x19, 0x19);

	}

	private void paintGame(Graphics g) {

        world.paint(g);
        g.setColor(0x19, 0x19, 0x19);
        // The ready banner is placed using gameOverImage's height, which is valid because both
        // banners are scaled to the same size.
        if (GameCanvas.screenMode == 2) {
            g.drawImage(readyImage, screenWidth / 2, screenHeight / 2 - gameOverImage.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else if (GameCanvas.screenMode == 0) {
            if (GameCanvas.state == GameCanvas.STATE_PLAY) {
                g.drawImage(pauseImage, screenWidth / 2, screenHeight / 2 - pauseImage.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
            }
        } else if (GameCanvas.screenMode == 4) {
        } else if (GameCanvas.screenMode == 3) {
            // Game over shows its banner above centre, the score label at the left edge and the
            // best-score label at the right edge, each with its value underneath.
            int scoreY = screenHeight / 2 + (gameOverImage.getHeight() / 2);
            g.setColor(0x19, 0x19, 0x19);
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
            g.setFont(font);

            g.drawImage(gameOverImage, screenWidth / 2, screenHeight / 2 - (gameOverImage.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(scoreImage, 0, scoreY, Graphics.LEFT | Graphics.TOP);
            g.drawString("" + (int) currentScore, font.stringWidth("" + currentScore) / 2, scoreY + scoreImage.getHeight(), Graphics.TOP | Graphics.LEFT);
            g.drawImage(highScoreImage, screenWidth - highScoreImage.getWidth(), scoreY, Graphics.LEFT | Graphics.TOP);
            g.drawString("" + (int) maxScore, screenWidth - (highScoreImage.getWidth() / 2), scoreY + highScoreImage.getHeight(), Graphics.TOP | Graphics.HCENTER);
        }

        int scoreX, timeMargin;
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        scoreX = font.getHeight();
        g.setFont(font);
        g.setColor(0x19, 0x19, 0x19);
        // The pending points are added before the score is drawn, so the displayed value includes
        // them.
        currentScore += pendingScore;
        g.drawString("SCORE :" + (int) currentScore, scoreX, 50 - adOffset, Graphics.TOP | Graphics.LEFT);
        pendingScore = 0;
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        timeMargin = font.getHeight() / 3;
        g.setFont(font);
        g.setColor(0x19, 0x19, 0x19);
        // Integer division: world.elapsedTicks of 23 shows (50-23)/10 = 2.
        g.drawString("Time Left :" + ((50 - world.elapsedTicks) / 10), screenWidth - timeMargin, 50 - adOffset, Graphics.TOP | Graphics.RIGHT);

	}

	public final void gameOver() {
		// The guard makes the vibration and the save happen once per game, even if gameOver is
		// called again while the game-over screen shows.
		if (GameCanvas.screenMode != GameCanvas.STATE_OVER) {
			Display.getDisplay(midlet).vibrate(1000);
			GameCanvas.screenMode = GameCanvas.STATE_OVER;
			if (currentScore > maxScore) {
				maxScore = currentScore;
				// Stored as a whole number so that startGame can parse it back
				ScoreStore.save("MAXscore", "" + (int) maxScore);
			}
		}
	}

	static void enterMenuState() {
		GameCanvas.state = GameCanvas.STATE_MENU;
	}

	public final void refresh() {
		// serviceRepaints blocks until the queued paint finishes, so the screen reflects the input
		// before the handler returns.
		repaint();
		serviceRepaints();
	}
	
	/**
	 * Negative key codes are device specific. Here -1 and -2 move the selection with wraparound,
	 * -5 activates it and -7 exits. Landing on the game index sets screenMode 1; any other index
	 * sets 0. A game over stays.
	 */
	protected final void keyPressed(int keyCode) {
        if (layoutOk) {
            // Only the play state reads these keys; the score menu and any other state get the raw
            // key code from their own handler.
            if (state == GameCanvas.STATE_PLAY) {
                switch (keyCode) {
                    case -1:
                        this.selection--;
                        if (this.selection < this.firstSelectable) {
                            this.selection = this.lastSelectable;
                        }
                        // The game index sets screenMode 1 and any other index sets 0; a game over
                        // is never overwritten.
                        if (this.selection != this.bottomAdIndex && GameCanvas.screenMode != STATE_OVER) {
                            GameCanvas.screenMode = 0;
                        }
                        if (this.selection == this.bottomAdIndex && GameCanvas.screenMode != STATE_OVER) {
                            GameCanvas.screenMode = 1;
                        }
                        break;
                    case -2:
                        this.selection++;
                        if (this.selection > this.lastSelectable) {
                            this.selection = this.firstSelectable;
                        }
                        if (this.selection != this.bottomAdIndex && GameCanvas.screenMode != STATE_OVER) {
                            GameCanvas.screenMode = 0;
                        }
                        if (this.selection == this.bottomAdIndex && GameCanvas.screenMode != STATE_OVER) {
                            GameCanvas.screenMode = 1;
                        }
                        break;
                    case -5:
                        this.selectOption();
                        break;
                    // Number keys 1 to 9 map directly to the nine plate slots, in the same order
                    // as the tap grid in pointerPressed.
                    case Canvas.KEY_NUM1:
                    	this.world.player.moveToSlot1();
                    	System.out.println("HANDLE CALLED.............");
                    	break;
                    case Canvas.KEY_NUM2:
                    	this.world.player.moveToSlot2();
                    	break;
                    case Canvas.KEY_NUM3:
                    	this.world.player.moveToSlot3();
                    	break;
                    case Canvas.KEY_NUM4:
                    	this.world.player.moveToSlot4();
                    	break;
                    case Canvas.KEY_NUM5:
                    	this.world.player.moveToSlot5();
                    	break;
                    case Canvas.KEY_NUM6:
                    	this.world.player.moveToSlot6();
                    	break;
                    case Canvas.KEY_NUM7:
                    	this.world.player.moveToSlot7();
                    	break;
                    case Canvas.KEY_NUM8:
                    	this.world.player.moveToSlot8();
                    	break;
                    case Canvas.KEY_NUM9:
                    	this.world.player.moveToSlot9();
                    	break;
                    case -7:
                        this.exitGame();
                        break;
                }
                this.refresh();
            } else if (state == GameCanvas.STATE_MENU) {
                this.menu.handleKeyCode(keyCode);
            } else {
                adManager.handleKey(keyCode);
            }
            this.refresh();
        }
	}

	
	protected final void keyReleased(int keyCode) {
	}

	private void selectOption() {
		// Ad choices are checked first but only count while their flag is on. Otherwise,
		// activating restarts after a game over or resumes play by setting screenMode 1.
		if (this.selection == 0 && adEnabled[0]) {
			screenMode = 0;
			midlet.ads.showAd();
        } else if (this.selection == this.bottomAdIndex + 1 && adEnabled[1]) {
            screenMode = 0;
            midlet.ads.showAd();
        } else if (screenMode == STATE_OVER) {
            startGame();
        } else {
            screenMode = STATE_PLAY;
        }
	}

	/**
	 * screenMode is set to 0 before leaving, so the pause banner shows when play resumes.
	 */
	private void exitGame() {
        screenMode = 0;
        midlet.showMenu();
    }

    protected final void pointerPressed(int touchX, int touchY) {
    	if(layoutOk) {
			
			// Presses are hit-tested in order: the exit corner, then the bottom ad band, then the
			// top ad band, then the board.
			if (state == STATE_PLAY && screenMode != STATE_OVER) {
				if (touchX > this.screenWidth - ImageScaler.exitIcon.getWidth() && touchY > this.screenHeight - ImageScaler.exitIcon.getHeight()) {
					GameCanvas.screenMode = 0;
					this.exitGame();
				} else {
					// The bottom band starts at screenHeight - 50 + adOffset, the same line where
					// the bottom ad is drawn.
					if (touchY >= this.screenHeight - 50 + this.adOffset) {
                        System.out.println("Bottum ADS");
                        this.selection = this.bottomAdIndex + 1;
                        this.selectOption();
                    } else {
                        if (touchY < 50 - this.adOffset) {
                            System.out.println("top ADS");
                            this.selection = 0;
                            selectOption();
                        } else {
                            if (!(touchY <= 50 - this.adOffset || touchY >= this.screenHeight - 50 + this.adOffset)) {
                                // Any press between the ad bands selects the game and clears the
                                // overlay, even when it misses every plate.
                                this.selection = bottomAdIndex;
                                GameCanvas.screenMode = STATE_PLAY;
                                // The plates form a 3x3 grid. Column c spans strictly between
                                // halfFrameWidth + (c-1)(plateWidth + frameWidth) and that value
                                // plus plateWidth, and rows use baseY, plateHeight and frameHeight
                                // the same way. The slot number is 3(row-1) + column. For example,
                                // with halfFrameWidth 10, plate width 70 and frameWidth 5, column
                                // 2 takes 85 < x < 155.
                                if(touchY>world.board.baseY && touchY<(world.board.baseY+plateImage.getHeight())) {
                                	if(touchX > world.board.halfFrameWidth && touchX < ((world.board.halfFrameWidth) + plateImage.getWidth()) ) {
                                		world.player.moveToSlot1();
                                	} else if(touchX > (world.board.halfFrameWidth + plateImage.getWidth() + world.board.frameWidth) && touchX < ((world.board.halfFrameWidth + 2*plateImage.getWidth()) + world.board.frameWidth) ) {
                                		world.player.moveToSlot2();
                                	} else if(touchX > (world.board.halfFrameWidth + 2*(world.board.frameWidth) + 2*plateImage.getWidth()) && touchX < ((world.board.halfFrameWidth + 2*world.board.frameWidth + 3*plateImage.getWidth())) ) {
                                		world.player.moveToSlot3();
                                	}
                                } else if(touchY > (world.board.baseY + plateImage.getHeight() + world.board.frameHeight) && touchY < (world.board.baseY + 2*plateImage.getHeight() + world.board.frameHeight) ) {
                                	if(touchX > world.board.halfFrameWidth && touchX < ((world.board.halfFrameWidth) + plateImage.getWidth()) ) {
                                		world.player.moveToSlot4();
                                	} else if(touchX > (world.board.halfFrameWidth + plateImage.getWidth() + world.board.frameWidth) && touchX < ((world.board.halfFrameWidth + 2*plateImage.getWidth()) + world.board.frameWidth) ) {
                                		world.player.moveToSlot5();
                                	} else if(touchX > (world.board.halfFrameWidth + 2*(world.board.frameWidth) + 2*plateImage.getWidth()) && touchX < ((world.board.halfFrameWidth + 2*world.board.frameWidth + 3*plateImage.getWidth())) ) {
                                		world.player.moveToSlot6();
                                	}
                                } else if(touchY >  ( world.board.baseY + 2*plateImage.getHeight() + 2*world.board.frameHeight ) && touchY < ( world.board.baseY + 3*plateImage.getHeight() + 2*world.board.frameHeight ) ) {
                                	if(touchX > world.board.halfFrameWidth && touchX < ((world.board.halfFrameWidth) + plateImage.getWidth()) ) {
                                		world.player.moveToSlot7();
                                	} else if(touchX > (world.board.halfFrameWidth + plateImage.getWidth() + world.board.frameWidth) && touchX < ((world.board.halfFrameWidth + 2*plateImage.getWidth()) + world.board.frameWidth) ) {
                                		world.player.moveToSlot8();
                                	} else if(touchX > (world.board.halfFrameWidth + 2*(world.board.frameWidth) + 2*plateImage.getWidth()) && touchX < ((world.board.halfFrameWidth + 2*world.board.frameWidth + 3*plateImage.getWidth())) ) {
                                		world.player.moveToSlot9();
                                	}
                                }
                            }
                        }
                    }
                }
                this.refresh();
            } else {
                // After a game over, presses reach only the score menu, and only when state is
                // STATE_MENU; other states ignore presses here.
                if (state == GameCanvas.STATE_MENU) {
                    this.menu.handlePointerPressed(touchX, touchY);
                }
            }
        }

        this.refresh();
    }


	

    /**
     * The exit corner works in both play and score states. In any other state, releases go to the
     * ad manager.
     */
    protected final void pointerReleased(int touchX, int touchY) {
        if (layoutOk) {
            // In play and score states only the exit corner acts on release; the screenMode 1
            // check returns with nothing left to do.
            if (state == STATE_PLAY || state == STATE_MENU) {
                if (touchX > this.screenWidth - ImageScaler.exitIcon.getWidth() && touchY > this.screenHeight - ImageScaler.exitIcon.getHeight()) {
                    GameCanvas.screenMode = 0;
                    midlet.showMenu();
                    return;
                }
                if (GameCanvas.screenMode == 1 && screenMode != STATE_OVER) {
                    return;
                }
            } else {
                adManager.handlePointer(touchX, touchY);
            }
        }
    }

	protected final void pointerDragged(int x, int y) {
		// Any drag during play clears the pause or ready overlay by setting screenMode 1, unless
		// the game is over.
		if (state == STATE_PLAY && screenMode != STATE_OVER) {
			screenMode = STATE_PLAY;
		}
	}
}
