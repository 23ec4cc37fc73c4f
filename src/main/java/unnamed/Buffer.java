/*
 * Reads big-endian numbers and zero-terminated ISO-8859-1 strings, moving offset past each value.
 * readInt is built from two short reads and readLong from two int reads, high half first.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A byte array and a position in it. Numbers are big-endian; a string ends at a 0 byte.
 */
public class Buffer
{
   public byte[] array;

   public int offset;

   public Buffer(byte[] array) {
      this.array = array;
   }

   public String readString(int guard) {
      int start = offset;
      while (array[offset++] != 0) {
      }
      return new String(array, start, offset - start - 1, StandardCharsets.ISO_8859_1);
   }

   public int readUnsignedShort(int guard) {
      offset += 2;
      return (array[offset - 2] & 255) << 8 | array[offset - 1] & 255;
   }

   public int readInt(int guard) {
      return readUnsignedShort(guard) << 16 | readUnsignedShort(guard);
   }

   public long readLong(int guard) {
      // The mask stops the low int's sign from spreading into the high 32 bits.
      return (long) readInt(guard) << 32 | readInt(guard) & 0xFFFFFFFFL;
   }
}
