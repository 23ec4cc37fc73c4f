/*
 * Holds one exchange event read from a network buffer: a name, a display name, the world, a time
 * and an ExchangeOffer built from the buffer's item id and price plus the type and quantity the
 * caller supplies. The name getters all return the same two fields. sendWalkRequest is a separate
 * static helper. It turns a press inside the minimap widget's mask into a walk packet, then
 * records the target tile in client.destinationX/Y, where the minimap renderer draws the
 * destination flag.
 */
package unnamed;

import net.runelite.rs.api.RSGrandExchangeEvent;

public class ExchangeEvent implements RSGrandExchangeEvent
{

   public final int world;

   String name;

   String displayName;

   public final ExchangeOffer offer;

   public final long time;

   static final int UNSET = Integer.MAX_VALUE;

   public String getName() {
      return name;
   }

   /**
    * The short parameter is never read; any RuntimeException is rethrown through
    * RuntimeErrors.wrap with a fixed label.
    */
   public String getNameChecked(short unused) {
      try {
         return name;
      } catch (RuntimeException e) {
         throw RuntimeErrors.wrap(e, "oj.aq()");
      }
   }

   public String getDisplayName(int unused) {
      try {
         return displayName;
      } catch (RuntimeException e) {
         throw RuntimeErrors.wrap(e, "oj.aw()");
      }
   }

   public String getNameAlt() {
      return name;
   }

   public String getNameCopy() {
      return name;
   }

   public String getNameOther() {
      return name;
   }

   public String getDisplayNameCopy() {
      return displayName;
   }

   public String getDisplayNameAlt() {
      return displayName;
   }

   /**
    * The fields are read in a fixed order: two strings, an unsigned short, a long, then two ints.
    * That order must match the buffer's layout. The offer's state is always set to 2, and its
    * filled quantity and spent start at 0. The offer's type and quantity come from the arguments,
    * not from the buffer.
    */
   ExchangeEvent(Buffer buffer, byte type, int quantity) {
      this.name = buffer.readString(-267874043);
      this.displayName = buffer.readString(-498215701);
      this.world = 800943255 * buffer.readUnsignedShort(-1189445962);
      this.time = -6666883553234245561L * buffer.readLong(1499892658);
      int itemId = buffer.readInt(735798818);
      int price = buffer.readInt(417678495);
      this.offer = new ExchangeOffer();
      this.offer.setState(2, -1333755756);
      this.offer.setType(type, -1518975134);
      this.offer.itemId = 2009245217 * itemId;
      this.offer.price = -1520963031 * price;
      this.offer.filledQuantity = 0;
      this.offer.spent = 0;
      this.offer.quantity = quantity * 1124998271;
   }

   /**
    * Proceeds only when minimapState is 0 or 3 and no menu is open. The last button must be 1, or
    * 4 when the fourth button is not disabled. Each guard check throws or returns unless guard
    * equals 1254503971.
    */
   static final void sendWalkRequest(Widget widget, int x, int y, int guard) {
      try {
         if (client.minimapState * 997632745 != 0) {
            if (guard != 1254503971) {
               return;
            }

            if (3 != 997632745 * client.minimapState) {
               if (guard != 1254503971) {
                  throw new IllegalStateException();
               }
               return;
            }
         }

         if (!client.menuOpen) {
            if (guard != 1254503971) {
               throw new IllegalStateException();
            }

            if (2083520287 * MouseHandler.lastButton != 1) {
               if (guard != 1254503971) {
                  return;
               }

               if (ClientFlags.fourthButtonDisabled || MouseHandler.lastButton * 2083520287 != 4) {
                  return;
               }

               if (guard != 1254503971) {
                  throw new IllegalStateException();
               }
            }

            SpriteMask mask = widget.getSpriteMask(Archives.sprites, true, -2042427108);
            if (mask == null) {
               return;
            }

            // The press position is taken relative to the widget origin. containsChecked then
            // treats localY as the row and tests localX against that row's span, so presses
            // outside the mask send nothing.
            int localX = 242924413 * MouseHandler.lastPressedX - x;
            int localY = -1283827139 * MouseHandler.lastPressedY - y;
            if (mask.containsChecked(localX, localY, (byte) 18)) {
               if (guard != 1254503971) {
                  throw new IllegalStateException();
               }

               int relativeX = localX - mask.width * 2078688393 / 2;
               int relativeY = localY - mask.height * -527389665 / 2;

               // Rotate the click offset by the camera angle, then convert to tile coordinates.
               int rotation = client.cameraAngle * -2009099817 & 2047;
               int sin = Trig.sine[rotation];
               int cos = Trig.cosine[rotation];
               // The products are shifted right by 11, which divides them by 2048 to bring the
               // rotated offset back into plain units.
               int rotatedRelativeX = (cos * relativeX + relativeY * sin) >> 11;
               int rotatedRelativeY = (relativeY * cos - sin * relativeX) >> 11;

               // The >> 7 divides by 128 to reach a tile. For example, player x 6400 with rotated
               // offset 130 gives 6530 >> 7 = 51. Y subtracts the offset because screen rows grow
               // downward.
               int absoluteX = (Players.localPlayer.x * -1682415597 + rotatedRelativeX) >> 7;
               int absoluteY = (261390341 * Players.localPlayer.y - rotatedRelativeY) >> 7;

               OutgoingPacket packet = Packets.create(ClientPackets.walkMinimap, client.packetWriter.cipher, (short) 4009);
               // The leading 18 equals the byte count of the fields written after it:
               // 1+2+2+1+1+2+1+1+1+1+2+2+1.
               packet.buffer.writeByte(18, (byte) 36);

               int stack;
               // stack is 0 with no key held, 1 with key 82 down, and 2 with keys 82 and 81 both
               // down.
               if (client.keyHandler.isKeyDown(82, (byte) 82)) {
                  if (guard != 1254503971) {
                     return;
                  }
                  if (client.keyHandler.isKeyDown(81, (byte) 11)) {
                     if (guard != 1254503971) {
                        throw new IllegalStateException();
                     }
                     stack = 2;
                  } else {
                     stack = 1;
                  }
               } else {
                  stack = 0;
               }

               packet.buffer.writeByteAlt(stack, (short) 30835);
               // Adding the base origin turns the local tile into the coordinate sent to the
               // server.
               packet.buffer.writeShortAlt(absoluteX + WorldOrigin.baseX * -2067025143, -2014932929);
               packet.buffer.writeShortAlt(absoluteY + MapOrigin.baseY * 460864585, -2014932929);
               packet.buffer.writeByte(relativeX, (byte) 83);
               packet.buffer.writeByte(relativeY, (byte) 123);
               packet.buffer.writeShort(client.cameraAngle * -2009099817, (byte) -122);
               packet.buffer.writeByte(57, (byte) 123);
               packet.buffer.writeByte(0, (byte) 121);
               packet.buffer.writeByte(0, (byte) 48);
               packet.buffer.writeByte(89, (byte) 50);
               packet.buffer.writeShort(-1682415597 * Players.localPlayer.x, (byte) -85);
               packet.buffer.writeShort(Players.localPlayer.y * 261390341, (byte) -23);
               packet.buffer.writeByte(63, (byte) 44);
               client.packetWriter.send(packet, 2046850624);
               // Stores the local tile. drawMinimapMarkers draws a flag whenever the destination
               // is non-zero.
               client.destinationX = 1565828517 * absoluteX;
               client.destinationY = -1317291671 * absoluteY;
            }
         }
      } catch (RuntimeException e) {
         throw RuntimeErrors.wrap(e, "oj.is()");
      }
   }

}
