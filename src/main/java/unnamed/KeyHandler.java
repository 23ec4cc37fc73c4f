/*
 * Tracks which key codes are held: a press adds the code and a release removes it. The set is
 * concurrent, so the AWT event thread can change it while the game loop reads it through
 * isKeyDown.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The key listener of the client's window: the AWT key codes held now.
 */
public class KeyHandler extends KeyAdapter
{
   final Set<Integer> held = ConcurrentHashMap.newKeySet();

   @Override
   public void keyPressed(KeyEvent e) {
      held.add(e.getKeyCode());
   }

   @Override
   public void keyReleased(KeyEvent e) {
      held.remove(e.getKeyCode());
   }

   boolean isKeyDown(int code, byte guard) {
      return held.contains(code);
   }
}
