/*
 * A packet being built, written into a fixed 256-byte buffer.
 */
package unnamed;

public class OutgoingPacket
{
   final PacketBuffer buffer = new PacketBuffer(new byte[256]);
}
