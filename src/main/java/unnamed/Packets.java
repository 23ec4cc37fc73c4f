/*
 * Starts each packet by running its opcode through the stream cipher. That advances the keystream,
 * so packets must be created in the order they are sent.
 */
package unnamed;

import javax.crypto.Cipher;

public class Packets
{
   /**
    * Starts a packet with its opcode enciphered.
    */
   static OutgoingPacket create(int opcode, Cipher cipher, short guard) {
      OutgoingPacket packet = new OutgoingPacket();
      packet.buffer.writeByte(cipher.update(new byte[] {(byte) opcode})[0], (byte) 0);
      return packet;
   }
}
