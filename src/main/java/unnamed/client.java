/*
 * Holds the client's global state as static fields and starts it. main connects to the server,
 * keys a ChaCha20 cipher for opcodes, gives the world, player and sprites fixed values, opens a
 * window and loops forever. Each cycle it advances the encoded counter, turns a recorded press
 * into a walk request, redraws the minimap markers and paints the frame. Input arrives on AWT's
 * event thread through MouseHandler and KeyHandler.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.Socket;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.ChaCha20ParameterSpec;

/**
 * The client's state and its start. Fields read with a multiplier in the other files are kept
 * encoded.
 */
public class client
{
   /**
    * Encoded; MinimapTest expects states 2 and 5 to blank the mask and state 2 to refuse walk
    * presses.
    */
   static int minimapState;

   static boolean menuOpen;

   static int cameraAngle;

   /**
    * The encoded scene tile of the last walk target, set by sendWalkRequest.
    */
   static int destinationX;

   static int destinationY;

   static PacketWriter packetWriter;

   static KeyHandler keyHandler;

   static int mapIconCount;

   static int[] mapIconXs = new int[100];

   static int[] mapIconYs = new int[100];

   static Sprite[] mapIcons = new Sprite[100];

   /**
    * The item id lying on each tile of each plane, null where none lies.
    */
   static Integer[][][] groundItems = new Integer[4][104][104];

   static int npcCount;

   static int[] npcIndices = new int[2048];

   static Npc[] npcs = new Npc[2048];

   static Actor[] players = new Actor[2048];

   /**
    * MinimapTest shows type 2 placing the hint at world tile hintArrowX, hintArrowY.
    */
   static int hintArrowType;

   static int hintArrowNpcIndex;

   static int hintArrowX;

   static int hintArrowY;

   static int hintArrowPlayerIndex;

   static int cycle;

   static boolean[] redrawFlags = new boolean[100];

   static boolean musicChanged;

   /**
    * The game variables' values, which NPC transforms are picked by.
    */
   static int[] variables = new int[2048];

   /**
    * Connects to the game server at the host and port properties, places the local player in
    * the middle of the scene and runs the 20 ms cycle of the minimap in a window.
    */
   public static void main(String[] args) throws Exception {
      Socket socket = new Socket(System.getProperty("host", "localhost"), Integer.getInteger("port", 40001));
      Cipher cipher = Cipher.getInstance("ChaCha20");
      // A new random key is generated on every run.
      cipher.init(Cipher.ENCRYPT_MODE, KeyGenerator.getInstance("ChaCha20").generateKey(), new ChaCha20ParameterSpec(new byte[12], 0));
      packetWriter = new PacketWriter(cipher, socket.getOutputStream());
      keyHandler = new KeyHandler();
      // 6720 below is 52 * 128 + 64, the middle of scene tile 52; all these values are stored
      // encoded.
      WorldOrigin.baseX = 3200 * -997864647;
      MapOrigin.baseY = 3200 * -1333758471;
      Players.localPlayer = new Actor();
      Players.localPlayer.x = 6720 * 1239575067;
      Players.localPlayer.y = 6720 * -1341895475;
      // Sprite 0 backs the minimap widget's mask, so its whole solid 152 square counts as inside.
      Archives.sprites = new Sprite[] {new Sprite(152, 152, 1)};
      MinimapView.sprite = new Sprite(512, 512, 0x4a6b2f);
      int[] colours = {0xff0000, 0xffff00, 0xffffff, 0x00ff00, 0x0000ff, 0x00ffff, 0xff00ff};
      for (int i = 0; i < 7; ++i) {
         MapDots.sprites[i] = new Sprite(3, 3, colours[i]);
      }
      WorldState.markerSprites[0] = new Sprite(3, 3, 0xff8000);
      WorldState.markerSprites[1] = new Sprite(5, 5, 0xffc0c0);
      Rasterizer.init(200, 200);

      Canvas canvas = new Canvas();
      canvas.setPreferredSize(new Dimension(200, 200));
      MouseHandler mouseHandler = new MouseHandler();
      canvas.addMouseListener(mouseHandler);
      canvas.addMouseMotionListener(mouseHandler);
      canvas.addKeyListener(keyHandler);
      Frame frame = new Frame("client");
      frame.add(canvas);
      frame.pack();
      // Closing the window ends the process, because the loop below never returns.
      frame.addWindowListener(new WindowAdapter() {
         @Override
         public void windowClosing(WindowEvent e) {
            System.exit(0);
         }
      });
      frame.setVisible(true);
      new Thread(new MouseRecorder()).start();

      Widget minimap = new Widget(0);
      // Taken after pack has made the canvas displayable; before that, getGraphics returns null.
      Graphics graphics = canvas.getGraphics();
      while (true) {
         cycle += 1325423279;
         // Clearing lastButton after the request makes one press send one packet, not one per
         // cycle.
         if (MouseHandler.lastButton != 0) {
            ExchangeEvent.sendWalkRequest(minimap, 24, 24, 1254503971);
            MouseHandler.lastButton = 0;
         }
         // The press above and this draw use the same origin (24, 24), so clicks land where the
         // markers appear.
         MouseRecorder.drawMinimapMarkers(minimap, 24, 24, 0, 0);
         graphics.drawImage(Rasterizer.image, 0, 0, null);
         // Caps the loop at about 50 cycles a second.
         ThreadUtil.sleep(20L);
      }
   }
}
