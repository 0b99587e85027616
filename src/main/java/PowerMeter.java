/*
 * Drives the two aiming bars: a yellow marker moving up and down a left-hand track, then one
 * moving left and right along a track below the board. DartBoard switches between them through the
 * public vertical and horizontal flags, and its hasShot and scored flags freeze movement. getBarX
 * and getBarY pass the stopped position to calculateScore and HitEffect.
 */
import javax.microedition.lcdui.Graphics;

class PowerMeter {
  DartBoard     board;

  private int   barY;
  private int   barX;
  public boolean vertical  = false;
  public boolean   horizontal = false;
  // direction of the moving bar, shared by the vertical and horizontal bars
  private int barState;

  public PowerMeter(DartBoard board) {
    this.board = board;
    vertical = true;
  }

  public int getBarX() {
    return barX;
  }

  public int getBarY() {
    return barY;
  }

  public int getTargetX() {
    return board.getBoardX();
  }

  public int getTargetY() {
    return board.getBoardY();
  }

  /**
   * The tracks the two bars move along, drawn under them.
   */
  public void drawVertical(Graphics g) {
    g.setColor(0, 0, 0);
    g.drawRect(12, board.boardTop - 1, 8, 156);
  }

  public void drawHorizontal(Graphics g) {
    g.setColor(0, 0, 0);
    g.drawRect(33, board.boardTop + board.getBoardY() + 17, 135, 8);
  }

  public void drawBars(Graphics g) {
    drawVertical(g);

    drawHorizontal(g);

  }

  /**
   * Moves the active bar only while no shot is in progress; with neither bar active it returns
   * both to their starts. Both bars are drawn on every call, so a stopped bar stays visible.
   */
  public void update(Graphics g) {
    if (!board.hasShot) {
      if (!board.scored) {
        if (vertical) {

          moveVertical();
        } else if (horizontal) {

          moveHorizontal();
        } else {
          resetVertical();
          resetHorizontal();
        }
      }
    }
  drawVerticalBar(g);
  drawHorizontalBar(g);
  }

  /**
   * Bounces between boardTop and boardTop + 150 by levelSpeeds[level] + 1 pixels per call; before
   * turning, a bar can pass a limit by up to its step minus one, so at level 2, with steps of 3,
   * by up to 2.
   */
  public void moveVertical() {
    switch (barState) {
      case 0:
        barY = barY + board.levelSpeeds[DartBoard.level] + 1;
        if (barY >= board.boardTop + 150) {
          barState = 1;
        }
        break;
      case 1:
        barY = barY - board.levelSpeeds[DartBoard.level] - 1;
        if (barY <= board.boardTop) {
          barState = 0;
        }
        break;
    }
  }

  public void resetVertical() {
    barY = board.boardTop;
    barState = 0;
  }

  public void drawVerticalBar(Graphics g){
 		    g.setColor(255,255,0);
 		    g.fillRect(13,barY,7,3);      //// vertical bar
  }
  public void drawHorizontalBar(Graphics g){
  		    g.setColor(255,255,0);
  		    g.fillRect(barX,board.boardTop+board.getBoardY()+18,3,7); //// horizontal bar
  }
  /**
   * Same bounce between 34 and 163. Because barState is shared, the horizontal bar can start in
   * state 1 left over from the vertical bar; it then steps left of 34 once and turns around at
   * once.
   */
  public void moveHorizontal() {
    switch (barState) {
      case 0:
        int boardRightX = 163;
        barX = barX + board.levelSpeeds[DartBoard.level] + 1;
        if (barX >= boardRightX) {
          barState = 1;
        }
        break;
      case 1:
        int boardLeftX = 34;
        barX = barX - board.levelSpeeds[DartBoard.level] - 1;
        if (barX <= boardLeftX) {
          barState = 0;
        }
        break;
    }
  }

  public void resetHorizontal() {
    barX = 34;
    barState = 0;
  }

}
