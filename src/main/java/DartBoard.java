/*
 * Runs one dart game: on each frame render draws the board, moves the power meter, counts down the
 * time and moves the round on through aiming, hit animation and result. The first checkThrow call
 * in a round stops the vertical bar and starts the horizontal one. The second call scores the bar
 * position through calculateScore and passes the point to HitEffect. updateRound then plays the
 * hit animation and drawResult's twenty-frame result, after which the bars restart and
 * phaseCounter drops by one. If the time runs out first, the round ends as a miss. The flags
 * hasShot, scored, missed and bullseye, which PowerMeter also reads, decide which step each frame
 * runs, and phaseCounter reaching 0 switches render to drawGameOver.
 */
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class DartBoard {
 
  private MainCanvas                 canvas;
  public Image                       background;
  private Image                      scoreImage;
  private Image                      shotOff;
  private Image                      shotOffScore;

  public Image                       babeImage;
  private Random                     rand;
  public boolean                     scored           = false;
  public PowerMeter                   powerMeter;
  public HitEffect                    hitEffect;
  /**
   * Top y of the board area; PowerMeter sets the vertical bar's range and the horizontal track's
   * row relative to it.
   */
  public int                         boardTop         = 10;
  public int                         screenWidth;
  public int                         screenHeight;
  /**
   * Static, so the running total and the level are shared by every DartBoard; reset zeroes
   * totalScore, but nothing here changes level.
   */
  public static int                         totalScore       = 0;
  public static int                         level            = 0;
  /**
   * Extra pixels per frame for each level, indexed by level; PowerMeter adds 1, so a bar moves 1,
   * 2 or 3 pixels a frame.
   */
  public int[]                       levelSpeeds;
  /**
   * Time units per round; drawTimeLeft lowers timeCounter by one every 40 counted frames, so a
   * full round is 400 counted frames.
   */
  private int                        countDown        = 10;
  /**
   * Rounds per game: phaseCounter starts here, each finished round lowers it, and 0 ends the game
   * in drawProgress.
   */
  private int                        phase            = 12;
  private int[]                      ranBabe;
  private String[]                   messages;
  private int                        timer            = 0;
  /**
   * Frame counter for the result display and the game-over sound; drawResult and drawProgress's
   * case 0 set it back to 0.
   */
  public int                         scoreCounter     = 0;
  private int                        phaseCounter     = phase;
  public int                         timeCounter      = countDown;
  private int                        bullFrameIndex;
  /**
   * Score of the last throw, kept so drawResult can print it.
   */
  private int                        score;
 
  /**
   * Filled in reset. ranHitMsg holds 0..1 and ranMissMsg holds 3..4, both as indexes into
   * messages.
   */
  private int[]                      ranHitMsg;
  private int[]                      ranMissMsg;
  /**
   * True while a result is shown; it freezes the bars, stops the clock and makes checkThrow ignore
   * calls.
   */
  public boolean                     hasShot          = false;
  /**
   * Set only by calculateScore; cleared by drawResult when the result ends and by reset.
   */
  public boolean                     bullseye         = false;
  /**
   * Set when the clock reaches 0; it keeps updateRound from animating a dart and selects the
   * MISSED IT banner.
   */
  public boolean                     missed           = false;
 
  public boolean                     gameOver         = false;

  /**
   * These counters index ranBabe (0..8) and ranHitMsg or ranMissMsg (0..2), so they must stay in
   * those ranges.
   */
  int                                ranBabeCounter   = 0;
  int                                spareCounter     = 0;
  int                                missMsgCounter   = 0;
  int                                babeMsgCounter   = 0;
  int                                spareMsgCounter  = 0;

  /**
   * messages holds only nulls until reset calls initMessages, so reset must run before any message
   * screen is drawn.
   */
  public DartBoard(MainCanvas canvas, HitEffect hitEffect, Image background) {
    this.canvas = canvas;
    this.background = background;
    this.hitEffect = hitEffect;
    rand = new Random();

    screenWidth = canvas.screenWidth;
    screenHeight = canvas.screenHeight;
    powerMeter = new PowerMeter(this);
    levelSpeeds = new int[3];
    levelSpeeds[0] = 0;
    levelSpeeds[1] = 1;
    levelSpeeds[2] = 2;
    ranHitMsg = new int[3];
    ranMissMsg = new int[3];
    ranBabe = new int[9];
    messages = new String[7];
  }

  /**
   * Loads the result box image and bumps the shared load progress, repainting the splash at once
   * so the step shows while loading; on failure scoreImage stays null and only a message is
   * printed.
   */
  public void loadImages() {
    try {
      scoreImage = Image.createImage("/scoredarts.png");
      MainCanvas.loadProgress++;
      canvas.darts.splash.repaint();
      canvas.darts.splash.serviceRepaints();
    } catch (Exception e) {
      System.out.println("Error loading images in DartBoard " + e);
    }
  }

  /**
   * Marks used rounds: a phase p from 1 to 11 fills 12 - p squares in two staggered rows, starting
   * from the right, so phase 11 shows one square and phase 1 shows eleven. Phase 12, the fresh
   * game, and negative values draw nothing.
   */
  public void drawProgress(Graphics g, int phase) {
    switch (phase) {

      // Phase 0 ends the game instead of drawing: gameOver makes the next render call
      // drawGameOver, and scoreCounter restarts so drawGameOver's frame count begins at 0.
      case 0:
        System.out.println("Game Over");
        scoreCounter = 0;
        gameOver = true;
        canvas.repaint();
        canvas.serviceRepaints();
        break;
      case 1:
        g.setColor(0x84D7E5);
        g.fillRect(158, 196, 8, 8);
        g.fillRect(137, 196, 8, 8);
        g.fillRect(116, 196, 8, 8);
        g.fillRect(95, 196, 8, 8);
        g.fillRect(74, 196, 8, 8);
        g.fillRect(53, 196, 8, 8);
        g.fillRect(149, 190, 8, 8);
        g.fillRect(128, 190, 8, 8);
        g.fillRect(107, 190, 8, 8);
        g.fillRect(86, 190, 8, 8);
        g.fillRect(65, 190, 8, 8);
        break;
      case 2:
        g.setColor(0x84D7E5);
        g.fillRect(158, 196, 8, 8);
        g.fillRect(137, 196, 8, 8);
        g.fillRect(116, 196, 8, 8);
        g.fillRect(95, 196, 8, 8);
        g.fillRect(74, 196, 8, 8);
        g.fillRect(53, 196, 8, 8);
        g.fillRect(149, 190, 8, 8);
        g.fillRect(128, 190, 8, 8);
        g.fillRect(107, 190, 8, 8);
        g.fillRect(86, 190, 8, 8);
        break;
      case 3:
        g.setColor(0x84D7E5);
        g.fillRect(158, 196, 8, 8);
        g.fillRect(137, 196, 8, 8);
        g.fillRect(116, 196, 8, 8);
        g.fillRect(95, 196, 8, 8);
        g.fillRect(74, 196, 8, 8);
        g.fillRect(53, 196, 8, 8);
        g.fillRect(149, 190, 8, 8);
        g.fillRect(128, 190, 8, 8);
        g.fillRect(107, 190, 8, 8);
        break;
      case 4:
        g.setColor(0x84D7E5);
        g.fillRect(158, 196, 8, 8);
        g.fillRect(137, 196, 8, 8);
        g.fillRect(116, 196, 8, 8);
        g.fillRect(95, 196, 8, 8);
        g.fillRect(74, 196, 8, 8);
        g.fillRect(53, 196, 8, 8);
        g.fillRect(149, 190, 8, 8);
        g.fillRect(128, 190, 8, 8);
        break;
      case 5:
        g.setColor(0x84D7E5);
        g.fillRect(158, 196, 8, 8);
        g.fillRect(137, 196, 8, 8);
        g.fillRect(116, 196, 8, 8);
        g.fillRect(95, 196, 8, 8);
        g.fillRect(74, 196, 8, 8);
        g.fillRect(53, 196, 8, 8);
        g.fillRect(149, 190, 8, 8);
        break;
      case 6:
        g.setColor(0x84D7E5);
        g.fillRect(158, 196, 8, 8);
        g.fillRect(137, 196, 8, 8);
        g.fillRect(116, 196, 8, 8);
        g.fillRect(95, 196, 8, 8);
        g.fillRect(74, 196, 8, 8);
        g.fillRect(53, 196, 8, 8);
        break;
      case 7:
        g.setColor(0x84D7E5);
        g.fillRect(158, 196, 8, 8);
        g.fillRect(137, 196, 8, 8);
        g.fillRect(116, 196, 8, 8);
        g.fillRect(95, 196, 8, 8);
        g.fillRect(74, 196, 8, 8);

        break;
      case 8:
        g.setColor(0x84D7E5);
        g.fillRect(158, 196, 8, 8);
        g.fillRect(137, 196, 8, 8);
        g.fillRect(116, 196, 8, 8);
        g.fillRect(95, 196, 8, 8);

        break;
      case 9:
        g.setColor(0x84D7E5);
        g.fillRect(158, 196, 8, 8);
        g.fillRect(137, 196, 8, 8);
        g.fillRect(116, 196, 8, 8);

        break;
      case 10:
        g.setColor(0x84D7E5);
        g.fillRect(158, 196, 8, 8);
        g.fillRect(137, 196, 8, 8);
        break;
      case 11:
        g.setColor(0x84D7E5);
        g.fillRect(158, 196, 8, 8);
        break;

    }
  }

  /**
   * Loads picture j + 1 on every call, so j = 10 loads /babe11.png; if loading fails, the last
   * image loaded is returned, or null if there is none.
   */
  public Image getBabeImage(Graphics g, int j) {
    try {
      babeImage = Image.createImage("/babe" + (j + 1) + ".png");
    } catch (Exception ex) {
      System.out.println("Error loading babes");
    }
    return babeImage;
  }

  /**
   * Marks one finished round; the next drawProgress call shows one more square, or ends the game
   * at 0.
   */
  public void decrementPhase(Graphics g) {

    phaseCounter--;

  }

  /**
   * Starts a new game. ranBabe picks 0..7 (babe1 to babe8), ranHitMsg picks the hit lines 0..1,
   * and ranMissMsg picks the miss lines 3..4.
   */
  public void reset() {
    // Removes the darts the previous game left on the board.
    hitEffect.clearHits();
    phaseCounter = phase;
    timeCounter = countDown;
    hasShot = false;
    scoreCounter = 0;
    powerMeter.resetVertical();
    powerMeter.resetHorizontal();
    powerMeter.vertical = true;
    scored = false;
    bullseye = false;
    missed = false;
    gameOver = false;
    totalScore = 0;
    initMessages();
    for (int index = 0; index <= 8; index++) {
      // >>> 1 clears the sign bit, so the value is already non-negative before % 8.
      ranBabe[index] = Math.abs(rand.nextInt() >>> 1) % 8;
    }
    for (int index = 0; index <= 2; index++) {
      ranHitMsg[index] = Math.abs(rand.nextInt() >>> 1) % 2;
    }
    for (int index = 0; index <= 2; index++) {
      ranMissMsg[index] = 3 + Math.abs(rand.nextInt() >>> 1) % 2;
    }
  }

  /**
   * The first call in a round stops the vertical bar by handing over to the horizontal one; the
   * second call scores the pair of positions.
   */
  public void checkThrow() {
    if (hasShot)
      return;
    if (powerMeter.vertical) {
      powerMeter.horizontal = true;
      powerMeter.vertical = false;
    } else if (powerMeter.horizontal) {
      // countDown - timeCounter is the elapsed units, so calculateScore's multiplier equals
      // timeCounter; with timeCounter at 6 the ring value is multiplied by 6.
      score = calculateScore(powerMeter.getBarX(), powerMeter.getBarY(), countDown - timeCounter);
      totalScore += score;
      hitEffect.setTarget(powerMeter.getBarX(),
                          powerMeter.getBarY(),
                          screenWidth,
                          screenHeight);
      // Stops the bars and lets updateRound play the hit animation; a further press scores nothing.
      scored = true;
      powerMeter.horizontal = false;
      canvas.repaint();
    }
  }

  /**
   * While timeCounter is at or below 0 and no miss is recorded, each call lowers phaseCounter by
   * one before drawing the round squares.
   */
  public void updateAndDraw(Graphics g) {
    if (timeCounter <= 0 && !missed) {
      decrementPhase(g);
      canvas.repaint();
      canvas.serviceRepaints();
    }

    drawProgress(g, phaseCounter);
    g.setColor(0, 0, 0);
  }

  /**
   * Counts only while no shot is in progress or landing. Reaching 0 marks a miss and sets hasShot,
   * which makes updateRound show the MISSED IT result.
   */
  public void drawTimeLeft(Graphics g) {
    if (!hasShot && !scored) {
      timer++;
      // 40 counted frames make one time unit.
      if (timer >= 40) {
        timeCounter--;
        timer = 0;
      }
    }
    g.setColor(0xffffff);
    g.drawString(timeCounter + "", 14, 170, Graphics.LEFT | Graphics.TOP);

    // Checked on every call, so a count at 0 keeps missed and hasShot set until updateRound
    // refills timeCounter.
    if (timeCounter == 0) {
      missed = true;
      hasShot = true;
    }
  }

  /**
   * Fixed board coordinates; PowerMeter uses getBoardY to place the horizontal track.
   */
  public int getBoardX() {
    return 155;
  }

  public int getBoardY() {
    return 147;
  }

  /**
   * Moves a thrown dart through two stages. While scored is set, each call draws one hit-animation
   * frame, and when animateHit finishes, hasShot hands over to drawResult. When drawResult reports
   * its 20 frames done, the bars go back to their starting positions, one round is used up and the
   * clock is refilled.
   */
  public void updateRound(Graphics g) {
    // A miss has no dart to animate, so it goes straight to the result stage.
    if (!scored || missed) {}
    else {
      if (hitEffect.animateHit(g)) {
        scored = false;
        hasShot = true;
      }
    }
    if (!hasShot) {}
    else {
      if (drawResult(g)) {

        System.out.println("yo");
        hasShot = false;
        powerMeter.resetVertical();
        powerMeter.resetHorizontal();
        powerMeter.vertical = true;
        decrementPhase(g);
        timeCounter = countDown;
      }
    }
  }

  /**
   * Counts calls in scoreCounter and returns true on the 20th call after clearing the round flags;
   * until then both bars stay stopped. A plain hit shows its score from frame 5 on, while a bull's
   * eye or a miss shows its banner from frame 10 on, with its sound on exactly frame 10.
   */
  public boolean drawResult(Graphics g) {
    scoreCounter++;
    powerMeter.vertical = false;
    powerMeter.horizontal = false;
    if (missed) {
      if (scoreCounter == 10 && MainCanvas.soundOn) {
        try {
          canvas.sounds.playZoop();
        } catch (Exception ex) {
          System.out.println("the error is " + ex);
        }
      }
    }
    if (bullseye
        && scoreCounter == 10) {
      try {
        if (MainCanvas.soundOn) {
          canvas.sounds.playBull();
        }
      } catch (Exception ex) {
        System.out.println(ex);
      }
    }
    // hasShot is cleared here as well as in updateRound, so the result ends even if the caller
    // does nothing more.
    if (scoreCounter >= 20) {
      hasShot = false;
      scoreCounter = 0;
      bullseye = false;
      missed = false;
      powerMeter.vertical = true;
      powerMeter.horizontal = false;
      return true;
    } else {
      if (scoreCounter > 4 && !missed && !bullseye) {
        g.drawImage(scoreImage, 67, 65, Graphics.LEFT | Graphics.TOP);
        g.setColor(0, 0, 0);
        g.drawString( (score + ""), 79, 75, Graphics.LEFT | Graphics.TOP);
      } else {
        if (bullseye && scoreCounter > 9) {
          g.setColor(0, 0, 0);
          g.fillRoundRect( (47 + 6), 48 + 15, 79, 24, 6, 6);
          g.setColor(44, 158, 252);
          g.fillRoundRect( (47 + 8), 50 + 15, 75, 20, 6, 6);
          g.setColor(0, 0, 0);
          g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
          g.drawString("BULL'S EYE", 60, 55 + 15, Graphics.LEFT | Graphics.TOP);
          canvas.screenState = 121;

        } else {
          if (missed && scoreCounter > 9) {
            g.setColor(0, 0, 0);
            g.fillRoundRect( (47 + 6), 48 + 15, 79, 24, 6, 6);
            g.setColor(44, 158, 252);
            g.fillRoundRect( (47 + 8), 50 + 15, 75, 20, 6, 6);
            g.setColor(0, 0, 0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
            g.drawString("MISSED IT", 60, 55 + 15, Graphics.LEFT | Graphics.TOP);
            canvas.screenState = 122;
          }
        }
      }
    }
    return false;
  }

  /**
   * The miss picture is always index 10, so /babe11.png; missMsgCounter picks one of the miss
   * lines chosen in reset.
   */
  public void drawMissScreen(Graphics g) {
    g.drawImage(getBabeImage(g, 10), 0, 0, Graphics.LEFT | Graphics.TOP);
    g.setColor(0xffffff);
    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,
                             Font.SIZE_SMALL));
    g.drawString(messages[ranMissMsg[missMsgCounter]], screenWidth / 2, 172,
                 Graphics.TOP | Graphics.HCENTER);
    g.setColor(255, 0, 0);
    g.drawString("Press joystick", 40, 192, Graphics.LEFT | Graphics.TOP);
  }

  /**
   * ranBabeCounter and babeMsgCounter pick which of the pictures and hit lines chosen in reset to
   * show; values outside those arrays would throw.
   */
  public void drawBabeScreen(Graphics g) {
    g.drawImage(getBabeImage(g, ranBabe[ranBabeCounter]), 0, 0,
                Graphics.LEFT | Graphics.TOP);
    g.setColor(0xffffff);
    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,
                             Font.SIZE_SMALL));
    g.drawString(messages[ranHitMsg[babeMsgCounter]], screenWidth / 2, 172,
                 Graphics.TOP | Graphics.HCENTER);
    g.setColor(255, 0, 0);
    g.drawString("Press joystick", 40, 192, Graphics.LEFT | Graphics.TOP);
  }

  /**
   * Drops the reference to the last picture so its memory can be reclaimed; getBabeImage loads a
   * fresh one on its next call.
   */
  public void releaseBabe() {
    babeImage = null;
  }

  /**
   * Indexes are fixed: 0 to 2 are hit lines, 3 to 5 miss lines and 6 the game-over text; the
   * random picks in reset depend on this layout.
   */
  public void initMessages() {

    messages[0] = "Ooh..that was a good shot!";
    messages[1] = "You hit it right on the target!";
    messages[2] = "You got it bang on target!";
    messages[3] = "Oops...just missed!";
    messages[4] = "Try and be quicker";
    messages[5] = "Concentrate on your timing";
    messages[6] = "Game Over";
  }

  /**
   * Drawn on every frame once gameOver is set. scoreCounter counts these frames from the 0 set in
   * drawProgress, so the sound plays only on the second frame; phaseCounter is held at 0.
   */
  public void drawGameOver(Graphics g) {

    drawFrame(g);
    g.drawImage(canvas.menuImage, 47, 0, Graphics.LEFT | Graphics.TOP);
    g.setColor(0xffffff);
    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,
                             Font.SIZE_SMALL));
    g.drawString(messages[6], screenWidth / 2, 172,
                 Graphics.TOP | Graphics.HCENTER);
    phaseCounter = 0;
    scoreCounter++;
    g.setColor(255, 0, 0);
    g.drawString("Press joystick", 40, 192, Graphics.LEFT | Graphics.TOP);
    if (scoreCounter == 2 && MainCanvas.soundOn) {
      try {

        canvas.sounds.playGameOver();

      } catch (Exception ex) {
        System.out.println("soud error " + ex);
      }
    }
    canvas.drawFrame(g);
  }

  /**
   * Paints nested rectangles, each a purple fill with a smaller black fill on top, so only purple
   * borders remain; the order matters because each fill covers the one before.
   */
  public void drawFrame(Graphics g){
      g.setColor(100,1,159);
      g.fillRect(0,0,176,208);        /// frame outer border
      g.setColor(0,0,0);
      g.fillRect(0,7-1,176,195-1);

      

      g.setColor(100,1,159);


      g.fillRect(11,12+5,145,172-12);   /// Middle rectangle border
      g.setColor(0,0,0);
      g.fillRect(15,16+5,143-16,157-21);

      g.setColor(100,1,159);
      g.fillRect(26,26+5,124-26,137-26); //// Small Rectangle
      g.setColor(0,0,0);
      g.fillRect(28,28+7,116-28,134-35);

      g.setColor(100,1,159);
      g.fillRect(34,34+6,102-34,113-40);  ////// tiny rectangle
      g.setColor(0,0,0);
      g.fillRect(41,41+6,90-41,104-47);


      g.setColor(100,1,159);
      g.fillRect(46,46+8,80-46,93-54);    ////// teeny rectangle
      g.setColor(0,0,0);
      g.fillRect(49,49+7,75-49,89-56);


      g.setColor(100,1,159);
      g.fillRect(55,57+5,66-55,76-62);           ///// teeniest rectangle
  }

  /**
   * Shows the static total at the bottom left.
   */
  public void drawScore(Graphics g) {
    g.setColor(0, 0, 0);
    g.drawString(totalScore + "", 5, 191, Graphics.LEFT | Graphics.TOP);
  }

  /**
   * Draw order matters: the background goes first, then the landed darts, the meter tracks and
   * bars, and updateRound last, so the hit animation and result box appear on top. drawTimeLeft
   * runs before updateRound, so a time-out is handled in the same frame's result step.
   */
  public void render(Graphics g) {

    if (!gameOver) {
      drawBackground(g);
      hitEffect.drawHits(g);

      powerMeter.drawBars(g);
      powerMeter.update(g);
      updateAndDraw(g);
      drawTimeLeft(g);
      drawScore(g);
      updateRound(g);
    }else {

      drawGameOver(g);
    }
  }

  public void drawBackground(Graphics g) {
    g.drawImage(background, 0, 0, Graphics.LEFT | Graphics.TOP);
  }

  public void drawBackdrop(Graphics g) {
  }

  public void drawForeground(Graphics g) {
  }

  public void drawHud(Graphics g) {
  }

  /**
   * Pushes a coordinate away from the screen centre by a quarter of its own value and leaves
   * values within 1 of the centre unchanged; with a centre of 88, 100 becomes 125 and 60 becomes
   * 45.
   */
  private int snapToCenterX(int barX) {
    int boardCenterX = screenWidth / 2;
    if (barX == boardCenterX || barX == boardCenterX + 1 ||
        barX == boardCenterX - 1) {
      barX = barX;
    } else {
      if (barX > boardCenterX + 1) {
        barX = barX + barX / 4;
      } else {
        if (barX < boardCenterX - 1) {
          barX = barX - barX / 4;
        } else {
          barX = boardCenterX;
        }
      }
    }
    return barX;
  }

  /**
   * Same rule as snapToCenterX, around boardTop plus half the background's height.
   */
  private int snapToCenterY(int barY) {

    int boardCenterY = (boardTop + background.getHeight() / 2);

    if (barY == boardCenterY || barY == boardCenterY + 1 ||
        barY == boardCenterY - 1) {
      barY = barY;
    } else {
      if (barY > boardCenterY + 1) {
        barY = barY + barY / 4;
      } else {
        if (barY < boardCenterY - 1) {
          barY = barY - barY / 4;
        } else {
          barY = boardCenterY;
        }
      }
    }
    return barY;
  }

  /**
   * Score is (level + 1) × ring value × units left, where units left is countDown -
   * elapsedUnits. For example, level 0, a bull's eye and 7 units left give 1 × 10 × 7 = 70.
   */
  int calculateScore(int barX, int barY, int elapsedUnits) {
    // The ring centre is (101, 89), separate from getBoardX and getBoardY.
    int boardCenterX;
    boardCenterX = 155 - 54;
    int bScore = 0;
    int boardCenterY = 89;

    // the squared distance from the board centre picks the ring
    int dist = (boardCenterX - barX) * (boardCenterX - barX) +
        (boardCenterY - barY) *
        (boardCenterY - barY);

    // Rings compare the squared distance with squared radii: up to 20 is the bull's eye, worth 10
    // per unit, then radii 9, 15, 25, 35, 45, 55 and 65 give 8 down to 1. For the bar at (105, 92)
    // the distance is 4² + 3² = 25, the 8 ring; at level 0 with 7 units left that gives 56. A
    // distance of exactly 20 takes the bull's eye branch because it is tested first.
    if (dist >= 0 && dist <= 20) {
      bScore = (DartBoard.level + 1) * 10 * (countDown - elapsedUnits);
      bullseye = true;

    } else if (dist >= 20 && dist <= 9 * 9) {
      bScore = (DartBoard.level + 1) * 8 * (countDown - elapsedUnits);

    } else if (dist > 9 * 9 && dist <= 15 * 15) {
      bScore = (DartBoard.level + 1) * 6 * (countDown - elapsedUnits);
    } else if (dist > 15 * 15 && dist <= 25 * 25) {
      bScore = (DartBoard.level + 1) * 5 * (countDown - elapsedUnits);
    } else if (dist > 25 * 25 && dist <= 35 * 35) {
      bScore = (DartBoard.level + 1) * 4 * (countDown - elapsedUnits);
    } else if (dist > 35 * 35 && dist <= 45 * 45) {
      bScore = (DartBoard.level + 1) * 3 * (countDown - elapsedUnits);
    } else if (dist > 45 * 45 && dist <= 55 * 55) {
      bScore = (DartBoard.level + 1) * 2 * (countDown - elapsedUnits);
    } else if (dist > 55 * 55 && dist <= 4225) {
      bScore = (DartBoard.level + 1) * 1 * (countDown - elapsedUnits);
    } else if (dist > 4225 && dist <= 5625) {
      bScore = 0 * elapsedUnits;
    }

    return bScore;
  }
}
