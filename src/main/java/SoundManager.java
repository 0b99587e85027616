/*
 * Loads seven tone sounds from resources once and plays them on request. Each play method except
 * playBackground first stops every effect, leaving only the background running, and playSound
 * skips a sound that is already playing. The sounds are static, so all instances share them and
 * constructing another SoundManager reloads them.
 */
import com.nokia.mid.sound.Sound;

import java.io.DataInputStream;

import javax.microedition.midlet.MIDlet;

public class SoundManager {
  public SoundManager(MIDlet midlet) {
    // One scratch buffer serves every load; loadSound copies out the bytes it uses, so later loads
    // do not change earlier sounds.
    byte[] data = new byte[1000];
    // Loads run in order inside one try, so a failure leaves that sound and every later one null.
    try {
      bgSound = loadSound(midlet, "/bg.ott", data);
      bullSound    = loadSound(midlet, "/bull.ott", data);
      hitSound    = loadSound(midlet, "/hit.ott", data);
      throwSound = loadSound(midlet, "/throw.ott", data);
      zoopSound   = loadSound(midlet, "/zoop.ott", data);  
      gameOverSound   = loadSound(midlet, "/gameover1.ott", data);
      hallSound = loadSound(midlet, "/hall.ott", data);
    System.out.println("sucess");
    
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

     
     /**
      * Makes a single read into data, so at most data.length bytes, then builds the sound from an
      * array holding exactly the bytes read. A missing resource, or a read that returns -1,
      * throws, and the constructor catches it.
      */
     public static Sound loadSound(MIDlet midlet, String res, byte[] data)
         throws Exception {
       byte buf[];
       DataInputStream dis = new DataInputStream(midlet.getClass()
           .getResourceAsStream(res));
       buf = new byte[dis.read(data)];
       System.arraycopy(data, 0, buf, 0, buf.length);
       Sound ring = new Sound(buf, Sound.FORMAT_TONE);
       dis.close();
       return ring;
     }

    /**
     * Stops every sound except the background.
     */
    public void stopEffects() {
        
        bullSound.stop();
        hitSound.stop();
        throwSound.stop();
        zoopSound.stop();
        gameOverSound.stop();
        hallSound.stop();
    }
    
    public void stopAll() {
        bgSound.stop();
        bullSound.stop();
        hitSound.stop();
        throwSound.stop();
        zoopSound.stop();
        gameOverSound.stop();
        hallSound.stop();
    }
    
    public void playHall(){
        stopEffects();
        playSound(hallSound);
    }
     public void playBackground(){
         playSound(bgSound);
     }
     public void playBull(){
         stopEffects();	
         playSound(bullSound);
     }
    public void playHit(){
        stopEffects();
        playSound(hitSound);
    }
     public void playThrow(){
         stopEffects();	
         playSound(throwSound);
     }
     public void playZoop(){
         stopEffects();	
         playSound(zoopSound);
     }
     
     public void playGameOver(){
            stopEffects();
            playSound(gameOverSound);
        }
 public void playSound(Sound s)
     {
         if (s.getState() != Sound.SOUND_PLAYING)
         {
             // play(1) plays the tone once.
             s.play(1);
         }
     }
  static Sound bgSound;
  static Sound bullSound;
  static Sound hitSound;
  static Sound throwSound;
  static Sound zoopSound;
  static Sound gameOverSound;
  static Sound hallSound;
  int playCount=0;
  int spareCount=0;
}
