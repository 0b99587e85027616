/*
 * Plays a five-frame hit animation at the thrown point and keeps each landed position so its last
 * frame can be redrawn every frame. DartBoard calls setTarget when a throw is scored, then
 * animateHit once per frame until it returns true; drawHits repaints all stored darts, and
 * clearHits empties them at reset.
 */
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class HitEffect {
  Image[] frames;
  int     unusedCount = 0;

  int     targetX;
  int     targetY;
  int[]   yPositions;
  int[]   offsets;
  int     frameIndex  = 0;

  private Vector hitPositions;

  public HitEffect(Image[] frames) {
    this.frames = frames;
    offsets     = new int[5];
    yPositions  = new int[5];
    hitPositions = new Vector();
  }

  public void drawHits(Graphics g) {
    for (Enumeration e = hitPositions.elements(); e.hasMoreElements(); ) {
      Point p;
      p = (Point) e.nextElement();
      g.drawImage(frames[4], p.x, p.y, Graphics.LEFT | Graphics.TOP);
    }
  }

  public void clearHits() {
    hitPositions.removeAllElements();
  }

  /**
   * Fills yPositions from the screen bottom up to the target in equal steps: with height 208 and
   * targetY 88 the step is 24, giving 184, 160, 136, 112, 88.
   */
  public void setTarget(int targetX, int targetY, int screenWidth,
                        int screenHeight) {
    this.targetX = targetX;
    this.targetY = targetY;

    int yDelta = (screenHeight - targetY) / 5;

    yPositions[4] = targetY;
    for (int index = 3; index >= 0; index--) {
      yPositions[index] = yPositions[index + 1] + yDelta;
    }
  }

  /**
   * Draws one frame per call, offset by (-26, -31) from the target; the fifth call wraps
   * frameIndex to 0, stores that position and returns true.
   */
  public boolean animateHit(Graphics g) {
    g.drawImage(frames[frameIndex], targetX - 26, targetY - 31,
                Graphics.LEFT | Graphics.TOP);
    frameIndex++;

    if (frameIndex >= 5) {
      frameIndex = 0;
      hitPositions.addElement(new Point(targetX - 26, targetY - 31));
      return true;
    }
    return false;
  }

  class Point {
    public int x;
    public int y;

    public Point(int xpos, int ypos) {
      x = xpos;
      y = ypos;
    }
  }

}
