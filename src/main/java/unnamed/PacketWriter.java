/*
 * Sends a finished packet by writing its buffer from 0 up to offset, then flushing at once. An
 * IOException is rethrown unchecked. send itself never uses cipher.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import javax.crypto.Cipher;

/**
 * Writes packets to the server's connection; cipher enciphers their opcodes.
 */
public class PacketWriter
{
   final Cipher cipher;

   final OutputStream stream;

   PacketWriter(Cipher cipher, OutputStream stream) {
      this.cipher = cipher;
      this.stream = stream;
   }

   void send(OutgoingPacket packet, int guard) {
      try {
         stream.write(packet.buffer.array, 0, packet.buffer.offset);
         stream.flush();
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }
}
