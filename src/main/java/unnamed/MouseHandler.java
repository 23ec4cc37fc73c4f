/*
 * Records the last press and the pointer position from AWT events into static volatile fields,
 * each multiplied by its encoding constant. The game loop in client.main polls them from another
 * thread and sets lastButton back to 0 once it has handled a press.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The mouse listener of the client's window. Its fields are kept encoded.
 */
public class MouseHandler extends MouseAdapter
{
   static volatile int mouseX;

   static volatile int mouseY;

   static volatile long lastMoveMillis;

   static volatile int lastButton;

   static volatile int lastPressedX;

   static volatile int lastPressedY;

   @Override
   public void mousePressed(MouseEvent e) {
      lastPressedX = e.getX() * -723528235;
      lastPressedY = e.getY() * -1954575083;
      // The multiplier is odd, so only 0 encodes to 0; the loop's lastButton != 0 test still means
      // "a press is waiting".
      lastButton = e.getButton() * 275430623;
   }

   @Override
   public void mouseMoved(MouseEvent e) {
      mouseX = e.getX() * -1550273687;
      mouseY = e.getY() * 1447322039;
      lastMoveMillis = e.getWhen() * 1833152932691512699L;
   }

   @Override
   public void mouseDragged(MouseEvent e) {
      // A drag updates the position just as a move does.
      mouseMoved(e);
   }
}
