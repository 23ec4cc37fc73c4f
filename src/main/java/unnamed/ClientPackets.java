/*
 * Holds client opcodes; Packets.create enciphers one as a packet's first byte.
 */
package unnamed;

/**
 * Opcodes of the packets the client sends.
 */
public class ClientPackets
{
   static final int walkMinimap = 12;
}
