/*
 * Writes bytes at offset and moves it on. Shorts are split into single writes, and each write
 * keeps only the low eight bits of its value.
 */
package unnamed;

/**
 * A Buffer that packets are written to. The Alt forms write a byte plus 128 and a short
 * little-endian.
 */
public class PacketBuffer extends Buffer
{
   public PacketBuffer(byte[] array) {
      super(array);
   }

   public void writeByte(int value, byte guard) {
      array[offset++] = (byte) value;
   }

   public void writeShort(int value, byte guard) {
      writeByte(value >> 8, guard);
      writeByte(value, guard);
   }

   public void writeByteAlt(int value, short guard) {
      // The cast wraps: writeByteAlt(0) writes 128, and writeByteAlt(200) writes 328 - 256 = 72.
      writeByte(value + 128, (byte) 0);
   }

   public void writeShortAlt(int value, int guard) {
      writeByte(value, (byte) 0);
      writeByte(value >> 8, (byte) 0);
   }
}
