/*
 * Drives the minimap end to end with real AWT events, a ChaCha20 cipher and the software
 * rasterizer. Presses go through MouseHandler and ExchangeEvent.sendWalkRequest into a byte
 * stream, and draws go through MouseRecorder.drawMinimapMarkers into Rasterizer.pixels. Results
 * are checked as packet bytes, encoded destination fields and pixel colours found by at and
 * pressOn. All this state is static, so setUp must reset every field the draw and press paths
 * read, or one test would leak into the next.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.ChaCha20ParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The minimap widget at (10, 10) of a 100 x 100 frame, its mask a 64 x 64 block; the local
 * player in the middle of tile (52, 52) of a scene based at world tile (3200, 3200).
 */
class MinimapTest
{
   /**
    * Each marker gets its own colour, so a pixel's colour tells which one covered it. MAP is the
    * map's fill and TILE marks one repainted tile.
    */
   static final int MAP = 0x203040, TILE = 0x555, ICON = 0x777, FLAG = 0x888, HINT = 0x999, WHITE = 0xffffff;

   final Widget minimap = new Widget(0);

   final Canvas canvas = new Canvas();

   final ByteArrayOutputStream sent = new ByteArrayOutputStream();

   @BeforeEach
   void setUp() throws Exception {
      // Row 0 is opaque at columns 2 to 5 and row 1 is empty, for the span test.
      Sprite holes = new Sprite(8, 2, 0);
      Arrays.fill(holes.pixels, 2, 6, 1);
      // Index 0 is the minimap mask source, 1 the span test sprite and 2 a missing sprite.
      Archives.sprites = new Sprite[] {new Sprite(64, 64, 1), holes, null};
      // The mask cache outlives tests, so it is cleared to make masks be rebuilt from these
      // sprites.
      SpriteMask.sharedCache.clear();
      MinimapView.sprite = new Sprite(512, 512, MAP);
      // Each dot kind gets colour 0x100 plus its index, so a pixel names the kind that drew it.
      for (int i = 0; i < 7; ++i) {
         MapDots.sprites[i] = new Sprite(5, 5, 0x100 + i);
      }
      WorldState.markerSprites = new Sprite[] {new Sprite(5, 5, FLAG), new Sprite(5, 5, HINT)};
      Rasterizer.init(100, 100);
      client.minimapState = 0;
      client.menuOpen = false;
      client.cameraAngle = 0;
      client.destinationX = 0;
      client.destinationY = 0;
      client.mapIconCount = 0;
      client.npcCount = 0;
      client.hintArrowType = 0;
      client.cycle = 0;
      client.groundItems = new Integer[4][104][104];
      // Only the redraw entry that these tests check is reset.
      client.redrawFlags[3] = false;
      WorldState.playerCount = 0;
      ClientFlags.fourthButtonDisabled = false;
      // Same origin as client.main: world tile 3200 is scene tile 0.
      WorldOrigin.baseX = 3200 * -997864647;
      MapOrigin.baseY = 3200 * -1333758471;
      Players.localPlayer = place(new Actor(), 52, 52);
      // cipher() always builds identically keyed ciphers, so this one and the one in an assertion
      // give the same first opcode byte.
      client.packetWriter = new PacketWriter(cipher(), sent);
      client.keyHandler = new KeyHandler();
      // JUnit makes a new test instance per method, so each canvas gets exactly one handler.
      canvas.addMouseListener(new MouseHandler());
   }

   static Cipher cipher() throws Exception {
      Cipher cipher = Cipher.getInstance("ChaCha20");
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[32], "ChaCha20"), new ChaCha20ParameterSpec(new byte[12], 0));
      return cipher;
   }

   static <T extends Actor> T place(T actor, int tileX, int tileY) {
      // Centres the actor on the tile and encodes it: tile 52 gives 52 * 128 + 64 = 6720.
      actor.x = (tileX * 128 + 64) * 1239575067;
      actor.y = (tileY * 128 + 64) * -1341895475;
      return actor;
   }

   /**
    * Headless AWT makes no event of button 4, so the event gives its button itself.
    */
   void press(int button, int x, int y) {
      canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false) {
         @Override
         public int getButton() {
            return button;
         }
      });
      // dispatchEvent has already run the listener, so lastButton is set here. The widget origin
      // (10, 10) matches draw.
      ExchangeEvent.sendWalkRequest(minimap, 10, 10, 1254503971);
   }

   /**
    * Headless AWT hands key events to no component, so they go to the listener itself.
    */
   void key(int id, int code) {
      KeyEvent event = new KeyEvent(canvas, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
      if (id == KeyEvent.KEY_PRESSED) {
         client.keyHandler.keyPressed(event);
      } else {
         client.keyHandler.keyReleased(event);
      }
   }

   void draw() {
      // Passes redraw index 3, the entry the tests check afterwards.
      MouseRecorder.drawMinimapMarkers(minimap, 10, 10, 3, 0);
   }

   /**
    * The colour drawn at the middle of a tile, at camera angle 0.
    */
   static int at(int tileX, int tileY) {
      // The mask centre is 10 + 64 / 2 = 42, a tile is 4 pixels and north is up. Tile (52, 52) is
      // pixel (42, 42), and tile (48, 48) is (4 * 48 - 166, 250 - 4 * 48) = (26, 58).
      return Rasterizer.pixels[(250 - 4 * tileY) * 100 + 4 * tileX - 166];
   }

   @Test
   void pressInsideMinimapSendsWalkPacket() throws Exception {
      // (50, 38) is 8 pixels right of and 4 above the centre (42, 42): two tiles east and one
      // north, so tile (54, 53).
      press(MouseEvent.BUTTON1, 50, 38);

      byte opcode = cipher().update(new byte[] {ClientPackets.walkMinimap})[0];
      // 18 counts the bytes after it. 128 is writeByteAlt of 0. 3254 and 3253 are the target's
      // world tile, 3200 plus (54, 53), written low byte first. The 6720s are the player's
      // position as big-endian shorts.
      byte[] expected = {opcode, 18, (byte) 128, (byte) 3254, 3254 >> 8, (byte) 3253, 3253 >> 8, 8, -4, 0, 0, 57, 0, 0, 89, 6720 >> 8, (byte) 6720, 6720 >> 8, (byte) 6720, 63};
      assertArrayEquals(expected, sent.toByteArray());
      assertEquals(54 * 1565828517, client.destinationX);
      assertEquals(53 * -1317291671, client.destinationY);
   }

   @Test
   void blockedPressesSendNothing() {
      // (80, 42) is past the mask's right edge at x = 10 + 63 = 73.
      press(MouseEvent.BUTTON1, 80, 42);
      client.menuOpen = true;
      press(MouseEvent.BUTTON1, 42, 42);
      client.menuOpen = false;
      // State 2, button 4 with the flag set, and button 3 must each be refused.
      client.minimapState = 2 * -1265447591;
      press(MouseEvent.BUTTON1, 42, 42);
      client.minimapState = 0;
      ClientFlags.fourthButtonDisabled = true;
      press(4, 42, 42);
      press(MouseEvent.BUTTON3, 42, 42);

      assertEquals(0, sent.size());
      assertEquals(0, client.destinationX);
   }

   @Test
   void buttonFourAndStackKeys() {
      // Byte 2 of each packet holds 128 plus a value set by the held keys. Button 4 walks with 0,
      // 82 alone gives 1, 82 and 81 together give 2, and 81 alone gives 0.
      press(4, 42, 42);
      key(KeyEvent.KEY_PRESSED, 82);
      press(MouseEvent.BUTTON1, 42, 42);
      key(KeyEvent.KEY_PRESSED, 81);
      press(MouseEvent.BUTTON1, 42, 42);
      key(KeyEvent.KEY_RELEASED, 82);
      press(MouseEvent.BUTTON1, 42, 42);

      byte[] bytes = sent.toByteArray();
      // Four packets of 20 bytes each: opcode, length and an 18-byte body.
      assertEquals(80, bytes.length);
      for (int i = 0; i < 4; ++i) {
         assertEquals(new int[] {0, 1, 2, 0}[i] + 128, bytes[20 * i + 2] & 255);
      }
   }

   @Test
   void maskRowsSpanOpaquePixels() {
      // Row 0 is opaque from column 2 to 5, so its span starts at 2 and covers 3 more. Row 1 is
      // empty, so no x lies inside it.
      SpriteMask mask = new Widget(1).getSpriteMask(Archives.sprites, true, 0);

      assertEquals(2, mask.xStarts[0]);
      assertEquals(3, mask.xWidths[0]);
      for (int x = -1; x <= 8; ++x) {
         assertFalse(mask.contains(x, 1));
      }
      // Sprite 2 is null in the archive, so there is no mask.
      assertEquals(null, new Widget(2).getSpriteMask(Archives.sprites, true, 0));
   }

   /**
    * Tile (53, 55) of the map in its own colour, map icons, dots and markers on other tiles.
    */
   void populate() {
      // The map puts tile x at column 48 + 4x and counts tile y down from row 464, so columns 260
      // to 263 and rows 240 to 243 are tile (53, 55).
      for (int row = 240; row < 244; ++row) {
         Arrays.fill(MinimapView.sprite.pixels, row * 512 + 260, row * 512 + 264, TILE);
      }
      // The counts are set directly in encoded form; only entry 0 of each list is filled.
      client.mapIconCount = 148854357;
      client.mapIconXs[0] = 48;
      client.mapIconYs[0] = 48;
      client.mapIcons[0] = new Sprite(5, 5, ICON);
      // A coin-free example item: one item on tile (56, 56) of plane 0 gives the ground item dot.
      client.groundItems[0][56][56] = 995;
      client.npcs[9] = place(new Npc(), 48, 56);
      client.npcs[9].definition = new NpcDefinition();
      client.npcIndices[0] = 9;
      client.npcCount = 3531413;
      // Team 7 is shared with players 1 and 2. The test expects player 1's friend dot to win over
      // the team dot.
      Players.localPlayer.team = 7 * 165359915;
      client.players[0] = Players.localPlayer;
      client.players[1] = place(new Actor(), 56, 48);
      client.players[1].friend = true;
      client.players[1].team = 7 * 165359915;
      client.players[2] = place(new Actor(), 50, 52);
      client.players[2].team = 7 * 165359915;
      client.players[3] = place(new Actor(), 54, 52);
      WorldState.playerIndices = new int[] {0, 1, 2, 3};
      WorldState.playerCount = 4 * 304703927;
      // World tile (3250, 3254) minus the 3200 origin puts the hint at scene tile (50, 54).
      client.hintArrowType = 2 * 181758087;
      client.hintArrowX = 3250 * 1324403367;
      client.hintArrowY = 3254 * -1656375743;
      // The walk flag goes on scene tile (54, 50).
      client.destinationX = 54 * 1565828517;
      client.destinationY = 50 * -1317291671;
   }

   @Test
   void drawsEachMarkerAtItsTile() {
      populate();

      draw();

      assertEquals(ICON, at(48, 48));
      assertEquals(0x100, at(56, 56));
      assertEquals(0x101, at(48, 56));
      assertEquals(0x103, at(56, 48));
      assertEquals(0x104, at(50, 52));
      assertEquals(0x102, at(54, 52));
      assertEquals(HINT, at(50, 54));
      assertEquals(FLAG, at(54, 50));
      // (44, 42) is inside the mask but between markers, so it shows the map colour.
      assertEquals(WHITE, at(52, 52));
      assertEquals(MAP, Rasterizer.pixels[42 * 100 + 44]);
      // Tile (53, 53) keeps MAP while (53, 55) shows TILE, so the map is placed tile by tile.
      assertEquals(MAP, at(53, 53));
      assertEquals(TILE, at(53, 55));
      assertTrue(client.redrawFlags[3]);
   }

   void pressOn(int colour) {
      int sumX = 0, sumY = 0, count = 0;
      for (int i = 0; i < Rasterizer.pixels.length; ++i) {
         if (Rasterizer.pixels[i] == colour) {
            sumX += i % 100;
            sumY += i / 100;
            ++count;
         }
      }
      // Pressing the centroid of a colour's pixels targets the middle of that marker, even when
      // turned.
      press(MouseEvent.BUTTON1, sumX / count, sumY / count);
   }

   @Test
   void pressOnTurnedDotOrMapTileWalksToIt() {
      populate();
      // Turning the camera moves every marker. The presses must still reach the same tiles because
      // the press path undoes the turn.
      client.cameraAngle = 300 * -513216025;

      draw();
      pressOn(0x101);
      assertEquals(48 * 1565828517, client.destinationX);
      assertEquals(56 * -1317291671, client.destinationY);
      pressOn(TILE);
      assertEquals(53 * 1565828517, client.destinationX);
      assertEquals(55 * -1317291671, client.destinationY);
   }

   @Test
   void statesTwoAndFiveFillMaskWithZero() {
      populate();
      for (int state : new int[] {2, 5}) {
         // -1 marks untouched pixels, so zeros show exactly where the fill reached.
         Arrays.fill(Rasterizer.pixels, -1);
         client.minimapState = state * -1265447591;

         draw();

         // (10, 10) and (73, 73) are the mask's corners; (74, 74) is just outside it.
         assertEquals(0, Rasterizer.pixels[10 * 100 + 10]);
         assertEquals(0, Rasterizer.pixels[73 * 100 + 73]);
         assertEquals(0, at(52, 52));
         assertEquals(-1, Rasterizer.pixels[74 * 100 + 74]);
      }
   }

   @Test
   void noMaskDrawsNothing() {
      Arrays.fill(Rasterizer.pixels, -1);

      // Sprite 2 is missing, so there is no mask, nothing is drawn, and redraw entry 3 stays
      // false.
      MouseRecorder.drawMinimapMarkers(new Widget(2), 10, 10, 3, 0);

      assertTrue(Arrays.stream(Rasterizer.pixels).allMatch(pixel -> pixel == -1));
      assertFalse(client.redrawFlags[3]);
   }

   @Test
   void dotRules() {
      populate();
      // Without a shared team, player 2 gets the plain player dot. variables[0] is 0, so transform
      // picks the null entry and the NPC loses its dot. The hidden player gets none.
      Players.localPlayer.team = 0;
      client.players[2].team = 0;
      client.npcs[9].definition.transforms = new NpcDefinition[] {null};
      client.players[3].hidden = true;

      draw();

      assertEquals(0x102, at(50, 52));
      assertEquals(MAP, at(48, 56));
      assertEquals(MAP, at(54, 52));
   }

   @Test
   void hintMarkerBlinks() {
      populate();
      for (int cycle = 0; cycle < 40; ++cycle) {
         // The expected hint is shown for cycles 0 to 9 and hidden for 10 to 19 of every 20.
         client.cycle = cycle * 1325423279;

         draw();

         assertEquals(cycle % 20 < 10 ? HINT : MAP, at(50, 54));
      }
   }
}
